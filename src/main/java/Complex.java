/**
 * A complex number with the static arithmetic that the output and the state use.
 */
public class Complex {

	private final double re;
	private final double im;

	public Complex(double re, double im) {
		this.re = re;
		this.im = im;
	}

	public static double Real(Complex z) {
		return z.re;
	}

	public static double Imaginary(Complex z) {
		return z.im;
	}

	public static Complex Multiply(Complex a, Complex b) {
		return new Complex(a.re * b.re - a.im * b.im, a.re * b.im + a.im * b.re);
	}

	public static Complex Divide(Complex a, Complex b) {
		double n = b.re * b.re + b.im * b.im;
		return new Complex((a.re * b.re + a.im * b.im) / n, (a.im * b.re - a.re * b.im) / n);
	}

	/**
	 * The principal root: its real part is never negative.
	 */
	public static Complex sqrt(Complex z) {
		double r = Math.hypot(z.re, z.im);
		double x = Math.sqrt((r + z.re) / 2);
		double y = Math.sqrt((r - z.re) / 2);
		return new Complex(x, z.im < 0 ? -y : y);
	}
}
