/*
 * Presses each tab's Start button repeatedly, supplying one missing input at a time, so that each
 * answer names the next check in turn. After each refusal it asserts that setting.txt still does
 * not exist. A second window, which has no folder chosen, then gets past every check and reaches
 * the write, which fails with the tab's failure message. One helper serves all three tabs: only
 * estimation needs network files, and goodness of fit expects the same failure text as simulation.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JPanel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each tab's Start refuses a missing session name, a count of "0", on the Estimation tab missing
 * network files, and a ticked parameter group whose dialog was not opened for the network type,
 * writing nothing; without a session folder it fails to write.
 */
public class StartChecksTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void close() throws Exception {
		Gui.closeAll();
	}

	@Test
	public void simulationStartRefusesAndFails() throws Exception {
		checkTab("simulationTabPane", false, "PNet simulation fail");
	}

	@Test
	public void estimationStartRefusesAndFails() throws Exception {
		checkTab("estimationTabPane", true, "PNet Estimation fail");
	}

	@Test
	public void gofStartRefusesAndFails() throws Exception {
		checkTab("gofTabPane", false, "PNet simulation fail");
	}

	private void checkTab(String tabName, boolean needsFiles, String failMessage) throws Exception {
		File folder = tmp.newFolder();
		File settings = new File(folder, "setting.txt");
		MainWindow w = Gui.open();
		JPanel tab = Gui.get(w, tabName);
		AbstractButton start = Gui.get(tab, "startButton");
		Gui.chooseFolder(w, folder);

		// The folder is chosen but the session name is empty, so the name check answers first.
		assertEquals("Please Specify Session Name!", Gui.answer(start));
		assertFalse(settings.exists());

		Gui.type(Gui.get(w, "sessionTf"), "s1");
		// With only the name set, the actor count check answers next.
		assertEquals("Number of Actors equals 0!", Gui.answer(start));
		assertFalse(settings.exists());

		Gui.type(Gui.get(tab, "numActorTf"), "5");
		if (needsFiles) {
			// Browse put the folder into both network file fields; one is cleared.
			FileChoosePane b = Gui.get(tab, "fileChoose2");
			Gui.edt(() -> b.setPath(""));
			assertEquals("Network Files NOT Specified!", Gui.answer(start));
			assertFalse(settings.exists());
			Gui.edt(() -> b.setPath("b.net"));
		}

		JPanel covPane = Gui.get(tab, "covPane");
		// A ticked covariate group with no dialog opened is refused.
		Gui.tick(Gui.get(covPane, "covCb"));
		assertEquals("Parameters NOT Selected!", Gui.answer(start));
		// tick toggles, so this second click unticks the box before the actor pane is tried alone.
		Gui.tick(Gui.get(covPane, "covCb"));
		JPanel actorPane = Gui.get(tab, "actorPane");
		// catCb ticked with no dialog built makes ActorPane.isMissingDialog return true.
		Gui.tick(Gui.get(actorPane, "catCb"));
		assertEquals("Parameters NOT Selected!", Gui.answer(start));
		Gui.tick(Gui.get(actorPane, "catCb"));
		// The structural dialog opened for a non-directed network does not serve a directed one.
		Gui.ok(Gui.openDialog(tab, "structuralCb", "structuralBt"));
		Gui.tick(Gui.get(tab, "diRbt"));
		assertEquals("Parameters NOT Selected!", Gui.answer(start));
		// Every refusal comes before any write, so the settings file never appears.
		assertFalse(settings.exists());

		// A new window has no session folder, so the settings file cannot be written.
		w = Gui.open();
		// tab is fetched again, because the new window has its own tab panes.
		tab = Gui.get(w, tabName);
		Gui.type(Gui.get(w, "sessionTf"), "s1");
		Gui.type(Gui.get(tab, "numActorTf"), "5");
		if (needsFiles) {
			FileChoosePane a = Gui.get(tab, "fileChoose1");
			FileChoosePane b = Gui.get(tab, "fileChoose2");
			Gui.edt(() -> {
				a.setPath("a.net");
				b.setPath("b.net");
			});
		}
		// All checks now pass, so the answer is the write failure rather than a refusal.
		assertEquals(failMessage, Gui.answer(Gui.get(tab, "startButton")));
	}
}
