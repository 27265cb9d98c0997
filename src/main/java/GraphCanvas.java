/*
 * Plots y against x as a yellow polyline with axes, labels, an optional red zero line and an
 * optional reference marker, drawing everything into an off-screen image first and then copying it
 * to the screen. plot() stores the data and calls repaint(). paint() creates the buffer once, then
 * drawGraph() clears it, draws the axes, rescales margins and fonts from sfactor, and calls
 * ignition(), which fixes the ranges and maps the data into the pixel arrays xx and yy. Labels,
 * the curve and the marker are drawn after that. The range flags choose whether bounds come from
 * the data or from the setters, and setAuto() clears them all.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

//
// Constructs a graph canvas
//
public class GraphCanvas extends Canvas {
    
	protected static final Color bgcolor = new Color (0xd8d8bf);
    /**
     * Created on the first paint at the canvas size of that moment and kept afterwards; buf draws
     * into it.
     */
    protected Image   im;  // Buffered image
    protected Graphics buf;

    
    // Canvas Margins
    protected int LeftMargin   =40;
    protected int TopSep       =40;
    protected int BottomSep    =40;
    protected int RightMargin  =40;
     
    /**
     * Set by drawAxis to the pixel row of the x-axis, which is height - BottomSep.
     */
    protected int VPos = 0;            // Vertical position of x-axis (pixels)
    
    protected String XLabel;
    protected String YLabel;
    protected String ZLabel;
    protected String TITLE;
    
    /**
     * Axis end labels built by ignition from the first and last x values, rounded to three places;
     * the _mil variants hold the same values divided by 0.0254.
     */
    protected String X1; 
    protected String X2;
    protected String X3;
    protected String X1_mil; 
    protected String X2_mil;
    
    protected String Y1; 
    protected String Y2;
	protected String  Y3;
	/**
	 * Always equal to the length of x, y, xx and yy; plot() reallocates all four arrays when a new
	 * length arrives.
	 */
	protected int NumPoints;  // Number of points to plot
	protected double [] x;
	protected double [] y;
	/**
	 * The bounds used for mapping: either taken from the data in ignition or kept from the setters
	 * when the matching flag is set.
	 */
	protected double    ymin,  ymax, xmin, xmax;
	/**
	 * Pixel coordinates filled by ignition, one per data point, and drawn by plotPoints.
	 */
	protected int [] xx;
	protected int [] yy;
	protected double xRef;
	protected boolean Should_Plot_Zero_Line = false;
	protected boolean Should_Plot_Ref_Point = false;
	protected boolean MilsLabel = false;
	
	/**
	 * When a flag is true, ignition keeps the stored bound instead of deriving it, and the data
	 * are passed through MaestroA.confiner.
	 */
	protected boolean IsYRangeMinSet;
	protected boolean IsYRangeMaxSet; 
    protected boolean IsXRangeMinSet;
	protected boolean IsXRangeMaxSet; 
	/**
	 * When true, drawTitle draws a MaestroG infinity symbol and an arrow at the top of the y-axis
	 * instead of the Y2 text.
	 */
	protected boolean IsWZero;
	Font font1;
	Font font2;
	 /**
	  * Multiplies every margin, font size and pixel offset. It stays 0 until setScaling is called,
	  * which gives zero margins and size-0 fonts.
	  */
	 public double sfactor;
   
   /**
    * Starts with 1001 points where x is the index and y is 0, so an unconfigured canvas draws a
    * flat line from 0 to 1000.
    */
   public GraphCanvas(){
    setBackground(bgcolor);
	XLabel = "x-axis";
	YLabel = "y-axis";
	TITLE = "Unknown Title";
	Y1 =" ";
	Y2 =" ";
	Y3 =" ";
	X1 =" ";
	X2 =" ";
	X1_mil =" ";
	X2_mil =" ";
	X3 =" ";
	NumPoints = 1001;  
   x = new double [NumPoints];
   y = new double [NumPoints];
   xx = new int [NumPoints];
   yy = new int [NumPoints];
	 for (int i =0; i<NumPoints; i++) {
     	x [i] =  i;
     	y [i] =  0;
     }  
	 
	IsYRangeMinSet = false;
	IsYRangeMaxSet = false;
	IsXRangeMinSet = false;
	IsXRangeMaxSet = false;
	IsWZero = false;	
	xRef = 0.;
	Should_Plot_Zero_Line = false;
	Should_Plot_Ref_Point = false;
	MilsLabel = false;

	}
   
   /**
    * The buffer keeps the size of the first paint; later resizes do not recreate it, so the image
    * copied at (0,0) keeps its original extent.
    */
   public void paint(Graphics g){
   
     if (im == null) {   	   
    	 im = createImage(getSize().width,getSize().height);
 	     buf = im.getGraphics();
    	 drawGraph(buf);
     }
    
     drawGraph(buf);
    
     g.drawImage(im,0,0,null);
   
   }

   /**
    * Replaces AWT's default update, which clears the background first, so the whole buffered image
    * simply overwrites the old content.
    */
   public void update(Graphics g) {
    paint(g);  // calls paint
   }

   /**
    * Order matters: the rectangle is cleared first, the axes and zero line go under the curve, and
    * the marker is drawn last so it sits on top of the yellow line.
    */
   public void drawGraph(Graphics g) {
	   
	 g.clearRect(0,0,getSize().width,getSize().height);
	  
	 drawAxis (g);
	 if (Should_Plot_Zero_Line)
	     plotZeroLine(g);
	 g.setColor(Color.black);
     g.draw3DRect(0,0,getSize().width-1,getSize().height-1,false);
	 
	 // Example: sfactor 1.5 gives LeftMargin ceil(67.5)=68, TopSep and BottomSep 60, and
	 // RightMargin ceil(52.5)=53.
	 LeftMargin = (int) Math.ceil(sfactor*45);
   	 TopSep = (int) Math.ceil(sfactor*40);
   	 BottomSep = (int) Math.ceil(sfactor*40);
   	 RightMargin = (int) Math.ceil(sfactor*35);
   	 
   	 // Example: sfactor 1.5 gives an 11*1.5 -> 17 pt sans-serif font and a 12*1.5 -> 18 pt serif
   	 // font.
   	 font1= new Font("SansSerif", Font.PLAIN, (int) Math.ceil(sfactor*11));
   	 font2= new Font("Serif", Font.PLAIN, (int) Math.ceil(sfactor*12));

	 // The labels drawn by drawTitle are made by ignition, so it runs first for the current data.
	 ignition();
     drawTitle (g); 
   	 
	 drawTitle (g);

	   plotPoints(g);
	   if (Should_Plot_Ref_Point)
	       plotRefPoint(g);
	   
   }

   
 //Translate x and y values to pixels and build the axis labels
   protected void ignition(){
	   // The canvas size is read again on every call, so the mapping follows the current component
	   // size even though the buffer image does not.
	   int height = getSize().height;	
       int width  = getSize().width;
       
  	// Bounds that are not fixed come from the data. For x these are the first and last elements,
  	// not the smallest and largest, so x is expected in ascending order.
  	if (IsYRangeMinSet == false) {
  	         ymin = MaestroA.getMin(y);
	}
	if (IsYRangeMaxSet == false) {
	         ymax = MaestroA.getMax(y);
	}
	if (IsXRangeMaxSet == false) {
	         xmax = x [x.length-1];
	}
	if (IsXRangeMinSet == false) {
	         xmin = x [0];
	}   
	if ((IsYRangeMinSet == true) || (IsYRangeMaxSet == true)){
			MaestroA.confiner (y, ymax, ymin);	// Forces Y to be within min and max
    }
		
	if ((IsXRangeMinSet == true) || (IsXRangeMaxSet == true)){
			MaestroA.confiner (x, xmax, xmin);	// Forces X to be within min and max
	}

	// Avoids a zero-height range in the mapping. For example, all y = 5 gives 5..11, all y = 0
	// gives 0..1, and all y = -3 gives -3..1.
	if (ymin == ymax)   {
	    	ymax = ymin + Math.abs(ymin) + 1;
	}
         
       // The arguments pair width-RightMargin with xmax and LeftMargin with xmin, and pair TopSep
       // with ymax and height-BottomSep with ymin, so larger y values land on smaller pixel rows,
       // higher on screen.
       for (int i =0; i<xx.length; i++)   {  
			xx [i] = (int) MaestroA.mapper (x [i], width - RightMargin, LeftMargin, xmax, xmin);  
			yy [i] = (int) MaestroA.mapper (y [i], TopSep, height - BottomSep, ymax, ymin);  
		
       } 

        X1 = "" + MaestroA.rounder (x [0], 3);
	    X2 = "" + MaestroA.rounder (x [x.length-1], 3);
		
		X1_mil = "" + MaestroA.rounder (x [0] / 0.0254, 3);
	    X2_mil = "" + MaestroA.rounder (x [x.length-1]/0.0254, 3);
		X3 = "|";
		Y1 = "" + MaestroA.rounder (ymin, 3);
		// Values of 1.0E+230 or more are labelled with the infinity sign instead of a number.
		if (ymax < 1.0E+230) {
		    Y2 = "" + MaestroA.rounder (ymax, 3);
		}
		else {
			 Y2 = "\u221E";
		}
		Y3 = "_";

	}
	 
	/**
	 * Returns without drawing when ymin and ymax are both positive or both negative, because zero
	 * then lies outside the range; a bound of exactly 0 gives a product of 0, so the line is
	 * drawn.
	 */
	protected void plotZeroLine (Graphics g) {
		
		int height = getSize().height;	
		
		if (ymin * ymax > 0.0) {
			return;
		}
		
		FontMetrics fm = g.getFontMetrics();		
    	 g.setFont(font1); 
		      
		int x0 = LeftMargin;
		int y0 = (int) MaestroA.mapper (0.0, TopSep, height - BottomSep, ymax, ymin);
		g.setColor(Color.red);
		g.drawLine(LeftMargin, y0, getSize().width-RightMargin, y0);
		// The "0" is right-aligned against the left margin and lowered by a third of the font
		// height, so it sits centred on the line.
		g.drawString("0", x0-fm.stringWidth("0"), y0+fm.getHeight()/3);
		
	}
	
	/**
	 * Overload that only stores the flag; drawGraph reads it on the next paint.
	 */
	synchronized public void plotZeroLine(boolean val_plot_zero_line) {
		Should_Plot_Zero_Line = val_plot_zero_line;
	}
	
	/**
	 * Marks xRef on the curve with a white stem down to 5 px below the x-axis and a red circle
	 * with a white outline. Antialiasing is turned on only for this drawing and turned off again
	 * at the end.
	 */
	protected void plotRefPoint (Graphics g) {
		int x0  = 0;
		int y0  = 0;
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint (RenderingHints.KEY_ANTIALIASING, // Anti-alias!
		                             RenderingHints.VALUE_ANTIALIAS_ON);
	
		// Estimates the sample index, assuming evenly spaced x. Example: 1001 points over 0..10
		// with xRef 2.5 gives (int)(1001*2.5/10) = 250. Equal first and last x give NaN or
		// infinity here; the cast and the clamps then select index 0 or the last index.
		int i = (int) ( (NumPoints * (xRef - x[0]))/(x[x.length -1] - x[0]));
		
		if (i < 0) i = 0;
		if (i >= NumPoints) i = NumPoints - 1;
		
		x0 = (int) MaestroA.mapper (xRef, getSize().width - RightMargin, LeftMargin, xmax, xmin);
	
	 	// Zero or negative samples put the marker on the x-axis row instead of mapping y.
	 	if (y[i] > 0.0) {
		    y0 = (int) MaestroA.mapper (y[i], TopSep, getSize().height - BottomSep, ymax, ymin);
		}
		else {
		    y0 = getSize().height - BottomSep;
		}
	
		 g.setColor(Color.white);
	     g.drawLine (x0, y0, x0, getSize().height - BottomSep+5);
	     g.setColor(Color.red);
	     MaestroG.fillCircle (x0, y0,  (int) Math.ceil(sfactor*6), g);
	     g.setColor(Color.white);
	     MaestroG.drawCircle (x0, y0, (int) Math.ceil(sfactor*6), g);
		
		g2.setRenderingHint (RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_OFF);
		
	}
	
	/**
	 * Only stores the flag; the marker appears on the next paint.
	 */
	synchronized public void plotRefPoint(boolean val_plot_ref_point) {
		Should_Plot_Ref_Point = val_plot_ref_point;
	}
	  
	/**
	 * Runs ignition again so xx and yy match the current data and size, then draws one yellow line
	 * through every point.
	 */
	protected void plotPoints (Graphics g) {

	   ignition();

       g.setColor(Color.yellow);
      
 	   g.drawPolyline(xx, yy, xx.length);
   
    }
       
   	/**
   	 * Places the text relative to the margins. The x label is centred below the axis, the title is
   	 * centred at half of TopSep, X1 and X2 sit under the two ends of the x-axis, Y1 and Y2 sit
   	 * left of the bottom and top of the y-axis, and the Z0 label is centred vertically near the
   	 * left edge.
   	 */
   	protected void drawTitle (Graphics g) {
   		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint (RenderingHints.KEY_ANTIALIASING, // Anti-alias!
		                      RenderingHints.VALUE_ANTIALIAS_ON);
		
	   FontMetrics fm = g.getFontMetrics();
	   g.setFont(font1);
	   
	   g.setColor(Color.white);
	   
	   g.drawString(XLabel, (getSize().width - fm.stringWidth(XLabel))/2,
			   getSize().height - BottomSep + 3*fm.getHeight()/2 - (int) Math.ceil(sfactor*3));
	   
	   
	   g.setColor(Color.white);
		
	   g.drawString (TITLE, (getSize().width - fm.stringWidth(TITLE))/2 + (int) Math.ceil(sfactor*5), TopSep/2);
   
       g.setColor(Color.yellow);
  
       g.drawString(X1, LeftMargin - (int) Math.ceil(sfactor*6), getSize().height - BottomSep + 3*fm.getHeight()/2);
            
	   g.drawString(X2, getSize().width - RightMargin - fm.stringWidth(X2)+15, getSize().height - BottomSep + 3*fm.getHeight()/2);

	   // Math.max(4, ...) keeps a wide right-aligned label from starting left of x = 4 before the
	   // sfactor*7 shift.
	   g.drawString(Y1, Math.max(4, (LeftMargin - fm.stringWidth(Y1)))-(int) Math.ceil(sfactor*7), getSize().height - BottomSep + (int) Math.ceil(sfactor*5));
	   // A short tick at the right end of the x-axis, ceil(sfactor*5) px long, going down from the
	   // axis.
	   g.drawLine(getSize().width - RightMargin, getSize().height - BottomSep + (int) Math.ceil(sfactor*5),
			   getSize().width - RightMargin, getSize().height - BottomSep);
	   if (IsWZero) {
		   MaestroG.subscripterInfinityThree("", "", "", "", "", g,(int) Math.ceil(sfactor*11), (int) Math.ceil(sfactor*13), TopSep + (int) Math.ceil(sfactor*4));
		   g.setFont(font1);
		   g.drawLine((int) Math.ceil(sfactor*22), TopSep - (int) Math.ceil(sfactor*6), (int) Math.ceil(sfactor*22), TopSep - (int) Math.ceil(sfactor*16));
		   MaestroG.drawArrowScaled((int) Math.ceil(sfactor*22), TopSep - (int) Math.ceil(sfactor*16), 1, sfactor, g); 
		   
	   }
	   else {
	       g.drawString(Y2, Math.max(4, (LeftMargin - fm.stringWidth(Y2)))-(int) Math.ceil(sfactor*7), (TopSep) + (int) Math.ceil(sfactor*4));
	   }
	   
       g.drawString(Y3, LeftMargin - (int) Math.ceil(sfactor*6), TopSep - (int) Math.ceil(sfactor*1));
  
       g.setColor(Color.white);
	   MaestroG.subscripter("Z", "0","", g, (int) Math.ceil(sfactor*12), LeftMargin - (int) Math.ceil(sfactor*25), getSize().height/2 - (int) Math.ceil(sfactor*10));
	 	
 	// The ohm unit is drawn in the serif font at a fixed scaled position, and font1 is set again
 	// afterwards so later text does not inherit font2.
 	g.setFont(font2);
 	g.drawString("[ \u03A9 ]", (int) Math.ceil(sfactor*10),(int) Math.ceil(sfactor*120));
 	//reset Font
 	g.setFont(font1);
 	g.setColor(Color.black);
   } 
     
   /**
    * The vertical axis runs from TopSep/2 down to ceil(sfactor*5) below the x-axis. The horizontal
    * axis starts ceil(sfactor*5) left of LeftMargin and ends ceil(sfactor*10) past the right
    * margin, with an arrowhead at each far end.
    */
   protected void drawAxis (Graphics g) {
   	
    VPos = getSize().height - BottomSep;
    g.setColor(Color.white);
    g.drawLine(LeftMargin,TopSep/2,LeftMargin,getSize().height - BottomSep 
                                                    + (int) Math.ceil(sfactor*5));
	MaestroG.drawArrowScaled(LeftMargin, TopSep/2,1, sfactor, g);
	g.drawLine(LeftMargin - (int) Math.ceil(sfactor*5),VPos,
	        getSize().width - RightMargin + (int) Math.ceil(sfactor*10), VPos);
	MaestroG.drawArrowScaled(getSize().width - RightMargin + (int) Math.ceil(sfactor*10), VPos,3 , sfactor, g);
  }

   //Methods to control graph parameters
   public final synchronized void setXLabel (String XLabel) {
   	this.XLabel = XLabel;
   }

   public final synchronized void setYLabel (String YLabel) {
   	this.YLabel = YLabel;
   }

   public final synchronized void setTitle (String TITLE) {
   	this.TITLE = TITLE;
   }

    public void setWZero(boolean val) {
    	IsWZero = val;
    }
   
   public final synchronized void setLabels (String TITLE, String YLabel, String XLabel, String ZLabel) {
   	this.TITLE = TITLE;
   	this.YLabel = YLabel;
   	this.XLabel = XLabel;
   	this.ZLabel = ZLabel;
   }

   /**
    * Copies the values element by element, so later changes to the caller's arrays have no effect
    * until plot is called again. newY must be at least as long as newX. repaint() only schedules
    * the redraw.
    */
   public void plot (double [] newX, double [] newY){

     if (NumPoints != newX.length){
    	 
    	 NumPoints = newX.length;

    	 x = new double [NumPoints];
    	 y = new double [NumPoints];
    	 xx = new int [NumPoints];
    	 yy = new int [NumPoints];
    }

     for (int i=0; i<NumPoints; i++)	{
    	 x[i] = newX[i];
    	 y[i] = newY[i];
     }
  
     repaint();

   }

   /**
    * Fixes both y bounds at once; note that the maximum comes first. The values take effect at the
    * next ignition.
    */
   public void setYRange(double Max, double Min) {
   	 IsYRangeMaxSet = true;
   	 IsYRangeMinSet = true;

   	ymax = Max;
  	ymin = Min;

   }
   public void setYRangeMin(double Min) {

   	 IsYRangeMinSet = true;

  	ymin = Min;

   }

   public void setYRangeMax (double Max) {

   	 IsYRangeMaxSet = true;

  	ymax = Max;

   }

   public void setLabelAxis (boolean aMilsLabel) {

   	 MilsLabel = aMilsLabel;

   }

  /**
   * Returns all four bounds to data-derived values; the stored numbers are overwritten at the next
   * ignition.
   */
  public void setAuto () {

   	 IsYRangeMaxSet = false;
   	 IsYRangeMinSet = false;
   	 IsXRangeMaxSet = false;
   	 IsXRangeMinSet = false;
    }

  /**
   * xRef is in data units, and plotRefPoint maps it with the same x mapping as the curve.
   */
  synchronized public void setRefPoint (double aRef) {

   	 xRef = aRef;

  }

  /**
   * Takes effect on the next drawGraph, which rebuilds margins and fonts from this factor.
   */
  synchronized public void setScaling (double aFactor) {

   	 sfactor = aFactor;

  }

}
