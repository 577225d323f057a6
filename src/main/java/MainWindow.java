/*
 * Builds the main frame: a session name field, a session folder chosen through a directory
 * browser, and three tabs for simulation, estimation and goodness of fit. Picking a folder stores
 * it as the working directory and passes it to all three tabs via setPath. The tabs read the
 * session name and folder back through getSessionName and getWorkDir. The frame stores itself in a
 * static field at the end of construction for getMainWindow.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class MainWindow extends JFrame 
{  
	private JTabbedPane      tabPanel;
	private Dimension        screenDim;
	private int              winWidth, winHeight;

    private SimulationTabPane  simulationTabPane; // simulation pane 
    private EstimationTabPane  estimationTabPane; // estimation pane
    private GofTabPane         gofTabPane; // goodness of fit pane;

	private JTextField sessionTf; //text field for session name;
	/**
	 * Holds the last approved folder; it is null until the user approves one, and getWorkDir
	 * returns it as is.
	 */
	private String     filePath;
    private JButton    openButton;

	private JTextField path;
	private JFileChooser fc;

    private static MainWindow mainWindow;
    private static String  imageForGUIDir;
    private String defaultWorkDir;
    private static  String workDir;
//------------------------------------------------------------
	
	 /*
		  Construct a main user interface
	 */	
		 
	public MainWindow() 
	{
        super("XPNet");
        JFrame.setDefaultLookAndFeelDecorated(true);
        
        defaultWorkDir = System.getProperty("user.home") +"/"+"PNet/images";
        
    	imageForGUIDir = "GUI/ImagesForGUI";
       
	
		sessionTf   = new JTextField(20);
		path        = new JTextField(15);
	
		fc = new JFileChooser();
		// Only folders can be chosen, since the choice becomes the session folder for all tabs.
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		openButton = new JButton("Browse...");

		tabPanel      = new JTabbedPane(JTabbedPane.TOP);
	
		ActionListener openListener = new ActionListener()
		{
			public void actionPerformed(ActionEvent ev)
			{
				if (ev.getSource() == openButton)
				{
					// The browser opens at the text in the path field, which is empty before the
					// first approved choice.
					fc.setCurrentDirectory(new File((path.getText())));
					int returnVal = fc.showOpenDialog(tabPanel);
	
					// Cancelling leaves the path, the field and the tabs unchanged.
					if(returnVal == JFileChooser.APPROVE_OPTION)
					{
						filePath = fc.getSelectedFile().getPath();
						path.setText(filePath);
                        // All three tabs are built in the constructor before the dialog can be
                        // used, so these references are set by the time a folder is approved.
                        simulationTabPane.setPath(filePath);
                        estimationTabPane.setPath(filePath);
                        gofTabPane.setPath(filePath);

                    }
				}
			}
		};
		openButton.addActionListener(openListener);
	
		JPanel pathPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		pathPanel.add(new JLabel("Session Folder:"));
		pathPanel.add(path);
		pathPanel.add(openButton);

	
		JPanel sessionPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		sessionPanel.add(new JLabel("Session Name:"));
		sessionPanel.add(sessionTf);
		sessionPanel.add(pathPanel);

	
		simulationTabPane = new SimulationTabPane(this);
		
		estimationTabPane = new EstimationTabPane(this);

		// Each tab gets this frame so it can read the session name and folder when it runs.
		gofTabPane      = new GofTabPane(this);
		tabPanel.addTab("Simulation", simulationTabPane);
		tabPanel.addTab("Estimation", estimationTabPane);
		tabPanel.addTab("Goodness of fit", gofTabPane);
		
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(sessionPanel, BorderLayout.NORTH);
		getContentPane().add(tabPanel,     BorderLayout.CENTER);

	
		setJMenuBar(createMenu());
	
		//Screen parameter;
		screenDim = Toolkit.getDefaultToolkit().getScreenSize();
	
		winWidth  = 1024; winHeight = 630;

	
		// pack sizes the frame first, and setBounds then replaces that size with 1024 by 630 at
		// offset 102, 31 (1024 × 0.1 and 630 × 0.05 cut to ints).
		pack();
		setBounds((int)(winWidth*0.1), (int)(winHeight*0.05), winWidth, winHeight);	

        setDefaultCloseOperation(EXIT_ON_CLOSE); 

		setVisible(true);

        // Set only after setVisible, so getMainWindow returns null until the constructor has
        // finished.
        mainWindow = this;
  	}// constructor

	/*
		  Create menu bar;
	 */	
	
	private JMenuBar createMenu() 
	{
		JMenuBar bar = new JMenuBar();

		JMenu fileMenu = new JMenu("File");
	    JMenu helpMenu = new JMenu("Help");

		// create file menu
		JMenuItem quitItem = new JMenuItem("Quit");
	
		class QuitAction implements ActionListener 
		{
			public void actionPerformed(ActionEvent event) 
			{
				// The message is modal, so the program exits only after the user closes it.
				JOptionPane.showMessageDialog(tabPanel, "Thank you for using PNet!", "Exiting system", JOptionPane.INFORMATION_MESSAGE);
				System.exit(0);
        	}
		}// action listener;
			
			ActionListener quitListener = new QuitAction();
	
			quitItem.addActionListener(quitListener);
			fileMenu.add(quitItem);
	
		// create help menu;
		JMenuItem aboutItem = new JMenuItem("About...");
	
		class AboutAction implements ActionListener 
		{
			public void actionPerformed(ActionEvent event) 
			{
				JOptionPane.showMessageDialog(tabPanel, "PNet\nVersion 1.0\nCopyright (C) 2004-2005\n\nAuthor: \n   Alex MORGAN\n   Dr. Sam PARKER\n   Prof. Jordan BLAKE\n", "About PNet", JOptionPane.INFORMATION_MESSAGE);
        	}
        }// action listener

		ActionListener aboutListener = new AboutAction();

		aboutItem.addActionListener(aboutListener);

		// the manual item is built but not placed in the help menu
		JMenuItem manualItem = new JMenuItem("User Manual...");

		class ManualAction implements ActionListener 
		{
			public void actionPerformed(ActionEvent event) 
			{
				try
				{
					// Only a failure to start the command is caught; an error from the command
					// itself is not reported here.
					Runtime.getRuntime().exec("cmd /C acrobat .\\PNetManual.pdf");
				}
				catch(java.io.IOException e) 
				{
					JOptionPane.showMessageDialog(tabPanel, "Sorry, Manual not Found.", "Error", JOptionPane.ERROR_MESSAGE);
				}
			}
        }// action listener

		ActionListener manualListener = new ManualAction();
	
		manualItem.addActionListener(manualListener);

		helpMenu.add(aboutItem);

		bar.add(fileMenu);
		bar.add(helpMenu);

		return bar;
	
  	}// createmenu;

    /* Get Main Window
     */
	public static MainWindow getMainWindow()
    {
        return mainWindow;
    }       //getMainWindow

    /* Get Session Name
     */
	public String getSessionName()
    {
        return sessionTf.getText();
    }       //getSessionName

    /* Get working directory
     */
	public String getWorkDir()
    {
        // Returns the folder chosen in the browser, not the text typed into the path field.
        return filePath;
    }       //getWorkDir
}// MainWindow
