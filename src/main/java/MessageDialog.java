import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MessageDialog {
	private JDialog dialog;
	private JButton okBt;
	private JLabel lb;
	private String mode;
	
	static private final String newline = "\n";
	
	//==========================================================================
	/**
	 *  Constructor
	 *  @param MainWindow MainFrame
	 *  @param String running mode
	 */
	//==========================================================================
	public MessageDialog(MainWindow main, final String mode) {
		this.mode = mode;
		// Not modal, so this constructor returns while the notice is shown and the caller can
		// then call enable and finish.
		dialog = new JDialog(main,"Warning",false);
		okBt = new JButton("OK");
		okBt.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				dialog.setVisible(false);
				dialog.dispose();
			}
		});
		lb = new JLabel(mode + " is runing!" + newline + " Please Wait...");
		JPanel pane = new JPanel(new BorderLayout());
		pane.add(lb, BorderLayout.CENTER);
		pane.add(okBt, BorderLayout.PAGE_END);
		pane.setOpaque(true);
		
		// OK stays disabled until enable(true) is called, so the user cannot close the notice
		// while the run is going.
		okBt.setEnabled(false);
		dialog.setContentPane(pane);
		dialog.setSize(new Dimension(200,100));
		dialog.setLocationRelativeTo(main);
		dialog.setVisible(true);
	}
	
	//==========================================================================
	/**
	 *  Enable buttons
	 *  @param boolean enable
	 */
	//==========================================================================
	public void enable(boolean isEn) {
		okBt.setEnabled(isEn);
	}
	
	//==========================================================================
	/**
	 *  Show finish massage
	 */
	//==========================================================================
	public void finish() {
		lb.setText(this.mode + " finished!");
	}
}//end of MessageDialog
