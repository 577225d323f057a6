/*
 * Builds a titled panel with three rows, one per actor attribute kind: binary, continuous and
 * categorical. Each row has a check box, a count field and a button that opens that kind's
 * parameter dialog. One shared listener reads the count and asks the owning tab whether the
 * network is directed. It then builds or reshows one of six dialogs, keeping a separate dialog and
 * count for each kind and each network type. isActor, isMissingDialog and selection let a caller
 * first check the ticked kinds and then write their counts and dialog lines in a fixed order.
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

/**
 * Checkbox, count field and button for each kind of actor attribute: binary, continuous and
 * categorical. Each instance belongs to one tab kind, set by whichever constructor built it.
 */
public class ActorPane extends JPanel {
	/**
	 * One set of widgets per kind; the shared button listener tells the three buttons apart by
	 * object identity.
	 */
	private JCheckBox binCb,contCb,catCb;
	private JTextField binTf,contTf,catTf;
	private JButton binBt,contBt,catBt;
	/**
	 * Each is null until its kind's button is first pressed under that network type, so a directed
	 * and a non-directed dialog of the same kind can both exist.
	 */
	private BiActorDialog biDialog;
	private ContActorDialog contDialog;
	private CatActorDialog catDialog;
	private DiBiActorDialog dibiDialog;
	private DiContActorDialog dicontDialog;
	private DiCatActorDialog dicatDialog;
	/**
	 * Exactly one of these three is non-null, chosen by the public constructor that was used.
	 */
	private SimulationTabPane sim;
	private EstimationTabPane est;
	private GofTabPane gof;
	/**
	 * The count each dialog was built with, compared before reusing it.
	 */
	private int numbin,numcont,numcat,numdibin,numdicont,numdicat;
	
	/**
	 * A plain line feed on every platform, matching the line breaks the settings file is checked
	 * for.
	 */
	private final static String newline="\n";
	
	public ActorPane(SimulationTabPane sim)
	{
		this(sim,null,null);
	}
	
	public ActorPane(EstimationTabPane est)
	{
		this(null,est,null);
	}
	
	public ActorPane(GofTabPane gof)
	{
		this(null,null,gof);
	}
	
	private ActorPane(SimulationTabPane sim,EstimationTabPane est,GofTabPane gof)
	{
		super(new BorderLayout());
		this.sim=sim;
		this.est=est;
		this.gof=gof;
		binCb=new JCheckBox("Binary");
		contCb=new JCheckBox("Continuous");
		catCb=new JCheckBox("Categorical");
		// Counts start at "1", so a first press with an untouched field builds a dialog for one
		// attribute.
		binTf=new JTextField("1",5);
		contTf=new JTextField("1",5);
		catTf=new JTextField("1",5);
		binBt=new JButton("Select Parameters...");
		contBt=new JButton("Select Parameters...");
		catBt=new JButton("Select Parameters...");
		
		// Reuses a kind's dialog for the network type only when it exists and the count is
		// unchanged; otherwise a new dialog sized to the count replaces it.
		ActionListener btListener = new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				MainWindow win=getMainWindow();
				if (ae.getSource()==binBt)
				{
					// The field is parsed on every press; text that is not a whole number makes
					// parseInt throw NumberFormatException out of the listener, so no dialog is
					// built or shown.
					int n=Integer.parseInt(binTf.getText());
					if (isDi())
					{
						// Example: a first press at count 3 builds the dialog and stores 3, a
						// second press at 3 reshows the same object, and changing the field to 4
						// builds a new one and stores 4. The directed and non-directed branches
						// never read each other's stored count.
						if (dibiDialog!=null && n==numdibin)
							dibiDialog.setVisible(true);
						else
						{
							dibiDialog=new DiBiActorDialog(win,n,win.getWorkDir());
							numdibin=n;
						}
					}
					else if (biDialog!=null && n==numbin)
						biDialog.setVisible(true);
					else
					{
						biDialog=new BiActorDialog(win,n,win.getWorkDir());
						numbin=n;
					}
				}
				// These are separate ifs rather than else-if, but only one can match because an
				// event has a single source.
				if (ae.getSource()==contBt)
				{
					int n=Integer.parseInt(contTf.getText());
					if (isDi())
					{
						if (dicontDialog!=null && n==numdicont)
							dicontDialog.setVisible(true);
						else
						{
							dicontDialog=new DiContActorDialog(win,n,win.getWorkDir());
							numdicont=n;
						}
					}
					else if (contDialog!=null && n==numcont)
						contDialog.setVisible(true);
					else
					{
						contDialog=new ContActorDialog(win,n,win.getWorkDir());
						numcont=n;
					}
				}
				if (ae.getSource()==catBt)
				{
					int n=Integer.parseInt(catTf.getText());
					if (isDi())
					{
						if (dicatDialog!=null && n==numdicat)
							dicatDialog.setVisible(true);
						else
						{
							dicatDialog=new DiCatActorDialog(win,n,win.getWorkDir());
							numdicat=n;
						}
					}
					else if (catDialog!=null && n==numcat)
						catDialog.setVisible(true);
					else
					{
						catDialog=new CatActorDialog(win,n,win.getWorkDir());
						numcat=n;
					}
				}
			}
		};
		
		// Three rows stacked in a 3x1 grid; each row is itself a 2x1 grid built by row().
		JPanel centerPane=new JPanel(new GridLayout(3,1));
		centerPane.add(row(binCb,binTf,binBt,btListener));
		centerPane.add(row(contCb,contTf,contBt,btListener));
		centerPane.add(row(catCb,catTf,catBt,btListener));
		add(centerPane,BorderLayout.CENTER);
		this.setBorder(BorderFactory.createTitledBorder("Select Actor Attribute Parameters"));
	}
	
	/**
	 * One kind's row. The field and button are enabled only while the box is ticked.
	 */
	private JPanel row(final JCheckBox cb,final JTextField tf,final JButton bt,ActionListener btListener)
	{
		// Disabled at first to match the unticked box; ticking is the only thing that enables
		// them.
		tf.setEnabled(false);
		bt.setEnabled(false);
		cb.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				// Copies the box's current state instead of toggling, so field and button stay in
				// step with the box however often it fires.
				tf.setEnabled(cb.isSelected());
				bt.setEnabled(cb.isSelected());
			}
		});
		// The same listener instance goes on all three buttons.
		bt.addActionListener(btListener);
		
		// The button has a line of its own, as in CovPane, to fit the tab's narrow column.
		JPanel setPane=new JPanel(new FlowLayout(FlowLayout.LEFT));
		setPane.add(cb);
		setPane.add(new JLabel("#"));
		setPane.add(tf);
		JPanel btPane=new JPanel(new FlowLayout(FlowLayout.LEFT));
		btPane.add(bt);
		JPanel pane=new JPanel(new GridLayout(2,1));
		pane.add(setPane);
		pane.add(btPane);
		return pane;
	}
	
	/**
	 * Only the owner given to the constructor is set.
	 */
	private boolean isDi()
	{
		// The owner is asked again on every call, so switching its network type changes which
		// dialog set the other methods use, with no update to this pane.
		if (sim!=null)
			return sim.isDi();
		if (est!=null)
			return est.isDi();
		return gof.isDi();
	}
	
	private MainWindow getMainWindow()
	{
		if (sim!=null)
			return sim.getMainWindow();
		if (est!=null)
			return est.getMainWindow();
		return gof.getMainWindow();
	}
	
	public boolean isBin()
	{
		return binCb.isSelected();
	}
	
	public boolean isCont()
	{
		return contCb.isSelected();
	}
	
	public boolean isCat()
	{
		return catCb.isSelected();
	}
	
	public boolean isActor()
	{
		// True when any kind is ticked, whether or not its dialog has been built.
		return isBin() || isCont() || isCat();
	}
	
	/**
	 * i names the calling tab as in CovPane.selection(i): 1 simulation, 2 estimation, 3 goodness
	 * of fit. For each kind: a header, then "1", the raw count text, a blank line and the dialog's
	 * lines when ticked, or "0" and a blank line when not. isDi at call time picks the dialog.
	 */
	public String selection(int i)
	{
		// Sections are appended in the fixed order binary, continuous, categorical, each starting
		// with its header line.
		String select=new String();
		select+="Binary-Attribute-Parameter"+newline;
		// Example: binary ticked with the field reading 2 on a non-directed network gives the
		// header, "1", "2", a blank line, then biDialog.selection(). Unticked gives the header,
		// "0" and a blank line. The count is the field's raw text, and the dialog used is the one
		// for the current network type, the same one isMissingDialog checks.
		if (isBin())
			select+="1"+newline+binTf.getText()+newline+newline
				+(isDi() ? dibiDialog.selection() : biDialog.selection());
		else
			select+="0"+newline+newline;
		
		select+="Continuous-Attribute-Parameter"+newline;
		if (isCont())
			select+="1"+newline+contTf.getText()+newline+newline
				+(isDi() ? dicontDialog.selection() : contDialog.selection());
		else
			select+="0"+newline+newline;
		
		select+="Categorical-Attribute-Parameter"+newline;
		if (isCat())
			select+="1"+newline+catTf.getText()+newline+newline
				+(isDi() ? dicatDialog.selection() : catDialog.selection());
		else
			select+="0"+newline+newline;
		return select;
	}
	
	/**
	 * True when a ticked kind has no dialog opened for the owner's network type.
	 */
	public boolean isMissingDialog()
	{
		// && binds tighter than ||, so each line tests one kind: ticked and without a dialog for
		// the current type. Example: binary ticked on a directed network where only biDialog was
		// built gives true, because dibiDialog is null.
		return isBin() && (isDi() ? dibiDialog==null : biDialog==null)
			|| isCont() && (isDi() ? dicontDialog==null : contDialog==null)
			|| isCat() && (isDi() ? dicatDialog==null : catDialog==null);
	}
	
	/**
	 * Each getter returns the stored dialog or null; the directed and non-directed getters are
	 * independent of each other.
	 */
	public BiActorDialog getBiDialog()
	{
		return biDialog;
	}
	
	public ContActorDialog getContDialog()
	{
		return contDialog;
	}
	
	public CatActorDialog getCatDialog()
	{
		return catDialog;
	}
	
	public DiBiActorDialog getDiBiDialog()
	{
		return dibiDialog;
	}
	
	public DiContActorDialog getDiContActorDialog()
	{
		return dicontDialog;
	}
	
	public DiCatActorDialog getDiCatDialog()
	{
		return dicatDialog;
	}
}
