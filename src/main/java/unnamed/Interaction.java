package unnamed;

/** Holder of the code's hidden strings: returns its argument as it is (nothing is decoded here). */
public final class Interaction {
    private Interaction() {
    }

    public static String decode(String s) {
        return s;
    }
}
