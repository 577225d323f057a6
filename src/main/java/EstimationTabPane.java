/*
 * Builds the estimation tab, where the user gives an actor count, two network files, a directed or
 * non-directed type and optional structural, covariate and actor parameter groups, then either
 * saves the chosen parameter values or runs an estimation. The structural dialogs are created on
 * the first click of their button and kept in fields, so the update and start handlers can use
 * them only after the user has opened them; isMissingDialog guards both handlers against groups
 * with no dialog. Starting writes every choice to setting.txt in the working directory, passes
 * that file to XPnet and then opens the result text file. setPath lets the owner push one
 * directory into the file pickers and the control pane.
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

public class EstimationTabPane extends JPanel{
  
	private JButton startButton, updateButton;
	private JTextField numActorTf;
	private EstSettingPane setPane;
	/**
	 * Recreated on every start click and closed once all settings have been written.
	 */
	private PageWriter writer;
    private FileChoosePane fileChoose1,fileChoose2;
    private JRadioButton diRbt, nondiRbt;
    private ButtonGroup group;
    private JCheckBox structuralCb;
    private JButton structuralBt;
    /**
     * Owning window; it supplies the session name and the working directory used for setting.txt
     * and the result file, and is the parent of every message box.
     */
    private MainWindow mainWin;
    /**
     * Non-directed structural dialog; stays null until structuralBt is first clicked while the
     * non-directed type is selected.
     */
    private StructDialog stDialog;
    /**
     * Directed structural dialog; stays null until structuralBt is first clicked while the
     * directed type is selected.
     */
    private DiStructDialog distDialog;
    private ControlPane ctPane;
    private CovPane covPane;
    private ActorPane actorPane;
    
    public EstimationTabPane(MainWindow mainWin){
    	
    	this.mainWin=mainWin;
    	this.setToolTipText("Estimation");
    	
    	// Left Panel
    	// Num of Actors
        numActorTf = new JTextField("0", 5);
    	
    	// File Choose
        fileChoose1 = new FileChoosePane("Network A File:");
        fileChoose2 = new FileChoosePane("Network B File:");
       
        // network selection
        group = new ButtonGroup();
    	diRbt = new JRadioButton("Directed Network");
    	nondiRbt = new JRadioButton("Non-directed Network");
    	group.add(diRbt);
    	group.add(nondiRbt);
    	// Non-directed is the default, so the update handler and the settings file use the
    	// non-directed dialogs unless the user switches type.
    	nondiRbt.setSelected(true);    	
    	JPanel networkTypePanel=new JPanel(new GridLayout(1,2));
      	networkTypePanel.setBorder(BorderFactory.createTitledBorder(
                "Select Network Type"));
      	networkTypePanel.add(nondiRbt);
      	networkTypePanel.add(diRbt);
    	
    	// Control Panel
      	ctPane=new ControlPane(mainWin);
    	
    	//structural selection
    	structuralCb=new JCheckBox("Structural Parameters");
    	structuralBt=new JButton("Select Parameters...");
    	// Disabled until the checkbox is ticked; structuralCbListener keeps the button's state in
    	// step with the checkbox.
    	structuralBt.setEnabled(false);
      	JPanel structuralPanel=new JPanel(new BorderLayout());
      	structuralPanel.add(structuralCb, BorderLayout.CENTER);
      	structuralPanel.add(structuralBt, BorderLayout.EAST);
      	structuralPanel.setBorder(BorderFactory.createTitledBorder(
                "Select Structural Parameters"));
    	
    	// lay out components
    	JPanel numActorPanel=new JPanel(new FlowLayout(FlowLayout.LEFT));
    	numActorPanel.add(new JLabel("Number of Actors:"));
    	numActorPanel.add(numActorTf);
    	
    	JPanel fileNamesPanel=new JPanel(new BorderLayout());
    	fileNamesPanel.add(numActorPanel, BorderLayout.NORTH);
    	fileNamesPanel.add(fileChoose1, BorderLayout.CENTER);
    	fileNamesPanel.add(fileChoose2, BorderLayout.SOUTH);
    	
    	JPanel networkPanel=new JPanel(new BorderLayout());
    	networkPanel.add(fileNamesPanel, BorderLayout.NORTH);
    	networkPanel.add(networkTypePanel, BorderLayout.CENTER);
    	networkPanel.add(structuralPanel, BorderLayout.SOUTH);
    	
    	actorPane=new ActorPane(this);
    	covPane=new CovPane(this);
    	
    	// Middle Panel
    	JPanel middlePanel=new JPanel(new BorderLayout());
    	// Adding structuralPanel here takes it out of networkPanel, since a Swing component has
    	// only one parent, so it shows at the top of the middle panel.
    	middlePanel.add(structuralPanel, BorderLayout.NORTH);
    	middlePanel.add(covPane, BorderLayout.CENTER);
    	middlePanel.add(actorPane, BorderLayout.SOUTH);
    	
    	JPanel leftPanel=new JPanel(new BorderLayout());
    	leftPanel.add(networkPanel, BorderLayout.NORTH);
    	leftPanel.add(middlePanel, BorderLayout.CENTER);
    	
    	//EventHandling
    	ActionListener structuralCbListener=new ActionListener(){
    	   public void actionPerformed(ActionEvent ev)
    	   {
    		   if(structuralCb.isSelected())
    			   structuralBt.setEnabled(true);
    		   else
    			   structuralBt.setEnabled(false);
    	   }
    	};

      	structuralCb.addActionListener(structuralCbListener);
      	
      	ActionListener structuralBtListener=new ActionListener(){
    	   public void actionPerformed(ActionEvent ev)
    	   {
    		   // The first click creates the dialog for the current network type and later clicks
    		   // only make the stored one visible again; each type has its own field, so switching
    		   // type and clicking creates the other dialog while the first is kept.
    		   if(nondiRbt.isSelected()){
    			   if(stDialog==null){
    				   stDialog=new StructDialog(EstimationTabPane.this.mainWin);
    			   }else{
    				   stDialog.setVisible(true);
    			   }
    		   }
    		   if(diRbt.isSelected()){
    			   if(distDialog==null)
    				   distDialog=new DiStructDialog(mainWin);
    			   else
    				   distDialog.setVisible(true);
    		   }
    	   }
    	};

      	structuralBt.addActionListener(structuralBtListener);
        
    	// Right Panel
    	// setting pane
    	setPane=new EstSettingPane();
    	startButton = new JButton("Start!");
    	startButton.setToolTipText("Start Estimation!");
    	updateButton = new JButton("Update!");
    	updateButton.setToolTipText("Update Parameter Values.");
    	
    	ActionListener updateListener=new ActionListener(){
    		
    		 public void actionPerformed(ActionEvent ev)
    		   {
    			// Without this check a ticked group whose dialog was never opened would reach
    			// update on a null dialog.
    			if(isMissingDialog()){
    				JOptionPane.showMessageDialog(mainWin,"Parameters NOT Selected!","Error",JOptionPane.ERROR_MESSAGE);
    				return;
    			}
    			try{
    			   // Each ticked group writes its values to its own .pnet file, with names
    			   // starting "di" for directed networks; for example a directed network with
    			   // covariates and categorical actor attributes ticked writes dicovupdate.pnet
    			   // and dicatupdate.pnet. The checks are independent, so one click can write
    			   // several files.
    			   if(diRbt.isSelected()){
    				   if(structuralCb.isSelected())
    					   distDialog.update("distupdate.pnet");
    				   if(covPane.isCov())
    					   covPane.getDiCovDialog().update("dicovupdate.pnet");
    				   if(actorPane.isActor()){
    					   if(actorPane.isBin())
    						   actorPane.getDiBiDialog().update("dibiupdate.pnet");
    					   if(actorPane.isCont())
    						   actorPane.getDiContActorDialog().update("dicontupdate.pnet");
    					   if(actorPane.isCat())
    						   actorPane.getDiCatDialog().update("dicatupdate.pnet");
    				   }
    			   }else{
    				   if(structuralCb.isSelected())
    					   stDialog.update("stupdate.pnet");    				   
    				   if(covPane.isCov())
    					   covPane.getCovDialog().update("covupdate.pnet");
    				   if(actorPane.isActor()){
    					   if(actorPane.isBin())
    						   actorPane.getBiDialog().update("biupdate.pnet");
    					   if(actorPane.isCont())
    						   actorPane.getContDialog().update("contupdate.pnet");
    					   if(actorPane.isCat())
    						   actorPane.getCatDialog().update("catupdate.pnet");
    				   }
    				   
    			   }
    			   // Reached only if every update call returned normally; the first IOException
    			   // skips the remaining groups and this message.
    			   JOptionPane.showMessageDialog(EstimationTabPane.this.mainWin, "Parameters have been Updated!", "Update", JOptionPane.INFORMATION_MESSAGE);
    		   }catch(IOException e){
    			   JOptionPane.showMessageDialog(EstimationTabPane.this.mainWin, "Parameter Update Fail", "System Failure", JOptionPane.ERROR_MESSAGE);
    		   }
    			   
    		   }
    	};
    	
    	updateButton.addActionListener(updateListener);
    	JPanel buttonPanel=new JPanel(new GridLayout(1,2));
    	buttonPanel.add(updateButton);
    	buttonPanel.add(startButton);
    			   
    	JPanel controlsPanel=new JPanel(new BorderLayout());
    	controlsPanel.add(ctPane,BorderLayout.NORTH);
    	controlsPanel.add(buttonPanel, BorderLayout.CENTER);    	
      	
      	JPanel rightPanel=new JPanel(new BorderLayout());
      	rightPanel.add(setPane, BorderLayout.NORTH);
      	rightPanel.add(controlsPanel, BorderLayout.CENTER);
      	
      	
    	ActionListener startListener=new ActionListener(){
    		 // The checks run in order and only the first failing one is reported; the actor count
    		 // check compares the raw text with "0", so an empty field or "00" passes it.
    		 public void actionPerformed(ActionEvent ev)
    		   {
    			 // error handling
    			 if(mainWin.getSessionName().equals(""))
        			JOptionPane.showMessageDialog(mainWin,"Please Specify Session Name!","Error",JOptionPane.ERROR_MESSAGE);
        		 else if(numActorTf.getText().equals("0"))
        			JOptionPane.showMessageDialog(mainWin,"Number of Actors equals 0!","Error",JOptionPane.ERROR_MESSAGE);
        		 else if(fileChoose1.getFileName().equals("")||fileChoose2.getFileName().equals(""))
        			JOptionPane.showMessageDialog(mainWin,"Network Files NOT Specified!","Error",JOptionPane.ERROR_MESSAGE);
        		 else if(isMissingDialog())
        			JOptionPane.showMessageDialog(mainWin,"Parameters NOT Selected!","Error",JOptionPane.ERROR_MESSAGE);
        		 else
        		 {
        		
        		 // write the settings file
            	 try{	
            		 
            	 // Most settings follow a key line, value line, blank line pattern; the pane
            	 // selection strings are written as blocks with no key or blank line added here.
            	 writer=new PageWriter(mainWin.getWorkDir()+"/setting.txt");
            	 writer.write("Session_Name");
            	 writer.write(mainWin.getSessionName());
                 writer.write("");
                 writer.write("Session_Folder");
            	 writer.write(mainWin.getWorkDir());
                 writer.write("");
                 writer.write("Fixed_Density");
                 writer.write(Integer.toString(setPane.isFix()));
                 writer.write("");
                 writer.write("Menu_Option");
                 // Directed writes "2 2" and non-directed "2 1"; only the second number follows
                 // the network type.
                 if(diRbt.isSelected())
                	 writer.write("2 2");
                 else
                	 writer.write("2 1");
                 writer.write("");
                 writer.write("Number_of_Actors");
                 writer.write(numActorTf.getText());
                 writer.write("");
                 writer.write(ctPane.selection());
                 writer.write("Network-A-File");
                 writer.write(fileChoose1.getFileName());
                 writer.write("");
                 writer.write("Network-B-File");
                 writer.write(fileChoose2.getFileName());
                 writer.write("");
                 
                 // for structural selection
                 writer.write("Structural-Parameter");
                 // A ticked checkbox writes 1, a blank line and the selection of the dialog for
                 // the current type; otherwise only 0 is written, with no blank line after it.
                 if(structuralCb.isSelected()){
                 	writer.write("1");
                 	writer.write("");
                 	if(diRbt.isSelected())
                 		writer.write(distDialog.selection());
                 	else
                 		writer.write(stDialog.selection());
                 }                 	
                 else
                    writer.write("0");
                  
                 // write actorPane selection
                 writer.write(actorPane.selection(2)); // 2:estimation
                 
                 // covariate write
             	writer.write(covPane.selection(2));
                 
                 // The estimation settings from setPane end the file in the same key, value, blank
                 // line pattern.
                 writer.write("Number-of-subphases");
                 writer.write(setPane.numSubphase());
                 writer.write("");
                 writer.write("Gaining-factor");
                 writer.write(setPane.aValue());
                 writer.write("");
                 writer.write("Multiplication-factor");
                 writer.write(setPane.mFactor());
                 writer.write("");
                 writer.write("Number-of-iteration-phase3");
                 writer.write(setPane.phase3());
                 writer.write("");
                 writer.write("Number-of-estimation-runs");
                 writer.write(setPane.run());
                 writer.write("");     
                 writer.write("Do_gof");
                 writer.write(setPane.isGOF());
                 writer.write("");   
                 // Closed before XPnet is called so that XPnet reads the finished file.
                 writer.close();
                 // call xpnet
                 try{
                     // The finished message and the result viewer come only after xpnet returns
                     // without throwing; any exception skips them and shows its message instead.
                     new XPnet().xpnet(mainWin.getWorkDir()+"/setting.txt");
                     JOptionPane.showMessageDialog(mainWin,"Estimation finished","End",JOptionPane.INFORMATION_MESSAGE);
                     // show result
             		String[] cmd={"notepad", mainWin.getWorkDir()+"\\estimation-"+mainWin.getSessionName()+".txt"};//command to execute
             	    // Opens estimation-<session>.txt from the working directory in notepad; a
             	    // failure to launch it is caught below after the finished message has already
             	    // been shown.
             	    Runtime.getRuntime().exec(cmd);
             	    startButton.setEnabled(true);
                 }catch(Exception e){
                 	e.printStackTrace();
                 	JOptionPane.showMessageDialog(mainWin,e.getMessage(),"System Failure",JOptionPane.ERROR_MESSAGE);
                 }                          
            }catch(IOException e){
            	// Covers failures while creating or writing setting.txt; errors from XPnet or from
            	// opening the result are handled by the inner catch.
            	JOptionPane.showMessageDialog(mainWin,"PNet Estimation fail","System Failure",JOptionPane.ERROR_MESSAGE);          
            }
        }
           }
        	
    	};
    	
    	startButton.addActionListener(startListener);
    	
      	this.setLayout(new BorderLayout());
      	this.add(leftPanel,BorderLayout.CENTER);
      	this.add(rightPanel,BorderLayout.EAST);
    }
    
    public boolean isDi(){
		return diRbt.isSelected();
	}
    
    /**
     * True when a ticked parameter group has no dialog opened for the chosen network type.
     */
    private boolean isMissingDialog(){
    	// && binds tighter than ||, so this reads as (structural ticked and its dialog null) or a
    	// covariate gap or an actor gap; for example, structural unticked with every pane complete
    	// gives false, while directed and ticked with distDialog still null gives true.
    	return structuralCb.isSelected() && (diRbt.isSelected() ? distDialog==null : stDialog==null)
    		|| covPane.isMissingDialog() || actorPane.isMissingDialog();
    }
    
    public MainWindow getMainWindow(){
    	return mainWin;
    }
    
    /**
     * Gives the same path to both network file pickers, which show it as text and open their
     * chooser there, and to the control pane.
     */
    public void setPath(String path){
    	 fileChoose1.setPath(path);
    	 fileChoose2.setPath(path);
    	 ctPane.setPath(path);
    }    
}
