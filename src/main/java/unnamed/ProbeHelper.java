/*
 * Groups static console printers and instance helpers that print a decoded message, throw a
 * wrapped exception, return the current time, or run a short counting loop. The class has no
 * fields, so no method depends on another or on the order of calls, and each can be called alone.
 */
package unnamed;

import java.util.Date;

public class ProbeHelper {
  public static void printBanner(String[] args) {
    // Prints whatever StringDecoder.decode returns, followed by the platform line separator, on
    // standard output.
    System.out.println(StringDecoder.decode(""));
  }

  public static void printTrailer(String[] args) {
    System.out.println(StringDecoder.decode(""));
  }

  public static void printDivider(String[] args) {
    System.out.println(StringDecoder.decode(""));
  }

  public static void printNote(String[] args) {
    System.out.println(StringDecoder.decode(""));
  }

  public static void printTimestamp(String[] args) {
    System.out.println(StringDecoder.decode(""));
  }

  public static void printLabel(String[] args) {
    System.out.println(StringDecoder.decode(""));
  }

  public static void printWarning(String[] args) {
    System.out.println(StringDecoder.decode(""));
  }

  public static void printError(String[] args) {
    System.out.println(StringDecoder.decode(""));
  }

  public static void printDebug(String[] args) {
    System.out.println(StringDecoder.decode(""));
  }

  public static void printTrace(String[] args) {
    System.out.println(StringDecoder.decode(""));
  }

  public static void printDetail(String[] args) {
    System.out.println(StringDecoder.decode(""));
  }

  public static void printFinal(String[] args) {
    System.out.println(StringDecoder.decode(""));
  }

  public void failLater() {
    try {
      // The checked Exception is caught at once and wrapped, so the method always ends by throwing
      // an unchecked RuntimeException whose cause holds the decoded message, and callers need no
      // throws clause.
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void rethrowAsRuntime() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void checkClockOrder() {
    // System.currentTimeMillis is wall-clock time that can be set back, so the first comparison
    // can see a later read that is smaller than this one.
    final long startClock = System.currentTimeMillis();
    if (System.currentTimeMillis() < startClock) {
      System.out.println(StringDecoder.decode(""));
    } else if (System.currentTimeMillis() == startClock) {
      System.out.println(StringDecoder.decode(""));
    } else {
      // Reached when the third read differs from the start value, including a clock that moved
      // back only after the second read.
      System.out.println(StringDecoder.decode(""));
    }

  }

  public Date snapshotDate() {
    // Each call returns a new Date set to the moment of the call, so two results can be changed
    // independently.
    return new Date();
  }

  public void verifyClock() {
    final long beforeClock = System.currentTimeMillis();
    // Same three-read comparison as checkClockOrder: one stored read, then a fresh read for each
    // condition.
    if (System.currentTimeMillis() < beforeClock) {
      System.out.println(StringDecoder.decode(""));
    } else if (System.currentTimeMillis() == beforeClock) {
      System.out.println(StringDecoder.decode(""));
    } else {
      System.out.println(StringDecoder.decode(""));
    }

  }

  public Date nowDate() {
    return new Date();
  }

  public Date createdDate() {
    return new Date();
  }

  public void burnLoop() {
    // Counts i from 0 to 9 with an empty body and returns nothing.
    for (int i = 0; i < 10; i++) {
    }

  }

  public void checkClockSpan() {
    final long h0 = System.currentTimeMillis();
    if (System.currentTimeMillis() < h0) {
      System.out.println(StringDecoder.decode(""));
    } else if (System.currentTimeMillis() == h0) {
      System.out.println(StringDecoder.decode(""));
    } else {
      System.out.println(StringDecoder.decode(""));
    }

  }

  public void forceFail() {
    try {
      // Throws on every call; the RuntimeException message is the wrapped Exception's toString, so
      // it carries both the class name and the decoded text.
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void abortRun() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void throwUnchecked() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void ensureClockNotBehind() {
    final long s0 = System.currentTimeMillis();
    // Each condition makes its own clock read, so within one call the branch taken depends on two
    // separate later reads.
    if (System.currentTimeMillis() < s0) {
      System.out.println(StringDecoder.decode(""));
    } else if (System.currentTimeMillis() == s0) {
      System.out.println(StringDecoder.decode(""));
    } else {
      System.out.println(StringDecoder.decode(""));
    }

  }

  public void checkClockRange() {
    final long n1 = System.currentTimeMillis();
    if (System.currentTimeMillis() < n1) {
      System.out.println(StringDecoder.decode(""));
    } else if (System.currentTimeMillis() == n1) {
      System.out.println(StringDecoder.decode(""));
    } else {
      System.out.println(StringDecoder.decode(""));
    }

  }

  public Date endDate() {
    return new Date();
  }

  public void checkClockJitter() {
    final long timeClockA = System.currentTimeMillis();
    if (System.currentTimeMillis() < timeClockA) {
      System.out.println(StringDecoder.decode(""));
    } else if (System.currentTimeMillis() == timeClockA) {
      System.out.println(StringDecoder.decode(""));
    } else {
      System.out.println(StringDecoder.decode(""));
    }

  }

  /**
   * Returns the time of the call, like the other Date methods here.
   */
  public Date pastDate() {
    return new Date();
  }

  /**
   * Ends in a RuntimeException on every call, as the other throwing methods in this class do.
   */
  public void crashNow() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * Returns the time of the call, not a fixed instant.
   */
  public Date epochDate() {
    return new Date();
  }

  public Date currentDate() {
    return new Date();
  }

  public void idleSpin() {
    for (int i = 0; i < 10; i++) {
    }

  }

  public void stallCycles() {
    for (int i = 0; i < 10; i++) {
    }

  }

  public void warmUpLoop() {
    // Runs a fixed ten iterations, so its cost does not depend on any input.
    for (int i = 0; i < 10; i++) {
    }

  }

  public void pauseLoop() {
    for (int i = 0; i < 10; i++) {
    }

  }

  public void spinUp() {
    for (int i = 0; i < 10; i++) {
    }

  }

  public void tickLoop() {
    for (int i = 0; i < 10; i++) {
    }

  }

  public void coolDown() {
    for (int i = 0; i < 10; i++) {
    }

  }

  public void waitLoop() {
    // No sleeping or blocking happens; the loop finishes at once.
    for (int i = 0; i < 10; i++) {
    }

  }
}
