/**
 * Static numeric helpers for the views: array extremes, clamping, linear mapping to pixels and
 * rounding for display.
 */
public class MaestroA {

	public static double getMin(double[] v) {
		double min = v[0];
		for (int i = 1; i < v.length; i++) {
			if (v[i] < min) min = v[i];
		}
		return min;
	}

	public static double getMax(double[] v) {
		double max = v[0];
		for (int i = 1; i < v.length; i++) {
			if (v[i] > max) max = v[i];
		}
		return max;
	}

	/**
	 * Clamps every value into [min, max], in place.
	 */
	public static void confiner(double[] v, double max, double min) {
		for (int i = 0; i < v.length; i++) {
			if (v[i] > max) v[i] = max;
			if (v[i] < min) v[i] = min;
		}
	}

	/**
	 * Maps v linearly so that v1 goes to p1 and v2 to p2.
	 */
	public static double mapper(double v, double p1, double p2, double v1, double v2) {
		return p1 + (v - v1) * (p2 - p1) / (v2 - v1);
	}

	/**
	 * Rounds to the given number of decimal places; infinity and NaN pass through.
	 */
	public static double rounder(double v, int places) {
		double scale = Math.pow(10, places);
		return Math.rint(v * scale) / scale;
	}
}
