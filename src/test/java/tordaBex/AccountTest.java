/*
 * Exercises customer accounts against the database that Gui's static block connects to. The tests
 * create a customer through the Create dialog and its field checks, search the customer list, and
 * edit a customer in the Modify dialog. Names carry System.nanoTime() so rows left in the shared
 * database by earlier runs do not match.
 */
package tordaBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

public class AccountTest
{
	private MainView m;

	@After
	public void close()
	{
		if(m != null) m.dispose();
	}

	@Test
	public void createAccountRefusesAnEmptyFirstNameThenSaves() throws Exception
	{
		m = new MainView("Cleaner");
		Gui.next(m);
		// The button text must match exactly as it stands.
		Gui.button(m.getContentPane(), "Create Accont").doClick();
		CreateAccountView view = Gui.window(CreateAccountView.class);
		view.lnamefield.setText("Created");
		view.phonefield.setText("5550111");
		// Without a first name, a message naming First Name appears and the dialog stays open.
		String message = Gui.messageOf(() -> Gui.button(view, "Create").doClick());
		assertTrue(message, message.contains("First Name"));
		assertTrue(view.isShowing());

		String first = "New" + System.nanoTime();
		view.fnamefield.setText(first);
		// Index 1 is stored as CustomerTypeID 2; the query and the chosen customer's type both
		// confirm this.
		view.customerTypeField.setSelectedIndex(1);
		// A 101-character address is refused the same way.
		view.addressfield.setText("a".repeat(101));
		message = Gui.messageOf(() -> Gui.button(view, "Create").doClick());
		assertTrue(message, message.contains("Address"));
		assertTrue(view.isShowing());

		view.addressfield.setText("1 Main St");
		Gui.button(view, "Create").doClick();
		Gui.settle();
		String id = Gui.query("select CustomerID from tblCustomer where FirstName=? and LastName='Created' and CustomerTypeID=2", first);
		Gui.chooseCustomer(m, id);
		assertEquals("2", m.para.getCustomerTypeID());
	}

	private int listed(String search)
	{
		JTextField field = Gui.find(m.getContentPane(), JTextField.class, f -> true);
		field.setText(search);
		// A synthetic key release after setText imitates typing, so whatever reacts to key release
		// refilters the list.
		field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_A, 'a'));
		int rows = 0;
		// Counts rows over every table whose first column is CustomerID.
		for(JTable t : Gui.all(m.getContentPane(), JTable.class, t -> "CustomerID".equals(t.getColumnName(0)))) rows += t.getRowCount();
		return rows;
	}

	@Test
	public void searchFiltersByNameOrPhone() throws Exception
	{
		String first = "Seeker" + System.nanoTime();
		Gui.customer(first, "2");
		String last = "Lastly" + System.nanoTime();
		Gui.update("update tblCustomer set Phone='4165550199', LastName=? where FirstName=?", last, first);
		m = new MainView("Cleaner");
		Gui.next(m);
		assertEquals(1, listed(first));
		assertEquals(1, listed(first + " " + last));
		// Expected counts come from the database itself, so other customers' rows do not break the
		// test; an empty search lists every customer.
		assertEquals(Integer.parseInt(Gui.query("select count(*) from tblCustomer where Phone like '%4165550199%'")), listed("4165550199"));
		assertEquals(Integer.parseInt(Gui.query("select count(*) from tblCustomer")), listed(""));
	}

	@Test
	public void modifyAccountIsFilledFromTheDatabaseAndSaves() throws Exception
	{
		String id = Gui.customer("Modifier", "3");
		m = Gui.accountPage(id);
		Gui.button(m.getContentPane(), "Modify Account").doClick();
		ModifyAccountView view = Gui.window(ModifyAccountView.class);
		assertEquals("Modifier", view.fnamefield.getText());
		assertEquals("5550100", view.phonefield.getText());
		// Type 3 from Gui.customer shows as combo index 2.
		assertEquals(2, view.customerTypeField.getSelectedIndex());

		view.lnamefield.setText("Changed");
		Gui.button(view, "Edit").doClick();
		// Edit writes at once, so the database is read right after the click.
		assertEquals("Changed", Gui.query("select LastName from tblCustomer where CustomerID=?", id));
	}
}
