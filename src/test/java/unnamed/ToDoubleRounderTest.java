package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.math.BigInteger;
import java.math.RoundingMode;

import com.google.common.math.DoubleMath;
import org.junit.Test;

public class ToDoubleRounderTest {
    private static final ToDoubleRounder<BigInteger> ROUNDER = new ToDoubleRounder<BigInteger>() {
        @Override
        public double toDouble(BigInteger x) {
            // doubleValue rounds to nearest with ties to even, so 2^53 + 1 alone gives 2^53.
            return x.doubleValue();
        }

        @Override
        public BigInteger convert(double d, RoundingMode mode) {
            // Guava turns a candidate double back into a BigInteger in the given mode, throwing
            // ArithmeticException for NaN or infinity.
            return DoubleMath.roundToBigInteger(d, mode);
        }

        @Override
        public int sign(BigInteger x) {
            return x.signum();
        }

        @Override
        public BigInteger subtract(BigInteger a, BigInteger b) {
            return a.subtract(b);
        }
    };

    @Test
    public void roundsToTheNeighbouringDoubles() {
        BigInteger twoTo53 = BigInteger.ONE.shiftLeft(53);
        BigInteger odd = twoTo53.add(BigInteger.ONE);
        double below = 0x1p53;
        double above = 0x1p53 + 2;

        assertEquals(below, ROUNDER.roundToDouble(odd, RoundingMode.FLOOR), 0);
        assertEquals(above, ROUNDER.roundToDouble(odd, RoundingMode.CEILING), 0);
        // For negatives, UP moves away from zero to -(2^53 + 2), and DOWN moves toward zero to
        // -2^53.
        assertEquals(-above, ROUNDER.roundToDouble(odd.negate(), RoundingMode.UP), 0);
        assertEquals(-below, ROUNDER.roundToDouble(odd.negate(), RoundingMode.DOWN), 0);
        // 2^53 + 1 is a tie: HALF_UP goes away from zero to 2^53 + 2, while HALF_EVEN picks 2^53,
        // whose last mantissa bit is even.
        assertEquals(above, ROUNDER.roundToDouble(odd, RoundingMode.HALF_UP), 0);
        assertEquals(below, ROUNDER.roundToDouble(odd, RoundingMode.HALF_EVEN), 0);
        // UNNECESSARY passes for 2^53, which is exact, and throws for 2^53 + 1, which needs
        // rounding.
        assertEquals(below, ROUNDER.roundToDouble(twoTo53, RoundingMode.UNNECESSARY), 0);
        assertThrows(ArithmeticException.class, () -> ROUNDER.roundToDouble(odd, RoundingMode.UNNECESSARY));
    }
}
