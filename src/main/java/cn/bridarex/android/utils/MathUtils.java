package cn.bridarex.android.utils;

public class MathUtils {

	private MathUtils() {}

	/**
	 * Keeps value between the two limits, in either order. constrain(1, 2, 8) gives 2, and
	 * constrain(10, 2, 8) gives 8.
	 */
	public static float constrain(float value, float limit1, float limit2) {
		return Math.max(Math.min(value, Math.max(limit1, limit2)), Math.min(limit1, limit2));
	}
}
