/*
 * Shows a labelled text field with a Browse button that opens a file chooser; an approved choice
 * is written into the field, and the field's text is what callers read back. The chooser starts in
 * the folder named by the current text, so a typed or set path steers where browsing begins. The
 * constructors differ only in selection mode and initial path.
 */
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class FileChoosePane extends JPanel
                         implements ActionListener{
    static final private String newline = "\n";
    /**
     * Holds the last path approved in the chooser; getFileName reads the text field instead, so
     * later typed edits take effect.
     */
    private String filePath;
    private JButton openButton;
    private JTextField path=new JTextField(15);
    private JFileChooser fc;

    public FileChoosePane(String label) {
        super(new FlowLayout(FlowLayout.LEFT));
       
        //Create a file chooser
        fc = new JFileChooser();
        // Files and folders are both selectable here; the second constructor lets the caller pick
        // the mode.
        fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        
        //Create the open button.
        openButton = new JButton("Browse...");
        //activate event handling
        openButton.addActionListener(this);
        
        JPanel panel=new JPanel();
        panel.add(new JLabel(label));
        panel.add(path);
        
        //Add the components.
        add(panel);
        add(openButton);
    }
    
    public FileChoosePane(String label, int selectionMode) {
        super(new FlowLayout(FlowLayout.LEFT));
       
        //Create a file chooser
        fc = new JFileChooser();
        fc.setFileSelectionMode(selectionMode);
        
        //Create the open button.
        openButton = new JButton("Browse...");
        //activate event handling
        openButton.addActionListener(this);
        
        JPanel panel=new JPanel();
        panel.add(new JLabel(label));
        panel.add(path);
        
        //Add the components.
        add(panel);
        add(openButton);
    }
    
    public FileChoosePane(String label,String initialPath) {
        super(new FlowLayout(FlowLayout.LEFT));
       
        // The initial path is both shown in the field and used as the chooser's start folder.
        path.setText(initialPath);
        //Create a file chooser
        fc = new JFileChooser(initialPath);
        fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        //Create the open button.
        openButton = new JButton("Browse...");
        //activate event handling
        openButton.addActionListener(this);
        
        JPanel panel=new JPanel();
        panel.add(new JLabel(label));
        panel.add(path);
        
        //Add the components.
        add(panel);
        add(openButton);
    }

    public void actionPerformed(ActionEvent e) {

        //Handle open button action.
        if (e.getSource() == openButton) {
        	// Resets the start folder from the field on every click, so text typed since the last
        	// browse takes effect.
        	fc.setCurrentDirectory(new File(path.getText()));
            int returnVal = fc.showOpenDialog(FileChoosePane.this);

            // Cancelling leaves both the field and filePath unchanged.
            if (returnVal == JFileChooser.APPROVE_OPTION) {
            	filePath=fc.getSelectedFile().getPath();
                path.setText(filePath);
            }
        }

    }
    
    /**
     * Returns the field text, typed or chosen, so an empty field gives "", which EstimationTabPane
     * treats as not specified.
     */
    public String getFileName(){
    	return path.getText();
    }
    
    /**
     * Unlike Browse, this sets the text without changing filePath.
     */
    public void setPath(String newPath){
    	path.setText(newPath);
    	fc.setCurrentDirectory(new File(newPath));
    }
}
