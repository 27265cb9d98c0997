/*
 * Builds the fixed-layout output section: a bold title label above a NewOutputCanvasA that draws
 * the computed results, with both children sized from the spacing fields of the shared
 * NewGuide_State. It paints a bevelled border around them. The pair of font sizes is picked once
 * from MaestroG.useBiggerFont, and state.ignition() runs last in the constructor, after both
 * children have been added.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;

public class NewGuideOutputPanel extends Panel {

    NewGuide_State state;

    private static final Color bgcolor = new Color(236,236,236);

    private Font labfont;
    private Font titlefont;

    Label titlelabel;

    public NewOutputCanvasA outputCanvas;

    public NewGuideOutputPanel(NewGuide_State ste) {
        // A null layout is required because every child is placed with an explicit setBounds call.
        setLayout(null);
        state = ste;
        if (MaestroG.useBiggerFont) {
          labfont = state.sanSerifFont.deriveFont((float) state.font14 );
          titlefont = state.sanSerifFont.deriveFont(Font.BOLD, state.font16);
        }
        else {
          labfont = state.sanSerifFont.deriveFont( (float) state.font12 );
          titlefont = state.sanSerifFont.deriveFont(Font.BOLD, state.font14);
        }
        setBackground(bgcolor);

        // section title
        titlelabel = new Label(" Output",Label.LEFT);
        add(titlelabel);
        titlelabel.setBounds(state.s5,state.s5,state.s95,state.s20);
        titlelabel.setFont(titlefont);

        Panel litzPanel = new Panel();
        litzPanel.setBackground(Color.cyan);
        litzPanel.setBounds(153,4,104,24);

        Panel corePanel = new Panel();
        corePanel.setBackground(Color.black);
        corePanel.setBounds(152,3,106,26);

        outputCanvas = new NewOutputCanvasA(state);
        add(outputCanvas);
        outputCanvas.setBounds(state.s5,state.s25,state.s285,state.s257);

        state.ignition();
    }


    /**
     * Gives a raised look: two-pixel darker strips on the bottom and right, brighter strips on the
     * top and left, then a one-pixel black outline around the whole panel.
     */
    public void paint(Graphics g) {
        g.setColor(bgcolor.darker());
        g.fillRect(0,this.getSize().height-2,this.getSize().width,2);
        g.fillRect(this.getSize().width-2,0,2,this.getSize().height);

        g.setColor(bgcolor.brighter());
        g.fillRect(0,0,2,this.getSize().height-1);
        g.fillRect(0,0,this.getSize().width-2,2);

        g.setColor(Color.black);
        g.drawRect(0,0,this.getSize().width-1,this.getSize().height-1);
    }

}
