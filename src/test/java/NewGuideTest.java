/*
 * Drives the whole window through its components. Each test gets a fresh NewGuide, which is
 * disposed afterwards. Events are dispatched as a choice or Enter would produce them, and the
 * tests then check visibility, the state and the views. warningShown renders the picture
 * off-screen and looks for red in a fixed region.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Test;

public class NewGuideTest {

	private final NewGuide app = new NewGuide();

	@After
	public void close() {
		app.dispose();
	}

	@Test
	public void startShowsEveryPanelWithTheInstructionsOnTop() {
		// The instructions are component 0, added first so they lie on top. The seven components
		// are the instructions, picture, inputs, output, control and both plots.
		assertSame(app.instructions, app.instructions.getParent().getComponent(0));
		assertEquals(7, app.instructions.getParent().getComponentCount());
		assertTrue(app.instructions.isVisible() && app.canvas.isVisible() && app.graphD.isVisible());
		assertFalse(app.graphd.isVisible());
		assertEquals(204.5, Complex.Real(app.state.Z0), 0.05);
	}

	@Test
	public void choiceSwitchesBetweenThePlots() {
		choose(1);
		assertTrue(app.graphd.isVisible());
		assertFalse(app.graphD.isVisible());
		choose(0);
		assertTrue(app.graphD.isVisible());
		assertFalse(app.graphd.isVisible());
	}

	@Test
	public void closeHidesTheInstructions() {
		app.instructions.bclose.dispatchEvent(new ActionEvent(app.instructions.bclose, ActionEvent.ACTION_PERFORMED, "CLOSE"));
		assertFalse(app.instructions.isVisible());
	}

	@Test
	public void anEntryReachesEveryView() {
		enter(app.input.DField, "5");
		enter(app.input.dField, "2");
		assertEquals(5, app.state.a, 0.0);
		assertEquals(2, app.state.w, 0.0);
		// The expected value is sqrt(L'/C') of a lossless line with D/d = 2.5. The assertion
		// relies on the copper loss at 1 GHz moving Re Z0 by less than 0.05.
		double u = Math.log(2.5 + Math.sqrt(2.5 * 2.5 - 1));
		assertEquals(Math.sqrt(1.25663706144e-6 / (8.841941286e-12 * 2.3)) * u / Math.PI, Complex.Real(app.state.Z0), 0.05);
		assertEquals(5, app.graphD.xRef, 0.0);
		assertEquals(2, app.graphd.xRef, 0.0);
		// graphd's top equals the state's bounded maximum, which leaves out the infinite sample at
		// d = 0.
		assertEquals(app.state.Z0g_max, app.graphd.ymax, 0.0);
		assertFalse(warningShown());

		// With d = 6 greater than D = 5, the picture shows its red WARNING.
		enter(app.input.dField, "6");
		assertTrue(warningShown());
	}

	@Test
	public void aFieldWithoutANumberGetsItsValueBack() {
		// Empty text fails to parse, so εr and Z0 stay at their defaults.
		enter(app.input.epsilonField, "");
		assertEquals("2.3", app.input.epsilonField.getText());
		assertEquals(2.3, app.state.epsilon_r, 0.0);
		assertEquals(204.5, Complex.Real(app.state.Z0), 0.05);
	}

	private void choose(int item) {
		app.control.ch2.select(item);
		// Choice.select alone notifies no listener, so the item event is dispatched explicitly.
		app.control.ch2.dispatchEvent(new ItemEvent(app.control.ch2, ItemEvent.ITEM_STATE_CHANGED,
				app.control.ch2.getItem(item), ItemEvent.SELECTED));
	}

	private void enter(java.awt.TextField field, String text) {
		field.setText(text);
		// Dispatching runs the panel's actionPerformed before enter returns, so the assertions see
		// the new state.
		field.dispatchEvent(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, text));
	}

	// The picture's WARNING is the only red text left of its substrate label column.
	private boolean warningShown() {
		BufferedImage image = new BufferedImage(app.canvas.getWidth(), app.canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
		app.canvas.drawCanvas(image.getGraphics());
		// At sfactor 1, this region covers x 5 to 59 and y 55 to 65.
		for (int x = 5; x < 60; x++) {
			for (int y = 55; y < 66; y++) {
				if (image.getRGB(x, y) == Color.red.getRGB()) return true;
			}
		}
		return false;
	}
}
