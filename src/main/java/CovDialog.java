/*
 * Modal dialog with three dyadic-attribute parameter panes per attribute, one column each, plus a
 * file chooser and three buttons. The constructor builds and shows the dialog and returns only
 * once it is hidden. selection() turns the file name and the panes into text, and update() fills
 * the panes from a parameter file. Both walk attribute by attribute in EdgeA, EdgeB, EdgeAB order,
 * so they must stay in step.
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

public class CovDialog {
	private FileChoosePane fileChoose;
	private JDialog dialog;
	/**
	 * Rows per attribute column, matching the three panes added for each attribute.
	 */
	private final static int total = 3;
	
	private MarkovParaPane covEdgeaPanes[],covEdgebPanes[],covEdgeabPanes[]; 
	private JButton okBt,allBt,nonBt;
	private int num;
	
	private final static String newline="\n";
	
	public CovDialog(MainWindow parent,int num,String nowPath)
	{
		this.num=num;
		dialog=new JDialog(parent,"Dyadic Attribute Parameter Selection",true);
		covEdgeaPanes=new MarkovParaPane[this.num];
		covEdgebPanes=new MarkovParaPane[this.num];
		covEdgeabPanes=new MarkovParaPane[this.num];
		for (int i=0; i<this.num; i++)
		{
			covEdgeaPanes[i]=new MarkovParaPane("Covariate-EdgeA"+(i+1));
			covEdgebPanes[i]=new MarkovParaPane("Covariate-EdgeB"+(i+1));
			covEdgeabPanes[i]=new MarkovParaPane("Covariate-EdgeAB"+(i+1));
		}
		fileChoose = new FileChoosePane("Dyadic Attribute File:");
		fileChoose.setPath(nowPath);
		
		// num columns side by side in one row; num 4 gives four columns of three panes each.
		JPanel contentPane=new JPanel(new GridLayout(1,this.num));
		JPanel contentPanes[]=new JPanel[this.num];
		for (int i=0; i<this.num; i++)
		{
			contentPanes[i]=new JPanel(new GridLayout(total,1));
			contentPanes[i].add(covEdgeaPanes[i]);
			contentPanes[i].add(covEdgebPanes[i]);
			contentPanes[i].add(covEdgeabPanes[i]);
			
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
		
		// OK only hides the dialog, so it can be shown again through setVisible with its panes
		// intact.
		okBt.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				dialog.setVisible(false);
			}
		});
		
		// Select All and Clear All change only whether panes are enabled, not their values.
		allBt.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				for (int i=0; i<CovDialog.this.num; i++)
				{
					covEdgeaPanes[i].setEnabled(true);
					covEdgebPanes[i].setEnabled(true);
					covEdgeabPanes[i].setEnabled(true);
				}
			}
		});
		
		nonBt.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				for (int i=0; i<CovDialog.this.num; i++)
				{
					covEdgeaPanes[i].setEnabled(false);
					covEdgebPanes[i].setEnabled(false);
					covEdgeabPanes[i].setEnabled(false);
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
		// Modal, so the constructor blocks here until the dialog is hidden or closed.
		dialog.setVisible(true);	
	}
	
	public String selection()
	{
		String select=new String();
		select+="Dyadic-Attribute-File"+newline;
		// A blank line separates the file name from the pane texts, which follow with attribute 1
		// first.
		select+=fileChoose.getFileName()+newline+newline;
		for (int i=0; i<num; i++)
		{
			select+=covEdgeaPanes[i].selection()+covEdgebPanes[i].selection()+covEdgeabPanes[i].selection();
		}
		
		return select;
	}
	
	public void setVisible(boolean b)
	{
		dialog.setVisible(b);
	}
		
	public void update(String cov_para_path) throws IOException
	{
		// Reads a skipped line and then a value for each pane, six lines per attribute, so num 3
		// consumes 18 lines; a short file gives null values to setValue.
		FileReader fileReader=new FileReader(cov_para_path);
		BufferedReader bufferedReader=new BufferedReader(fileReader);
		for (int i=0; i<num; i++)
		{
			bufferedReader.readLine();
			covEdgeaPanes[i].setValue(bufferedReader.readLine());
			bufferedReader.readLine();
			covEdgebPanes[i].setValue(bufferedReader.readLine());
			bufferedReader.readLine();
			covEdgeabPanes[i].setValue(bufferedReader.readLine());
		}
		bufferedReader.close();
	}
	
	/**
	 * Changes only the chooser path; pane values stay.
	 */
	public void setPath(String nowPath)
	{
		fileChoose.setPath(nowPath);
	}
}
