/*
 * Builds the "Simulation Options" panel: three text fields with default run sizes, three mutually
 * exclusive condition radio buttons and four sample check boxes. The getters read the widgets at
 * call time, so callers get whatever the user last set. isFix turns the chosen radio button into a
 * numeric code, and the text getters return the field contents unparsed.
 */
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class SimSettingPane extends JPanel {
	private JTextField burninTf, numIterationTf, numSampleTf;
	private JCheckBox sampleFileCb, degreeCb, geoCb, clustCb;
	private JRadioButton fixRb, nonRb, outRb;
	private ButtonGroup group;
	
	//==========================================================================
	/**
	 *  Constructor
	 */
	//==========================================================================
	public SimSettingPane() {
		burninTf = new JTextField("100000", 10);
		numIterationTf = new JTextField("1000000", 10);
		numSampleTf = new JTextField("1000", 10);
		
		JPanel p1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		p1.add(new JLabel("Burn in:"));
		p1.add(burninTf);
		JPanel p2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		p2.add(new JLabel("Number of Iterations:"));
		p2.add(numIterationTf);
		JPanel p3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		p3.add(new JLabel("Number of samples to pick up"));
		p3.add(numSampleTf);
		
		nonRb = new JRadioButton("No conditions");
		// Preselected so isFix starts at 0 and the group always has one choice.
		nonRb.setSelected(true);		
		outRb = new JRadioButton("Fix out-degree distribution");
		fixRb = new JRadioButton("Fix graph density");
		group = new ButtonGroup();
		group.add(nonRb);
		group.add(outRb);
		group.add(fixRb);
			
		sampleFileCb = new JCheckBox("Pick up sample graph files.");
		degreeCb = new JCheckBox("Pick up sample degree distribution.");
		geoCb = new JCheckBox("Pick up sample geodesic distribution.");
		clustCb = new JCheckBox("Pick up sample clustering coefficient.");
		
		this.setBorder(BorderFactory.createTitledBorder("Simulation Options"));
		// Ten components fill five rows of two in add order, so the ten adds below must stay in
		// this order to keep the layout.
		this.setLayout(new GridLayout(5,2));
		this.add(nonRb);
		this.add(outRb);
		this.add(fixRb);
		this.add(sampleFileCb);
		this.add(degreeCb);
		this.add(geoCb);
		this.add(clustCb);
		this.add(p1);
		this.add(p2);
		this.add(p3);
	}//end of constructor
	
	//==========================================================================
	/**
	 *  Get fix condition
	 *  @return int condition
	 */
	//==========================================================================
	public int isFix() {
		// Codes do not follow button order: no conditions 0, fixed density 1, fixed out-degree 2;
		// choosing out-degree returns 2.
		if (nonRb.isSelected()) return 0;
		else if (outRb.isSelected()) return 2;
		else if (fixRb.isSelected()) return 1;
		
		// Fallback of 0, the no-conditions code, for when no button is selected.
		return 0;
	}
	
	//getters for the simulation options
	public boolean isSample() {return sampleFileCb.isSelected();}
	public boolean isDegree() {return degreeCb.isSelected();}
	public boolean isGeo() {return geoCb.isSelected();}
	public boolean isClust() {return clustCb.isSelected();}
	/**
	 * Raw field text with no number check; the default is "100000" unless edited.
	 */
	public String burnin() {return burninTf.getText();}
	public String numIteration() {return numIterationTf.getText();}
	public String numSample() {return numSampleTf.getText();}
} //end of SimSettingPane
