/*
 * Provides seven static methods that each print one decoded line. Its instance methods throw a
 * wrapped exception, return a new current-time Date, compare clock readings or run an empty
 * ten-step loop. The class keeps no state and its methods never call each other, so one instance
 * can serve every call and the methods can run in any order.
 */
package unnamed;

import java.util.Date;

public class DateWorker {
    /**
     * The line written is StringDecoder.decode("") with a line separator, and nothing in args is
     * read.
     */
    public static void printHint(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    public static void printPrompt(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    public static void printList(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    public static void printPreview(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    public static void printTrace(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    public static void printOutput(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    /**
     * Builds a checked Exception with the decoded message and catches it in the same block, so the
     * only exit is the RuntimeException that wraps it.
     */
    public void throwStartup() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public void throwShutdown() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public void throwRetry() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Makes ten passes through an empty loop body and returns without any effect.
     */
    public void busyWaitOne() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }
    
    /**
     * The result depends on two later clock reads. A second read below start prints the first
     * line, a third read equal to start prints the second, and anything else prints the third.
     */
    public void checkClockOne() {
        long start = System.currentTimeMillis();
        // Can be true when the system clock is adjusted backwards, because currentTimeMillis
        // reports wall time rather than a monotonic count.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            // Example: with start 2000, a second read of 2000 and a third read of 2000 land here;
            // if the third read is 2001, the else branch prints instead.
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }
    
    public void throwLoad() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public void checkClockTwo() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }
    
    public void busyWaitTwo() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }
    
    /**
     * Returns a fresh Date for the current instant, and nothing is kept between calls.
     */
    public Date createDateEight() {
        return new Date();
    }
    
    public void checkClockThree() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }
    
    public void checkClockFour() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }
    
    public void busyWaitThree() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }
    
    public void throwParse() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public Date createDateNine() {
        return new Date();
    }
    
    public void checkClockFive() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }
    
    public Date createDateEleven() {
        return new Date();
    }
    
    public void busyWaitFour() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }
    
    public void throwCache() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public Date createDateTen() {
        return new Date();
    }
    
    /**
     * Throws at once, so callers handling it must catch RuntimeException and inspect getCause()
     * for the original message.
     */
    public void throwMissing() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Which branch runs depends on timing alone, so repeated calls can print different lines.
     */
    public void checkClockSix() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }
    
    public void throwNetwork() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public void throwStorage() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public Date createDateThirteen() {
        return new Date();
    }
    
    public void throwSync() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public Date createDateTwelve() {
        return new Date();
    }
    
    public void throwAuth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * No I/O happens here; the method only builds the exception and throws it wrapped.
     */
    public void throwUpload() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public Date createDateFourteen() {
        return new Date();
    }
    
    public void busyWaitFive() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }
    
    public void busyWaitSeven() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }
    
    public void busyWaitSix() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }
    
    /**
     * Last of the empty loops, and its ten iterations do not depend on any state.
     */
    public void busyWaitEight() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }
}
