/*
 * Holds static console printers and instance helpers of four kinds: print a decoded message, throw
 * a wrapped exception, return the current time, or run a ten-step empty loop. The class has no
 * fields, so the methods share no state and any of them can be called in any order.
 */
package unnamed;

import java.util.Date;

public class TimeProbe {

  public static void printHeader(String[] args) {
    // Writes the decoded text plus a line separator to standard output.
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

  public void failFast() {
    try {
      // The checked Exception is wrapped at once, so callers see an unchecked RuntimeException
      // whose cause holds the decoded message and need no throws clause.
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public Date futureDate() {
    // Returns the time of the call, not a time ahead of it.
    return new Date();
  }

  public Date timestampNow() {
    return new Date();
  }

  public void raiseWrapped() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public Date readClock() {
    return new Date();
  }

  public void verifyClockForward() {
    final long n0 = System.currentTimeMillis();
    // Wall-clock time can be set back, so a later read below the stored one is possible and takes
    // this first branch.
    if (System.currentTimeMillis() < n0) {
      System.out.println(StringDecoder.decode(""));
    } else if (System.currentTimeMillis() == n0) {
      // This condition reads the clock again, so equality is tested against a third read, not the
      // one compared just above.
      System.out.println(StringDecoder.decode(""));
    } else {
      System.out.println(StringDecoder.decode(""));
    }

  }

  public Date snapshotDate() {
    // Each call creates a new Date for the moment of the call.
    return new Date();
  }

  public void checkClockStable() {
    final long first = System.currentTimeMillis();
    if (System.currentTimeMillis() < first) {
      System.out.println(StringDecoder.decode(""));
    } else if (System.currentTimeMillis() == first) {
      // Prints only if a third read still equals the first; any movement between reads sends
      // control to the last branch.
      System.out.println(StringDecoder.decode(""));
    } else {
      System.out.println(StringDecoder.decode(""));
    }

  }

  public void throwChained() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception ex) {
      // Throws on every call; the RuntimeException message is the wrapped Exception's toString.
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

  public void crashOnStart() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public Date startDate() {
    return new Date();
  }

  /**
   * A Date holds an instant with no time zone, so this returns the same kind of value as
   * localDate.
   */
  public Date utcNow() {
    return new Date();
  }

  public Date localDate() {
    return new Date();
  }

  public void throwLater() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void rethrowQuietly() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void forceFail() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public Date clockTime() {
    return new Date();
  }

  public void crashLater() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void raiseIo() {
    // Throws a RuntimeException wrapping a plain Exception, not an IOException.
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void propagateError() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void signalFault() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void compareClocks() {
    final long left = System.currentTimeMillis();
    // Same pattern as the other clock checks: one stored read, then a new read in each condition.
    if (System.currentTimeMillis() < left) {
      System.out.println(StringDecoder.decode(""));
    } else if (System.currentTimeMillis() == left) {
      System.out.println(StringDecoder.decode(""));
    } else {
      System.out.println(StringDecoder.decode(""));
    }

  }

  public void breakRun() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public Date currentInstant() {
    // Returns the time of the call in a new Date.
    return new Date();
  }

  public void panic() {
    try {
      throw new Exception(StringDecoder.decode(""));
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void probeClockSkew() {
    final long earlier = System.currentTimeMillis();
    // The branch taken reflects reads made a little after the stored value, so a small clock step
    // between them changes the output.
    if (System.currentTimeMillis() < earlier) {
      System.out.println(StringDecoder.decode(""));
    } else if (System.currentTimeMillis() == earlier) {
      System.out.println(StringDecoder.decode(""));
    } else {
      System.out.println(StringDecoder.decode(""));
    }

  }

  public Date morningDate() {
    // Returns the time of the call, whatever the hour.
    return new Date();
  }

  public void checkClockDrift() {
    final long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println(StringDecoder.decode(""));
    } else if (System.currentTimeMillis() == start) {
      System.out.println(StringDecoder.decode(""));
    } else {
      System.out.println(StringDecoder.decode(""));
    }

  }

  public void lazyDate() {
    // Returns nothing; runs the same three-read clock comparison as the check methods.
    final long t0 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t0) {
      System.out.println(StringDecoder.decode(""));
    } else if (System.currentTimeMillis() == t0) {
      System.out.println(StringDecoder.decode(""));
    } else {
      System.out.println(StringDecoder.decode(""));
    }

  }

  public void spinLoop() {
    // Counts i from 0 to 9 with an empty body; the method returns nothing.
    for (int i = 0; i < 10; i++) {
    }

  }

  public void idleLoop() {
    for (int i = 0; i < 10; i++) {
    }

  }

  public void countLoop() {
    for (int i = 0; i < 10; i++) {
    }

  }

  public void warmUp() {
    // Runs a fixed ten iterations regardless of any input.
    for (int i = 0; i < 10; i++) {
    }

  }

  public void cooldown() {
    for (int i = 0; i < 10; i++) {
    }

  }

  public void settle() {
    // Finishes at once without waiting on anything.
    for (int i = 0; i < 10; i++) {
    }

  }
}
