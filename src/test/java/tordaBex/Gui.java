package tordaBex;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/** Test helper: finds components, presses table rows, catches message boxes and reads the database. */
public class Gui
{
	/**
	 * Connects once, before any test uses Database.conn.
	 */
	static
	{
		new Database("3307", "root", "PASSWORD").ConnectToDatabase();
	}

	public static <T extends Component> List<T> all(Container root, Class<T> type, Predicate<T> test)
	{
		List<T> found = new ArrayList<T>();
		for(Component c : root.getComponents())
		{
			if(type.isInstance(c) && test.test(type.cast(c))) found.add(type.cast(c));
			// Searches depth first in component order, so find returns the first match in that
			// order.
			if(c instanceof Container) found.addAll(all((Container) c, type, test));
		}
		return found;
	}

	public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test)
	{
		List<T> found = all(root, type, test);
		if(found.isEmpty()) throw new AssertionError("no " + type.getSimpleName() + " found");
		return found.get(0);
	}

	public static AbstractButton button(Container root, String text)
	{
		return find(root, AbstractButton.class, b -> text.equals(b.getText().trim()));
	}

	public static JTable table(Container root, String firstHeader)
	{
		return find(root, JTable.class, t -> t.getColumnCount() > 0 && firstHeader.equals(t.getColumnName(0)));
	}

	/** Presses (clicks times) on a row, as a user's mouse would. */
	public static void click(JTable table, int row, int id, int times)
	{
		// Presses just inside the row's first cell, so the table selects that row as a real press
		// would.
		Rectangle r = table.getCellRect(row, 0, true);
		table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
				r.x + 2, r.y + 2, times, false, MouseEvent.BUTTON1));
	}

	public static void press(JTable table, int row)
	{
		click(table, row, MouseEvent.MOUSE_PRESSED, 1);
	}

	/** Runs the action and hands the first dialog it shows to the handler. */
	public static void answer(Runnable action, Consumer<JDialog> handler) throws Exception
	{
		// The watcher polls every 50 ms because a modal dialog blocks action.run() until the
		// dialog closes, so the handler must close it. If no dialog appears, the watcher is
		// interrupted and the handler never runs.
		Thread watcher = new Thread(() -> {
			while(true)
			{
				for(Window w : Window.getWindows())
				{
					if(w instanceof JDialog && w.isShowing())
					{
						handler.accept((JDialog) w);
						return;
					}
				}
				try { Thread.sleep(50); } catch (InterruptedException e) { return; }
			}
		});
		watcher.start();
		action.run();
		watcher.interrupt();
		watcher.join();
	}

	/** Runs the action and returns "title: message" of the message box it shows, closing it; null if none. */
	public static String messageOf(Runnable action) throws Exception
	{
		AtomicReference<String> seen = new AtomicReference<String>();
		answer(action, d -> {
			seen.set(d.getTitle() + ": " + find(d, JOptionPane.class, p -> true).getMessage());
			d.dispose();
		});
		return seen.get();
	}

	public static <T extends Window> T window(Class<T> type)
	{
		for(Window w : Window.getWindows())
		{
			if(type.isInstance(w) && w.isShowing()) return type.cast(w);
		}
		throw new AssertionError("no " + type.getSimpleName() + " open");
	}

	/** Lets the event queue run what the test has set off (window events, for one). */
	public static void settle() throws Exception
	{
		// The second empty task also lets work queued by the first round of events finish.
		SwingUtilities.invokeAndWait(() -> {});
		SwingUtilities.invokeAndWait(() -> {});
	}

	/** A customer of the given type made through Account, as Create Account makes one; returns its id. */
	public static String customer(String first, String type) throws Exception
	{
		Account.createAccount(first, "Test", "1 Main St", "5550100", "test@example.com", type);
		// max(CustomerID) picks the newest customer with this first name.
		return query("select max(CustomerID) from tblCustomer where FirstName=?", first);
	}

	/** Cleaner started, Order's account page, the customer chosen. */
	public static MainView accountPage(String customerID)
	{
		MainView m = new MainView("Cleaner");
		next(m);
		chooseCustomer(m, customerID);
		return m;
	}

	public static void chooseCustomer(MainView m, String id)
	{
		for(JTable t : all(m.getContentPane(), JTable.class, t -> "CustomerID".equals(t.getColumnName(0))))
		{
			for(int r = 0; r < t.getRowCount(); r++)
			{
				if(id.equals(t.getValueAt(r, 0)))
				{
					press(t, r);
					return;
				}
			}
		}
		throw new AssertionError("customer " + id + " not listed");
	}

	public static void next(MainView m)
	{
		// The forward button's text differs by step.
		find(m.getContentPane(), AbstractButton.class, b -> b.getText().matches("Next|next|Confirm")).doClick();
	}

	public static String query(String sql, Object... args) throws Exception
	{
		PreparedStatement st = Database.conn.prepareStatement(sql);
		for(int i = 0; i < args.length; i++) st.setObject(i + 1, args[i]);
		ResultSet result = st.executeQuery();
		// Returns the first column of the first row, or null when there are no rows.
		return result.next() ? result.getString(1) : null;
	}

	public static void update(String sql, Object... args) throws Exception
	{
		PreparedStatement st = Database.conn.prepareStatement(sql);
		for(int i = 0; i < args.length; i++) st.setObject(i + 1, args[i]);
		st.executeUpdate();
	}
}
