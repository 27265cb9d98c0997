import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GraphCanvasTest {

	@Test
	public void aSetYRangeClampsTheData() {
		NewGuide_State state = new NewGuide_State();
		state.ignition();
		NewGuideGraphCanvas graph = new NewGuideGraphCanvas(state);
		graph.setYRange(100, 50);
		graph.plot(new double[] {1, 2, 3}, new double[] {10, 70, 500});
		graph.ignition();
		assertEquals(50, graph.y[0], 0.0);
		assertEquals(70, graph.y[1], 0.0);
		assertEquals(100, graph.y[2], 0.0);
	}
}
