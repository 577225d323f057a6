/*
 * Test helpers that start the application, reach private widgets by reflection, and click and type
 * on the Swing event thread. Presses that open a modal dialog are queued with invokeLater so the
 * test thread stays free. dialog() then polls the open windows for a showing JDialog, and ok and
 * chooseFolder poll until it hides. Lookups by type and button text go through find, a depth-first
 * walk of the component tree. Every test calls closeAll afterwards, because dialog() returns the
 * first showing JDialog it meets and would otherwise pick up a window left from earlier.
 */
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Drives the program's windows from a test thread. Modal dialogs block the event thread call that
 * opens them, so buttons that open one are pressed with invokeLater and the dialog is then found
 * among the showing windows.
 */
public class Gui {
	/** The main window as Main builds it. */
	static MainWindow open() throws Exception {
		Main.main(new String[0]);
		return MainWindow.getMainWindow();
	}

	/** Closes every window the test left. */
	static void closeAll() throws Exception {
		edt(() -> {
			// dispose hides each window as well, so none counts as showing for a later dialog()
			// call.
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}

	/** A private field of the program's own classes, which have no getters for their widgets. */
	@SuppressWarnings("unchecked")
	static <T> T get(Object owner, String name) throws Exception {
		// getDeclaredField looks only in the owner's exact runtime class, so the field must be
		// declared there and not in a superclass, or NoSuchFieldException is thrown.
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(owner);
	}

	static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/** Presses a button without waiting for what it opens. */
	static void press(AbstractButton b) {
		// With invokeAndWait the test thread would wait out the whole modal session and never
		// reach the code that answers the dialog.
		SwingUtilities.invokeLater(b::doClick);
	}

	static void type(JTextComponent field, String text) throws Exception {
		edt(() -> field.setText(text));
	}

	static void tick(AbstractButton box) throws Exception {
		// doClick fires the box's action listeners, unlike setSelected, so code such as
		// ActorPane.row enables its field and button. Each call toggles the box, so ticking twice
		// unticks it.
		edt(box::doClick);
	}

	/** Waits for a showing modal dialog. */
	static JDialog dialog() throws Exception {
		// 200 polls of 50 ms give about ten seconds before the test fails.
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
					return (JDialog) w;
			Thread.sleep(50);
		}
		fail("no dialog appeared");
		// fail always throws AssertionError, so this return only satisfies the declared return
		// type.
		return null;
	}

	/** Ticks an owner's check box and presses its button, which opens a modal dialog. */
	static JDialog openDialog(Object owner, String box, String button) throws Exception {
		tick(get(owner, box));
		press(get(owner, button));
		return dialog();
	}

	/** Presses the dialog's OK and waits until it is hidden. */
	static void ok(JDialog d) throws Exception {
		// invokeAndWait can return while the dialog is still up, because a modal dialog keeps
		// dispatching events in its own loop.
		edt(() -> find(d, AbstractButton.class, "OK").doClick());
		// Hiding can lag behind the click, so this waits up to about ten seconds; it does not fail
		// if the dialog stays up.
		for (int i = 0; i < 200 && d.isShowing(); i++)
			Thread.sleep(50);
	}

	/** Presses a button that answers with a message box; returns the message and closes the box. */
	static String answer(AbstractButton b) throws Exception {
		press(b);
		return message();
	}

	/** Waits for a message box; returns its message and closes it. */
	static String message() throws Exception {
		JDialog d = dialog();
		// getMessage returns an Object, so String.valueOf turns it into text whatever its type.
		String message = String.valueOf(find(d, JOptionPane.class, null).getMessage());
		ok(d);
		return message;
	}

	/** Presses a button that opens a modal dialog, presses its OK and returns the dialog. */
	static JDialog openAndOk(AbstractButton button) throws Exception {
		press(button);
		JDialog d = dialog();
		ok(d);
		return d;
	}

	/** Chooses the session folder through Browse and its file chooser. */
	static void chooseFolder(MainWindow w, File folder) throws Exception {
		press(get(w, "openButton"));
		JDialog d = dialog();
		JFileChooser fc = find(d, JFileChooser.class, null);
		edt(() -> {
			// Both steps run in one event-thread task, so the chooser is approved with the folder
			// already set.
			fc.setSelectedFile(folder);
			fc.approveSelection();
		});
		for (int i = 0; i < 200 && d.isShowing(); i++)
			Thread.sleep(50);
	}

	/** Ticks a parameter row of a dialog by its name and types its value. */
	static JTextField row(Container dialog, String name, String value) throws Exception {
		AbstractButton box = find(dialog, AbstractButton.class, name);
		tick(box);
		// The value field is looked up inside the box's parent container, so a row's box and field
		// must share one, and the first JTextField there is used.
		JTextField field = find(box.getParent(), JTextField.class, null);
		type(field, value);
		return field;
	}

	/** The first component of a type, with the given text when text is not null. */
	static <T extends Component> T find(Container c, Class<T> type, String text) {
		T found = search(c, type, text);
		// On failure the message names the type and the text, for example "JButton OK".
		assertNotNull(type.getSimpleName() + " " + text, found);
		return found;
	}

	private static <T extends Component> T search(Container c, Class<T> type, String text) {
		for (Component child : c.getComponents()) {
			// A non-null text can only match an AbstractButton's label, so find(d, JLabel.class,
			// "x") never finds anything. The && binds tighter than ||.
			if (type.isInstance(child) && (text == null
					|| child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())))
				return type.cast(child);
			// A child is tested before its subtree is searched, so the first match in component
			// order is returned.
			if (child instanceof Container) {
				T found = search((Container) child, type, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
