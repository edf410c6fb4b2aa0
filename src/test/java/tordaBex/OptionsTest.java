/*
 * Runs the History, Manage and Pickup options from the main screen against the shared database.
 * choose opens a fresh window, picks the option and steps past the main screen. Transactions come
 * from OrderTest.transaction, so each one holds three shirts plus one pressed pants and a pick-up
 * date of 2026-12-05.
 */
package tordaBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

public class OptionsTest
{
	private MainView m;

	@After
	public void close()
	{
		if(m != null) m.dispose();
	}

	private void choose(String option)
	{
		m = new MainView("Cleaner");
		Gui.button(m.getContentPane(), option).doClick();
		Gui.next(m);
	}

	private void pressRow(JTable table, String... values)
	{
		for(int r = 0; r < table.getRowCount(); r++)
		{
			boolean same = true;
			// Compares only the leading columns given; the first row matching all of them is
			// pressed, and if none matches the test fails.
			for(int c = 0; c < values.length; c++) same &= values[c].equals(table.getValueAt(r, c));
			if(same)
			{
				Gui.press(table, r);
				return;
			}
		}
		throw new AssertionError("row not listed");
	}

	@Test
	public void historyListsEveryTransactionNewestFirst() throws Exception
	{
		String tid = OrderTest.transaction(Gui.customer("Historian", "2"));
		choose("History");
		JTable history = Gui.table(m.getContentPane(), "TransactionID");
		// The newest transaction is expected in row 0, with first and last name joined in column 1
		// and the pick-up date in column 3.
		assertEquals(tid, history.getValueAt(0, 0));
		assertEquals("Historian Test", history.getValueAt(0, 1));
		assertEquals("2026-12-05", history.getValueAt(0, 3));
		// Every transaction in the table is listed.
		assertEquals(Gui.query("select count(*) from tblTransaction"), Integer.toString(history.getRowCount()));
	}

	@Test
	public void manageSavesANumberPriceThatTheOrderScreenUses() throws Exception
	{
		// A remainder of 37 gives "11.47", so each run usually saves a different price.
		String price = "11." + (10 + System.nanoTime() % 90);
		choose("Manage");
		JTable prices = Gui.table(m.getContentPane(), "Product");
		pressRow(prices, "Suit", "Press", "Hotel Employee");
		JTextField field = Gui.find(m.getContentPane(), JTextField.class, f -> true);
		field.setText("abc");
		assertEquals("Price: Please enter a number for the price",
				Gui.messageOf(() -> Gui.button(m.getContentPane(), "Save Price").doClick()));
		field.setText(price);
		Gui.button(m.getContentPane(), "Save Price").doClick();
		assertEquals(price, Gui.query("select Price from tblPrice where ProductID=3 and ProductTypeID=2 and CustomerTypeID=2"));
		// The saved price also shows in column 3 of the price table's selected row.
		assertEquals(price, prices.getValueAt(prices.getSelectedRow(), 3));

		String id = Gui.customer("Employee", "2");
		// Cancel returns to the main screen, and the next Next reaches the customer list, where
		// the new type-2 customer is chosen.
		Gui.button(m.getContentPane(), "Cancel").doClick();
		Gui.next(m);
		Gui.chooseCustomer(m, id);
		Gui.next(m);
		pressRow(Gui.table(m.getContentPane(), "Product Name"), "Suit", "Press");
		Gui.button(m.getContentPane(), ">").doClick();
		// The added Suit Press item carries the newly saved price.
		assertEquals(price, Gui.find(m.getContentPane(), JTextField.class, f -> true).getText());
	}

	@Test
	public void pickupPaysAnExistingTransactionAndKeepsItsItems() throws Exception
	{
		String id = Gui.customer("Picker", "3");
		String tid = OrderTest.transaction(id);
		choose("Pickup");
		Gui.chooseCustomer(m, id);
		// Next without a transaction shows this message with an empty title.
		assertEquals(": Please select Transaction", Gui.messageOf(() -> Gui.next(m)));

		pressRow(Gui.table(m.getContentPane(), "TransactionID"), tid);
		// Pickup skips the order page and lands on step 3; Back returns to step 1, as BackListener
		// does for option 4.
		Gui.next(m);
		assertEquals(3, m.para.getStep());
		Gui.button(m.getContentPane(), "Back").doClick();
		assertEquals(1, m.para.getStep());
		pressRow(Gui.table(m.getContentPane(), "TransactionID"), tid);
		Gui.next(m);
		Gui.button(m.getContentPane(), "Payment").doClick();
		Gui.button(m.getContentPane(), "Confirm").doClick();
		assertEquals(0, m.para.getStep());
		assertNotNull(Gui.query("select PaymentDate from tblTransaction where TransactionID=?", tid));
		// Paying leaves the items untouched: 3 + 1 = 4.
		assertEquals("4", Gui.query("select sum(Quantity) from tblOrder where TransactionID=?", tid));

		Gui.update("update tblTransaction set PaymentDate='2026-12-02' where TransactionID=?", tid);
		Gui.button(m.getContentPane(), "Pickup").doClick();
		Gui.next(m);
		Gui.chooseCustomer(m, id);
		pressRow(Gui.table(m.getContentPane(), "TransactionID"), tid);
		Gui.next(m);
		Gui.next(m);
		// A transaction already paid keeps its earlier payment date when it is confirmed again.
		assertEquals("2026-12-02", Gui.query("select PaymentDate from tblTransaction where TransactionID=?", tid));
	}
}
