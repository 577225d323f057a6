/*
 * Presses the continuous-attribute button repeatedly and compares the dialogs it opens by
 * identity. The same count must give the same dialog back, and a changed count must give a new
 * one. The directed type must keep its own dialog, so that switching back finds the earlier one.
 */
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import javax.swing.AbstractButton;
import javax.swing.JDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The actor-attribute dialogs are built once per count and network type and shown again after.
 */
public class ActorPaneTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void close() throws Exception {
		Gui.closeAll();
	}

	@Test
	public void sameCountReshowsDialogAndNewCountBuildsOne() throws Exception {
		MainWindow w = Gui.open();
		Gui.chooseFolder(w, tmp.newFolder());
		SimulationTabPane tab = Gui.get(w, "simulationTabPane");
		ActorPane actors = Gui.get(tab, "actorPane");
		AbstractButton contBt = Gui.get(actors, "contBt");
		Gui.tick(Gui.get(actors, "contCb"));

		JDialog first = Gui.openAndOk(contBt);
		assertSame(first, Gui.openAndOk(contBt));

		// The dialog was built with the default count 1, so typing 2 makes the count differ from
		// numcont and a new dialog replaces it.
		Gui.type(Gui.get(actors, "contTf"), "2");
		JDialog second = Gui.openAndOk(contBt);
		assertNotSame(first, second);

		// The directed network has its own dialog, and switching back finds the one kept.
		Gui.tick(Gui.get(tab, "diRbt"));
		JDialog directed = Gui.openAndOk(contBt);
		assertNotSame(second, directed);
		Gui.tick(Gui.get(tab, "nondiRbt"));
		// numcont still holds 2 and the field still reads 2, so the kept non-directed dialog is
		// reshown.
		assertSame(second, Gui.openAndOk(contBt));
	}
}
