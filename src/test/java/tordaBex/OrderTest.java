/*
 * Builds, loads, pays, fails to save and deletes orders through the Cleaner window, checking
 * m.para and the tblTransaction and tblOrder rows. transaction writes a fixture straight through
 * Parameter. openHistory reaches a customer's history and presses that transaction's row, and
 * addProduct presses a product and moves it across with ">". As the tests use the eight-string
 * item arrays, index 4 is the quantity, 5 the price, 6 the extra charge and 7 the special request.
 */
package tordaBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.util.Locale;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

public class OrderTest
{
	private MainView m;

	@After
	public void close()
	{
		if(m != null) m.dispose();
	}

	/** A transaction of three shirts and one pressed pants with an extra charge, written as Confirm writes one. */
	static String transaction(String customerID)
	{
		// insertTransaction runs before insertOrder, and the getTransactionID returned afterwards
		// is used by the tests as the stored id in place of "New Order".
		Parameter p = new Parameter();
		p.setCustomerID(customerID);
		p.setTransactionID("New Order");
		p.setDropInDate("2026-12-01");
		p.setPickUpDate("2026-12-05");
		p.getOrderItems().add(new String[] {"1", "1", "Shirt", "Dry Clean", "3", "5.00", "", ""});
		p.getOrderItems().add(new String[] {"2", "2", "Pants", "Press", "1", "4.00", "1.5", "no starch"});
		p.insertTransaction();
		p.insertOrder();
		return p.getTransactionID();
	}

	/** Main screen, Next, the customer and the row of the history that holds the transaction. */
	private JTable openHistory(String customerID, String transactionID)
	{
		m = Gui.accountPage(customerID);
		JTable history = Gui.table(m.getContentPane(), "TransactionID");
		for(int r = 0; r < history.getRowCount(); r++)
		{
			// Presses every row whose first column is the id.
			if(transactionID.equals(history.getValueAt(r, 0))) Gui.press(history, r);
		}
		return history;
	}

	private void addProduct(String name, String type)
	{
		JTable products = Gui.table(m.getContentPane(), "Product Name");
		for(int r = 0; r < products.getRowCount(); r++)
		{
			// Only a row matching both name and type is pressed; ">" then adds the chosen product.
			if(name.equals(products.getValueAt(r, 0)) && type.equals(products.getValueAt(r, 1))) Gui.press(products, r);
		}
		Gui.button(m.getContentPane(), ">").doClick();
	}

	@Test
	public void aNewOrderIsBuiltWithDetailsAndConfirmed() throws Exception
	{
		String id = Gui.customer("Orderer", "1");
		m = Gui.accountPage(id);
		Gui.next(m);
		addProduct("Shirt", "Dry Clean");
		addProduct("Shirt", "Dry Clean");
		addProduct("Pants", "Press");
		addProduct("Suit", "Dry Clean");
		JTable chosen = Gui.table(m.getContentPane(), "Product");
		// The two Shirt Dry Clean adds merge into one row with a quantity of 2.
		assertEquals("2", chosen.getValueAt(0, 2));
		Gui.press(chosen, 2);
		// The Suit in row 2 is removed, leaving two rows.
		Gui.button(m.getContentPane(), "<").doClick();
		assertEquals(2, chosen.getRowCount());

		Gui.press(chosen, 1);
		// A press and then a double click on the Pants row open its details window.
		Gui.click(chosen, 1, MouseEvent.MOUSE_CLICKED, 2);
		OrderDetailsView details = Gui.window(OrderDetailsView.class);
		// The second text field takes the extra charge, here 2, and the text area takes the
		// special request.
		Gui.all(details.getContentPane(), JTextField.class, f -> true).get(1).setText("2");
		Gui.find(details.getContentPane(), JTextArea.class, a -> true).setText("starch");
		Gui.button(details.getContentPane(), "OK").doClick();
		Gui.settle();
		// The first text field shows the subtotal, including the extra charge.
		assertEquals("16.00", Gui.find(m.getContentPane(), JTextField.class, f -> true).getText());

		Gui.next(m);
		// This only checks that Confirm is shown; Gui.next matches "Confirm" and clicks it.
		Gui.button(m.getContentPane(), "Confirm");
		Gui.next(m);
		assertEquals(0, m.para.getStep());
		// Both totals expected in this class fit the subtotal times 1.13, rounded to cents: 16.00
		// gives 18.08, and 12.4 gives 14.012, which becomes 14.01.
		String tid = Gui.query("select TransactionID from tblTransaction where CustomerID=? and TotalPrice=18.08 and PaymentDate is null", id);
		assertNotNull(tid);
		assertEquals("2", Gui.query("select count(*) from tblOrder where TransactionID=?", tid));
		// Only the detailed Pants row carries extra charge 2 and the request.
		assertEquals("starch", Gui.query("select SpecialRequest from tblOrder where TransactionID=? and ExtraPrice='2'", tid));
	}

	@Test
	public void anExistingTransactionLoadsAndIsPaidInPlace() throws Exception
	{
		String id = Gui.customer("Payer", "1");
		String tid = transaction(id);
		openHistory(id, tid);
		// Pressing the history row loads the transaction's pick-up date.
		assertEquals("2026-12-05", m.para.getPickUpDate());
		Gui.next(m);
		assertEquals(2, Gui.table(m.getContentPane(), "Product").getRowCount());
		Gui.button(m.getContentPane(), "Back").doClick();
		JTable history = Gui.table(m.getContentPane(), "TransactionID");
		// Pressing row 0 clears a loaded transaction, as the test below shows, so this one sits in
		// row 1; column 4 shows its stored total.
		assertEquals(Gui.query("select TotalPrice from tblTransaction where TransactionID=?", tid), history.getValueAt(1, 4));

		Gui.press(history, 1);
		Gui.next(m);
		Gui.next(m);
		Gui.button(m.getContentPane(), "Payment").doClick();
		// Here Next clicks Confirm, which saves the payment.
		Gui.next(m);
		assertNotNull(Gui.query("select PaymentDate from tblTransaction where TransactionID=?", tid));
		// Items are kept as written: the quantity is 3 + 1 = 4, and the pants' request is intact.
		assertEquals("4", Gui.query("select sum(Quantity) from tblOrder where TransactionID=?", tid));
		assertEquals("no starch", Gui.query("select SpecialRequest from tblOrder where TransactionID=? and ProductID=2", tid));
	}

	@Test
	public void aSaveThatFailsKeepsTheOldItemsAndStaysOnTheConfirmationPage() throws Exception
	{
		String id = Gui.customer("Keeper", "1");
		String tid = transaction(id);
		openHistory(id, tid);
		Gui.next(m);
		// A 256-character special request is placed in the loaded second item so that the save
		// fails.
		m.para.getOrderItems().get(1)[7] = "x".repeat(256);
		Gui.next(m);
		// The failing Confirm shows a message naming SpecialRequest.
		String message = Gui.messageOf(() -> Gui.next(m));
		assertTrue(message, message.contains("SpecialRequest"));
		assertEquals(3, m.para.getStep());
		// The window stays at step 3, and the stored items are unchanged.
		assertEquals("4", Gui.query("select sum(Quantity) from tblOrder where TransactionID=?", tid));
	}

	@Test
	public void totalsAreRoundedTheSameInALocaleWithADecimalComma() throws Exception
	{
		Locale locale = Locale.getDefault();
		// Under a decimal-comma locale the sums must match the point-decimal results; the old
		// default is restored in finally so later tests are not affected.
		Locale.setDefault(Locale.GERMANY);
		try
		{
			Parameter p = new Parameter();
			p.getOrderItems().add(new String[] {"1", "1", "Shirt", "Dry Clean", "2", "5.00", "2.4", ""});
			// 2 × 5.00 + 2.4 = 12.4: the extra charge is added once, not for each piece.
			assertEquals(12.4, p.getSubtotal(), 0);
			assertEquals(14.01, p.getTotal(), 0);
		}
		finally
		{
			Locale.setDefault(locale);
		}
	}

	@Test
	public void choosingNewOrderClearsALoadedTransaction() throws Exception
	{
		String id = Gui.customer("Switcher", "1");
		JTable history = openHistory(id, transaction(id));
		assertEquals(2, m.para.getOrderItems().size());
		Gui.press(history, 0);
		// Row 0 clears the loaded items and the pick-up date.
		assertTrue(m.para.getOrderItems().isEmpty());
		assertEquals("", m.para.getPickUpDate());
	}

	@Test
	public void deleteTransactionRemovesItAndItsItems() throws Exception
	{
		String id = Gui.customer("Deleter", "1");
		String tid = transaction(id);
		JTable history = openHistory(id, tid);
		Gui.button(m.getContentPane(), "Delete Transaction").doClick();
		assertNull(Gui.query("select TransactionID from tblTransaction where TransactionID=?", tid));
		assertEquals("0", Gui.query("select count(*) from tblOrder where TransactionID=?", tid));
		// One history row is left after the delete, and the Delete Transaction button is disabled
		// because no transaction is chosen.
		assertEquals(1, history.getRowCount());
		assertFalse(Gui.button(m.getContentPane(), "Delete Transaction").isEnabled());
	}

	@Test
	public void nextWithoutACustomerAsksForOne() throws Exception
	{
		m = new MainView("Cleaner");
		Gui.next(m);
		// From step 1 without a customer, Next shows this message with an empty title, and the
		// step stays at 1.
		assertEquals(": Please select CustomerID", Gui.messageOf(() -> Gui.next(m)));
		assertEquals(1, m.para.getStep());
	}
}
