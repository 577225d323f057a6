/*
 * Builds the goodness-of-fit tab. It collects the actor count, two network files, the network type
 * (directed or non-directed) and the parameter groups from the structural, covariate and actor
 * panes. From these it either pushes the current values through the matching dialogs' update
 * files, or writes a settings file and runs XPnet on it. The network-type radio buttons decide
 * which family of dialogs, update file names and menu option is used throughout. Both the Update
 * and Start actions first call isMissingDialog, because the parameter dialogs exist only once the
 * user has opened them.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/** 
*  Draw the panel for goodness of fit of parameter value
*/  

public class GofTabPane extends JPanel
{

	private JButton  startButton, updateButton;

	/**
	 * Start only rejects the exact text "0"; any other text is written to the settings file as
	 * typed, with no check that it is a number.
	 */
	private JTextField numActorTf; // text field for number of actors;

	private SimSettingPane setPane; // simulation setting panel

	/**
	 * Created fresh on each Start press and closed before XPnet runs, so the settings file is
	 * complete when it is read.
	 */
	private PageWriter writer;
	
	private JRadioButton diRbt, nondiRbt; // radio button for network type;
	private ButtonGroup group;
	/**
	 * One file chooser per network, written as Network-A-File and Network-B-File; both receive the
	 * session folder through setPath.
	 */
	private FileChoosePane fileChoose1, fileChoose2;

	private JCheckBox  structuralCb, covCb; // buttons for parameters;
	private JButton    structuralBt, covBt;
	private ActorPane  actorPane;
    private MainWindow mainWin;

    /**
     * Created lazily on the first Select Parameters press, one per network type, and kept for the
     * life of the tab so earlier choices survive reopening.
     */
    private StructDialog  stDialog;
    private DiStructDialog distDialog;
    private CovDialog     covDialog;
    private DiCovDialog   dicovDialog;
    private ControlPane ctPane;
    private CovPane covPane;

    public GofTabPane(MainWindow mainWin)
	{
        this.mainWin = mainWin;
		this.setToolTipText("Goodness of Fit");

        numActorTf      = new JTextField("0", 5);

        fileChoose1     = new FileChoosePane("Network A File:");
        fileChoose2     = new FileChoosePane("Network B File:");

        group           = new ButtonGroup();
		diRbt           = new JRadioButton("Directed Network");
		nondiRbt        = new JRadioButton("Non-directed Network");

		group.add(diRbt);
		group.add(nondiRbt);
		// Non-directed is the default, so with no user action the non-directed dialogs,
		// "stupdate.pnet"-style file names and menu option "3 1" apply.
		nondiRbt.setSelected(true); //default

        JPanel networkTypePanel = new JPanel(new GridLayout(1, 2));
		networkTypePanel.setBorder(BorderFactory.createTitledBorder("Select Network Type" ));
		networkTypePanel.add(nondiRbt);
		networkTypePanel.add(diRbt);

        // Gets the main window so it can report its own settings block, written into the settings
        // file right after Number_of_Actors.
        ctPane          = new ControlPane(this.mainWin);

        // design structural parameter panel
        structuralCb    = new JCheckBox("Structural Parameters");
        structuralBt    = new JButton  ("Select Parameters...");
        // Stays disabled until the structural check box is ticked, so no structural dialog can be
        // opened for an unticked group.
        structuralBt.setEnabled(false);
        JPanel structuralPanel  =  new JPanel(new BorderLayout());
		structuralPanel.add(structuralCb, BorderLayout.CENTER);
		structuralPanel.add(structuralBt, BorderLayout.EAST);
		structuralPanel.setBorder(BorderFactory.createTitledBorder("Select Structural Parameters" ));


		JPanel actorNumPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		actorNumPanel.add(new JLabel("Number of Actors:"));
		actorNumPanel.add(numActorTf);

		JPanel filePanel =  new JPanel(new BorderLayout());
		filePanel.add(actorNumPanel, BorderLayout.NORTH);
        filePanel.add(fileChoose1,  BorderLayout.CENTER);
		filePanel.add(fileChoose2,  BorderLayout.SOUTH);


        // add file panel, network type panel and structural parameter panel in the same panel
        JPanel topLeftPanel = new JPanel(new BorderLayout());
        topLeftPanel.add(filePanel, BorderLayout.NORTH);
        topLeftPanel.add(networkTypePanel, BorderLayout.CENTER);
        topLeftPanel.add(structuralPanel, BorderLayout.SOUTH);


        // Both panes receive this tab, and selection(3) is later asked of each to add its block to
        // the settings file.
        actorPane          = new ActorPane(this);
        covPane            = new CovPane(this);

        JPanel centerPanel = new JPanel(new BorderLayout());
        centerPanel.add(structuralPanel, BorderLayout.NORTH);
        centerPanel.add(covPane,  BorderLayout.CENTER);
        centerPanel.add(actorPane,   BorderLayout.SOUTH);

        //----------------------------------------------------------------------------
        //
        JPanel leftPanel = new JPanel(new BorderLayout());
		leftPanel.add(topLeftPanel, BorderLayout.NORTH);
        leftPanel.add(centerPanel, BorderLayout.CENTER);


        //----------------------------------------------------------------------------
        // handle action events
        ActionListener structuralCbListener = new ActionListener()
		{            
			public void actionPerformed(ActionEvent ev) 
            {
                // Keeps the button's enabled state equal to the check box; unticking does not
                // discard a dialog that was already created.
                if(structuralCb.isSelected())
                {
                    structuralBt.setEnabled(true);
                }
                else structuralBt.setEnabled(false);
			}        
		};
        structuralCb.addActionListener(structuralCbListener);



        ActionListener structuralBtListener = new ActionListener()
		{            
			public void actionPerformed(ActionEvent ev) 
            {
                // The two type checks are separate ifs, but the button group allows only one
                // selection, so only one dialog opens per press.
                if(nondiRbt.isSelected())
                {
                    // The first press only constructs the dialog; later presses just show the same
                    // instance again.
                    if(stDialog == null)
                    {
                        stDialog = new StructDialog(mainWin);
                    }
                    else stDialog.setVisible(true);
                }

                // The directed dialog is tracked separately, so switching type after choosing
                // non-directed parameters leaves distDialog null until this button is pressed
                // again.
                if(diRbt.isSelected())
                {
                    if(distDialog == null)
                    {
                        distDialog = new DiStructDialog(mainWin);
                    }
                    else distDialog.setVisible(true);

                }

			}        
		};
        structuralBt.addActionListener(structuralBtListener);

        //----------------------------------------------------------------------------
        // add setting panel on right
        setPane       = new SimSettingPane();
    	startButton   = new JButton("Start!");
        startButton.setToolTipText("Start Simulation!");

        updateButton  = new JButton("Update!");
        updateButton.setToolTipText("Update Parameter Values.");

        ActionListener updateListener = new ActionListener()
		{            
			public void actionPerformed(ActionEvent ev) 
            {
                // Guards every update call below, since each dialog it would use is null until the
                // user has opened it.
                if(isMissingDialog())
                {
                    JOptionPane.showMessageDialog(mainWin, "Parameters NOT Selected!", "ERROR", JOptionPane.ERROR_MESSAGE);
                    return;
                }
				try 
                {
                    // Chooses the directed or non-directed dialog family, and each group writes to
                    // its own file, e.g. a ticked directed structural group goes to
                    // "distupdate.pnet".
                    if(diRbt.isSelected())
                    {
                        if(structuralCb.isSelected())
                        {
                             distDialog.update("distupdate.pnet");
                        }
                        if(covPane.isCov()) 
                        {
                            covPane.getDiCovDialog().update("dicovupdate.pnet");
                        }
    
                        // The three actor attribute kinds are independent checks, so any
                        // combination of binary, continuous and categorical updates can run in one
                        // press.
                        if(actorPane.isActor())
                        {
                            if(actorPane.isBin()) 
                            {
                                actorPane.getDiBiDialog().update("dibiupdate.pnet");
                            }
                            if(actorPane.isCont())
                            {
                                actorPane.getDiContActorDialog().update("dicontupdate.pnet");
                            }
        
                            if(actorPane.isCat())
                            {
                                actorPane.getDiCatDialog().update("dicatupdate.pnet");
                            }
                        }    
                    }
                    else 
                    {
                        if(structuralCb.isSelected())
                        {
                             stDialog.update("stupdate.pnet");
                        }
                        if(covPane.isCov()) 
                        {
                            covPane.getCovDialog().update("covupdate.pnet");
                        }
    
                        if(actorPane.isActor())
                        {
                            if(actorPane.isBin()) 
                            {
                                actorPane.getBiDialog().update("biupdate.pnet");
                            }
                            if(actorPane.isCont())
                            {
                                actorPane.getContDialog().update("contupdate.pnet");
                            }
        
                            if(actorPane.isCat())
                            {
                                actorPane.getCatDialog().update("catupdate.pnet");
                            }
                        }    
                    }
                    // Reached only if every selected update finished without an IOException; the
                    // first failure skips the remaining updates and this message.
                    JOptionPane.showMessageDialog(mainWin, "Parameters have been Updated!", "Update", JOptionPane.INFORMATION_MESSAGE);
				}
                catch(IOException e)
                {
					JOptionPane.showMessageDialog(mainWin, "Parameter Update Fail", "System Failure", JOptionPane.ERROR_MESSAGE);
                }
			}    
		};    
        updateButton.addActionListener(updateListener);

		JPanel buttonPanel = new JPanel(new GridLayout(1, 2));
		buttonPanel.add(updateButton );
		buttonPanel.add(startButton);        

        JPanel controlPanel = new JPanel(new BorderLayout());
		controlPanel.add(ctPane, BorderLayout.NORTH);
        controlPanel.add(buttonPanel,      BorderLayout.CENTER);


        JPanel rightPanel = new JPanel(new BorderLayout());
        rightPanel.add(setPane,   BorderLayout.NORTH);
        rightPanel.add(controlPanel,   BorderLayout.CENTER);


		//add panel to frame

		this.setLayout(new BorderLayout());
        this.add(leftPanel, BorderLayout.CENTER);
        this.add(rightPanel, BorderLayout.EAST);
        //----------------------------------------------------------------------------
        // handle action events

        ActionListener startListener = new ActionListener()
		{            
			// Checks run in a fixed order (session name, actor count, parameter dialogs), and only
			// the first failure is shown before nothing is written.
			public void actionPerformed(ActionEvent ev) 
            {
                //General checking;
                if (mainWin.getSessionName().equals(""))
                {
                    JOptionPane.showMessageDialog(mainWin, "Please Specify Session Name!", "ERROR", JOptionPane.ERROR_MESSAGE);
                }
                else if(numActorTf.getText().equals("0"))
                {
					JOptionPane.showMessageDialog(mainWin, "Number of Actors equals 0!", "ERROR", JOptionPane.ERROR_MESSAGE);
                }
                else if(isMissingDialog())
                {
                    JOptionPane.showMessageDialog(mainWin, "Parameters NOT Selected!", "ERROR", JOptionPane.ERROR_MESSAGE);
                }
                else
                {
                    //write parameters in the setting file for xpnet
                    try
                    {
                        // The file goes into the session folder chosen in the main window, and it
                        // is overwritten on every Start.
                        writer = new PageWriter(mainWin.getWorkDir() + "/"+"setting.txt");

                        // Each entry is written as a key, then its value, then an empty write that
                        // separates it from the next key.
                        writer.write("Session_Name");
                        writer.write(mainWin.getSessionName());
                        writer.write("");

                        writer.write("Session_Folder");
                        writer.write(mainWin.getWorkDir());
                        writer.write("");
                
                        writer.write("Fixed_Density");
                        // isFix returns an int, which is turned into text here.
                        writer.write(Integer.toString(setPane.isFix()));
                        writer.write("");
                
                        writer.write("Menu_Option");
                        // The second number follows the network type: "3 2" for directed and "3 1"
                        // for non-directed.
                        if(diRbt.isSelected())
                        {
                            writer.write("3 2");
                        }
                        else 
                        {
                            writer.write("3 1");
                        }
                        writer.write("");

                        writer.write("Number_of_Actors");
                        writer.write(numActorTf.getText());
                        writer.write("");

                        // The control pane's block goes in as a whole string, with no key or
                        // separator added here.
                        writer.write(ctPane.selection());

                        writer.write("Network-A-File");
                        writer.write(fileChoose1.getFileName());
                        writer.write("");

                        writer.write("Network-B-File");
                        writer.write(fileChoose2.getFileName());
                        writer.write("");

                        //Structural;
						writer.write("Structural-Parameter");
						// When ticked, "1" and a separator come before the dialog's own selection
						// text; when unticked only "0" is written, and no separator follows here.
						if(structuralCb.isSelected())
						{
							writer.write("1");
                            writer.write("");
							// isMissingDialog has already confirmed that the dialog for the
							// selected type exists, so this selection call has an object to use.
							if(diRbt.isSelected())
							{
								writer.write(distDialog.selection());
							}
                            else 
							{
								writer.write(stDialog.selection());
							}
						}
						else
						{
							writer.write("0");
						}

                        // Both panes are asked for their blocks with the same argument 3, which
                        // matches the first number of Menu_Option.
                        writer.write(actorPane.selection(3));

                        writer.write(covPane.selection(3));

                        writer.write("Pick_Sample");
						// The four Pick_ flags are written as "1" or "0" from the setting pane's
						// check methods, each followed by a separator.
						if(setPane.isSample())
							writer.write("1");
						else
							writer.write("0");
                        writer.write("");

                        writer.write("Pick_degree_distribution");
						if(setPane.isDegree())
							writer.write("1");
						else
							writer.write("0");
                        writer.write("");

                        writer.write("Pick_geodesic_distribution");
						if(setPane.isGeo())
							writer.write("1");
						else
							writer.write("0");
                        writer.write("");


                        writer.write("Pick_clustering_distribution");
						if(setPane.isClust())
							writer.write("1");
						else
							writer.write("0");
                        writer.write("");


                        writer.write("Burn-In");
						// The burn-in, iteration and sample values are taken as strings from the
						// setting pane and written without checks.
						writer.write(setPane.burnin());
                        writer.write("");

                        writer.write("Num_of_Iteration");
						writer.write(setPane.numIteration());
                        writer.write("");

                        writer.write("Num_of_Sample");
						writer.write(setPane.numSample());
                        writer.write("");

                        // Must come before XPnet runs, so the settings are fully flushed to disk
                        // when xpnet reads the file by path.
                        writer.close();

                        try
                        {
                            // Runs in the event thread, so the window does not respond until xpnet
                            // returns.
                            XPnet pnet = new XPnet();
                            pnet.xpnet(mainWin.getWorkDir() + "/"+"setting.txt");
                            JOptionPane.showMessageDialog(mainWin, "Gof finished", "End", JOptionPane.INFORMATION_MESSAGE);
                            // Opens the result file gof-<session>.txt from the session folder in
                            // notepad, joined with a backslash rather than the "/" used for
                            // setting.txt.
                            Runtime.getRuntime().exec(new String[] {"notepad", mainWin.getWorkDir() + 
                                                                        "\\gof-"+mainWin.getSessionName()+".txt"});  
              				startButton.setEnabled(true);

                        }
                        catch(Exception e) 
                        {
                                 // Failures from the run, the message or notepad are caught here
                                 // separately, so an error in writing the settings file reaches
                                 // the outer handler instead.
                                 e.printStackTrace();
                                 JOptionPane.showMessageDialog(mainWin, e.getMessage(), "System Failure", JOptionPane.ERROR_MESSAGE);
                        }
                    }
                    catch( IOException e )
                    {
                        // Only IOExceptions from creating or writing the settings file end up
                        // here.
                        JOptionPane.showMessageDialog(mainWin, "PNet simulation fail", "System Failure", JOptionPane.ERROR_MESSAGE);
                    }    
                }    
            }        
        };       
        startButton.addActionListener(startListener);    
	}//constructor

    //check if the directed networks is selected.
	public boolean isDi()
    {
        // Lets the panes built with this tab find out the current network type.
        return diRbt.isSelected();
    }

    // check if a ticked parameter group has no dialog opened for the chosen network type.
    private boolean isMissingDialog()
    {
        // Only a ticked group can be missing: structural needs the dialog for the current type,
        // e.g. directed with distDialog null gives true; the covariate and actor panes answer for
        // their own groups.
        return structuralCb.isSelected() && (diRbt.isSelected() ? distDialog == null : stDialog == null)
            || covPane.isMissingDialog() || actorPane.isMissingDialog();
    }

    // return the MainWindow reference
	public MainWindow getMainWindow()
    {
        return mainWin;
    }
    /**
     * Called by the main window when a session folder is chosen, so both file choosers and the
     * control pane start browsing from it.
     */
    public void setPath(String path)
    {
        fileChoose1.setPath(path);
        fileChoose2.setPath(path);
        ctPane.setPath(path);
    }

}// GofTabPane
