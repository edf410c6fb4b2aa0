package tordaBex;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public class Account
{
	public static void createAccount(String first, String last, String address, String phone, String email, String type)
	{
		String query = "insert into tblCustomer (FirstName,LastName,Phone,Address,Email,CustomerTypeID) values (?,?,?,?,?,?)";
		executeUpdate(query, first, last, phone, address, email, type);
	}
	
	public static void modifyAccount(int id, String first, String last, String address, String phone, String email, String type)
	{
		String query = "update tblCustomer set FirstName=?,LastName=?,Phone=?,Address=?,Email=?,CustomerTypeID=? where CustomerID=?";
		executeUpdate(query, first, last, phone, address, email, type, Integer.toString(id));
	}
	
	private static void executeUpdate(String query, String... values)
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
		}
		catch(SQLException e)
		{
			e.printStackTrace();
		}
	}
}
