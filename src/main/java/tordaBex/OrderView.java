/*
 * Shows one step of the order flow based on Parameter's step number: 1 shows customer selection, 2
 * the transaction panel, and 3 the confirmation panel. Each displayView call clears the panel and
 * builds a new progress bar and a fresh step panel, so nothing on a step survives leaving and
 * returning. A step value outside 1 to 3 leaves the current contents in place.
 */
package tordaBex;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OrderView extends JPanel
{		
	private Parameter para;
	private MainView mainview;
	
	private JPanel Progressbar;
	public CustomerSelectionPanel csPanel;
	private TransactionPanelv3 tPanel;
	private OrderConfirmPanel ocPanel;
	
	public OrderView(MainView m, Parameter p)
	{
		para = p;
		mainview = m;
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}
	
	public void displayView()
	{
		if(para.getStep() == 1)
		{
			this.removeAll();
			updateProgressBar();
			add(Progressbar);
			csPanel = new CustomerSelectionPanel(para);
			add(csPanel);
		}
		else if (para.getStep() == 2)
		{
			this.removeAll();
			updateProgressBar();
			add(Progressbar);
			tPanel = new TransactionPanelv3(para);
			add(tPanel);
			
		}
		else if (para.getStep() == 3)
		{
			this.removeAll();
			updateProgressBar();
			add(Progressbar);
			ocPanel = new OrderConfirmPanel(para);
			add(ocPanel);
			
		}
	}
	
	public String getCustomerID()
	{
		return para.getCustomerID();
	}
	
	public String getTransactionID()
	{
		return para.getTransactionID(); 
	}
	
	public String getCustomerTypeID()
	{
		return para.getCustomerTypeID();
	}
	
	/**
	 * Four labels are shown, but only one is enabled: step 1 enables "2.Account", step 2 enables
	 * "3.Transaction", and any other step enables "4.Confirmation". "1.Order" is never enabled.
	 */
	public void updateProgressBar()
	{
		Progressbar = new JPanel();
		Progressbar.setLayout(new BoxLayout(Progressbar, BoxLayout.X_AXIS));
		JLabel orderPage = new JLabel("1.Order -> ");
		JLabel accountPage = new JLabel("2.Account -> ");
		JLabel transactionPage = new JLabel("3.Transaction -> ");
		JLabel confirmationPage = new JLabel("4.Confirmation");
		Progressbar.add(orderPage);
		Progressbar.add(accountPage);
		Progressbar.add(transactionPage);
		Progressbar.add(confirmationPage);
		
		// Glue pushes the labels to the left edge.
		Progressbar.add(Box.createHorizontalGlue());
		if(para.getStep() == 1)
		{
			orderPage.setEnabled(false);
			accountPage.setEnabled(true);
			transactionPage.setEnabled(false);
			confirmationPage.setEnabled(false);
		}
		else if (para.getStep() == 2)
		{
			orderPage.setEnabled(false);
			accountPage.setEnabled(false);
			transactionPage.setEnabled(true);
			confirmationPage.setEnabled(false);
		}
		else 
		{
			orderPage.setEnabled(false);
			accountPage.setEnabled(false);
			transactionPage.setEnabled(false);
			confirmationPage.setEnabled(true);
		}
	}
}
