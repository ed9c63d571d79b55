/*
 * Scales an int by a width-to-height ratio, then adds an offset.
 */
package math.util;

public final class Ratio {
	public static int scaleAndOffset(int numerator, int areaOfWidth, int areaOfHeight, int offset) {
		// Multiplication comes before division, so 5, 3, 2, 1 gives 15 / 2 = 7, plus 1 is 8.
		// Division truncates, and a zero areaOfHeight throws ArithmeticException.
		return numerator * areaOfWidth / areaOfHeight + offset;
	}
}
