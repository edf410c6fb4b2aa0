/*
 * Builds a Swing panel listing the products priced for the current customer's type, each with a
 * count text field, plus the customer's name, phone and today's date. It reads the customer and
 * customer type keys from the shared Parameter once, at construction, so the Parameter must be
 * filled before the panel is created. Products come from tblProduct joined to tblprice, excluding
 * product type 2, and are laid out in a grid of columns, each holding up to 15 name and count
 * pairs under a header row. The customer's name and phone come from a second query, and a database
 * failure only prints the stack trace before the labels are built.
 */
package tordaBex;

import java.awt.ComponentOrientation;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TransactionPanel extends JPanel implements ActionListener, MouseListener
{
	private Parameter para;
	private MainView mainview;
	private JButton CreateAccountButton;
	private JButton ModifyAccountButton;
	private JButton SearchAccountButton;
	private JLabel nameLabel;
	private JLabel phoneLabel;
	private JLabel timeLabel;
	private JComboBox cmbProducts;
	private PreparedStatement statement;
	private String []ProductList;
	private JPanel productPanel;
	private JPanel customerPanel;
	public int SelectedRow;
	private JPanel contentPanel;
	private JPanel Progressbar;
	public String customerID;
	public String transactionID;
	public String customerTypeID;
	public String customerName;
	public String customerPhone;
	public TransactionPanel(Parameter parameter)
	{
		para = parameter;
		initialize();
	}
	public void initialize()
	{
		customerTypeID = para.getCustomerTypeID();
		System.out.println(para.getCustomerID());
		customerID = para.getCustomerID();
		// This local panel collects every component and is added to this panel as the last step.
		JPanel productPanel = new JPanel(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		productPanel.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		try
		{
			String query = "SELECT tblProduct.ProductID, ProductName " +
			" FROM tblProduct " +
			" INNER JOIN tblprice ON tblProduct.ProductID = tblPrice.ProductID " +
			" WHERE tblprice.customertypeid = ? AND (tblprice.producttypeid <> 2)";
			System.out.println("Exexute Query: " + query);
			statement = Database.conn.prepareStatement(query);
			statement.setString(1, customerTypeID);
			ResultSet result = statement.executeQuery();
			// Jumping to the last row makes getRow give the number of products; beforeFirst then
			// rewinds the cursor for the layout loop.
			result.last();
			int labelCount = result.getRow();
			//define label and textbox for product; rows are numbered from 1
			JLabel [] productLabel = new JLabel[labelCount + 1];
			JTextField [] productCount = new JTextField[labelCount + 1];
			JLabel [] headerLabel = new JLabel[labelCount + 2];
			result.beforeFirst();
			int iCount = 1;
			while(result.next())
			{
				// Every 15th product starts a new column pair, with Product and Count headers at
				// gridy 4; products 1, 16 and 31 start columns at gridx 0, 2 and 4.
				if((iCount-1)%15 == 0)
				{
					headerLabel[iCount] = new JLabel("Product");
					c.gridx = (iCount-1)/15*2;
					c.gridy = 4;
					c.insets = new Insets(5,10,0,10);
					productPanel.add(headerLabel[iCount],c);
					//add header of quantity
					headerLabel[iCount+1] = new JLabel("Count");
					c.gridx = 1+(iCount-1)/15*2;
					c.gridy = 4;
					c.insets = new Insets(5,10,0,10);
					productPanel.add(headerLabel[iCount+1],c);
				}
				//Product Name
				productLabel[iCount] = new JLabel(result.getString(2));
				// Product 16 gives gridx (15)/15*2 = 2 and gridy 15%15+5 = 5, so it starts the
				// second column at the first item row.
				c.gridx = (iCount-1)/15*2;
				c.gridy = (iCount-1)%15+5;
				c.insets = new Insets(5,10,0,10);
				productPanel.add(productLabel[iCount],c);
				//Product Count
				productCount[iCount] = new JTextField(2);
				productLabel[iCount].setLabelFor(productCount[iCount]);
				c.gridx = 1+(iCount-1)/15*2;
				c.gridy = (iCount-1)%15+5;
				c.insets = new Insets(3,0,0,0);
				productPanel.add(productCount[iCount],c);
				System.out.println(iCount +" item is " +result.getString(2));
				iCount++;
			}
			query = "SELECT FirstName, LastName, Phone FROM tblCustomer WHERE CustomerID = ?";
			System.out.println("Exexute Query: " + query);
			statement = Database.conn.prepareStatement(query);
			statement.setString(1, customerID);
			result = statement.executeQuery();
			// The customer values are read from the last row of the result.
			result.last();
			System.out.println(result.getRow());
			System.out.println(result.getString(1)+ " "+result.getString(2));
			customerName = result.getString(1)+ " "+result.getString(2);
			customerPhone = result.getString(3);
		}
		catch(SQLException e)
		{
			e.printStackTrace();
		}
		//Customer Name
		nameLabel = new JLabel("Custoemr Name: " +customerName+" " );
		c.gridx = 0;
		c.gridy = 0;
		c.insets = new Insets(5,0,0,100);
		productPanel.add(nameLabel,c);
		//Phone number
		phoneLabel = new JLabel("Phone Number: " +customerPhone);
		c.gridx = 1;
		c.gridy = 0;
		c.insets = new Insets(5,0,0,100);
		productPanel.add(phoneLabel,c);
		//Time
		DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		Calendar cal = Calendar.getInstance();
		timeLabel = new JLabel("Drop-in Date: " +dateFormat.format(cal.getTime()));
		c.gridx = 3;
		c.gridy = 0;
		c.insets = new Insets(5,0,0,100);
		productPanel.add(timeLabel,c);
		add(productPanel);
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == CreateAccountButton)
		{

		}
		else if (e.getSource() == SearchAccountButton)
		{

		}
		else if (e.getSource() == ModifyAccountButton)
		{

		}

	}

	@Override
	public void mouseClicked(MouseEvent event)
	{
		
	}

	@Override
	public void mouseEntered(MouseEvent event)
	{
		
	}

	@Override
	public void mouseExited(MouseEvent event)
	{
	}
	@Override
	public void mousePressed(MouseEvent event)
	{
	}

	@Override
	public void mouseReleased(MouseEvent event)
	{
	}
	
}
