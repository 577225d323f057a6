/*
 * Builds a titled panel of estimation settings: three mutually exclusive condition buttons, five
 * text fields with default values, and a goodness-of-fit check box. Its getters return the raw
 * field text or small numeric codes without parsing or range checks, so any validation happens
 * wherever the values are read.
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

public class EstSettingPane extends JPanel{
  
    //text field
    private JTextField numSubphaseTf = new JTextField("5", 5);
    private JTextField aTf = new JTextField("0.01", 5);
    private JTextField mfactorTf = new JTextField("10", 5);
    private JTextField numPhase3Tf = new JTextField("500", 5);
    private JTextField numRunTf = new JTextField("1", 5);
    
    //radio buttons - estimation conditions
    private JRadioButton fixRb;
    private JRadioButton nonRb;
    private JRadioButton outRb;

    //check box for goodness of fit
    private JCheckBox gofCb = new JCheckBox("Do GOF @ model convergence"); 

    //button group of the radio buttons
    private ButtonGroup group;

    public EstSettingPane(){

	JPanel subphasePane = new JPanel(new FlowLayout(FlowLayout.LEFT));	
	subphasePane.add(new JLabel("Number of Subphases:"));
	subphasePane.add(numSubphaseTf);

	JPanel aValuePane = new JPanel(new FlowLayout(FlowLayout.LEFT));
	aValuePane.add(new JLabel("Gaining Factor (a-value):"));
	aValuePane.add(aTf);
        
	JPanel mfactorPane = new JPanel(new FlowLayout(FlowLayout.LEFT));
	mfactorPane.add(new JLabel("Multiplication Factor:"));
	mfactorPane.add(mfactorTf);
        
	JPanel phase3Pane = new JPanel(new FlowLayout(FlowLayout.LEFT));
	phase3Pane.add(new JLabel("Number of Iterations in Phase 3:"));
	phase3Pane.add(numPhase3Tf);

	JPanel runPane = new JPanel(new FlowLayout(FlowLayout.LEFT));
	runPane.add(new JLabel("Number of Estimation Runs:"));
	runPane.add(numRunTf);

	nonRb = new JRadioButton("No conditions");
	nonRb.setSelected(true);
	outRb = new JRadioButton("Fix out-degree distribution");
	fixRb = new JRadioButton("Fix graph density");
        
	group = new ButtonGroup();
	group.add(nonRb);
	group.add(outRb);
	group.add(fixRb);

	// Five rows of two: the nine controls fill nine cells left to right and top to bottom, and the
	// empty label added last fills the tenth.
	setLayout(new GridLayout(5,2));
     
	setBorder(BorderFactory.createTitledBorder("Estimation Options"));
      
	add(nonRb);
	add(outRb);
	add(fixRb);
	add(subphasePane);
	add(aValuePane);
	add(mfactorPane);
	add(phase3Pane);
	add(runPane);
	add(gofCb);

	add(new JLabel());

    }

    /**
     * Returns 0 for no conditions, 2 for a fixed out-degree distribution and 1 for a fixed graph
     * density. nonRb starts selected and the ButtonGroup keeps at most one button selected, so the
     * final return 0 is reached only if the selection is cleared.
     */
    public int isFix(){

	if(nonRb.isSelected())
		return 0;
	else if(outRb.isSelected())
		return 2;
	else if(fixRb.isSelected())
		return 1;

	return 0;
    }

    /**
     * Returns the field text as typed; for example, an untouched field gives the string 5, not a
     * number.
     */
    public String numSubphase(){
	return numSubphaseTf.getText();
    }

    public String aValue(){

	return aTf.getText();
    }

    public String mFactor(){
	return mfactorTf.getText();
    }

    public String phase3(){
	return numPhase3Tf.getText();
    }

    public String run(){
	return numRunTf.getText();
    }

    /**
     * Returns the flag as the text 1 or 0 rather than as a boolean.
     */
    public String isGOF(){
	if(gofCb.isSelected())
		return "1";
	else
		return "0";
    }

}
