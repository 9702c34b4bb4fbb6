/*
 * Groups four kinds of methods. Static methods each print one decoded message. Instance methods
 * either throw a wrapped exception, return a new Date, or read the system clock and print one of
 * three decoded messages based on how the reads compare with a mark. Every message is the result
 * of StringCodec.decode on an empty literal. The class has no fields, so calls are independent and
 * order does not matter.
 */
package unnamed;

import java.util.Date;

public class TimingProbe {

    public static void printBanner(String[] args) {
        // The decode is evaluated before printing, so a failure in StringCodec.decode propagates
        // with no output.
        System.out.println(StringCodec.decode(""));
    }

    public static void printNote(String[] args) {
        System.out.println(StringCodec.decode(""));
    }

    public static void printHeader(String[] args) {
        System.out.println(StringCodec.decode(""));
    }

    public static void printFooter(String[] args) {
        System.out.println(StringCodec.decode(""));
    }

    public static void printDetail(String[] args) {
        System.out.println(StringCodec.decode(""));
    }

    public static void printReport(String[] args) {
        System.out.println(StringCodec.decode(""));
    }

    public static void printSummary(String[] args) {
        System.out.println(StringCodec.decode(""));
    }

    public static void printStatus(String[] args) {
        System.out.println(StringCodec.decode(""));
    }

    public static void printMessage(String[] args) {
        System.out.println(StringCodec.decode(""));
    }

    public static void printInfo(String[] args) {
        System.out.println(StringCodec.decode(""));
    }

    /**
     * Returns a new Date for the moment of the call; repeated calls give separate objects.
     */
    public Date currentDate() {
        return new Date();
    }

    /**
     * Takes mark, then one read in the first test and a fresh read in the else-if test, so up to
     * three clock reads decide the branch.
     */
    public void checkClockSkew() {
        long mark = System.currentTimeMillis();
        if (System.currentTimeMillis() < mark) {
            // Reached only if the wall clock was set back between reads, for example mark 8000 and
            // a read of 7995.
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == mark) {
            // Reached only if the separate read in the else-if test still equals mark; with mark
            // 1000, a first read of 1000 and a second of 1001, control skips to the else branch.
            System.out.println(StringCodec.decode(""));
        } else {
            // Taken whenever the second or third read is later than mark, which is the usual case
            // once a millisecond boundary passes.
            System.out.println(StringCodec.decode(""));
        }
    }

    /**
     * Same three-way comparison as checkClockSkew, with independent reads.
     */
    public void checkClockDrift() {
        long mark = System.currentTimeMillis();
        if (System.currentTimeMillis() < mark) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == mark) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    /**
     * Same comparison pattern, new reads on each call.
     */
    public void checkClockJitter() {
        long mark = System.currentTimeMillis();
        if (System.currentTimeMillis() < mark) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == mark) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    /**
     * Same comparison as checkClockSkew.
     */
    public void checkClockStep() {
        long mark = System.currentTimeMillis();
        if (System.currentTimeMillis() < mark) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == mark) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    /**
     * Same three-way comparison; the branch depends only on timing.
     */
    public void checkTimeWindow() {
        long mark = System.currentTimeMillis();
        if (System.currentTimeMillis() < mark) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == mark) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    /**
     * Always throws a RuntimeException whose cause is the checked Exception created in the try
     * block, so callers need no throws clause.
     */
    public void throwUnchecked() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each date method builds its own Date at call time; none is stored.
     */
    public Date startDate() {
        return new Date();
    }

    public Date endDate() {
        return new Date();
    }

    public Date createdDate() {
        return new Date();
    }

    /**
     * Same wrapping as throwUnchecked: the checked exception becomes the cause of an unchecked
     * one.
     */
    public void throwLater() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same comparison, independent reads.
     */
    public void checkClockOffset() {
        long mark = System.currentTimeMillis();
        if (System.currentTimeMillis() < mark) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == mark) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public Date modifiedDate() {
        return new Date();
    }

    public Date lastUpdated() {
        return new Date();
    }

    /**
     * Same three-way comparison with fresh reads.
     */
    public void checkElapsed() {
        long mark = System.currentTimeMillis();
        if (System.currentTimeMillis() < mark) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == mark) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    /**
     * Always ends with a RuntimeException carrying the inner Exception as its cause.
     */
    public void raiseError() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same wrap-and-throw as raiseError.
     */
    public void throwAgain() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same wrap-and-throw pattern.
     */
    public void throwOnce() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way clock comparison as checkClockSkew.
     */
    public void stallLoop() {
        long mark = System.currentTimeMillis();
        if (System.currentTimeMillis() < mark) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == mark) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    /**
     * Same comparison; no state carries over between calls.
     */
    public void validateClock() {
        long mark = System.currentTimeMillis();
        if (System.currentTimeMillis() < mark) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == mark) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public Date expiryDate() {
        return new Date();
    }

    /**
     * Same wrapping as throwUnchecked.
     */
    public void rethrowUnchecked() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way comparison with separate reads.
     */
    public void checkTicks() {
        long mark = System.currentTimeMillis();
        if (System.currentTimeMillis() < mark) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == mark) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public Date dueDate() {
        return new Date();
    }

    public void idleWait() {
        for (int i = 0; i < 10; i++) {}
    }

    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) {}
    }

    public void busyWait() {
        for (int i = 0; i < 10; i++) {}
    }

    public void yieldCycles() {
        for (int i = 0; i < 10; i++) {}
    }

    public void stallLoopSpin() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinOnce() {
        for (int i = 0; i < 10; i++) {}
    }
}
