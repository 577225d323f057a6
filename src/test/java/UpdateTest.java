/*
 * Writes update files into the process's working directory, where Update reads them from, and
 * deletes them after each test. The first test fills structural and binary dialogs with zeros,
 * writes replacement values, and checks which fields change. It then removes one file and expects
 * a failure. The second test expects a refusal on both tabs when a group is ticked but its dialog
 * was never opened.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Update! on the Estimation tab reads the *update.pnet files from the working directory into the
 * ticked rows of the open parameter dialogs. On both tabs it refuses a ticked group whose dialog
 * was not opened.
 */
public class UpdateTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * A relative File resolves against the working directory, not the temporary folder.
	 */
	private final File stupdate = new File("stupdate.pnet");
	private final File biupdate = new File("biupdate.pnet");

	@After
	public void close() throws Exception {
		stupdate.delete();
		biupdate.delete();
		Gui.closeAll();
	}

	@Test
	public void updateLoadsTickedRowsAndFailsOnMissingFile() throws Exception {
		MainWindow w = Gui.open();
		Gui.chooseFolder(w, tmp.newFolder());
		EstimationTabPane tab = Gui.get(w, "estimationTabPane");

		JDialog st = Gui.openDialog(tab, "structuralCb", "structuralBt");
		JTextField edgeA = Gui.row(st, "Edge-A", "0");
		JTextField isoA = Gui.row(st, "Isolate-A", "0");
		// 2-star-A's field is found without ticking its row, so the row stays unticked.
		JTextField star2A = Gui.find(Gui.find(st, AbstractButton.class, "2-star-A").getParent(), JTextField.class, null);
		Gui.ok(st);

		JDialog bi = Gui.openDialog(Gui.get(tab, "actorPane"), "binCb", "binBt");
		JTextField activityA = Gui.row(bi, "ActivityA-Attribute1", "0");
		Gui.ok(bi);

		// Header and value lines in selection() order: Edge-A, 2-star-A, 3-star-A, Triangle-A,
		// Isolate-A, ...
		StringBuilder st50 = new StringBuilder();
		// Pair i holds the header p<i> and the value i/10. Edge-A is first and gets 0.1; Isolate-A
		// is fifth and gets 5/10.0 = 0.5. The headers match no parameter names, so only position
		// decides which row a value goes to.
		for (int i = 1; i <= 25; i++)
			st50.append("p").append(i).append("\n").append(i / 10.0).append("\n");
		Files.writeString(stupdate.toPath(), st50.toString());
		// The first pair fills ActivityA-Attribute1, the only ticked binary row.
		Files.writeString(biupdate.toPath(), "ActivityA\n-2.5\nInteractionA\n0.7\n");

		AbstractButton update = Gui.get(tab, "updateButton");
		assertEquals("Parameters have been Updated!", Gui.answer(update));
		assertEquals("0.1", edgeA.getText());
		assertEquals("0.5", isoA.getText());
		assertEquals("an unticked row keeps its value", "0", star2A.getText());
		assertEquals("-2.5", activityA.getText());

		// With the binary update file gone, the next Update answers with its failure message.
		biupdate.delete();
		assertEquals("Parameter Update Fail", Gui.answer(update));
	}

	@Test
	public void updateRefusesATickedGroupWithoutItsDialog() throws Exception {
		MainWindow w = Gui.open();
		EstimationTabPane est = Gui.get(w, "estimationTabPane");
		// The structural group is ticked for a directed network with no dialog opened, so Update
		// refuses before reading any file; no folder is chosen here.
		Gui.tick(Gui.get(est, "diRbt"));
		Gui.tick(Gui.get(est, "structuralCb"));
		assertEquals("Parameters NOT Selected!", Gui.answer(Gui.get(est, "updateButton")));

		GofTabPane gof = Gui.get(w, "gofTabPane");
		Gui.tick(Gui.get(gof, "structuralCb"));
		assertEquals("Parameters NOT Selected!", Gui.answer(Gui.get(gof, "updateButton")));
	}
}
