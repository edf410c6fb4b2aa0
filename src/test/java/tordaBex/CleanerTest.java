/*
 * Checks the Cleaner main window's start state, the database failure message, the step moves of
 * Back and Cancel, and the pick-up calendar, reading m.para after each click. Steps run 0 for the
 * main screen, 1 for the account page, 2 for the order status page and 3 for confirmation, as
 * BackListener also uses them.
 */
package tordaBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JRadioButton;

import org.junit.After;
import org.junit.Test;

public class CleanerTest
{
	private MainView m;

	@After
	public void close()
	{
		if(m != null) m.dispose();
	}

	@Test
	public void startsConnectedOnTheMainScreen() throws Exception
	{
		m = new MainView("Cleaner");
		assertTrue(Database.conn.isValid(2));
		// The main screen offers four radio-button options, and Back starts disabled.
		assertEquals(4, Gui.all(m.getContentPane(), JRadioButton.class, b -> true).size());
		assertFalse(Gui.button(m.getContentPane(), "Back").isEnabled());
		assertTrue(Gui.button(m.getContentPane(), "Next").isEnabled());
	}

	@Test
	public void withoutTheDatabaseTheDatabaseMessageShows() throws Exception
	{
		// A connection that cannot be made shows a message box titled DATABASE.
		String message = Gui.messageOf(() -> new Database("1", "root", "PASSWORD").ConnectToDatabase());
		assertTrue(message, message.startsWith("DATABASE: "));
	}

	@Test
	public void backAndCancelMoveBetweenTheStepsAndSaveNothing() throws Exception
	{
		String id = Gui.customer("Backer", "1");
		m = Gui.accountPage(id);
		Gui.next(m);
		assertEquals(2, m.para.getStep());

		Gui.button(m.getContentPane(), "Back").doClick();
		assertEquals(1, m.para.getStep());
		// Going back keeps the chosen customer.
		assertEquals(id, m.orderview.csPanel.tempCustomerID);

		Gui.next(m);
		Gui.next(m);
		assertEquals(3, m.para.getStep());
		Gui.button(m.getContentPane(), "Back").doClick();
		assertEquals(2, m.para.getStep());
		// This only looks the button up; Gui.button throws if no button shows that text.
		Gui.button(m.getContentPane(), "next");

		Gui.button(m.getContentPane(), "Cancel").doClick();
		assertEquals(0, m.para.getStep());
		Gui.button(m.getContentPane(), "Order");
		// Cancel writes no transaction for the customer.
		assertNull(Gui.query("select TransactionID from tblTransaction where CustomerID=?", id));

		Gui.next(m);
		Gui.button(m.getContentPane(), "Back").doClick();
		// From step 1, Back returns to the main screen.
		assertEquals(0, m.para.getStep());
	}

	@Test
	public void aDayChosenOnThePickUpCalendarReachesTheOrder() throws Exception
	{
		String id = Gui.customer("Calendar", "1");
		m = Gui.accountPage(id);
		Gui.next(m);
		Gui.next(m);
		createCalendar calendar = Gui.find(m.getContentPane(), createCalendar.class, c -> true);
		Gui.button(calendar, "20").doClick();
		assertTrue(m.para.getPickUpDate(), m.para.getPickUpDate().endsWith("-20"));

		// 2027 is no leap year, so February shows no 29; the day already chosen, 20, is expected
		// to carry over to the new month and year.
		calendar.yearSpinner.setValue(2027);
		calendar.monthSpinner.setValue("02");
		Gui.button(calendar, "28");
		assertTrue(Gui.all(calendar, javax.swing.JButton.class, b -> b.getText().equals("29")).isEmpty());
		assertEquals("2027-02-20", m.para.getPickUpDate());
	}
}
