/*
 * Runs one complete job per tab and checks both files it leaves. The first is setting.txt, made of
 * section headers followed by values, with blank lines between sections. The second is the result
 * file named after the tab and the session. Each test builds its own folder and window through
 * tab(), fills parameter rows through Gui.row, then presses Start. Two message boxes follow: the
 * finished notice, then the report about opening the result.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JPanel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each tab's Start writes setting.txt and runs the engine (its stand-in, stubs/xpnet64), which
 * writes the result file. No notepad is on the tests' PATH, so opening the result fails, and the
 * user is told.
 */
public class StartJobsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File folder;

	@After
	public void close() throws Exception {
		Gui.closeAll();
	}

	/** A window with a session name and folder, showing the named tab with a count of actors. */
	private JPanel tab(String name, String tabName, String actors) throws Exception {
		// folder is reassigned for each test, so read() always looks in the current test's folder.
		folder = tmp.newFolder();
		MainWindow w = Gui.open();
		Gui.type(Gui.get(w, "sessionTf"), name);
		Gui.chooseFolder(w, folder);
		JPanel tab = Gui.get(w, tabName);
		Gui.type(Gui.get(tab, "numActorTf"), actors);
		return tab;
	}

	private String read(String file) throws Exception {
		return Files.readString(new File(folder, file).toPath());
	}

	@Test
	public void simulationNonDirected() throws Exception {
		JPanel tab = tab("sim1", "simulationTabPane", "10");
		JDialog st = Gui.openDialog(tab, "structuralCb", "structuralBt");
		// Gui.row ticks only the named row and types its value; every other row stays unticked.
		Gui.row(st, "Edge-A", "-2.1");
		Gui.row(st, "AS-A", "0.4");
		Gui.ok(st);
		JDialog covDialog = Gui.openDialog(Gui.get(tab, "covPane"), "covCb", "covBt");
		Gui.row(covDialog, "Covariate-EdgeA1", "0.3");
		Gui.ok(covDialog);

		assertEquals("Simulation finished", Gui.answer(Gui.get(tab, "startButton")));
		assertTrue(Gui.message().contains("notepad"));

		String settings = read("setting.txt");
		assertTrue(settings.startsWith("Session_Name\nsim1\n\nSession_Folder\n" + folder.getPath() + "\n\n"));
		// Menu_Option holds the tab number, then the network type: 1 1 here for non-directed
		// simulation, while the estimation test expects 2 2 for a directed run.
		assertTrue(settings.contains("\nMenu_Option\n1 1\n\nNumber_of_Actors\n10\n\n"));
		// Each structural row is its name, 1 or 0 for ticked, the value, and a blank line; the
		// unticked 2-star-A writes 0 and 0.
		assertTrue(settings.contains("\nStructural-Parameter\n1\n\nEdge-A\n1\n-2.1\n\n2-star-A\n0\n0\n\n"));
		// The value line for AS-A holds a second number after the typed 0.4, and the result file
		// repeats that line.
		assertTrue(settings.contains("\nAS-A\n1\n0.4 2\n\n"));
		// The dyadic section holds the ticked flag 1, then the count field's untouched value 1,
		// before the file section.
		assertTrue(settings.contains("\nDyadic-Attribute-Parameter\n1\n1\n\nDyadic-Attribute-File\n"));
		assertTrue(settings.contains("\nCovariate-EdgeA1\n1\n0.3\n\nCovariate-EdgeB1\n0\n0\n\n"));
		// This matches ActorPane.selection's form for unticked kinds: header, "0", blank line.
		assertTrue(settings.contains("\nBinary-Attribute-Parameter\n0\n\nContinuous-Attribute-Parameter\n0\n\n"));

		String result = read("simulation-sim1.txt");
		assertTrue(result.startsWith("simulation run of session sim1\nNetwork type: non-directed\nNumber of actors: 10\n"));
		assertTrue(result.contains("\nEdge-A -2.1\nAS-A 0.4 2\n"));
		assertTrue(result.contains("\nCovariate-EdgeA1 0.3\n"));
		// The result lists only ticked rows, so an unticked row's name must not appear.
		assertFalse(result.contains("2-star-A"));
	}

	@Test
	public void estimationDirected() throws Exception {
		JPanel tab = tab("est1", "estimationTabPane", "8");
		FileChoosePane a = Gui.get(tab, "fileChoose1");
		FileChoosePane b = Gui.get(tab, "fileChoose2");
		Gui.edt(() -> {
			a.setPath("a.net");
			b.setPath("b.net");
		});
		// Directed is chosen before the structural dialog opens, so the directed dialog with its
		// Arc-A rows is built.
		Gui.tick(Gui.get(tab, "diRbt"));
		JDialog st = Gui.openDialog(tab, "structuralCb", "structuralBt");
		Gui.row(st, "Arc-A", "-1.7");
		Gui.ok(st);
		JDialog cat = Gui.openDialog(Gui.get(tab, "actorPane"), "catCb", "catBt");
		Gui.row(cat, "Matching-ArcA-Attribute1", "0.9");
		Gui.ok(cat);

		assertEquals("Estimation finished", Gui.answer(Gui.get(tab, "startButton")));
		assertTrue(Gui.message().contains("notepad"));

		String settings = read("setting.txt");
		assertTrue(settings.contains("\nMenu_Option\n2 2\n\nNumber_of_Actors\n8\n\n"));
		assertTrue(settings.contains("\nNetwork-A-File\na.net\n\nNetwork-B-File\nb.net\n\n"));
		assertTrue(settings.contains("\nArc-A\n1\n-1.7\n\n"));
		// Same layout as ActorPane.selection for a ticked kind: header, 1, the count text 1, a
		// blank line, then the dialog's lines, which begin with the file section.
		assertTrue(settings.contains("\nCategorical-Attribute-Parameter\n1\n1\n\nCategorical-Attribute-File\n"));
		assertTrue(settings.contains("\nMatching-ArcA-Attribute1\n1\n0.9\n\n"));
		// The test sets none of these, so the trailing estimation settings are the tab's starting
		// values, written last.
		assertTrue(settings.endsWith("\nNumber-of-subphases\n5\n\nGaining-factor\n0.01\n\nMultiplication-factor\n10\n\n"
				+ "Number-of-iteration-phase3\n500\n\nNumber-of-estimation-runs\n1\n\nDo_gof\n0\n\n"));

		String result = read("estimation-est1.txt");
		assertTrue(result.contains("Network type: directed\n"));
		assertTrue(result.contains("\nArc-A -1.7\n"));
		assertTrue(result.contains("\nMatching-ArcA-Attribute1 0.9\n"));
	}

	@Test
	public void gofNonDirected() throws Exception {
		// No parameter group is ticked and goodness of fit needs no network files, so Start runs
		// with only a name, a folder and a count.
		JPanel tab = tab("gof1", "gofTabPane", "6");

		assertEquals("Gof finished", Gui.answer(Gui.get(tab, "startButton")));
		assertTrue(Gui.message().contains("notepad"));

		assertTrue(read("setting.txt").contains("\nMenu_Option\n3 1\n\n"));
		assertTrue(read("gof-gof1.txt").startsWith("gof run of session gof1\nNetwork type: non-directed\nNumber of actors: 6\n"));
	}
}
