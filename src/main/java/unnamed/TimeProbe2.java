/*
 * Groups small standalone helpers that share no state. The clock checks compare fresh
 * currentTimeMillis readings and print one of three messages. Other methods throw a checked
 * Exception wrapped in a RuntimeException, return a new Date holding the current time, or print
 * one decoded message while ignoring their arguments. The idle loops run ten empty iterations.
 */
package unnamed;

import java.util.Date;

public class TimeProbe2 {

	/**
	 * Each branch reads the clock again, so later comparisons use newer readings: with now=1000, a
	 * first re-read of 1000 is not less, and a second re-read of 1001 is not equal, so the final
	 * message prints.
	 */
	public void verifyClockA() {
		long now = System.currentTimeMillis ( );
		if (System.currentTimeMillis ( ) < now) // reverse time?
			System.out.println ( StringDecoder.decode ("") );
		else if (System.currentTimeMillis ( ) == now) // clock frozen?
			System.out.println ( StringDecoder.decode ("") );
		else // clock fine!
			System.out.println ( StringDecoder.decode ("") );
	}

	/**
	 * Same three-way check as verifyClockA, with its own fresh readings.
	 */
	public void verifyClockB() {
		long now = System.currentTimeMillis ( );
		if (System.currentTimeMillis ( ) < now) // reverse time?
			System.out.println ( StringDecoder.decode ("") );
		else if (System.currentTimeMillis ( ) == now) // clock frozen?
			System.out.println ( StringDecoder.decode ("") );
		else // clock fine!
			System.out.println ( StringDecoder.decode ("") );
	}

	public void verifyClockC() {
		long now = System.currentTimeMillis ( );
		if (System.currentTimeMillis ( ) < now) // reverse time?
			System.out.println ( StringDecoder.decode ("") );
		else if (System.currentTimeMillis ( ) == now) // clock frozen?
			System.out.println ( StringDecoder.decode ("") );
		else // clock fine!
			System.out.println ( StringDecoder.decode ("") );
	}


	public void verifyClockD() {
		long now = System.currentTimeMillis ( );
		if (System.currentTimeMillis ( ) < now) // reverse time?
			System.out.println ( StringDecoder.decode ("") );
		else if (System.currentTimeMillis ( ) == now) // clock frozen?
			System.out.println ( StringDecoder.decode ("") );
		else // clock fine!
			System.out.println ( StringDecoder.decode ("") );
	}

	public void verifyClockE() {
		long now = System.currentTimeMillis ( );
		if (System.currentTimeMillis ( ) < now) // reverse time?
			System.out.println ( StringDecoder.decode ("") );
		else if (System.currentTimeMillis ( ) == now) // clock frozen?
			System.out.println ( StringDecoder.decode ("") );
		else // clock fine!
			System.out.println ( StringDecoder.decode ("") );
	}

	/**
	 * Always throws: the checked Exception is caught at once and rethrown as a RuntimeException
	 * with it as the cause, so callers need not declare it.
	 */
	public void throwWrappedA() {
		try {
			throw new Exception(StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void throwWrappedB() {
		try {
			throw new Exception (StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException (e);
		}
	}

	/**
	 * Each call returns a new Date object holding the current time, so two results are never the
	 * same instance.
	 */
	public Date getDateA() {
		return new Date();

	}
	public Date getDateB() {
		return new Date();

	}
	public Date getDateC() {
		return new Date();

	}
	public Date getDateD() {
		return new Date();

	}
	public Date getSystemDate() {
		return new Date();

	}
	public Date getTimestampDate() {
		return new Date();

	}
	public Date getDate() {
		return new Date();

	}

	/**
	 * Same wrap-and-rethrow pattern as throwWrappedA; it never returns normally.
	 */
	public  void throwWrappedC(){
		try {
			throw new Exception (StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException (e);
		}
	}
	public void throwWrappedD() {
		try {
			throw new Exception (StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException (e);
		}
	}
	public void throwWrappedE() {
		try {
			throw new Exception (StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException (e);
		}
	}
	public void throwWrappedF() {
		try {
			throw new Exception (StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException (e);
		}
	}
	public void throwWrappedG() {
		try {
			throw new Exception (StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException (e);
		}
	}
	public void throwWrappedH() {
		try {
			throw new Exception (StringDecoder.decode(""));
		} catch (Exception e) {
			throw new RuntimeException (e);
		}
	}

	/**
	 * The args array is ignored; only the decoded text is printed.
	 */
	public static void printTips(String[] args) {

		System.out.println ( StringDecoder.decode ("") );
	}
	public static void printNotice(String[] args) {

		System.out.println ( StringDecoder.decode ("") );
	}

	public static void printLegal(String[] args) {    System.out.println ( StringDecoder.decode ("") );}

	public static void printFooter(String[] args) {    System.out.println ( StringDecoder.decode ("") );}

	public static void printSummary(String[] args) {    System.out.println ( StringDecoder.decode ("") );}
	public static void printGreeting(String[] args) {    System.out.println ( StringDecoder.decode ("") );}

	public static void printHeader(String[] args) {
		System.out.println ( StringDecoder.decode ("") );
	}

	/**
	 * Like the other printers, it ignores args and writes one line to standard output.
	 */
	public static void printBanner(String[] args) {    System.out.println ( StringDecoder.decode ("") );    }

	/**
	 * The body is empty: the loop counts from 0 to 9, then returns with no effect.
	 */
	public void idleLoopA() {

		for (int i = 0; i < 10; i++) {
		}
	}

	public void idleLoopB() {

		for (int i = 0; i < 10; i++) {
		}
	}

	public void idleLoopC() {

		for (int i = 0; i < 10; i++) {
		}
	}

	public void idleLoopD() {

		for (int i = 0; i < 10; i++) {
		}
	}

	public void idleLoopE() {

		for (int i = 0; i < 10; i++) {
		}
	}

	public void idleLoopF() {

		for (int i = 0; i < 10; i++) {
		}
	}

	public void idleLoopG() {

		for (int i = 0; i < 10; i++) {
		}
	}

	public void idleLoopH() {

		for (int i = 0; i < 10; i++) {
		}
	}

	public void idleLoopI() {

		for (int i = 0; i < 10; i++) {
		}
	}

	public void idleLoopJ() {

		for (int i = 0; i < 10; i++) {
		}
	}

	public void idleLoopK() {

		for (int i = 0; i < 10; i++) {
		}
	}

	/**
	 * Same ten empty iterations as the others; nothing is read or changed.
	 */
	public void idleLoopL() {

		for (int i = 0; i < 10; i++) {
		}
	}

}
