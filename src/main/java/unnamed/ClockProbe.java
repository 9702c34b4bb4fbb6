/*
 * Collects stateless console, clock and exception helpers that can be called in any order. Each
 * static print method ignores its args and writes one decoded string to standard output. The tick
 * checks compare two consecutive System.currentTimeMillis readings and print one of three decoded
 * messages. The Date getters each return a fresh Date for the current instant. The fail methods
 * always throw an unchecked exception, and the idle methods only run empty loops.
 */
package unnamed;

import java.util.Date;

public class ClockProbe {

    /**
     * The args array is never read, so any value, including null, gives the same output.
     */
    public static void printAlpha(final String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printBeta(final String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printGamma(final String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printDelta(final String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printEpsilon(final String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printZeta(final String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printEta(final String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printTheta(final String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printIota(final String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printKappa(final String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Reads the clock twice with nothing in between. For example, start = 5000 and mid = 5000
     * print the middle message, and mid = 5001 prints the last one.
     */
    public void checkTickA() {
        long start = System.currentTimeMillis();
        long mid = System.currentTimeMillis();
        // Reached only when the wall clock is moved backward between the two reads, since
        // currentTimeMillis is not monotonic.
        if (mid < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (mid == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * A new Date is allocated per call, so callers may modify the returned object freely.
     */
    public Date getThetaDate() {
        return new Date();
    }

    /**
     * The checked Exception is created and caught in the same method only to be rethrown as a
     * RuntimeException. Callers see the decoded message through getCause.
     */
    public void failC() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failA() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failB() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same two-read comparison as checkTickA, with its own decoded messages.
     */
    public void checkTickB() {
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

    public void checkTickC() {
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

    public void checkTickD() {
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

    public void checkTickE() {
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

    public Date getBetaDate() {
        return new Date();
    }

    public Date getLambdaDate() {
        return new Date();
    }

    /**
     * Like the other fail methods, this never completes normally.
     */
    public void failD() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDeltaDate() {
        return new Date();
    }

    /**
     * Same comparison. No result is returned, so the outcome is visible only on standard output.
     */
    public void checkTickF() {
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

    public void checkTickG() {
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

    public void checkTickH() {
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

    public void checkTickI() {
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
     * Equivalent to every other Date getter in this class.
     */
    public Date getMuDate() {
        return new Date();
    }

    public void failE() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failF() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failG() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getEtaDate() {
        return new Date();
    }

    /**
     * Same comparison. Consecutive calls may print different messages depending on where a
     * millisecond boundary falls.
     */
    public void checkTickJ() {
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

    public Date getNuDate() {
        return new Date();
    }

    public Date getRhoDate() {
        return new Date();
    }

    public Date getIotaDate() {
        return new Date();
    }

    /**
     * Wraps and rethrows as an unchecked exception. Callers that need to continue must catch
     * RuntimeException.
     */
    public void failH() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ten empty iterations with no side effects. The JIT may drop the loop, so it gives no
     * measurable pause.
     */
    public void idleA() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Identical to idleA and idleB.
     */
    public void idleC() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
