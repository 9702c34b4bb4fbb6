/*
 * Groups independent helpers that have no fields and never call each other. The static print
 * methods write one decoded line to standard output. The throw methods wrap a checked Exception in
 * a RuntimeException. The clock checks compare two Dates taken one after the other and print one
 * of three decoded lines. The date getters return the current time, and the pause methods run an
 * empty ten-step loop.
 */
package unnamed;

import java.util.Date;

public class MixedSamplesA {
    /**
     * The args array is never read, so null or an empty array behaves the same; the only effect is
     * one printed line.
     */
    public static void printGreeting(String[] args) {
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

    public static void printFooter(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printDetail(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printTitle(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * The checked Exception is caught at once and rethrown as the cause of a RuntimeException. The
     * method therefore needs no throws clause, and callers find the decoded message through
     * getCause().
     */
    public void throwFailure() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * now is read first and checkPoint second, both to the millisecond. If both fall in the same
     * millisecond, for example 1000 and 1000, the middle message prints. If the clock ticked
     * between them, for example 1000 then 1001, the last message prints.
     */
    public void checkClockForward() {
        Date now = new Date();
        Date checkPoint = new Date();
        // This branch is taken only if the system time was set back between the two readings.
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
     * Each call allocates a new Date holding the current time, so two calls can return different
     * values.
     */
    public Date getRecentDate() {
        return new Date();
    }

    /**
     * Has the same wrap-and-rethrow shape as throwFailure, so every call ends in a
     * RuntimeException.
     */
    public void throwCause() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwDetail() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFlag() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getStartDate() {
        return new Date();
    }

    public void throwRetry() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Makes the same comparison as checkClockForward whatever the name says: the order of the two
     * readings decides the branch.
     */
    public void checkClockBackward() {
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

    public void throwMessage() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockStable() {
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

    public Date getEndDate() {
        return new Date();
    }

    /**
     * No path returns normally; the caller always receives a RuntimeException.
     */
    public void throwAlert() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The two readings are taken in quick succession, so the equals branch is the usual outcome.
     * The last branch runs when a millisecond boundary falls between them.
     */
    public void checkClockSkew() {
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

    public Date getTodayDate() {
        return new Date();
    }

    public void throwWarning() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwReason() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getLocalDate() {
        return new Date();
    }

    public void throwState() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Date.equals compares millisecond values, so two separate Date objects with the same time
     * count as equal here.
     */
    public void checkClockDrift() {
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

    public Date getNowDate() {
        return new Date();
    }

    /**
     * Prints exactly one of three decoded messages per call and keeps no record of which one.
     */
    public void checkClockJitter() {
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

    public void checkClockOffset() {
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

    public void checkClockLag() {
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
     * The wrapped cause keeps its own stack trace, which points inside this method.
     */
    public void throwSignal() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Shares no state with the other checks; each call takes its own pair of readings.
     */
    public void checkClockSpan() {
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
     * Returns a new mutable Date on each call, so a caller can change it without affecting later
     * calls.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Runs ten empty iterations, d from 0 to 9, and returns without touching any state or output.
     */
    public void pauseBriefly() {
        for(int d=0;d<10;d++){
        }
    }

    public void pauseShort() {
        for(int d=0;d<10;d++){
        }
    }

    public void pauseMedium() {
        for(int d=0;d<10;d++){
        }
    }

    public void pauseLong() {
        for(int d=0;d<10;d++){
        }
    }

    public void pauseLoop() {
        for(int d=0;d<10;d++){
        }
    }

    /**
     * Runs the same ten-step empty loop as pauseBriefly; the name does not change the count.
     */
    public void pauseExtended() {
        for(int d=0;d<10;d++){
        }
    }
}
