/*
 * Builds a modal dialog that shows, for each of num categorical attributes, a column of twelve
 * MarkovParaPane parameter panes, plus a file chooser for the attribute file. The constructor lays
 * out the panes and then blocks in setVisible(true) until OK hides the dialog. After that,
 * selection() joins the file name and every pane's selection into one string. update(filename)
 * refills the pane values from a text file, while setVisible and setPath let the caller show the
 * dialog again or change the chosen path. The twelve pane arrays are indexed by attribute and keep
 * one fixed order across layout, selection() and update().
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

public class DiCatActorDialog {
	private FileChoosePane    fileChoose;

	private JDialog           dialog;

	/**
	 * Number of pane kinds per attribute, used as the row count of each attribute's column grid;
	 * it has to stay equal to the number of pane arrays added per column below.
	 */
	private final static int  total = 12;

	/**
	 * Each array holds one pane per attribute, so index i across all twelve arrays makes up the
	 * column for attribute i+1.
	 */
	private MarkovParaPane[]  sameaPanes;
	private MarkovParaPane[]  diffaPanes;
	private MarkovParaPane[]  mSameaPanes;
	private MarkovParaPane[]  mDiffaPanes;

	private MarkovParaPane[]  samebPanes;
	private MarkovParaPane[]  diffbPanes;
	private MarkovParaPane[]  mSamebPanes;
	private MarkovParaPane[]  mDiffbPanes;

	private MarkovParaPane[]  msamecPanes;
	private MarkovParaPane[]  mdiffcPanes;
	private MarkovParaPane[]  msamecmPanes;
	private MarkovParaPane[]  mdiffcmPanes;

	private JButton           okBt;
	private JButton           allBt;
	private JButton           nonBt;

	/**
	 * Number of attributes; it sets every array length and the column count, and every loop in the
	 * class runs up to it.
	 */
	private int num;

	private final static String newline = "\n";

	/**
	 * The dialog is modal, so the closing setVisible(true) does not return until the dialog is
	 * hidden, normally by OK. The caller therefore gets the new object back only after the user
	 * has finished with it.
	 */
	public DiCatActorDialog(final MainWindow parent, int num, String path) {
		this.num = num;

		dialog = new JDialog(parent, "Categorical Attribute Parameter Selection", true);
		sameaPanes = new MarkovParaPane[this.num];
		diffaPanes = new MarkovParaPane[this.num];
		mSameaPanes = new MarkovParaPane[this.num];
		mDiffaPanes = new MarkovParaPane[this.num];

		samebPanes = new MarkovParaPane[this.num];
		diffbPanes = new MarkovParaPane[this.num];
		mSamebPanes = new MarkovParaPane[this.num];
		mDiffbPanes = new MarkovParaPane[this.num];

		msamecPanes = new MarkovParaPane[this.num];
		mdiffcPanes = new MarkovParaPane[this.num];
		msamecmPanes = new MarkovParaPane[this.num];
		mdiffcmPanes = new MarkovParaPane[this.num];

		// Titles number attributes from 1, so i = 0 gives "Matching-ArcA-Attribute1".
		for (int i = 0; i < this.num; i++) {
			sameaPanes[i] = new MarkovParaPane("Matching-ArcA-Attribute" + (i + 1));
			diffaPanes[i] = new MarkovParaPane("Mismatching-ArcA-Attribute" + (i + 1));
			mSameaPanes[i] = new MarkovParaPane("Matching-ReciprocityA-Attribute" + (i + 1));
			mDiffaPanes[i] = new MarkovParaPane("Mismatching-ReciprocityA-Attribute" + (i + 1));

			samebPanes[i] = new MarkovParaPane("Matching-ArcB-Attribute" + (i + 1));
			diffbPanes[i] = new MarkovParaPane("Mismatching-ArcB-Attribute" + (i + 1));
			mSamebPanes[i] = new MarkovParaPane("Matching-ReciprocityB-Attribute" + (i + 1));
			mDiffbPanes[i] = new MarkovParaPane("Mismatching-ReciprocityB-Attribute" + (i + 1));

			msamecPanes[i] = new MarkovParaPane("Matching-ArcAB-Attribute" + (i + 1));
			mdiffcPanes[i] = new MarkovParaPane("Mismatching-ArcAB-Attribute" + (i + 1));
			msamecmPanes[i] = new MarkovParaPane("Matching-ExAB-Attribute" + (i + 1));
			mdiffcmPanes[i] = new MarkovParaPane("Mismatching-ExAB-Attribute" + (i + 1));
		}

		okBt = new JButton("OK");
		allBt = new JButton("Select All");
		nonBt = new JButton("Clear All");
		JPanel buttonPanel = new JPanel(new GridLayout(1, 3));
		buttonPanel.add(nonBt);
		buttonPanel.add(allBt);
		buttonPanel.add(okBt);

		// OK only hides the dialog, which ends the modal wait in the constructor; the panes keep
		// their state and are read later through selection().
		okBt.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dialog.setVisible(false);
			}
		});

		// Enables every pane of every attribute; Clear All below runs the same loop with false.
		allBt.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (int i = 0; i < DiCatActorDialog.this.num; i++) {
					sameaPanes[i].setEnabled(true);
					diffaPanes[i].setEnabled(true);
					mSameaPanes[i].setEnabled(true);
					mDiffaPanes[i].setEnabled(true);
					samebPanes[i].setEnabled(true);
					diffbPanes[i].setEnabled(true);
					mSamebPanes[i].setEnabled(true);
					mDiffbPanes[i].setEnabled(true);
					msamecPanes[i].setEnabled(true);
					mdiffcPanes[i].setEnabled(true);
					msamecmPanes[i].setEnabled(true);
					mdiffcmPanes[i].setEnabled(true);
				}
			}
		});

		nonBt.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (int i = 0; i < DiCatActorDialog.this.num; i++) {
					sameaPanes[i].setEnabled(false);
					diffaPanes[i].setEnabled(false);
					mSameaPanes[i].setEnabled(false);
					mDiffaPanes[i].setEnabled(false);
					samebPanes[i].setEnabled(false);
					diffbPanes[i].setEnabled(false);
					mSamebPanes[i].setEnabled(false);
					mDiffbPanes[i].setEnabled(false);
					msamecPanes[i].setEnabled(false);
					mdiffcPanes[i].setEnabled(false);
					msamecmPanes[i].setEnabled(false);
					mdiffcmPanes[i].setEnabled(false);
				}
			}
		});

		this.fileChoose = new FileChoosePane("Categorical Attribute File:");
		this.fileChoose.setPath(path);

		// One column per attribute, each a twelve-row grid, placed in a scroll pane so that many
		// attributes can still be reached within the fixed 800 by 400 dialog size.
		JPanel centralPanel = new JPanel(new GridLayout(1, this.num));
		JPanel[] comPanels = new JPanel[this.num];
		for (int i = 0; i < this.num; i++) {
			comPanels[i] = new JPanel(new GridLayout(total, 1));
			comPanels[i].add(sameaPanes[i]);
			comPanels[i].add(diffaPanes[i]);
			comPanels[i].add(mSameaPanes[i]);
			comPanels[i].add(mDiffaPanes[i]);

			comPanels[i].add(samebPanes[i]);
			comPanels[i].add(diffbPanes[i]);
			comPanels[i].add(mSamebPanes[i]);
			comPanels[i].add(mDiffbPanes[i]);

			comPanels[i].add(msamecPanes[i]);
			comPanels[i].add(mdiffcPanes[i]);
			comPanels[i].add(msamecmPanes[i]);
			comPanels[i].add(mdiffcmPanes[i]);

			centralPanel.add(comPanels[i]);
		}

		JScrollPane scrollPane = new JScrollPane(centralPanel);
		JPanel content = new JPanel(new BorderLayout());
		content.add(this.fileChoose, BorderLayout.NORTH);
		content.add(scrollPane, BorderLayout.CENTER);
		content.add(buttonPanel, BorderLayout.PAGE_END);
		content.setOpaque(true);
		dialog.setContentPane(content);
		dialog.setSize(new Dimension(800, 400));
		dialog.setLocationRelativeTo(parent);
		dialog.setVisible(true);
	}

	/**
	 * Output starts with a header line, the chosen file name and a blank line, then appends each
	 * attribute's twelve pane selections in the same order as the layout and update(). With num =
	 * 2 that is 24 pane strings after the header. No separator is added between panes, so any line
	 * breaks there come from MarkovParaPane.selection().
	 */
	public String selection() {
		String result = new String();
		result += "Categorical-Attribute-File" + newline;
		result += this.fileChoose.getFileName() + newline + newline;
		for (int i = 0; i < this.num; i++)
			result += this.sameaPanes[i].selection() + this.diffaPanes[i].selection() + this.mSameaPanes[i].selection()
					+ this.mDiffaPanes[i].selection() + this.samebPanes[i].selection()
					+ this.diffbPanes[i].selection() + this.mSamebPanes[i].selection()
					+ this.mDiffbPanes[i].selection() + this.msamecPanes[i].selection()
					+ this.mdiffcPanes[i].selection() + this.msamecmPanes[i].selection()
					+ this.mdiffcmPanes[i].selection();
		return result;
	}

	/**
	 * Expects label/value line pairs, twelve pairs per attribute in the same pane order, so num =
	 * 2 consumes 48 lines and later lines are ignored. If the file is short, readLine returns null
	 * for the missing values, and those nulls go to setValue unchanged.
	 */
	public void update(String filename) throws IOException {
		FileReader fileReader = new FileReader(filename);
		BufferedReader bufferReader = new BufferedReader(fileReader);

		// each value line is preceded by a label line, which is skipped
		try {
			for (int i = 0; i < num; i++) {
				bufferReader.readLine();
				this.sameaPanes[i].setValue(bufferReader.readLine());

				bufferReader.readLine();
				this.diffaPanes[i].setValue(bufferReader.readLine());

				bufferReader.readLine();
				this.mSameaPanes[i].setValue(bufferReader.readLine());

				bufferReader.readLine();
				this.mDiffaPanes[i].setValue(bufferReader.readLine());

				bufferReader.readLine();
				this.samebPanes[i].setValue(bufferReader.readLine());

				bufferReader.readLine();
				this.diffbPanes[i].setValue(bufferReader.readLine());

				bufferReader.readLine();
				this.mSamebPanes[i].setValue(bufferReader.readLine());

				bufferReader.readLine();
				this.mDiffbPanes[i].setValue(bufferReader.readLine());

				bufferReader.readLine();
				this.msamecPanes[i].setValue(bufferReader.readLine());

				bufferReader.readLine();
				this.mdiffcPanes[i].setValue(bufferReader.readLine());

				bufferReader.readLine();
				this.msamecmPanes[i].setValue(bufferReader.readLine());

				bufferReader.readLine();
				this.mdiffcmPanes[i].setValue(bufferReader.readLine());
			}
		} finally {
			bufferReader.close();
		}
	}

	/**
	 * Shows or hides the same dialog again; because it is modal, showing it blocks the caller
	 * until it is hidden.
	 */
	public void setVisible(boolean b) {
		dialog.setVisible(b);
	}

	/**
	 * Changes only the file chooser's path; the pane values are left as they are.
	 */
	public void setPath(String path) {
		this.fileChoose.setPath(path);
	}
}
