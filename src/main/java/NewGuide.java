import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The start: one window with the cross-section picture, the inputs, the output, the plot choice
 * with its two plots, and the instructions on top until CLOSE.
 */
public class NewGuide extends Frame implements ActionListener, ItemListener {

	NewGuide_State state;
	NewGuideCanvas canvas;
	NewGuideInputPanel input;
	NewGuideOutputPanel output;
	NewGuideControlPanel control;
	NewGuideGraphCanvas graphD;
	NewGuideGraphCanvasB graphd;
	Instructions instructions;

	public NewGuide(){
		super("Two-Wire Transmission Line");
		state = new NewGuide_State();
		NewGuideCanvas.labfont2 = state.sanSerifFont.deriveFont(Font.BOLD, state.font12);

		// The output panel runs state.ignition(), and the plots read its data when built.
		output = new NewGuideOutputPanel(state);
		canvas = new NewGuideCanvas(state);
		graphD = new NewGuideGraphCanvas(state);
		graphd = new NewGuideGraphCanvasB(state);
		// Its d axis starts at 0, where Z0 is unbounded.
		graphd.setWZero(true);
		graphd.setVisible(false);
		control = new NewGuideControlPanel(state);
		control.ch2.addItemListener(this);
		input = new NewGuideInputPanel(state, canvas, graphD, graphd, output.outputCanvas);
		instructions = new Instructions(state);
		instructions.bclose.addActionListener(this);

		Panel main = new Panel(null);
		main.setPreferredSize(new Dimension(state.s925, state.s305));
		// Added first, so it lies on top of the others until CLOSE hides it.
		main.add(instructions);
		instructions.setBounds(state.s5, state.s5, state.s540, state.s295);
		main.add(canvas);
		canvas.setBounds(state.s5, state.s5, state.s310, state.s200);
		main.add(input);
		input.setBounds(state.s5, state.s210, state.s310, state.s90);
		main.add(output);
		output.setBounds(state.s320, state.s5, state.s295, state.s295);
		main.add(control);
		control.setBounds(state.s620, state.s5, state.s300, state.s55);
		main.add(graphD);
		graphD.setBounds(state.s620, state.s65, state.s300, state.s235);
		main.add(graphd);
		graphd.setBounds(state.s620, state.s65, state.s300, state.s235);
		add(main);
		pack();

		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
	}

	/** Item 0 of the choice shows Re Z0 against D, item 1 against d. */
	public void itemStateChanged(ItemEvent e){
		int item = control.ch2.getSelectedIndex();
		graphD.setVisible(item == 0);
		graphd.setVisible(item == 1);
	}

	/** CLOSE hides the instructions. */
	public void actionPerformed(ActionEvent e){
		instructions.setVisible(false);
	}

	public static void main(String[] args){
		new NewGuide().setVisible(true);
	}
}
