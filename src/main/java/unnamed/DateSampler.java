/*
 * Writes decoded lines to standard output from static methods and hands out fresh current-time
 * Date objects. It also throws wrapped exceptions, compares successive clock readings and runs
 * empty ten-step loops. The class has no fields, no method calls another and none depends on an
 * earlier call, so the order of calls does not matter.
 */
package unnamed;

import java.util.Date;

public class DateSampler {
    /**
     * Outputs the decoded value of StringDecoder.decode("") plus a newline. The output is the same
     * for any args array, including null, because args is never dereferenced.
     */
    public static void printAbout(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    public static void printCredits(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    public static void printNotes(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    public static void printTips(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    public static void printVersion(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    public static void printLicense(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    public static void printUsageHint(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    public static void printSummary(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    
    /**
     * Returns a new Date set to the moment of the call, so changing it does not affect later
     * results.
     */
    public Date createStamp() {
        return new Date();
    }
    
    public Date createRecord() {
        return new Date();
    }
    
    public Date createMoment() {
        return new Date();
    }
    
    public Date createTicket() {
        return new Date();
    }
    
    public Date createToken() {
        return new Date();
    }
    
    public Date createSnapshot() {
        return new Date();
    }
    
    /**
     * Always ends by throwing a RuntimeException whose cause is a checked Exception carrying the
     * decoded message, and no path returns normally.
     */
    public void rethrowFatal() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Three separate clock reads decide the branch. The first is kept as start, the second is
     * tested for going backwards and the third for still being in the same millisecond.
     */
    public void checkClockSeven() {
        long start = System.currentTimeMillis();
        // Only possible when the wall clock is moved back between the two reads.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            // Example: with start 5000, later reads of 5000 and 5000 print here, while reads of
            // 5000 and 5001 print in the else branch instead.
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }
    
    public void checkClockEight() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }
    
    public void checkClockNine() {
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
     * Wraps only one level deep: getCause() returns the Exception, and that Exception's own
     * getCause() is null.
     */
    public void rethrowWrapped() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public void rethrowNested() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public void checkClockTen() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }
    
    public Date createEntry() {
        return new Date();
    }
    
    public void rethrowChained() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Like every date creator here, it takes no argument and shares nothing with other calls.
     */
    public Date createLedger() {
        return new Date();
    }
    
    public Date createNotebook() {
        return new Date();
    }
    
    public void rethrowSevere() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public void checkClockEleven() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }
    
    public Date createMarker() {
        return new Date();
    }
    
    public Date createCheckpoint() {
        return new Date();
    }
    
    public void checkClockTwelve() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }
    
    public Date createBookmark() {
        return new Date();
    }
    
    /**
     * Runs exactly ten empty iterations, with i going from 0 to 9, and leaves no result.
     */
    public void busyWaitNine() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }
    
    public void busyWaitTen() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }
    
    public void busyWaitEleven() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }
    
    public void busyWaitTwelve() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }
    
    public void busyWaitThirteen() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }
    
    public void busyWaitFourteen() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }
    
    public void busyWaitFifteen() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }
    
    /**
     * Same ten-step empty loop as the others, and no input changes its length.
     */
    public void busyWaitSixteen() {
        for (int i = 0; i < 10; i++) {
            // spin
        }
    }
}
