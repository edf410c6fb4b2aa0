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
	
	public void updateProgressBar()
	{
		Progressbar = new JPanel();
		Progressbar.setLayout(new BoxLayout(Progressbar, BoxLayout.X_AXIS));
		JLabel accountPage1 = new JLabel("1.Order -> ");
		JLabel accountPage2 = new JLabel("2.Account -> ");
		JLabel accountPage3 = new JLabel("3.Transaction -> ");
		JLabel accountPage4 = new JLabel("4.Confirmation");
		Progressbar.add(accountPage1);
		Progressbar.add(accountPage2);
		Progressbar.add(accountPage3);
		Progressbar.add(accountPage4);
		
		Progressbar.add(Box.createHorizontalGlue());
		if(para.getStep() == 1)
		{
			accountPage1.setEnabled(false);
			accountPage2.setEnabled(true);
			accountPage3.setEnabled(false);
			accountPage4.setEnabled(false);
		}
		else if (para.getStep() == 2)
		{
			accountPage1.setEnabled(false);
			accountPage2.setEnabled(false);
			accountPage3.setEnabled(true);
			accountPage4.setEnabled(false);
		}
		else 
		{
			accountPage1.setEnabled(false);
			accountPage2.setEnabled(false);
			accountPage3.setEnabled(false);
			accountPage4.setEnabled(true);
		}
	}
}
