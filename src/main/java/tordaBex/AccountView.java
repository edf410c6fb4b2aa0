/*
 * Abstract base frame for customer account forms, centred on screen, with six labelled inputs in a
 * 6x2 grid and one action button. Subclasses give the button its text and handle its clicks in
 * their own actionPerformed. checkFields checks the required fields, and updateTextField loads one
 * row of tblCustomer by id through Database.conn.
 */
package tordaBex;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public abstract class AccountView extends JFrame implements ActionListener
{
	private static final int WIDTH = 400;
	private static final int HEIGHT = 330;
	
	protected JTextField fnamefield;
	protected JTextField lnamefield;
	protected JTextField addressfield;
	protected JTextField phonefield;
	protected JTextField emailfield;
	protected JComboBox<String> customerTypeField;
	protected JButton modifyButton;
	
	/**
	 * A list position i stands for the stored customer type i+1, as updateTextField uses it.
	 */
	static final String[] CustomerTypes = { "Customer", "Hotel Employee", "Hotel Customer" };
	
	public AccountView(String title, String buttonText)
	{
		super(title);
		setSize(WIDTH, HEIGHT);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		Point center = GraphicsEnvironment.getLocalGraphicsEnvironment().getCenterPoint();
		center.x -= WIDTH/2;
		center.y -= HEIGHT/2;
		setLocation(center);
		
		fnamefield = new JTextField("", 20);
		lnamefield = new JTextField("", 20);
		addressfield = new JTextField("", 20);
		phonefield = new JTextField("", 20);
		emailfield = new JTextField("", 20);
		customerTypeField = new JComboBox<String>(CustomerTypes);
		
		modifyButton = new JButton(buttonText);
		// The button is bound to the subclass's handler before the subclass constructor body runs.
		modifyButton.addActionListener(this);
		
		JPanel field = new JPanel(new GridLayout(6, 2, 5, 5));
		field.add(new JLabel("First Name:"));
		field.add(fnamefield);
		field.add(new JLabel("Last Name:"));
		field.add(lnamefield);
		field.add(new JLabel("Address:"));
		field.add(addressfield);
		field.add(new JLabel("Phone:"));
		field.add(phonefield);
		field.add(new JLabel("Email:"));
		field.add(emailfield);
		field.add(new JLabel("Customer Type:"));
		field.add(customerTypeField);
		
		JPanel panButton = new JPanel();
		panButton.add(modifyButton);
		
		add(field, BorderLayout.CENTER);
		add(panButton, BorderLayout.SOUTH);
		setVisible(true);
	}
	
	public boolean checkFields()
	{
		// Address and email may stay empty, and whitespace-only text passes, since only isEmpty is
		// tested.
		if(fnamefield.getText().isEmpty() || lnamefield.getText().isEmpty() || phonefield.getText().isEmpty())
		{
			dialogErrorMessage.infoBox("Please fill in First Name, Last Name and Phone", "Account");
			return false;
		}
		return true;
	}
	
	public void updateTextField(int customerID)
	{
		try
		{
			String query = "SELECT * FROM tblCustomer WHERE CustomerID = ?";
			System.out.println("Exexute Query: " + query);
			// The id is bound as a parameter rather than joined into the SQL text.
			PreparedStatement statement = Database.conn.prepareStatement(query);
			statement.setInt(1, customerID);
			ResultSet result = statement.executeQuery();
			// If no customer has this id, the fields keep whatever they already held.
			if(result.next())
			{
				// Columns are read by position: phone is column 4 and address column 5, which is
				// not the order of the form.
				fnamefield.setText(result.getString(2));
				lnamefield.setText(result.getString(3));
				phonefield.setText(result.getString(4));
				addressfield.setText(result.getString(5));
				emailfield.setText(result.getString(6));
				// A stored type of 1 to 3 maps to index 0 to 2, e.g. 2 selects "Hotel Employee"; 0
				// gives -1, which clears the selection.
				customerTypeField.setSelectedIndex(result.getInt(7) - 1);
			}
		}
		catch(SQLException e)
		{
			// On an SQL error the stack trace is printed and the form keeps its previous content.
			e.printStackTrace();
		}
	}
}
