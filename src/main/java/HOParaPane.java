/*
 * Shows one parameter as a check box, a value field and a lambda field, enabled only while the box
 * is ticked. selection turns the state into a text block, setValue fills the value of a ticked
 * parameter, and setEnabled sets or clears the whole row.
 */
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class HOParaPane extends JPanel 
{
    private JCheckBox  paraCb; 
    private JTextField valueTf, lambdaTf;  
    private String name;

    /**
     * Set to "\n" in the constructor, so blocks use Unix line ends on every platform.
     */
    private String lineSeparator;
	public HOParaPane(String name) 
	{
		super(new FlowLayout(FlowLayout.LEFT));

        this.name    = name;

	
        paraCb  = new JCheckBox(name);
        valueTf = new JTextField("0", 10);
        valueTf.setEnabled(false);
        // The lambda field defaults to "2", and setEnabled(false) restores that same default.
        lambdaTf= new JTextField("2", 3);
        lambdaTf.setEnabled(false);

		ActionListener paraCbListener = new ActionListener()
		{

			public void actionPerformed(ActionEvent ev) 
            {
                if(paraCb.isSelected())
                {
                    lambdaTf.setEnabled(true);
                    valueTf.setEnabled(true);
                }
                else
                {
                    lambdaTf.setEnabled(false);
                    valueTf.setEnabled(false);
                }

			}    
		};    
        paraCb.addActionListener(paraCbListener);    

		this.add(paraCb);
		this.add(valueTf);
		this.add(new JLabel("lambda value:"));
		this.add(lambdaTf);
        lineSeparator = "\n";

	}//constructor

    public String selection()
    {
        // Builds the name, "1" or "0" for the tick, then value and lambda on one line and a blank
        // line, e.g. ticked "X" with 0.5 and 2 gives "X\n1\n0.5 2\n\n".
        String mes = new String(name +lineSeparator); 
        if(paraCb.isSelected()) 
        {
            mes += ("1" + lineSeparator);
        }
        else 
            mes += ("0" + lineSeparator);
        
        mes += (valueTf.getText() + " " + lambdaTf.getText() + lineSeparator + lineSeparator);
        return mes;
    }
    public void setValue(String value)
    {
        // Values for unticked parameters are ignored, so their fields keep what they showed
        // before.
        if(paraCb.isSelected())
        {
            valueTf.setText(value);
        }
    }
    /**
     * Hides JPanel.setEnabled: this ticks or unticks the box and switches both fields, and false
     * also resets them to "0" and "2"; the panel's own enabled state is not changed.
     */
    public void setEnabled(boolean flag)
    {
        if(flag==false) 
        {
            valueTf.setText("0");
            lambdaTf.setText("2");
        }
		paraCb.setSelected(flag);
        valueTf.setEnabled(flag);
		lambdaTf.setEnabled(flag);
    }

}// class
