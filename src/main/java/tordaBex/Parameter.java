/*
 * Holds the state of one order being edited: a selected option, a step counter, customer and
 * transaction keys, three date strings and the order's item rows. Each item row is a String[8]
 * laid out as ProductID, ProductTypeID, ProductName, TypeName, Quantity, OrderPrice, ExtraPrice,
 * SpecialRequest, in the order loadTransaction reads them and insertOrder writes them. "New Order"
 * as TransactionID marks an order with no database row yet. loadTransaction fills dates and items
 * from the database, and the price methods derive subtotal, tax and total from the item rows.
 * insertOrder writes items under the current TransactionID, so for a new order insertTransaction
 * must run first to replace the marker with the generated key.
 */
package tordaBex;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class Parameter 
{
	private int selectedoption;
	private int step;
	private String CustomerID;
	private String TransactionID;
	private String CustomerTypeID;
	private String pickUpDate;
	private String dropInDate;
	private String paymentDate;
	private ArrayList<String[]> OrderItems;
	private PreparedStatement statement;
	/**
	 * initialize runs first, so every string field starts as "" rather than null, which the equals
	 * checks in the load and save methods rely on.
	 */
	public Parameter()
	{
		initialize();
		selectedoption = 0;
		step = 0;
	}
	public int getSelectedOption()
	{
		return selectedoption;
	}
	public void setSelectedOption(int option)
	{
		selectedoption = option;
	}
	public int getStep()
	{
		return step;
	}
	public void setStep(int s)
	{
		step = s;
	}
	/**
	 * The step counter has no bounds; callers keep it within their own range.
	 */
	public void goToNextStep()
	{
		step ++;
	}
	public void goToPreviousStep()
	{
		step --;
	}
	public void setCustomerID(String ID)
	{
		CustomerID = ID; 
	}
	public String getCustomerID()
	{
		return CustomerID;
	}
	public void setPickUpDate(String pdate)
	{
		pickUpDate = pdate;
	}
	public String getPickUpDate()
	{
		return pickUpDate;
	}
	public void setDropInDate(String pdate)
	{
		dropInDate = pdate;
	}
	public String getDropInDate()
	{
		return dropInDate;
	}
	public void setPaymentDate(String pdate)
	{
		paymentDate = pdate;
	}
	public String getPaymentDate()
	{
		return paymentDate;
	}
	public void setTransactionID(String ID)
	{
		TransactionID = ID;
	}
	public String getTransactionID()
	{
		return TransactionID;
	}
	public void setCustomerTypeID(String ID)
	{
		CustomerTypeID = ID;
	}
	public String getCustomerTypeID()
	{
		return CustomerTypeID;
	}
	public ArrayList<String[]> getOrderItems()
	{
		return OrderItems;
	}
	public void setOrderItems(ArrayList<String[]> orderItems)
	{
		this.OrderItems = orderItems;
	}
	/**
	 * Resets the customer, transaction, dates and items but leaves the selected option and step
	 * untouched.
	 */
	public void initialize()
	{
		CustomerID = "";
		TransactionID = "";
		CustomerTypeID = "";
		OrderItems = new ArrayList<String[]>();
		pickUpDate = "";
		dropInDate = "";
		paymentDate = "";
	}
	//load the chosen transaction's dates and items, or clear them for a new order
	public void loadTransaction()
	{
		// Fields are cleared before the "New Order" check, so a new order starts with no dates and
		// an empty item list.
		pickUpDate = "";
		dropInDate = "";
		paymentDate = "";
		OrderItems = new ArrayList<String[]>();
		if(TransactionID.equals("New Order")) return;
		try
		{
			String query = "SELECT DropInDate, PickUpDate, PaymentDate FROM tblTransaction WHERE TransactionID = ?";
			System.out.println("Exexute Query: " + query);
			// The statement field is reused for each query; only the current ResultSet is read
			// before it is replaced.
			statement = Database.conn.prepareStatement(query);
			statement.setString(1, TransactionID);
			ResultSet result = statement.executeQuery();
			if(result.next())
			{
				dropInDate = result.getString(1);
				pickUpDate = result.getString(2);
				// A null PaymentDate leaves paymentDate as "", which insertTransaction later reads
				// as unpaid.
				if(result.getString(3) != null) paymentDate = result.getString(3);
			}
			query = "SELECT tblOrder.ProductID, tblOrder.ProductTypeID, tblProduct.ProductName, tblProductType.TypeName, "
				+ "tblOrder.Quantity, tblOrder.OrderPrice, tblOrder.ExtraPrice, tblOrder.SpecialRequest FROM "
				+ "((tblOrder INNER JOIN tblProduct ON tblOrder.ProductID = tblProduct.ProductID) INNER JOIN tblProductType ON tblOrder.ProductTypeID = tblProductType.TypeID) "
				+ "WHERE tblOrder.TransactionID = ?";
			System.out.println("Exexute Query: " + query);
			statement = Database.conn.prepareStatement(query);
			statement.setString(1, TransactionID);
			result = statement.executeQuery();
			while(result.next())
			{
				String[] item = new String[8];
				for(int i = 0; i < item.length; i++)
				{
					// Null columns become "", so ExtraPrice or SpecialRequest may be empty, but
					// getSubtotal still needs Quantity and OrderPrice to be numeric.
					item[i] = result.getString(i + 1) == null ? "" : result.getString(i + 1);
				}
				OrderItems.add(item);
			}
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			//a transaction that did not load is not chosen, so it can't be saved over
			TransactionID = "";
			dialogErrorMessage.infoBox(e.toString(), "DATABASE");
		}
	}
	/**
	 * Sums quantity times price plus extra over all items and rounds to two decimals; an empty
	 * list gives 0. Example: items (2, 3.50, "") and (1, 10, 2.25) give 7.0 + 12.25 = 19.25.
	 */
	public double getSubtotal()
	{
		double result = 0.;
		double count = 0.;
		double price = 0.;
		double extra = 0.;
		for(int i = 0; i < OrderItems.size(); i++)
		{
			String[] item = OrderItems.get(i);
			count = Double.parseDouble(item[4]);//count
			price = Double.parseDouble(item[5]);//price
			//if extraPrice exist
			if(item[6].equals("")) extra = 0;
			else extra = Double.parseDouble(item[6]);//extraPrice
			//final result
			result += count*price+extra;
		}
		//return value is xxx.##
		DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
		return (Double.parseDouble(df.format(result)));
	}
	/**
	 * Tax is 13% of the rounded subtotal, rounded again; a subtotal of 19.25 gives 2.5025,
	 * formatted as 2.5.
	 */
	public double getTax()
	{
		double tax = 0.13;
		DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
		return Double.parseDouble(df.format(getSubtotal()*tax));
	}
	/**
	 * Adds the rounded subtotal and tax and rounds the sum; 19.25 + 2.5 gives 21.75.
	 */
	public double getTotal()
	{
		DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
		return Double.parseDouble(df.format(getSubtotal()+getTax()));
	}
	/**
	 * Replaces the stored items for this transaction with OrderItems inside one database
	 * transaction. An empty item list still deletes the old rows and returns true.
	 */
	public boolean insertOrder()
	{
		try
		{
			//the old items are kept unless all the new ones are saved
			Database.conn.setAutoCommit(false);
		}
		catch(SQLException e)
		{
			return endSave(e);
		}
		// Only an existing transaction has rows to delete; for a new one the marker matches no
		// stored rows.
		if(!TransactionID.equals("New Order"))
		{
			try
			{
				String query = "delete from tblOrder where TransactionID=?";
				System.out.println("Exexute Query: " + query);
				PreparedStatement st = Database.conn.prepareStatement(query);
				st.setString(1, getTransactionID());
				st.executeUpdate();
			}
			catch(SQLException e)
			{
				e.printStackTrace();
				return endSave(e);
			}
		}
		for(int i = 0; i < OrderItems.size(); i++)
		{
			String[] temp = OrderItems.get(i);
			System.out.println(temp[0]+" "+temp[1]+" "+temp[2]+" "+temp[3]+" "+temp[4]+" "+temp[5]+" "+temp[6]+" "+temp[7]);

			try
			{
				String query = "insert into tblOrder (TransactionID,ProductID,Quantity,ProductTypeID,SpecialRequest,OrderPrice,ExtraPrice) values ";
				query = query + "(?,?,?,?,?,?,?)";
				System.out.println("Exexute Query: " + query);
				PreparedStatement st = Database.conn.prepareStatement(query);
				// Parameter positions follow the insert's column list, not the item array's order,
				// so indexes 4, 1, 7, 5 and 6 are mapped by hand.
				st.setString(1, getTransactionID());
				st.setString(2, temp[0]);//ProductID
				st.setString(3, temp[4]);//Quantity
				st.setString(4, temp[1]);//ProductTypeID
				st.setString(5, temp[7]);//SpecialRequest
				st.setString(6, temp[5]);//Price
				st.setString(7, temp[6]);//ExtraPrice
				st.executeUpdate();
			}
			catch(SQLException e)
			{
				e.printStackTrace();
				return endSave(e);
			}
		}
		return endSave(null);
	}
	//roll the items back and show why when the save failed; turning auto-commit on again commits them otherwise
	private boolean endSave(SQLException failure)
	{
		try
		{
			if(failure != null) Database.conn.rollback();
			Database.conn.setAutoCommit(true);
		}
		catch(SQLException e)
		{
			// A failure while committing on an otherwise good save is still reported and makes the
			// result false.
			if(failure == null) failure = e;
		}
		if(failure != null) dialogErrorMessage.infoBox(failure.toString(), "DATABASE");
		return failure == null;
	}
	/**
	 * Creates the transaction row for a new order or updates the existing one, storing the current
	 * total; returns false after showing the error on any SQLException.
	 */
	public boolean insertTransaction()
	{
		if(TransactionID.equals("New Order"))
		{
			//if it's a new transaction
			System.out.println("Create Transaction");
			try
			{
				String query = "insert into tbltransaction (DropInDate,PickUpDate,CustomerID,TotalPrice) values ";
				query = query + "(?,?,?,?)";
				System.out.println("Exexute Query: " + query);
				PreparedStatement st = Database.conn.prepareStatement(query);
				st.setString(1, getDropInDate());
				st.setString(2, getPickUpDate());
				st.setString(3, CustomerID);
				st.setString(4, String.valueOf(getTotal()));
				st.executeUpdate();
				// LAST_INSERT_ID returns the key generated on this connection, which becomes
				// TransactionID so the items can be saved under it.
				query = "SELECT LAST_INSERT_ID()";
				System.out.println("Exexute Query: " + query);
				statement = Database.conn.prepareStatement(query);
				ResultSet result = statement.executeQuery();
				result.next();
				setTransactionID(result.getString(1));
			}
			catch(SQLException e)
			{
				e.printStackTrace();
				dialogErrorMessage.infoBox(e.toString(), "DATABASE");
				return false;
			}
		}
		else
		{
			//if it's a modified transaction
			//insert paymentDate if payment has been made
			System.out.println("Update Transaction");
			String query = "";
			// An empty paymentDate means unpaid, and the update then clears PaymentDate to null
			// instead of binding a value.
			boolean paid = !"".equals(getPaymentDate());
			if(paid)
			{
				query = "update tblTransaction set ";
				query = query + "DropInDate=?,";
				query = query + "PickUpDate=?,";
				query = query + "PaymentDate=?,";
				query = query + "TotalPrice=? ";
				query = query + "where TransactionID=?";
			}
			else
			{
				query = "update tblTransaction set ";
				query = query + "DropInDate=?,";
				query = query + "PickUpDate=?,";
				query = query + "PaymentDate=null, ";
				query = query + "TotalPrice=? ";
				query = query + "where TransactionID=?";
			}
			System.out.println(query);
			try
			{
				statement = Database.conn.prepareStatement(query);
				// The running index keeps placeholders aligned in both queries: when paid,
				// TotalPrice binds at 4 and TransactionID at 5; unpaid, they bind at 3 and 4.
				int index = 1;
				statement.setString(index++, getDropInDate());
				statement.setString(index++, getPickUpDate());
				if(paid) statement.setString(index++, getPaymentDate());
				statement.setString(index++, String.valueOf(getTotal()));
				statement.setString(index, getTransactionID());
				statement.executeUpdate();
			}
			catch(SQLException e)
			{
				
				e.printStackTrace();
				dialogErrorMessage.infoBox(e.toString(), "DATABASE");
				return false;
			}
		}
		return true;
	}
}
