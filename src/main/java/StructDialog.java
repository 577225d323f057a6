/*
 * Builds a modal Swing dialog that holds twenty-five structural parameter panes, arranged in A, B
 * and AB columns, and reports their state as one string. The constructor lays out the panes, wires
 * the three buttons and then shows the dialog, which blocks until OK hides it. Afterwards the
 * caller reads selection(), and update() can refill every pane from a text file. Both walk the
 * panes in the same fixed order, so a new pane must be added to both in the matching position, and
 * also to the two bulk button handlers.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class StructDialog {
	// MarkovGraph
	private MarkovParaPane edgeaPane;
	/**
	 * Panes for the A side. Together with edgeaPane above, these are filled from the first eight
	 * value lines read by update().
	 */
	private MarkovParaPane star2aPane;
	private MarkovParaPane star3aPane;
	private MarkovParaPane triangleaPane;
	private MarkovParaPane isoaPane;
	private HOParaPane kstaraPane;
	private HOParaPane ktriaPane;
	private HOParaPane k2paPane;
	
	/**
	 * Panes for the B side, filled from the next eight value lines in update().
	 */
	private MarkovParaPane edgebPane;
	private MarkovParaPane star2bPane;
	private MarkovParaPane star3bPane;
	private MarkovParaPane trianglebPane;
	private MarkovParaPane isobPane;
	private HOParaPane kstarbPane;
	private HOParaPane ktribPane;
	private HOParaPane k2pbPane;
	
	/**
	 * Panes for the AB cross terms, read after the B side in update(). The two high-order AB panes
	 * below them are read last of all.
	 */
	private MarkovParaPane edgeabPane;
	private MarkovParaPane star2abPane;
	private MarkovParaPane star3aabPane;
	private MarkovParaPane star3abbPane;
	private MarkovParaPane triangleaabPane;
	private MarkovParaPane triangleabbPane;
	private MarkovParaPane isoabPane;
	private HOParaPane ktriabaPane;
	private HOParaPane ktribabPane;
	
	/**
	 * Bulk buttons that switch every pane on or off, plus OK, which only hides the dialog.
	 */
	private JButton okBt;
	private JButton allBt;
	private JButton nonBt;
	
	/**
	 * Modal, so setVisible(true) on it blocks the calling thread until the dialog is hidden.
	 */
	private JDialog dialog;
	
	public StructDialog(MainWindow owner) {
		// The true flag makes the dialog modal. That is why setVisible(true) at the end of this
		// constructor does not return until OK or the window's close action hides it.
		dialog = new JDialog(owner, "Structural Parameter Selection", true);
		
		edgeaPane = new MarkovParaPane("Edge-A");
		star2aPane = new MarkovParaPane("2-star-A");
		star3aPane = new MarkovParaPane("3-star-A");
		triangleaPane = new MarkovParaPane("Triangle-A");
		isoaPane = new MarkovParaPane("Isolate-A");

		edgebPane = new MarkovParaPane("Edge-B");
		star2bPane = new MarkovParaPane("2-star-B");
		star3bPane = new MarkovParaPane("3-star-B");
		trianglebPane = new MarkovParaPane("Triangle-B");
		isobPane = new MarkovParaPane("Isolate-B");
		
		edgeabPane = new MarkovParaPane("Edge-AB");
		star2abPane = new MarkovParaPane("2-star-AB");
		star3aabPane = new MarkovParaPane("3-star-AAB");
		star3abbPane = new MarkovParaPane("3-star-ABB");
		triangleaabPane = new MarkovParaPane("TriangleAAB");
		triangleabbPane = new MarkovParaPane("TriangleABB");
		isoabPane = new MarkovParaPane("Isolate-AB");
		
		kstaraPane = new HOParaPane("AS-A");
		ktriaPane = new HOParaPane("AT-A");
		k2paPane = new HOParaPane("A2P-A");
		kstarbPane = new HOParaPane("AS-B");
		ktribPane = new HOParaPane("AT-B");
		k2pbPane = new HOParaPane("A2P-B");
		
		ktriabaPane = new HOParaPane("AT-ABA");
		ktribabPane = new HOParaPane("AT-BAB");
		
		// GridLayout fills row by row, so the 21 cells form three columns: A, B and AB. The A and
		// B columns have five rows each, and the four blank labels fill their sixth and seventh
		// rows so the seven AB panes stay in the third column.
		JPanel markovP = new JPanel(new GridLayout(7,3));
		markovP.setBorder(BorderFactory.createTitledBorder("Markov Parameters"));
		markovP.add(edgeaPane);
		markovP.add(edgebPane);
		markovP.add(edgeabPane);
		markovP.add(star2aPane);
		markovP.add(star2bPane);
		markovP.add(star2abPane);
		markovP.add(star3aPane);
		markovP.add(star3bPane);
		markovP.add(star3aabPane);
		markovP.add(triangleaPane);
		markovP.add(trianglebPane);
		markovP.add(star3abbPane);
		markovP.add(isoaPane);
		markovP.add(isobPane);
		markovP.add(triangleaabPane);
		markovP.add(new JLabel());
		markovP.add(new JLabel());
		markovP.add(triangleabbPane);
		markovP.add(new JLabel());
		markovP.add(new JLabel());
		markovP.add(isoabPane);
		
		// Eight panes in a three-by-three grid leave the last cell empty. The first two columns
		// are A and B, and the third holds the two cross panes.
		JPanel hoP = new JPanel(new GridLayout(3,3));
		hoP.setBorder(BorderFactory.createTitledBorder("High-Order Parameters"));
		hoP.add(kstaraPane);
		hoP.add(kstarbPane);
		hoP.add(ktriabaPane);
		hoP.add(ktriaPane);
		hoP.add(ktribPane);
		hoP.add(ktribabPane);
		hoP.add(k2paPane);
		hoP.add(k2pbPane);
		
		JPanel setP = new JPanel();
		setP.setLayout(new BoxLayout(setP, BoxLayout.Y_AXIS));
		setP.add(markovP);
		setP.add(hoP);
		
		// The scroll pane keeps both groups reachable when the 800 by 400 dialog is too small to
		// show them at once.
		JScrollPane settingP = new JScrollPane(setP);
		
		okBt = new JButton("OK");
		allBt = new JButton("Select All");
		nonBt = new JButton("Clear All");

		JPanel btP = new JPanel(new GridLayout(1, 3));
		btP.add(nonBt);
		btP.add(allBt);
		btP.add(okBt);
		
		okBt.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Only hides the dialog. This ends the modal block in the constructor and leaves
				// every pane's state in place for selection().
				dialog.setVisible(false);				
			}
		});
		// Calls setEnabled(true) on all 25 panes. It must list the same panes as the Clear All
		// handler below, or the two buttons drift apart.
		allBt.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				edgeaPane.setEnabled(true);
				star2aPane.setEnabled(true);
				star3aPane.setEnabled(true);
				triangleaPane.setEnabled(true);
				
				edgebPane.setEnabled(true);
				star2bPane.setEnabled(true);
				star3bPane.setEnabled(true);
				trianglebPane.setEnabled(true);
				
				edgeabPane.setEnabled(true);
				star2abPane.setEnabled(true);
				star3aabPane.setEnabled(true);
				star3abbPane.setEnabled(true);
				triangleaabPane.setEnabled(true);
				triangleabbPane.setEnabled(true);
				
				isoaPane.setEnabled(true);
				isobPane.setEnabled(true);
				isoabPane.setEnabled(true);
				
				kstaraPane.setEnabled(true);
				ktriaPane.setEnabled(true);
				k2paPane.setEnabled(true);
				kstarbPane.setEnabled(true);
				ktribPane.setEnabled(true);
				k2pbPane.setEnabled(true);
				
				ktriabaPane.setEnabled(true);
				ktribabPane.setEnabled(true);
			}
		});
		// Mirror of Select All: calls setEnabled(false) on the same 25 panes.
		nonBt.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				edgeaPane.setEnabled(false);
				star2aPane.setEnabled(false);
				star3aPane.setEnabled(false);
				triangleaPane.setEnabled(false);
				
				edgebPane.setEnabled(false);
				star2bPane.setEnabled(false);
				star3bPane.setEnabled(false);
				trianglebPane.setEnabled(false);
				
				edgeabPane.setEnabled(false);
				star2abPane.setEnabled(false);
				star3aabPane.setEnabled(false);
				star3abbPane.setEnabled(false);
				triangleaabPane.setEnabled(false);
				triangleabbPane.setEnabled(false);
				
				isoaPane.setEnabled(false);
				isobPane.setEnabled(false);
				isoabPane.setEnabled(false);
				
				kstaraPane.setEnabled(false);
				ktriaPane.setEnabled(false);
				k2paPane.setEnabled(false);
				kstarbPane.setEnabled(false);
				ktribPane.setEnabled(false);
				k2pbPane.setEnabled(false);
				
				ktriabaPane.setEnabled(false);
				ktribabPane.setEnabled(false);
			}
		});
		
		JPanel curP = new JPanel(new BorderLayout());
		curP.add(settingP, BorderLayout.CENTER);
		curP.add(btP, BorderLayout.PAGE_END);
		curP.setOpaque(true);

		dialog.setContentPane(curP);
		dialog.setSize(new Dimension(800, 400));
		dialog.setLocationRelativeTo(owner);
		// Must come last. On a modal dialog this call blocks, so any setup placed after it would
		// only run once the dialog is hidden.
		dialog.setVisible(true);
	}
	
	/**
	 * Concatenates each pane's selection() with no separator, in A, B, AB order; this matches the
	 * value order in update(). The reader of this string depends on that order, so with 25 panes a
	 * reordered or inserted call shifts every later entry.
	 */
	public String selection() {
		String selection = new String();
		selection += edgeaPane.selection();
		selection += star2aPane.selection();
		selection += star3aPane.selection();
		selection += triangleaPane.selection();
		selection += isoaPane.selection();
		
		selection += kstaraPane.selection();
		selection += ktriaPane.selection();
		selection += k2paPane.selection();
		
		selection += edgebPane.selection();
		selection += star2bPane.selection();
		selection += star3bPane.selection();
		selection += trianglebPane.selection();
		selection += isobPane.selection();
		
		selection += kstarbPane.selection();
		selection += ktribPane.selection();
		selection += k2pbPane.selection();
		
		selection += edgeabPane.selection();
		selection += star2abPane.selection();
		selection += star3aabPane.selection();
		selection += star3abbPane.selection();
		selection += triangleaabPane.selection();
		selection += triangleabbPane.selection();
		selection += isoabPane.selection();
		
		selection += ktriabaPane.selection();
		selection += ktribabPane.selection();
		
		return selection;
	}
	
	public void setVisible(boolean arg) {
		dialog.setVisible(arg);
	}
	
	/**
	 * Reads 50 lines as 25 header and value pairs, in the same pane order as selection(). Values
	 * are positional, so the file must follow this exact order. If it ends early, readLine()
	 * returns null, and the affected panes receive null.
	 */
	public void update(String filepath) throws IOException {
		FileReader fr = new FileReader(filepath);
		BufferedReader br = new BufferedReader(fr);
		// every value line is preceded by a header line that is skipped
		br.readLine();
		edgeaPane.setValue(br.readLine());
		br.readLine();
		star2aPane.setValue(br.readLine());
		br.readLine();
		star3aPane.setValue(br.readLine());
		br.readLine();
		triangleaPane.setValue(br.readLine());
		br.readLine();
		isoaPane.setValue(br.readLine());
		br.readLine();
		kstaraPane.setValue(br.readLine());
		br.readLine();
		ktriaPane.setValue(br.readLine());
		br.readLine();
		k2paPane.setValue(br.readLine());
		
		br.readLine();
		edgebPane.setValue(br.readLine());
		br.readLine();
		star2bPane.setValue(br.readLine());
		br.readLine();
		star3bPane.setValue(br.readLine());
		br.readLine();
		trianglebPane.setValue(br.readLine());
		br.readLine();
		isobPane.setValue(br.readLine());
		br.readLine();
		kstarbPane.setValue(br.readLine());
		br.readLine();
		ktribPane.setValue(br.readLine());
		br.readLine();
		k2pbPane.setValue(br.readLine());
		
		br.readLine();
		edgeabPane.setValue(br.readLine());
		br.readLine();
		star2abPane.setValue(br.readLine());
		br.readLine();
		star3aabPane.setValue(br.readLine());
		br.readLine();
		star3abbPane.setValue(br.readLine());
		br.readLine();
		triangleaabPane.setValue(br.readLine());
		br.readLine();
		triangleabbPane.setValue(br.readLine());
		br.readLine();
		isoabPane.setValue(br.readLine());
		// Header for the AT-ABA value. The blank line after it does not change the header and
		// value alternation.
		br.readLine();

		ktriabaPane.setValue(br.readLine());
		br.readLine();
		ktribabPane.setValue(br.readLine());
		br.close();
	}
}
