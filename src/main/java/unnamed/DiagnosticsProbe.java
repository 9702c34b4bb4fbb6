/*
 * Groups probe helpers that print to the console, compare clock readings, throw wrapped
 * exceptions, return the current date, or run empty loops. None of them call each other. Each
 * static print helper writes one decoded string to standard output and ignores args. Each clock
 * check reads System.currentTimeMillis twice and prints one of three decoded strings depending on
 * whether the later reading is lower than, equal to, or higher than the first. Each throw method
 * always ends in a RuntimeException whose cause is a checked Exception, and the class holds no
 * fields, so instances share nothing.
 */
package unnamed;

import java.util.Date;

public class DiagnosticsProbe {

    /**
     * Whatever is passed as args, including null, the printed line is the same.
     */
    public static void printProbeBanner(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printProbeUsage(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printProbeHeader(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printProbeFooter(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printProbeNotice(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printProbeSummary(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printProbeStatus(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printProbeResult(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printProbeReport(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * The checked Exception is caught immediately and rethrown inside a RuntimeException, so the
     * method has no throws clause and always ends by throwing.
     */
    public void throwProbe() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * The first reading is kept and every branch is decided against it.
     */
    public void checkProbeClock() {
        long startTimeStamp = System.currentTimeMillis();
        // The lower branch runs only when the wall clock is set back between reads, for instance
        // 5000 followed by 4990.
        if (System.currentTimeMillis() < startTimeStamp) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTimeStamp) {
            // With readings 5000 then 5000 this branch prints; 5000 then 5002 goes to the else
            // branch instead.
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwProbeWrapped() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Each call builds a new Date from the current time, so two calls in the same millisecond give
     * equal but distinct objects.
     */
    public Date newProbeDate() {
        return new Date();
    }

    public Date probeStartDate() {
        return new Date();
    }

    public void checkProbeClockBackward() {
        long startTimeStamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTimeStamp) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTimeStamp) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date probeEndDate() {
        return new Date();
    }

    public void checkProbeClockForward() {
        long startTimeStamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTimeStamp) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTimeStamp) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date probeSampleDate() {
        return new Date();
    }

    public void checkProbeClockGap() {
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
     * Callers catching RuntimeException can get the original Exception back through getCause.
     */
    public void throwProbeChecked() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public Date probeSnapshotDate() {
        return new Date();
    }

    public Date probeCaptureDate() {
        return new Date();
    }

    public void throwProbeUnchecked() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Only one decoded string is printed per call, chosen by the clock readings alone.
     */
    public void checkProbeClockStable() {
        long startTimeStamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTimeStamp) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTimeStamp) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date probeMarkDate() {
        return new Date();
    }

    public Date probeReadDate() {
        return new Date();
    }

    /**
     * The equality test makes its own clock call, so it can see a different value from the one the
     * less-than test saw.
     */
    public void checkProbeClockJitter() {
        long startTimeStamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTimeStamp) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTimeStamp) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date probeIssueDate() {
        return new Date();
    }

    public void checkProbeClockDrift() {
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
     * Code placed after a call to this method runs only if the caller catches the
     * RuntimeException.
     */
    public void throwProbeImmediately() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public Date probeCheckDate() {
        return new Date();
    }

    public Date probeTickDate() {
        return new Date();
    }

    /**
     * The ten-step loop has an empty body and a loop-local counter, so no state changes and
     * nothing is printed.
     */
    public void spinProbe() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinProbeShort() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinProbeIdle() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinProbeBusy() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinProbeWarmup() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinProbeCooldown() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinProbeDelay() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Behaves exactly like the other spin helpers: ten empty passes, then return.
     */
    public void spinProbePause() {
        for (int i = 0; i < 10; i++) { }
    }
}
