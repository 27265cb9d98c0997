/*
 * Shows the instruction sheet: a title, the input symbols and the displayed quantities, a formula
 * with a square-root image, a credits block and a CLOSE button. The constructor loads a root image
 * sized for state.sfactor, then places the button over two slightly larger panels that frame it.
 * Painting is double-buffered like the graph canvas: paint() creates the off-screen image once and
 * drawCanvas() redraws the whole sheet into it each time. drawCanvas saves MaestroG.useBiggerFont,
 * forces it off while drawing and restores it at the end.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.TextField;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Instructions extends Panel {

	private static final Color bgcolor = new Color (0xfffffa);

	public TextField epsilon;

	private Paint paint;
	private Image im;   //Buffered image
	private Graphics buf;

	public Button bclose; 
	/**
	 * Shared state that supplies the scaled sizes (s20, s80, ...), font sizes, the base TrueType
	 * font and sfactor.
	 */
	NewGuide_State state;
	private BufferedImage square_root;

	/**
	 * state is assigned before getImages runs because getImages reads state.sfactor. The null
	 * layout makes every child rely on the explicit bounds set here.
	 */
	public Instructions(NewGuide_State state) {
		this.state = state;
		this.getImages();
		setLayout(null);              

		setBackground(bgcolor);


		bclose = new Button("CLOSE");
		bclose.setBackground(new Color (240, 240, 255));
		// Instantiate and set the font using a derived font:
		Font derivedFont = state.ttfFont.deriveFont(Font.PLAIN, state.font12);
		bclose.setFont(derivedFont);
		add(bclose);
		bclose.setBounds(state.s450, state.s230, state.s70, state.s27);
        // Added after the button, so they sit below it in z-order. Being 1 px and 2 px larger on
        // each side, they show as a light gray frame inside a black one.
        Panel dropshadow2 = new Panel();
		dropshadow2.setBackground(Color.lightGray);
		add(dropshadow2);
		dropshadow2.setBounds(state.s450 -1, state.s230 -1, state.s70 +2, state.s27 +2);
		Panel dropshadow1 = new Panel();
		dropshadow1.setBackground(Color.black);
		add(dropshadow1);
		dropshadow1.setBounds(state.s450 - 2, state.s230 - 2, state.s70 +4, state.s27 +4);

	}

	/**
	 * Picks a pre-rendered root image by width: round(14*sfactor) clamped to 14..30. For example,
	 * sfactor 1.5 loads square_root_21.png and sfactor 0.8 falls back to square_root_14.png. The
	 * name is resolved relative to this class.
	 */
	private void getImages() {
		System.out.printf("state.sfactor is %f!%n", state.sfactor);
		long lwidth = Math.round (14 * state.sfactor);   
		if (lwidth > 30) lwidth =30;
        else if (lwidth < 14) lwidth = 14;
		String filename ="square_root_" + String.valueOf(lwidth)  +".png";
		try {
			square_root = ImageIO.read (getClass().getResource(filename));
		} catch (IOException e) {
			e.printStackTrace();
		}

	}


	/**
	 * The buffer is created at the first paint's size and reused; every paint redraws the full
	 * sheet before copying it.
	 */
	public void paint(Graphics g){

		if (im == null) {
			im = createImage(getSize().width,getSize().height);
			buf = im.getGraphics();

			drawCanvas(buf);

		}
		else{
			drawCanvas(buf);
		}

		g.drawImage(im,0,0,null);

	}

	public void update(Graphics g) {
		paint(g);
	}

	/**
	 * Clears the on-screen area directly, then repaint() restores it from the buffer.
	 */
	public void clear () {
		Graphics g = getGraphics();
		g.clearRect(0,0,getSize().width,getSize().height);
		g.dispose();
		repaint();
	}

	public void drawCanvas(Graphics g){
		// Anti Aliasing  ..
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint (RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);

		g.clearRect(0,0,getSize().width-1,getSize().height-1);
		g.setColor(Color.black);
		g.drawRect(0,0,getSize().width-1,getSize().height-1);
		// The global flag is forced off for this drawing and put back at the end, so other
		// MaestroG users keep their setting.
		boolean flag = MaestroG.useBiggerFont;

		//  use bigger font?
		MaestroG.useBiggerFont = false;

		//        Instructions       

		g.setColor(Color.black);

		g.setFont(state.ttfFont.deriveFont(Font.BOLD,state.font16));
		g.drawString("Instructions", state.s20, state.s25);
		g.setColor(Color.red);
		g.setFont(state.ttfFont.deriveFont(Font.BOLD,state.font15));
		g.drawString("Input",state.s25, state.s50);
		g.drawString("Displayed Information", state.s325, state.s50);
		g.setColor(Color.black);
		g.setFont(state.ttfFont.deriveFont((float)state.font14));
		// Text rows step down by dy from state.s80, so row k sits at s80 + k*dy in both columns.
		int dy = state.s20;
		g.drawString("d = wire diameter", state.s25, state.s80);
		g.drawString("D = distance between wires' centers", state.s25, state.s80 + dy);
		MaestroG.subscripter("\u03B5","r", " = relative permittivity of substrate", 
				g, state.font14, state.s25, state.s80 + 2 * dy);
		g.drawString("\u03C3 = conductivity of substrate", state.s25, state.s80 + 3* dy);
		MaestroG.subscripter("\u03C3","c"," = conductivity of wire material", 
				g, state.font14, state.s25, state.s80 + 4* dy);
		MaestroG.subscripter("\u03BC = \u03BC","0"," for both substrate and wires",
				g, state.font14, state.s25, state.s80 + 5* dy);
		g.drawString("Line Parameters C\u00B4, L\u00B4, R\u00B4, G\u00B4", state.s325, state.s80);
		MaestroG.subscripter("Z","0"," = characteristic impedance",
				g, state.font14, state.s325, state.s80 + dy);
		g.drawString("\u03B1 = attenuation constant", state.s325, state.s80 + 2* dy);
		g.drawString("\u03B2 = wave number", state.s325, state.s80 + 3* dy);
		g.setFont(state.ttfFont.deriveFont((float)state.font14));
		// fm1 measures the 14 pt text and fm2 the 12 pt subscripts. w1 is the width of "λ = λ / ",
		// the root image and the subscript "0", so the ε_r drawn at s327 + w1 lands just right of
		// the root. w3 is the width of ε_r, used as the length of the bar above it.
		FontMetrics fm1 = g.getFontMetrics();
		g.setFont(state.ttfFont.deriveFont((float)state.font12));
		FontMetrics fm2 = g.getFontMetrics();
		int w1 =fm1.stringWidth("\u03BB = \u03BB / ") + 
				square_root.getWidth() + fm2.stringWidth("0");
		int w3 = fm1.stringWidth("\u03B5") +
				fm2.stringWidth("r");
		MaestroG.SubTxtTxtImg("\u03BB = \u03BB", "0", " / ", square_root, g,
				state.font14, state.s325, state.s80 + 4 * dy, this);

		MaestroG.subscripter("\u03B5", "r","",
				g, state.font14, state.s327 + w1, state.s80 + 4 * dy);
		// bar over the root's argument
		g.drawLine(state.s325 + w1,state.s66 + 4* dy, state.s325 + w1 + w3, state.s66 + 4* dy);
		
		drawCopyRight(g);
		MaestroG.useBiggerFont = flag;

	} 
	/**
	 * A credits block placed state.s70 above the panel bottom, three lines dy apart. It has a rule
	 * above it and a vertical rule at its right; w1 measures the line's plain text without the
	 * superscript offset and adds s10.
	 */
	public void drawCopyRight(Graphics g) {
		int dy = state.s20;
		int xleft =  0;
		int y =  getSize().height - state.s70;

		g.setColor(Color.black);
		g.setFont(state.ttfFont.deriveFont((float)state.font14));
		FontMetrics fm1 = g.getFontMetrics();
		g.drawString("Application Design: Jordan Example",
				xleft + state.s15, y + dy);
		MaestroG.superscripter("Interactive Java", "TM"," platform:  www.interactive-platform.example",
			 g, state.font14, (xleft + state.s15), (y +  2 * dy));
		int w1 = fm1.stringWidth("Interactive JavaTM platform:  www.interactive-platform.example") + state.s10;

		g.setFont(state.ttfFont.deriveFont((float)state.font14));
		g.drawString("All Rights Reserved",xleft +  state.s15, y + 3* dy);
		g.drawLine(xleft, y, xleft + w1 + state.s25, y);
		g.drawLine(xleft + w1 + state.s25, y,
				xleft + w1 + state.s25, y + 4* dy);
	}


} //class
