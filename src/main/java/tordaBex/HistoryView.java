/*
 * Builds a panel that lists every transaction with its customer's full name, newest first by
 * descending TransactionID. The data is loaded once, in the constructor, into a single table with
 * no listeners, so later changes appear only when a new panel is built. If the query fails, the
 * stack trace is printed and an empty table is shown.
 */
package tordaBex;

import java.awt.Dimension;
import java.awt.Font;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

public class HistoryView extends JPanel{

	private final String[] HistoryHeader = { "TransactionID", "Customer", "DropInDate", "PickUpDate", "PaymentDate", "Total Price" };
	
	private ArrayList<String[]> HistoryArray;
	private TableModel HistoryModel;
	private JTable HistoryTable;

	public HistoryView(MainView mainView, Parameter para){
		HistoryArray = new ArrayList<String[]>();
		
		try {
			// The inner join leaves out transactions whose CustomerID matches no customer row;
			// CONCAT gives names like "Ann Lee".
			String query = "SELECT tblTransaction.TransactionID, CONCAT(tblCustomer.FirstName, ' ', tblCustomer.LastName), "
					+ "tblTransaction.DropInDate, tblTransaction.PickUpDate, tblTransaction.PaymentDate, tblTransaction.TotalPrice "
					+ "FROM tblTransaction INNER JOIN tblCustomer ON tblTransaction.CustomerID = tblCustomer.CustomerID "
					+ "ORDER BY tblTransaction.TransactionID DESC";
			System.out.println("Exexute Query: " + query);
			PreparedStatement statement = Database.conn.prepareStatement(query);
			ResultSet result = statement.executeQuery();
			
		    while (result.next()) {
		    	// Six values per row, in the same order as HistoryHeader.
		    	String[] eachRow = { result.getString(1), result.getString(2), result.getString(3), 
		    						 result.getString(4), result.getString(5), result.getString(6) };
		    	HistoryArray.add(eachRow);
		    }		
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		HistoryModel = new TableModel(HistoryArray, HistoryHeader);
		HistoryTable = new JTable(HistoryModel);
		HistoryTable.setRowHeight(30);
		HistoryTable.setFont(new Font("DejaVu Sans", Font.PLAIN, 20));
		JTableHeader th = HistoryTable.getTableHeader(); 
		th.setFont(new Font("DejaVu Sans", Font.BOLD, 20));
		th.setPreferredSize(new Dimension(100,30));
		
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		add(new JScrollPane(HistoryTable));
	}
}
