/*
 * Groups four kinds of methods. Static printers each write one decoded line to standard output,
 * and instance methods return the current time as a Date. Other methods always throw, some compare
 * clock readings and print one of three decoded lines, and some run a fixed ten-step empty loop.
 * No method reads or writes a field or calls another method, so they can be called in any order.
 * Every printed or thrown text comes from StringDecoder.decode.
 */
package unnamed;

import java.util.Date;

public class DateProbeSet {
    /**
     * Prints the result of StringDecoder.decode("") followed by a line separator, and the args
     * array does not change the output.
     */
    public static void printHelp(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    public static void printStatus(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    public static void printResult(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    public static void printReport(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    public static void printWarning(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    /**
     * Static, so it needs no instance, and like the other print methods it writes exactly one
     * line.
     */
    public static void printAlert(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    public static void printEnvironment(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    /**
     * Never returns normally. The checked Exception is caught at once and rethrown wrapped in a
     * RuntimeException, so the method needs no throws clause and callers reach the decoded message
     * through getCause().
     */
    public void rethrowError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Uses the same wrapping as the other rethrow methods, so a handler must catch
     * RuntimeException and inspect its cause to reach the original Exception.
     */
    public void rethrowFailure() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Reads the wall clock three times: once for start, once for the less-than test and once more
     * for the equality test, so the two branch tests see different readings.
     */
    public void checkClockSkewOne() {
        long start = System.currentTimeMillis();
        // Can only be true if the system clock was set back between the first two reads, since
        // currentTimeMillis follows wall time.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            // Also reached whenever the clock ticked past start before the third read.
            System.out.println(StringDecoder.decode(""));
        }
    }
    
    public void checkClockSkewTwo() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }
    
    public void rethrowIssue() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public void checkClockSkewThree() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }
    
    public void rethrowProblem() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Each call allocates a new Date holding the current time in milliseconds, so two results
     * compare equal only if both were taken in the same millisecond.
     */
    public Date createDateOne() {
        return new Date();
    }
    
    public Date createDateThree() {
        return new Date();
    }
    
    public void rethrowException() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public void rethrowCrash() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public Date createDateFour() {
        return new Date();
    }
    
    public void rethrowFault() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public void rethrowDenied() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public void rethrowAbort() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Throws immediately and involves no waiting or time limit of any kind.
     */
    public void rethrowTimeout() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Behaves like the other clock checks, and because the printed line depends on timing, tests
     * cannot rely on a particular branch.
     */
    public void checkClockSkewFour() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }
    
    public Date createDateFive() {
        return new Date();
    }
    
    public void rethrowInvalid() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public void rethrowRejected() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public void rethrowBroken() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Nothing is cached, so every call yields a distinct object that the caller alone holds.
     */
    public Date createDateSix() {
        return new Date();
    }
    
    public Date createDateSeven() {
        return new Date();
    }
    
    public void checkClockSkewFive() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }
    
    public void checkClockSkewSix() {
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
     * Counts i from 0 to 9 with an empty body, giving ten iterations with no side effects and
     * nothing returned.
     */
    public void busyWaitOne() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }
    
    public void busyWaitThree() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }
    
    public void busyWaitFour() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }
    
    public void busyWaitTen() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }
    
    public void busyWaitFive() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }
    
    public void busyWaitSix() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }
    
    public void busyWaitSeven() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }
    
    /**
     * Last of the empty ten-step loops, and like the others its length does not depend on any
     * input.
     */
    public void busyWaitEight() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }
}
