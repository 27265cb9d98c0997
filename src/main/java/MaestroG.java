import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.image.ImageObserver;

/**
 * Static drawing helpers for every view: arrow heads, circles, and text with sub- and
 * superscripts. The text helpers leave the graphics on the main font of the text they drew.
 */
public class MaestroG {

	/** While set, the text helpers draw two points larger. */
	public static boolean useBiggerFont = false;

	private static final String INFINITY = "\u221E";

	/**
	 * Arrow head types 5 up, 7 right and 9 up-right at 45 degrees, 8 pixels long.
	 */
	public static void drawArrow(int x, int y, int type, Graphics g) {
		double c = Math.sqrt(0.5);
		if (type == 5) arrow(x, y, 0, -1, 8, g);
		else if (type == 7) arrow(x, y, 1, 0, 8, g);
		else if (type == 9) arrow(x, y, c, -c, 8, g);
	}

	/**
	 * Arrow head types 1 up, 3 right and 4 left, 8 pixels long at sfactor 1.
	 */
	public static void drawArrowScaled(int x, int y, int type, double sfactor, Graphics g) {
		double length = Math.ceil(8 * sfactor);
		if (type == 1) arrow(x, y, 0, -1, length, g);
		else if (type == 3) arrow(x, y, 1, 0, length, g);
		else if (type == 4) arrow(x, y, -1, 0, length, g);
	}

	// A filled head whose base is centred at (x, y) and whose tip lies length further along the
	// unit direction (dx, dy).
	private static void arrow(int x, int y, double dx, double dy, double length, Graphics g) {
		double half = length * 0.4;
		Polygon head = new Polygon();
		head.addPoint((int) Math.round(x + dx * length), (int) Math.round(y + dy * length));
		head.addPoint((int) Math.round(x - dy * half), (int) Math.round(y + dx * half));
		head.addPoint((int) Math.round(x + dy * half), (int) Math.round(y - dx * half));
		g.fillPolygon(head);
	}

	public static void fillCircle(int x, int y, int r, Graphics g) {
		g.fillOval(x - r, y - r, 2 * r, 2 * r);
	}

	public static void drawCircle(int x, int y, int r, Graphics g) {
		g.drawOval(x - r, y - r, 2 * r, 2 * r);
	}

	public static void subscripter(String base, String sub, String tail, Graphics g, int size, int x, int y) {
		scripted("SansSerif", base, sub, size / 3, tail, g, size, x, y);
	}

	public static void superscripter(String base, String sup, String tail, Graphics g, int size, int x, int y) {
		scripted("SansSerif", base, sup, -size / 2, tail, g, size, x, y);
	}

	/** As subscripter, with the symbol in a serif font. */
	public static void subscripterSymFirst2(String sym, String sub, String tail, Graphics g, int size, int x, int y) {
		scripted("Serif", sym, sub, size / 3, tail, g, size, x, y);
	}

	/** s1, the infinity sign, then the other pieces. */
	public static void subscripterInfinityThree(String s1, String s2, String s3, String s4, String s5,
			Graphics g, int size, int x, int y) {
		piece(s1 + INFINITY + s2 + s3 + s4 + s5, font("SansSerif", size), g, x, y);
	}

	/** sym with its subscript, eq, the infinity sign, then the other pieces. */
	public static void subscripterInfinitySymFirst(String sym, String sub, String eq, String s4, String s5,
			Graphics g, int size, int x, int y) {
		x = scripted("Serif", sym, sub, size / 3, eq, g, size, x, y);
		piece(INFINITY + s4 + s5, font("SansSerif", size), g, x, y);
	}

	/** t1, sub lowered, t2, then the image sitting on the baseline. */
	public static void SubTxtTxtImg(String t1, String sub, String t2, Image img, Graphics g, int size,
			int x, int y, ImageObserver observer) {
		x = scripted("SansSerif", t1, sub, size / 3, t2, g, size, x, y);
		g.drawImage(img, x, y - img.getHeight(observer), observer);
	}

	// base in the given family, the script shifted down by dy in a font two points smaller, then
	// the tail; returns the x after the tail.
	private static int scripted(String family, String base, String script, int dy, String tail,
			Graphics g, int size, int x, int y) {
		x = piece(base, font(family, size), g, x, y);
		x = piece(script, font("SansSerif", size - 2), g, x, y + dy);
		return piece(tail, font("SansSerif", size), g, x, y);
	}

	private static Font font(String family, int size) {
		return new Font(family, Font.PLAIN, useBiggerFont ? size + 2 : size);
	}

	// Draws s at (x, y) in font f and returns the x where the next piece starts.
	private static int piece(String s, Font f, Graphics g, int x, int y) {
		g.setFont(f);
		g.drawString(s, x, y);
		return x + g.getFontMetrics().stringWidth(s);
	}
}
