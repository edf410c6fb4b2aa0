/*
 * Builds a Swing panel that loads rows from tblcustomer, sorts them by their seventh column (the
 * type code "1", "2" or "3") into three tabbed account tables, and shows the chosen customer's
 * transactions in a history table whose first row is a "New Order" placeholder. Pressing an
 * account row writes the customer ID and type into the shared Parameter, reloads the history and
 * puts the customer's name in the search field. Pressing a history row writes the transaction ID
 * and calls loadTransaction. Typing in the search field reruns fillCustomerTable. Every query goes
 * through the static Database.conn and the one reused statement field.
 */
package tordaBex;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.JTableHeader;

public class CustomerSelectionPanel extends JPanel implements ActionListener, MouseListener{
	
	/**
	 * Shared selection state: the customer ID, type ID and transaction ID are read here at
	 * construction and written back whenever a row is pressed.
	 */
	private Parameter para;
	private MainView mainview;

	private JButton CreateAccountButton;
	private JButton ModifyAccountButton;
	private JButton SearchAccountButton;
	private JButton DeleteTransactionButton;
	
	private JLabel searchLabel;

	private JTextField nameField;
	private JTextField phoneField;
	private JTextField searchField;
	
	/**
	 * Models are built once; later reloads reach the screen only through updateTable, which takes
	 * the freshly built row lists.
	 */
	private TableModel CustomerAccountModel;
	private TableModel HotelEmployeeModel;
	private TableModel HotelGuestModel;
	private TableModel HistoryModel;
	
	/**
	 * Account rows carry seven values, but this header names only six; the seventh value, the type
	 * code, has no header entry.
	 */
	private final String[] AccountHeader = { "CustomerID", "FirstName", "LastName", "Phone", "Address", "Email" };
	private final String[] HistoryHeader = { "TransactionID", "DropInDate" , "PickUpDate", "PaymentDate", "Total Price" };
	
	/**
	 * Reassigned by every query in this class, so it only ever holds the statement most recently
	 * prepared.
	 */
	private PreparedStatement statement;
	/**
	 * Each reload replaces these lists with new ones rather than clearing them, so they must be
	 * handed to the models again afterwards.
	 */
	private ArrayList<String[]> CustomerRowAndColumn;
	private ArrayList<String[]> HotelEmployeeRowAndColumn;
	private ArrayList<String[]> HotelGuestRowAndColumn;
	private ArrayList<String[]> HistoryArray;	
	
	private JTable CustomerAccountTable;
	private JTable HotelEmployeeAccountTable;
	private JTable HotelGuestAccountTable;
	private JTable HistoryTable;
	
	private JPanel AccountTablePanel;
	private JPanel contentPanel;
	private JPanel Progressbar;
	
	/**
	 * Stays -1 until an account row is pressed; the Modify button does nothing while it is -1.
	 */
	public int SelectedRow;
	/**
	 * Customer ID captured when the panel is built; an empty string means no customer is
	 * preselected, so the history stays empty and the search field starts blank.
	 */
	public String tempCustomerID;
	/**
	 * Set on every key release in the search field; empty text leaves it as "".
	 */
	public String searchString;
	
	public CustomerSelectionPanel(Parameter para){
		this.para = para;
		
		initialize();
	}

	public void initialize(){
		SelectedRow = -1;
		
		try {
			String query = "";			
			tempCustomerID = para.getCustomerID();
			
			// With no customer ID every customer is loaded; otherwise only that customer's rows
			// are loaded, so the tabs show just that customer.
			if("".equals(para.getCustomerID())){
				query = "select * from tblcustomer";
			}
			else{		
				query = "select * from tblcustomer where CustomerID = ?";
			}
			
			System.out.println("Exexute Query: " + query);

			statement = Database.conn.prepareStatement(query);					
			// Binds the parameter only in the branch whose query has a placeholder, mirroring the
			// choice above.
			if(!"".equals(para.getCustomerID())){
				statement.setString(1, para.getCustomerID());
			}
			
		    CustomerRowAndColumn = new ArrayList<String[]>();
		    HotelEmployeeRowAndColumn = new ArrayList<String[]>();
		    HotelGuestRowAndColumn = new ArrayList<String[]>();
		    
		    ResultSet result = statement.executeQuery();

		    while (result.next()) {
		    	String[] eachRow = { result.getString(1), result.getString(2), result.getString(3), 
		    						 result.getString(4), result.getString(5), result.getString(6),
		    						 result.getString(7) };
		    	
		    	// Type "1" goes to the Customer tab, "2" to Hotel Employee and "3" to Hotel
		    	// Customer; a row with any other code is dropped here, unlike the refresh paths,
		    	// which send it to the guest list.
		    	if (eachRow[6].equals("1")){
		    		CustomerRowAndColumn.add(eachRow);
		    	}
		    	else if(eachRow[6].equals("2")){
		    		HotelEmployeeRowAndColumn.add(eachRow);
		    	}
		    	else if (eachRow[6].equals("3")){
		    		HotelGuestRowAndColumn.add(eachRow);
		    	}
		    	
		    }		
		} catch (SQLException e) {
			e.printStackTrace();
		}

		CustomerAccountModel = new TableModel(CustomerRowAndColumn, AccountHeader);
		HotelEmployeeModel = new TableModel(HotelEmployeeRowAndColumn, AccountHeader);
		HotelGuestModel = new TableModel(HotelGuestRowAndColumn, AccountHeader);
		
		CustomerAccountTable = new JTable(CustomerAccountModel);
		CustomerAccountTable.addMouseListener(this);
		CustomerAccountTable.setRowHeight(30);
		
		JTableHeader th = CustomerAccountTable.getTableHeader(); 
		th.setFont(new Font("DejaVu Sans", Font.BOLD, 20));
		th.setPreferredSize(new Dimension(100,30));
		
		CustomerAccountTable.setFont(new Font("DejaVu Sans", Font.PLAIN, 20));
		
		HotelEmployeeAccountTable = new JTable(HotelEmployeeModel);
		HotelEmployeeAccountTable.addMouseListener(this);
		HotelEmployeeAccountTable.setRowHeight(30);
		HotelEmployeeAccountTable.setFont(new Font("DejaVu Sans", Font.PLAIN, 20));
		th = HotelEmployeeAccountTable.getTableHeader(); 
		th.setFont(new Font("DejaVu Sans", Font.BOLD, 20));
		th.setPreferredSize(new Dimension(100,30));
		
		HotelGuestAccountTable = new JTable(HotelGuestModel);
		HotelGuestAccountTable.addMouseListener(this);
		HotelGuestAccountTable.setRowHeight(30);
		HotelGuestAccountTable.setFont(new Font("DejaVu Sans", Font.PLAIN, 20));
		th = HotelGuestAccountTable.getTableHeader(); 
		th.setFont(new Font("DejaVu Sans", Font.BOLD, 20));
		th.setPreferredSize(new Dimension(100,30));
		
		
		JTabbedPane AccountTabbedPane = new JTabbedPane();
		AccountTabbedPane.addTab("Customer" , null , new JScrollPane(CustomerAccountTable) , "Type1" );
		AccountTabbedPane.addTab("Hotel Employee" , null , new JScrollPane(HotelEmployeeAccountTable) , "Type2" );
		AccountTabbedPane.addTab("Hotel Customer" , null , new JScrollPane(HotelGuestAccountTable) , "Type3" );		
		
		// Tab index is the type ID minus one, so "3" selects index 2, Hotel Customer, matching the
		// order of the addTab calls above; a non-numeric ID throws NumberFormatException.
		if(!"".equals(para.getCustomerTypeID())){
			AccountTabbedPane.setSelectedIndex(Integer.parseInt(para.getCustomerTypeID()) - 1);
		}
		
		AccountTabbedPane.setPreferredSize(new Dimension(600, 1000));

		// Horizontal glue on both sides and between the two tab panes centres the account and
		// history panes side by side.
		AccountTablePanel = new JPanel();
		AccountTablePanel.setLayout(new BoxLayout(AccountTablePanel, BoxLayout.X_AXIS));
		AccountTablePanel.add(Box.createHorizontalGlue());
		AccountTablePanel.add(AccountTabbedPane);		
		AccountTablePanel.add(Box.createHorizontalGlue());
		
		
		// History stays empty unless a customer was preselected.
		HistoryArray = new ArrayList<String[]>();
		
		if(!"".equals(tempCustomerID)){
			try {
				String query = "select * from tbltransaction where CustomerID = ?";
				
				System.out.println("Exexute Query: " + query);

				statement = Database.conn.prepareStatement(query);					
				statement.setString(1, tempCustomerID);
				
				ResultSet result = statement.executeQuery();

				// Placeholder at index 0; pressing it sets the transaction ID to "New Order" and
				// keeps Delete disabled.
				String[] FirstRow = { "New Order" , "", "", "", "", "" };
				HistoryArray.add(FirstRow); 
				
			    while (result.next()) {
			    	// The fifth column is skipped, so the sixth fills "Total Price", giving five
			    	// values to match HistoryHeader.
			    	String[] eachRow = { result.getString(1), result.getString(2), result.getString(3), 
			    						 result.getString(4), result.getString(6) };
			    	HistoryArray.add(eachRow);
			    }		
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		
		HistoryModel = new TableModel(HistoryArray, HistoryHeader);
		HistoryTable = new JTable(HistoryModel);
		HistoryTable.addMouseListener(this);
		HistoryTable.setRowHeight(30);
		HistoryTable.setFont(new Font("DejaVu Sans", Font.PLAIN, 20));
		th = HistoryTable.getTableHeader(); 
		th.setFont(new Font("DejaVu Sans", Font.BOLD, 20));
		th.setPreferredSize(new Dimension(100,30));
		
		
		JTabbedPane TransactionTabbedPane = new JTabbedPane();
		TransactionTabbedPane.addTab("Transaction History" , null , new JScrollPane(HistoryTable) , "Transaction Hisyory" );
		TransactionTabbedPane.setPreferredSize(new Dimension(600, 1000));
		
		AccountTablePanel.add(TransactionTabbedPane);
		AccountTablePanel.add(Box.createHorizontalGlue());		

		
		CreateAccountButton = new JButton("Create Accont");
		CreateAccountButton.setPreferredSize(new Dimension(125,30));
		
		ModifyAccountButton = new JButton("Modify Account");
		ModifyAccountButton.setPreferredSize(new Dimension(125,30));
		
		DeleteTransactionButton = new JButton("Delete Transaction");
		DeleteTransactionButton.setPreferredSize(new Dimension(150,30));

		SearchAccountButton = new JButton("Search");
		SearchAccountButton.setPreferredSize(new Dimension(100,25));		

		
		CreateAccountButton.addActionListener(this);
		ModifyAccountButton.addActionListener(this);
		SearchAccountButton.addActionListener(this);
		DeleteTransactionButton.addActionListener(this);
		
		// Enabled only after a history row other than the placeholder at index 0 is pressed.
		DeleteTransactionButton.setEnabled(false);
		
		SearchAccountButton.setFont( new Font("DejaVu Sans", Font.BOLD, 15));
		SearchAccountButton.setPreferredSize(new Dimension(120,30));
		
		searchLabel = new JLabel("Search: ");
		searchLabel.setFont( new Font("DejaVu Sans", Font.BOLD, 20));
		
		
		if(!"".equals(tempCustomerID)){
			String customerName = "";
			String customerPhone = "";
			
			try {
				String query = "SELECT FirstName, LastName, Phone FROM tblCustomer WHERE CustomerID = ?";
				
				System.out.println("Exexute Query: " + query);
				statement = Database.conn.prepareStatement(query);					
				statement.setString(1, para.getCustomerID());
				
				ResultSet result = statement.executeQuery();
				
				// Reads the last row of the result; the name is joined with a space, so "Ann" and
				// "Lee" fill the search field as "Ann Lee".
				result.last();
				
				customerName = result.getString(1) + " " + result.getString(2);
				customerPhone = result.getString(3);
				
			} catch (SQLException e) {
				e.printStackTrace();
			}			
			
			
			searchField = new JTextField(customerName, 20);
		}
		else{
			searchField = new JTextField("", 20);	
		}		

		searchField.setPreferredSize(new Dimension(30,25));
		

		
		JPanel namePanel = new JPanel();
		namePanel.setLayout(new FlowLayout());
		
		JPanel AccountPanel = new JPanel();
		AccountPanel.setLayout(new BoxLayout(AccountPanel, BoxLayout.X_AXIS));
		
		JPanel bottom = new JPanel();
		bottom.setLayout(new BoxLayout(bottom, BoxLayout.Y_AXIS));
		
		namePanel.add(searchLabel);
				
		namePanel.add(searchField);
		
		AccountPanel.add(Box.createHorizontalGlue());
		AccountPanel.add(CreateAccountButton);
		AccountPanel.add(Box.createHorizontalStrut(10));
		AccountPanel.add(ModifyAccountButton);
		AccountPanel.add(Box.createHorizontalStrut(10));
		AccountPanel.add(DeleteTransactionButton);
		AccountPanel.add(Box.createHorizontalStrut(10));
		
		bottom.add(Box.createVerticalStrut(15));
		bottom.add(AccountPanel);	
		bottom.add(Box.createVerticalStrut(15));

		contentPanel = new JPanel();
		contentPanel.setLayout(new BorderLayout());
		contentPanel.add(namePanel, BorderLayout.NORTH);
		contentPanel.add(AccountTablePanel, BorderLayout.CENTER);
		contentPanel.add(bottom, BorderLayout.SOUTH);
		

		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		add(contentPanel);
		
		
		// The search reruns on each key release; the field's text decides whether searchString is
		// its content or "".
		searchField.addKeyListener(new KeyAdapter() {
			 public void keyReleased(KeyEvent e){
				 JTextField textField = (JTextField) e.getSource();
				 
				 searchString = "";
				 
				 if(! textField.getText().isEmpty()){
					 searchString = textField.getText();
				 }
				 
				 fillCustomerTable();				 
			 }

			 public void keyTyped(KeyEvent e){
				 
			 }
			 
			 public void keyPressed(KeyEvent e){
				 
			 }
		});		
	}

	/**
	 * Rejects an empty search field with an info box; any non-empty text passes.
	 */
	public boolean isSearchAccountValid(){
		if(searchField.getText().isEmpty()){
			dialogErrorMessage.infoBox("Specify either Name or PhoneNumber", "Account Search");
			return false;
		}
		
		return true;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Opens the create window; the listener reloads only when that window is closed.
		if(e.getSource() == CreateAccountButton){
			final CreateAccountView temp = new CreateAccountView("Create Account -DATE-");
						
			temp.addWindowListener(new WindowAdapter() {	
		        public void windowClosed(WindowEvent e) {
					try {
						// The reload ignores any text in the search field and brings back every
						// customer.
						String query = "select * from tblcustomer";
												
						System.out.println("Exexute Query: " + query);
						statement = Database.conn.prepareStatement(query);					
						
					    CustomerRowAndColumn = new ArrayList<String[]>();
					    HotelEmployeeRowAndColumn = new ArrayList<String[]>();
					    HotelGuestRowAndColumn = new ArrayList<String[]>();
					    
					    
					    ResultSet result = statement.executeQuery();

					    while (result.next()) {
					    	String[] eachRow = { result.getString(1), result.getString(2), result.getString(3), 
					    						 result.getString(4), result.getString(5), result.getString(6),
					    						 Integer.toString(result.getInt(7)) };
					    	
					    	System.out.println(result.getString(1)+result.getString(2)+result.getString(3)
					    						 +result.getString(4)+result.getString(5)+result.getString(6)+
					    						 Integer.toString(result.getInt(7)));
					    	
					    	if (eachRow[6].equals("1")){
					    		CustomerRowAndColumn.add(eachRow);
					    	}
					    	else if(eachRow[6].equals("2")){
					    		HotelEmployeeRowAndColumn.add(eachRow);
					    	}
					    	else{
					    		HotelGuestRowAndColumn.add(eachRow);
					    	}			    	
					    }		
					} catch (SQLException e1) {
						e1.printStackTrace();
					}

					// Pushes the rebuilt lists into the models; without it the tables keep showing
					// their old rows.
					RepaintOrderView();
		        }
		    });		 
		}
		else if(e.getSource() == ModifyAccountButton){
			System.out.println(SelectedRow);
			// Needs a prior account-row press; the customer ID that press stored in para is parsed
			// as an int for the modify window.
			if(SelectedRow != -1){
				final ModifyAccountView temp = new ModifyAccountView("Modify Account -DATE-",
							Integer.parseInt(para.getCustomerID()));
							
				temp.addWindowListener(new WindowAdapter() {	
			        public void windowClosed(WindowEvent e) {
						try {
							String query = "select * from tblcustomer";
													
							System.out.println("Exexute Query: " + query);
							statement = Database.conn.prepareStatement(query);					
							
						    CustomerRowAndColumn = new ArrayList<String[]>();
						    HotelEmployeeRowAndColumn = new ArrayList<String[]>();
						    HotelGuestRowAndColumn = new ArrayList<String[]>();
						    
						    
						    ResultSet result = statement.executeQuery();

						    while (result.next()) {
						    	String[] eachRow = { result.getString(1), result.getString(2), result.getString(3), 
						    						 result.getString(4), result.getString(5), result.getString(6),
						    						 Integer.toString(result.getInt(7)) };
						    	
						    	System.out.println(result.getString(1)+result.getString(2)+result.getString(3)
						    						 +result.getString(4)+result.getString(5)+result.getString(6)+
						    						 Integer.toString(result.getInt(7)));
						    	
						    	if (eachRow[6].equals("1")){
						    		CustomerRowAndColumn.add(eachRow);
						    	}
						    	else if(eachRow[6].equals("2")){
						    		HotelEmployeeRowAndColumn.add(eachRow);
						    	}
						    	else{
						    		HotelGuestRowAndColumn.add(eachRow);
						    	}			    	
						    }		
						} catch (SQLException e1) {
							e1.printStackTrace();
						}

						RepaintOrderView();
			        }
			    });		 
			}
		}
		else if(e.getSource() == DeleteTransactionButton){
			// Row index is read before the deletes, since the history list is trimmed by that
			// index afterwards.
			int row = HistoryTable.getSelectedRow();
			try {
				// Rows in tblOrder with the transaction ID are removed before the tblTransaction
				// row itself; both use the ID stored in para when the history row was pressed.
				String query = "delete from tblOrder where TransactionID = ?";
				System.out.println("Exexute Query: " + query);
				statement = Database.conn.prepareStatement(query);
				statement.setString(1, para.getTransactionID());
				statement.executeUpdate();
				
				query = "delete from tblTransaction where TransactionID = ?";
				System.out.println("Exexute Query: " + query);
				statement = Database.conn.prepareStatement(query);
				statement.setString(1, para.getTransactionID());
				statement.executeUpdate();
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
			
			// The list is trimmed even if a delete threw, and then the order side is reset to "New
			// Order" and Delete is disabled again.
			HistoryArray.remove(row);
			HistoryModel.updateTable(HistoryArray);
			para.setTransactionID("New Order");
			para.loadTransaction();
			DeleteTransactionButton.setEnabled(false);
		}
		else if(e.getSource() == SearchAccountButton){
			
		}
	}
	
	
	/**
	 * Must run after the row-list fields are reassigned: the models see new data only through
	 * these updateTable calls, and the repaints then redraw the tables and their container.
	 */
	public void RepaintOrderView(){
		
		HotelEmployeeModel.updateTable(HotelEmployeeRowAndColumn);
		HotelGuestModel.updateTable(HotelGuestRowAndColumn);
		CustomerAccountModel.updateTable(CustomerRowAndColumn);
		
		HotelEmployeeAccountTable.repaint();
		HotelGuestAccountTable.repaint();
		CustomerAccountTable.repaint();
		AccountTablePanel.repaint();
	}
	
	@Override
	public void mouseClicked(MouseEvent event) {
		
	}

	@Override
	public void mouseEntered(MouseEvent event) {
	
	}

	@Override
	public void mouseExited(MouseEvent event) {
		
	}

	@Override
	public void mousePressed(MouseEvent event) {
		// Any of the three account tables leads to the same reload, which differs only in which
		// model is read and which type ID is stored.
		if(event.getSource() == CustomerAccountTable || event.getSource() == HotelEmployeeAccountTable || event.getSource() == HotelGuestAccountTable) {
			JTable temp = (JTable) event.getSource();
			
			// The index from the pressed table is used directly as the model row index.
			SelectedRow = temp.getSelectedRow();
			
			if(event.getSource() == CustomerAccountTable){
				// Column 0 holds CustomerID; the type ID stored next lets initialize reopen the
				// same tab later.
				para.setCustomerID(CustomerAccountModel.getValueAt(SelectedRow, 0));
				para.setCustomerTypeID("1");
			}
			else if(event.getSource() == HotelEmployeeAccountTable){
				para.setCustomerID(HotelEmployeeModel.getValueAt(SelectedRow, 0));
				para.setCustomerTypeID("2");
			}
			else if(event.getSource() == HotelGuestAccountTable){
				para.setCustomerID(HotelGuestModel.getValueAt(SelectedRow, 0));
				para.setCustomerTypeID("3");
			}
			
			try {
				String query = "select * from tbltransaction where CustomerID = ?";
				
				System.out.println("Exexute Query: " + query);
				statement = Database.conn.prepareStatement(query);					
				statement.setString(1, para.getCustomerID());
				
				ResultSet result = statement.executeQuery();
				
				// A new history list is built with the placeholder first, so row 0 always means
				// "New Order".
				HistoryArray = new ArrayList<String[]>();
				
				String[] FirstRow = { "New Order" , "", "", "", "" }; 
				HistoryArray.add(FirstRow);
				
			    while (result.next()) {
			    	String[] eachRow = { result.getString(1), result.getString(2), result.getString(3), result.getString(4), result.getString(6) };			    	
			    	HistoryArray.add(eachRow);
			    }
			    
			    // Any earlier history selection is gone, so Delete is disabled until a real
			    // transaction row is pressed.
			    DeleteTransactionButton.setEnabled(false);
			    
			} catch (SQLException e) {
				e.printStackTrace();
			}
		
			String customerName = "";
			String customerPhone = "";
			
			try {
				String query = "SELECT FirstName, LastName, Phone FROM tblCustomer WHERE CustomerID = ?";
				
				System.out.println("Exexute Query: " + query);
				statement = Database.conn.prepareStatement(query);					
				statement.setString(1, para.getCustomerID());
				
				ResultSet result = statement.executeQuery();
				
				result.last();
				
				customerName = result.getString(1) + " " + result.getString(2);
				customerPhone = result.getString(3);
				
			} catch (SQLException e) {
				e.printStackTrace();
			}			
			
			
			// Shows the pressed customer's name as "First Last" in the search field.
			searchField.setText(customerName);
			
			// A customer change always resets the order side to a new order, which loadTransaction
			// then picks up.
			para.setTransactionID("New Order");
			para.loadTransaction();
								    
			// The history model receives the newly built list here; before this call it still
			// holds the previous customer's rows.
			HistoryModel.updateTable(HistoryArray);
			HistoryTable.repaint();
			AccountTablePanel.repaint();
		}
		
		if(event.getSource() == HistoryTable){
			JTable temp = (JTable) event.getSource();
			
			// Column 0 of row 0 is "New Order", so pressing the placeholder loads a new order
			// instead of a stored transaction.
			para.setTransactionID(HistoryModel.getValueAt(temp.getSelectedRow(), 0));
			para.loadTransaction();
			
			if(temp.getSelectedRow() == 0){
				DeleteTransactionButton.setEnabled(false);
			}
			else{
				DeleteTransactionButton.setEnabled(true);
			}
		}
	}

	@Override
	public void mouseReleased(MouseEvent event) {
		
		
	}

	
	/**
	 * Rebuilds the three account lists from a search of tblcustomer and repaints them. Text made
	 * only of digits, optionally with a leading minus and a decimal part, searches Phone, so "555"
	 * gives Phone LIKE "%555%"; any other text searches the name columns.
	 */
	public void fillCustomerTable(){
		try {
		String query = "select * from tblcustomer";
		
			if(searchString != ""){
				if(! searchString.matches("-?\\d+(\\.\\d+)?")){
		               query += " WHERE ";
		               query += "(FirstName LIKE ? or LastName LIKE ?)";
		               
		               statement = Database.conn.prepareStatement(query);
		               
		               // For "Ann Lee" this gives FirstName LIKE "%Ann%" and LastName LIKE
		               // "%Lee%"; words after the second are ignored.
		               String[] nametoken = searchField.getText().split(" ");
		               
		               // first and last name when the text holds two words
		               if(searchField.getText().contains(" ") && nametoken.length > 1){
		            	   System.out.println(nametoken[0] + " " + nametoken[1]);
		            	   
		            	   statement.setString(1, "%" + nametoken[0] + "%"); 
		            	   statement.setString(2, "%" + nametoken[1] + "%"); 
		            		            	   
		               }
		               else{
			               // A single word is matched against both FirstName and LastName, so
			               // "Lee" finds either.
			               statement.setString(1, "%" + searchField.getText() + "%"); 
			               statement.setString(2, "%" + searchField.getText() + "%");
		               }
		           }
		           else{
		        	   query += " WHERE Phone LIKE ?";
		        	   
		               statement = Database.conn.prepareStatement(query);
		               
		               statement.setString(1, "%" + searchField.getText() + "%"); 
		           }
			
			}
			else{
				statement = Database.conn.prepareStatement(query);					
			}
	
			System.out.println("Exexute Query: " + query);
				
			
		    // New lists are filled and repainted inside the try, so if the query fails the tables
		    // keep their previous rows.
		    CustomerRowAndColumn = new ArrayList<String[]>();
		    HotelEmployeeRowAndColumn = new ArrayList<String[]>();
		    HotelGuestRowAndColumn = new ArrayList<String[]>();
		    
		    
		    ResultSet result = statement.executeQuery();

		    while (result.next()) {
		    	String[] eachRow = { result.getString(1), result.getString(2), result.getString(3), 
		    						 result.getString(4), result.getString(5), result.getString(6),
		    						 Integer.toString(result.getInt(7)) };
		    	
		    	System.out.println(result.getString(1)+result.getString(2)+result.getString(3)
		    						 +result.getString(4)+result.getString(5)+result.getString(6)+
		    						 Integer.toString(result.getInt(7)));
		    	
		    	if (eachRow[6].equals("1")){
		    		CustomerRowAndColumn.add(eachRow);
		    	}
		    	else if(eachRow[6].equals("2")){
		    		HotelEmployeeRowAndColumn.add(eachRow);
		    	}
		    	else{
		    		HotelGuestRowAndColumn.add(eachRow);
		    	}			    	
		    }		
		    
		    RepaintOrderView();		    
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}
}
