/*
 * Holds only stateless methods of five shapes. Static printers ignore their argument and write one
 * decoded string to standard output. Fail methods always throw a RuntimeException. Check methods
 * print one of three decoded strings depending on repeated clock reads. The remaining methods
 * return a new Date or run an empty ten-step loop. The class has no fields, so the order of calls
 * never changes any result.
 */
package unnamed;

import java.util.Date;

public class DecoyPrinter {
    /**
     * args is never read, so null is accepted; the printed text is whatever StringDecoder.decode
     * yields for its argument.
     */
    public static void printAlpha(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Same body as printAlpha, and printGamma through printZeta repeat it again.
     */
    public static void printBeta(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printGamma(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printDelta(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printEpsilon(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printZeta(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * The checked Exception never escapes as itself: it is caught at once and rethrown wrapped.
     * Callers get a RuntimeException whose getCause() is that Exception, and the method never
     * returns normally.
     */
    public void failFirst() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * start is read once, but each branch test reads the clock anew. The first branch needs the
     * clock to go backwards after start, the second needs the third read to land in start's
     * millisecond, and the else covers any later read.
     */
    public void checkFirst() {
        long start = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, which can be set back, so this branch is rare
        // but reachable.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            // The usual outcome once a millisecond has passed, for example start=1000 and a read
            // of 1001.
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Each call allocates a fresh Date set to the current time, so changing one result never
     * affects another.
     */
    public Date createDateFirst() {
        return new Date();
    }

    /**
     * Same wrap-and-rethrow as failFirst; failThird through failSixth repeat it.
     */
    public void failSecond() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three clock reads as checkFirst, so which line prints can differ from one call to the
     * next.
     */
    public void checkFifth() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Like checkFirst, this returns nothing; its only effect is one line on standard output.
     */
    public void checkThird() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void failThird() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like createDateFirst, the result is never null and never shared between calls.
     */
    public Date createDateSecond() {
        return new Date();
    }

    public void checkFourth() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date createDateThird() {
        return new Date();
    }

    public void failFourth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDateFourth() {
        return new Date();
    }

    public void failFifth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDateFifth() {
        return new Date();
    }

    public Date createDateSixth() {
        return new Date();
    }

    public void failSixth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Another copy of the clock test; all eleven check methods here share one body.
     */
    public void checkEighth() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkNinth() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date createDateSeventh() {
        return new Date();
    }

    public void checkSeventh() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkEleventh() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkTwelfth() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkTenth() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date createDateEighth() {
        return new Date();
    }

    public void checkThirteenth() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * The loop body is empty and i is local, so the ten iterations have no observable effect and
     * the method simply returns.
     */
    public void loopFirst() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopSecond() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopThird() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopFourth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopFifth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopSixth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopSeventh() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopEighth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The last of nine loop methods, each running the same empty ten-step loop.
     */
    public void loopNinth() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
