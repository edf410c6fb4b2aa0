/*
 * Writes customer rows to tblCustomer over Database.conn. Both public methods hand a parameterized
 * statement to one helper, which binds every value as a string in order and runs the update. On an
 * SQLException the helper prints the trace, shows a message box and returns false.
 */
package tordaBex;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public class Account
{
	public static boolean createAccount(String first, String last, String address, String phone, String email, String type)
	{
		String query = "insert into tblCustomer (FirstName,LastName,Phone,Address,Email,CustomerTypeID) values (?,?,?,?,?,?)";
		// Values go in column order, phone before address, not in the order of the method's
		// parameters.
		return executeUpdate(query, first, last, phone, address, email, type);
	}
	
	public static boolean modifyAccount(int id, String first, String last, String address, String phone, String email, String type)
	{
		String query = "update tblCustomer set FirstName=?,LastName=?,Phone=?,Address=?,Email=?,CustomerTypeID=? where CustomerID=?";
		// The id is bound last, so it fills the where clause's placeholder.
		return executeUpdate(query, first, last, phone, address, email, type, Integer.toString(id));
	}
	
	private static boolean executeUpdate(String query, String... values)
	{
		try
		{
			System.out.println("Exexute Query: " + query);
			PreparedStatement st = Database.conn.prepareStatement(query);
			for(int i = 0; i < values.length; i++)
			{
				st.setString(i + 1, values[i]);
			}
			st.executeUpdate();
			return true;
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			dialogErrorMessage.infoBox(e.toString(), "Account");
			return false;
		}
	}
}
