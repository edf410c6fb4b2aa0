/*
 * Shows every stored price in a table and lets the user overwrite the price of the selected row.
 * fillPriceTable runs one joined query and fills two parallel lists: Prices holds the key ids for
 * each row and PriceRowAndColumn holds the displayed text. Row i of the table matches index i of
 * both lists, which actionPerformed relies on to build the update's key. After a save the table is
 * reloaded and the same row index is selected again.
 */
package tordaBex;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.JTableHeader;

public class ManagerView extends JPanel implements ActionListener {

	private final String[] PriceHeader = { "Product", "Service Type", "Customer Type", "Price" };
	
	/**
	 * Key triples (ProductID, ProductTypeID, CustomerTypeID) in table row order.
	 */
	private ArrayList<String[]> Prices;
	private ArrayList<String[]> PriceRowAndColumn;
	private TableModel PriceModel;
	private JTable PriceTable;
	private JTextField priceField;
	private JButton saveButton;

	public ManagerView(MainView mainView, Parameter para) {
		// The model starts empty and is filled by fillPriceTable.
		PriceModel = new TableModel(new ArrayList<String[]>(), PriceHeader);
		fillPriceTable();
		
		PriceTable = new JTable(PriceModel);
		PriceTable.setRowHeight(30);
		PriceTable.setFont(new Font("DejaVu Sans", Font.PLAIN, 20));
		JTableHeader th = PriceTable.getTableHeader(); 
		th.setFont(new Font("DejaVu Sans", Font.BOLD, 20));
		th.setPreferredSize(new Dimension(100,30));
		
		JLabel priceLabel = new JLabel("New Price: ");
		priceLabel.setFont(new Font("DejaVu Sans", Font.BOLD, 20));
		priceField = new JTextField("", 10);
		saveButton = new JButton("Save Price");
		saveButton.setPreferredSize(new Dimension(125,30));
		saveButton.addActionListener(this);
		
		JPanel pricePanel = new JPanel();
		pricePanel.setLayout(new FlowLayout());
		pricePanel.add(priceLabel);
		pricePanel.add(priceField);
		pricePanel.add(saveButton);
		
		JPanel contentPanel = new JPanel();
		contentPanel.setLayout(new BorderLayout());
		contentPanel.add(new JScrollPane(PriceTable), BorderLayout.CENTER);
		contentPanel.add(pricePanel, BorderLayout.SOUTH);
		
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		add(contentPanel);
	}
	
	public void fillPriceTable(){
		// Both lists are replaced rather than cleared; if reading fails partway, the table is
		// still updated with the rows read so far.
		Prices = new ArrayList<String[]>();
		PriceRowAndColumn = new ArrayList<String[]>();
		try {
			// Ordering by customer type, product and product type fixes the row order, so after a
			// reload the same index points at the same price as long as no rows were added or
			// removed.
			String query = "SELECT tblPrice.ProductID, tblPrice.ProductTypeID, tblPrice.CustomerTypeID, tblProduct.ProductName, tblProductType.TypeName, tblPrice.Price FROM "
					+ "((tblPrice INNER JOIN tblProduct ON tblPrice.ProductID = tblProduct.ProductID) INNER JOIN tblProductType ON tblPrice.ProductTypeID = tblProductType.TypeID) "
					+ "ORDER BY tblPrice.CustomerTypeID, tblPrice.ProductID, tblPrice.ProductTypeID";
			System.out.println("Exexute Query: " + query);
			PreparedStatement statement = Database.conn.prepareStatement(query);
			ResultSet result = statement.executeQuery();
			
		    while (result.next()) {
		    	String[] eachRowA = { result.getString(1), result.getString(2), result.getString(3) };
		    	Prices.add(eachRowA);
		    	String[] eachRowB = { result.getString(4), result.getString(5), 
		    						  AccountView.CustomerTypes[result.getInt(3) - 1], result.getString(6) };
		    	PriceRowAndColumn.add(eachRowB);
		    }		
		} catch (SQLException e) {
			e.printStackTrace();
		}
		PriceModel.updateTable(PriceRowAndColumn);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// -1 means no row is selected, in which case a click does nothing.
		int row = PriceTable.getSelectedRow();
		if(e.getSource() == saveButton && row != -1){
			double price;
			try {
				// E.g. "12.50" gives 12.5; empty or non-numeric text shows a message and returns
				// before any database call.
				price = Double.parseDouble(priceField.getText());
			} catch (NumberFormatException er) {
				dialogErrorMessage.infoBox("Please enter a number for the price", "Price");
				return;
			}
			try {
				String query = "update tblPrice set Price = ? where ProductID = ? and ProductTypeID = ? and CustomerTypeID = ?";
				System.out.println("Exexute Query: " + query);
				PreparedStatement statement = Database.conn.prepareStatement(query);
				statement.setDouble(1, price);
				// The key values come from Prices at the selected index, not from the displayed
				// text.
				statement.setString(2, Prices.get(row)[0]);
				statement.setString(3, Prices.get(row)[1]);
				statement.setString(4, Prices.get(row)[2]);
				statement.executeUpdate();
			} catch (SQLException er) {
				// A failed update is only printed; the table is still reloaded.
				er.printStackTrace();
			}
			fillPriceTable();
			// Reselects the edited row so it stays highlighted after the reload.
			PriceTable.setRowSelectionInterval(row, row);
		}
	}
}
