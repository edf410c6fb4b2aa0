/*
 * A window for editing one OrderDetails. It shows the product name, type and price read-only, with
 * editable fields for quantity, extra charge and special request. OK writes the three fields into
 * the very OrderDetails object passed in and marks the edit finished; Cancel or closing the window
 * changes nothing. The constructor returns as soon as the frame is shown, so the result is only
 * known later through Finished() and retrieveOrder().
 */
package tordaBex;

import java.awt.Dimension;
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
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class OrderDetailsView extends JFrame implements ActionListener
{
/**
 * The OrderDetails View is a JFrame that displays the details of an order
 * and lets the user edit its quantity, extra charge and special request.
 */
	
    //Constants
    private static final int WIDTH = 500;
    private static final int HEIGHT = 300;
    	
    //Components
    private JButton butOK;
    private JButton butCancel;
    private JTextField txtProdQuantity;
    private JTextField txtAddPrice;
    private JTextArea txtSpecReq;


    private OrderDetails tempOrder;

    /**
     * True only after OK. Cancel and closing the window (which disposes it) both leave it false.
     */
    private Boolean finished;
	
    public OrderDetailsView(OrderDetails o)
    {
	super("Order Details");

	tempOrder = o; 

	finished = false;
	
	initialize();

    }

    public void initialize()
    {
	setSize(WIDTH,HEIGHT);
	setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

	// Shifts the screen's centre point up and left by half the window size, so the 500 by 300
	// window is centred.
	Point center = GraphicsEnvironment.getLocalGraphicsEnvironment().getCenterPoint();
	center.x -= WIDTH/2;
	center.y -= HEIGHT/2;
	setLocation(center);
	setVisible(true);
	
	JLabel lblProdName = new JLabel("Product Name:");
	JLabel lblProdType = new JLabel("Product Type:");
	JLabel lblSetPrice = new JLabel("Regular Price:");
	JLabel lblAddPrice = new JLabel("Extra Charge:");
	JLabel lblQuantity = new JLabel("Quantity:");
	JLabel lblSpecReq = new JLabel("Special Request:");

	JLabel lblProdNameData = new JLabel(tempOrder.ProductName());
	JLabel lblProdTypeData = new JLabel(tempOrder.ProductTypeName());
	JLabel lblSetPriceData = new JLabel(tempOrder.Price());

	// The column count of 3 only sets the field's width; it does not limit how many characters can
	// be typed.
	txtProdQuantity = new JTextField(tempOrder.Quantity(),3);
	txtAddPrice = new JTextField(tempOrder.ExtraCharge(),3);
	txtSpecReq = new JTextArea(4,30);
	txtSpecReq.setText(tempOrder.SpecialRequest());
	txtSpecReq.setMaximumSize(new Dimension(4,30));
	
	
	//Row 1
	JPanel panProdName = new JPanel();
	panProdName.add(lblProdName);
	panProdName.add(Box.createVerticalStrut(10));
	panProdName.add(lblProdNameData);
	
	JPanel panProdType = new JPanel();
	panProdType.add(lblProdType);
	panProdType.add(Box.createVerticalStrut(10));
	panProdType.add(lblProdTypeData);	
	
	JPanel panTop = new JPanel();
	panTop.add(panProdName);
	panTop.add(Box.createVerticalStrut(10));
	panTop.add(panProdType);
	
	//Row 2
	JPanel panQuantity = new JPanel();
	panQuantity.add(lblQuantity);
	panQuantity.add(Box.createVerticalStrut(10));
	panQuantity.add(txtProdQuantity);
	
	JPanel panSetPrice = new JPanel();
	panSetPrice.add(lblSetPrice);
	panSetPrice.add(Box.createVerticalStrut(10));
	panSetPrice.add(lblSetPriceData);
	
	JPanel panAddPrice = new JPanel();
	panAddPrice.add(lblAddPrice);
	panAddPrice.add(Box.createVerticalStrut(10));
	panAddPrice.add(txtAddPrice);

	JPanel panMid = new JPanel();
	panMid.add(panQuantity);
	panMid.add(Box.createVerticalStrut(10));
	panMid.add(panSetPrice);
	panMid.add(Box.createVerticalStrut(10));
	panMid.add(panAddPrice);
	
	//Row 3
	JPanel panSpecReq = new JPanel();
	panSpecReq.add(lblSpecReq);
	panSpecReq.add(Box.createVerticalStrut(10));
	panSpecReq.add(txtSpecReq);

	//Row4
	JPanel panButton = new JPanel();
	butOK = new JButton("OK");
	butOK.addActionListener(this);
	panButton.add(butOK);
	panButton.add(Box.createVerticalStrut(10));

	butCancel = new JButton("Cancel");
	butCancel.addActionListener(this);
	panButton.add(butCancel);
	panButton.add(Box.createVerticalStrut(10));

	//Combined Display
	JPanel field = new JPanel();
	field.setLayout(new BoxLayout(field, BoxLayout.Y_AXIS));
	field.add(panTop);
	field.add(panMid);
	field.add(panSpecReq);
	field.add(panButton);
	
	add(field);

	setVisible(true);
	
    }


    public boolean Finished(){	
	return finished;
    }

    public OrderDetails retrieveOrder(){
	return tempOrder;
    }
    
    public void actionPerformed(ActionEvent e)
    {

	// Values are copied as typed, without checks. A non-numeric quantity is stored as is and would
	// make OrderDetails.Add or Remove throw later.
	if(e.getSource() == butOK)
	{
	    tempOrder.Quantity(txtProdQuantity.getText());
	    tempOrder.ExtraCharge(txtAddPrice.getText());
	    tempOrder.SpecialRequest(txtSpecReq.getText());
	    finished = true;
	    dispose();
	}
	
	// Cancel leaves tempOrder untouched, so retrieveOrder still returns the object as passed in.
	if(e.getSource() == butCancel)
	{	
	    finished = false;
	    dispose();
	}
    }
}
