package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Preconditions;

import java.math.RoundingMode;

@GwtIncompatible
public abstract class ToDoubleRounder<X extends Number & Comparable<X>> {
    public ToDoubleRounder() {
    }

    public abstract double toDouble(X x);

    public abstract X convert(double d, RoundingMode roundingMode);

    public abstract int sign(X x);

    public abstract X subtract(X x, X x2);

    public final double roundToDouble(X x, RoundingMode mode) {
        Preconditions.checkNotNull(x, StringDecoder.decode(""));
        Preconditions.checkNotNull(mode, StringDecoder.decode(""));
        double roundArbitrarily = toDouble(x);
        // Infinity here means x is beyond the double range. Each mode chooses between infinity and
        // ±Double.MAX_VALUE; for example, FLOOR on a huge positive value returns MAX_VALUE.
        if (Double.isInfinite(roundArbitrarily)) {
            switch (mode) {
                case UNNECESSARY:
                    throw new ArithmeticException(x + StringDecoder.decode(""));
                case FLOOR:
                    return roundArbitrarily == Double.POSITIVE_INFINITY ? Double.MAX_VALUE : Double.NEGATIVE_INFINITY;
                case CEILING:
                    return roundArbitrarily == Double.POSITIVE_INFINITY ? Double.POSITIVE_INFINITY : -Double.MAX_VALUE;
                case DOWN:
                case HALF_EVEN:
                case HALF_DOWN:
                case HALF_UP:
                    return sign(x) * Double.MAX_VALUE;
                case UP:
                    return roundArbitrarily;
                default:
            }
        }
        // Converting back must be exact, since every double is taken to be representable in X, so
        // the comparison that follows is exact too.
        X roundArbitrarilyAsX = convert(roundArbitrarily, RoundingMode.UNNECESSARY);
        int cmpXToRoundArbitrarily = x.compareTo(roundArbitrarilyAsX);
        switch(mode) {
            case UNNECESSARY:
                StateChecks.checkRoundingUnnecessary(cmpXToRoundArbitrarily == 0);
                return roundArbitrarily;
            case FLOOR:
                // x below the double means the double is too high, so FLOOR steps one ulp down.
                return cmpXToRoundArbitrarily >= 0 ? roundArbitrarily : Math.nextDown(roundArbitrarily);
            case CEILING:
                return cmpXToRoundArbitrarily <= 0 ? roundArbitrarily : Math.nextUp(roundArbitrarily);
            case DOWN:
                // DOWN rounds toward zero, so it behaves like FLOOR for non-negative x and like
                // CEILING for negative x.
                if (sign(x) >= 0) {
                    return cmpXToRoundArbitrarily >= 0 ? roundArbitrarily : Math.nextDown(roundArbitrarily);
                } else {
                    return cmpXToRoundArbitrarily <= 0 ? roundArbitrarily : Math.nextUp(roundArbitrarily);
                }
            case UP:
                if (sign(x) >= 0) {
                    return cmpXToRoundArbitrarily <= 0 ? roundArbitrarily : Math.nextUp(roundArbitrarily);
                } else {
                    return cmpXToRoundArbitrarily >= 0 ? roundArbitrarily : Math.nextDown(roundArbitrarily);
                }
            case HALF_EVEN:
            case HALF_DOWN:
            case HALF_UP:
                // Find the neighbouring doubles below and above x and their exact values.
                double nextUp;
                X roundCeiling;
                // Afterwards roundArbitrarily ≤ x ≤ nextUp holds as doubles, with
                // roundArbitrarilyAsX and roundCeiling as their exact values. If the neighbour
                // would be infinite, the finite double is already the nearest.
                if (cmpXToRoundArbitrarily >= 0) {
                    nextUp = Math.nextUp(roundArbitrarily);
                    if (nextUp == Double.POSITIVE_INFINITY) {
                        return roundArbitrarily;
                    }
                    roundCeiling = convert(nextUp, RoundingMode.CEILING);
                } else {
                    double nextDown = Math.nextDown(roundArbitrarily);
                    if (nextDown == Double.NEGATIVE_INFINITY) {
                        return roundArbitrarily;
                    }
                    X roundFloor = convert(nextDown, RoundingMode.FLOOR);
                    roundCeiling = roundArbitrarilyAsX;
                    roundArbitrarilyAsX = roundFloor;
                    nextUp = roundArbitrarily;
                    roundArbitrarily = nextDown;
                }
                X deltaToFloor = subtract(x, roundArbitrarilyAsX);
                X deltaToCeiling = subtract(roundCeiling, x);
                // The half modes then compare distances: a smaller gap below returns the lower
                // double, and a smaller gap above returns the upper one.
                int diff = deltaToFloor.compareTo(deltaToCeiling);
                if (diff < 0) {
                    return roundArbitrarily;
                }
                if (diff > 0) {
                    return nextUp;
                }
                switch(mode) {
                    case HALF_EVEN:
                        // On a tie, HALF_EVEN picks whichever double's raw bit pattern ends in 0.
                        return (Double.doubleToRawLongBits(roundArbitrarily) & 1L) != 0L ? nextUp : roundArbitrarily;
                    case HALF_DOWN:
                        // HALF_DOWN breaks ties toward zero and HALF_UP away from it; the sign of
                        // x decides which neighbour that is.
                        return sign(x) < 0 ? nextUp : roundArbitrarily;
                    case HALF_UP:
                        return sign(x) >= 0 ? nextUp : roundArbitrarily;
                }
                throw new AssertionError(StringDecoder.decode(""));
            default:
                throw new AssertionError(StringDecoder.decode(""));
        }
    }
}
