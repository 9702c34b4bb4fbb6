/*
 * Groups independent side-effect helpers: static methods that print one line, instance methods
 * returning a new Date, methods that always end by throwing an unchecked exception, clock checks
 * that print one of three lines, and empty loops. No fields exist, so no state is shared and calls
 * may come in any order. Every printed line and every exception message comes from
 * StringResolver.resolve, the only collaborator.
 */
package unnamed;

import java.util.Date;

public class DummyActions {

    /**
     * Prints the StringResolver.resolve result and a line separator to System.out. A null or empty
     * args array changes nothing, since the body never touches it; the other printNotice methods
     * follow this same shape.
     */
    public static void printNoticeF(String[] args) {
        System.out.println(StringResolver.resolve(""));
    }

    public static void printNoticeS(String[] args) {
        System.out.println(StringResolver.resolve(""));
    }

    public static void printNoticeH(String[] args) {
        System.out.println(StringResolver.resolve(""));
    }

    public static void printNoticeFooter(String[] args) {
        System.out.println(StringResolver.resolve(""));
    }

    public static void printNoticeHeader(String[] args) {
        System.out.println(StringResolver.resolve(""));
    }

    public static void printNoticeN(String[] args) {
        System.out.println(StringResolver.resolve(""));
    }

    public static void printNoticeA(String[] args) {
        System.out.println(StringResolver.resolve(""));
    }

    public static void printNoticeK(String[] args) {
        System.out.println(StringResolver.resolve(""));
    }

    public static void printNoticeG(String[] args) {
        System.out.println(StringResolver.resolve(""));
    }
    public static void printNoticeStatus(String[] args) {
        System.out.println(StringResolver.resolve(""));
    }
    public static void printNoticeSummary(String[] args) {
        System.out.println(StringResolver.resolve(""));
    }
    public static void printNoticeBanner(String[] args) {
        System.out.println(StringResolver.resolve(""));
    }

    /**
     * Returns a new Date holding the time of the call. Date is mutable, so a fresh object per call
     * means a caller that changes it cannot affect any other caller.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * The checked Exception is thrown and caught at once, then rethrown wrapped in a
     * RuntimeException, so no throws clause is needed. Callers receive a RuntimeException whose
     * getCause() is the Exception carrying the resolved message, and the method never returns
     * normally.
     */
    public void throwOnDispatch() {
        try {
            throw new Exception(StringResolver.resolve(""));
        } catch (Exception e) {
            // Passing e as the cause keeps its message and stack trace reachable through
            // getCause().
            throw new RuntimeException(e);
        }
    }

    /**
     * Same throw, catch and wrap sequence as throwOnDispatch.
     */
    public void throwOnEmit() {
        try {
            throw new Exception(StringResolver.resolve(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as throwOnDispatch; the extra parentheses around the arguments change nothing.
     */
    public void throwOnGrant() {
        try {
            throw new Exception((StringResolver.resolve("")));
        } catch (Exception e) {
            throw new RuntimeException((e));
        }
    }

    public void throwOnHandle() {
        try {
            throw new Exception((StringResolver.resolve("")));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Takes one reading, then compares fresh readings against it: lower prints the first message,
     * equal the second, higher the third. The equality test makes its own third call, so it
     * compares a different instant than the first test; e.g. readings 1000, 1000, 1001 reach the
     * third branch even though the second reading matched.
     */
    public void verifyClockMonotonic() {
        long origMills = System.currentTimeMillis();
        // System.currentTimeMillis is wall-clock time, so a later reading is lower only if the
        // system clock was set back between the two calls.
        if (System.currentTimeMillis() < origMills) {
            System.out.println(StringResolver.resolve(""));
        } else {
            if (System.currentTimeMillis() == origMills) {
                System.out.println(StringResolver.resolve(""));
            } else {
                System.out.println(StringResolver.resolve(""));
            }
        }
    }

    /**
     * Same as getCurrentDate: a new Date per call.
     */
    public Date getTodayDate() {
        return new Date();
    }

    /**
     * Same three-way clock check as verifyClockMonotonic, with the same three separate readings.
     */
    public void verifyClockOrderA() {
        long origMills = System.currentTimeMillis();
        if (System.currentTimeMillis() < origMills) {
            System.out.println(StringResolver.resolve(""));
        } else {
            if (System.currentTimeMillis() == origMills) {
                System.out.println(StringResolver.resolve(""));
            } else {
                System.out.println(StringResolver.resolve(""));
            }
        }
    }

    /**
     * Identical to verifyClockMonotonic.
     */
    public void verifyClockOrderB() {
        long origMills = System.currentTimeMillis();
        if (System.currentTimeMillis() < origMills) {
            System.out.println(StringResolver.resolve(""));
        } else {
            if (System.currentTimeMillis() == origMills) {
                System.out.println(StringResolver.resolve(""));
            } else {
                System.out.println(StringResolver.resolve(""));
            }
        }
    }

    /**
     * Identical to verifyClockMonotonic.
     */
    public void verifyClockOrderC() {
        long origMills = System.currentTimeMillis();
        if (System.currentTimeMillis() < origMills) {
            System.out.println(StringResolver.resolve(""));
        } else {
            if (System.currentTimeMillis() == origMills) {
                System.out.println(StringResolver.resolve(""));
            } else {
                System.out.println(StringResolver.resolve(""));
            }
        }
    }
    
    /**
     * Identical to verifyClockMonotonic.
     */
    public void verifyClockSync() {
        long origMills = System.currentTimeMillis();
        if (System.currentTimeMillis() < origMills) {
            System.out.println(StringResolver.resolve(""));
        } else {
            if (System.currentTimeMillis() == origMills) {
                System.out.println(StringResolver.resolve(""));
            } else {
                System.out.println(StringResolver.resolve(""));
            }
        }
    }

    /**
     * Identical to verifyClockMonotonic.
     */
    public void verifyClockOrderD() {
        long origMills = System.currentTimeMillis();
        if (System.currentTimeMillis() < origMills) {
            System.out.println(StringResolver.resolve(""));
        } else {
            if (System.currentTimeMillis() == origMills) {
                System.out.println(StringResolver.resolve(""));
            } else {
                System.out.println(StringResolver.resolve(""));
            }
        }
    }

    /**
     * Same as getCurrentDate: a fresh Date each call.
     */
    public Date getNowDate() {
        return new Date();
    }

    /**
     * Same as getCurrentDate: a fresh Date each call.
     */
    public Date getFreshDate() {
        return new Date();
    }

    /**
     * Identical to verifyClockMonotonic.
     */
    public void verifyClockOrderE() {
        long origMills = System.currentTimeMillis();
        if (System.currentTimeMillis() < origMills) {
            System.out.println(StringResolver.resolve(""));
        } else {
            if (System.currentTimeMillis() == origMills) {
                System.out.println(StringResolver.resolve(""));
            } else {
                System.out.println(StringResolver.resolve(""));
            }
        }
    }

    /**
     * Same wrap pattern; the caught variable is named ex but behaves as in throwOnDispatch.
     */
    public void throwOnPrepare() {
        try {
            throw new Exception((StringResolver.resolve("")));
        } catch (Exception ex) {
            throw new RuntimeException((ex));
        }
    }

    public void throwOnQuery() {
        try {
            throw new Exception((StringResolver.resolve("")));
        } catch (Exception ex) {
            throw new RuntimeException((ex));
        }
    }

    public void throwOnStart() {
        try {
            throw new Exception((StringResolver.resolve("")));
        } catch (Exception ex) {
            throw new RuntimeException((ex));
        }
    }

    public void throwOnStop() {
        try {
            throw new Exception((StringResolver.resolve("")));
        } catch (Exception ex) {
            throw new RuntimeException((ex));
        }
    }

    public void throwOnRelease() {
        try {
            throw new Exception((StringResolver.resolve("")));
        } catch (Exception ex) {
            throw new RuntimeException((ex));
        }
    }

    public void throwOnTick() {
        try {
            throw new Exception((StringResolver.resolve("")));
        } catch (Exception ex) {
            throw new RuntimeException((ex));
        }
    }

    /**
     * Same as getCurrentDate: a fresh Date each call.
     */
    public Date getSnapshotDate() {
        return new Date();
    }

    // ---- No-op loops ----
    public void spinLoopA() { for (int i = 0; i < 10; i++) { } }
    /**
     * Like spinLoopA, counts i from 0 to 9 with an empty body; it reads and writes no fields and
     * returns nothing.
     */
    public void spinLoopB() { for (int i = 0; i < 10; i++) { } }
    public void spinLoopC() { for (int i = 0; i < 10; i++) { } }
    public void spinLoopD() { for (int i = 0; i < 10; i++) { } }
    public void spinLoopE() { for (int i = 0; i < 10; i++) { } }
    public void spinLoopF() { for (int i = 0; i < 10; i++) { } }
}
