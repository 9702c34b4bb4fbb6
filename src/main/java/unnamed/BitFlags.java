package unnamed;

/** Bit flag tests. */
public final class BitFlags {
    private BitFlags() {
    }

    /** Whether flags holds every bit of mask. */
    public static boolean contains(int flags, int mask) {
        return (flags & mask) == mask;
    }
}
