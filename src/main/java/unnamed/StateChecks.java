package unnamed;

/** State checks of the rounding helpers, as Guava's package-private math preconditions. */
public final class StateChecks {
    private StateChecks() {
    }

    /** Throws when a rounding that the mode UNNECESSARY forbids was needed. */
    public static void checkRoundingUnnecessary(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }
}
