/*
 * Opens a small centred window that shows the reference, date and price from one row of the shared
 * hotel table model, and lets the user edit them. The constructor reads the three cells into the
 * public fields, fills the text fields from them and shows the frame at once. Pressing OK copies
 * the edited text back into those same public fields and closes the window. The table model itself
 * is never written here, so the edited values exist only in Reference, Date and Price.
 */
package syneLio;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ModifyViewer extends JFrame implements ActionListener{
	
	private static final int WIDTH = 800;
	private static final int HEIGHT = 120;
	private JTextField ReferenceField,DateField,PriceField;
	private JButton okButton;
	public String Reference,Date,Price;
	
	public ModifyViewer(int row){
		super("Modify");
		//closing without OK keeps the row as it is
		Reference = HotelCreator.hotelTableModel.getValueAt(row, 0);
		Date = HotelCreator.hotelTableModel.getValueAt(row, 1);
		Price = HotelCreator.hotelTableModel.getValueAt(row, 2);
		setSize(WIDTH,HEIGHT);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// Subtracting half the frame size from the screen centre centres the window, e.g. centre
		// (960,540) gives top-left (560,480).
		Point center=GraphicsEnvironment.getLocalGraphicsEnvironment().getCenterPoint();
		center.x-=(WIDTH/2);
		center.y-=(HEIGHT/2);
		setLocation(center);
		
		ReferenceField = new JTextField(Reference,20);
		DateField = new JTextField(Date,20);
		PriceField = new JTextField(Price,20);
		okButton = new JButton("OK");
		okButton.setPreferredSize(new Dimension(90,30));
		okButton.setFont(okButton.getFont().deriveFont(14.0f));
		okButton.addActionListener(this);
		
		JPanel modifyPanel_x = new JPanel();
		modifyPanel_x.setLayout(new BoxLayout(modifyPanel_x,BoxLayout.X_AXIS));
		modifyPanel_x.add(Box.createHorizontalStrut(10));
		addField(modifyPanel_x,"Reference: ",ReferenceField);
		addField(modifyPanel_x,"Date: ",DateField);
		addField(modifyPanel_x,"Price: ",PriceField);
		modifyPanel_x.add(okButton);
		modifyPanel_x.add(Box.createHorizontalStrut(10));
		this.setContentPane(modifyPanel_x);
		setVisible(true);
	}
	
	private void addField(JPanel panel,String text,JTextField field){
		JLabel label = new JLabel(text);
		// Style 1 is Font.BOLD, so every label is bold at size 20.
		label.setFont(new Font("DejaVu Sans",1,20));
		panel.add(label);
		panel.add(Box.createHorizontalStrut(10));
		panel.add(field);
		panel.add(Box.createHorizontalStrut(10));
	}
	
	@Override
	public void actionPerformed(ActionEvent event) {
		// The OK button is the only source registered here, but the check keeps other sources from
		// changing the fields.
		if (event.getSource() == okButton){
			Reference = ReferenceField.getText();
			Date = DateField.getText();
			Price = PriceField.getText();
			dispose();
		}
	}
}
