/*
 * Draws a scaled isometric sketch of a two-wire line above a substrate beside a metal side wall,
 * with dimension marks for the wire diameter d and spacing D, an overlap warning and material
 * labels, all on an AWT canvas. The setters write the shared parameter fields (a, b, w, their
 * maxima and the material values), and some of them also request a repaint. On each paint,
 * drawCanvas clears an off-screen image and calls drawGuide to rebuild the whole picture from
 * those fields, and the image is then copied to the screen. Every pixel offset and font comes from
 * the NewGuide_State object, which must be ready before construction because the constructor reads
 * the margins from it.
 */
import java.awt.AlphaComposite;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DecimalFormat;

//******************************** NewGuideCanvas CLASS **************************************
public class NewGuideCanvas extends Canvas implements MouseListener {

/*	Only 'drawCanvas' method should draw something*/

	private static final Color bgcolor=Color.white;
	private static final Color medium1Color = Color.yellow;
	private static final Color medium2Color = Color.cyan;

	/**
	 * These starting margins are replaced in the constructor by the scaled sizes read from the
	 * state object.
	 */
	private int LeftMargin = 20;
	private int RightMargin = 10;
	private int TopMargin = 10;
	private int BottomMargin = 10;
  public static  Font  labfont2;
	/**
	 * Recomputed on every drawGuide call as the pixel row just below the section height scaled
	 * from a.
	 */
	private int yBottom;

	/**
	 * Of these, a, b and w are scaled against their maxima to size the drawing, and epsilon_r,
	 * sigma2 and sigma_metal are printed as labels.
	 */
	private double frequency, a, b, w, epsilon_r, epsilon_r0, mu_r;
	/**
	 * The maxima divide every scaling ratio in drawGuide. A zero maximum yields an infinite or NaN
	 * double, and the int cast turns that into Integer.MAX_VALUE or 0 pixels.
	 */
	private double phase_velocity,phase_velocity0,a_maximum,w_maximum,b_maximum;
	private double sigma2,sigma_metal; //linear electric conductivities of 1st and 2nd enviroments
	private static final double epsilon0=8.841941286e-12,mu0=1.25663706144e-6;//  in [F/m] and [H/m]
	/**
	 * Off-screen image and its Graphics, both created once on the first paint and reused
	 * afterwards. Any state set on buf, such as composite or paint, carries over into the next
	 * repaint.
	 */
	private Image im;
	private Graphics buf;
	private	String stmp;
	private	double temp;
	/**
	 * Set to true on mouse entry and false on exit. Each change also triggers a repaint.
	 */
	private boolean IsFocusOn;

	/**
	 * Held by reference. Its scaled sizes (s1 to s307, sfactor) and font12 are read again on every
	 * draw.
	 */
	private NewGuide_State state;
//	------------------------ CONSTUCTOR ----------------------------------------------------------
	public NewGuideCanvas(NewGuide_State st_ref)
	{	super();
		// This must be assigned before the margin lines below, which read from it. A null argument
		// fails at the first margin read.
		state = st_ref;
		IsFocusOn = false;
		setBackground(bgcolor);
        addMouseListener(this);

		// The left margin uses the 20-unit scaled size and the other three use the 10-unit one.
		LeftMargin = state.s20;
		RightMargin = state.s10;
		TopMargin = state.s10;
		BottomMargin = state.s10;

//		Default parameter values
		a=10.0;		a_maximum=11.0;
		// With these defaults w_maximum equals a_maximum, so drawGuide takes its first sizing
		// branch.
		b=0.005;	b_maximum=0.5;
		w=1.5;	w_maximum=11.0;
		epsilon_r=2.3;
		epsilon_r0=1.0;
		mu_r=1.0;
		frequency=1.0e9; //in [Hz]
		sigma2=0.0; //i.e. lossless dielectric
		sigma_metal=58.e6; //copper

	}//end of Canvas constructor
//**************************************************************************************************
//		--------------------- DRAW  CANVAS -------------------------------------------
	public void drawCanvas(Graphics g) {

		// The whole canvas is cleared first, because paint draws into the same reused buffer every
		// time.
		g.clearRect(0,0,getSize().width,getSize().height);
		g.setColor(Color.black);
		drawGuide(g);
	}//end of 'drawCanvas' method
//	------------------------- DRAW AXIS --------------------------------------------------
	private void drawAxis(Graphics g){

	    ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
//		Projection angle in isometric view
		double angle = Math.PI/4;
//		length of axis arrows
		int s30=state.s30;

//		Axes with arrows
		g.setColor(Color.black);
		g.drawLine(LeftMargin,getSize().height-BottomMargin,LeftMargin,getSize().height-BottomMargin-s30);
		MaestroG.drawArrow(LeftMargin,getSize().height-BottomMargin-s30,5,g);
		g.drawLine(LeftMargin,getSize().height-BottomMargin,LeftMargin+s30,getSize().height-BottomMargin);
		MaestroG.drawArrow(LeftMargin+s30,getSize().height-BottomMargin,7,g);
		g.drawLine(LeftMargin,getSize().height-BottomMargin,LeftMargin+(int)(s30*Math.cos(angle)),getSize().height-BottomMargin-(int)(s30*Math.sin(angle)));

//		Plane of paper (origo)
	    ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(Color.black);
		int offset=-state.s25;
		int originx = LeftMargin;
		int originy = getSize().height - BottomMargin;
		Polygon quad = new Polygon();
		quad.addPoint(originx-offset, originy+offset);
		quad.addPoint(originx-(offset+state.s2), originy+(offset+state.s6));
		quad.addPoint(originx-(offset+state.s6), originy+(offset+state.s2));

//		Perspective angle
		MaestroG.drawArrow(LeftMargin+(int)(s30*Math.cos(angle)),getSize().height-BottomMargin-(int)(s30*Math.sin(angle)),9,g);

//		Labels
	    ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setFont(labfont2);
		FontMetrics fontMetrics = g.getFontMetrics();
		g.drawString("x",LeftMargin-fontMetrics.stringWidth("x")/2,getSize().height-BottomMargin-s30-state.s10);
		g.drawString("y",LeftMargin+s30+state.s10+fontMetrics.stringWidth("y"),getSize().height-BottomMargin+fontMetrics.getHeight()/3);
		g.drawString("z",LeftMargin+(int)(s30*Math.cos(angle))+state.s10,getSize().height-BottomMargin-(int)(s30*Math.sin(angle))+state.s2);


	}//end of 'drawAxis' method
//	-------------------- DRAWGUIDE ------------------------------------------------
	private void drawGuide(Graphics g)
	{
		// Isometric angle of 45 degrees. Its sine, about 0.707, sets the depth offset rz of each
		// wire edge.
		double angle = Math.PI/4;
	    ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// These are starting values only: the two mutually exclusive branches below always set
		// sizez and sizey, and one of them also rescales sizex.
		int sizey=state.s5;
		int sizex=state.s100;
		int sizez=sizex;

//		Section
		if(w_maximum>=a_maximum){
			// The longer of w_maximum and a_maximum gets the full s100 pixels, so w and a share
			// one pixel scale. For example, with s100=100, a_max=11, w_max=11 and b_max=0.5,
			// sizez=100 and sizey=(int)(0.5/11*100)=4.
			sizez=(int) (a_maximum/w_maximum*sizex);
			sizey=(int) (b_maximum/a_maximum*sizez);
		}

		// For example, with w_max=5.5 and a_max=11, sizez=100 and sizex=50. In both branches the
		// diameter d and the spacing a/a_max*sizez come out in the same units, so d reaches the
		// spacing roughly when w reaches a.
		if (w_maximum<a_maximum){
			sizez=sizex;
			sizex=(int) (w_maximum/a_maximum*sizez);
			sizey=(int) (b_maximum/a_maximum*sizez);
		}


//		Wires diameter and thickness parameter for the wires and wall
		int d=(int) ( (w/w_maximum)*sizex)+1;
		// Without this line the +1 would still leave a 1-pixel wire when w is zero. With defaults,
		// d=(int)(1.5/11*100)+1=14.
		if (w==0) d=0;
		// With defaults, D=(int)(0.005/0.5*4)+1=1, and a zero b forces D to 0 in the same way.
		int D=(int) ( (b/b_maximum)*sizey )+1;
		if (b==0) D=0;

		// These zero offsets are added to every substrate and wall vertex, so changing them moves
		// the whole box.
		int dx=0;
		int dy=0;

//		Coordinate origo
		int originx =0;
		// The box is anchored s3 pixels below the canvas top, at the left edge.
		int originy= state.s3;

//		Sidewall metal guide: EXTENDED SIDE WALL 

		Color shadecolor4 = new Color(234,245,255);
		// Fills the pale back wall behind the substrate as a five-point outline.
		g.setColor(shadecolor4);

		Polygon wallpoly3 = new Polygon();
		wallpoly3.addPoint(originx+dx+state.s15, originy-dy+state.s140);
		wallpoly3.addPoint(originx+dx+state.s175, originy-dy);
		wallpoly3.addPoint(originx+dx+state.s307, originy-dy);
		wallpoly3.addPoint(originx+dx+state.s275, originy-dy+state.s40);
		wallpoly3.addPoint(originx+dx+state.s275, originy-dy+state.s140);

		g.fillPolygon(wallpoly3);

		Color shadecolor5 = new Color(224,235,245);
		// This slightly darker quad shares three vertices with the wall above. It is painted over
		// the wall's right end to shade the side face.
		g.setColor(shadecolor5);

		Polygon wallpoly4 = new Polygon();
		wallpoly4.addPoint(originx+dx+state.s307, originy-dy);
		wallpoly4.addPoint(originx+dx+state.s275, originy-dy+state.s40);
		wallpoly4.addPoint(originx+dx+state.s275, originy-dy+state.s140);
		wallpoly4.addPoint(originx+dx+state.s307, originy-dy +state.s100);

		g.fillPolygon(wallpoly4);
//		Sidewall metal guide: CORRECT SIDE WALL 
		Color shadecolor2;
		Color shadecolor3;
		shadecolor2 = Color.lightGray;
		shadecolor2 = new Color(220,220,220);
		shadecolor3 = new Color(235,235,235);

		// xc is the midpoint of the usable width, and both wires are placed symmetrically about
		// it.
		int xa=LeftMargin+state.s40;
		int xb=getSize().width - RightMargin - state.s80;

		int ytop=TopMargin+state.s60;
		// ya, the vertical middle of the canvas, is the row of both wire axes.
		int ya=getSize().height / 2;
		int yb=0;

		int xc=(xa + xb) / 2;
		yb=xc - d/2;
		// The final s1 adds one pixel below the section height scaled from a.
		yBottom=TopMargin+state.s60+(int)(a/a_maximum*sizez)+state.s1;

//		Copper setting off metallized part of metallic guide (at bottom of figure)
		int deltax=state.s5;
		int deltay=state.s90;

		double rx;
		int ry,rz;

		// d/2 is integer division before the value is widened to double. With d=14 this gives
		// rx=7.0, ry=7 and rz=(int)(7*0.707)=4.
		rx=d/2;
		ry=d/2;
		rz=(int)(rx*Math.sin(angle));
	    ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		int px1,px2,py1,py2;

		// With rx=7 these points are xc+9, ya-16 and xc+16, ya-9. They are used only through their
		// midpoint (xc+12, ya-12).
		px1=xc+(int)(2.0*Math.sin(angle)*rx);
		py1=ya-(int)(3.25*Math.sin(angle)*rx);
		px2=xc+(int)(3.25*Math.sin(angle)*rx);
		py2=ya-(int)(2.0*Math.sin(angle)*rx);
		// The length of the receding wire bands comes from this value: the far point lies 2*rv
		// right and up from that midpoint.
		int rv=state.s150;
		GradientPaint gp;
		// Half the wire spacing is (a/a_max)*sizez/2. With defaults that is (int)45.45=45, so
		// t1=xc+7-45-4=xc-42. t1..t4 span the left wire's edge at depth rz.
		int t1=xc+ry-(int) ((a/a_maximum)*sizez/2.0)-rz;
		int t2=ya-rz;
		int t3=xc+ry-(int) ((a/a_maximum)*sizez/2.0)+rz-state.s1;
		int t4=ya+rz;
		// The gradient runs white to gray across the wire's edge, shading the band like a
		// cylinder.
		gp = new GradientPaint(t1,t2,Color.white,t3,t4,Color.gray);

		// b3,b4 equal b1,b2, so each band narrows from the wire's edge to a single far point.
		int b1=(px1+px2)/2+2*rv;
		int b2=(py1+py2)/2-2*rv;
		int b3=(px1+px2)/2+2*rv;
		int b4=(py1+py2)/2-2*rv;
		((Graphics2D)g).setPaint(gp);
		Polygon wall5 = new Polygon();
		wall5.addPoint(t1, t2);
		wall5.addPoint(t3, t4);
		wall5.addPoint(b1, b2);
		wall5.addPoint(b3, b4);
		g.fillPolygon(wall5);

		// The lighter line traces the band's upper edge and the gray line its lower edge.
		g.setColor(Color.lightGray);
		g.drawLine(t1,t2,b1,b2);
		g.setColor(Color.gray);
		g.drawLine(t3,t4,b3,b4);

		g.setColor(bgcolor);

		// This repeats the left-wire band for the right wire, offset by the half spacing in the
		// other direction.
		int s1t1=xc+ry+(int) ((a/a_maximum)*sizez/2.0)-rz;
		int s1t2=ya-rz;
		int s1t3=xc+ry+(int) ((a/a_maximum)*sizez/2.0)+rz-state.s1;
		int s1t4=ya+rz;
		// The gradient ends at 60 percent of rz below the axis (2 pixels when rz=4), so this band
		// darkens over a shorter distance than the left one.
		gp = new GradientPaint(s1t1,s1t2,Color.white,s1t3,ya+60*rz/100, Color.gray);
		((Graphics2D)g).setPaint(gp);

		int s1b1=(px1+px2)/2+2*rv;
		int s1b2=(py1+py2)/2-2*rv;
		int s1b3=(px1+px2)/2+2*rv;
		int s1b4=(py1+py2)/2-2*rv;

		Polygon yellopoly = new Polygon();
		yellopoly.addPoint(s1t1,s1t2);
		yellopoly.addPoint(s1t3,s1t4);
		yellopoly.addPoint(s1b1,s1b2);
		yellopoly.addPoint(s1b3,s1b4);
		g.fillPolygon(yellopoly);

		g.setColor(Color.lightGray);
		g.drawLine(s1t1,s1t2,s1b1,s1b2);
		g.setColor(Color.gray);
		g.drawLine(s1t3,s1t4,s1b3,s1b4);

		g.setColor(bgcolor);
		// Repaints the top s3 rows from a third of the width rightward in the background color.
		// This strip lies above the box's anchor row and covers whatever the bands drew there.
		g.fillRect(getSize().width/3,0,2*getSize().width/3+state.s10, state.s3);


//		____________________________________________________


//		Substrate
		Color substratecolor;
		// Fills the substrate's slanted left face, between the back wall's corner and the box
		// front.
		substratecolor = new Color(224,235,245);
		g.setColor(substratecolor);

		Polygon subpoly = new Polygon();
		subpoly.addPoint(originx+dx+state.s15, originy-dy+state.s140);
		subpoly.addPoint(originx+dx+state.s175, originy-dy);
		subpoly.addPoint(originx+dx+state.s67, originy-dy);
		subpoly.addPoint(originx+dx+state.s15, originy-dy+state.s40);
		g.fillPolygon(subpoly);

		g.setColor(Color.lightGray);
		g.drawLine(originx+dx+state.s15, originy-dy+state.s140, originx+dx+state.s175, originy-dy);

//		Semi-transparent top and front faces of the substrate
		int rule=AlphaComposite.SRC_OVER;
		((Graphics2D)g).setComposite(AlphaComposite.getInstance(rule,0.9f));
		g.setColor(new Color(245,245,255));
		Polygon toppoly = new Polygon();
		toppoly.addPoint(originx+dx+state.s15, originy-dy+state.s40);
		toppoly.addPoint(originx+dx+state.s67, originy-dy);
		toppoly.addPoint(originx+dx+state.s307, originy-dy);
		toppoly.addPoint(originx+dx+state.s275, originy-dy+state.s40);
		g.fillPolygon(toppoly);

		((Graphics2D)g).setComposite(AlphaComposite.getInstance(rule,0.2f));
		g.setColor(new Color(250,250,250));
		g.fillRect(originx+dx+state.s15, originy-dy+state.s40, state.s260, state.s100);
		((Graphics2D)g).setComposite(AlphaComposite.getInstance(rule,1.0f));

//		Cross sections of the two wires
		g.setColor(new Color(240,240,240));
		// Each circle is inset by one pixel (size d-2). Its left edge sits half the spacing from
		// xc, so its center is that edge plus ry.
		g.fillOval(xc-(int) (a/a_maximum*sizez/2.0)+1, ya-ry+1, d-2, d-2);
		g.fillOval(xc+(int) (a/a_maximum*sizez/2.0)+1, ya-ry+1, d-2, d-2);
		g.setColor(new Color(205,205,205));
		g.drawOval(xc-(int) (a/a_maximum*sizez/2.0)+1, ya-ry+1, d-2, d-2);
		g.drawOval(xc+(int) (a/a_maximum*sizez/2.0)+1, ya-ry+1, d-2, d-2);

//		Center marks of the wires
		if (ry > state.s3){
			int cx1=xc-(int) (a/a_maximum*sizez/2.0)+ry;
			int cy=ya;
			g.setColor(Color.black);
			g.drawLine(cx1-state.s2, cy, cx1+state.s2, cy);
			g.drawLine(cx1, cy-state.s2, cx1, cy+state.s2);
			int cx2=xc+(int) (a/a_maximum*sizez/2.0)+ry;
			g.drawLine(cx2-state.s2, cy, cx2+state.s2, cy);
			g.drawLine(cx2, cy-state.s2, cx2, cy+state.s2);
		}

//		Dimension lines of the wire diameter d
		g.setColor(Color.red);
		// Four extension lines rise s25 above each wire's top, one at each side edge of the two
		// circles.
		g.drawLine(xc-(int) (a/a_maximum*sizez/2.0), ya, xc-(int) (a/a_maximum*sizez/2.0), ya-ry-state.s25);
		g.drawLine(xc+d-(int) (a/a_maximum*sizez/2.0), ya, xc+d-(int) (a/a_maximum*sizez/2.0), ya-ry-state.s25);
		g.drawLine(xc+(int) (a/a_maximum*sizez/2.0), ya, xc+(int) (a/a_maximum*sizez/2.0), ya-ry-state.s25);
		g.drawLine(xc+d+(int) (a/a_maximum*sizez/2.0), ya, xc+d+(int) (a/a_maximum*sizez/2.0), ya-ry-state.s25);

		// Above s14 pixels of radius the arrows fit between the extension lines. Otherwise they
		// are drawn outside, pointing inward.
		if (ry > state.s14){
//			Arrows inside the dimension lines
			g.drawLine(xc+d-(int) (a/a_maximum*sizez/2.0)-state.s1, ya-ry-state.s20, xc-(int) (a/a_maximum*sizez/2.0), ya-ry-state.s20);
			g.drawLine(xc+d+(int) (a/a_maximum*sizez/2.0)-state.s1, ya-ry-state.s20, xc+(int) (a/a_maximum*sizez/2.0), ya-ry-state.s20);
			MaestroG.drawArrowScaled(xc+d-(int) (a/a_maximum*sizez/2.0)-state.s9, ya-ry-state.s20, 3, state.sfactor, g);
			MaestroG.drawArrowScaled(xc-(int) (a/a_maximum*sizez/2.0)+state.s8, ya-ry-state.s20, 4, state.sfactor, g);
			MaestroG.drawArrowScaled(xc+d+(int) (a/a_maximum*sizez/2.0)-state.s9, ya-ry-state.s20, 3, state.sfactor, g);
			MaestroG.drawArrowScaled(xc+(int) (a/a_maximum*sizez/2.0)+state.s8, ya-ry-state.s20, 4, state.sfactor, g);
		}
		else{
//			Arrows outside the dimension lines
			g.drawLine(xc+d-(int) (a/a_maximum*sizez/2.0)+state.s1, ya-ry-state.s20, xc-(int) (a/a_maximum*sizez/2.0)-state.s1, ya-ry-state.s20);
			g.drawLine(xc+d+(int) (a/a_maximum*sizez/2.0)+state.s1, ya-ry-state.s20, xc+(int) (a/a_maximum*sizez/2.0)-state.s1, ya-ry-state.s20);
			// The arrows next to the gap between the wires are left out when the half spacing is
			// s15 or less, where they would crowd each other.
			if ((int) (a/a_maximum*sizez/2.0) > state.s15){
				MaestroG.drawArrowScaled(xc+d-(int) (a/a_maximum*sizez/2.0)+state.s7, ya-ry-state.s20, 4, state.sfactor, g);
			}
			MaestroG.drawArrowScaled(xc-(int) (a/a_maximum*sizez/2.0)-state.s8, ya-ry-state.s20, 3, state.sfactor, g);
			MaestroG.drawArrowScaled(xc+d+(int) (a/a_maximum*sizez/2.0)+state.s7, ya-ry-state.s20, 4, state.sfactor, g);
			if ((int) (a/a_maximum*sizez/2.0) > state.s15){
				MaestroG.drawArrowScaled(xc+(int) (a/a_maximum*sizez/2.0)-state.s8, ya-ry-state.s20, 3, state.sfactor, g);
			}
		}

//		Dimension lines of the wire distance D
		g.drawLine(xc+ry+(int) (a/a_maximum*sizez/2.0), ya+ry, xc+ry+(int) (a/a_maximum*sizez/2.0), ya+ry+state.s20);
		g.drawLine(xc+ry-(int) (a/a_maximum*sizez/2.0), ya+ry, xc+ry-(int) (a/a_maximum*sizez/2.0), ya+ry+state.s20);
		// Above s10 pixels of half spacing the arrows sit inside the dimension line. Otherwise
		// they are placed outside it.
		if ((int) (a/a_maximum*sizez/2.0) > state.s10){
			g.drawLine(xc+ry+(int) (a/a_maximum*sizez/2.0), ya+ry+state.s15, xc+ry-(int) (a/a_maximum*sizez/2.0), ya+ry+state.s15);
			MaestroG.drawArrowScaled(xc+ry+(int) (a/a_maximum*sizez/2.0)-state.s8, ya+ry+state.s15, 3, state.sfactor, g);
			MaestroG.drawArrowScaled(xc+ry-(int) (a/a_maximum*sizez/2.0)+state.s8, ya+ry+state.s15, 4, state.sfactor, g);
		}
		else{
			g.drawLine(xc+ry+(int) (a/a_maximum*sizez/2.0), ya+ry+state.s15, xc+ry-(int) (a/a_maximum*sizez/2.0), ya+ry+state.s15);
			MaestroG.drawArrowScaled(xc+ry+(int) (a/a_maximum*sizez/2.0)+state.s8, ya+ry+state.s15, 4, state.sfactor, g);
			MaestroG.drawArrowScaled(xc+ry-(int) (a/a_maximum*sizez/2.0)-state.s8, ya+ry+state.s15, 3, state.sfactor, g);
		}

//		Dimension labels
	    ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// The d labels sit above each wire's diameter line, and the D label sits centered below
		// the spacing line.
		MaestroG.subscripter("d","","",g,state.font12, xc+ry-(int) (a/a_maximum*sizez/2.0)-state.s3, ya-ry-state.s27);
		MaestroG.subscripter("d","","",g,state.font12, xc+ry+(int) (a/a_maximum*sizez/2.0)-state.s3, ya-ry-state.s27);
		MaestroG.subscripter("D","","",g,state.font12, xc+ry-state.s3, ya+ry+state.s30);
		g.setColor(Color.black);

		int sizef;
		int sizeg;

		sizef=state.s100;
		sizeg=getSize().height - state.s5;

//		Abbreviations:
//		d=w
//		D=b

		g.setColor(Color.lightGray);

		// Outlines the edges of the substrate box in light gray, over the translucent faces drawn
		// earlier.
		g.drawLine(originx+state.s15, originy-dy+state.s40,originx+state.s67, originy-dy);
		g.drawLine(originx+state.s275, originy-dy+state.s40,originx+state.s307, originy-dy);
		g.drawLine(originx+state.s15, originy-dy+state.s40, originx+state.s275, originy-dy+state.s40);
		g.drawLine(originx+state.s15, originy-dy+state.s140, originx+state.s275, originy-dy+state.s140);
		g.drawLine(originx+state.s15, originy-dy+state.s40, originx+state.s15, originy-dy+state.s140);
		g.drawLine(originx+state.s275, originy-dy+state.s40, originx+state.s275, originy-dy+state.s140);
		g.drawLine(originx+state.s275, originy-dy+state.s140, originx+state.s307, originy-dy+state.s100);

//		Warning
		g.setFont(labfont2);
		// This test compares the raw values, not pixels. Because of the shared scale set above, it
		// fires roughly when the two circles would touch or overlap.
		if (w >= a){
			g.setColor(Color.red);
			g.drawString("WARNING!", state.s5,state.s65);
			g.drawString("Reduce ", state.s5,state.s80);
			g.drawString("diameter d", state.s5,state.s95);
			g.drawString("or increase", state.s5,state.s110);
			g.drawString("distance D", state.s5,state.s125);
		}

//		Medium description with text
		int yg=ytop+state.s30;
		g.setColor(Color.red);
		g.drawString("Substrate", state.s25, state.s160);

		g.drawString("Wires",state.s170,  state.s160);

		g.setColor(Color.black);

		// Permittivity is printed rounded through MaestroA.rounder with 4, and sigma2 with 6.
		MaestroG.subscripter("\u03B5","r","  = "+MaestroA.rounder(epsilon_r,4),g,state.font12, state.s18,  state.s175);
		MaestroG.subscripter("\u03C3","", " = "+MaestroA.rounder(sigma2,6)+" [S/m]",g,state.font12, state.s23,  state.s190);

		// The pattern gives scientific notation with up to three decimals, so the default 58e6
		// prints as 5.8E7.
		DecimalFormat formatter = new DecimalFormat("0.###E0");
		MaestroG.subscripter("\u03C3","c"," = "+formatter.format(sigma_metal)+" [S/m]",g,state.font12, state.s165 , state.s175);

//		Drawing area boundary
		((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);

   		  // Antialiasing was switched off just before this, keeping the one-pixel border crisp.
   		  // The -1 keeps its right and bottom edges inside the canvas.
   		  g.setColor(Color.black);
		  g.drawRect(0,0,getSize().width-1, getSize().height-1);


	}//END OF DRAW GUIDE
//**********************************************************************************
//	---------------- SET DIELECTRIC HEIGHT --------------------------------------------------
	public synchronized void setThick(double h){
		// drawGuide scales this value against b_maximum to get D. The repaint call makes the new
		// value appear on the next AWT paint.
		b = h;	repaint();
	}
//	---------------- SET DIELECTRIC HEIGHT MAX ------------------------------------------
	public synchronized void setThickmax(double max){
		b_maximum = max;
		repaint();
	}
//	---------------- SET STRIP HALF WIDTH ----------------------------------------------
	public synchronized void setStrip(double d){	w = d; repaint();	}

	//	---------------- SET STRIP HALF WIDTH MAX ----------------------------------------------
	public synchronized void setStripmax(double max){
		w_maximum = max;
		repaint();
	}
//	-------------FREQ SET -------------------------------------------------------
	public synchronized void setFrequency(double freq){ frequency=freq;}
//	-------------WIN SET -------------------------------------------------------
	public synchronized void setWidth(double win){	a = win;	}
//	------------ WIN SET MAX ---------------------------------------------------
	public synchronized void setWidthMax(double max){
		// None of the setters from frequency down through the conductivities call repaint, so
		// their new values appear only on the next repaint started elsewhere.
		a_maximum = max;
	}
//	------------ DIELECTRICS SET ---------------------------------------------------
	public synchronized void setEpsilon(double d){	epsilon_r=d;	}
//	------------ DIELECTRICS SET ---------------------------------------------------
	public synchronized void setEpsilon0(double d){ epsilon_r0=d;}
//	------------ MAGNETICS SET ---------------------------------------------------
	public synchronized void setMu(double d){	mu_r=d;	}
//	------Conductivity SIGMA  set-----------------------------------------------
	public synchronized void setSigma2(double d){ sigma2=d;}
//	------Conductivity METAL  set-----------------------------------------------
	public synchronized void setSigmaMetal(double d){ sigma_metal=d;}

//	----------------------- PAINT COMPONENT-----------------------------------------------
	public void paint(Graphics g){

		// The buffer is made on the first paint at the canvas size at that moment, and later
		// paints reuse it at that size.
		if (im == null) {
			im = createImage(getSize().width,getSize().height);
			buf = im.getGraphics();
			drawCanvas(buf);
		}
		else{
			drawCanvas(buf);
		}
		// The finished picture is copied to the screen in one step, so partial drawing never
		// shows.
		g.drawImage(im,0,0,null);
	}//end of Paint
//	--------------------------- UPDATE --------------------------------------------------
	public void update(Graphics g){
		// Skips the default screen clear, since drawCanvas already clears the buffer before
		// redrawing. This avoids flicker.
		paint(g);
	}
//**********************************************************************************************
//******************************* MOUSE LISTENER METHODS ***************************************
	public void mouseClicked(MouseEvent e){}
	/**
	 * The repaint runs the full drawCanvas pass into the buffer again.
	 */
	public void mouseEntered(MouseEvent e){
		IsFocusOn = true;
		repaint();
	}
	public void mouseExited(MouseEvent e){
		IsFocusOn = false;
		repaint();
	}
	public void mousePressed(MouseEvent e){}
	public void mouseReleased(MouseEvent e){}

}//end of NewGuideCanvas
//**************************************************************************************************
