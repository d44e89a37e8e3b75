/*
 * Converts between sp and dp by piecewise-linear lookup in two parallel tables of equal, nonzero
 * length. Sp-to-dp searches fromSpValues and reads toDpValues, and dp-to-sp swaps the two roles,
 * so both tables must be sorted ascending for the binary search to work. The input's sign is set
 * aside and reapplied, so negative inputs mirror positive ones. Equality and hashing compare the
 * contents of the tables.
 */
package fontscale;

import java.util.Arrays;

public final class FontScaleConverter implements SpDpConverter {

    public static final Interpolator INTERPOLATOR = new Interpolator();
    private final float[] fromSpValues;
    private final float[] toDpValues;

    /**
     * Keeps the given arrays without copying them, so later changes the caller makes to those
     * arrays change the conversion.
     */
    public FontScaleConverter(float[] fromSpValues, float[] toDpValues) {
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            throw new IllegalArgumentException("Array lengths must match and be nonzero");
        }
        this.fromSpValues = fromSpValues;
        this.toDpValues = toDpValues;
    }

    @Override
    public float convertDpToSp(float dp) {
        return Interpolator.interpolate(INTERPOLATOR, dp, this.toDpValues, this.fromSpValues);
    }

    @Override
    public float convertSpToDp(float sp) {
        return Interpolator.interpolate(INTERPOLATOR, sp, this.fromSpValues, this.toDpValues);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof FontScaleConverter)) {
            return false;
        }
        FontScaleConverter fontScaleConverter = (FontScaleConverter) o;
        // Arrays.equals compares floats by bit pattern, so NaN matches NaN but 0.0f and -0.0f
        // differ; hashCode reads the same arrays, which keeps it consistent with equals.
        return !Arrays.equals(this.fromSpValues, fontScaleConverter.fromSpValues) || !Arrays.equals(this.toDpValues, fontScaleConverter.toDpValues) ? false : true;
    }

    @Override
    public int hashCode() {
        return (Arrays.hashCode(this.fromSpValues) * 31) + Arrays.hashCode(this.toDpValues);
    }

    @Override
    public String toString() {
        String fromSp = Arrays.toString(this.fromSpValues);
        String toDp = Arrays.toString(this.toDpValues);
        return "FontScaleConverter{fromSpValues=" + fromSp + ", toDpValues=" + toDp + "}";
    }

    public static final class Interpolator {

        public static final float interpolate(Interpolator interpolator, float x, float[] xValues, float[] yValues) {
            return interpolator.interpolateSorted(x, xValues, yValues);
        }

        private Interpolator() {
        }

        private final float interpolateSorted(float x, float[] xValues, float[] yValues) {
            float sign = (float) Math.signum(x);
            float x2 = Math.abs(x);
            // On a miss, binarySearch returns minus the insertion point minus one: searching for
            // 11 in {8, 10, 12} gives -3.
            int index = Arrays.binarySearch(xValues, x2);
            if (index >= 0) {
                return sign * yValues[index];
            }
            // This is the index of the largest entry below x2: -(-3) - 2 = 1, so the segment runs
            // from 10 to 12. A value of -1 means x2 is below the first entry.
            int floor = (-index) - 2;
            if (floor != xValues.length - 1) {
                // below the first point the segment starts at the origin
                float x1 = 0.0f;
                float x0 = xValues[0];
                float y0 = 0.0f;
                if (floor != -1) {
                    x1 = xValues[floor];
                    x0 = xValues[floor + 1];
                    y0 = yValues[floor];
                }
                // For 11 in {8, 10, 12}, the call passes y bounds yValues[1] and yValues[2], x
                // bounds 10 and 12, and 11. For 5, floor is -1, so the bounds become 0 and
                // yValues[0], and 0 and 8.
                return sign * RangeMapper.INSTANCE.map(y0, yValues[floor + 1], x1, x0, x2);
            }
            // beyond the last point the last ratio is extended
            float lastX = xValues[xValues.length - 1];
            float lastY = yValues[yValues.length - 1];
            // With a last point of (12, 24), an input of 20 returns 20 * (24 / 12) = 40. The
            // signed x is used rather than x2, so the sign carries through without the sign
            // factor. When the last x is 0, the method returns 0 instead of dividing.
            if (lastX != 0.0f) {
                return x * (lastY / lastX);
            }
            return (float) 0.0d;
        }
    }

}
