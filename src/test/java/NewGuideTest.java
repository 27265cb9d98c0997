import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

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
		assertSame(app.instructions, app.instructions.getParent().getComponent(0));
		assertEquals(6, app.instructions.getParent().getComponentCount());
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
		app.instructions.bupdate.dispatchEvent(new ActionEvent(app.instructions.bupdate, ActionEvent.ACTION_PERFORMED, "CLOSE"));
		assertFalse(app.instructions.isVisible());
	}

	private void choose(int item) {
		app.control.ch2.select(item);
		app.control.ch2.dispatchEvent(new ItemEvent(app.control.ch2, ItemEvent.ITEM_STATE_CHANGED,
				app.control.ch2.getItem(item), ItemEvent.SELECTED));
	}
}
