/*
 * Shows an actor-count field and a non-directed/directed choice in one left-aligned row; the
 * button group makes the two choices mutually exclusive.
 */
import java.awt.FlowLayout;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class GraphTypePane extends JPanel
{
	private JRadioButton graphButton, digraphButton;

	private ButtonGroup group;

	private JTextField  numActorTf;

	public GraphTypePane()
	{
        super(new FlowLayout(FlowLayout.LEFT));
		graphButton   = new JRadioButton("Non-Directed");
        graphButton.setSelected(true);
		digraphButton = new JRadioButton("Directed");


		group = new ButtonGroup();
		group.add(graphButton);
		group.add(digraphButton);


		// Starts at "0" and is right-aligned so the count reads like a number; nothing here reads
		// the value back.
		numActorTf = new JTextField("0", 5);
        numActorTf.setHorizontalAlignment(JTextField.RIGHT);

		this.add(new JLabel("Number of Actors:"));
		this.add(numActorTf);
		this.add(graphButton);
		this.add(digraphButton);

	}// constructor

}// class
