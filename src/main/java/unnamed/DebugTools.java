/*
 * Holds static print helpers and instance helpers that create dates, compare clock readings, run
 * counted loops or throw wrapped exceptions. The class has no fields, so no method shares state
 * with another, and any instance behaves the same. Each printed line and each exception message
 * comes from a StringDecoder.decode call, so what a method outputs depends only on that call and,
 * for the clock checks, on when the system clock is read.
 */
package unnamed;

import java.util.Date;

public class DebugTools {

    /**
     * Ignores its args array and prints the result of its own decode call on one line; the other
     * static print methods below work the same way.
     */
    public static void printRule(String args[]) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printLine(String args[]) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printHeader(String args[]) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printBanner(String args[]) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNotice(String args[]) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Runs ten iterations of an empty body, returns nothing and changes no state; spinLoop,
     * busyLoop, emptyLoop, idleLoop, countToTen, loopTen and iterate have the same shape.
     */
    public void spin() {
        for (int i = 0; i < 10; i++);
    }

    /**
     * Returns a new Date set to the moment of the call, so two calls give two separate objects
     * whose times can differ; currentDate, getDate, today, newDate, createDate and timestamp do
     * the same.
     */
    public Date now() {
        return new Date();
    }

    public void checkClock() {
        // One clock reading serves as the baseline; each test below reads the clock again, so the
        // two tests compare start with two different later readings.
        long start = System.currentTimeMillis();
        // True only if the clock stepped back after start was taken, for example start 1000 and
        // the next reading 999.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void emptyLoop() {
        for (int x = 0; x < 10; x++);
    }

    public void throwWrapped() {
        // The checked Exception thrown here is caught at once and rethrown as the cause of a
        // RuntimeException, so every call ends in an unchecked exception and callers need no
        // throws clause.
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void busyLoop() {
        for (int j = 0; j < 10; j++);
    }

    public void rethrowWrapped() {
        try {
            // Same wrap-and-rethrow as throwWrapped: the call always ends in a RuntimeException
            // whose cause carries the decoded message.
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWrapped() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way clock comparison as checkClock; the later methods checkTime, compareTime,
     * verifyClock, printClockState, printTimeState, reportClock, clockCheck and timeCheck repeat
     * it.
     */
    public void compareClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkTime() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public Date getDate() {
        return new Date();
    }

    public void compareTime() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void raiseWrapped() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date today() {
        return new Date();
    }

    public void verifyClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwRuntime() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void wrapAndThrow() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void idleLoop() {
        for (int d = 0; d < 10; d++);
    }

    public void printClockState() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwUnchecked() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDate() {
        return new Date();
    }

    public void countToTen() {
        for (int t = 0; t < 10; t++);
    }

    public void printTimeState() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void reportClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void spinLoop() {
        for (int s = 0; s < 10; s++);
    }

    public void clockCheck() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date createDate() {
        return new Date();
    }

    public void loopTen() {
        for (int q = 0; q < 10; q++);
    }

    /**
     * Always throws; despite the name it stops nothing but the current call, through the same
     * wrapped RuntimeException as the other throwing methods.
     */
    public void abort() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void timeCheck() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date timestamp() {
        return new Date();
    }

    public void iterate() {
        for (int b = 0; b < 10; b++);
    }

    public void wrapException() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithRuntime() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
