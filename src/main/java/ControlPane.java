/*
 * Panel that lets the user pick one of four simulation setting modes from a radio group, with two
 * file choosers used by the custom mode; selection() turns the choice into text.
 */
import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class ControlPane extends JPanel {
	private JRadioButton noRb,fixaRb,fixbRb;
	private JRadioButton custRb;
	private FileChoosePane afcPane;
	private FileChoosePane bfcPane;
	/**
	 * Holds all four radio buttons so only one stays selected; noRb starts selected.
	 */
	private ButtonGroup group;
	private MainWindow win;
	
	private final static String newline="\n";
	
	public ControlPane(MainWindow win)
	{
		this.win = win;
		afcPane=new FileChoosePane("Network A Setting File:");
		bfcPane=new FileChoosePane("Network B Setting File:");
		group=new ButtonGroup();
		
		noRb=new JRadioButton("No Settings");
		fixaRb=new JRadioButton("Fix Network A");
		fixbRb=new JRadioButton("Fix Network B");
		custRb=new JRadioButton("Use Custom Settings");
		
		group.add(noRb);
		group.add(fixaRb);
		group.add(fixbRb);
		group.add(custRb);
		
		noRb.setSelected(true);
		
		JPanel rbPane=new JPanel(new GridLayout(2,2));
		rbPane.add(noRb);
		// The empty label fills the second cell so No Settings sits alone on the first row of the
		// two-by-two grid.
		rbPane.add(new JLabel());
		rbPane.add(fixaRb);
		rbPane.add(fixbRb);
		
		JPanel custPane=new JPanel(new GridLayout(3,1));
		custPane.add(custRb);
		custPane.add(afcPane);
		custPane.add(bfcPane);
		custPane.setBorder(BorderFactory.createTitledBorder("Custom Settings"));
		
		this.setBorder(BorderFactory.createTitledBorder("Setting Control"));
		this.setLayout(new BorderLayout());
		this.add(rbPane,BorderLayout.NORTH);
		this.add(custPane,BorderLayout.CENTER);
	}
	
	public MainWindow getMainWindow()
	{
		return this.win;
	}
	
	public void setPath(String nowPath)
	{
		afcPane.setPath(nowPath);
		bfcPane.setPath(nowPath);
	}
	
	/**
	 * Writes the header and then the mode code 0 to 3, so Fix Network B yields the header and 2.
	 * Only code 3 adds a blank line and the two setting file names, each under its own header.
	 */
	public String selection()
	{
		String select=new String();
		select+="Simulation_Options"+newline;
		if (noRb.isSelected())
			select+="0"+newline;
		if (fixaRb.isSelected())
			select+="1"+newline;
		if (fixbRb.isSelected())
			select+="2"+newline;
		if (custRb.isSelected())
		{
			select+="3"+newline+newline;
			select+="NetworkA-Setting-File"+newline;
			select+=afcPane.getFileName()+newline+newline;
			select+="NetworkB-Setting-File"+newline;
			select+=bfcPane.getFileName()+newline;
		}
		return select;
	}
}
