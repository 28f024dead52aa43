package cn.bridarex.android.utils;

public class MathUtils {

	private MathUtils() {}

	/**
	 * Only raises value up to the smaller limit. constrain(1, 2, 8) gives 2, but constrain(10, 2,
	 * 8) gives 10.
	 */
	public static float constrain(float value, float limit1, float limit2) {
		return Math.max(value, Math.min(limit1, limit2));
	}
}
