/*
 * Holds stateless helper methods that each run on their own: the static ones print a line built
 * from StringDecoder.decode, the clock checks compare timestamps from System.currentTimeMillis and
 * print one of three lines, the date getters hand out new Date objects, the wrapped-throw methods
 * always end in an unchecked exception, and the idle loops only count. The class declares no
 * fields, so no call changes what a later call sees, and the methods can be called in any order or
 * from several threads.
 */
package unnamed;

import java.util.Date;

/**
 * With no fields, the instance methods read no object state, so any instance of this class behaves
 * the same as any other.
 */
public class ClockReporter {

    /**
     * The args array is never read, so any array or null can be passed. Each call writes whatever
     * StringDecoder.decode returns, followed by a line separator, to System.out.
     */
    public static void printStatusA(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printStatusB(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printStatusC(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printStatusD(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printStatusE(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printStatusF(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printStatusG(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printStatusH(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printStatusI(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printStatusJ(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printStatusK(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printStatusL(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * The last of the static printers takes the same path: one decode call and one println per
     * call.
     */
    public static void printStatusM(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Takes a first timestamp, then picks one of three output lines by comparing it with later
     * readings of the same clock.
     */
    public void checkClockA() {
        long t1 = System.currentTimeMillis();
        // Each condition reads the clock again, so up to three readings are taken. For example,
        // with t1 = 1000, a second reading of 1000 fails the less-than test and a third reading of
        // 1001 fails the equality test, so the else line prints. The less-than branch is reached
        // only if the wall clock is set back between readings.
        if (System.currentTimeMillis() < t1)
            System.out.println(StringDecoder.decode(""));
        else if (System.currentTimeMillis() == t1)
            System.out.println(StringDecoder.decode(""));
        else
            System.out.println(StringDecoder.decode(""));
    }

    /**
     * Each call builds a new Date holding the current time in milliseconds. Date is mutable, so
     * returning a fresh instance means a caller that changes its copy does not change the Date any
     * other caller holds.
     */
    public Date getCurrentDateA() {
        return new Date();
    }

    public Date getCurrentDateB() {
        return new Date();
    }

    public Date getCurrentDateC() {
        return new Date();
    }

    public void checkClockB() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1)
            System.out.println(StringDecoder.decode(""));
        else if (System.currentTimeMillis() == t1)
            System.out.println(StringDecoder.decode(""));
        else
            System.out.println(StringDecoder.decode(""));
    }

    public Date getCurrentDateD() {
        return new Date();
    }

    public void checkClockC() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1)
            System.out.println(StringDecoder.decode(""));
        else if (System.currentTimeMillis() == t1)
            System.out.println(StringDecoder.decode(""));
        else
            System.out.println(StringDecoder.decode(""));
    }

    /**
     * Never returns normally. The checked Exception carrying the decoded text is wrapped in an
     * unchecked RuntimeException, so callers need no throws clause. The RuntimeException's own
     * message becomes the cause's toString(), and the decoded text itself is reached through
     * getCause().getMessage().
     */
    public void throwWrappedA() {
        throw new RuntimeException(new Exception(StringDecoder.decode("")));
    }

    public void checkClockD() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1)
            System.out.println(StringDecoder.decode(""));
        else if (System.currentTimeMillis() == t1)
            System.out.println(StringDecoder.decode(""));
        else
            System.out.println(StringDecoder.decode(""));
    }

    public void throwWrappedB() {
        throw new RuntimeException(new Exception(StringDecoder.decode("")));
    }

    public void throwWrappedC() {
        throw new RuntimeException(new Exception(StringDecoder.decode("")));
    }

    public void checkClockE() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1)
            System.out.println(StringDecoder.decode(""));
        else if (System.currentTimeMillis() == t1)
            System.out.println(StringDecoder.decode(""));
        else
            System.out.println(StringDecoder.decode(""));
    }

    public void throwWrappedD() {
        throw new RuntimeException(new Exception(StringDecoder.decode("")));
    }

    public void checkClockF() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1)
            System.out.println(StringDecoder.decode(""));
        else if (System.currentTimeMillis() == t1)
            System.out.println(StringDecoder.decode(""));
        else
            System.out.println(StringDecoder.decode(""));
    }

    public void checkClockG() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1)
            System.out.println(StringDecoder.decode(""));
        else if (System.currentTimeMillis() == t1)
            System.out.println(StringDecoder.decode(""));
        else
            System.out.println(StringDecoder.decode(""));
    }

    public void checkClockH() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1)
            System.out.println(StringDecoder.decode(""));
        else if (System.currentTimeMillis() == t1)
            System.out.println(StringDecoder.decode(""));
        else
            System.out.println(StringDecoder.decode(""));
    }

    public void throwWrappedE() {
        throw new RuntimeException(new Exception(StringDecoder.decode("")));
    }

    public Date getCurrentDateE() {
        return new Date();
    }

    public void throwWrappedF() {
        throw new RuntimeException(new Exception(StringDecoder.decode("")));
    }

    /**
     * Same three-way choice as the other clock checks. The equality branch prints only when the
     * second and third readings both land on the millisecond in t1.
     */
    public void checkClockI() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1)
            System.out.println(StringDecoder.decode(""));
        else if (System.currentTimeMillis() == t1)
            System.out.println(StringDecoder.decode(""));
        else
            System.out.println(StringDecoder.decode(""));
    }

    public Date getCurrentDateF() {
        return new Date();
    }

    public void throwWrappedG() {
        throw new RuntimeException(new Exception(StringDecoder.decode("")));
    }

    /**
     * Runs the loop ten times (i from 0 to 9) with an empty body, then returns without reading or
     * writing any state.
     */
    public void idleLoopA() {
        for (int i = 0; i < 10; i++) {}
    }

    public void idleLoopB() {
        for (int i = 0; i < 10; i++) {}
    }

    public void idleLoopC() {
        for (int i = 0; i < 10; i++) {}
    }

    public void idleLoopD() {
        for (int i = 0; i < 10; i++) {}
    }

    public void idleLoopE() {
        // Same ten-pass empty loop. The bound of 10 is its only input.
        for (int i = 0; i < 10; i++) {}
    }
}
