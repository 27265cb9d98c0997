/*
 * Tests two behaviours of the D plot on a computed state. The first is that data outside the range
 * given to setYRange is clamped when the graph runs ignition(). The second is that the red
 * reference marker appears only while the reference point is on; this is found by rendering into
 * an image and scanning for pure red.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class GraphCanvasTest {

	@Test
	public void aSetYRangeClampsTheData() {
		NewGuide_State state = new NewGuide_State();
		state.ignition();
		NewGuideGraphCanvas graph = new NewGuideGraphCanvas(state);
		graph.setYRange(100, 50);
		// Worked example: 10 is below 50 and becomes 50, 70 stays, and 500 is above 100 and
		// becomes 100.
		graph.plot(new double[] {1, 2, 3}, new double[] {10, 70, 500});
		graph.ignition();
		assertEquals(50, graph.y[0], 0.0);
		assertEquals(70, graph.y[1], 0.0);
		assertEquals(100, graph.y[2], 0.0);
	}

	@Test
	public void theMarkerIsDrawnOnlyWhileTheReferencePointIsOn() {
		NewGuide_State state = new NewGuide_State();
		state.ignition();
		NewGuideGraphCanvas graph = new NewGuideGraphCanvas(state);
		// The graph is sized first because redShown builds an image from its width and height, and
		// BufferedImage rejects zero.
		graph.setSize(state.s300, state.s235);
		// A new graph already shows the marker, so the reference point starts on.
		assertTrue(redShown(graph));
		graph.plotRefPoint(false);
		assertFalse(redShown(graph));
	}

	// The marker is the only red the plot draws while its zero line is off.
	private boolean redShown(GraphCanvas graph) {
		BufferedImage image = new BufferedImage(graph.getWidth(), graph.getHeight(), BufferedImage.TYPE_INT_RGB);
		graph.drawGraph(image.getGraphics());
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				if (image.getRGB(x, y) == Color.red.getRGB()) return true;
			}
		}
		return false;
	}
}
