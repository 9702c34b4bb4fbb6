package unnamed;

/** Holder of the code's hidden strings: returns its argument as it is (nothing is decoded here). */
public final class StringResolver {
    private StringResolver() {
    }

    public static String resolve(String s) {
        return s;
    }
}
