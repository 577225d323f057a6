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

public class SimulationTabPane extends JPanel {
	private JButton startButton;
	private JTextField densityTf, numActorTf;
	private SimSettingPane setPane;
	private PageWriter writer;
	private JRadioButton diRbt, nondiRbt;
	private ButtonGroup group;
	private ActorPane actorPane;
	private CovPane covPane;
	private JCheckBox structuralCb;
	private JButton structuralBt;
	private MainWindow mainWin;
	private StructDialog stDialog;
	private DiStructDialog distDialog;
	private ControlPane ctPane;
	
	//==========================================================================
	/**
	 *  Constructor
	 *  @param MainWindow w
	 */
	//==========================================================================
	public SimulationTabPane(MainWindow w) {
		//set up objects
		mainWin = w;
		this.setToolTipText("Simulation");
		
		//Density panel
		numActorTf = new JTextField("0", 5);
		densityTf = new JTextField("0.00", 5);
		
		//radio button panel
		group = new ButtonGroup();
		diRbt = new JRadioButton("Directed Network");
		nondiRbt = new JRadioButton("Non-directed Network");
		group.add(diRbt);
		group.add(nondiRbt);
		// Non-directed is selected at start, so the settings file gets Menu_Option 1 1 unless the
		// user changes it.
		nondiRbt.setSelected(true);
		JPanel typePane = new JPanel(new GridLayout(1,2));
		typePane.setBorder(BorderFactory.createTitledBorder("Select Network Type"));
		typePane.add(nondiRbt);
		typePane.add(diRbt);
		
		//Control panel
		ctPane = new ControlPane(mainWin);
		
		//actor count and density (north), network type (south)
		JPanel controlPane = new JPanel(new BorderLayout());
		JPanel numActorPane = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel dsPane = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel leftPane = new JPanel(new BorderLayout());
		numActorPane.add(new JLabel("# Actor"));
		numActorPane.add(numActorTf);
		dsPane.add(new JLabel("Starting Density (0.0-1.0):"));
		dsPane.add(densityTf);
		leftPane.add(numActorPane, BorderLayout.WEST);
		leftPane.add(dsPane, BorderLayout.EAST);
		controlPane.add(leftPane, BorderLayout.NORTH);
		controlPane.add(typePane, BorderLayout.SOUTH);
		
		//structural parameter panel
		structuralCb = new JCheckBox("Structural Parameters");
		structuralBt = new JButton("Select Parameters...");
		structuralBt.setEnabled(false);//enabled through the check box
		JPanel structPane = new JPanel(new BorderLayout());
		structPane.add(structuralCb, BorderLayout.CENTER);
		structPane.add(structuralBt, BorderLayout.EAST);
		structPane.setBorder(BorderFactory.createTitledBorder("Select Structural Parameters"));
		
		//ActorPane
		actorPane = new ActorPane(this);
		
		//Attribute Panel
		covPane = new CovPane(this);	
		
		//external panel
		JPanel externalPane = new JPanel(new BorderLayout());
		externalPane.add(structPane, BorderLayout.NORTH);
		externalPane.add(covPane, BorderLayout.CENTER);
		externalPane.add(actorPane, BorderLayout.SOUTH);
		
		//main panel
		JPanel attributePane = new JPanel(new BorderLayout()); 
		attributePane.add(controlPane, BorderLayout.NORTH);
		attributePane.add(externalPane, BorderLayout.CENTER);
		
		//Action Listener for structural parameters check box
		ActionListener cbListener = new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent arg0) {
				// The parameter button is usable only while the check box is ticked.
				if (structuralCb.isSelected()) {
					structuralBt.setEnabled(true);
				} else {
					structuralBt.setEnabled(false);
				}
			}//end actionPerformed
		};//end cbListener
		structuralCb.addActionListener(cbListener);
				
		//Action Listener for structural parameters button
		ActionListener btListener = new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent arg0) {
				//if undirected network
				if(nondiRbt.isSelected()){
					// Each network type keeps one dialog, built on first use and then re-shown, so
					// the same dialog object is reused on later clicks.
					if(stDialog == null) 
						stDialog = new StructDialog(mainWin);
					else
						stDialog.setVisible(true);					
				}	
				//if directed network
				if(diRbt.isSelected()){
					if(distDialog == null) 
						distDialog = new DiStructDialog(mainWin);
					else
						distDialog.setVisible(true);					
				}
			}//end actionPerformed
		};//end btListener
		structuralBt.addActionListener(btListener);
		
		//Simulation Setting Pane
		setPane = new SimSettingPane();
		
		//start button
		startButton =  new JButton("Start!");
		startButton.setToolTipText("Start Simulation!");
		
		//start panel
		JPanel startPane = new JPanel(new BorderLayout());
		startPane.add(setPane, BorderLayout.NORTH);
		JPanel uP = new JPanel(new BorderLayout());
		uP.add(ctPane, BorderLayout.NORTH);
		uP.add(startButton, BorderLayout.CENTER);
		startPane.add(uP, BorderLayout.CENTER);
		
		//Action Listener for startButton
		ActionListener startListener = new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent arg0) {
				//check the existence of mainWin.getSessionName()
				if (mainWin.getSessionName().equals("")) {
					// Checks run in order and stop at the first failure; nothing is written unless
					// all pass.
					JOptionPane.showMessageDialog(mainWin, "Please Specify Session Name!"
							, "ERROR"
							, JOptionPane.ERROR_MESSAGE);
				}
				//check if Number of Actors equals 0
				else if (numActorTf.getText().equals("0")) {
					// Shown only for the exact text "0"; any other text, including empty, goes on
					// to the settings file as typed.
					JOptionPane.showMessageDialog(mainWin, "Number of Actors equals 0!"
							, "ERROR"
							, JOptionPane.ERROR_MESSAGE);
				}
				//check that each ticked parameter group has its dialog
				else if (structuralCb.isSelected() && (diRbt.isSelected() ? distDialog == null : stDialog == null)
						|| covPane.isMissingDialog() || actorPane.isMissingDialog()) {
					JOptionPane.showMessageDialog(mainWin, "Parameters NOT Selected!"
							, "ERROR"
							, JOptionPane.ERROR_MESSAGE);
				}
				else {
					try {//save settings
						// The settings file is rewritten in the working directory on every start.
						// Each entry below is a key line, its value and an empty line.
						writer = new PageWriter(mainWin.getWorkDir()+"/setting.txt");
								
						writer.write("Session_Name");
						writer.write(mainWin.getSessionName());		
						writer.write("");
						writer.write("Session_Folder");
						writer.write(mainWin.getWorkDir());
						writer.write("");
								
						//Write data of Fixed_Density
						writer.write("Fixed_Density");
						// Written as 0 for no conditions, 1 for fixed density and 2 for fixed
						// out-degree, as returned by isFix.
						writer.write(Integer.toString(setPane.isFix()));
						writer.write("");

						//write menu option
						writer.write("Menu_Option");
						// The second number gives the network type: 2 for directed, 1 for
						// non-directed.
						if(diRbt.isSelected()) writer.write("1 2");
						else writer.write("1 1");
						writer.write("");
						
						//write Number of Actor
						writer.write("Number_of_Actors");
						writer.write(numActorTf.getText());
						writer.write("");
								
						//write control pane selection
						writer.write(ctPane.selection());
								
						//write density
						writer.write("Starting_Density");
						writer.write(densityTf.getText());
						writer.write("");
								
						//write structure parameter data
						writer.write("Structural-Parameter");
						// When ticked, the flag is followed by the selection from the dialog that
						// matches the chosen network type.
						if(structuralCb.isSelected()) {
							writer.write("1");
							writer.write("");
							if(diRbt.isSelected()) writer.write(distDialog.selection());
							else writer.write(stDialog.selection());
						}
						else {
							writer.write("0");
							writer.write("");
						}						
						writer.write(actorPane.selection(1));

						//write raw covariates selection
						writer.write(covPane.selection(1));
								
						writer.write("Pick_Sample");
						if(setPane.isSample()) writer.write("1");
						else writer.write("0");
						writer.write("");
								
						//write pick_degree_distribution
						writer.write("Pick_degree_distribution");
						if(setPane.isDegree()) writer.write("1");
						else writer.write("0");
						writer.write("");
								
						//write pick_geodesic_distribution
						writer.write("Pick_geodesic_distribution");
						if(setPane.isGeo()) writer.write("1");
						else writer.write("0");
						writer.write("");
								
						//write pick_clustering_distribution
						writer.write("Pick_clustering_distribution");
						if(setPane.isClust()) writer.write("1");
						else writer.write("0");
						writer.write("");
								
						//write burn-in
						writer.write("Burn-In");
						writer.write(setPane.burnin());
						writer.write("");
								
						//write number of iteration
						writer.write("Num_of_Iteration");
						writer.write(setPane.numIteration());
						writer.write("");
								
						//write number of sample
						writer.write("Num_of_Sample");
						writer.write(setPane.numSample());
						writer.write("");
								
						// Closed before XPnet runs so that the whole file is written out when
						// XPnet reads it.
						writer.close();
						try {//execute pnet
							// Any failure from here on, from the run or from opening the result
							// file, is printed and shown to the user.
							XPnet pnet = new XPnet();
							// Runs inside the listener on the event thread; the finished message
							// and the result file appear only after it returns.
							pnet.xpnet(mainWin.getWorkDir()+"/setting.txt"); 
							JOptionPane.showMessageDialog(mainWin, "Simulation finished", "End", JOptionPane.INFORMATION_MESSAGE);
							Runtime runTime = Runtime.getRuntime();
							//open the result file without passing it through a shell
							runTime.exec(new String[] {"notepad", mainWin.getWorkDir() + "\\simulation-" + mainWin.getSessionName() + ".txt"});
							startButton.setEnabled(true);
						}
						catch (Exception e){
							e.printStackTrace();
							JOptionPane.showMessageDialog(mainWin, e.getMessage(), "System Failure", JOptionPane.ERROR_MESSAGE);
						}
					}//end of try
					catch (IOException e) {//show error message
						// Reached only when the settings file cannot be created or written; XPnet
						// is not run in that case.
						JOptionPane.showMessageDialog(mainWin, "PNet simulation fail"
													 , "System Failure"
													 , JOptionPane.ERROR_MESSAGE);
					}//end of catch
				}
			}//end actionPerformed
		};//end startListener		
		startButton.addActionListener(startListener);
		//objects' set up 
		this.setLayout(new BorderLayout());	
		this.add(attributePane, BorderLayout.CENTER);
		this.add(startPane, BorderLayout.EAST);

	}//end of constructor
	
	public boolean isDi() {return diRbt.isSelected();}
	public MainWindow getMainWindow() {return mainWin;}
	public void setPath(String file) {ctPane.setPath(file);}
} //end of SimulationTabPane
