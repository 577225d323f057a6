/*
 * Builds a modal dialog with eight parameter panes for each continuous attribute, one column per
 * attribute, plus a file chooser and three buttons. The constructor lays out and shows the dialog.
 * Because the dialog is modal, that call does not return until the dialog is hidden by OK or
 * closed. selection() then writes the chosen file and every pane's text in a fixed
 * attribute-by-attribute order. update() reads a parameter file back into the same panes in that
 * same order, so the two methods must change together.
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

public class ContActorDialog {
	private FileChoosePane fileChoose;
	private JDialog dialog;
	/**
	 * Rows in each attribute's column; it must match the eight pane arrays added to each column
	 * below.
	 */
	private final static int total = 8;
	private MarkovParaPane sumaPanes[],diffaPanes[],prodaPanes[];
	private MarkovParaPane sumbPanes[],diffbPanes[],prodbPanes[];
	private MarkovParaPane sumabPanes[],diffabPanes[]; 
	private JButton okBt,allBt,nonBt;
	/**
	 * Attribute count fixed at construction; every array and loop in this class is sized by it.
	 */
	private int num;
	
	private final static String newline="\n";
	
	public ContActorDialog(MainWindow parent,int num,String nowPath)
	{
		this.num=num;
		dialog=new JDialog(parent,"Continuous Attribute Parameter Selection",true);
		// Each array holds one pane per attribute, indexed from 0 while labels count from 1, so
		// attribute i+1 lives at index i.
		sumaPanes=new MarkovParaPane[this.num];
		diffaPanes=new MarkovParaPane[this.num];
		prodaPanes=new MarkovParaPane[this.num];
		
		sumbPanes=new MarkovParaPane[this.num];
		diffbPanes=new MarkovParaPane[this.num];
		prodbPanes=new MarkovParaPane[this.num];
		
		sumabPanes=new MarkovParaPane[this.num];
		diffabPanes=new MarkovParaPane[this.num];
		
		for (int i=0; i<this.num; i++)
		{
			sumaPanes[i]=new MarkovParaPane("SumA-Attribute"+(i+1));
			diffaPanes[i]=new MarkovParaPane("DifferenceA-Attribute"+(i+1));
			prodaPanes[i]=new MarkovParaPane("ProductA-Attribute"+(i+1));
			
			sumbPanes[i]=new MarkovParaPane("SumB-Attribute"+(i+1));
			diffbPanes[i]=new MarkovParaPane("DifferenceB-Attribute"+(i+1));
			prodbPanes[i]=new MarkovParaPane("ProductB-Attribute"+(i+1));
			
			sumabPanes[i]=new MarkovParaPane("SumAB-Attribute"+(i+1));
			diffabPanes[i]=new MarkovParaPane("DifferenceAB-Attribute"+(i+1));
		}
		fileChoose = new FileChoosePane("Continuous Attribute File:");
		fileChoose.setPath(nowPath);
		
		// One column per attribute, each an eight-row grid; with num 3 this gives three columns of
		// eight panes, and the scroll pane lets a wide layout be reached inside the 800 by 400
		// window.
		JPanel contentPane=new JPanel(new GridLayout(1,this.num));
		JPanel contentPanes[]=new JPanel[this.num];
		for (int i=0; i<this.num; i++)
		{
			contentPanes[i]=new JPanel(new GridLayout(total,1));
			contentPanes[i].add(sumaPanes[i]);
			contentPanes[i].add(diffaPanes[i]);
			contentPanes[i].add(prodaPanes[i]);
			
			contentPanes[i].add(sumbPanes[i]);
			contentPanes[i].add(diffbPanes[i]);
			contentPanes[i].add(prodbPanes[i]);
			
			contentPanes[i].add(sumabPanes[i]);
			contentPanes[i].add(diffabPanes[i]);
			
			contentPane.add(contentPanes[i]);
		}
		JScrollPane scrollPane=new JScrollPane(contentPane);
		
		okBt = new JButton("OK");
		allBt = new JButton("Select All");
		nonBt = new JButton("Clear All");
		
		JPanel buttonPane=new JPanel(new GridLayout(1,3));
		buttonPane.add(nonBt);
		buttonPane.add(allBt);
		buttonPane.add(okBt);
		
		okBt.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				dialog.setVisible(false);
			}
		});
		
		allBt.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				// Only the enabled state of each pane changes; pane values are left as they were.
				for (int i=0; i<ContActorDialog.this.num; i++)
				{
					sumaPanes[i].setEnabled(true);
					diffaPanes[i].setEnabled(true);
					prodaPanes[i].setEnabled(true);
					
					sumbPanes[i].setEnabled(true);
					diffbPanes[i].setEnabled(true);
					prodbPanes[i].setEnabled(true);
					
					sumabPanes[i].setEnabled(true);
					diffabPanes[i].setEnabled(true);
				}
			}
		});
		
		nonBt.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				for (int i=0; i<ContActorDialog.this.num; i++)
				{
					sumaPanes[i].setEnabled(false);
					diffaPanes[i].setEnabled(false);
					prodaPanes[i].setEnabled(false);
					
					sumbPanes[i].setEnabled(false);
					diffbPanes[i].setEnabled(false);
					prodbPanes[i].setEnabled(false);
					
					sumabPanes[i].setEnabled(false);
					diffabPanes[i].setEnabled(false);
				}
			}
		});
		
		JPanel pane=new JPanel(new BorderLayout());
		pane.add(fileChoose,BorderLayout.NORTH);
		pane.add(scrollPane,BorderLayout.CENTER);
		pane.add(buttonPane,BorderLayout.PAGE_END);
		pane.setOpaque(true);
		dialog.setContentPane(pane);
		dialog.setSize(new Dimension(800,400));
		dialog.setLocationRelativeTo(parent);
		// The dialog is modal, so this blocks the caller until OK hides the dialog or the window
		// is closed.
		dialog.setVisible(true);	
	}
	
	public String selection()
	{
		String select=new String();
		// Output is this header, the file name, a blank line, then the eight pane texts for
		// attribute 1, then for attribute 2, and so on.
		select+="Continuous-Attribute-File"+newline;
		select+=fileChoose.getFileName()+newline+newline;
		for (int i=0; i<num; i++)
		{
			select+=sumaPanes[i].selection()+diffaPanes[i].selection()+prodaPanes[i].selection();
			select+=sumbPanes[i].selection()+diffbPanes[i].selection()+prodbPanes[i].selection();
			select+=sumabPanes[i].selection()+diffabPanes[i].selection();
		}
		return select;
	}
		
	public void update(String cont_para_path) throws IOException
	{
		// Expects two lines per pane, a skipped line and then the value, in the same eight-pane
		// order as selection(); num 2 reads 32 lines. Past the end of the file readLine returns
		// null, and that null is passed to setValue.
		FileReader fileReader=new FileReader(cont_para_path);
		BufferedReader bufferedReader=new BufferedReader(fileReader);
		for (int i=0; i<num; i++)
		{
			bufferedReader.readLine();
			sumaPanes[i].setValue(bufferedReader.readLine());
			bufferedReader.readLine();
			diffaPanes[i].setValue(bufferedReader.readLine());
			bufferedReader.readLine();
			prodaPanes[i].setValue(bufferedReader.readLine());
			
			bufferedReader.readLine();
			sumbPanes[i].setValue(bufferedReader.readLine());
			bufferedReader.readLine();
			diffbPanes[i].setValue(bufferedReader.readLine());
			bufferedReader.readLine();
			prodbPanes[i].setValue(bufferedReader.readLine());
			
			bufferedReader.readLine();
			sumabPanes[i].setValue(bufferedReader.readLine());
			bufferedReader.readLine();
			diffabPanes[i].setValue(bufferedReader.readLine());
		}
		bufferedReader.close();
	}
	
	public void setVisible(boolean b)
	{
		dialog.setVisible(b);
	}
	
	/**
	 * Changes only the chooser's path; the panes keep their values.
	 */
	public void setPath(String nowPath)
	{
		fileChoose.setPath(nowPath);
	}
}
