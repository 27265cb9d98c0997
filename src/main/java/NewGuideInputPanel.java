/*
 * Six fields sit in two columns of three rows, and Enter in any one of them triggers a single
 * update. All six texts are written into the shared state, and state.ignition() runs before any
 * view is touched. This order matters because the plots take their arrays and y ranges from the
 * state, and the picture takes its inputs from it. A field whose text is not a number keeps the
 * state's previous value and shows it again.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Input strip for d, D, epsilon_r, sigma, sigma_c and f. Enter in any field reads all six into the
 * state, recomputes it and brings every view up to date.
 */
public class NewGuideInputPanel extends Panel implements ActionListener {

	private static final Color bgcolor = new Color(0xececec);

	NewGuide_State state;
	/**
	 * These fields are package-visible; the tests type into them and dispatch Enter directly.
	 */
	TextField dField, DField, epsilonField, sigmaField, sigmaMetalField, frequencyField;
	private NewGuideCanvas canvas;
	private GraphCanvas graphD, graphd;
	private NewOutputCanvasA output;

	public NewGuideInputPanel(NewGuide_State aState, NewGuideCanvas aCanvas, GraphCanvas aGraphD,
			GraphCanvas aGraphd, NewOutputCanvasA anOutput){
		setLayout(null);
		state = aState;
		canvas = aCanvas;
		graphD = aGraphD;
		graphd = aGraphd;
		output = anOutput;

		setBackground(bgcolor);

		// Each field starts with the state's default as text, so dField shows "1.5" and DField
		// shows "10.0". Column 0 holds the geometry and permittivity, and column 1 holds the
		// conductivities and frequency.
		dField = addField("d [mm]", state.w, 0, 0);
		DField = addField("D [mm]", state.a, 0, 1);
		epsilonField = addField("\u03B5r", state.epsilon_r, 0, 2);
		sigmaField = addField("\u03C3 [S/m]", state.sigma2, 1, 0);
		sigmaMetalField = addField("\u03C3c [S/m]", state.sigma_metal, 1, 1);
		frequencyField = addField("f [Hz]", state.frequency, 1, 2);
	}

	// A label and its field in the given column and row.
	private TextField addField(String name, double value, int column, int row){
		Label lab = new Label(name, Label.RIGHT);
		lab.setFont(new Font("SansSerif", Font.BOLD, state.font12));
		// Example at sfactor 1: column 1, row 2 puts the label at x 155, y 58 and its field at x
		// 215. Rows are 25 pixels apart and fields are 22 high, which leaves a 3-pixel gap.
		lab.setBounds(state.s5 + column * state.s150, state.s8 + row * state.s25, state.s60, state.s22);
		TextField field = new TextField(String.valueOf(value));
		field.setFont(new Font("SansSerif", Font.PLAIN, state.font12));
		field.setBounds(state.s65 + column * state.s150, state.s8 + row * state.s25, state.s85, state.s22);
		field.addActionListener(this);
		add(lab);
		add(field);
		return field;
	}

	public void actionPerformed(ActionEvent e){
		// Every field is re-read, not only the one that fired. One bad field falls back on its own
		// and does not stop the others.
		state.w = read(dField, state.w);
		state.a = read(DField, state.a);
		state.epsilon_r = read(epsilonField, state.epsilon_r);
		state.sigma2 = read(sigmaField, state.sigma2);
		state.sigma_metal = read(sigmaMetalField, state.sigma_metal);
		state.frequency = read(frequencyField, state.frequency);
		state.ignition();

		canvas.setStrip(state.w);
		canvas.setWidth(state.a);
		canvas.setEpsilon(state.epsilon_r);
		canvas.setSigma2(state.sigma2);
		canvas.setSigmaMetal(state.sigma_metal);
		canvas.setFrequency(state.frequency);
		canvas.repaint();

		// graphD plots Re Z0 against D, with the current D as its reference. graphd plots it
		// against d, with the current d as its reference.
		replot(graphD, state.Z0f_max, state.Z0f_min, state.a, state.x_geom1, state.F_array);
		replot(graphd, state.Z0g_max, state.Z0g_min, state.w, state.x_geom2, state.G_array);
		output.repaint();
	}

	// The field's number, or, where it holds none, the previous value put back into it.
	private double read(TextField field, double previous){
		try {
			// Surrounding spaces are trimmed. Empty or non-numeric text throws, and the catch
			// below handles it.
			return Double.parseDouble(field.getText().trim());
		} catch (NumberFormatException ex) {
			// Example: a cleared εr field shows "2.3" again, and the state keeps 2.3.
			field.setText(String.valueOf(previous));
			return previous;
		}
	}

	private void replot(GraphCanvas graph, double max, double min, double ref, double[] x, double[] y){
		graph.setYRange(max, min);
		graph.setRefPoint(ref);
		graph.plot(x, y);
	}

	@Override
	public void paint(Graphics g){
		// The same 2-pixel raised bevel as the control panel.
		g.setColor(bgcolor.darker());
		// The dark bottom and right edges are drawn first. The light top edge stops 2 pixels short
		// of the right, so the dark edge keeps that corner.
		g.fillRect(0,getSize().height-2,getSize().width,2);
		g.fillRect(getSize().width-2,0,2,getSize().height);

		g.setColor(bgcolor.brighter());
		g.fillRect(0,0,2,getSize().height-1);
		g.fillRect(0,0,getSize().width-2,2);
	}
}
