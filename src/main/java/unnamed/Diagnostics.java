/*
 * Methods that print decoded messages to standard output, compare successive reads of the system
 * clock, return Date objects for the current time, and turn a checked Exception into an unchecked
 * one. They share no state and can be called in any order.
 */
package unnamed;

import java.util.Date;

public class Diagnostics {
    /**
     * Prints one decoded line to standard output and returns.
     */
    public static void printStatus(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printHint(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printWarning(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printError(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    /**
     * The checked Exception is created and caught at once, so callers get a RuntimeException whose
     * cause carries the decoded message, without declaring a throws clause.
     */
    public void throwRuntimeError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Takes a start time, then reads the clock again for each test. The first test uses the second
     * read and the else-if test uses a third, so one of three decoded messages prints: an earlier,
     * equal or later reading.
     */
    public void checkClockOne(){
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis()<startTime){
            System.out.println(StringDecoder.decode(""));
        }else if(System.currentTimeMillis()==startTime){
            System.out.println(StringDecoder.decode(""));
        }else{
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Each call returns a new Date holding the time of the call, so two calls may differ.
     */
    public Date sampleDateOne() {
        return new Date();
    }

    /**
     * Works like checkClockOne, with the same three clock reads and three possible messages.
     */
    public void checkClockTwo(){
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis()<startTime){
            System.out.println(StringDecoder.decode(""));
        }else if(System.currentTimeMillis()==startTime){
            System.out.println(StringDecoder.decode(""));
        }else{
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date sampleDateTwo() {
        return new Date();
    }

    /**
     * Like throwRuntimeError: always ends in a RuntimeException wrapping a checked Exception.
     */
    public void throwCheckedError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public Date sampleDateThree() {
        return new Date();
    }

    public Date sampleDateFour() {
        return new Date();
    }

    public void checkClockThree(){
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis()<startTime){
            System.out.println(StringDecoder.decode(""));
        }else if(System.currentTimeMillis()==startTime){
            System.out.println(StringDecoder.decode(""));
        }else{
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * The same earlier, equal or later clock comparison as the other checkClock methods.
     */
    public void checkClockFour(){
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis()<startTime){
            System.out.println(StringDecoder.decode(""));
        }else if(System.currentTimeMillis()==startTime){
            System.out.println(StringDecoder.decode(""));
        }else{
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Always throws; the checked Exception is only the wrapped cause.
     */
    public void throwStoredError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public void throwMarkedError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Each condition calls currentTimeMillis afresh, so the branch depends on when each read
     * happens.
     */
    public void checkClockFive(){
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis()<startTime){
            System.out.println(StringDecoder.decode(""));
        }else if(System.currentTimeMillis()==startTime){
            System.out.println(StringDecoder.decode(""));
        }else{
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockSix(){
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis()<startTime){
            System.out.println(StringDecoder.decode(""));
        }else if(System.currentTimeMillis()==startTime){
            System.out.println(StringDecoder.decode(""));
        }else{
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Returns the current time, like the other sampleDate methods.
     */
    public Date sampleDateFive() {
        return new Date();
    }

    /**
     * Always throws a RuntimeException whose cause holds a decoded message.
     */
    public void throwPendingError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public void throwTrackedError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * A three-way clock comparison matching the others; only the printed message varies.
     */
    public void checkClockSeven(){
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis()<startTime){
            System.out.println(StringDecoder.decode(""));
        }else if(System.currentTimeMillis()==startTime){
            System.out.println(StringDecoder.decode(""));
        }else{
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date sampleDateSix() {
        return new Date();
    }

    /**
     * The catch only rewraps, so no path returns normally.
     */
    public void throwTaggedError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public Date sampleDateSeven() {
        return new Date();
    }

    public void throwNamedError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public void throwFlaggedError() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Another three-way clock comparison printing one decoded line.
     */
    public void checkClockEight(){
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis()<startTime){
            System.out.println(StringDecoder.decode(""));
        }else if(System.currentTimeMillis()==startTime){
            System.out.println(StringDecoder.decode(""));
        }else{
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date sampleDateEight() {
        return new Date();
    }

    /**
     * Loops ten times with an empty body and returns nothing.
     */
    public void spinOne(){
        for(int i=0;i<10;i++){

        }
    }
    public void spinTwo(){
        for(int i=0;i<10;i++){

        }
    }
    public void spinThree(){
        for(int i=0;i<10;i++){

        }
    }
    public void spinFour(){
        for(int i=0;i<10;i++){

        }
    }
    public void spinFive(){
        for(int i=0;i<10;i++){

        }
    }
    public void spinSix(){
        for(int i=0;i<10;i++){

        }
    }
    public void spinSeven(){
        for(int i=0;i<10;i++){

        }
    }
    public void spinEight(){
        for(int i=0;i<10;i++){

        }
    }
    public void spinNine(){
        for(int i=0;i<10;i++){

        }
    }
    public void spinTen(){
        for(int i=0;i<10;i++){

        }
    }
}
