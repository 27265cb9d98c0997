/*
 * Checks NewGuide_State against the two-wire formulas. First come the default line's values. Then
 * comes a lossy line whose C', L', G' and R' are recomputed here, and whose Z0 must satisfy Z0²(G'
 * + jωC') = R' + jωL' with a positive real part. Last, it checks that every plot sample keeps d <
 * D, so none is NaN, even when the entered d exceeds D.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NewGuide_StateTest {

	/**
	 * These are the same constants as in the state; the expected values depend on them.
	 */
	private static final double epsilon0 = 8.841941286e-12, mu0 = 1.25663706144e-6;

	@Test
	public void ignitionFollowsTheTwoWireFormulas() {
		NewGuide_State state = new NewGuide_State();
		state.ignition();
		// Lossless substrate, copper wires, d 1.5 mm, D 10 mm, 1 GHz.
		assertEquals(204.5, Complex.Real(state.Z0), 0.05);
		// u = ln(6.667 + 6.591) ≈ 2.585. This gives C' = π·ε0·2.3/u ≈ 24.72 pF/m and L' = μ0·u/π ≈
		// 1.034 µH/m, and sigma2 of 0 makes G' exactly 0.
		assertEquals(24.72e-12, state.Capacitance, 0.01e-12);
		assertEquals(1.034e-6, state.Inductance, 0.001e-6);
		assertEquals(3.50, state.Resistance, 0.01);
		assertEquals(0.0, state.Conductance, 0.0);

		state.w = 2;
		state.a = 5;
		state.epsilon_r = 4;
		state.sigma2 = 1e-3;
		state.sigma_metal = 1e6;
		state.frequency = 1e8;
		state.ignition();
		double u = Math.log(2.5 + Math.sqrt(2.5 * 2.5 - 1));
		double omega = 2 * Math.PI * 1e8;
		double r = 2 * Math.sqrt(Math.PI * 1e8 * mu0 / 1e6) / (Math.PI * 2e-3);
		assertEquals(Math.PI * epsilon0 * 4 / u, state.Capacitance, 1e-18);
		assertEquals(mu0 * u / Math.PI, state.Inductance, 1e-15);
		assertEquals(Math.PI * 1e-3 / u, state.Conductance, 1e-12);
		assertEquals(r, state.Resistance, 1e-9);
		// Z0^2 (G' + j w C') = R' + j w L'
		double re = Complex.Real(state.Z0), im = Complex.Imaginary(state.Z0);
		double g = state.Conductance, b = omega * state.Capacitance;
		// Expanding (re² − im² + j·2·re·im)(g + jb) gives this real part, which must equal R', and
		// the imaginary part below, which must equal ωL'.
		assertEquals(r, (re * re - im * im) * g - 2 * re * im * b, 1e-6);
		assertEquals(omega * state.Inductance, (re * re - im * im) * b + 2 * re * im * g, 1e-6);
		// The principal root gives a positive real part.
		assertTrue(re > 0);
	}

	@Test
	public void plotsSampleOnlyExistingLinesAndHoldTheCurrentValues() {
		NewGuide_State state = new NewGuide_State();
		// With d = 6, top is 2·max(5, 6) = 12, so D runs from about 6.006 to 12 and d from 0 to
		// just under 5.
		for (double d : new double[] {1.5, 6}) {
			state.w = d;
			state.a = 5;
			state.ignition();
			assertEquals(0.0, state.x_geom2[0], 0.0);
			for (int i = 0; i < state.F_array.length; i++) {
				assertFalse(Double.isNaN(state.F_array[i]) || Double.isNaN(state.G_array[i]));
				assertTrue(state.x_geom1[i] > d && state.x_geom2[i] < 5);
			}
			// The infinite sample at d = 0 is left out of the range.
			assertFalse(Double.isInfinite(state.Z0g_max));
		}
		// With d < D, each x range holds the current value, so the marker sits on the curve.
		state.w = 1.5;
		state.ignition();
		// The last D sample is top = 2·max(5, 1.5) = 10, and the last d sample is 5·1000/1001 ≈
		// 4.995.
		assertTrue(state.x_geom1[state.x_geom1.length - 1] >= 5);
		assertTrue(state.x_geom2[state.x_geom2.length - 1] >= 1.5);
	}
}
