/*
 * Holds a 2D velocity as two floats packed in one long, with x in the high 32 bits and y in the
 * low 32. The static helpers work on the raw long: they unpack with Float.intBitsToFloat, do float
 * math per component and repack with floatToRawIntBits. The instance only wraps a packed value for
 * equality, hashing and printing in px/sec.
 */
package app.motion;

public final class PixelVelocity {

    /** Packed as [x: Float32][y: Float32]. */
    public final long bits;

    public PixelVelocity(long bits) {
        this.bits = bits;
    }

    // Keeps a component of the packed value while its mask bit is set, otherwise takes the given one.
    public static long pack(long motion, float overrideX, float overrideY, int mask) {
        // Example: mask 1 keeps the packed x and uses overrideY; mask 3 returns both packed
        // components; mask 0 ignores motion entirely.
        float valueX = (mask & 1) != 0
                ? Float.intBitsToFloat((int) (motion >> 32))
                : overrideX;
        float valueY = (mask & 2) != 0
                ? Float.intBitsToFloat((int) (motion & 0xFFFFFFFFL))
                : overrideY;
        // The low word is masked because casting a negative int to long sign-extends, which would
        // overwrite the x bits through the OR.
        return (long) Float.floatToRawIntBits(valueX) << 32
                | Float.floatToRawIntBits(valueY) & 0xFFFFFFFFL;
    }

    public static final float getX(long motion) {
        return Float.intBitsToFloat((int) (motion >> 32));
    }

    public static final float getY(long motion) {
        return Float.intBitsToFloat((int) (motion & 0xFFFFFFFFL));
    }

    public static final long subtract(long sub, long val) {
        float subX = Float.intBitsToFloat((int) (sub >> 32));
        float valX = Float.intBitsToFloat((int) (val >> 32));
        float subY = Float.intBitsToFloat((int) (sub & 0xFFFFFFFFL));
        float valY = Float.intBitsToFloat((int) (val & 0xFFFFFFFFL));
        return (long) Float.floatToRawIntBits(subX - valX) << 32
                | Float.floatToRawIntBits(subY - valY) & 0xFFFFFFFFL;
    }

    public static final long add(long a, long b) {
        float ax = Float.intBitsToFloat((int) (a >> 32));
        float bx = Float.intBitsToFloat((int) (b >> 32));
        float ay = Float.intBitsToFloat((int) (a & 0xFFFFFFFFL));
        float by = Float.intBitsToFloat((int) (b & 0xFFFFFFFFL));
        return (long) Float.floatToRawIntBits(ax + bx) << 32
                | Float.floatToRawIntBits(ay + by) & 0xFFFFFFFFL;
    }

    public static String describe(long motion) {
        return "(" + getX(motion) + ", " + getY(motion) + ") px/sec";
    }

    @Override
    public final boolean equals(Object other) {
        // Compares raw bits, so NaNs with identical bits are equal while 0.0f and -0.0f are not,
        // unlike float ==.
        return other instanceof PixelVelocity && bits == ((PixelVelocity) other).bits;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(bits);
    }

    @Override
    public final String toString() {
        return describe(bits);
    }
}
