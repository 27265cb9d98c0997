/*
 * The diameter-sweep counterpart of NewGuideGraphCanvas, configured in the same order. It fixes
 * the y range to Z0g_min..Z0g_max, marks the reference point at state.w, plots G_array against
 * x_geom2 with a d axis label and applies state.sfactor.
 */
import java.awt.Color;

//
// Constructs a graph canvas
//
public class NewGuideGraphCanvasB extends GraphCanvas {
    
	private static final Color bgcolor = Color.gray;
    private NewGuide_State state;
    
    private static final int LeftMargin=10;
    private static final int RightMargin=10;
    private static final int TopMargin=10;
    private static final int BottomMargin=10;
    
   
   public NewGuideGraphCanvasB(NewGuide_State astate){
    	state = astate;
        setBackground(bgcolor);
        setLabelAxis(true);
        setYRangeMax(state.Z0g_max);
        setYRangeMin(state.Z0g_min);
        plotZeroLine(false);
        plotRefPoint(true);
	    setLabels("Real Part of Characteristic Impedance"  ,
	    		  "Z   [\u03A9]"," d  [mm]", "0");
	    // The reference x is state.w, in the same units as x_geom2, because plotRefPoint maps it
	    // with the curve's x mapping.
	    setRefPoint(state.w);
	    plot(state.x_geom2,state.G_array);
	    setScaling(state.sfactor);
	}
}
