/*
 * Builds a modal dialog where each of num continuous attributes gets one column of 24
 * MarkovParaPane rows: eight for network A, eight for network B and eight for exchange between
 * them, below a file chooser. The constructor creates every pane, lays them out, and then blocks
 * on setVisible(true) until OK hides the dialog. After that, selection() turns the chosen file
 * name and every pane's own selection text into one string, and update() reloads pane values from
 * a file. The layout, selection() and update() all walk the 24 panes in the same order, so a new
 * pane must go in at the same position in all three.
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

public class DiContActorDialog {

  //pointer to the file chooser
  private FileChoosePane fileChoose;

  //dialog container
  private JDialog dialog;

  //total number of panes
  private static final int total=24;
 
  //arrays for network A
  private MarkovParaPane[] saPanes;
  private MarkovParaPane[] raPanes;
  private MarkovParaPane[] saSumPanes;
  private MarkovParaPane[] saDiffPanes;
  private MarkovParaPane[] saProdPanes;
  private MarkovParaPane[] maSumPanes;
  private MarkovParaPane[] maDiffPanes;
  private MarkovParaPane[] maProdPanes;
  
  //arrays for network B
  private MarkovParaPane[] sbPanes;
  private MarkovParaPane[] rbPanes;
  private MarkovParaPane[] sbSumPanes;
  private MarkovParaPane[] sbProdPanes;
  private MarkovParaPane[] sbDiffPanes;
  private MarkovParaPane[] mbSumPanes;
  private MarkovParaPane[] mbDiffPanes;
  private MarkovParaPane[] mbProdPanes;
  
  //arrays for exchange
  private MarkovParaPane[] msenderPanes;
  private MarkovParaPane[] mreceiverPanes;
  private MarkovParaPane[] msumPanes;
  private MarkovParaPane[] mdiffPanes;
  private MarkovParaPane[] mexabmPanes;
  private MarkovParaPane[] mexbamPanes;
  private MarkovParaPane[] msummPanes;
  private MarkovParaPane[] mdiffmPanes;

  //button OK, ALL, and none
  private JButton okBt;
  private JButton allBt;
  private JButton nonBt;

  //number of attributes
  private int num;

  private static final String newline = "\n";

  public DiContActorDialog(MainWindow father, int num_input, String path){

	// The dialog is modal and owned by father, so setVisible(true) at the end of this constructor
	// does not return until the dialog is hidden.
	dialog = new JDialog(father,"ContinuousAttribute Parameter Selection", true);
        
	num = num_input; 
	saPanes = new MarkovParaPane[num];
	raPanes = new MarkovParaPane[num];
	saSumPanes = new MarkovParaPane[num];
	saProdPanes = new MarkovParaPane[num];
	saDiffPanes = new MarkovParaPane[num];
	
	maSumPanes = new MarkovParaPane[num];
 	maDiffPanes = new MarkovParaPane[num];
	maProdPanes = new MarkovParaPane[num];
	
	sbPanes = new MarkovParaPane[num];
	rbPanes = new MarkovParaPane[num];
	sbSumPanes = new MarkovParaPane[num];
	sbProdPanes = new MarkovParaPane[num];
	sbDiffPanes = new MarkovParaPane[num];
	
	mbSumPanes = new MarkovParaPane[num];
	mbDiffPanes = new MarkovParaPane[num];
	mbProdPanes = new MarkovParaPane[num];

	msenderPanes = new MarkovParaPane[num];
	mreceiverPanes = new MarkovParaPane[num];
	msumPanes = new MarkovParaPane[num];
	mdiffPanes = new MarkovParaPane[num];
	mexabmPanes = new MarkovParaPane[num];
	mexbamPanes = new MarkovParaPane[num];
	msummPanes = new MarkovParaPane[num];
	mdiffmPanes = new MarkovParaPane[num];
	
	// Labels are 1-based, so attribute index 0 gets labels such as SenderA-Attribute1.
	for(int i=0;i<num;i++){
		saPanes[i] = new MarkovParaPane("SenderA-Attribute" + (i+1));
		raPanes[i] = new MarkovParaPane("ReceiverA-Attribute" + (i+1));
		saSumPanes[i] = new MarkovParaPane("SumA-Attribute" + (i+1));
		saDiffPanes[i] = new MarkovParaPane("DifferenceA-Attribute" + (i+1));
		saProdPanes[i] =new MarkovParaPane("ProductA-Attribute" + (i+1));
		maSumPanes[i] =new MarkovParaPane("Reciprocity-SumA-Attribute" + (i+1));
		maDiffPanes[i] =new MarkovParaPane("Reciprocity-DifferenceA-Attribute" + (i+1));
		maProdPanes[i] =new MarkovParaPane("Receiprocity-ProductA-Attribute" + (i+1));
		
		sbPanes[i] = new MarkovParaPane("SenderB-Attribute" + (i+1));
		rbPanes[i] = new MarkovParaPane("ReceiverB-Attribute" + (i+1));
		sbSumPanes[i] = new MarkovParaPane("SumB-Attribute" + (i+1));
		sbDiffPanes[i] = new MarkovParaPane("DifferenceB-Attribute" + (i+1));
		sbProdPanes[i] =new MarkovParaPane("ProductB-Attribute" + (i+1));
		mbSumPanes[i] =new MarkovParaPane("Reciprocity-SumB-Attribute" + (i+1));
		mbDiffPanes[i] =new MarkovParaPane("Reciprocity-DifferenceB-Attribute" + (i+1));
		mbProdPanes[i] =new MarkovParaPane("Reciprocity-ProductB-Attribute" + (i+1));
		
		msenderPanes[i] = new MarkovParaPane("SenderAB-Attribute" + (i+1));
		mreceiverPanes[i] = new MarkovParaPane("ReceiverAB-Attribute" + (i+1));
		msumPanes[i] = new MarkovParaPane("SumAB-Attribute" + (i+1));
		mdiffPanes[i] = new MarkovParaPane("DiffAB-Attribute" + (i+1));
		mexabmPanes[i] = new MarkovParaPane("ExchangeAB-Attribute" + (i+1));
		mexbamPanes[i] = new MarkovParaPane("ExchangeBA-Attribute" + (i+1));
		msummPanes[i] = new MarkovParaPane("SumExAB-Attribute" + (i+1));
		mdiffmPanes[i] = new MarkovParaPane("DiffExAB-Attribute" + (i+1));
	}
     
	okBt = new JButton("OK");
	allBt = new JButton("Select All");
    	nonBt = new JButton("Clear All");

	// The buttons run left to right as Clear All, Select All, OK in a single row.
	JPanel buttonPane = new JPanel(new GridLayout(1,3));
	buttonPane.add(nonBt);
	buttonPane.add(allBt);
    	buttonPane.add(okBt);

        okBt.addActionListener(
            new ActionListener(){

          		public void actionPerformed(ActionEvent e) {
				// Hiding the modal dialog is what lets the constructor's setVisible(true) call
				// return to its caller.
				dialog.setVisible(false);					}	});

         allBt.addActionListener(
            new ActionListener(){

                	public void actionPerformed(ActionEvent e) {
				// Enables all 24 panes of every attribute; what being enabled changes inside a
				// pane is decided by MarkovParaPane.
				for(int i=0;i<num;i++){
					saPanes[i].setEnabled(true);
					raPanes[i].setEnabled(true);
					saSumPanes[i].setEnabled(true);
					saDiffPanes[i].setEnabled(true);
					saProdPanes[i].setEnabled(true);										maSumPanes[i].setEnabled(true);
 					maDiffPanes[i].setEnabled(true);
					maProdPanes[i].setEnabled(true);
		
					sbPanes[i].setEnabled(true);
					rbPanes[i].setEnabled(true);
					sbSumPanes[i].setEnabled(true);
					sbDiffPanes[i].setEnabled(true);
					sbProdPanes[i].setEnabled(true);										mbSumPanes[i].setEnabled(true);
					mbDiffPanes[i].setEnabled(true);
					mbProdPanes[i].setEnabled(true);
		
					msenderPanes[i].setEnabled(true);
					mreceiverPanes[i].setEnabled(true);
					msumPanes[i].setEnabled(true);
					mdiffPanes[i].setEnabled(true);
					mexabmPanes[i].setEnabled(true);
					mexbamPanes[i].setEnabled(true);
					msummPanes[i].setEnabled(true);
					mdiffmPanes[i].setEnabled(true);
				}			} });

         nonBt.addActionListener(
            new ActionListener(){

              	public void actionPerformed(ActionEvent e) {
				// Mirror of Select All: disables the same 24 panes for every attribute.
				for(int i=0;i<num;i++){
					saPanes[i].setEnabled(false);
					raPanes[i].setEnabled(false);
					saSumPanes[i].setEnabled(false);
					saDiffPanes[i].setEnabled(false);
					saProdPanes[i].setEnabled(false);										maSumPanes[i].setEnabled(false);
 					maDiffPanes[i].setEnabled(false);
					maProdPanes[i].setEnabled(false);
		
					sbPanes[i].setEnabled(false);
					rbPanes[i].setEnabled(false);
					sbSumPanes[i].setEnabled(false);
					sbDiffPanes[i].setEnabled(false);
					sbProdPanes[i].setEnabled(false);										mbSumPanes[i].setEnabled(false);
					mbDiffPanes[i].setEnabled(false);
					mbProdPanes[i].setEnabled(false);
		
					msenderPanes[i].setEnabled(false);
					mreceiverPanes[i].setEnabled(false);
					msumPanes[i].setEnabled(false);
					mdiffPanes[i].setEnabled(false);
					mexabmPanes[i].setEnabled(false);
					mexbamPanes[i].setEnabled(false);
					msummPanes[i].setEnabled(false);
					mdiffmPanes[i].setEnabled(false);
				}			}	});
			
	//file chooser
	fileChoose = new FileChoosePane("Continuous Attribute File:");
	// Pre-fills the chooser with the path the caller passed in.
	fileChoose.setPath(path);
     
	// Places one column per attribute side by side; with num of 3 this is three columns of 24
	// rows. The panel sits in a scroll pane so that a fixed 800 by 400 dialog can still reach
	// every row.
	JPanel realPane = new JPanel(new GridLayout(1,num));
	JPanel[] eachPane = new JPanel[num];

	for(int i=0; i < num; i++){
		eachPane[i] = new JPanel(new GridLayout(total,1));

		// The add order sets the top-to-bottom row order, and it matches the order used by
		// selection() and update().
		eachPane[i].add(saPanes[i]);
		eachPane[i].add(raPanes[i]);
		eachPane[i].add(saSumPanes[i]);
		eachPane[i].add(saDiffPanes[i]);
		eachPane[i].add(saProdPanes[i]);
		eachPane[i].add(maSumPanes[i]);
		eachPane[i].add(maDiffPanes[i]);
		eachPane[i].add(maProdPanes[i]);		
		
		eachPane[i].add(sbPanes[i]);
		eachPane[i].add(rbPanes[i]);  
		eachPane[i].add(sbSumPanes[i]);
		eachPane[i].add(sbDiffPanes[i]);
		eachPane[i].add(sbProdPanes[i]); 
		eachPane[i].add(mbSumPanes[i]);
		eachPane[i].add(mbDiffPanes[i]);
		eachPane[i].add(mbProdPanes[i]);
		
		eachPane[i].add(msenderPanes[i]);
		eachPane[i].add(mreceiverPanes[i]);		eachPane[i].add(msumPanes[i]);
		eachPane[i].add(mdiffPanes[i]);
		eachPane[i].add(mexabmPanes[i]);
		eachPane[i].add(mexbamPanes[i]);
		eachPane[i].add(msummPanes[i]);
		eachPane[i].add(mdiffmPanes[i]);
	
		realPane.add(eachPane[i]);
	}
     
	JScrollPane scrollPane = new JScrollPane(realPane);

	JPanel contentPane = new JPanel(new BorderLayout());

	contentPane.add(fileChoose,BorderLayout.NORTH);
	contentPane.add(scrollPane, BorderLayout.CENTER);
	contentPane.add(buttonPane, BorderLayout.PAGE_END);

	contentPane.setOpaque(true);

    	dialog.setContentPane(contentPane);

    	//show the dialog
    	dialog.setSize(new Dimension(800,400));
    	// Centers the dialog over father; setVisible(true) below then blocks until OK is pressed.
    	dialog.setLocationRelativeTo(father);
    	dialog.setVisible(true);
  }

  /**
   * Meant to be called after the dialog closes. The result starts with the line
   * Continuous-Attribute-File, then the chosen file name, then a blank line. It then appends each
   * pane's selection() text, attribute by attribute, in the fixed 24-pane order. The pane text is
   * used exactly as returned, so any line breaks inside it come from MarkovParaPane.
   */
  public String selection(){
    
  	String outString = new String();
	outString=outString + "Continuous-Attribute-File" + newline + fileChoose.getFileName() + newline + newline;

	for(int i=0;i<num;i++){
		outString = outString + saPanes[i].selection();
		outString = outString + raPanes[i].selection();
		outString = outString + saSumPanes[i].selection();
		outString = outString + saDiffPanes[i].selection();
		outString = outString + saProdPanes[i].selection();
		outString = outString + maSumPanes[i].selection();
		outString = outString + maDiffPanes[i].selection();
		outString = outString + maProdPanes[i].selection();
		
		outString = outString + sbPanes[i].selection();
		outString = outString + rbPanes[i].selection();
		outString = outString + sbSumPanes[i].selection();
		outString = outString + sbDiffPanes[i].selection();
		outString = outString + sbProdPanes[i].selection();
		outString = outString + mbSumPanes[i].selection();
		outString = outString + mbDiffPanes[i].selection();
		outString = outString + mbProdPanes[i].selection();
		
		outString = outString + msenderPanes[i].selection();
		outString = outString + mreceiverPanes[i].selection();
		outString = outString + msumPanes[i].selection();
		outString = outString + mdiffPanes[i].selection();
		outString = outString + mexabmPanes[i].selection();
		outString = outString + mexbamPanes[i].selection();
		outString = outString + msummPanes[i].selection();
		outString = outString + mdiffmPanes[i].selection();
	}

	return outString;
	
    }

    //load the parameter selection
    public void update(String inPath) throws IOException{      
     
	//open file to read
	FileReader inFileReader = new FileReader(inPath);
      	BufferedReader inBufferedReader = new BufferedReader(inFileReader);

	// Reading begins at the file's first line. For each attribute it reads two lines per pane,
	// discarding the first and passing the second to setValue, for all 24 panes in layout order,
	// then discards one more line. So num attributes consume num*49 lines, for example 98 for num
	// of 2. If the file runs out, readLine returns null and that null is what setValue receives.
	for(int i=0;i<num;i++){
		inBufferedReader.readLine();//first line
		saPanes[i].setValue(inBufferedReader.readLine());//second line contains parameters
		inBufferedReader.readLine();
		raPanes[i].setValue(inBufferedReader.readLine());
		inBufferedReader.readLine();
		saSumPanes[i].setValue(inBufferedReader.readLine());
		inBufferedReader.readLine();
		saDiffPanes[i].setValue(inBufferedReader.readLine());
		inBufferedReader.readLine();
		saProdPanes[i].setValue(inBufferedReader.readLine());
		inBufferedReader.readLine();
		maSumPanes[i].setValue(inBufferedReader.readLine());
		inBufferedReader.readLine();
		maDiffPanes[i].setValue(inBufferedReader.readLine());
		inBufferedReader.readLine();
		maProdPanes[i].setValue(inBufferedReader.readLine());
		
		inBufferedReader.readLine();//first line
		sbPanes[i].setValue(inBufferedReader.readLine());//second line contains parameters
		inBufferedReader.readLine();
		rbPanes[i].setValue(inBufferedReader.readLine());
		inBufferedReader.readLine();
		sbSumPanes[i].setValue(inBufferedReader.readLine());
		inBufferedReader.readLine();
		sbDiffPanes[i].setValue(inBufferedReader.readLine());
		inBufferedReader.readLine();
		sbProdPanes[i].setValue(inBufferedReader.readLine());
		inBufferedReader.readLine();
		mbSumPanes[i].setValue(inBufferedReader.readLine());
		inBufferedReader.readLine();
		mbDiffPanes[i].setValue(inBufferedReader.readLine());
		inBufferedReader.readLine();
		mbProdPanes[i].setValue(inBufferedReader.readLine());
		
		
		inBufferedReader.readLine();//first line
		msenderPanes[i].setValue(inBufferedReader.readLine());//second line contains parameters
		inBufferedReader.readLine();
		mreceiverPanes[i].setValue(inBufferedReader.readLine());
		inBufferedReader.readLine();
		msumPanes[i].setValue(inBufferedReader.readLine());
		inBufferedReader.readLine();
		mdiffPanes[i].setValue(inBufferedReader.readLine());
		inBufferedReader.readLine();
		mexabmPanes[i].setValue(inBufferedReader.readLine());
		inBufferedReader.readLine();
		mexbamPanes[i].setValue(inBufferedReader.readLine());
		inBufferedReader.readLine();
		msummPanes[i].setValue(inBufferedReader.readLine());
		inBufferedReader.readLine();
		mdiffmPanes[i].setValue(inBufferedReader.readLine());
		// Extra line read after the last pane of each attribute, so each following attribute
		// starts one line later than the two-lines-per-pane pattern alone would give.
		inBufferedReader.readLine();
	}
	// Closing the BufferedReader also closes the FileReader beneath it.
	inBufferedReader.close();
    }
   
  //set dialog visible
  public void setVisible(boolean set){
      
  	// Because the dialog is modal, passing true blocks the caller until OK hides it again.
  	dialog.setVisible(set);

   }
    
    //set the path of the file chooser
  public void setPath(String initpath){
    
	// Lets the caller change the chooser's path after construction, for example before showing the
	// dialog again with setVisible(true).
	fileChoose.setPath(initpath);
    }
}
