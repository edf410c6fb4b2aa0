/*
 * Builds a Swing panel for composing one customer's order: a table of products priced for the
 * customer's type, a table of chosen items, and a running total. Data comes from queries on
 * Database.conn at construction and from the Parameter object. That object supplies any existing
 * order items and receives the updated list after every change. A press on either table records
 * the row and the product fields and enables one of the two arrow buttons; the buttons then add or
 * decrement items. A double click on a chosen item opens a details dialog whose result replaces
 * that item.
 */
package tordaBex;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Acts as the action listener for both arrow buttons and the mouse listener for both tables, so
 * all interaction passes through the handlers below and the fields they share.
 */
public class TransactionPanelv3 extends JPanel implements ActionListener,MouseListener{
    private Parameter para;
    private JButton             AddButton, RemoveButton;
    private JLabel              nameLabel, phoneLabel, timeLabel;
    /**
     * Row index of the last press on either table; the Remove branch uses it as an index into the
     * chosen-item lists, which holds because only a press on the chosen-items table enables
     * Remove.
     */
    public int                  SelectedRow;    
    private PreparedStatement   statement;
    private JPanel              productPanel, selectedPanel, customerPanel1, customerPanel2, buttonPanel, contentPanel;
    /**
     * Products and ProductRowAndColumn are parallel: entry i of each comes from the same result
     * row, with ids and names versus only the two shown columns. Selected and SelectedRowAndColumn
     * are parallel too: each Selected array holds productID, productTypeID, name, type, count,
     * price, extra charge and request at indexes 0 to 7, and the display row copies indexes 2 to
     * 5. Every add, remove or count change is applied to both lists at the same index.
     */
    private ArrayList<String[]> ProductRowAndColumn, Products, SelectedRowAndColumn,Selected;
    private JTable              ProductTable, SelectedTable;
    private TableModel          ProductModel, SelectedModel;
    private final String[]      ProductHeader = {"Product Name","Service Type"};
    private final String[]      SelectedHeader = {"Product","Service Type","Count","Price"};  
    /**
     * Current product and item fields, written by mousePressed and the price lookup and read by
     * the button handler when it builds or changes a row.
     */
    public String               customerID, transactionID, customerTypeID, customerName, customerPhone, productID, productName, productPrice, productTypeID, productType,itemQuantity;
    private double              dblTotalPrice;
    private JTextField          TotalPrice;    

    public TransactionPanelv3(Parameter param){
        para = param;
        initialize();
    }
    
    public void initialize(){
        // Both ids come from the Parameter object and key the queries below: the type filters
        // which prices apply, the id picks the customer record.
        customerTypeID = para.getCustomerTypeID();
        customerID = para.getCustomerID();
        Selected = new ArrayList<String[]>();
        try{
            // Get the products list, by selecting items from tblPrice, tblProduct, and tblProductType. 
            String query = "SELECT tblPrice.productID, tblPrice.productTypeID,tblProduct.productName, tblProductType.TypeName FROM "
                + "((tblPrice INNER JOIN tblProduct ON tblPrice.ProductID = tblProduct.ProductID) INNER JOIN tblProductType ON tblPrice.ProductTypeID = tblProductType.TypeID) WHERE tblPrice.CustomerTypeID = ? "
                + "ORDER BY productID, productTypeID";
            System.out.println("Exexute Query: " +query);
            ProductRowAndColumn = new ArrayList<String[]>();
            Products = new ArrayList<String[]>();
            this.statement = Database.conn.prepareStatement(query);
            this.statement.setString(1, customerTypeID);
            ResultSet result = this.statement.executeQuery(); 
            while(result.next()){
                // The ids are kept in Products for the later price lookup, while only name and
                // type go to the displayed rows.
                String[] eachRowA = {result.getString(1), result.getString(2),result.getString(3),result.getString(4)};
                Products.add(eachRowA);                
                String[] eachRowB = {result.getString(3),result.getString(4)};      
                ProductRowAndColumn.add(eachRowB);
            }
        }catch(SQLException e){
            // On a database error the lists keep whatever rows were read before it, and the
            // product table is still built from them.
            e.printStackTrace();
        }
        productPanel = new JPanel();
        ProductModel = new TableModel(ProductRowAndColumn,ProductHeader);// put the new query result to the table
        ProductTable = new JTable(ProductModel); 
        ProductTable.addMouseListener(this);
        productPanel.add(new JScrollPane(ProductTable));
        
//---------------------- Get customer personal information -----------------------        
        try{
            String query = "SELECT FirstName, LastName, Phone FROM tblCustomer WHERE CustomerID = ?";
            System.out.println("Exexute Query: " +query);
            this.statement = Database.conn.prepareStatement(query);
            this.statement.setString(1, customerID);
            ResultSet result = this.statement.executeQuery(); 
            // Moves to the final row of the result and reads the name and phone from there.
            result.last();  
            customerName  = result.getString(1) + " " + result.getString(2);
            customerPhone = result.getString(3);
        }catch(SQLException e){
            e.printStackTrace();
        }
        
        customerPanel1 = new JPanel();
        customerPanel1.setLayout(new BoxLayout(customerPanel1,BoxLayout.X_AXIS));
        // If the customer query failed, customerName and customerPhone are still null and string
        // concatenation shows them as the text null.
        nameLabel = new JLabel("Customer Name: " + customerName + " ");
        nameLabel.setFont(nameLabel.getFont().deriveFont(20.0f));
        phoneLabel = new JLabel("Phone Number: " + customerPhone);
        phoneLabel.setFont(phoneLabel.getFont().deriveFont(20.0f));
        
        JPanel CustomerInfoPanel = new JPanel();
        CustomerInfoPanel.setLayout(new BoxLayout(CustomerInfoPanel,BoxLayout.Y_AXIS));
        CustomerInfoPanel.add(Box.createVerticalStrut(5));
        CustomerInfoPanel.add(nameLabel);
        CustomerInfoPanel.add(phoneLabel);
        CustomerInfoPanel.add(Box.createVerticalStrut(5));
        
        customerPanel1.add(Box.createHorizontalStrut(40));
        customerPanel1.add(CustomerInfoPanel);
        customerPanel1.add(Box.createHorizontalGlue());
        
        // Obtain the current date
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Calendar cal = Calendar.getInstance();
        // The date is taken once, at construction, and shown in year/month/day form.
        timeLabel = new JLabel("Drop-in Date: "+dateFormat.format(cal.getTime()));
        timeLabel.setFont(timeLabel.getFont().deriveFont(20.0f));
        customerPanel1.add(timeLabel);
        customerPanel1.add(Box.createHorizontalStrut(40));
        
        customerPanel2 = new JPanel();
        customerPanel2.setLayout(new BoxLayout(customerPanel2,BoxLayout.Y_AXIS));
        customerPanel2.add(customerPanel1);
        
        // Fill the Selected items if any.
        Selected = para.getOrderItems();
        SelectedRowAndColumn = new ArrayList<String[]>();
        
        if(!Selected.isEmpty()){
            for(int i = 0; i < Selected.size(); i++){
                String[] eachRow = Selected.get(i);
                // Indexes 2 to 5 of each stored order map to the Product, Service Type, Count and
                // Price columns.
                String[] items = {eachRow[2].toString(), eachRow[3].toString(), eachRow[4].toString(), eachRow[5].toString()}; 
                SelectedRowAndColumn.add(items);
            }    
        }
        selectedPanel = new JPanel();
        SelectedModel = new TableModel(SelectedRowAndColumn,SelectedHeader);// put the new query result to the table
        SelectedTable = new JTable(SelectedModel);
        SelectedTable.addMouseListener(this);
        selectedPanel.add(new JScrollPane(SelectedTable));
        AddButton = new JButton(">");
        AddButton.setPreferredSize(new Dimension(50,30));
        RemoveButton = new JButton("<");
        RemoveButton.setPreferredSize(new Dimension(50,30));
        AddButton.addActionListener(this);
        RemoveButton.addActionListener(this);
        // Both buttons start disabled; mousePressed enables exactly one of them depending on which
        // table was pressed.
        AddButton.setEnabled(false);
        RemoveButton.setEnabled(false);
        
        
        buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel,BoxLayout.Y_AXIS));
        buttonPanel.add(Box.createVerticalStrut(10));
        buttonPanel.add(AddButton);
        buttonPanel.add(Box.createVerticalStrut(10));
        buttonPanel.add(RemoveButton);
        buttonPanel.add(Box.createVerticalStrut(10));
        
        JPanel centerPanel = new JPanel();
        centerPanel.setLayout(new BoxLayout(centerPanel,BoxLayout.X_AXIS));
        centerPanel.add(Box.createHorizontalGlue());
        centerPanel.add(new JScrollPane(ProductTable));
        centerPanel.add(Box.createHorizontalStrut(20));
        centerPanel.add(buttonPanel);
        centerPanel.add(Box.createHorizontalStrut(20));
        centerPanel.add(new JScrollPane(SelectedTable));
        centerPanel.add(Box.createHorizontalGlue());
        
        // Total price panel.
        JPanel TotalPanelX = new JPanel();   
        TotalPanelX.setLayout(new BoxLayout(TotalPanelX,BoxLayout.X_AXIS));
        JLabel tLabel = new JLabel("Total: ");
        tLabel.setFont(tLabel.getFont().deriveFont(20.0f));
        // The total is computed from the loaded order so a restored order shows its sum at once.
        TotalPrice = new JTextField(CalculateTotalPrice(),20);
        TotalPanelX.add(Box.createHorizontalGlue());
        TotalPanelX.add(tLabel);
        TotalPanelX.add(TotalPrice);
        TotalPanelX.add(Box.createHorizontalStrut(40));
        
        JPanel TotalPanelY = new JPanel();
        TotalPanelY.setLayout(new BoxLayout(TotalPanelY,BoxLayout.Y_AXIS));
        TotalPanelY.add(Box.createVerticalStrut(5));
        TotalPanelY.add(TotalPanelX);
        TotalPanelY.add(Box.createVerticalStrut(5));
               
        contentPanel = new JPanel();
        contentPanel.setLayout(new BorderLayout());
        contentPanel.add(customerPanel2,BorderLayout.NORTH);
        contentPanel.add(centerPanel,BorderLayout.CENTER);        
        contentPanel.add(TotalPanelY,BorderLayout.SOUTH);
        
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        add(contentPanel);
    }
    
    public void populateSelectedPanel(){
        
    }

    @Override
    public void actionPerformed(ActionEvent e){
        // iQuantity, pName and pType hold the fields of the row being compared; bExist records
        // whether any row matched the chosen product.
        int iQuantity = 1;
        String pName = "";
        String pType = "";
        boolean bExist = false;
        // Add an item to the selected panel.
        if(e.getSource() == AddButton){
  //-------------------- Get the product price of the selected products with certain types -----------------        
            try{
                // Looks up the price for the product last pressed in the product table, under this
                // customer's type and that service type; productID and productTypeID were set in
                // mousePressed.
                String query = "SELECT Price FROM tblPrice WHERE ProductID = ? AND CustomerTypeID = ? AND ProductTypeID = ?";
                System.out.println("Exexute Query: " +query);
                this.statement = Database.conn.prepareStatement(query);
                this.statement.setString(1, productID);
                this.statement.setString(2, customerTypeID);
                this.statement.setString(3, productTypeID);
                ResultSet result = this.statement.executeQuery(); 
                result.last();  
                productPrice = result.getString(1);                
            }catch(SQLException er){
                er.printStackTrace();
            }
            // Check if the item has been added to the order. 
            // If the item has been added to the order, increment the quantity by 1.
            for(int i = 0; i < SelectedRowAndColumn.size(); i++){
                for (String cell : SelectedRowAndColumn.get(i)){
                    // Reads count, name and type of row i; the count is parsed from its text form.
                    iQuantity = Integer.parseInt(SelectedRowAndColumn.get(i)[2]);
                    pName = SelectedRowAndColumn.get(i)[0];                    
                    pType = SelectedRowAndColumn.get(i)[1];                 
                }
                System.out.println("IQuantity at this point1: "+iQuantity);
                // Compare if the product name and the product type match any entry in the table.
               if(pName.equals(productName) && pType.equals(productType)){
                   iQuantity++;
                   System.out.println("IQuantity at this point2: "+iQuantity);
                   SelectedRowAndColumn.get(i)[2] = Integer.toString(iQuantity);
                   Selected.get(i)[4] = Integer.toString(iQuantity);
                   bExist = true;
                }                 
            }
            // If this item has not been added to the order, then add this item to the list and set its quantity to 1.
            if(!bExist){
                // A new item starts at count 1 with an empty extra charge and request;
                // CalculateTotalPrice skips an empty charge.
                String[] newOrder = {productID, productTypeID, productName, productType,"1",productPrice,"",""};
                Selected.add(newOrder);    
                String[] eachRow = {productName, productType,"1",productPrice};
                SelectedRowAndColumn.add(eachRow);
            }   
            // The whole display list is handed to the model again. The total is then recomputed,
            // and the order is written back to the Parameter object.
            SelectedModel.updateTable(SelectedRowAndColumn);  
            SelectedTable.repaint();
            selectedPanel.repaint(); 
            
            TotalPrice.setText(CalculateTotalPrice());
            // Store it to the parameter object.
            para.setOrderItems(Selected);
        }
        
        // Remove an item from the selected panel.
        if(e.getSource() == RemoveButton){
            // itemQuantity is the count of the row last pressed or edited in the dialog, cached as
            // text; removing at SelectedRow from both lists keeps them aligned.
            if(Integer.parseInt(itemQuantity) == 1){
                // remove the item
                SelectedRowAndColumn.remove(SelectedRow); 
                Selected.remove(SelectedRow);
            }else{
                // reduce the quantity by 1
                SelectedRowAndColumn.get(SelectedRow)[2] = Integer.toString(Integer.parseInt(itemQuantity)-1);
                Selected.get(SelectedRow)[4] = Integer.toString(Integer.parseInt(itemQuantity)-1);
            }
            SelectedModel.updateTable(SelectedRowAndColumn); 
            SelectedTable.repaint();
            selectedPanel.repaint(); 
            // Maintain selection and keep the Remove button activated.
            if(((Integer.parseInt(itemQuantity)-1)) > 0){
                SelectedTable.setRowSelectionInterval(SelectedRow,SelectedRow);
                itemQuantity = Integer.toString(Integer.parseInt(itemQuantity)-1);
            }else{
                RemoveButton.setEnabled(false);
            }
            TotalPrice.setText(CalculateTotalPrice()); 
            // Store it to the parameter object.
            para.setOrderItems(Selected);
        }
    }    
    
    @Override
    public void mouseClicked(MouseEvent event){
        // A double click on a chosen item opens its details: quantity, extra charge and special request.
        if(event.getSource() == SelectedTable && event.getClickCount() == 2 && SelectedTable.getSelectedRow() != -1){
            // Made final so the window listener below can still use this index after the dialog
            // closes.
            final int row = SelectedTable.getSelectedRow();
            String[] item = Selected.get(row);
            // The row index is passed as text together with all eight fields of the order entry.
            final OrderDetailsView details = new OrderDetailsView(new OrderDetails(Integer.toString(row),
                    item[0], item[1], item[2], item[3], item[4], item[5], item[6], item[7]));
            details.addWindowListener(new WindowAdapter(){
                public void windowClosed(WindowEvent e){
                    // Only a finished dialog changes anything: the returned array replaces the
                    // whole order entry, while the shown row takes just the new count from index
                    // 4.
                    if(details.Finished()){
                        String[] order = details.retrieveOrder().toStringArray();
                        Selected.set(row, order);
                        SelectedRowAndColumn.get(row)[2] = order[4];
                        // Updating itemQuantity keeps a later Remove click in step with the edited
                        // count.
                        itemQuantity = order[4];
                        SelectedModel.updateTable(SelectedRowAndColumn);
                        TotalPrice.setText(CalculateTotalPrice());
                        para.setOrderItems(Selected);
                    }
                }
            });
        }
    }
    @Override
    public void mouseEntered(MouseEvent event){}
    @Override
    public void mouseExited(MouseEvent event){}
    @Override
    public void mousePressed(MouseEvent event){
        if(event.getSource() == ProductTable){
            JTable temp = (JTable)event.getSource();
            // The row index goes straight into Products, which was filled in the same loop as the
            // rows handed to the product table's model.
            SelectedRow = temp.getSelectedRow(); 
                    System.out.println(SelectedRow);
                    String[] row = Products.get(SelectedRow);
                    productID = row[0];
                    productTypeID = row[1];
                    productName = row[2];
                    productType = row[3];
                    // Clearing the other table's selection and switching the buttons keeps Add and
                    // Remove apart, since both use SelectedRow and the shared product fields.
                    SelectedTable.getSelectionModel().clearSelection();
                    AddButton.setEnabled(true);
                    RemoveButton.setEnabled(false);           
        }
        if(event.getSource() == SelectedTable){
            JTable temp = (JTable)event.getSource();
            SelectedRow = temp.getSelectedRow(); 
            System.out.println(SelectedRow);
            // Name, type, count and price are read from the full order array at the same index as
            // the shown row.
            String[] row = Selected.get(SelectedRow);
            productName = row[2];
            productType = row[3];
            itemQuantity = row[4];
            System.out.println("Item Quantity: " + itemQuantity);
            productPrice = row[5];
            ProductTable.getSelectionModel().clearSelection();
            AddButton.setEnabled(false);
            RemoveButton.setEnabled(true);  
        }
    }
    @Override
    public void mouseReleased(MouseEvent event){}
    
    /**
     * Sums count times price for each order entry and adds the extra charge at index 6 once per
     * entry when it is not empty, then formats to two decimals. Example: count 3 at 3.50 with
     * charge 2 gives 10.50 plus 2, shown as 12.50. Counts, prices and non-empty charges must parse
     * as numbers, or parseDouble throws NumberFormatException.
     */
    public String CalculateTotalPrice(){
        double dCount = 0,dPrice = 0;
        // Reset on each call because the total is rebuilt from the whole order every time.
        dblTotalPrice = 0;
        for(int i = 0; i < Selected.size(); i++){
            dCount = Double.parseDouble(Selected.get(i)[4]);
            dPrice = Double.parseDouble(Selected.get(i)[5]);
            dblTotalPrice += dCount * dPrice;
            if(!Selected.get(i)[6].equals("")) dblTotalPrice += Double.parseDouble(Selected.get(i)[6]);
        }
        // String.format uses the default locale, so the decimal separator follows it.
        return String.format("%.2f",dblTotalPrice);
    }
    
}
