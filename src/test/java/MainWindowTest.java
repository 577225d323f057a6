/*
 * Opens the first item of the menu bar's second menu, checks its label, then checks the dialog it
 * opens by title and message text before closing it with OK.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Test;

public class MainWindowTest {
	@After
	public void close() throws Exception {
		Gui.closeAll();
	}

	@Test
	public void helpAboutShowsTheAboutBox() throws Exception {
		MainWindow w = Gui.open();
		// Both indices are positions, so reordering the menus or their items changes which item
		// this test presses.
		JMenuItem about = w.getJMenuBar().getMenu(1).getItem(0);
		assertEquals("About...", about.getText());
		Gui.press(about);
		JDialog d = Gui.dialog();
		assertEquals("About PNet", d.getTitle());
		assertTrue(String.valueOf(Gui.find(d, JOptionPane.class, null).getMessage()).contains("Version 1.0"));
		Gui.ok(d);
	}
}
