/*
 * Groups helpers that share no state: runAsync hands a task to TaskScheduler, and the rest print a
 * fixed decoded message, return the current time, run an empty loop, throw a wrapped exception, or
 * compare successive clock readings. No method calls another or touches a field, so they can run
 * in any order, and a TaskRunner object carries no data.
 */
package unnamed;

import java.util.Date;

public class TaskRunner {
    /** Runs the task on a background thread ({@link TaskScheduler#schedule}). */
    public static void runAsync(Runnable task) {
        TaskScheduler.schedule(task);
    }

    /**
     * Prints one decoded message; args is never read, so null or an empty array makes no
     * difference.
     */
    public static void printMessageA(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printMessageB(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Same shape as printMessageA with its own decoded literal; args is ignored here too.
     */
    public static void printMessageC(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printMessageD(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printMessageE(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printMessageF(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Prints its own decoded message and ignores args.
     */
    public static void printMessageG(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printMessageH(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printMessageI(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printMessageJ(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Each call allocates a new Date holding the time of that call, so two calls can differ by the
     * time between them.
     */
    public Date currentDateA() {
        return new Date();
    }

    public Date currentDateB() {
        return new Date();
    }

    public Date currentDateC() {
        return new Date();
    }

    public Date currentDateD() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9 with an empty body; nothing is read, written or returned.
     */
    public void spinA() {
        for (int i = 0; i < 10; i++) ;
    }

    public void spinB() {
        for (int i = 0; i < 10; i++) ;
    }

    public void spinC() {
        for (int i = 0; i < 10; i++) ;
    }

    public void spinD() {
        for (int i = 0; i < 10; i++) ;
    }

    public void spinE() {
        for (int i = 0; i < 10; i++) ;
    }

    /**
     * Always throws: the checked Exception is caught at once and rethrown as a RuntimeException
     * with it as cause, so callers need no throws clause and find the decoded message through
     * getCause.
     */
    public void throwWrappedA() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinF() {
        for (int i = 0; i < 10; i++) ;
    }

    /**
     * Like the other currentDate methods, returns a new Date for the moment of the call.
     */
    public Date currentDateE() {
        return new Date();
    }

    public Date currentDateF() {
        return new Date();
    }

    public void spinG() {
        for (int i = 0; i < 10; i++) ;
    }

    /**
     * Reads the clock up to three times. The first branch runs only if the second reading is
     * earlier than now, as when the system clock is set back. The else-if takes a third reading,
     * so with now 1000, a second reading 1000 and a third 1001, neither test holds and the last
     * message prints although the first two readings matched.
     */
    public void checkClockA() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date currentDateG() {
        return new Date();
    }

    /**
     * Same three-reading comparison as checkClockA, each branch printing its own decoded message.
     */
    public void checkClockB() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockC() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockD() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date currentDateH() {
        return new Date();
    }

    /**
     * Another copy of the three-reading check; which line prints depends on how the clock moves
     * between reads.
     */
    public void checkClockE() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockF() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Same comparison; on a clock that does not go back, only the second or third message can
     * appear.
     */
    public void checkClockG() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * A new Date per call, so the caller owns the result.
     */
    public Date currentDateI() {
        return new Date();
    }

    /**
     * Always ends in a RuntimeException wrapping a checked Exception with a decoded message.
     */
    public void throwWrappedB() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateJ() {
        return new Date();
    }

    /**
     * Same wrap-and-rethrow as throwWrappedA; it never returns normally.
     */
    public void throwWrappedC() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedD() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedE() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Throws on every call; the cause carries this method's decoded message.
     */
    public void throwWrappedF() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
