/*
 * Builds and runs a modal Swing dialog for choosing a binary-attribute file and a set of parameter
 * panes for each attribute, then turns those choices into text or reloads them from a file. For
 * each of num attributes, the constructor creates one pane in each of 22 parallel arrays and
 * stacks them into a column, so the array gives the pane kind and the index gives the attribute.
 * Select All and Clear All change the enabled state of every pane, while OK only hides the dialog
 * so the caller can read the result through selection(). update() fills the same panes from a file
 * in the same kind order, so the layout, selection() and update() must all list the kinds in one
 * shared order.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Keeps no model of its own: the chosen values live in the panes and the file chooser, and are
 * read back only through selection().
 */
public class DiBiActorDialog {

	private FileChoosePane fileChoose;

	private JDialog dialog;

	/**
	 * Rows per attribute column, and it must equal the number of pane arrays; otherwise GridLayout
	 * adds extra columns or leaves empty rows.
	 */
	private static final int total = 22;

	/**
	 * The eight A-side arrays, each holding num panes, one per attribute. Indexes start at zero
	 * while the pane labels count from one.
	 */
	private MarkovParaPane[] rbaPanes;
	private MarkovParaPane[] rsaPanes;
	private MarkovParaPane[] rraPanes;
	private MarkovParaPane[] t1u11aPanes;
	private MarkovParaPane[] t2u11aPanes;
	private MarkovParaPane[] t1au12aPanes;
	private MarkovParaPane[] t1au13aPanes;
	private MarkovParaPane[] t1au14aPanes;

	/**
	 * The B-side arrays mirror the A side kind for kind and appear in the same order everywhere.
	 */
	private MarkovParaPane[] rbbPanes;
	private MarkovParaPane[] rsbPanes;
	private MarkovParaPane[] rrbPanes;
	private MarkovParaPane[] t1u11bPanes;
	private MarkovParaPane[] t2u11bPanes;
	private MarkovParaPane[] t1au12bPanes;
	private MarkovParaPane[] t1au13bPanes;
	private MarkovParaPane[] t1au14bPanes;

	/**
	 * The six joint AB kinds, which come last in every column, in selection() and in update().
	 */
	private MarkovParaPane[] SenderABPanes;
	private MarkovParaPane[] ReceiverABPanes;
	private MarkovParaPane[] exabPanes;
	private MarkovParaPane[] exbaPanes;
	private MarkovParaPane[] InteractionABPanes;
	private MarkovParaPane[] InteractionABreciPanes;

	private JButton okBt;
	private JButton allBt;
	private JButton nonBt;

	/**
	 * Number of attributes, fixed at construction; it sizes every array and the body grid, and
	 * every loop runs up to it.
	 */
	private int num;

	/**
	 * Line separator used by selection(); it is a plain \n on every platform.
	 */
	private static final String newline = "\n";

	/**
	 * Because the dialog is modal and is shown as the last step, this constructor does not return
	 * until the dialog is hidden, for example by OK.
	 */
	public DiBiActorDialog(MainWindow parent, int num, String defaultDir) {

		this.num = num;

		dialog = new JDialog(parent, "Binary Attribute Parameter Selection",
				true);

		rbaPanes = new MarkovParaPane[this.num];
		rsaPanes = new MarkovParaPane[this.num];
		rraPanes = new MarkovParaPane[this.num];
		t1u11aPanes = new MarkovParaPane[this.num];
		t2u11aPanes = new MarkovParaPane[this.num];
		t1au12aPanes = new MarkovParaPane[this.num];
		t1au13aPanes = new MarkovParaPane[this.num];
		t1au14aPanes = new MarkovParaPane[this.num];

		rbbPanes = new MarkovParaPane[this.num];
		rsbPanes = new MarkovParaPane[this.num];
		rrbPanes = new MarkovParaPane[this.num];
		t1u11bPanes = new MarkovParaPane[this.num];
		t2u11bPanes = new MarkovParaPane[this.num];
		t1au12bPanes = new MarkovParaPane[this.num];
		t1au13bPanes = new MarkovParaPane[this.num];
		t1au14bPanes = new MarkovParaPane[this.num];

		SenderABPanes = new MarkovParaPane[this.num];
		ReceiverABPanes = new MarkovParaPane[this.num];
		exabPanes = new MarkovParaPane[this.num];
		exbaPanes = new MarkovParaPane[this.num];
		InteractionABPanes = new MarkovParaPane[this.num];
		InteractionABreciPanes = new MarkovParaPane[this.num];

		// Labels count from one: with num = 3, index 2 holds the panes labelled ...-Attribute3.
		for (int i = 0; i < this.num; i++) {

			rbaPanes[i] = new MarkovParaPane("InteractionA-Attribute" + (i + 1));
			rsaPanes[i] = new MarkovParaPane("SenderA-Attribute" + (i + 1));
			rraPanes[i] = new MarkovParaPane("ReceiverA-Attribute" + (i + 1));
			t1u11aPanes[i] = new MarkovParaPane("T1u11A-Attribute" + (i + 1));
			t2u11aPanes[i] = new MarkovParaPane("T2u11A-Attribute" + (i + 1));
			t1au12aPanes[i] = new MarkovParaPane("T1au12A-Attribute" + (i + 1));
			t1au13aPanes[i] = new MarkovParaPane("T1au13A-Attribute" + (i + 1));
			t1au14aPanes[i] = new MarkovParaPane("T1au14A-Attribute" + (i + 1));

			rbbPanes[i] = new MarkovParaPane("InteractionB-Attribute" + (i + 1));
			rsbPanes[i] = new MarkovParaPane("SenderB-Attribute" + (i + 1));
			rrbPanes[i] = new MarkovParaPane("ReceiverB-Attribute" + (i + 1));
			t1u11bPanes[i] = new MarkovParaPane("T1u11B-Attribute" + (i + 1));
			t2u11bPanes[i] = new MarkovParaPane("T2u11B-Attribute" + (i + 1));
			t1au12bPanes[i] = new MarkovParaPane("T1au12B-Attribute" + (i + 1));
			t1au13bPanes[i] = new MarkovParaPane("T1au13B-Attribute" + (i + 1));
			t1au14bPanes[i] = new MarkovParaPane("T1au14B-Attribute" + (i + 1));

			SenderABPanes[i] = new MarkovParaPane("SenderAB-Attribute" + (i + 1));
			ReceiverABPanes[i] = new MarkovParaPane("ReceiverAB-Attribute" + (i + 1));
			exabPanes[i] = new MarkovParaPane("ExchangeAB-Attribute" + (i + 1));
			exbaPanes[i] = new MarkovParaPane("ExchangeBA-Attribute" + (i + 1));
			InteractionABPanes[i] = new MarkovParaPane("InteractionAB-Attribute" + (i + 1));
			InteractionABreciPanes[i] = new MarkovParaPane(
					"InteractionExAB-Attribute" + (i + 1));

		}

		okBt = new JButton("OK");
		allBt = new JButton("Select All");
		nonBt = new JButton("Clear All");

		// The buttons appear left to right in add order: Clear All, Select All, OK.
		JPanel buttonPanel = new JPanel(new GridLayout(1, 3));

		buttonPanel.add(nonBt);
		buttonPanel.add(allBt);
		buttonPanel.add(okBt);

		okBt.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Only hides the dialog; nothing is checked or read here. Hiding ends the modal
				// wait in whoever showed it.
				dialog.setVisible(false);
			}

		});

		allBt.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				// Walks every attribute and enables all 22 of its panes; Clear All below does the
				// same with false. What enabling means is up to MarkovParaPane.
				for (int i = 0; i < DiBiActorDialog.this.num; i++) {
					rbaPanes[i].setEnabled(true);
					rsaPanes[i].setEnabled(true);
					rraPanes[i].setEnabled(true);
					t1u11aPanes[i].setEnabled(true);
					t2u11aPanes[i].setEnabled(true);
					t1au12aPanes[i].setEnabled(true);
					t1au13aPanes[i].setEnabled(true);
					t1au14aPanes[i].setEnabled(true);
					rbbPanes[i].setEnabled(true);
					rsbPanes[i].setEnabled(true);
					rrbPanes[i].setEnabled(true);
					t1u11bPanes[i].setEnabled(true);
					t2u11bPanes[i].setEnabled(true);
					t1au12bPanes[i].setEnabled(true);
					t1au13bPanes[i].setEnabled(true);
					t1au14bPanes[i].setEnabled(true);
					SenderABPanes[i].setEnabled(true);
					ReceiverABPanes[i].setEnabled(true);
					exabPanes[i].setEnabled(true);
					exbaPanes[i].setEnabled(true);
					InteractionABPanes[i].setEnabled(true);
					InteractionABreciPanes[i].setEnabled(true);
				}
			}

		});

		nonBt.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				for (int i = 0; i < DiBiActorDialog.this.num; i++) {
					rbaPanes[i].setEnabled(false);
					rsaPanes[i].setEnabled(false);
					rraPanes[i].setEnabled(false);
					t1u11aPanes[i].setEnabled(false);
					t2u11aPanes[i].setEnabled(false);
					t1au12aPanes[i].setEnabled(false);
					t1au13aPanes[i].setEnabled(false);
					t1au14aPanes[i].setEnabled(false);
					rbbPanes[i].setEnabled(false);
					rsbPanes[i].setEnabled(false);
					rrbPanes[i].setEnabled(false);
					t1u11bPanes[i].setEnabled(false);
					t2u11bPanes[i].setEnabled(false);
					t1au12bPanes[i].setEnabled(false);
					t1au13bPanes[i].setEnabled(false);
					t1au14bPanes[i].setEnabled(false);
					SenderABPanes[i].setEnabled(false);
					ReceiverABPanes[i].setEnabled(false);
					exabPanes[i].setEnabled(false);
					exbaPanes[i].setEnabled(false);
					InteractionABPanes[i].setEnabled(false);
					InteractionABreciPanes[i].setEnabled(false);
				}
			}
		});

		// Starts the file chooser at defaultDir; setPath below can move it later.
		fileChoose = new FileChoosePane("Binary Attribute File:");
		fileChoose.setPath(defaultDir);

		// Attribute columns sit side by side: with num = 3 the body has 3 columns of 22 rows each.
		JPanel body = new JPanel(new GridLayout(1, this.num));

		JPanel[] bodypane = new JPanel[this.num];
		for (int i = 0; i < this.num; i++) {
			// The add order here sets the top-to-bottom order of the kinds and matches the order
			// used in selection() and update().
			bodypane[i] = new JPanel(new GridLayout(DiBiActorDialog.total, 1));
			bodypane[i].add(rbaPanes[i]);
			bodypane[i].add(rsaPanes[i]);
			bodypane[i].add(rraPanes[i]);
			bodypane[i].add(t1u11aPanes[i]);
			bodypane[i].add(t2u11aPanes[i]);
			bodypane[i].add(t1au12aPanes[i]);
			bodypane[i].add(t1au13aPanes[i]);
			bodypane[i].add(t1au14aPanes[i]);
			bodypane[i].add(rbbPanes[i]);
			bodypane[i].add(rsbPanes[i]);
			bodypane[i].add(rrbPanes[i]);
			bodypane[i].add(t1u11bPanes[i]);
			bodypane[i].add(t2u11bPanes[i]);
			bodypane[i].add(t1au12bPanes[i]);
			bodypane[i].add(t1au13bPanes[i]);
			bodypane[i].add(t1au14bPanes[i]);
			bodypane[i].add(SenderABPanes[i]);
			bodypane[i].add(ReceiverABPanes[i]);
			bodypane[i].add(exabPanes[i]);
			bodypane[i].add(exbaPanes[i]);
			bodypane[i].add(InteractionABPanes[i]);
			bodypane[i].add(InteractionABreciPanes[i]);
			body.add(bodypane[i]);
		}
		
		// Scrolling lets many attribute columns exceed the fixed 800 by 400 dialog size.
		JScrollPane scrollPane = new JScrollPane(body);

		JPanel contentPane = new JPanel(new BorderLayout());
		contentPane.add(fileChoose, BorderLayout.NORTH);
		contentPane.add(scrollPane, BorderLayout.CENTER);
		contentPane.add(buttonPanel, BorderLayout.PAGE_END);
		contentPane.setOpaque(true);

		dialog.setContentPane(contentPane);
		dialog.setSize(new Dimension(800, 400));
		dialog.setLocationRelativeTo(parent);
		// Shown only after the content pane and size are set, since a modal show blocks here until
		// the dialog is hidden.
		dialog.setVisible(true);
	}

	/**
	 * Builds the header line, the file name and a blank line, then appends each attribute's 22
	 * pane strings in column order; with num = 2 that is 44 pane strings. Any line breaks between
	 * pane strings come from MarkovParaPane.selection().
	 */
	public String selection() {
		String result = new String();
		result += "Binary-Attribute-File" + newline;
		result += fileChoose.getFileName() + newline + newline;

		// Attribute 1's full set of kinds comes first, then attribute 2's, and so on, not kind by
		// kind across attributes.
		for (int i = 0; i < this.num; i++) {
			result += rbaPanes[i].selection() + rsaPanes[i].selection()
					+ rraPanes[i].selection() + t1u11aPanes[i].selection()
					+ t2u11aPanes[i].selection() + t1au12aPanes[i].selection()
					+ t1au13aPanes[i].selection() + t1au14aPanes[i].selection()
					+ rbbPanes[i].selection() + rsbPanes[i].selection()
					+ rrbPanes[i].selection() + t1u11bPanes[i].selection()
					+ t2u11bPanes[i].selection() + t1au12bPanes[i].selection()
					+ t1au13bPanes[i].selection() + t1au14bPanes[i].selection()
					+ SenderABPanes[i].selection()
					+ ReceiverABPanes[i].selection() + exabPanes[i].selection()
					+ exbaPanes[i].selection()
					+ InteractionABPanes[i].selection()
					+ InteractionABreciPanes[i].selection();
		}
		return result;
	}

	/**
	 * Expects the file to hold 22 pairs of lines per attribute, in column order: a line that is
	 * skipped, then a value line. With num = 2 this reads 88 lines. Past the end of the file
	 * readLine returns null, and that null is passed to setValue.
	 */
	public void update(String filename) throws IOException {
		FileReader file = new FileReader(filename);
		BufferedReader reader = new BufferedReader(file);

		for (int i = 0; i < this.num; i++) {
			// The first line of each pair is discarded; only the second reaches the pane.
			reader.readLine();
			rbaPanes[i].setValue(reader.readLine());
			reader.readLine();
			rsaPanes[i].setValue(reader.readLine());
			reader.readLine();
			rraPanes[i].setValue(reader.readLine());
			reader.readLine();
			t1u11aPanes[i].setValue(reader.readLine());
			reader.readLine();
			t2u11aPanes[i].setValue(reader.readLine());
			reader.readLine();
			t1au12aPanes[i].setValue(reader.readLine());
			reader.readLine();
			t1au13aPanes[i].setValue(reader.readLine());
			reader.readLine();
			t1au14aPanes[i].setValue(reader.readLine());
			reader.readLine();
			rbbPanes[i].setValue(reader.readLine());
			reader.readLine();
			rsbPanes[i].setValue(reader.readLine());
			reader.readLine();
			rrbPanes[i].setValue(reader.readLine());
			reader.readLine();
			t1u11bPanes[i].setValue(reader.readLine());
			reader.readLine();
			t2u11bPanes[i].setValue(reader.readLine());
			reader.readLine();
			t1au12bPanes[i].setValue(reader.readLine());
			reader.readLine();
			t1au13bPanes[i].setValue(reader.readLine());
			reader.readLine();
			t1au14bPanes[i].setValue(reader.readLine());
			reader.readLine();
			SenderABPanes[i].setValue(reader.readLine());
			reader.readLine();
			ReceiverABPanes[i].setValue(reader.readLine());
			reader.readLine();
			exabPanes[i].setValue(reader.readLine());
			reader.readLine();
			exbaPanes[i].setValue(reader.readLine());
			reader.readLine();
			InteractionABPanes[i].setValue(reader.readLine());
			reader.readLine();
			InteractionABreciPanes[i].setValue(reader.readLine());

		}
		reader.close();
	}

	/**
	 * Shows or hides the same dialog again; the panes keep their state between showings.
	 */
	public void setVisible(boolean value) {
		this.dialog.setVisible(value);
	}

	/**
	 * Forwards to the file chooser, the same call the constructor makes with defaultDir.
	 */
	public void setPath(String path) {
		fileChoose.setPath(path);
	}

}
