package unnamed;

/** Holder of the code's hidden strings: returns its argument as it is (nothing is decoded here). */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String s) {
        return s;
    }
}
