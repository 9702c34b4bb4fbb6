package unnamed;

/** The scale of the process clock that NativeImpl reads: nanoseconds per clock tick (Linux USER_HZ is 100). */
public final class NativeScale {
    public static final NativeScale instance = new NativeScale(100);

    private final long ticksPerSecond;

    private NativeScale(long ticksPerSecond) {
        this.ticksPerSecond = ticksPerSecond;
    }

    public long factor() {
        return 1_000_000_000L / ticksPerSecond;
    }
}
