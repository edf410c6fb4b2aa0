package tordaBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
		Gui.button(m.getContentPane(), "Create Accont").doClick();
		CreateAccountView view = Gui.window(CreateAccountView.class);
		view.lnamefield.setText("Created");
		view.phonefield.setText("5550111");
		String message = Gui.messageOf(() -> Gui.button(view, "Create").doClick());
		assertTrue(message, message.contains("First Name"));
		assertTrue(view.isShowing());

		String first = "New" + System.nanoTime();
		view.fnamefield.setText(first);
		view.customerTypeField.setSelectedIndex(1);
		Gui.button(view, "Create").doClick();
		Gui.settle();
		String id = Gui.query("select CustomerID from tblCustomer where FirstName=? and LastName='Created' and CustomerTypeID=2", first);
		Gui.chooseCustomer(m, id);
		assertEquals("2", m.para.getCustomerTypeID());
	}

	@Test
	public void modifyAccountIsFilledFromTheDatabaseAndSaves() throws Exception
	{
		String id = Gui.customer("Modifier", "3");
		m = new MainView("Cleaner");
		Gui.next(m);
		Gui.chooseCustomer(m, id);
		Gui.button(m.getContentPane(), "Modify Account").doClick();
		ModifyAccountView view = Gui.window(ModifyAccountView.class);
		assertEquals("Modifier", view.fnamefield.getText());
		assertEquals("5550100", view.phonefield.getText());
		assertEquals(2, view.customerTypeField.getSelectedIndex());

		view.lnamefield.setText("Changed");
		Gui.button(view, "Edit").doClick();
		assertEquals("Changed", Gui.query("select LastName from tblCustomer where CustomerID=?", id));
	}
}
