package unnamed;

/** Sources of JSON to send. */
public final class JsonSources {
    private JsonSources() {
    }

    /** Builds one JSON value. */
    public interface JsonSource {
        Object build();
    }
}
