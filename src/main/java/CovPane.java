/*
 * Panel with a checkbox, a count field and a button for dyadic attribute parameters, built for a
 * simulation, estimation or goodness-of-fit tab; the constructor used decides which single owner
 * field is set. Ticking the box enables the field and the button. The button opens a CovDialog or
 * a DiCovDialog, chosen by the owner's isDi(), and reuses the cached dialog when the count is
 * unchanged, otherwise building a new one. selection(i) then reads that dialog's text, so a dialog
 * must have been opened first, which callers can check with isMissingDialog().
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CovPane extends JPanel {
	private JCheckBox covCb;
	private JTextField covTf;
	private JButton covBt;
	/**
	 * Cached dialogs, null until the button is first used; a new dialog replaces the old one
	 * whenever the count changes.
	 */
	private CovDialog covDialog;
	private DiCovDialog dicovDialog;
	/**
	 * Only the owner passed to the constructor is non-null; the other two stay null.
	 */
	private SimulationTabPane sim;
	private EstimationTabPane est;
	private GofTabPane gof;
	/**
	 * The count each dialog was built with, compared before reusing it.
	 */
	private int numcov,numdicov;
	
	private final static String newline="\n";
	
	public CovPane(SimulationTabPane sim)
	{
		super(new BorderLayout());
		this.sim=sim;
		covCb=new JCheckBox("Dyadic     ");
		covTf=new JTextField("1",5);
		// Starts at 1 to match the field's default, but it is only compared once covDialog exists,
		// so the first click always builds a dialog.
		numcov=Integer.parseInt(covTf.getText());
		covBt=new JButton("Select Parameters...");
		
		JPanel cov_setPane=new JPanel(new FlowLayout(FlowLayout.LEFT));
		cov_setPane.add(covCb);
		cov_setPane.add(new JLabel("#"));
		cov_setPane.add(covTf);
		cov_setPane.add(covBt);
		
		JPanel centerPane=new JPanel(new GridLayout(1,1));
		centerPane.add(cov_setPane);
		
		covCb.setEnabled(true);
		// The field and button stay disabled until the box is ticked, so no dialog can open while
		// the attribute is off.
		covTf.setEnabled(false);
		covBt.setEnabled(false);
		
		// listener
		ActionListener covCbListener = new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				if (covCb.isSelected())
				{
					covTf.setEnabled(true);
					covBt.setEnabled(true);
				}
				else
				{
					covTf.setEnabled(false);
					covBt.setEnabled(false);
				}
			}
		};
		
		covCb.addActionListener(covCbListener);
		
		ActionListener covBtListener = new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				// Each click re-parses the field; non-numeric text makes parseInt throw
				// NumberFormatException, and no dialog opens.
				if (CovPane.this.sim.isDi())
				{
					// Reuse keeps the earlier pane values; typing 2 after a dialog built for 1
					// discards that dialog and builds a two-attribute one.
					if (dicovDialog!=null && 
							Integer.parseInt(covTf.getText())==numdicov)
						dicovDialog.setVisible(true);
					else
					{
						dicovDialog=
							new DiCovDialog(
									CovPane.this.sim.getMainWindow(),
									Integer.parseInt(covTf.getText()),
									CovPane.this.sim.getMainWindow().getWorkDir());
						numdicov = Integer.parseInt(covTf.getText());
					}
				}
				else
				{
					if (covDialog!=null && 
						Integer.parseInt(covTf.getText())==numcov)
						covDialog.setVisible(true);
					else
					{
						covDialog=
							new CovDialog(
								CovPane.this.sim.getMainWindow(),
								Integer.parseInt(covTf.getText()),
								CovPane.this.sim.getMainWindow().getWorkDir());
						// CovDialog's constructor is modal and returns only once the dialog is
						// hidden, so the count is recorded after the user finishes with it.
						numcov = Integer.parseInt(covTf.getText());
					}
				}
			}
		};
		
		covBt.addActionListener(covBtListener);
		add(centerPane,BorderLayout.CENTER);
		this.setBorder(BorderFactory.createTitledBorder("Select Dyadic Attribute Parameters"));
	}
	
	/**
	 * Same layout and listeners as the simulation constructor, but dialogs take their parent and
	 * work directory from the estimation tab.
	 */
	public CovPane(EstimationTabPane est)
	{
		super(new BorderLayout());
		this.est=est;
		covCb=new JCheckBox("Dyadic     ");
		covBt=new JButton("Select Parameters...");
		
		covTf=new JTextField("1",5);
		numcov=Integer.parseInt(covTf.getText());
		
		JPanel cov_setPane=new JPanel(new FlowLayout(FlowLayout.LEFT));
		cov_setPane.add(covCb);
		cov_setPane.add(new JLabel("#"));
		cov_setPane.add(covTf);
		cov_setPane.add(covBt);
		
		JPanel centerPane=new JPanel(new GridLayout(1,1));
		centerPane.add(cov_setPane);
		
		covCb.setEnabled(true);
		covTf.setEnabled(false);
		covBt.setEnabled(false);
		
		// listener
		ActionListener covCbListener = new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				if (covCb.isSelected())
				{
					covTf.setEnabled(true);
					covBt.setEnabled(true);
				}
				else
				{
					covTf.setEnabled(false);
					covBt.setEnabled(false);
				}
			}
		};
		
		covCb.addActionListener(covCbListener);
		
		ActionListener covBtListener = new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				if (CovPane.this.est.isDi())
				{
					if (dicovDialog!=null && 
							Integer.parseInt(covTf.getText())==numdicov)
						dicovDialog.setVisible(true);
					else
					{
						dicovDialog=
							new DiCovDialog(
									CovPane.this.est.getMainWindow(),
									Integer.parseInt(covTf.getText()),
									CovPane.this.est.getMainWindow().getWorkDir());
						numdicov = Integer.parseInt(covTf.getText());
					}
				}
				else
				{
					if (covDialog!=null && 
							Integer.parseInt(covTf.getText())==numcov)
						covDialog.setVisible(true);
					else
					{
						covDialog=
							new CovDialog(
								CovPane.this.est.getMainWindow(),
								Integer.parseInt(covTf.getText()),
								CovPane.this.est.getMainWindow().getWorkDir());
						numcov = Integer.parseInt(covTf.getText());
					}
				}
			}
		};
		
		covBt.addActionListener(covBtListener);
		add(centerPane,BorderLayout.CENTER);
		this.setBorder(BorderFactory.createTitledBorder("Select Dyadic Attribute Parameters"));
	}
	
	/**
	 * Same layout and listeners again, with the goodness-of-fit tab supplying the parent, the work
	 * directory and isDi().
	 */
	public CovPane(GofTabPane gof)
	{
		super(new BorderLayout());
		this.gof=gof;
		covCb=new JCheckBox("Dyadic     ");
		covBt=new JButton("Select Parameters...");
		
		covTf=new JTextField("1",5);
		numcov=Integer.parseInt(covTf.getText());
		
		JPanel cov_setPane=new JPanel(new FlowLayout(FlowLayout.LEFT));
		cov_setPane.add(covCb);
		cov_setPane.add(new JLabel("#"));
		cov_setPane.add(covTf);
		cov_setPane.add(covBt);
		
		JPanel centerPane=new JPanel(new GridLayout(1,1));
		centerPane.add(cov_setPane);
		
		covCb.setEnabled(true);
		covTf.setEnabled(false);
		covBt.setEnabled(false);
		
		// listener
		ActionListener covCbListener = new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				if (covCb.isSelected())
				{
					covTf.setEnabled(true);
					covBt.setEnabled(true);
				}
				else
				{
					covTf.setEnabled(false);
					covBt.setEnabled(false);
				}
			}
		};
		
		covCb.addActionListener(covCbListener);
		
		ActionListener covBtListener = new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				if (CovPane.this.gof.isDi())
				{
					if (dicovDialog!=null && 
							Integer.parseInt(covTf.getText())==numdicov)
						dicovDialog.setVisible(true);
					else
					{
						dicovDialog=
							new DiCovDialog(
									CovPane.this.gof.getMainWindow(),
									Integer.parseInt(covTf.getText()),
									CovPane.this.gof.getMainWindow().getWorkDir());
						numdicov = Integer.parseInt(covTf.getText());
					}
				}
				else
				{
					if (covDialog!=null && 
							Integer.parseInt(covTf.getText())==numcov)
						covDialog.setVisible(true);
					else
					{
						covDialog=
							new CovDialog(
								CovPane.this.gof.getMainWindow(),
								Integer.parseInt(covTf.getText()),
								CovPane.this.gof.getMainWindow().getWorkDir());
						numcov = Integer.parseInt(covTf.getText());
					}
				}
			}
		};
		
		covBt.addActionListener(covBtListener);
		add(centerPane,BorderLayout.CENTER);
		this.setBorder(BorderFactory.createTitledBorder("Select Dyadic Attribute Parameters"));
	}
	
	public boolean isCov()
	{
		return this.covCb.isSelected();
	}
	
	/**
	 * i picks the owner: 1 for simulation, 2 for estimation, 3 for goodness of fit; it must match
	 * the constructor used, since the other owners are null. When the box is ticked, the output is
	 * the header, 1, the count, a blank line, then the text of the dialog for the current network
	 * type, which must exist. When unticked, it is the header, 0 and a blank line.
	 */
	public String selection(int i)
	{
		String select=new String();
		select+="Dyadic-Attribute-Parameter"+newline;
		
		if (covCb.isSelected())
		{
			select+="1"+newline+covTf.getText()+newline+newline;
			if (i==1)
			{
				if (sim.isDi())
					select+=dicovDialog.selection();
				else
					select+=covDialog.selection();
			}
			if (i==2)
			{
				if (est.isDi())
					select+=dicovDialog.selection();
				else
					select+=covDialog.selection();
			}
			if (i==3)
			{
				if (gof.isDi())
					select+=dicovDialog.selection();
				else
					select+=covDialog.selection();
			}
		}
		else
			select+="0"+newline+newline;
		return select;
	}
	
	/**
	 * True when the box is ticked but no dialog has been opened for the owner's network type.
	 */
	public boolean isMissingDialog()
	{
		// Takes whichever owner is set, checking sim, then est, then gof, to learn the current
		// network type.
		boolean di=sim!=null ? sim.isDi() : est!=null ? est.isDi() : gof.isDi();
		return covCb.isSelected() && (di ? dicovDialog==null : covDialog==null);
	}
	
	/**
	 * Returns null until the button has been used while the owner's isDi() was false.
	 */
	public CovDialog getCovDialog()
	{
		return this.covDialog;
	}
	
	public DiCovDialog getDiCovDialog()
	{
		return this.dicovDialog;
	}
}
