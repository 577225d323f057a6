/*
 * Builds and shows a modal Swing dialog in which the user picks structural parameters in three
 * groups, A, B and AB, each parameter shown by its own MarkovParaPane or HOParaPane. The
 * constructor creates the panes and places 78 of them in two titled boxes inside a scroll pane. It
 * then wires the Clear All, Select All and OK buttons and blocks while the dialog is showing.
 * Afterwards selection() joins those 78 panes' own selection strings in a fixed order, and
 * update() fills the same 78 panes from a text file of alternating discarded and value lines. The
 * pane objects in the fields are the only state these methods share; the class keeps no copy of
 * the chosen values itself.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Holds one field per pane plus the JDialog that displays them; a caller constructs it to run the
 * selection, then reads the result through selection() or refreshes the panes through update().
 */
public class DiStructDialog
{
    private MarkovParaPane arcaPane;	// Markov model parameters for A (arcs)
    private MarkovParaPane mutualaPane; // (mutuality)
    /**
     * The A Markov panes are laid out, read by selection() and filled by update() in the same
     * order: arc, reciprocity, in and out 2-stars, in and out 3-stars, mixed 2-star, the two triad
     * panes, sink, source and isolates.
     */
    private MarkovParaPane star2inaPane;
    private MarkovParaPane star2outaPane;
    private MarkovParaPane star3inaPane;
    private MarkovParaPane star3outaPane;
    private MarkovParaPane s030taPane;
    private MarkovParaPane s030caPane;
    private MarkovParaPane mix2aPane;
    private MarkovParaPane sinkaPane;
    private MarkovParaPane sourceaPane;
    private MarkovParaPane isoaPane;	// (Isolates)

    /**
     * The twelve high-order A panes declared here form the A column of the High-Order Parameters
     * box, and follow the twelve A Markov panes in both selection() and the file read by update().
     */
    private HOParaPane kinstaraPane;
    private HOParaPane koutstaraPane;
    private HOParaPane klstaraPane;
    private HOParaPane konestaraPane;
    private HOParaPane onelstaraPane;
    private HOParaPane tktriaPane;
    private HOParaPane cktriaPane;
    private HOParaPane dktriaPane;
    private HOParaPane uktriaPane;
    private HOParaPane tk2paPane;
    private HOParaPane dk2paPane;
    private HOParaPane uk2paPane;
    
    private HOParaPane aktTDa;
    private HOParaPane aktTUa; 
    private HOParaPane aktDUa; 
    private HOParaPane aktTDUa; 
    private HOParaPane a2pTDa; 
    private HOParaPane a2pTUa; 
    private HOParaPane a2pDUa; 
    private HOParaPane a2pTDUa; 

    
    private MarkovParaPane arcbPane;	// Markov model parameters for B (arcs)
    private MarkovParaPane mutualbPane; // (mutuality)
    /**
     * The B fields mirror the A fields one for one, with labels ending in -B. They come after all
     * A panes in selection() and in update(), and keep the same order within their group as A.
     */
    private MarkovParaPane star2inbPane;
    private MarkovParaPane star2outbPane;
    private MarkovParaPane star3inbPane;
    private MarkovParaPane star3outbPane;
    private MarkovParaPane s030tbPane;
    private MarkovParaPane s030cbPane;
    private MarkovParaPane mix2bPane;
    private MarkovParaPane sinkbPane;
    private MarkovParaPane sourcebPane;
    private MarkovParaPane isobPane; 	// (Isolates)

    /**
     * The twelve high-order B panes form the middle column of the high-order box and close the B
     * run of 24 values in selection() and update().
     */
    private HOParaPane kinstarbPane;
    private HOParaPane koutstarbPane;
    private HOParaPane klstarbPane;
    private HOParaPane konestarbPane;
    private HOParaPane onelstarbPane;
    private HOParaPane tktribPane;
    private HOParaPane cktribPane;
    private HOParaPane dktribPane;
    private HOParaPane uktribPane;
    private HOParaPane tk2pbPane;
    private HOParaPane dk2pbPane;
    private HOParaPane uk2pbPane;
    
    private HOParaPane aktTDb;
    private HOParaPane aktTUb; 
    private HOParaPane aktDUb; 
    private HOParaPane aktTDUb; 
    private HOParaPane a2pTDb; 
    private HOParaPane a2pTUb; 
    private HOParaPane a2pDUb; 
    private HOParaPane a2pTDUb; 
    

    
    private MarkovParaPane arcabPane;	// Markov model parameters for AB (arcs)
    private MarkovParaPane mutualabPane;
    /**
     * Three further reciprocity panes, labelled AAB, ABB and AABB, sit next to the plain AB one in
     * the grid and in both read orders.
     */
    private MarkovParaPane mutualaabPane;
    private MarkovParaPane mutualabbPane;
    private MarkovParaPane mutualaabbPane;
    private MarkovParaPane in2starabPane;
    private MarkovParaPane out2starabPane;
    private MarkovParaPane in3staraabPane;
    private MarkovParaPane out3staraabPane;
    private MarkovParaPane in3starabbPane;
    private MarkovParaPane out3starabbPane;
    private MarkovParaPane mix2starabPane;
    private MarkovParaPane mix2starbaPane;
    private MarkovParaPane tabaPane;
    private MarkovParaPane tabbPane;
    private MarkovParaPane tbbaPane;
    private MarkovParaPane tbabPane;
    private MarkovParaPane taabPane;
    private MarkovParaPane tbaaPane;
    private MarkovParaPane caabPane;
    private MarkovParaPane cbbaPane;
    private MarkovParaPane isoabPane; 	// Isolates
    
    /**
     * Eight high-order AB panes, an ABA set of four and a BAB set of four, fill the third column
     * of the high-order box; in selection() and in the file they are always the last eight values.
     */
    private HOParaPane tktabaPane;
    private HOParaPane cktabaPane;
    private HOParaPane dktabaPane;
    private HOParaPane uktabaPane;
    private HOParaPane tktbabPane;
    private HOParaPane cktbabPane;
    private HOParaPane dktbabPane;
    private HOParaPane uktbabPane;
    
    
    /**
     * okBt hides the dialog; allBt and nonBt pass true or false to setEnabled on every pane field
     * and leave the dialog open.
     */
    private JButton okBt, allBt, nonBt;

    /**
     * The modal window built in the constructor. OK hides it rather than disposing it, so the same
     * window and the same pane state serve later calls to setVisible, selection() and update().
     */
    private JDialog dialog;
    
    /**
     * Creates every pane, lays them out, wires the three buttons and then shows the dialog.
     * Because the dialog is modal, the constructor does not return until OK or the window's close
     * control hides it; the Swing default for a JDialog close is to hide. A caller can therefore
     * read selection() as soon as construction ends.
     */
    public DiStructDialog(MainWindow mainW)
    {
        // The third argument makes the dialog modal with mainW as its owner. That is what makes
        // setVisible(true) at the end of the constructor block, and what keeps the main window
        // from taking input in the meantime.
        dialog = new JDialog(mainW, "Structural Parameter Selection", true);
        arcaPane=new MarkovParaPane("Arc-A");
        mutualaPane=new MarkovParaPane("Reciprocity-A");
        star2inaPane=new MarkovParaPane("In-2-star-A");
        star2outaPane=new MarkovParaPane("Out-2-star-A");
        star3inaPane=new MarkovParaPane("In-3-star-A");
        star3outaPane=new MarkovParaPane("Out-3-star-A");
        s030taPane=new MarkovParaPane("Transitive-Triad-A");
        s030caPane=new MarkovParaPane("Cyclic-Triad-A");
        mix2aPane=new MarkovParaPane("Mixed-2-star-A");
        sinkaPane=new MarkovParaPane("Sink-A");
        sourceaPane=new MarkovParaPane("Source-A");
        isoaPane=new MarkovParaPane("Isolates-A");
        // Only the high-order parameters use HOParaPane; which of the two pane classes a parameter
        // gets decides which titled box it is placed in below.
        kinstaraPane=new HOParaPane("AinS-A");
        koutstaraPane=new HOParaPane("AoutS-A");
        klstaraPane=new HOParaPane("AinAoutS-A");
        konestaraPane=new HOParaPane("Ain1outS-A");
        onelstaraPane=new HOParaPane("1inAoutS-A");
        tktriaPane=new HOParaPane("AT-T-A");
        cktriaPane=new HOParaPane("AT-C-A");
        dktriaPane=new HOParaPane("AT-D-A");
        uktriaPane=new HOParaPane("AT-U-A");
        tk2paPane=new HOParaPane("A2P-T-A");
        dk2paPane=new HOParaPane("A2P-D-A");
        uk2paPane=new HOParaPane("A2P-U-A");
        aktTDa=new HOParaPane("AT-TD-A");
        aktTUa=new HOParaPane("AT-TU-A");
        aktDUa=new HOParaPane("AT-DU-A");
        aktTDUa=new HOParaPane("AT-TDU-A");
        a2pTDa=new HOParaPane("A2P-TD-A");
        a2pTUa=new HOParaPane("A2P-TU-A");
        a2pDUa=new HOParaPane("A2P-DU-A");
        a2pTDUa=new HOParaPane("A2P-TDU-A");



        arcbPane=new MarkovParaPane("Arc-B");
        mutualbPane=new MarkovParaPane("Reciprocity-B");
        star2inbPane=new MarkovParaPane("In-2-star-B");
        star2outbPane=new MarkovParaPane("Out-2-star-B");
        star3inbPane=new MarkovParaPane("In-3-star-B");
        star3outbPane=new MarkovParaPane("Out-3-star-B");
        s030tbPane=new MarkovParaPane("Transitive-Triad-B");
        s030cbPane=new MarkovParaPane("Cyclic-Triad-B");
        mix2bPane=new MarkovParaPane("Mixed-2-star-B");
        sinkbPane=new MarkovParaPane("Sink-B");
        sourcebPane=new MarkovParaPane("Source-B");
        isobPane=new MarkovParaPane("Isolates-B");
        kinstarbPane=new HOParaPane("AinS-B");
        koutstarbPane=new HOParaPane("AoutS-B");
        klstarbPane=new HOParaPane("AinAoutS-B");
        konestarbPane=new HOParaPane("Ain1outS-B");
        onelstarbPane=new HOParaPane("1inAoutS-B");

        tktribPane=new HOParaPane("AT-T-B");
        cktribPane=new HOParaPane("AT-C-B");
        dktribPane=new HOParaPane("AT-D-B");
        uktribPane=new HOParaPane("AT-U-B");
        tk2pbPane=new HOParaPane("A2P-T-B");
        dk2pbPane=new HOParaPane("A2P-D-B");
        uk2pbPane=new HOParaPane("A2P-U-B");

        aktTDb=new HOParaPane("AT-TD-B");
        aktTUb=new HOParaPane("AT-TU-B");
        aktDUb=new HOParaPane("AT-DU-B");
        aktTDUb=new HOParaPane("AT-TDU-B");
        a2pTDb=new HOParaPane("A2P-TD-B");
        a2pTUb=new HOParaPane("A2P-TU-B");
        a2pDUb=new HOParaPane("A2P-DU-B");
        a2pTDUb=new HOParaPane("A2P-TDU-B");


        // The AB group has 22 Markov panes against 12 for A and B, and only the eight ABA and BAB
        // panes on the high-order side, so its grids are sized differently below.
        arcabPane=new MarkovParaPane("Arc-AB");
        
        mutualabPane=new MarkovParaPane("Reciprocity-AB");
        mutualaabPane=new MarkovParaPane("Reciprocity-AAB");
        mutualabbPane=new MarkovParaPane("Reciprocity-ABB");
        mutualaabbPane=new MarkovParaPane("Reciprocity-AABB");
        
        in2starabPane=new MarkovParaPane("In-2-star-AB");
        out2starabPane=new MarkovParaPane("Out-2-star-AB");
        in3staraabPane=new MarkovParaPane("In-3-star-AAB");
        out3staraabPane=new MarkovParaPane("Out-3-star-AAB");
        in3starabbPane=new MarkovParaPane("In-3-star-ABB");
        out3starabbPane=new MarkovParaPane("Out-3-star-ABB");
        mix2starabPane=new MarkovParaPane("Mixed-2-star-AB");
        mix2starbaPane=new MarkovParaPane("Mixed-2-star-BA");
        tabaPane=new MarkovParaPane("T-ABA");
        tabbPane=new MarkovParaPane("T-ABB");
        tbbaPane=new MarkovParaPane("T-BBA");
        tbabPane=new MarkovParaPane("T-BAB");
        taabPane=new MarkovParaPane("T-AAB");
        tbaaPane=new MarkovParaPane("T-BAA");
        caabPane=new MarkovParaPane("C-AAB");
        cbbaPane=new MarkovParaPane("C-ABB");
        isoabPane=new MarkovParaPane("Isolates-AB");
        // These labels end in ABA or BAB rather than a single group letter, and the four panes of
        // each set are kept together in the layout, in selection() and in update().
        tktabaPane=new HOParaPane("AT-T-ABA");
        cktabaPane=new HOParaPane("AT-C-ABA");
        dktabaPane=new HOParaPane("AT-D-ABA");
        uktabaPane=new HOParaPane("AT-U-ABA");
        tktbabPane=new HOParaPane("AT-T-BAB");
        cktbabPane=new HOParaPane("AT-C-BAB");
        dktbabPane=new HOParaPane("AT-D-BAB");
        uktbabPane=new HOParaPane("AT-U-BAB");

        // GridLayout(12, 1) gives one column of twelve rows, exactly one row per Markov pane in A
        // and in B. A thirteenth pane in either group would spill into a second column, because
        // GridLayout adds columns when the fixed rows are full.
        JPanel pAMarkov=new JPanel(new GridLayout(12, 1));
        JPanel pBMarkov=new JPanel(new GridLayout(12, 1));
        // With 12 rows fixed, GridLayout computes the columns as ceil(22 / 12) = 2 and fills row
        // by row. arcabPane and mutualabPane share the first row, isoabPane ends the eleventh, and
        // the twelfth row stays empty.
        JPanel pABMarkov=new JPanel(new GridLayout(12, 2));
        // FlowLayout places the three group grids side by side in the order they are added, under
        // the Markov Parameters title.
        JPanel pMarkovall=new JPanel(new FlowLayout());
        pMarkovall.setBorder(BorderFactory.createTitledBorder("Markov Parameters"));
        pAMarkov.add(arcaPane);
        pAMarkov.add(mutualaPane);
        pAMarkov.add(star2inaPane);
        pAMarkov.add(star2outaPane);
        pAMarkov.add(star3inaPane);
        pAMarkov.add(star3outaPane);
        // mixed 2-star is placed before the two triad panes, unlike the field order; selection()
        // and update() both follow this on-screen order for A, and the B column below repeats it.
        pAMarkov.add(mix2aPane);
        pAMarkov.add(s030taPane);
        pAMarkov.add(s030caPane);
        pAMarkov.add(sinkaPane);
        pAMarkov.add(sourceaPane);
        pAMarkov.add(isoaPane);

        pBMarkov.add(arcbPane);
        pBMarkov.add(mutualbPane);
        pBMarkov.add(star2inbPane);
        pBMarkov.add(star2outbPane);
        pBMarkov.add(star3inbPane);
        pBMarkov.add(star3outbPane);
        pBMarkov.add(mix2bPane);
        pBMarkov.add(s030tbPane);
        pBMarkov.add(s030cbPane);
        pBMarkov.add(sinkbPane);
        pBMarkov.add(sourcebPane);
        pBMarkov.add(isobPane);

        pABMarkov.add(arcabPane);
        pABMarkov.add(mutualabPane);
        pABMarkov.add(mutualaabPane);
        pABMarkov.add(mutualabbPane);
        pABMarkov.add(mutualaabbPane);
        pABMarkov.add(in2starabPane);
        pABMarkov.add(out2starabPane);
        pABMarkov.add(in3staraabPane);
        pABMarkov.add(out3staraabPane);
        pABMarkov.add(in3starabbPane);
        pABMarkov.add(out3starabbPane);
        pABMarkov.add(mix2starabPane);
        pABMarkov.add(mix2starbaPane);
        pABMarkov.add(tabaPane);
        pABMarkov.add(tabbPane);
        pABMarkov.add(tbbaPane);
        pABMarkov.add(tbabPane);
        pABMarkov.add(taabPane);
        pABMarkov.add(tbaaPane);
        pABMarkov.add(caabPane);
        pABMarkov.add(cbbaPane);
        pABMarkov.add(isoabPane);

        // The add order sets the left-to-right placement of the groups: A, then B, then AB.
        pMarkovall.add(pAMarkov);
        pMarkovall.add(pBMarkov);
        pMarkovall.add(pABMarkov);

        // The A and B high-order grids hold twelve panes each and the AB grid eight, one pane per
        // row in every case.
        JPanel pAHO=new JPanel(new GridLayout(12, 1));
        JPanel pBHO=new JPanel(new GridLayout(12, 1));
        JPanel pABHO=new JPanel(new GridLayout(8, 1));
        // A second titled box, laid out like the Markov box, holds the three high-order columns.
        JPanel pHOall=new JPanel(new FlowLayout());
        pHOall.setBorder(BorderFactory.createTitledBorder("High-Order Parameters"));
        pAHO.add(kinstaraPane);
        pAHO.add(koutstaraPane);
        pAHO.add(klstaraPane);
        pAHO.add(konestaraPane);
        pAHO.add(onelstaraPane);
        pAHO.add(tktriaPane);
        pAHO.add(cktriaPane);
        pAHO.add(dktriaPane);
        pAHO.add(uktriaPane);
        pAHO.add(tk2paPane);
        pAHO.add(dk2paPane);
        pAHO.add(uk2paPane);
        
        pBHO.add(kinstarbPane);	
        pBHO.add(koutstarbPane);
        pBHO.add(klstarbPane);
        pBHO.add(konestarbPane);
        pBHO.add(onelstarbPane);
        pBHO.add(tktribPane);
        pBHO.add(cktribPane);
        pBHO.add(dktribPane);  
        pBHO.add(uktribPane);
        pBHO.add(tk2pbPane);
        pBHO.add(dk2pbPane);
        pBHO.add(uk2pbPane); 

        pABHO.add(tktabaPane);
        pABHO.add(cktabaPane);
        pABHO.add(dktabaPane);
        pABHO.add(uktabaPane);
        pABHO.add(tktbabPane);
        pABHO.add(cktbabPane);
        pABHO.add(dktbabPane);
        pABHO.add(uktbabPane);
        
        pHOall.add(pAHO);
        pHOall.add(pBHO);
        pHOall.add(pABHO);

        // BorderLayout gives the NORTH Markov box its preferred height and lets the CENTER
        // high-order box take the remaining space below it.
        JPanel pAll=new JPanel();
        pAll.setLayout(new BorderLayout());
        pAll.add(pMarkovall, BorderLayout.NORTH);
        pAll.add(pHOall, BorderLayout.CENTER);

        // the parameter panels are taller than the dialog, so they scroll
        JScrollPane scrollPara = new JScrollPane(pAll);
        
        // Only these three buttons are kept as fields; the listeners below capture the pane fields
        // directly.
        okBt=new JButton("OK");
        allBt=new JButton("Select All");
        nonBt=new JButton("Clear All");

        // GridLayout(1, 3) makes the three buttons equal in width and places them in add order, so
        // they read Clear All, Select All, OK from left to right.
        JPanel pBottom=new JPanel(new GridLayout(1, 3));
        pBottom.add(nonBt);
        pBottom.add(allBt);
        pBottom.add(okBt);
        
        // OK only hides the dialog. Hiding ends the blocking setVisible(true) call, either the one
        // in the constructor or a later one through setVisible, and every pane keeps its state for
        // selection().
        okBt.addActionListener(new ActionListener() 
            {
                public void actionPerformed(ActionEvent e)
                {
                    dialog.setVisible(false);
                }
            });

        // Select All calls setEnabled(true) on every pane field, group by group; what that changes
        // inside a pane is decided by the pane's own class.
        allBt.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    arcaPane.setEnabled(true);
                    mutualaPane.setEnabled(true);
                    star2inaPane.setEnabled(true);
                    star2outaPane.setEnabled(true);
                    star3inaPane.setEnabled(true);
                    star3outaPane.setEnabled(true);
                    s030taPane.setEnabled(true);
                    s030caPane.setEnabled(true);
                    mix2aPane.setEnabled(true);
                    sinkaPane.setEnabled(true);
                    sourceaPane.setEnabled(true);
                    isoaPane.setEnabled(true);
                    kinstaraPane.setEnabled(true);
                    koutstaraPane.setEnabled(true);
                    klstaraPane.setEnabled(true);
                    konestaraPane.setEnabled(true);
                    onelstaraPane.setEnabled(true);
                    tktriaPane.setEnabled(true);
                    cktriaPane.setEnabled(true);
                    dktriaPane.setEnabled(true);
                    uktriaPane.setEnabled(true);
                    
                    aktTDa.setEnabled(true);
                    aktTUa.setEnabled(true);
                    aktDUa.setEnabled(true); 
                    aktTDUa.setEnabled(true);
                    
                    tk2paPane.setEnabled(true);
                    dk2paPane.setEnabled(true);
                    uk2paPane.setEnabled(true);
                    
                    
                    a2pTDa.setEnabled(true);
                    a2pTUa.setEnabled(true);
                    a2pDUa.setEnabled(true);
                    a2pTDUa.setEnabled(true);


                    

                    
                    arcbPane.setEnabled(true);
                    mutualbPane.setEnabled(true);
                    star2inbPane.setEnabled(true);
                    star2outbPane.setEnabled(true);
                    star3inbPane.setEnabled(true);
                    star3outbPane.setEnabled(true);
                    s030tbPane.setEnabled(true);
                    s030cbPane.setEnabled(true);
                    mix2bPane.setEnabled(true);
                    sinkbPane.setEnabled(true);
                    sourcebPane.setEnabled(true);
                    isobPane.setEnabled(true);
                    kinstarbPane.setEnabled(true);
                    koutstarbPane.setEnabled(true);
                    klstarbPane.setEnabled(true);
                    konestarbPane.setEnabled(true);
                    onelstarbPane.setEnabled(true);
                    tktribPane.setEnabled(true);
                    cktribPane.setEnabled(true);
                    dktribPane.setEnabled(true);
                    uktribPane.setEnabled(true);


                    aktTDb.setEnabled(true);
                    aktTUb.setEnabled(true);
                    aktDUb.setEnabled(true); 
                    aktTDUb.setEnabled(true);
                    a2pTDb.setEnabled(true);
                    a2pTUb.setEnabled(true);
                    a2pDUb.setEnabled(true);
                    a2pTDUb.setEnabled(true);
                   
                   
                    
                    
                    tk2pbPane.setEnabled(true);
                    dk2pbPane.setEnabled(true);
                    uk2pbPane.setEnabled(true);
                    
                    arcabPane.setEnabled(true);
                    mutualabPane.setEnabled(true);
                    mutualaabPane.setEnabled(true);
                    mutualabbPane.setEnabled(true);
                    mutualaabbPane.setEnabled(true);
                    in2starabPane.setEnabled(true);
                    out2starabPane.setEnabled(true);
                    in3staraabPane.setEnabled(true);
                    out3staraabPane.setEnabled(true);
                    in3starabbPane.setEnabled(true);
                    out3starabbPane.setEnabled(true);
                    mix2starabPane.setEnabled(true);
                    mix2starbaPane.setEnabled(true);
                    tabaPane.setEnabled(true);
                    tabbPane.setEnabled(true);
                    tbbaPane.setEnabled(true);
                    tbabPane.setEnabled(true);
                    taabPane.setEnabled(true);
                    tbaaPane.setEnabled(true);
                    caabPane.setEnabled(true);
                    cbbaPane.setEnabled(true);
                    isoabPane.setEnabled(true);
                    tktabaPane.setEnabled(true);
                    cktabaPane.setEnabled(true);
                    dktabaPane.setEnabled(true);
                    uktabaPane.setEnabled(true);
                    tktbabPane.setEnabled(true);
                    cktbabPane.setEnabled(true);
                    dktbabPane.setEnabled(true);
                    uktbabPane.setEnabled(true);

	
                }
            });

        // Clear All is the exact counterpart of Select All: it touches the same set of pane fields
        // and gives each false instead of true. The dialog stays open.
        nonBt.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    arcaPane.setEnabled(false);
                    mutualaPane.setEnabled(false);
                    star2inaPane.setEnabled(false);
                    star2outaPane.setEnabled(false);
                    star3inaPane.setEnabled(false);
                    star3outaPane.setEnabled(false);
                    s030taPane.setEnabled(false);
                    s030caPane.setEnabled(false);
                    mix2aPane.setEnabled(false);
                    sinkaPane.setEnabled(false);
                    sourceaPane.setEnabled(false);
                    isoaPane.setEnabled(false);
                    kinstaraPane.setEnabled(false);
                    koutstaraPane.setEnabled(false);
                    klstaraPane.setEnabled(false);
                    konestaraPane.setEnabled(false);
                    onelstaraPane.setEnabled(false);
                    tktriaPane.setEnabled(false);
                    cktriaPane.setEnabled(false);
                    dktriaPane.setEnabled(false);
                    uktriaPane.setEnabled(false);
                    tk2paPane.setEnabled(false);
                    dk2paPane.setEnabled(false);
                    uk2paPane.setEnabled(false);
                    
                    aktTDa.setEnabled(false);
                    aktTUa.setEnabled(false);
                    aktDUa.setEnabled(false); 
                    aktTDUa.setEnabled(false);
                    a2pTDa.setEnabled(false);
                    a2pTUa.setEnabled(false);
                    a2pDUa.setEnabled(false);
                    a2pTDUa.setEnabled(false);


                    
                    
                    arcbPane.setEnabled(false);
                    mutualbPane.setEnabled(false);
                    star2inbPane.setEnabled(false);
                    star2outbPane.setEnabled(false);
                    star3inbPane.setEnabled(false);
                    star3outbPane.setEnabled(false);
                    s030tbPane.setEnabled(false);
                    s030cbPane.setEnabled(false);
                    mix2bPane.setEnabled(false);
                    sinkbPane.setEnabled(false);
                    sourcebPane.setEnabled(false);
                    isobPane.setEnabled(false);
                    kinstarbPane.setEnabled(false);
                    koutstarbPane.setEnabled(false);
                    klstarbPane.setEnabled(false);
                    konestarbPane.setEnabled(false);
                    onelstarbPane.setEnabled(false);
                    tktribPane.setEnabled(false);
                    cktribPane.setEnabled(false);
                    dktribPane.setEnabled(false);
                    uktribPane.setEnabled(false);

                    aktTDb.setEnabled(false);
                    aktTUb.setEnabled(false);
                    aktDUb.setEnabled(false); 
                    aktTDUb.setEnabled(false);
                    a2pTDb.setEnabled(false);
                    a2pTUb.setEnabled(false);
                    a2pDUb.setEnabled(false);
                    a2pTDUb.setEnabled(false);


                    

                    tk2pbPane.setEnabled(false);
                    dk2pbPane.setEnabled(false);
                    uk2pbPane.setEnabled(false);
                    arcabPane.setEnabled(false);
                    mutualabPane.setEnabled(false);
                    mutualaabPane.setEnabled(false);
                    mutualabbPane.setEnabled(false);
                    mutualaabbPane.setEnabled(false);
                    in2starabPane.setEnabled(false);
                    out2starabPane.setEnabled(false);
                    in3staraabPane.setEnabled(false);
                    out3staraabPane.setEnabled(false);
                    in3starabbPane.setEnabled(false);
                    out3starabbPane.setEnabled(false);
                    mix2starabPane.setEnabled(false);
                    mix2starbaPane.setEnabled(false);
                    tabaPane.setEnabled(false);
                    tabbPane.setEnabled(false);
                    tbbaPane.setEnabled(false);
                    tbabPane.setEnabled(false);
                    taabPane.setEnabled(false);
                    tbaaPane.setEnabled(false);
                    caabPane.setEnabled(false);
                    cbbaPane.setEnabled(false);
                    isoabPane.setEnabled(false);
                    tktabaPane.setEnabled(false);
                    cktabaPane.setEnabled(false);
                    dktabaPane.setEnabled(false);
                    uktabaPane.setEnabled(false);
                    tktbabPane.setEnabled(false);
                    cktbabPane.setEnabled(false);
                    dktbabPane.setEnabled(false);
                    uktbabPane.setEnabled(false);

                }
            });

        // The scrolling parameter area goes in CENTER so it absorbs any resize. The button row
        // goes in PAGE_END so it stays visible at the bottom however far the parameters are
        // scrolled.
        JPanel pContent=new JPanel(new BorderLayout());
        pContent.add(scrollPara, BorderLayout.CENTER);
        pContent.add(pBottom, BorderLayout.PAGE_END);
        // Swing expects a content pane to be opaque so that it paints its whole area.
        pContent.setOpaque(true);
        dialog.setContentPane(pContent);
        
        // The dialog is given a fixed 800 by 400 size rather than packed to the panes' preferred
        // size; the user can still resize it.
        dialog.setSize(new Dimension(800, 400));
        // Must follow setSize, because the position centred over mainW is computed from the
        // dialog's current size.
        dialog.setLocationRelativeTo(mainW);
        // Must come last. On a modal dialog this call blocks until the dialog is hidden, so the
        // content and all three listeners have to be in place before it. The listeners still run
        // while it waits, because Swing keeps dispatching events during a modal wait.
        dialog.setVisible(true);
    }
    
    /**
     * Builds one string by appending each laid-out pane's own selection() result in a fixed order:
     * the 24 A panes, then the 24 B panes, then the 30 AB panes. No separator is added here, so
     * any parsing by the caller depends on each pane's own output format. The method only reads
     * pane state, so it can be called at any time after construction, including while the dialog
     * is hidden.
     */
    public String selection()
    {
        // Grows by repeated concatenation, so the result holds the 78 pane outputs back to back.
        String selectedPara=new String();
        
        // A follows its on-screen column, with mixed 2-star before the two triads, and then its
        // twelve high-order panes.
        selectedPara+=arcaPane.selection();
        selectedPara+=mutualaPane.selection();
        selectedPara+=star2inaPane.selection();
        selectedPara+=star2outaPane.selection();
        selectedPara+=star3inaPane.selection();
        selectedPara+=star3outaPane.selection();
        selectedPara+=mix2aPane.selection();	
        selectedPara+=s030taPane.selection();	
        selectedPara+=s030caPane.selection();
        selectedPara+=sinkaPane.selection();
        selectedPara+=sourceaPane.selection();
        selectedPara+=isoaPane.selection();	
        selectedPara+=kinstaraPane.selection();
        selectedPara+=koutstaraPane.selection();
        selectedPara+=klstaraPane.selection();
        selectedPara+=konestaraPane.selection();
        selectedPara+=onelstaraPane.selection();
        selectedPara+=tktriaPane.selection();
        selectedPara+=cktriaPane.selection();
        selectedPara+=dktriaPane.selection();
        selectedPara+=uktriaPane.selection();
        selectedPara+=tk2paPane.selection();
        selectedPara+=dk2paPane.selection();
        selectedPara+=uk2paPane.selection();
        
        // B repeats the A order exactly, so the k-th pane of the A run and the k-th pane of the B
        // run are the same kind of parameter.
        selectedPara+=arcbPane.selection();
        selectedPara+=mutualbPane.selection();
        selectedPara+=star2inbPane.selection();
        selectedPara+=star2outbPane.selection();
        selectedPara+=star3inbPane.selection();
        selectedPara+=star3outbPane.selection();
        selectedPara+=mix2bPane.selection();	
        selectedPara+=s030tbPane.selection();	
        selectedPara+=s030cbPane.selection();
        selectedPara+=sinkbPane.selection();
        selectedPara+=sourcebPane.selection();
        selectedPara+=isobPane.selection();
        selectedPara+=kinstarbPane.selection();
        selectedPara+=koutstarbPane.selection();
        selectedPara+=klstarbPane.selection();
        selectedPara+=konestarbPane.selection();
        selectedPara+=onelstarbPane.selection();
        selectedPara+=tktribPane.selection();
        selectedPara+=cktribPane.selection();
        selectedPara+=dktribPane.selection();
        selectedPara+=uktribPane.selection();
        selectedPara+=tk2pbPane.selection();
        selectedPara+=dk2pbPane.selection();
        selectedPara+=uk2pbPane.selection();
        
        // AB follows its grid left to right and top to bottom, then the ABA set and the BAB set of
        // high-order panes.
        selectedPara+=arcabPane.selection();
        selectedPara+=mutualabPane.selection();
        selectedPara+=mutualaabPane.selection();
        selectedPara+=mutualabbPane.selection();
        selectedPara+=mutualaabbPane.selection();
        selectedPara+=in2starabPane.selection();
        selectedPara+=out2starabPane.selection();	
        selectedPara+=in3staraabPane.selection();	
        selectedPara+=out3staraabPane.selection();
        selectedPara+=in3starabbPane.selection();
        selectedPara+=out3starabbPane.selection();	
        selectedPara+=mix2starabPane.selection();	
        selectedPara+=mix2starbaPane.selection();
        selectedPara+=tabaPane.selection();
        selectedPara+=tabbPane.selection();
        selectedPara+=tbbaPane.selection();
        selectedPara+=tbabPane.selection();
        selectedPara+=taabPane.selection();	
        selectedPara+=tbaaPane.selection();	
        selectedPara+=caabPane.selection();
        selectedPara+=cbbaPane.selection();
        selectedPara+=isoabPane.selection();
        selectedPara+=tktabaPane.selection();
        selectedPara+=cktabaPane.selection();
        selectedPara+=dktabaPane.selection();
        selectedPara+=uktabaPane.selection();
        selectedPara+=tktbabPane.selection();
        selectedPara+=cktbabPane.selection();
        selectedPara+=dktbabPane.selection();
        selectedPara+=uktbabPane.selection();
        
        return selectedPara;
    }
    
    
    public void update(String paraFile) throws IOException
    {
        // FileReader throws FileNotFoundException, which is an IOException, when the path cannot
        // be opened, and at that point no pane has changed. A failure later on leaves the panes
        // already set with their new values.
        FileReader fileReader=new FileReader(paraFile);
        BufferedReader input = new BufferedReader(fileReader);	

        // Each bare readLine() drops the line before a value, so the reads must stay in strict
        // pairs; adding or removing one shifts every later value onto the next pane.
        input.readLine();
        // If the file ends early, readLine() returns null, and that null is what setValue receives
        // for every remaining pane; how a pane treats it is up to its class.
        arcaPane.setValue(input.readLine());
        input.readLine();
        mutualaPane.setValue(input.readLine());
        input.readLine();
        star2inaPane.setValue(input.readLine());
        input.readLine();
        star2outaPane.setValue(input.readLine());
        input.readLine();	
        star3inaPane.setValue(input.readLine());
        input.readLine();
        star3outaPane.setValue(input.readLine());
        input.readLine();
        mix2aPane.setValue(input.readLine());
        input.readLine();
        s030taPane.setValue(input.readLine());
        input.readLine();
        s030caPane.setValue(input.readLine());
        input.readLine();
        sinkaPane.setValue(input.readLine());
        input.readLine();
        sourceaPane.setValue(input.readLine());
        input.readLine();
        isoaPane.setValue(input.readLine());
        input.readLine();	
        kinstaraPane.setValue(input.readLine());
        input.readLine();
        koutstaraPane.setValue(input.readLine());
        input.readLine();
        klstaraPane.setValue(input.readLine());
        input.readLine();
        konestaraPane.setValue(input.readLine());
        input.readLine();
        onelstaraPane.setValue(input.readLine());
        input.readLine();	
        tktriaPane.setValue(input.readLine());
        input.readLine();
        cktriaPane.setValue(input.readLine());
        input.readLine();
        dktriaPane.setValue(input.readLine());
        input.readLine();
        uktriaPane.setValue(input.readLine());
        input.readLine();
        tk2paPane.setValue(input.readLine());
        input.readLine();
        dk2paPane.setValue(input.readLine());
        input.readLine();
        uk2paPane.setValue(input.readLine());
        // This discarded line lies between the last A value and the first B value. The A and B
        // sections have the same layout, 24 pairs or 48 lines each.
        input.readLine();
        
        arcbPane.setValue(input.readLine());
        input.readLine();
        mutualbPane.setValue(input.readLine());
        input.readLine();
        star2inbPane.setValue(input.readLine());
        input.readLine();
        star2outbPane.setValue(input.readLine());
        input.readLine();
        star3inbPane.setValue(input.readLine());
        input.readLine();
        star3outbPane.setValue(input.readLine());
        input.readLine();	
        mix2bPane.setValue(input.readLine());
        input.readLine();
        s030tbPane.setValue(input.readLine());
        input.readLine();
        s030cbPane.setValue(input.readLine());
        input.readLine();
        sinkbPane.setValue(input.readLine());
        input.readLine();
        sourcebPane.setValue(input.readLine());
        input.readLine();
        isobPane.setValue(input.readLine());
        input.readLine();
        kinstarbPane.setValue(input.readLine());
        input.readLine();	
        koutstarbPane.setValue(input.readLine());
        input.readLine();
        klstarbPane.setValue(input.readLine());
        input.readLine();
        konestarbPane.setValue(input.readLine());
        input.readLine();
        onelstarbPane.setValue(input.readLine());
        input.readLine();	
        tktribPane.setValue(input.readLine());
        input.readLine();
        cktribPane.setValue(input.readLine());
        input.readLine();
        dktribPane.setValue(input.readLine());
        input.readLine();
        uktribPane.setValue(input.readLine());
        input.readLine();	
        tk2pbPane.setValue(input.readLine());
        input.readLine();
        dk2pbPane.setValue(input.readLine());
        input.readLine();
        uk2pbPane.setValue(input.readLine());
        // The same boundary between the B section and the AB section; the AB section has 30 pairs.
        input.readLine();

        arcabPane.setValue(input.readLine());
        input.readLine();
        mutualabPane.setValue(input.readLine());
        input.readLine();
        mutualaabPane.setValue(input.readLine());
        input.readLine();
        mutualabbPane.setValue(input.readLine());
        input.readLine();
        mutualaabbPane.setValue(input.readLine());
        input.readLine();
        // In the AB section the file gives arc, the four reciprocity panes, in and out 2-star, the
        // two mixed 2-stars, in-3-star AAB and ABB, out-3-star AAB and ABB, then T-ABB, T-AAB,
        // T-ABA, T-BAA, T-BBA, T-BAB. Panes are matched by position in this list alone.
        in2starabPane.setValue(input.readLine());
        input.readLine();
        out2starabPane.setValue(input.readLine());
        input.readLine();	
        mix2starabPane.setValue(input.readLine());
        input.readLine();
        mix2starbaPane.setValue(input.readLine());
        input.readLine();
        in3staraabPane.setValue(input.readLine());
        input.readLine();
        in3starabbPane.setValue(input.readLine());
        input.readLine();
        out3staraabPane.setValue(input.readLine());
        input.readLine();
        out3starabbPane.setValue(input.readLine());
        input.readLine();
        tabbPane.setValue(input.readLine());
        input.readLine();	
        taabPane.setValue(input.readLine());
        input.readLine();
        tabaPane.setValue(input.readLine());
        input.readLine();
        tbaaPane.setValue(input.readLine());
        input.readLine();
        tbbaPane.setValue(input.readLine());
        input.readLine();
        tbabPane.setValue(input.readLine());
        input.readLine();	
        caabPane.setValue(input.readLine());
        input.readLine();
        cbbaPane.setValue(input.readLine());
        input.readLine();
        // Isolates-AB closes the AB Markov run; the eight high-order AB values follow, ABA set
        // first.
        isoabPane.setValue(input.readLine());
        input.readLine();	
        tktabaPane.setValue(input.readLine());
        input.readLine();
        cktabaPane.setValue(input.readLine());
        input.readLine();
        dktabaPane.setValue(input.readLine());
        input.readLine();
        uktabaPane.setValue(input.readLine());
        input.readLine();
   
        tktbabPane.setValue(input.readLine());
        input.readLine();
        cktbabPane.setValue(input.readLine());
        input.readLine();
        dktbabPane.setValue(input.readLine());
        input.readLine();
        // This reads the file's 156th line, the last value; any lines after it are ignored.
        uktbabPane.setValue(input.readLine());	
        // Closing the BufferedReader also closes the FileReader it wraps.
        input.close();
    }

    /**
     * Shows or hides the dialog built by the constructor. Because the dialog is modal, passing
     * true blocks the caller again until OK or the close control hides it, while passing false
     * returns at once.
     */
    public void setVisible(boolean val)
    {
        dialog.setVisible(val);
    }
}
