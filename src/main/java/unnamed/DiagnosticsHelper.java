/*
 * A set of independent helpers that share no state and fall into a few repeated shapes. The clock
 * checks compare successive currentTimeMillis readings and print one of three decoded messages.
 * The empty loops run ten iterations with no effect. The date methods each return a new Date for
 * the current time. The raise methods throw a checked Exception and rethrow it wrapped in a
 * RuntimeException. The static print methods ignore their args array and print one decoded line.
 */
package unnamed;

import java.util.Date;

public class DiagnosticsHelper {

    public void probeClock() {
        long s = System.currentTimeMillis();
        // Each comparison makes a fresh currentTimeMillis call, so the less-than test and the
        // equality test see different readings. With readings 1000, 1000 and 1001, the first test
        // fails, the second test reads 1001, and the last message prints. The first branch runs
        // only if the wall clock is set backwards between reads.
        if (System.currentTimeMillis() < s)
            System.out.println(Util.decode(""));
        else if (System.currentTimeMillis() == s)
            System.out.println(Util.decode(""));
        else
            System.out.println(Util.decode(""));
    }

    public void idleLoop() {
        // The loop body is empty, so calling this method has no observable effect.
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date now() {
        // Date records the current time in milliseconds when it is constructed. Each call returns
        // a new, mutable instance.
        return new Date();
    }

    public void throwAsRuntime() {
        try {
            // The checked exception is created and caught in the same method. Callers therefore
            // always receive a RuntimeException whose cause is that Exception, and they need not
            // declare throws.
            throw new Exception(Util.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void auditClock() {
        long s = System.currentTimeMillis();
        // Same three-read comparison as probeClock.
        if (System.currentTimeMillis() < s)
            System.out.println(Util.decode(""));
        else if (System.currentTimeMillis() == s)
            System.out.println(Util.decode(""));
        else
            System.out.println(Util.decode(""));
    }

    public void emptyLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void testClock() {
        // Same three-read comparison as probeClock.
        long s = System.currentTimeMillis();
        if (System.currentTimeMillis() < s)
            System.out.println(Util.decode(""));
        else if (System.currentTimeMillis() == s)
            System.out.println(Util.decode(""));
        else
            System.out.println(Util.decode(""));
    }

    public void wrapAndRaise() {
        try {
            // Like throwAsRuntime, this always ends in a RuntimeException that wraps the checked
            // Exception.
            throw new Exception(Util.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void inspectClock() {
        long s = System.currentTimeMillis();
        if (System.currentTimeMillis() < s)
            System.out.println(Util.decode(""));
        else if (System.currentTimeMillis() == s)
            System.out.println(Util.decode(""));
        else
            System.out.println(Util.decode(""));
    }

    public void examineClock() {
        long s = System.currentTimeMillis();
        if (System.currentTimeMillis() < s)
            System.out.println(Util.decode(""));
        else if (System.currentTimeMillis() == s)
            System.out.println(Util.decode(""));
        else
            System.out.println(Util.decode(""));
    }

    public void checkClock() {
        long s = System.currentTimeMillis();
        // Same three-read comparison as probeClock.
        if (System.currentTimeMillis() < s)
            System.out.println(Util.decode(""));
        else if (System.currentTimeMillis() == s)
            System.out.println(Util.decode(""));
        else
            System.out.println(Util.decode(""));
    }

    public void raiseAsRuntime() {
        try {
            throw new Exception(Util.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printInfo(String[] args) {
        // args is never read; the method only writes one decoded line to standard output.
        System.out.println(Util.decode(""));
    }

    public void raiseUnchecked() {
        try {
            throw new Exception(Util.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spin() {
        // Ten iterations with an empty body, the same as idleLoop.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void wrapAndThrow() {
        try {
            throw new Exception(Util.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClock() {
        long s = System.currentTimeMillis();
        if (System.currentTimeMillis() < s)
            System.out.println(Util.decode(""));
        else if (System.currentTimeMillis() == s)
            System.out.println(Util.decode(""));
        else
            System.out.println(Util.decode(""));
    }

    public Date newDate() {
        return new Date();
    }

    public Date makeDate() {
        return new Date();
    }

    public void raiseWrapped() {
        try {
            throw new Exception(Util.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void verifyClock() {
        // Same three-read comparison as probeClock.
        long s = System.currentTimeMillis();
        if (System.currentTimeMillis() < s)
            System.out.println(Util.decode(""));
        else if (System.currentTimeMillis() == s)
            System.out.println(Util.decode(""));
        else
            System.out.println(Util.decode(""));
    }

    public void countToTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date createDate() {
        return new Date();
    }

    public void sampleClock() {
        long s = System.currentTimeMillis();
        if (System.currentTimeMillis() < s)
            System.out.println(Util.decode(""));
        else if (System.currentTimeMillis() == s)
            System.out.println(Util.decode(""));
        else
            System.out.println(Util.decode(""));
    }

    public static void printStatus(String[] args) {
        // Ignores args and prints one decoded line, the same as printInfo.
        System.out.println(Util.decode(""));
    }

    public void loopTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void failWrapped() {
        try {
            throw new Exception(Util.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printOutput(String[] args) {
        System.out.println(Util.decode(""));
    }

    public Date currentTimestamp() {
        return new Date();
    }

    public static void printLine(String[] args) {
        System.out.println(Util.decode(""));
    }

    public static void printText(String[] args) {
        System.out.println(Util.decode(""));
    }

    public void failAsRuntime() {
        // Always throws a RuntimeException that wraps the checked Exception.
        try {
            throw new Exception(Util.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printNotice(String[] args) {
        System.out.println(Util.decode(""));
    }

    public static void printMessage(String[] args) {
        System.out.println(Util.decode(""));
    }

    public void iterateTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void throwUnchecked() {
        try {
            throw new Exception(Util.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped() {
        try {
            throw new Exception(Util.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void rethrowWrapped() {
        // Always throws a RuntimeException that wraps the checked Exception, as every raise method
        // in this class does.
        try {
            throw new Exception(Util.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
