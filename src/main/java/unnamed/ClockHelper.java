/*
 * Groups console print helpers, clock readers and short loops that share no state and can be
 * called in any order. Each static print method ignores its args array and writes one decoded
 * string to standard output. Each Date getter builds a fresh Date for the current instant. Each
 * check method reads System.currentTimeMillis twice in a row and prints one of three decoded
 * messages, chosen by whether the second reading is earlier than, equal to or later than the
 * first. raiseError never returns normally.
 */
package unnamed;

import java.util.Date;

public class ClockHelper {
    /**
     * The args parameter is never read. Output depends only on the decoded constant, one line per
     * call.
     */
    public static void printLine(final String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printFooter(final String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printBanner(final String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printStatus(final String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNote(final String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printPrompt(final String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printReport(final String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printWarning(final String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printTitle(final String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * A new Date is built on each call, so a caller may mutate the returned object without
     * affecting later results. The other Date getters in this class return the same kind of value.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    public Date getTimestamp() {
        return new Date();
    }

    public void checkClockDrift() {
        // The two reads are made back to back, so they are equal whenever both fall within the
        // same millisecond. For example, start = mid = 1000 selects the middle message, while mid
        // = 1001 selects the last one.
        long start = System.currentTimeMillis();
        long mid = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, so this branch is reached only if the system
        // clock is set backward between the two reads.
        if (mid < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (mid == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date getNowDate() {
        return new Date();
    }

    /**
     * Same two-read comparison as checkClockDrift, printing its own decoded messages.
     */
    public void checkClockSkew() {
        long start = System.currentTimeMillis();
        long mid = System.currentTimeMillis();
        if (mid < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (mid == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Wraps a checked Exception in a RuntimeException so callers need no throws clause. The
     * original exception is available through getCause.
     */
    public void raiseError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same pattern again. A later reading selects the last branch, and an equal one selects the
     * middle branch.
     */
    public void checkClockJump() {
        long start = System.currentTimeMillis();
        long mid = System.currentTimeMillis();
        if (mid < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (mid == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockRollback() {
        long start = System.currentTimeMillis();
        long mid = System.currentTimeMillis();
        if (mid < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (mid == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Date holds only epoch milliseconds, so no time zone is applied here or in the other getters.
     */
    public Date getSystemDate() {
        return new Date();
    }

    public void checkClockFreeze() {
        long start = System.currentTimeMillis();
        long mid = System.currentTimeMillis();
        if (mid < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (mid == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockTick() {
        long start = System.currentTimeMillis();
        long mid = System.currentTimeMillis();
        if (mid < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (mid == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockSync() {
        long start = System.currentTimeMillis();
        long mid = System.currentTimeMillis();
        if (mid < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (mid == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockLag() {
        long start = System.currentTimeMillis();
        long mid = System.currentTimeMillis();
        if (mid < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (mid == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockOffset() {
        long start = System.currentTimeMillis();
        long mid = System.currentTimeMillis();
        if (mid < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (mid == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Same two-read comparison, with no state kept between calls.
     */
    public void checkClockStep() {
        long start = System.currentTimeMillis();
        long mid = System.currentTimeMillis();
        if (mid < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (mid == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockWindow() {
        long start = System.currentTimeMillis();
        long mid = System.currentTimeMillis();
        if (mid < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (mid == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockPhase() {
        long start = System.currentTimeMillis();
        long mid = System.currentTimeMillis();
        if (mid < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (mid == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date getTodayDate() {
        return new Date();
    }

    public Date getLocalDate() {
        return new Date();
    }

    public Date getServerDate() {
        return new Date();
    }

    /**
     * Same two-read comparison. Running it repeatedly may print different messages as the
     * millisecond boundary is crossed.
     */
    public void checkClockDelta() {
        long start = System.currentTimeMillis();
        long mid = System.currentTimeMillis();
        if (mid < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (mid == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Runs ten empty iterations and has no other effect. The JIT may remove the loop entirely, so
     * it gives no dependable delay.
     */
    public void waitCycles() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinCycles() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void burnCycles() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void holdCycles() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pollCycles() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void tickCycles() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void stallCycles() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void sleepCycles() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void yieldCycles() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Identical to the other cycle methods above. The count of ten is fixed, and nothing is
     * returned.
     */
    public void delayCycles() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
