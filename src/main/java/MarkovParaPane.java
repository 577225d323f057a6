/*
 * Shows one parameter as a check box and a single value field, enabled only while the box is
 * ticked. selection gives the name, tick flag and value as a text block, setValue fills the value
 * only when ticked, and setEnabled ticks or clears the row.
 */
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class MarkovParaPane extends JPanel 
{
    private JCheckBox  paraCb; 
    private JTextField valueTf;  
    private String name;

    static private final String lineSeparator = "\n";
	public MarkovParaPane(String name) 
	{
		super(new FlowLayout(FlowLayout.LEFT));

        this.name    = name;

	
        paraCb  = new JCheckBox(name);
        valueTf = new JTextField("0", 10);

        valueTf.setEnabled(false);
        

		ActionListener paraCbListener = new ActionListener()
		{

			public void actionPerformed(ActionEvent ev) 
            {
                if(paraCb.isSelected())
                {
					valueTf.setEnabled(true);
                }
                else
                {
					valueTf.setEnabled(false);
                }
			}    
		};    
        paraCb.addActionListener(paraCbListener);    
        add(paraCb);
        add(valueTf);
	}// Constructor

    public void setValue(String value)
    {
        // Unticked parameters keep their current text, so external values reach only selected
        // ones.
        if(paraCb.isSelected())
        {
            valueTf.setText(value);
        }
    }
    public String selection()
    {
        // Produces the name, "1" or "0", the value and a blank line, e.g. ticked "X" with 0.3
        // gives "X\n1\n0.3\n\n".
        String mes = new String(name +lineSeparator); 

        if(paraCb.isSelected()) 
        {
            mes += ("1" + lineSeparator);
        }
        else 
            mes += ("0" + lineSeparator);
        
        mes += (valueTf.getText() + lineSeparator + lineSeparator);
        return mes;
    }
    /**
     * Hides JPanel.setEnabled: false resets the value to "0" and unticks the box, true ticks it
     * and enables the field, and the panel itself is left as it is.
     */
    public void setEnabled(boolean flag)
    {
        if(flag==false) 
        {
            valueTf.setText("0");
        }
		paraCb.setSelected(flag);
        valueTf.setEnabled(flag);
    }

}// class
