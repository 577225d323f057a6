import java.io.IOException;

import javax.swing.UIManager;

/**
 *  User interface
 */
public class Main
{
    public static void main(String[] args) throws IOException
    {
    	try
		{
			// If the system look and feel cannot be set, the error is ignored and the default
			// stays.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch(Exception e)
		{
		}

        // This constructor makes user interface appear.
        new MainWindow();
    }// main
}
