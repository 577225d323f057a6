/*
 * Creates a MessageDialog through invokeLater and waits for it to show. It checks that the
 * constructor returns while the dialog is still up and that OK starts disabled. It then checks
 * that enable(true) followed by finish() enables OK and changes the label, before OK closes the
 * dialog.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The running notice returns to its caller while shown, so the end of the run can report
 * "finished" and enable OK.
 */
public class MessageDialogTest {
	@After
	public void close() throws Exception {
		Gui.closeAll();
	}

	@Test
	public void noticeIsFinishedWhileShown() throws Exception {
		MainWindow w = Gui.open();
		AtomicReference<MessageDialog> notice = new AtomicReference<>();
		// invokeLater keeps the test thread free; if the constructor blocked while the dialog was
		// shown, notice would stay null.
		SwingUtilities.invokeLater(() -> notice.set(new MessageDialog(w, "Simulation")));
		JDialog d = Gui.dialog();
		// Allows up to 40 polls of 50 ms, about two seconds, for the constructor to return after
		// the dialog appears.
		for (int i = 0; i < 40 && notice.get() == null; i++)
			Thread.sleep(50);
		assertNotNull("the constructor returned", notice.get());
		JButton ok = Gui.find(d, JButton.class, "OK");
		assertFalse(ok.isEnabled());

		Gui.edt(() -> {
			notice.get().enable(true);
			notice.get().finish();
		});
		// The check is reliable straight after edt, because invokeAndWait returned only after both
		// calls had run.
		assertTrue(ok.isEnabled());
		assertEquals("Simulation finished!", Gui.find(d, JLabel.class, null).getText());
		Gui.ok(d);
		assertFalse(d.isShowing());
	}
}
