/*
 * Ticks the covariate rows on the simulation and estimation tabs and builds dialogs with different
 * counts. assertNotSame then checks that a count change on the simulation pane yields a new dialog
 * there. It also checks that switching to directed and back, with a changed count, does not reshow
 * the old non-directed dialog.
 */
import static org.junit.Assert.assertNotSame;

import javax.swing.JDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A dyadic-attribute dialog is shown again only for the count it was built with, whatever count
 * another tab's pane or the other network type's dialog was built with.
 */
public class CovPaneTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void close() throws Exception {
		Gui.closeAll();
	}

	@Test
	public void eachDialogKeepsItsOwnCount() throws Exception {
		MainWindow w = Gui.open();
		Gui.chooseFolder(w, tmp.newFolder());
		SimulationTabPane sim = Gui.get(w, "simulationTabPane");
		CovPane simCov = Gui.get(sim, "covPane");
		CovPane estCov = Gui.get(Gui.get(w, "estimationTabPane"), "covPane");
		Gui.tick(Gui.get(simCov, "covCb"));
		Gui.tick(Gui.get(estCov, "covCb"));

		Gui.type(Gui.get(simCov, "covTf"), "2");
		JDialog two = Gui.openAndOk(Gui.get(simCov, "covBt"));
		Gui.type(Gui.get(estCov, "covTf"), "3");
		// The estimation pane is built at 3 between the simulation pane's two presses, so a count
		// shared between panes would show up as a reused dialog at the next press.
		Gui.openAndOk(Gui.get(estCov, "covBt"));
		Gui.type(Gui.get(simCov, "covTf"), "3");
		JDialog three = Gui.openAndOk(Gui.get(simCov, "covBt"));
		assertNotSame(two, three);

		Gui.tick(Gui.get(sim, "diRbt"));
		Gui.type(Gui.get(simCov, "covTf"), "4");
		Gui.openAndOk(Gui.get(simCov, "covBt"));
		Gui.tick(Gui.get(sim, "nondiRbt"));
		// The field still reads 4 from the directed step, unlike the 3 the non-directed dialog was
		// built with, so a new dialog is expected.
		assertNotSame(three, Gui.openAndOk(Gui.get(simCov, "covBt")));
	}
}
