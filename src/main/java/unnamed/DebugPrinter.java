/*
 * Holds small standalone helpers with no shared state: static print methods that write the result
 * of Interaction.decode to standard output, instance methods that always throw a RuntimeException
 * wrapping a checked Exception, methods returning a fresh Date, one method that compares
 * successive clock readings, and methods that run an empty ten-step loop. No method here calls
 * another, so they can be called in any order.
 */
package unnamed;

import java.util.Date;

public class DebugPrinter {

  /**
   * Writes the text from Interaction.decode, followed by a line separator, to System.out; each
   * other printN method does the same.
   */
  public static void printFirst(String[] args) {
    System.out.println(Interaction.decode(""));
  }

  public static void printSecond(String[] args) {
    System.out.println(Interaction.decode(""));
  }

  public static void printThird(String[] args) {
    System.out.println(Interaction.decode(""));
  }

  public static void printFourth(String[] args) {
    System.out.println(Interaction.decode(""));
  }

  public static void printFifth(String[] args) {
    System.out.println(Interaction.decode(""));
  }

  public static void printSixth(String[] args) {
    System.out.println(Interaction.decode(""));
  }

  public static void printSeventh(String[] args) {
    System.out.println(Interaction.decode(""));
  }

  public static void printEighth(String[] args) {
    System.out.println(Interaction.decode(""));
  }

  public static void printNinth(String[] args) {
    System.out.println(Interaction.decode(""));
  }

  public static void printTenth(String[] args) {
    System.out.println(Interaction.decode(""));
  }

  public static void printEleventh(String[] args) {
    System.out.println(Interaction.decode(""));
  }

  /**
   * The checked Exception is thrown and caught within this method, so it leaves as an unchecked
   * RuntimeException with that Exception as its cause; the method never returns normally, and
   * every other failWithCause method follows the same pattern.
   */
  public void failWithCauseA() {
    try {
      throw new Exception(Interaction.decode(""));
    } catch (Exception inner) {
      throw new RuntimeException(inner);
    }
  }

  /**
   * Returns a new Date holding the current time at the moment of the call, so two calls can give
   * different values; each currentDate method behaves the same way.
   */
  public Date currentDateB() {
    return new Date();
  }

  public void failWithCauseG() {
    try {
      throw new Exception(Interaction.decode(""));
    } catch (Exception inner) {
      throw new RuntimeException(inner);
    }
  }

  public void failWithCauseH() {
    try {
      throw new Exception(Interaction.decode(""));
    } catch (Exception inner) {
      throw new RuntimeException(inner);
    }
  }

  public Date currentDateJ() {
    return new Date();
  }

  public Date currentDateJs() {
    return new Date();
  }

  public void failWithCauseK() {
    try {
      throw new Exception(Interaction.decode(""));
    } catch (Exception inner) {
      throw new RuntimeException(inner);
    }
  }

  public void failWithCauseKt() {
    try {
      throw new Exception(Interaction.decode(""));
    } catch (Exception inner) {
      throw new RuntimeException(inner);
    }
  }

  public void failWithCauseL() {
    try {
      throw new Exception(Interaction.decode(""));
    } catch (Exception inner) {
      throw new RuntimeException(inner);
    }
  }

  public void failWithCauseLw() {
    try {
      throw new Exception(Interaction.decode(""));
    } catch (Exception inner) {
      throw new RuntimeException(inner);
    }
  }

  public Date currentDateL() {
    return new Date();
  }

  public Date currentDateM() {
    return new Date();
  }

  public void failWithCauseM() {
    try {
      throw new Exception(Interaction.decode(""));
    } catch (Exception inner) {
      throw new RuntimeException(inner);
    }
  }

  public Date currentDateMl() {
    return new Date();
  }

  /**
   * Each condition takes a fresh System.currentTimeMillis reading rather than reusing one stored
   * value. With start at 1000, a second reading of 1000 fails the first test; if the third reading
   * is 1001, the else branch prints even though the clock had not moved at the second reading. The
   * first branch runs only if the clock reads below start, which can happen when the system clock
   * is set back.
   */
  public void printTimeOrder() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println(Interaction.decode(""));
    } else if (System.currentTimeMillis() == start) {
      System.out.println(Interaction.decode(""));
    } else {
      System.out.println(Interaction.decode(""));
    }
  }

  public void failWithCauseQ() {
    try {
      throw new Exception(Interaction.decode(""));
    } catch (Exception inner) {
      throw new RuntimeException(inner);
    }
  }

  public void failWithCauseR() {
    try {
      throw new Exception(Interaction.decode(""));
    } catch (Exception inner) {
      throw new RuntimeException(inner);
    }
  }

  public Date currentDateS() {
    return new Date();
  }

  public void failWithCauseX() {
    try {
      throw new Exception(Interaction.decode(""));
    } catch (Exception inner) {
      throw new RuntimeException(inner);
    }
  }

  public Date currentDateY() {
    return new Date();
  }

  /**
   * Runs i from 0 to 9 with an empty body and changes no state; every other loopCount method is
   * identical.
   */
  public void loopCountC() {
    for (int i = 0; i < 10; i++) { }
  }

  public void loopCountF() {
    for (int i = 0; i < 10; i++) { }
  }

  public void loopCountH() {
    for (int i = 0; i < 10; i++) { }
  }

  public void loopCountHu() {
    for (int i = 0; i < 10; i++) { }
  }

  public void loopCountI() {
    for (int i = 0; i < 10; i++) { }
  }

  public void loopCountJ() {
    for (int i = 0; i < 10; i++) { }
  }

  public void loopCountKa() {
    for (int i = 0; i < 10; i++) { }
  }

  public void loopCountLa() {
    for (int i = 0; i < 10; i++) { }
  }

  public void loopCountO() {
    for (int i = 0; i < 10; i++) { }
  }
}
