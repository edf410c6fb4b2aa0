/*
 * Keeps the port and credentials for a MySQL connection to database gdw on localhost;
 * ConnectToDatabase stores that connection in the static conn that every view queries, and shows
 * any failure in a dialog.
 */
package tordaBex;

import java.sql.Connection;
import java.sql.DriverManager;

public class Database
{
	static Connection conn;
	
	String user;
	String password;
	String port;
	
	public Database(String port, String user, String password)
	{
		this.user = user;
		this.password = password;
		this.port = port;
	}
	
	public void ConnectToDatabase()
	{
		  try
		  {  
			  Class.forName("com.mysql.jdbc.Driver");
			  conn = DriverManager.getConnection("jdbc:mysql://localhost:" + port + "/gdw", user, password);
		  }
		  catch (Exception err)
		  {
			  dialogErrorMessage.infoBox(err.toString(), "DATABASE"); 
		  }
	}
	
	public void CloseConnection()
	{
		try
		{
			  conn.close();
		}
		catch (Exception err)
		{
			System.out.println(err);
		}
	}
}
