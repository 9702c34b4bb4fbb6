/*
 * Holds only stateless methods of five shapes. Static show methods print one decoded string and
 * ignore their argument. Probe methods choose between three decoded lines by reading the clock.
 * Raise methods always throw a RuntimeException. Stamp methods return a new Date, and spin methods
 * run an empty ten-step loop. With no fields, no method depends on another having been called
 * first.
 */
package unnamed;

import java.util.Date;

public class DecoyScheduler {
    /**
     * args is ignored; showSecond to showSixth print the same way, each line depending only on
     * what StringDecoder.decode returns.
     */
    public static void showFirst(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void showSecond(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void showThird(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void showFourth(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void showFifth(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void showSixth(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * start is taken once, but each branch test reads the clock again, so the two comparisons use
     * two different later readings.
     */
    public void probeFirst() {
        long start = System.currentTimeMillis();
        // Taken only if the clock was set back between the first two reads, which
        // currentTimeMillis allows because it follows wall time.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void probeSecond() {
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
     * Wraps a freshly built checked Exception in a RuntimeException, so no throws clause is
     * needed; the method always throws, with that Exception as the cause.
     */
    public void raiseFirst() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void probeThird() {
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
     * Ten empty iterations with a local counter; nothing outside the method changes.
     */
    public void spinFirst() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void probeFourth() {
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
     * Returns a distinct Date on each call, holding the time it was constructed.
     */
    public Date stampFirst() {
        return new Date();
    }

    /**
     * Same wrap-and-rethrow as raiseFirst; the other raise methods below repeat it.
     */
    public void raiseSecond() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date stampSecond() {
        return new Date();
    }

    public void raiseFourth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFifth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date stampThird() {
        return new Date();
    }

    public void spinSecond() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date stampFourth() {
        return new Date();
    }

    public void spinThird() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinFourth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same three-branch clock test as probeFirst; consecutive calls may print different lines.
     */
    public void probeFifth() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void raiseSixth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseSeventh() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date stampFifth() {
        return new Date();
    }

    public void spinFifth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Like raiseFirst, this never returns normally, so any caller must expect an unchecked
     * exception.
     */
    public void raiseEighth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseNinth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseTenth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEleventh() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseTwelfth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Another copy of the probe body; nothing is returned, so its only trace is one printed line.
     */
    public void probeSixth() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void probeSeventh() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date stampSixth() {
        return new Date();
    }

    public Date stampSeventh() {
        return new Date();
    }

    /**
     * Like spinFirst, the loop does nothing observable and always ends after ten steps.
     */
    public void spinSixth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinSeventh() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void probeEighth() {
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
     * The last of nine probe methods, all sharing this clock test.
     */
    public void probeNinth() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }
}
