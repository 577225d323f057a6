/*
 * Builds a modal dialog with a file chooser and, for each of num tie attributes, a column of three
 * MarkovParaPane rows: one for network A arcs, one for network B arcs and one for arcs between
 * them. The constructor blocks on setVisible(true) until OK hides the dialog. After that,
 * selection() writes the file name and every pane's selection text, and update() reloads pane
 * values from a file. Layout, selection() and update() all visit the three panes of each attribute
 * in the same A, B, AB order.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class DiCovDialog {

  //pointer to the file chooser
  private FileChoosePane fileChoose;

  //dialog container
  private JDialog dialog;

  //total number of panes
  private static final int total=3;
 
  //arrays of panes
  private MarkovParaPane[] covArcaPanes;
  private MarkovParaPane[] covArcbPanes;
  private MarkovParaPane[] covArcabPanes;


  //button OK, ALL, and none
  private JButton okBt;
  private JButton allBt;
  private JButton nonBt;

  //number of tie attributes
  private int num;

  private static final String newline = "\n";

  public DiCovDialog(MainWindow father, int num_input, String path){

     dialog = new JDialog(father,"Tie Attribute Parameter Selection", true);

	num = num_input; 

	covArcaPanes = new MarkovParaPane[num];
	covArcbPanes = new MarkovParaPane[num];
	covArcabPanes = new MarkovParaPane[num];

	for(int i=0;i<num;i++){
		covArcaPanes[i] = new MarkovParaPane("Covariate-ArcA" + (i+1));
		covArcbPanes[i] = new MarkovParaPane("Covariate-ArcB" + (i+1));
		covArcabPanes[i] = new MarkovParaPane("Covariate-ArcAB" + (i+1));

	}
     
	//file chooser
	fileChoose = new FileChoosePane("Tie Attribute File:");
	fileChoose.setPath(path);
     
	// Places one column per attribute; with num of 4 that is four columns of three rows inside the
	// scroll pane.
	JPanel realPane = new JPanel(new GridLayout(1,num));
	JPanel[] eachPane = new JPanel[num];

	for(int i=0; i < num; i++){
		eachPane[i] = new JPanel(new GridLayout(total,1));

		eachPane[i].add(covArcaPanes[i]);
		eachPane[i].add(covArcbPanes[i]);
		eachPane[i].add(covArcabPanes[i]); 

			
	
		realPane.add(eachPane[i]);
	}
     
	JScrollPane scrollPane = new JScrollPane();

	scrollPane.setViewportView(realPane);
		
	okBt = new JButton("OK");
	allBt = new JButton("Select All");
    	nonBt = new JButton("Clear All");

	JPanel buttonPane = new JPanel(new GridLayout(1,3));
	buttonPane.add(nonBt);
	buttonPane.add(allBt);
    	buttonPane.add(okBt);

        okBt.addActionListener(
            new ActionListener(){

          		public void actionPerformed(ActionEvent e) {
				// Hiding the modal dialog lets the constructor return.
				dialog.setVisible(false);					}	});

         allBt.addActionListener(
            new ActionListener(){

                	public void actionPerformed(ActionEvent e) {
				for(int i=0;i<num;i++){
					covArcaPanes[i].setEnabled(true);
					covArcbPanes[i].setEnabled(true);
					covArcabPanes[i].setEnabled(true);
				}			} });

         nonBt.addActionListener(
            new ActionListener(){

              	public void actionPerformed(ActionEvent e) {
				for(int i=0;i<num;i++){
					covArcaPanes[i].setEnabled(false);
					covArcbPanes[i].setEnabled(false);
					covArcabPanes[i].setEnabled(false);
				}			}	});


    	JPanel contentPane = new JPanel(new BorderLayout());
    	contentPane.add(fileChoose, BorderLayout.NORTH);
    	contentPane.add(scrollPane,BorderLayout.CENTER);
	contentPane.add(buttonPane,BorderLayout.PAGE_END);

    	contentPane.setOpaque(true);

    	dialog.setContentPane(contentPane);

    	//show the dialog
    	dialog.setSize(new Dimension(800,400));
    	dialog.setLocationRelativeTo(father);
    	dialog.setVisible(true);
    }
 
    public String selection(){

    	String outString = new String();
	// The header is the line Tie-Attribute-File, the file name and a blank line, followed by the
	// three pane selections of each attribute in A, B, AB order.
	outString=outString + "Tie-Attribute-File" + newline + fileChoose.getFileName() + newline + newline;


	for(int i=0;i<num;i++){
		outString = outString + covArcaPanes[i].selection();
		outString = outString + covArcbPanes[i].selection();
		outString = outString + covArcabPanes[i].selection();
	}//for(int i
	return outString;
    }

  //set dialog visible
  public void setVisible(boolean set){
      
  	dialog.setVisible(set);

   }

    //load the parameter selection
  public void update(String inPath) throws IOException{      
     
	//open file to read
	FileReader inFileReader = new FileReader(inPath);
      	BufferedReader inBufferedReader = new BufferedReader(inFileReader);

	// Reading starts at the first line, two lines per pane, with the first discarded and the
	// second handed to setValue. So num attributes use num*6 lines, for example 12 for num of 2,
	// and no line is skipped between attributes. At end of file readLine returns null, and
	// setValue receives that null.
	for(int i=0;i<num;i++){
		inBufferedReader.readLine(); //first line
		covArcaPanes[i].setValue(inBufferedReader.readLine()); //second line contains the parameters
		inBufferedReader.readLine();
		covArcbPanes[i].setValue(inBufferedReader.readLine());
		inBufferedReader.readLine();
		covArcabPanes[i].setValue(inBufferedReader.readLine());

	}//for(int i
	inBufferedReader.close();
    }
    
    //set the path of the file chooser
  public void setPath(String initpath){
    
        fileChoose.setPath(initpath);
    }

}
