/*
 * Builds the order confirmation screen from the shared Parameter object. It looks up the
 * customer's name and phone, shows the order items, the subtotal, tax and total, the drop-in and
 * pick-up dates, a Payment toggle and a Print button. Parameter works as both input and output:
 * the panel reads items and totals from it and writes drop-in, pick-up and payment dates back as
 * the user acts. The constructor calls initialize once to build everything. After that, the
 * pick-up calendar subclass and itemStateChanged keep the labels and Parameter in step, and
 * printOrder reads those labels at click time.
 */
package tordaBex;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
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
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.MatteBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableCellRenderer;

public class OrderConfirmPanel extends JPanel implements ItemListener
{	
	public Parameter para;
	
	public String customerID;
	public String transactionID;
	public String customerTypeID;
	public String customerName;
	public String customerPhone;
	/**
	 * Order item rows taken from Parameter; indices 2 to 6 feed the table, and printOrder also
	 * reads index 7, so each row needs at least eight elements.
	 */
	public ArrayList<String[]> Selected;
	/**
	 * Table rows: for each Selected entry, a copy of its elements 2 to 6 in the column order of
	 * SelectedHeader.
	 */
	public ArrayList<String[]> SelectedRowAndColumn;
	private JTable SelectedTable;
	private JButton printButton;
	private JRadioButton paymentButton;
	private TableModel SelectedModel;
	
	public JPanel contentPanel;
	public JPanel customerPanel1;
	public JPanel customerPanel2;
	
	public JLabel nameLabel;
	public JLabel phoneLabel;
	public JLabel timeLabel;
	public JLabel pickupLabel;
	
	private PreparedStatement statement;
	
	private CreatePickUpCalender pickupCalendar;
    
    JSpinner yearspinner;
    JSpinner monthspinner;
    
    /**
     * Set to the current time once, when the panel is created, and never moved afterwards, so
     * every calendar.getTime() below returns that same moment.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Four-digit year, then two-digit month and day, separated by slashes; the drop-in date stored
     * in Parameter swaps the slashes for dashes.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
    
    private final String[] SelectedHeader = {"Product", "Service Type", "Count", "Unit Price", "Extra Charge"};
	
	public OrderConfirmPanel(Parameter p)
	{
		para = p;
		initialize();
	}
	
	public void initialize()
	{
		customerTypeID = para.getCustomerTypeID();
		customerID = para.getCustomerID();
		Selected = para.getOrderItems();
		// Debug trace of the items and totals on standard output.
		System.out.println("\n\nSIZE: " + Selected.size());
		for(int i = 0; i < Selected.size(); i++)
		{
			String[] item = Selected.get(i);
			System.out.println(item[2] + " " + item[3] + " " + item[4] + " " +  item[5] + " " + item[6] + "\n" );
		}
		System.out.println("Subtotal:" + para.getSubtotal());
		System.out.println("TAX:" + para.getTax());
		System.out.println("Total:" + para.getTotal());
		try
		{
			String query = "SELECT FirstName, LastName, Phone FROM tblCustomer WHERE CustomerID = ?";
			System.out.println("Exexute Query: " + query);
			// The customer ID is bound as a parameter rather than concatenated into the SQL text.
			statement = Database.conn.prepareStatement(query);
			statement.setString(1, customerID);
			ResultSet result = statement.executeQuery();
			// Moves to the last matching row. If nothing matches or the query fails, the
			// SQLException is only printed and the panel is still built with the name and phone
			// left unset.
			result.last();
			customerName = result.getString(1) + " " + result.getString(2);
			customerPhone = result.getString(3);
		}
		catch(SQLException e)
		{
			e.printStackTrace();
		}
		//Customer side - Including dropIn date, pickup Date, Customer information
		customerPanel1 = new JPanel();
		customerPanel1.setLayout(new BoxLayout(customerPanel1, BoxLayout.X_AXIS));
		nameLabel = new JLabel("Customer Name: " + customerName + " ");
		nameLabel.setFont(nameLabel.getFont().deriveFont(20.0f));
		phoneLabel = new JLabel("Phone Number: " + customerPhone);
		phoneLabel.setFont(phoneLabel.getFont().deriveFont(20.0f));
		
		//CustomerInfoPanel - Including - customerName, phoneNumber
		JPanel CustomerInfoPanel = new JPanel();
		CustomerInfoPanel.setLayout(new BoxLayout(CustomerInfoPanel, BoxLayout.Y_AXIS));
		CustomerInfoPanel.add(Box.createVerticalStrut(5));
		CustomerInfoPanel.add(nameLabel);
		CustomerInfoPanel.add(phoneLabel);
		CustomerInfoPanel.add(Box.createVerticalStrut(5));
		
		//Add Price to right of East Panel
		JPanel EastPanel = new JPanel();
		EastPanel.setLayout(new BorderLayout());
		
	    //Pickup date calendar
	    pickupCalendar = new CreatePickUpCalender();
	    
	    // Three fixed label/amount rows, each amount shown with a "$" prefix exactly as Parameter
	    // returns it. The headers are empty strings because this table is added without a scroll
	    // pane, so no header row is drawn.
	    Object[][] data =
				{
		            {"Subtotal:", "$" + para.getSubtotal()},
		            {"Tax:", "$" + para.getTax()},
					{"Total:","$" + para.getTotal()}
		        };
		        
		String[] h = {"",""};
		JTable table = new JTable(data, h);
		table.setPreferredSize(new Dimension(60, 46));
		MatteBorder border = new MatteBorder(1, 1, 1, 1, Color.GRAY); //borderLine
		table.setBorder(border);
		table.setFont(new Font("Arial",Font.BOLD ,14));
		
		DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
	    rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
	    // Right-aligns the amount column so the dollar values line up.
	    table.getColumnModel().getColumn(1).setCellRenderer( rightRenderer );
		
		//pricePanel - contain table and transactionButton
		JPanel pricePanel = new JPanel();
		pricePanel.setLayout(new BoxLayout(pricePanel, BoxLayout.Y_AXIS));
	    
		//buttonPanel - contain paymentButton and printButton
		JPanel buttonPanel = new JPanel();
		
		//buttonPanel - paymentButton
	    paymentButton = new JRadioButton("Payment");
		paymentButton.setFont(paymentButton.getFont().deriveFont(14.0f));		
		paymentButton.addItemListener(this);
		// A transaction whose ID is the text "New Order" cannot be marked paid from this screen.
		if("New Order".equals(para.getTransactionID()))
			paymentButton.setEnabled(false);
		
		//buttonpanel - printButton
		printButton = new JButton("Print");
		printButton.setPreferredSize(new Dimension(90,30));
		printButton.setFont(printButton.getFont().deriveFont(14.0f));
		printButton.setAlignmentX(0.5f);
		printButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				printOrder();
			}
		});
		
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
		buttonPanel.add(Box.createHorizontalGlue());
		buttonPanel.add(paymentButton);
		buttonPanel.add(Box.createHorizontalStrut(10)); //buttons separation
		buttonPanel.add(printButton);
		
		pricePanel.add(Box.createVerticalGlue());
		pricePanel.add(table);
		pricePanel.add(Box.createVerticalStrut(20));
		pricePanel.add(buttonPanel);
		pricePanel.add(Box.createVerticalStrut(20));
		
		//pricePanelX - contain pricePanel (Table, PrintButton, PaymentButton)
		JPanel pricePanelX = new JPanel();
		pricePanelX.setLayout(new BoxLayout(pricePanelX, BoxLayout.X_AXIS));
		pricePanelX.add(Box.createHorizontalStrut(10));
		pricePanelX.add(pricePanel);
		pricePanelX.add(Box.createHorizontalStrut(10));

		//Create the pickupdate Calender
		JPanel pickupCalendarPanel_Y = new JPanel();//Create pickup panel that contains the pickup date calendar
		pickupCalendarPanel_Y.setLayout(new BoxLayout(pickupCalendarPanel_Y, BoxLayout.Y_AXIS));
		pickupCalendarPanel_Y.add(Box.createVerticalStrut(5));
		pickupCalendarPanel_Y.add(pickupCalendar);
		EastPanel.add(pickupCalendarPanel_Y, BorderLayout.NORTH);
		EastPanel.add(pricePanelX, BorderLayout.SOUTH);
		
		customerPanel1.add(Box.createHorizontalStrut(40));
		customerPanel1.add(CustomerInfoPanel);
		customerPanel1.add(Box.createHorizontalGlue());
		
		// An empty pick-up date selects the new-transaction path. There the dates go to the labels
		// with slashes but into Parameter with dashes, and the payment date is reset to empty so a
		// later Payment click dates it fresh.
		if("".equals(para.getPickUpDate()))
		{
			//use system clock, create a new transaction
			timeLabel = new JLabel("Drop-in Date: " + dateFormat.format(calendar.getTime()));
			timeLabel.setFont(timeLabel.getFont().deriveFont(20.0f));
			pickupLabel = new JLabel("Pick-up Date: " + pickupCalendar.getYear() + "/" + pickupCalendar.getMonth() + "/" + pickupCalendar.getDay());
			pickupLabel.setFont(pickupLabel.getFont().deriveFont(20.0f));
			
			para.setDropInDate(dateFormat.format(calendar.getTime()).replace('/','-'));
			para.setPickUpDate(pickupCalendar.getYear() + "-" + pickupCalendar.getMonth() + "-" + pickupCalendar.getDay());
			para.setPaymentDate("");
		}
		else
		{
			//load previous transaction, don't use system clock 
			timeLabel = new JLabel("Drop-in Date: " + para.getDropInDate());
			timeLabel.setFont(timeLabel.getFont().deriveFont(20.0f));
			pickupLabel = new JLabel("Pick-up Date: " + para.getPickUpDate());
			pickupLabel.setFont(pickupLabel.getFont().deriveFont(20.0f));
			// The item listener is already attached, so setSelected(true) fires itemStateChanged.
			// Because the loaded payment date is non-empty, that handler keeps it unchanged.
			if(!"".equals(para.getPaymentDate()))
				paymentButton.setSelected(true);
		}
		
		
		//customer - dropinDate, pickupDate
		JPanel CustomerDatePanel = new JPanel();
		CustomerDatePanel.setLayout(new BoxLayout(CustomerDatePanel, BoxLayout.Y_AXIS));
		CustomerDatePanel.add(Box.createVerticalStrut(5));
		CustomerDatePanel.add(timeLabel);
		CustomerDatePanel.add(pickupLabel);
		CustomerDatePanel.add(Box.createVerticalStrut(5));
		customerPanel1.add(CustomerDatePanel);
		customerPanel1.add(Box.createHorizontalStrut(40));
		
		customerPanel2 = new JPanel();  //row layout
		customerPanel2.setLayout(new BoxLayout(customerPanel2, BoxLayout.Y_AXIS));
		customerPanel2.add(customerPanel1);
		
		//customer - SelectedTable
		SelectedRowAndColumn = new ArrayList<String[]>();
		if(!Selected.isEmpty())
		{	
			for(int i = 0; i < Selected.size(); i++)
			{
				String[] eachRow = Selected.get(i);
				// Assumes each row has at least seven elements; a shorter row throws
				// ArrayIndexOutOfBoundsException here.
				String[] items = {eachRow[2].toString(), eachRow[3].toString(), eachRow[4].toString(), eachRow[5].toString(), eachRow[6].toString()};
				SelectedRowAndColumn.add(items);
			}
		}
		SelectedModel = new TableModel(SelectedRowAndColumn, SelectedHeader);
		SelectedTable = new JTable(SelectedModel);
		
		JPanel selectedPanel = new JPanel();
	    selectedPanel.setLayout(new BoxLayout(selectedPanel, BoxLayout.Y_AXIS)); //row layout
	    selectedPanel.add(new JScrollPane(SelectedTable));
		selectedPanel.add(Box.createVerticalStrut(20));
	    
	    JPanel selectedPanelX = new JPanel();
	    selectedPanelX.setLayout(new BoxLayout(selectedPanelX, BoxLayout.X_AXIS)); //column layout
		selectedPanelX.add(Box.createHorizontalStrut(10));
		selectedPanelX.add(selectedPanel);
		selectedPanelX.add(Box.createHorizontalStrut(10));
		
		
		// Customer details sit across the top, the calendar and price block on the right, and the
		// item table fills the centre.
		contentPanel = new JPanel();
		contentPanel.setLayout(new BorderLayout());
		contentPanel.add(customerPanel2, BorderLayout.NORTH);
		contentPanel.add(EastPanel,BorderLayout.EAST);
		contentPanel.add(selectedPanelX,BorderLayout.CENTER);
		
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		add(contentPanel);
		
	}
	
	//print the order: customer, dates, items, subtotal, tax and total
	public void printOrder()
	{
		// Everything to print is collected into text lines first, so the Printable below only
		// draws strings. For example, an item with count 2, unit price 5.00 and an empty extra
		// charge prints as "<item2>  <item3>  x2  $5.00  <item7>"; the "Extra" part appears only
		// when item[6] is not empty.
		final ArrayList<String> lines = new ArrayList<String>();
		lines.add(nameLabel.getText());
		lines.add(phoneLabel.getText());
		lines.add(timeLabel.getText());
		lines.add(pickupLabel.getText());
		lines.add("");
		for(int i = 0; i < Selected.size(); i++)
		{
			String[] item = Selected.get(i);
			lines.add(item[2] + "  " + item[3] + "  x" + item[4] + "  $" + item[5]
					+ (item[6].equals("") ? "" : "  Extra: $" + item[6]) + "  " + item[7]);
		}
		lines.add("");
		lines.add("Subtotal: $" + para.getSubtotal());
		lines.add("Tax: $" + para.getTax());
		lines.add("Total: $" + para.getTotal());
		
		PrinterJob job = PrinterJob.getPrinterJob();
		job.setPrintable(new Printable() {
			public int print(Graphics g, PageFormat pf, int page)
			{
				if(page > 0) return NO_SUCH_PAGE;
				int y = (int) pf.getImageableY() + 20;
				for(int i = 0; i < lines.size(); i++)
				{
					g.drawString(lines.get(i), (int) pf.getImageableX() + 10, y);
					y += 15;
				}
				return PAGE_EXISTS;
			}
		});
		// printDialog returns false when the user cancels, and then nothing is printed. A
		// PrinterException during printing is shown in an info box instead of being thrown.
		if(job.printDialog())
		{
			try
			{
				job.print();
			}
			catch(PrinterException e)
			{
				dialogErrorMessage.infoBox(e.toString(), "Print");
			}
		}
	}
	
	public String[] getMonthStrings()
    {
    	// Two-digit month labels "01" to "12", in a new array on every call.
    	String[] result = {"01","02","03","04","05","06","07","08","09","10","11","12"};
    	return result;
    }

	/**
	 * Replaces the calendar's spinner and day-button handlers so that every change also refreshes
	 * pickupLabel and writes the pick-up date to Parameter, in the same slash and dash forms used
	 * in initialize.
	 */
	public class CreatePickUpCalender extends createCalendar
    {
    	@Override
		public void stateChanged(ChangeEvent e)
		{
			// Runs the inherited year/month handling first, so the getters below read the updated
			// values.
			ChangeYearOrMonth();
			pickupLabel.setText("Pick-up Date: " + pickupCalendar.getYear() + "/" + pickupCalendar.getMonth() + "/" + pickupCalendar.getDay());
			para.setPickUpDate(pickupCalendar.getYear() + "-" + pickupCalendar.getMonth() + "-" + pickupCalendar.getDay());
		}
		
		@Override
		public void actionPerformed(ActionEvent e)
		{
			// Day buttons must be labelled with their day number; the label is parsed into the
			// inherited selectedDay, and non-numeric text would throw NumberFormatException.
			JButton temp = (JButton) e.getSource();
			selectedDay = Integer.parseInt(temp.getText());
			pickupLabel.setText("Pick-up Date: " + pickupCalendar.getYear() + "/" + pickupCalendar.getMonth() + "/" + pickupCalendar.getDay());
			para.setPickUpDate(pickupCalendar.getYear() + "-" + pickupCalendar.getMonth() + "-" + pickupCalendar.getDay());
		}
    }

	@Override
	public void itemStateChanged(ItemEvent e)
	{
		// Fires on both selection and deselection, including the programmatic setSelected during
		// initialize.
		if(paymentButton == e.getSource())
		{
			System.out.println(paymentButton.isSelected());
			//a loaded payment date is kept; only a new payment is dated today
			if(paymentButton.isSelected())
			{
				// The new payment date uses the slash form of dateFormat and the panel's creation
				// time. Deselecting clears it to empty, which is the value initialize treats as
				// unpaid.
				if("".equals(para.getPaymentDate())) para.setPaymentDate(dateFormat.format(calendar.getTime()));
			}
			else
			{
				para.setPaymentDate("");
			}
		}
	}
}
