/*
 * Builds a modal Swing dialog where the user picks a binary attribute file and adjusts a grid of
 * MarkovParaPane parameter panes, 22 per attribute, in one column per attribute. The constructor
 * creates every pane, wires the three buttons, lays everything out and shows the dialog last.
 * Because the dialog is modal, the constructor does not return until the dialog is hidden.
 * Afterwards, selection() turns the panes into text and update() fills them from a file. The fixed
 * pane order used by the layout, selection() and update() must stay the same in all three.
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

public class BiActorDialog {
    private FileChoosePane fileChoose;  //input binary attribute file
    private JDialog dialog;
    /**
     * Row count of each attribute's column: 10 panes for A, 10 for B and 2 joint ones, which makes
     * 22. Adding a pane kind means raising this and adding the pane at the same position in the
     * constructor loops, both button handlers, selection() and update().
     */
    private static final int total = 22;
    /**
     * Number of attributes, fixed at construction. It sets the length of every pane array and the
     * number of columns.
     */
    private int num;
    
    //for actor A
    private MarkovParaPane[] raPanes; //activityA
    private MarkovParaPane[] rbaPanes; //interactionA
    
    /**
     * Each pane array holds one pane per attribute, with index i belonging to attribute i+1.
     */
    private MarkovParaPane[] o1auaPanes;
    private MarkovParaPane[] o1buaPanes;
    private MarkovParaPane[] o2auaPanes;
    private MarkovParaPane[] o2buaPanes;
    private MarkovParaPane[] o3uaPanes;
    private MarkovParaPane[] t1uaPanes;
    private MarkovParaPane[] t2uaPanes;
    private MarkovParaPane[] t3uaPanes;
    
    //for actor B
    private MarkovParaPane[] rbPanes; //activityB
    private MarkovParaPane[] rbbPanes;//interactionB
    
    private MarkovParaPane[] o1aubPanes;
    private MarkovParaPane[] o1bubPanes;
    private MarkovParaPane[] o2aubPanes;
    private MarkovParaPane[] o2bubPanes;
    private MarkovParaPane[] o3ubPanes;
    private MarkovParaPane[] t1ubPanes;
    private MarkovParaPane[] t2ubPanes;
    private MarkovParaPane[] t3ubPanes;
    
    //for A and B together
    private MarkovParaPane[] mrPanes;   //activityAB
    private MarkovParaPane[] mbPanes;   //interactionAB
    
    //button
    private JButton okBt, allBt, nonBt;
    
    private final static String newline = "\n";
    
    /**
     * A negative number throws NegativeArraySizeException at the first array allocation. Zero
     * gives empty arrays and a dialog with no attribute columns.
     */
    public BiActorDialog(MainWindow frame, int number, String path) {
        num = number;
        dialog = new JDialog(frame, "Binary Attribute Parameter Selection",true); //modal dialog
        //init panels
        raPanes = new MarkovParaPane[num];
        rbaPanes = new MarkovParaPane[num];
        o1auaPanes = new MarkovParaPane[num];
        o1buaPanes = new MarkovParaPane[num];
        o2auaPanes = new MarkovParaPane[num];
        o2buaPanes = new MarkovParaPane[num];
        o3uaPanes = new MarkovParaPane[num];
        t1uaPanes = new MarkovParaPane[num];
        t2uaPanes = new MarkovParaPane[num];
        t3uaPanes = new MarkovParaPane[num];
        
        rbPanes = new MarkovParaPane[num];
        rbbPanes = new MarkovParaPane[num];
        o1aubPanes = new MarkovParaPane[num];
        o1bubPanes = new MarkovParaPane[num];
        o2aubPanes = new MarkovParaPane[num];
        o2bubPanes = new MarkovParaPane[num];
        o3ubPanes = new MarkovParaPane[num];
        t1ubPanes = new MarkovParaPane[num];
        t2ubPanes = new MarkovParaPane[num];
        t3ubPanes = new MarkovParaPane[num];
        
        mrPanes = new MarkovParaPane[num];
        mbPanes = new MarkovParaPane[num];
        
        // Labels count from 1 while indices start at 0, so index 0 gets "ActivityA-Attribute1".
        for (int i=0; i<num; i++) {
            raPanes[i] = new MarkovParaPane("ActivityA-Attribute"+(i+1)); //activity of A
            rbaPanes[i] = new MarkovParaPane("InteractionA-Attribute"+(i+1)); //interaction of A
            o1auaPanes[i] = new MarkovParaPane("O1auA-Attribute"+(i+1));
            o1buaPanes[i] = new MarkovParaPane("O1buA-Attribute"+(i+1));
            o2auaPanes[i] = new MarkovParaPane("O2auA-Attribute"+(i+1));
            o2buaPanes[i] = new MarkovParaPane("O2buA-Attribute"+(i+1));
            o3uaPanes[i] = new MarkovParaPane("O3uA-Attribute"+(i+1));
            t1uaPanes[i] = new MarkovParaPane("T1uA-Attribute"+(i+1));
            t2uaPanes[i] = new MarkovParaPane("T2uA-Attribute"+(i+1));
            t3uaPanes[i] = new MarkovParaPane("T3uA-Attribute"+(i+1));
            
            rbPanes[i] = new MarkovParaPane("ActivityB-Attribute"+(i+1)); //activity of B
            rbbPanes[i] = new MarkovParaPane("InteractionB-Attribute"+(i+1)); //interaction of B
            o1aubPanes[i] = new MarkovParaPane("O1auB-Attribute"+(i+1));
            o1bubPanes[i] = new MarkovParaPane("O1buB-Attribute"+(i+1));
            o2aubPanes[i] = new MarkovParaPane("O2auB-Attribute"+(i+1));
            o2bubPanes[i] = new MarkovParaPane("O2buB-Attribute"+(i+1));
            o3ubPanes[i] = new MarkovParaPane("O3uB-Attribute"+(i+1));
            t1ubPanes[i] = new MarkovParaPane("T1uB-Attribute"+(i+1));
            t2ubPanes[i] = new MarkovParaPane("T2uB-Attribute"+(i+1));
            t3ubPanes[i] = new MarkovParaPane("T3uB-Attribute"+(i+1));
            
            mrPanes[i] = new MarkovParaPane("ActivityAB-Attribute"+(i+1));
            mbPanes[i] = new MarkovParaPane("InteractionAB-Attribute"+(i+1));
        }
        
        okBt = new JButton("OK");
        allBt = new JButton("Select All");
        nonBt = new JButton("Clear All");
        // Buttons appear left to right as Clear All, Select All, OK.
        JPanel btPane = new JPanel(new GridLayout(1,3));
        btPane.add(nonBt);
        btPane.add(allBt);
        btPane.add(okBt);
        
        // OK only hides the dialog. Hiding ends the modal wait, so the blocked setVisible(true)
        // call returns. The panes keep their state for a later selection() call.
        okBt.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dialog.setVisible(false);
            }
        });
        
        // Calls setEnabled(true) on all 22 panes of every attribute. The file chooser is not
        // touched.
        allBt.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                for (int i=0; i<num; i++) {
                    raPanes[i].setEnabled(true);
                    rbaPanes[i].setEnabled(true);
                    o1auaPanes[i].setEnabled(true);
                    o1buaPanes[i].setEnabled(true);
                    o2auaPanes[i].setEnabled(true);
                    o2buaPanes[i].setEnabled(true);
                    o3uaPanes[i].setEnabled(true);
                    t1uaPanes[i].setEnabled(true);
                    t2uaPanes[i].setEnabled(true);
                    t3uaPanes[i].setEnabled(true);
                    
                    rbPanes[i].setEnabled(true);
                    rbbPanes[i].setEnabled(true);
                    o1aubPanes[i].setEnabled(true);
                    o1bubPanes[i].setEnabled(true);
                    o2aubPanes[i].setEnabled(true);
                    o2bubPanes[i].setEnabled(true);
                    o3ubPanes[i].setEnabled(true);
                    t1ubPanes[i].setEnabled(true);
                    t2ubPanes[i].setEnabled(true);
                    t3ubPanes[i].setEnabled(true);
                    
                    mrPanes[i].setEnabled(true);
                    mbPanes[i].setEnabled(true);
                }
            }
        });
        
        // Mirror of Select All: calls setEnabled(false) on the same 22 panes per attribute.
        nonBt.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                for (int i=0; i<num; i++) {
                    raPanes[i].setEnabled(false);
                    rbaPanes[i].setEnabled(false);
                    o1auaPanes[i].setEnabled(false);
                    o1buaPanes[i].setEnabled(false);
                    o2auaPanes[i].setEnabled(false);
                    o2buaPanes[i].setEnabled(false);
                    o3uaPanes[i].setEnabled(false);
                    t1uaPanes[i].setEnabled(false);
                    t2uaPanes[i].setEnabled(false);
                    t3uaPanes[i].setEnabled(false);
                    
                    rbPanes[i].setEnabled(false);
                    rbbPanes[i].setEnabled(false);
                    o1aubPanes[i].setEnabled(false);
                    o1bubPanes[i].setEnabled(false);
                    o2aubPanes[i].setEnabled(false);
                    o2bubPanes[i].setEnabled(false);
                    o3ubPanes[i].setEnabled(false);
                    t1ubPanes[i].setEnabled(false);
                    t2ubPanes[i].setEnabled(false);
                    t3ubPanes[i].setEnabled(false);
                    
                    mrPanes[i].setEnabled(false);
                    mbPanes[i].setEnabled(false);
                }
            }
        });
        
        fileChoose = new FileChoosePane("Binary Attribute File:"); //Jpanel
        // Initial path shown in the chooser. setPath can replace it later without rebuilding the
        // dialog.
        fileChoose.setPath(path);
        
        //set content pane
        JPanel p = new JPanel(new GridLayout(1,num));
        JPanel[] sps = new JPanel[num];
        for (int i=0; i<num; i++) {
            // The order of the adds below sets the top-to-bottom order of the column. It matches
            // the order used by selection() and update().
            sps[i] = new JPanel(new GridLayout(total,1));
            sps[i].add(raPanes[i]);
            sps[i].add(rbaPanes[i]);
            sps[i].add(o1auaPanes[i]);
            sps[i].add(o1buaPanes[i]);
            sps[i].add(o2auaPanes[i]);
            sps[i].add(o2buaPanes[i]);
            sps[i].add(o3uaPanes[i]);
            sps[i].add(t1uaPanes[i]);
            sps[i].add(t2uaPanes[i]);
            sps[i].add(t3uaPanes[i]);
            
            sps[i].add(rbPanes[i]);
            sps[i].add(rbbPanes[i]);
            sps[i].add(o1aubPanes[i]);
            sps[i].add(o1bubPanes[i]);
            sps[i].add(o2aubPanes[i]);
            sps[i].add(o2bubPanes[i]);
            sps[i].add(o3ubPanes[i]);
            sps[i].add(t1ubPanes[i]);
            sps[i].add(t2ubPanes[i]);
            sps[i].add(t3ubPanes[i]);
            
            sps[i].add(mrPanes[i]);
            sps[i].add(mbPanes[i]);
            
            p.add(sps[i]);
        }
        JScrollPane sp = new JScrollPane(p);
        
        JPanel sc = new JPanel(new BorderLayout()); //total contents
        sc.add(fileChoose, BorderLayout.NORTH);
        sc.add(sp, BorderLayout.CENTER);
        sc.add(btPane, BorderLayout.PAGE_END);
        sc.setOpaque(true);
        dialog.setContentPane(sc);
        // Fixed 800x400 size. Content that does not fit is reached through the scroll pane.
        dialog.setSize(new Dimension(800,400));
        dialog.setLocationRelativeTo(frame);
        // Must stay the last step. On a modal JDialog this call blocks until the dialog is hidden,
        // so anything placed after it would run only after the user closes it.
        dialog.setVisible(true);
    }
    
    /**
     * Returns a header line, the chosen file name and a blank line. After that come, for each
     * attribute in index order, the 22 pane selection strings joined in layout order with nothing
     * added between them. Any separators must come from MarkovParaPane.selection itself. With
     * num=2 the result is three lines followed by 44 pane strings, attribute 1's strings first.
     */
    public String selection() {
        String txt = new String();
        txt += "Binary-Attribute-File" + newline;
        txt += fileChoose.getFileName() + newline + newline;
        for (int i=0; i<num; i++) {
            txt  += raPanes[i].selection() + rbaPanes[i].selection() + o1auaPanes[i].selection() + o1buaPanes[i].selection() + o2auaPanes[i].selection() + o2buaPanes[i].selection() + o3uaPanes[i].selection() + t1uaPanes[i].selection() + t2uaPanes[i].selection() + t3uaPanes[i].selection();
            txt  += rbPanes[i].selection() + rbbPanes[i].selection() + o1aubPanes[i].selection() + o1bubPanes[i].selection() + o2aubPanes[i].selection() + o2bubPanes[i].selection() + o3ubPanes[i].selection() + t1ubPanes[i].selection() + t2ubPanes[i].selection()+t3ubPanes[i].selection();
            
            txt += mrPanes[i].selection() + mbPanes[i].selection();
        }
        return txt;
    }
    
    /**
     * Reads the file strictly in sequence. For each attribute it reads 22 pairs of lines: the
     * first line of a pair is discarded and the second is passed to setValue of the matching pane.
     * So num=3 consumes 3*22*2=132 lines, and the pair order must match the layout order. Lines
     * beyond that are ignored. If the file is shorter, readLine returns null and that null is
     * handed to setValue. A missing file makes FileReader throw FileNotFoundException, which is an
     * IOException.
     */
    public void update(String filename) throws IOException {
        FileReader infile = new FileReader(filename);
        BufferedReader in = new BufferedReader(infile);
        for (int i=0; i<num; i++) {
            in.readLine(); //header line
            raPanes[i].setValue(in.readLine());
            
            in.readLine(); //header line
            rbaPanes[i].setValue(in.readLine());
            
            in.readLine(); //header line
            o1auaPanes[i].setValue(in.readLine());
            
            in.readLine(); //header line
            o1buaPanes[i].setValue(in.readLine());
            
            in.readLine(); //header line
            o2auaPanes[i].setValue(in.readLine());
            
            in.readLine(); //header line
            o2buaPanes[i].setValue(in.readLine());
            
            in.readLine(); //header line
            o3uaPanes[i].setValue(in.readLine());
            
            in.readLine(); //header line
            t1uaPanes[i].setValue(in.readLine());
            
            in.readLine(); //header line
            t2uaPanes[i].setValue(in.readLine());
            
            in.readLine(); //header line
            t3uaPanes[i].setValue(in.readLine());
            
            // The B group starts here, right after A's ten pairs. The header lines below are
            // skipped the same way although they carry no remark.
            in.readLine(); //header line
            rbPanes[i].setValue(in.readLine());
            
            in.readLine();
            rbbPanes[i].setValue(in.readLine());
            
            in.readLine();
            o1aubPanes[i].setValue(in.readLine());
            
            in.readLine();
            o1bubPanes[i].setValue(in.readLine());
            
            in.readLine();
            o2aubPanes[i].setValue(in.readLine());
            
            in.readLine();
            o2bubPanes[i].setValue(in.readLine());
            
            in.readLine();
            o3ubPanes[i].setValue(in.readLine());
            
            in.readLine();
            t1ubPanes[i].setValue(in.readLine());
            
            in.readLine();
            t2ubPanes[i].setValue(in.readLine());
            
            in.readLine();
            t3ubPanes[i].setValue(in.readLine());
            
            // The two joint pairs close each attribute's block of 44 lines. The next line read
            // belongs to attribute i+1's first header.
            in.readLine(); //mr
            mrPanes[i].setValue(in.readLine());
            
            in.readLine(); //mb
            mbPanes[i].setValue(in.readLine());
        }
        in.close();
    }
    
    /**
     * Passing true reopens the modal dialog and blocks the caller again until OK or closing hides
     * it.
     */
    public void setVisible(boolean bl) {
        dialog.setVisible(bl);
    }
    
    public void setPath(String path) {
        fileChoose.setPath(path);
    }
}
