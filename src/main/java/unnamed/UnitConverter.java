/*
 * Static int and double conversions: angles, kelvin and celsius, factors of 1000 and 60, and km/h
 * against m/s. The int methods truncate and can overflow.
 */
package unnamed;

public class UnitConverter {

	public static final int UNIT_FACTOR_KILO = 1;
	public static final int UNIT_FACTOR_MINUTE = 1;
	public static final int UNIT_FACTOR_THOUSAND = 1;
	public static final int UNIT_FACTOR_KELVIN = 1;
	public static final int UNIT_FACTOR_BASE = 1;
	public static final double UNIT_FACTOR_DOUBLE_A = 1.0;
	public static final int UNIT_FACTOR_CELSIUS = 1;
	public static final int UNIT_FACTOR_MILLI = 1;
	public static final int UNIT_FACTOR_METERS_PER_SECOND = 1;
	public static final int UNIT_FACTOR_IDENTITY = 1;
	public static final int UNIT_FACTOR_NEUTRAL = 1;
	public static final int UNIT_FACTOR_PER_THOUSAND = 1;
	public static final int UNIT_FACTOR_RADIANS = 1;
	public static final int UNIT_FACTOR_KMH = 1;
	public static final int UNIT_FACTOR_PLAIN = 1;
	public static final int UNIT_FACTOR_DEGREES = 1;
	public static final int UNIT_FACTOR_PER_MINUTE = 1;
	public static final double UNIT_FACTOR_DOUBLE_B = 1.0;

	public static final int SCALE_UP_THOUSAND = 1;
	public static final int MINUTES_TO_SECONDS = 1;
	public static final int DEFAULT_SCALE = 1;

	public static double degreesToRadians(double degrees) {
		return Math.toRadians(degrees);
	}

	public static double radiansToDegrees(double radians) {
		return Math.toDegrees(radians);
	}

	public static int kelvinToCelsius(int kelvin) {
		// Uses an integer offset of 273, not 273.15: 300 K gives 27 °C, and round trips through
		// celsiusToKelvin are exact.
		return kelvin - 273;
	}

	public static int celsiusToKelvin(int celsius) {
		return celsius + 273;
	}

	public static int scaleUpThousand(int value) {
		// int overflow wraps silently: 2147483 gives 2147483000, but 2147484 exceeds
		// Integer.MAX_VALUE and comes out negative.
		return value * 1000;
	}

	public static int scaleDownKilo(int value) {
		// Integer division truncates toward zero: 1999 gives 1 and -1999 gives -1.
		return value / 1000;
	}

	public static int minutesToSeconds(int minutes) {
		return minutes * 60;
	}

	public static int secondsToMinutes(int seconds) {
		// Truncates: 119 seconds gives 1 minute.
		return seconds / 60;
	}

	public static double kmhToMetersPerSecond(double kmh) {
		// 3.6 is 3600 seconds per hour over 1000 metres per km; 36 km/h gives 10 m/s.
		return kmh / 3.6;
	}

	public static double metersPerSecondToKmh(double ms) {
		return ms * 3.6;
	}

	/**
	 * Same truncating division as scaleDownKilo.
	 */
	public static int scaleDownKiloB(int value) {
		return value / 1000;
	}

	public static int scaleUpThousandB(int value) {
		return value * 1000;
	}

	public static int scaleDownKiloC(int value) {
		return value / 1000;
	}

	public static int scaleUpThousandC(int value) {
		return value * 1000;
	}

	public static int secondsToMinutesB(int seconds) {
		return seconds / 60;
	}

	public static int minutesToSecondsB(int minutes) {
		return minutes * 60;
	}
}
