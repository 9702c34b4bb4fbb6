/*
 * Holds console-print, clock-check, forced-failure, current-date and empty-loop helpers that do
 * not call one another. Each static print helper writes one decoded string to standard output and
 * never reads its args. Each clock check reads System.currentTimeMillis twice and prints one of
 * three decoded strings, picked by comparing the second reading with the first. Each fail method
 * always throws a RuntimeException that wraps a checked Exception. Each date method returns a new
 * Date for the moment of the call, and each loop method runs an empty ten-step loop.
 */
package unnamed;

import java.util.Date;

public class DiagnosticsHelper2 {

    /**
     * The args array is not read, so null or empty args give the same output.
     */
    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printUsage(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printHeader(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printFooter(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSummary(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printStatus(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public void checkClockBackward() {
        // The first reading is the baseline for the two later reads.
        long startTimeStamp = System.currentTimeMillis();
        // A later read is lower only if the wall clock is set back between the two calls, for
        // example 1000 then 990.
        if (System.currentTimeMillis() < startTimeStamp) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTimeStamp) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockGap() {
        long startTimeStamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTimeStamp) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTimeStamp) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * A new Date is made on each call, so callers never share one mutable object.
     */
    public Date currentDate() {
        return new Date();
    }

    public void checkClockForward() {
        long startTimeStamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTimeStamp) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTimeStamp) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * The checked Exception is thrown and caught at once, so the method needs no throws clause,
     * and callers see a RuntimeException whose getCause is that Exception.
     */
    public void failOnWrap() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Works like the other clock checks: the outcome depends only on how the clock moves between
     * reads, not on any field or argument.
     */
    public void checkClockStable() {
        long startTimeStamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTimeStamp) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTimeStamp) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Never returns normally; any code after a call to it runs only if a caller catches the
     * RuntimeException.
     */
    public void failFast() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public void failOnRaise() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public void rethrowUnchecked() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public Date createDate() {
        return new Date();
    }

    public void failOnTrap() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public void throwWrapped() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public void failOnStart() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Each comparison makes its own currentTimeMillis call, so the value checked for equality can
     * differ from the one checked for less-than.
     */
    public void checkClockJitter() {
        long startTimeStamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTimeStamp) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTimeStamp) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date timestamp() {
        return new Date();
    }

    public void checkClockWindow() {
        long startTimeStamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTimeStamp) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTimeStamp) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date sampleTime() {
        return new Date();
    }

    public void failOnCheck() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public void failOnProbe() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * The wrapping turns the checked Exception into an unchecked one, so callers are not forced to
     * declare or catch it.
     */
    public void throwChecked() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public Date snapshotTime() {
        return new Date();
    }

    public void failImmediately() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public void checkClockSpike() {
        long startTimeStamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTimeStamp) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTimeStamp) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date captureTime() {
        return new Date();
    }

    public void failOnEntry() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public Date probeTime() {
        return new Date();
    }

    public Date markTime() {
        return new Date();
    }

    /**
     * At most one of the three decoded strings is printed per call.
     */
    public void checkClockDrift() {
        long startTimeStamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTimeStamp) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTimeStamp) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date readTime() {
        return new Date();
    }

    /**
     * The loop body is empty and i is local to the loop, so the method changes no state.
     */
    public void spinLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    public void busyLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Like the other loop helpers, it returns after ten passes with nothing printed or stored.
     */
    public void shortLoop() {
        for (int i = 0; i < 10; i++) { }
    }
}
