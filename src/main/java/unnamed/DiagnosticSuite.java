/*
 * Holds a parallel set of static printers and instance methods with no fields, so nothing is
 * shared between calls and no call order is required. The eleven static print methods each print
 * the result of StringDecoder.decode for their literal and ignore args. Instance methods either
 * return a new Date, throw a RuntimeException around a checked Exception, print one of three
 * decoded messages depending on how the clock moved, or run an empty loop of ten steps.
 */
package unnamed;

import java.util.Date;

public class DiagnosticSuite {

	/**
	 * Output does not depend on args; a null or empty array prints the same line.
	 */
	public static void printOne(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}

	public static void printTwo(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}

	public static void printThree(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}

	public static void printFour(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}

	public static void printFive(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}

	public static void printSix(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}

	public static void printSeven(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}

	public static void printEight(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}

	public static void printNine(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}

	public static void printTen(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}

	public static void printEleven(String[] args) {
		System.out.println(StringDecoder.decode(""));
	}

	/**
	 * Returns a new Date set to the moment of the call; newDateTwo through newDateTen behave the
	 * same.
	 */
	public Date newDateOne() {
		return new Date();
	}

	public Date newDateTwo() {
		return new Date();
	}

	public Date newDateThree() {
		return new Date();
	}

	public Date newDateFour() {
		return new Date();
	}

	public Date newDateFive() {
		return new Date();
	}

	public void throwOne() {
		// Control never leaves the try block normally: the Exception built here is caught at once
		// by the handler below.
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			// The caught Exception becomes the cause of the RuntimeException, so callers reach the
			// decoded message through getCause().getMessage().
			throw new RuntimeException(e);
		}
	}

	public void throwTwo() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void throwThree() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void checkClockOne() {
		// start anchors the comparison; the two later currentTimeMillis calls are separate
		// readings, so a tick between them can make the equality test fail and fall through to the
		// last branch.
		long start = System.currentTimeMillis();
		// True only when the clock reading dropped below start, which can happen if system time is
		// set back between the two calls.
		if (System.currentTimeMillis() < start) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == start) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}

	public void checkClockTwo() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == start) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}

	public void throwFour() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void throwFive() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void checkClockThree() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == start) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}

	public Date newDateSix() {
		return new Date();
	}

	public Date newDateSeven() {
		return new Date();
	}

	public Date newDateEight() {
		return new Date();
	}

	public void checkClockFour() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == start) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}

	public void checkClockFive() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == start) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}

	public Date newDateNine() {
		return new Date();
	}

	public Date newDateTen() {
		return new Date();
	}

	/**
	 * Ten iterations with nothing in the body; the method leaves no effect beyond the time spent.
	 */
	public void idleLoopOne() {
		for (int i=0; i<10; ++i) {
		}
	}

	public void idleLoopTwo() {
		for (int i=0; i<10; ++i) {
		}
	}

	public void idleLoopThree() {
		for (int i=0; i<10; ++i) {
		}
	}

	public void idleLoopFour() {
		for (int i=0; i<10; ++i) {
		}
	}

	public void idleLoopFive() {
		for (int i=0; i<10; ++i) {
		}
	}

	public void idleLoopSix() {
		for (int i=0; i<10; ++i) {
		}
	}

	public void idleLoopSeven() {
		for (int i=0; i<10; ++i) {
		}
	}

	public void idleLoopEight() {
		for (int i=0; i<10; ++i) {
		}
	}

	public void checkClockSix() {
		// Same three-way check as checkClockOne: clock behind start, equal to start, or past it
		// each select a different decoded message.
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println(StringDecoder.decode(""));
		} else if (System.currentTimeMillis() == start) {
			System.out.println(StringDecoder.decode(""));
		} else {
			System.out.println(StringDecoder.decode(""));
		}
	}

}
