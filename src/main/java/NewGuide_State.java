import java.awt.Font;
import java.util.Arrays;

/**
 * The model every view reads: sizes and fonts scaled by sfactor, the line's inputs, the line
 * parameters that ignition() computes from them, and the data of both impedance plots.
 */
public class NewGuide_State {

	static final double epsilon0 = 8.841941286e-12, mu0 = 1.25663706144e-6; // in [F/m] and [H/m]
	private static final int NumPoints = 1001; // samples in each plot

	public double sfactor = 1.0;

	// Each sN is N pixels scaled by sfactor.
	public int s1 = s(1), s2 = s(2), s3 = s(3), s4 = s(4), s5 = s(5), s6 = s(6), s7 = s(7), s8 = s(8), s9 = s(9);
	public int s10 = s(10), s11 = s(11), s13 = s(13), s14 = s(14), s15 = s(15), s18 = s(18);
	public int s20 = s(20), s22 = s(22), s23 = s(23), s25 = s(25), s27 = s(27), s30 = s(30);
	public int s40 = s(40), s50 = s(50), s55 = s(55), s60 = s(60), s65 = s(65), s66 = s(66), s67 = s(67);
	public int s70 = s(70), s80 = s(80), s85 = s(85), s90 = s(90), s95 = s(95);
	public int s100 = s(100), s110 = s(110), s125 = s(125), s140 = s(140), s150 = s(150), s160 = s(160);
	public int s165 = s(165), s170 = s(170), s175 = s(175), s190 = s(190), s200 = s(200), s210 = s(210);
	public int s225 = s(225), s230 = s(230), s235 = s(235), s250 = s(250), s257 = s(257), s260 = s(260);
	public int s275 = s(275), s285 = s(285), s295 = s(295), s300 = s(300), s305 = s(305), s307 = s(307);
	public int s310 = s(310), s320 = s(320), s325 = s(325), s327 = s(327), s450 = s(450), s540 = s(540);
	public int s620 = s(620), s925 = s(925);

	public int font10 = s(10), font12 = s(12), font13 = s(13), font14 = s(14), font15 = s(15), font16 = s(16);
	public Font ttfFont = new Font("SansSerif", Font.PLAIN, font12);
	public Font sanSerifFont = new Font("SansSerif", Font.PLAIN, font12);
	public Font serifFont = new Font("Serif", Font.PLAIN, font12);

	// Inputs: wire diameter d = w and distance D = a between the wires' centres in [mm], relative
	// permittivity, conductivities of the substrate and of the wires in [S/m], frequency in [Hz].
	public double w = 1.5, a = 10.0, epsilon_r = 2.3, sigma2 = 0.0, sigma_metal = 5.8e7, frequency = 1.0e9;

	// Line parameters per unit length: C' [F/m], L' [H/m], R' [Ohm/m], G' [S/m]; Z0 [Ohm].
	public double Capacitance, Inductance, Resistance, Conductance;
	public Complex Z0;

	// Re Z0 against D with the current d (x_geom1, F_array) and against d with the current D
	// (x_geom2, G_array), with their y ranges.
	public double[] x_geom1 = new double[NumPoints], F_array = new double[NumPoints];
	public double[] x_geom2 = new double[NumPoints], G_array = new double[NumPoints];
	public double Z0f_min, Z0f_max, Z0g_min, Z0g_max;

	private int s(double n) {
		return (int) Math.ceil(sfactor * n);
	}

	/**
	 * Computes the line parameters and Z0 from the inputs, and fills both plots. D runs from just
	 * above d to twice the larger of the two, d from 0 to just below D, so the line exists at every
	 * sample.
	 */
	public void ignition() {
		double top = 2 * Math.max(a, w);
		for (int i = 0; i < NumPoints; i++) {
			x_geom1[i] = w + (top - w) * (i + 1) / NumPoints;
			F_array[i] = Complex.Real(line(w, x_geom1[i]));
			x_geom2[i] = a * i / NumPoints;
			G_array[i] = Complex.Real(line(x_geom2[i], a));
		}
		// Z0 is unbounded at d = 0: that sample stays out of the y range, which clamps it to the top.
		G_array[0] = Double.POSITIVE_INFINITY;
		double[] bounded = Arrays.copyOfRange(G_array, 1, NumPoints);
		Z0f_min = MaestroA.getMin(F_array);
		Z0f_max = MaestroA.getMax(F_array);
		Z0g_min = MaestroA.getMin(bounded);
		Z0g_max = MaestroA.getMax(bounded);

		// Last, so that C', L', R' and G' hold the current line's values.
		Z0 = line(w, a);
	}

	// Sets C', L', R' and G' of the line with wire diameter d and distance D in [mm], and returns its Z0.
	private Complex line(double d, double D) {
		double u = Math.log(D / d + Math.sqrt((D / d) * (D / d) - 1));
		Capacitance = Math.PI * epsilon0 * epsilon_r / u;
		Inductance = mu0 * u / Math.PI;
		Conductance = Math.PI * sigma2 / u;
		Resistance = 2 * Math.sqrt(Math.PI * frequency * mu0 / sigma_metal) / (Math.PI * d * 1e-3);
		double omega = 2 * Math.PI * frequency;
		return Complex.sqrt(Complex.Divide(new Complex(Resistance, omega * Inductance),
				new Complex(Conductance, omega * Capacitance)));
	}
}
