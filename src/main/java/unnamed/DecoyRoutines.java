/*
 * Groups unrelated static and instance methods that share no state and need no call order. The
 * print methods write the result of StringDecoder.decode to standard output. The clock methods
 * read System.currentTimeMillis twice in a row and print one of three results, depending on
 * whether the difference is negative, zero or positive. The throwWrapped methods raise a checked
 * Exception and rethrow it inside a RuntimeException. The nowStamp methods return a fresh Date,
 * and the spin methods run a ten-pass loop with an empty body.
 */
package unnamed;

import java.util.Date;

public class DecoyRoutines {

    public static void printDecoyOne(String[] value) {
        // println writes whatever decode returns, followed by the platform line separator.
        System.out.println(StringDecoder.decode(""));
    }

    public static void printDecoyTwo(String[] value) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printDecoyThree(String[] value) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printDecoyFour(String[] value) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printDecoyFive(String[] value) {
        System.out.println(StringDecoder.decode(""));
    }

    public void verifyClockForward() {
        long initialTime = System.currentTimeMillis();
        // currentTimeMillis reads the wall clock, which is not monotonic. The difference is
        // usually 0 or a few milliseconds, and it can be negative if the clock is set back between
        // the two reads.
        long duration = System.currentTimeMillis() - initialTime;

        // Three-way branch on the sign of the difference; exactly one message prints per call.
        if (duration < 0) {
            System.out.println(StringDecoder.decode(""));
        } else if (duration == 0) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwWrapped1() {
        try {
            // The checked exception is caught at once and wrapped, so the method needs no throws
            // clause. Callers always receive a RuntimeException whose getCause() is that
            // Exception.
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void verifyClockBackward() {
        long initialTime = System.currentTimeMillis();
        // The two reads run back to back with nothing between them, so the result reflects clock
        // resolution and clock adjustments only.
        long duration = System.currentTimeMillis() - initialTime;

        if (duration < 0) {
            System.out.println(StringDecoder.decode(""));
        } else if (duration == 0) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date nowStampA() {
        // Each call allocates a new Date set to the current time in milliseconds, so a caller can
        // change it without affecting the result of any other call.
        return new Date();
    }

    public void throwWrapped2() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped3() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped4() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date nowStampB() {
        return new Date();
    }

    public Date nowStampC() {
        return new Date();
    }

    public Date nowStampD() {
        return new Date();
    }

    public void verifyClockOrder() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;

        if (duration < 0) {
            System.out.println(StringDecoder.decode(""));
        } else if (duration == 0) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwWrapped5() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date nowStampE() {
        return new Date();
    }

    public Date nowStampF() {
        return new Date();
    }

    public void verifyClockSkew() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;

        if (duration < 0) {
            System.out.println(StringDecoder.decode(""));
        } else if (duration == 0) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwWrapped6() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date nowStampG() {
        return new Date();
    }

    public Date nowStampH() {
        return new Date();
    }

    public Date nowStampI() {
        return new Date();
    }

    public void verifyClockDrift() {
        long startMillis = System.currentTimeMillis();
        long currentMillis = System.currentTimeMillis();
        // The readings are kept in separate variables here, but the result is the same signed
        // difference as in the other clock methods.
        long duration = currentMillis - startMillis;

        if (duration < 0) {
            System.out.println(StringDecoder.decode(""));
        } else if (duration == 0) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwWrapped7() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped8() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped9() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date nowStampJ() {
        return new Date();
    }

    public void throwWrapped10() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped11() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void verifyClockJitter() {
        long baseTime = System.currentTimeMillis();
        // jitter holds the same signed difference the other clock methods compute.
        long jitter = System.currentTimeMillis() - baseTime;

        if (jitter < 0) {
            System.out.println(StringDecoder.decode(""));
        } else if (jitter == 0) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwWrapped12() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinA() {
        // The loop body is empty and touches no fields, so a call leaves no observable state.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinC() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinD() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinE() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinF() {
        for (int i = 0; i < 10; i++) {  }
    }

    public void spinG() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
