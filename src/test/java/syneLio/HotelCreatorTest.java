/*
 * Drives a HotelCreator window as a user would, through the shared Gui helpers and by reflection
 * on its private fields. The tests check invoice rows, saving and reopening workbooks, and the
 * table's edit buttons. Each test gets a temporary root folder holding a copy of the template
 * workbook, which the window is pointed to through the hotel.root property before it is built; the
 * window is disposed afterwards. Rows are read back from the static hotelTableModel as "reference
 * date price;" entries.
 */
package syneLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jxl.Workbook;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import tordaBex.Gui;

public class HotelCreatorTest
{
	@Rule
	public TemporaryFolder root = new TemporaryFolder();

	private HotelCreator h;

	@Before
	public void open() throws Exception
	{
		Files.copy(new File("hotel/template.xls").toPath(), new File(root.getRoot(), "template.xls").toPath());
		// Set before the constructor runs, so the new window reads this folder as its root.
		System.setProperty("hotel.root", root.getRoot().getPath());
		h = new HotelCreator("Hotel Handler version 1.0");
	}

	@After
	public void close()
	{
		h.dispose();
	}

	/**
	 * Reads a private field by its declared name; a renamed field makes getDeclaredField throw
	 * NoSuchFieldException.
	 */
	private Object field(String name) throws Exception
	{
		Field f = HotelCreator.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(h);
	}

	private void text(String name, String text) throws Exception
	{
		((JTextField) field(name)).setText(text);
	}

	private void add(String reference, String date, String price) throws Exception
	{
		text("ReferenceField", reference);
		text("DateField", date);
		text("PriceField", price);
		click("Add");
	}

	private void click(String button)
	{
		Gui.button(h.getContentPane(), button).doClick();
	}

	private void choose(int row)
	{
		Gui.press(Gui.find(h.getContentPane(), JTable.class, t -> true), row);
	}

	/** Clicks the button and picks the file in the file chooser it opens. */
	private void chooseFile(String button, File file) throws Exception
	{
		// The click runs on this thread while the watcher thread in Gui.answer waits for the
		// dialog; the file choice is queued on the event thread with invokeLater rather than made
		// from the watcher.
		Gui.answer(() -> click(button), d -> SwingUtilities.invokeLater(() -> {
			JFileChooser chooser = Gui.find(d, JFileChooser.class, c -> true);
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		}));
	}

	private String rows()
	{
		String rows = "";
		for(int r = 0; r < HotelCreator.hotelTableModel.getRowCount(); r++)
		{
			rows += HotelCreator.hotelTableModel.getValueAt(r, 0) + " " + HotelCreator.hotelTableModel.getValueAt(r, 1)
					+ " " + HotelCreator.hotelTableModel.getValueAt(r, 2) + ";";
		}
		return rows;
	}

	@Test
	public void savedInvoiceOpensAgain() throws Exception
	{
		// Fails unless some label shows the root taken from hotel.root.
		Gui.find(h.getContentPane(), JLabel.class, l -> l.getText().equals("Root: " + root.getRoot().getPath()));
		add("101", "3", "12.50");
		add("102", "14", "20.00");
		add("103", "28", "7.25");
		text("DepartmentField", "Housekeeping");
		((JComboBox<?>) field("MonthList")).setSelectedIndex(3);
		text("DateField2", "15");
		text("YearField", "2026");
		// The save target is year, month name and department under the root; the .xls suffix is
		// added to form the workbook checked below.
		File saved = new File(root.getRoot(), "2026" + File.separator + "March" + File.separator + "Housekeeping");
		chooseFile("Save", saved);
		File xls = new File(saved.getPath() + ".xls");
		// Month index 3 saves under March, yet the test expects the first item's line in cell
		// (1,10) to read February, the month before; the January test below expects the same
		// shift.
		assertEquals("February 3 2026 Re:#101", Workbook.getWorkbook(xls).getSheet(0).getCell(1, 10).getContents());

		click("New");
		// New empties the shared table model, so the rows seen after Open can only come from the
		// file.
		assertEquals("", rows());
		chooseFile("Open", xls);
		assertEquals("101 3 12.50;102 14 20.00;103 28 7.25;", rows());
		assertEquals("Housekeeping", ((JTextField) field("DepartmentField")).getText());
		assertEquals("15", ((JTextField) field("DateField2")).getText());
		assertEquals("2026", ((JTextField) field("YearField")).getText());
		assertEquals(3, ((JComboBox<?>) field("MonthList")).getSelectedIndex());
	}

	@Test
	public void januaryItemsAreDatedInDecemberOfTheYearBefore() throws Exception
	{
		ArrayList<String[]> items = new ArrayList<String[]>();
		items.add(new String[] {"7", "30", "9.00"});
		File xls = new File(root.getRoot(), "Front.xls");
		// Written straight through ExcelWriter for month 1; the item line is expected to fall in
		// December of the year before.
		new ExcelWriter(root.getRoot().getPath(), xls.getPath(), "Front", "2026", 1, "2", items);
		assertEquals("December 30 2025 Re:#7", Workbook.getWorkbook(xls).getSheet(0).getCell(1, 10).getContents());
	}

	@Test
	public void saveWithoutADepartmentShowsTheMessageBox() throws Exception
	{
		add("101", "3", "12.50");
		((JComboBox<?>) field("MonthList")).setSelectedIndex(3);
		text("YearField", "2026");
		String message = Gui.messageOf(() -> click("Save"));
		// The message box text is checked, and the root still holds only the copied template, so
		// nothing was written.
		assertTrue(message, message.contains("being used by another process"));
		assertEquals(1, root.getRoot().list().length);
	}

	@Test
	public void addTakesOnlyWholeItemsAndNoMoreThan38() throws Exception
	{
		// An item with an empty price adds no row.
		add("101", "3", "");
		assertEquals("", rows());
		for(int i = 0; i < 38; i++) add("1" + i, "1", "1.00");
		assertEquals(38, HotelCreator.hotelTableModel.getRowCount());
		// The 39th item is refused with this message and the count stays at 38; the checked
		// exception is rewrapped because a Runnable cannot throw it.
		assertEquals("Message: TOO MANY ITEMS.", Gui.messageOf(() -> {
			try { add("200", "1", "1.00"); } catch (Exception e) { throw new RuntimeException(e); }
		}));
		assertEquals(38, HotelCreator.hotelTableModel.getRowCount());
	}

	@Test
	public void upDownDeleteAndNewChangeTheTable() throws Exception
	{
		add("101", "3", "12.50");
		add("102", "4", "20");
		add("103", "5", "7");
		choose(0);
		// The moved row stays selected, so the second Down carries 101 on to the last place.
		click("Down");
		assertEquals("102 4 20;101 3 12.50;103 5 7;", rows());
		click("Down");
		assertEquals("102 4 20;103 5 7;101 3 12.50;", rows());
		click("Up");
		click("Up");
		// Three Ups bring 101 back to the top; the third, with 101 already at the top, changes
		// nothing.
		click("Up");
		assertEquals("101 3 12.50;102 4 20;103 5 7;", rows());
		choose(1);
		click("Delete");
		assertEquals("101 3 12.50;103 5 7;", rows());
		choose(1);
		click("New");
		assertEquals("", rows());
		add("104", "6", "8");
		// 104 was never chosen, so Delete removes nothing.
		click("Delete");
		assertEquals("104 6 8;", rows());
	}

	@Test
	public void modifyChangesTheChosenRow() throws Exception
	{
		add("101", "3", "12.50");
		add("102", "4", "20");
		choose(1);
		click("Modify");
		ModifyViewer viewer = Gui.window(ModifyViewer.class);
		assertEquals("102", viewer.Reference);
		// The viewer's third text field holds the price; 20 becomes 25.
		Gui.all(viewer.getContentPane(), JTextField.class, f -> true).get(2).setText("25");
		Gui.button(viewer.getContentPane(), "OK").doClick();
		// OK's change reaches the table through the event queue, so the queue is drained before
		// the rows are read.
		Gui.settle();
		assertEquals("101 3 12.50;102 4 25;", rows());
	}
}
