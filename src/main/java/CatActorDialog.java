/*
 * Builds a modal Swing dialog for choosing a categorical attribute file and a column of six
 * MarkovParaPane panes per attribute. The panes form matching and mismatching pairs for A, B and
 * both together. The constructor builds the panes, wires the buttons and shows the dialog last,
 * blocking until it is hidden. selection() and update() then walk the panes in the same order used
 * by the layout.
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

public class CatActorDialog {
    private FileChoosePane fileChoose;  //input categorical attribute file
    private JDialog dialog;
    /**
     * Rows per attribute column: a matching and a mismatching pane for each of A, B and AB, which
     * makes 6. This must equal the number of panes added per column below.
     */
    private static final int total = 6;
    
    private MarkovParaPane[] sameaPanes; //matching A
    private MarkovParaPane[] diffaPanes; //mismatching A
    
    private MarkovParaPane[] samebPanes;
    private MarkovParaPane[] diffbPanes;
    
    private MarkovParaPane[] sameabPanes;
    private MarkovParaPane[] diffabPanes;
    
    //button
    private JButton okBt, allBt, nonBt;
    
    private int num;
    
    private final static String newline = "\n";
    
    /**
     * Returns only after the modal dialog is hidden, because setVisible(true) at the end blocks. A
     * negative number throws NegativeArraySizeException.
     */
    public CatActorDialog(MainWindow frame, int number, String path) {
        num = number;
        dialog = new JDialog(frame, "Categorical Attribute Parameter Selection",true); //modal dialog
        //init panels
        sameaPanes = new MarkovParaPane[num];
        diffaPanes = new MarkovParaPane[num];
        
        samebPanes = new MarkovParaPane[num];
        diffbPanes = new MarkovParaPane[num];
        
        sameabPanes = new MarkovParaPane[num];
        diffabPanes = new MarkovParaPane[num];
        
        for (int i=0; i<num; i++) {
            sameaPanes[i] = new MarkovParaPane("MatchingA-Attribute"+(i+1));
            diffaPanes[i] = new MarkovParaPane("MismatchingA-Attribute"+(i+1));
            
            samebPanes[i] = new MarkovParaPane("MatchingB-Attribute"+(i+1));
            diffbPanes[i] = new MarkovParaPane("MismatchingB-Attribute"+(i+1));
            
            sameabPanes[i] = new MarkovParaPane("MatchingAB-Attribute"+(i+1));
            diffabPanes[i] = new MarkovParaPane("MismatchingAB-Attribute"+(i+1));
        }
        
        okBt = new JButton("OK");
        allBt = new JButton("Select All");
        nonBt = new JButton("Clear All");
        JPanel btPane = new JPanel(new GridLayout(1,3));
        btPane.add(nonBt);
        btPane.add(allBt);
        btPane.add(okBt);
        
        // Hiding the dialog ends the modal wait. Pane state survives, so selection() can still
        // read it.
        okBt.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dialog.setVisible(false);
            }
        });
        
        // Calls setEnabled(true) on each of the six panes of every attribute. Clear All below
        // calls setEnabled(false) on the same panes.
        allBt.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                for (int i=0; i<num; i++) {
                    sameaPanes[i].setEnabled(true);
                    diffaPanes[i].setEnabled(true);
                    
                    samebPanes[i].setEnabled(true);
                    diffbPanes[i].setEnabled(true);
                    
                    sameabPanes[i].setEnabled(true);
                    diffabPanes[i].setEnabled(true);
                }
            }
        });
        
        nonBt.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                for (int i=0; i<num; i++) {
                    sameaPanes[i].setEnabled(false);
                    diffaPanes[i].setEnabled(false);
                    
                    samebPanes[i].setEnabled(false);
                    diffbPanes[i].setEnabled(false);
                    
                    sameabPanes[i].setEnabled(false);
                    diffabPanes[i].setEnabled(false);
                }
            }
        });
        
        fileChoose = new FileChoosePane("Categorical Attribute File:"); //Jpanel
        fileChoose.setPath(path);
        
        //set content pane
        JPanel p = new JPanel(new GridLayout(1,num));
        
        JPanel[] spanes = new JPanel[num];
        for (int i=0; i<num; i++) {
            // The add order sets the top-to-bottom order: A pair, B pair, then AB pair.
            // selection() and update() rely on this order.
            spanes[i] = new JPanel(new GridLayout(total,1));
            spanes[i].add(sameaPanes[i]);
            spanes[i].add(diffaPanes[i]);
            
            spanes[i].add(samebPanes[i]);
            spanes[i].add(diffbPanes[i]);
            
            spanes[i].add(sameabPanes[i]);
            spanes[i].add(diffabPanes[i]);
            
            p.add(spanes[i]);
        }
        JScrollPane sp = new JScrollPane(p);
        
        JPanel sc = new JPanel(new BorderLayout()); //total contents
        sc.add(fileChoose, BorderLayout.NORTH);
        sc.add(sp, BorderLayout.CENTER);        
        sc.add(btPane, BorderLayout.PAGE_END);
        sc.setOpaque(true);
        dialog.setContentPane(sc);
        dialog.setSize(new Dimension(800,400));
        dialog.setLocationRelativeTo(frame);
        dialog.setVisible(true);
    }
    
    /**
     * Returns the header line, the file name and a blank line, then the six pane strings of each
     * attribute in layout order with no separator added. num=2 yields three lines and then 12 pane
     * strings.
     */
    public String selection() {
        String txt = new String();
        txt += "Categorical-Attribute-File" + newline;
        txt += fileChoose.getFileName() + newline + newline;
        for (int i=0; i<num; i++) {
            txt += sameaPanes[i].selection() + diffaPanes[i].selection() + samebPanes[i].selection() + diffbPanes[i].selection() + sameabPanes[i].selection() + diffabPanes[i].selection();
        }
        return txt;
    }
    
    /**
     * Consumes 12 lines per attribute as six header/value pairs, discarding each header and
     * passing each value to setValue. num=2 reads 24 lines. A short file makes readLine return
     * null, which is then passed on to setValue.
     */
    public void update(String filename) throws IOException {
        FileReader infile = new FileReader(filename);
        BufferedReader in = new BufferedReader(infile);
        for (int i=0; i<num; i++) {
            in.readLine(); //header line
            sameaPanes[i].setValue(in.readLine());
            
            in.readLine();
            diffaPanes[i].setValue(in.readLine());
            
            in.readLine();
            samebPanes[i].setValue(in.readLine());
            
            in.readLine();
            diffbPanes[i].setValue(in.readLine());
            
            in.readLine();
            sameabPanes[i].setValue(in.readLine());
            
            in.readLine();
            diffabPanes[i].setValue(in.readLine());
            
        }
        in.close();
    }
    
    /**
     * Passing true reopens the modal dialog and blocks the caller until it is hidden again.
     */
    public void setVisible(boolean bl) {
        dialog.setVisible(bl);
    }
    
    public void setPath(String path) {
        fileChoose.setPath(path);
    }
}
