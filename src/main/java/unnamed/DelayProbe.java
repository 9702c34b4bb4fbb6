/*
 * Groups four kinds of methods. Static methods each print one decoded message. Instance methods
 * either throw a wrapped exception, return a fresh Date, or read the system clock and print one of
 * three decoded messages depending on how the reads compare. Every message comes from
 * StringCodec.decode called on an empty literal. There are no fields, so no method depends on
 * another and they can be called in any order.
 */
package unnamed;

import java.util.Date;

public class DelayProbe {

    public static void printAlpha(String[] args) {
        // The decode runs before println, so any exception from StringCodec.decode reaches the
        // caller before anything is printed.
        System.out.println(StringCodec.decode(""));
    }

    public static void printBeta(String[] args) {
        System.out.println(StringCodec.decode(""));
    }

    public static void printGamma(String[] args) {
        System.out.println(StringCodec.decode(""));
    }

    public static void printDelta(String[] args) {
        System.out.println(StringCodec.decode(""));
    }

    public static void printEpsilon(String[] args) {
        System.out.println(StringCodec.decode(""));
    }

    public static void printZeta(String[] args) {
        System.out.println(StringCodec.decode(""));
    }

    public static void printEta(String[] args) {
        System.out.println(StringCodec.decode(""));
    }

    public static void printKappa(String[] args) {
        System.out.println(StringCodec.decode(""));
    }

    public static void printIota(String[] args) {
        System.out.println(StringCodec.decode(""));
    }

    public static void printLambda(String[] args) {
        System.out.println(StringCodec.decode(""));
    }

    /**
     * Always ends by throwing a RuntimeException whose getCause() is the checked Exception built
     * in the try block, so callers need no throws clause but can still read the original message.
     */
    public void throwFirst() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwSecond() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds a new Date holding the time of the call, so two calls return distinct objects whose
     * values may differ by the time between them.
     */
    public Date expiryDate() {
        return new Date();
    }

    /**
     * Like expiryDate, creates a new Date on every call; the date methods share no value.
     */
    public Date startDate() {
        return new Date();
    }

    /**
     * Reads the clock into mark, then reads it again in the first test and a third time in the
     * else-if test, so the branches compare mark with two separate reads, not one.
     */
    public void checkClockSkew() {
        long mark = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, which can be set back, so this branch is
        // reachable; for example, mark 5000 and a later read of 4990 after an adjustment.
        if (System.currentTimeMillis() < mark) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == mark) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public Date endDate() {
        return new Date();
    }

    /**
     * Same three-way comparison as checkClockSkew, with its own independent reads.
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
     * Same comparison pattern; each call takes new clock reads.
     */
    public void verifyClock() {
        long mark = System.currentTimeMillis();
        if (System.currentTimeMillis() < mark) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == mark) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public void throwThird() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createdDate() {
        return new Date();
    }

    public Date lastUpdated() {
        return new Date();
    }

    public Date validUntil() {
        return new Date();
    }

    public void throwFourth() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date scheduledDate() {
        return new Date();
    }

    /**
     * The first branch prints only if the wall clock moved back between the reads.
     */
    public void detectTimeRollback() {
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
     * Same three-way comparison with separate reads.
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
     * Same comparison; which branch prints depends only on timing at the call.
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

    public void throwFifth() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwSixth() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same comparison as checkClockSkew.
     */
    public void checkClockBackwards() {
        long mark = System.currentTimeMillis();
        if (System.currentTimeMillis() < mark) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == mark) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public Date timestamp() {
        return new Date();
    }

    /**
     * Same comparison, independent reads.
     */
    public void checkClockRate() {
        long mark = System.currentTimeMillis();
        if (System.currentTimeMillis() < mark) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == mark) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public Date issuedDate() {
        return new Date();
    }

    /**
     * Same three-way comparison.
     */
    public void checkClockSync() {
        long mark = System.currentTimeMillis();
        if (System.currentTimeMillis() < mark) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == mark) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public void throwSeventh() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same comparison; no state is kept between calls.
     */
    public void checkClockOrder() {
        long mark = System.currentTimeMillis();
        if (System.currentTimeMillis() < mark) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == mark) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public Date deadlineDate() {
        return new Date();
    }

    public void throwEighth() {
        try {
            throw new Exception(StringCodec.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void idleWait() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinOnce() {
        for (int i = 0; i < 10; i++) {}
    }
}
