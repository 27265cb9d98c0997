/*
 * Control strip with a right-aligned "Select:" label and a Choice offering impedance against
 * distance D or against diameter d. Both are placed at absolute scaled bounds from state.
 */
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;

public class NewGuideControlPanel extends Panel {

	private static final Color bgcolor = new Color(0xececec);

	public Font labfont;
	Label lab2;
	Choice ch2;
	NewGuide_State state;

	public NewGuideControlPanel(NewGuide_State aState){
		setLayout(null);
		state = aState;

		setBackground(bgcolor);


		lab2 = new Label("Select: ", Label.RIGHT);
		lab2.setFont(new Font("SansSerif",Font.BOLD, state.font12 ));
		lab2.setBounds(state.s25, state.s8, state.s50, state.s20);

		ch2 = new Choice();
		ch2.addItem(" Impedance vs. Distance D");
		ch2.addItem(" Impedance vs. Diameter d");
		Font labfont1= new Font ("SansSerif", Font.ITALIC,  state.font12);

		ch2.setFont(labfont1);
		ch2.setBounds(state.s80, state.s8, state.s200, state.s22);
		add(lab2);
		add(ch2);

	}

	@Override
	public void paint(Graphics g){
		g.setColor(bgcolor.darker());
		g.fillRect(0,getSize().height-2,getSize().width,2);
		g.fillRect(getSize().width-2,0,2,getSize().height);

		g.setColor(bgcolor.brighter());
		g.fillRect(0,0,2,getSize().height-1);
		g.fillRect(0,0,getSize().width-2,2);

	}

}
