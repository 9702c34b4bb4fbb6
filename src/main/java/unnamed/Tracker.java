package unnamed;

/** A tracker and the value its events carry. */
public class Tracker {
    /** The tracker's parameters. */
    public static class Params {
        public Object value;
    }

    public final Params params = new Params();
}
