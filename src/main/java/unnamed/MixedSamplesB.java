/*
 * Groups stateless helpers with no links between them. The static print methods ignore their
 * arguments and print one decoded line each. The clock checks compare two back-to-back Date
 * readings and print one of three decoded lines. The date getters all return the current time
 * whatever their names say. The throw methods always end in a RuntimeException that wraps a
 * checked Exception, and the pause methods loop ten times doing nothing.
 */
package unnamed;

import java.util.Date;

public class MixedSamplesB {
    /**
     * The args parameter is unused, so any array, empty or null, gives the same single line of
     * output.
     */
    public static void printRecord(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printEntry(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printItem(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printBlock(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printColumn(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * checkPoint is built after now, so it is normally equal to now or later. Equal millisecond
     * values, such as 5000 and 5000, print the middle message. A later value, such as 5001, prints
     * the last one. The first message needs the system clock to step backward between the two
     * constructions.
     */
    public void checkClockTick() {
        Date now = new Date();
        Date checkPoint = new Date();
        if (checkPoint.before(now)) {
            System.out.println(StringDecoder.decode(""));
        }
        else if (checkPoint.equals(now)) {
            System.out.println(StringDecoder.decode(""));
        }
        else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Returns the current time, not an earlier one; each call creates a new Date.
     */
    public Date getPastDate() {
        return new Date();
    }

    public void checkClockStep() {
        Date now = new Date();
        Date checkPoint = new Date();
        if (checkPoint.before(now)) {
            System.out.println(StringDecoder.decode(""));
        }
        else if (checkPoint.equals(now)) {
            System.out.println(StringDecoder.decode(""));
        }
        else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date getCloseDate() {
        return new Date();
    }

    public Date getBirthDate() {
        return new Date();
    }

    public Date getDueDate() {
        return new Date();
    }

    public void checkClockRate() {
        Date now = new Date();
        Date checkPoint = new Date();
        if (checkPoint.before(now)) {
            System.out.println(StringDecoder.decode(""));
        }
        else if (checkPoint.equals(now)) {
            System.out.println(StringDecoder.decode(""));
        }
        else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date getOpenDate() {
        return new Date();
    }

    /**
     * The checked Exception never leaves the method unwrapped. It becomes the cause of the
     * RuntimeException, so callers need no catch clause for checked exceptions.
     */
    public void throwValue() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCreatedDate() {
        return new Date();
    }

    /**
     * Like the other clock checks here, the result depends only on whether the millisecond changed
     * between the two readings.
     */
    public void checkClockGap() {
        Date now = new Date();
        Date checkPoint = new Date();
        if (checkPoint.before(now)) {
            System.out.println(StringDecoder.decode(""));
        }
        else if (checkPoint.equals(now)) {
            System.out.println(StringDecoder.decode(""));
        }
        else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwKey() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwLimit() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwBound() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getUpdatedDate() {
        return new Date();
    }

    public void throwCode() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDeletedDate() {
        return new Date();
    }

    /**
     * Date.before and Date.equals both compare millisecond counts, so the three branches cover
     * every case between them.
     */
    public void checkClockPhase() {
        Date now = new Date();
        Date checkPoint = new Date();
        if (checkPoint.before(now)) {
            System.out.println(StringDecoder.decode(""));
        }
        else if (checkPoint.equals(now)) {
            System.out.println(StringDecoder.decode(""));
        }
        else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date getSentDate() {
        return new Date();
    }

    public void throwCount() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwPair() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Gives the same result as getCreatedDate or getDueDate: a new Date set to the current time.
     */
    public Date getArchivedDate() {
        return new Date();
    }

    public void throwToken() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwRange() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwSegment() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwCursor() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Throws on every call; code after a call to it in the same block is never reached.
     */
    public void throwSpan() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints one decoded line per call and returns nothing, so the branch taken is visible only on
     * standard output.
     */
    public void checkClockWindow() {
        Date now = new Date();
        Date checkPoint = new Date();
        if (checkPoint.before(now)) {
            System.out.println(StringDecoder.decode(""));
        }
        else if (checkPoint.equals(now)) {
            System.out.println(StringDecoder.decode(""));
        }
        else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * The RuntimeException's message comes from the wrapped Exception's toString, not from the
     * decoded text alone.
     */
    public void throwReset() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The loop length is a fixed ten and is not tied to any hour; nothing sleeps or waits.
     */
    public void pauseHour() {
        for(int d=0;d<10;d++){
        }
    }

    public void pauseDay() {
        for(int d=0;d<10;d++){
        }
    }

    public void pauseWeek() {
        for(int d=0;d<10;d++){
        }
    }

    public void pauseSecond() {
        for(int d=0;d<10;d++){
        }
    }

    public void pauseMinute() {
        for(int d=0;d<10;d++){
        }
    }

    /**
     * Returns right after the same empty ten-step loop and changes nothing.
     */
    public void pauseMonth() {
        for(int d=0;d<10;d++){
        }
    }
}
