/*
 * Provides 3D vector arithmetic on a mutable Vec3 whose public x, y and z fields every method
 * reads or writes directly. perpendicular chains maxAxisIndex, setComponent, cross and normalize
 * to derive a unit vector at right angles to its input.
 */
package unnamed;

// Mutable 3D vector; the static helpers write their result into a caller-supplied vector
public final class Vec3 {
	public double x;
	public double y;
	public double z;
	
	/**
	 * The sums are computed before set writes, so result may be a or b.
	 */
	public static void add(final Vec3 a, final Vec3 b, final Vec3 result) {
		result.set(a.x + b.x, a.y + b.y, a.z + b.z);
	}
	
	public static void subtract(final Vec3 a, final Vec3 b, final Vec3 result) {
		result.set(a.x - b.x, a.y - b.y, a.z - b.z);
	}
	
	public final double length() {
		return Math.sqrt(x*x + y*y + z*z);
	}
	
	public static double dot(final Vec3 a, final Vec3 b) {
		return a.x * b.x + a.y * b.y + a.z * b.z;
	}

	// All products are read before writing, so result may be a or b
	public static void cross(final Vec3 a, final Vec3 b, final Vec3 result) {
		double pos_x, pos_y, pos_z;
		double neg_x, neg_y, neg_z;
		
		pos_x = a.y * b.z;
		pos_y = a.z * b.x;
		pos_z = a.x * b.y;
		
		neg_x = a.z * b.y;
		neg_y = a.x * b.z;
		neg_z = a.y * b.x;
		
		result.set(pos_x - neg_x, pos_y - neg_y, pos_z - neg_z);
	}
	
	public final void zero() {
		x = y = z = 0;
	}
	
	public static void perpendicular(final Vec3 ofVec, final Vec3 result) {
		int axis = maxAxisIndex(ofVec) - 1; // previous axis, wrapping -1 around to 2
		
		if (axis < 0) {
			axis = 2;
		}
		
		// ofVec and result must be different objects, since zeroing here would wipe ofVec before
		// cross reads it. Example: ofVec (0,0,5) gives axis 1, result (0,1,0), cross (-5,0,0),
		// normalized (-1,0,0); a zero ofVec yields a zero result.
		result.zero();
		result.setComponent(axis, 1.0);
		
		cross(ofVec, result, result);
		result.normalize();
	}
	
	// Index of the component with the largest absolute value
	private static int maxAxisIndex(Vec3 v) {
		final double abs_x = Math.abs(v.x);
		final double abs_y = Math.abs(v.y);
		final double abs_z = Math.abs(v.z);
		
		// Ties go to the later axis: (1,1,0) gives 1 and (1,0,1) gives 2.
		if (abs_x > abs_y) {
			return abs_x > abs_z ? 0 : 2;
		} else {
			return abs_y > abs_z ? 1 : 2;
		}
	}
	
	public final void set(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	/**
	 * Any index other than 0 or 1, negatives included, writes z.
	 */
	public final void setComponent(int component, double value) {
		if (component == 0) {
			x = value;
		} else if (component == 1) {
			y = value;
		} else {
			z = value;
		}
	}
	
	public final void scale(double amt) {
		x *= amt;
		y *= amt;
		z *= amt;
	}
	
	public final void normalize() {
		final double len = length();
		
		// A zero-length vector is left unchanged rather than scaled by 1.0/0.
		if (len != 0) {
			scale(1.0 / len);
		}
	}
	
	@Override
	public final String toString() {
		return StringDecoder.decode("PE4=") + Double.toString(x) + StringDecoder.decode("a04=") + Double.toString(y) + StringDecoder.decode("a04=") + Double.toString(z) + StringDecoder.decode("ZxM=");
	}
	
	public final void copy(Vec3 other) {
		x = other.x;
		y = other.y;
		z = other.z;
	}
}
