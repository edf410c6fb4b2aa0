package syneLio;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import tordaBex.Gui;

public class HotelCreatorTest
{
	private HotelCreator h;

	@Before
	public void open()
	{
		h = new HotelCreator("Hotel Handler version 1.0");
	}

	@After
	public void close()
	{
		h.dispose();
	}

	private JTextField field(String name) throws Exception
	{
		Field f = HotelCreator.class.getDeclaredField(name);
		f.setAccessible(true);
		return (JTextField) f.get(h);
	}

	private void add(String reference, String date, String price) throws Exception
	{
		field("ReferenceField").setText(reference);
		field("DateField").setText(date);
		field("PriceField").setText(price);
		Gui.button(h.getContentPane(), "Add").doClick();
	}

	private String row(int row)
	{
		return HotelCreator.hotelTableModel.getValueAt(row, 0) + " " + HotelCreator.hotelTableModel.getValueAt(row, 1)
				+ " " + HotelCreator.hotelTableModel.getValueAt(row, 2);
	}

	@Test
	public void modifyChangesTheChosenRow() throws Exception
	{
		add("101", "3", "12.50");
		add("102", "4", "20");
		Gui.press(Gui.find(h.getContentPane(), JTable.class, t -> true), 1);
		Gui.button(h.getContentPane(), "Modify").doClick();
		ModifyViewer viewer = Gui.window(ModifyViewer.class);
		assertEquals("102", viewer.Reference);
		JTextField price = Gui.all(viewer.getContentPane(), JTextField.class, f -> true).get(2);
		price.setText("25");
		Gui.button(viewer.getContentPane(), "OK").doClick();
		Gui.settle();
		assertEquals("101 3 12.50", row(0));
		assertEquals("102 4 25", row(1));
	}
}
