/*
 * A set of independent methods with no shared state: some print a fixed message, some return the
 * current time as a new Date, some always throw, some compare clock readings, and some run a
 * counting loop. No method calls another, so they can be called in any order and any number of
 * times.
 */
package unnamed;

import java.util.Date;

public class DateStubs {
    /**
     * The args parameter is never read; each print method writes one fixed line to standard
     * output.
     */
    public static void printOne(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printTwo(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printThree(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printFour(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printFive(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSix(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * A fresh Date for the moment of the call is built each time, so two calls seldom return equal
     * values and nothing is stored between calls.
     */
    public Date getStartDate() {
        return new Date();
    }

    public Date getEndDate() {
        return new Date();
    }

    /**
     * Always throws: the checked Exception is caught at once and rethrown as the cause of an
     * unchecked RuntimeException, so callers need no throws clause.
     */
    public void wrapErrorA() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The clock is read up to three times. The first branch fires only if the wall clock went
     * backwards between the first two reads. The equality test takes a new reading, so with start
     * 100, a second read of 100 and a third of 101, the last branch runs even though the second
     * read was equal.
     */
    public void checkClockSkewA() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockSkewB() {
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
     * Like the other date getters, this returns the time of the call, not a stored date.
     */
    public Date getCreateDate() {
        return new Date();
    }

    public Date getSyncDate() {
        return new Date();
    }

    public void checkClockSkewC() {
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
     * Each wrapError method behaves the same way: it never returns normally and always ends in a
     * RuntimeException wrapping a checked Exception.
     */
    public void wrapErrorB() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * System.currentTimeMillis is wall-clock time, so the backwards branch is possible only when
     * the system clock is adjusted between reads.
     */
    public void checkClockSkewD() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date getUpdateDate() {
        return new Date();
    }

    public void wrapErrorC() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getLastUsedDate() {
        return new Date();
    }

    public Date getBeginDate() {
        return new Date();
    }

    public Date getExpireDate() {
        return new Date();
    }

    public Date getCacheDate() {
        return new Date();
    }

    public void wrapErrorD() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void wrapErrorE() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void wrapErrorF() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void wrapErrorG() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getRefreshDate() {
        return new Date();
    }

    public void checkClockSkewE() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockSkewF() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void wrapErrorH() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getFetchDate() {
        return new Date();
    }

    public void checkClockSkewG() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date getDeleteDate() {
        return new Date();
    }

    /**
     * The loop runs exactly ten times with no effect outside the method; i is local and discarded
     * on return.
     */
    public void spinDelayA() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void spinDelayB() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void spinDelayC() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void spinDelayD() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void spinDelayE() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void spinDelayF() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * Identical to the other spinDelay methods: ten increments and no result.
     */
    public void spinDelayG() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }
}
