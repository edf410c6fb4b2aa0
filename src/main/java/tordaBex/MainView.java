/*
 * Builds the main window: a centered frame that first shows four exclusive radio choices and keeps
 * a bottom bar of Back, Next and Cancel buttons. The button listeners share one Parameter object
 * with the order, history and manager panels and drive navigation by calling back into this frame.
 * GoToSelectedOptionDisplay swaps the radio panel for the chosen panel, refreshCenter re-adds the
 * current panel, and the enable/disable and label methods adjust the buttons per step. connectDB
 * runs before initialize, which constructs ManagerView and so runs its price query.
 */
package tordaBex;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;

public class MainView extends JFrame{	
	private static final int WIDTH = 1000;
	private static final int HEIGHT = 630;

	private JButton back;
	private JButton next;
	private JButton cancel;
	
	private JRadioButton orderOption;
	private JRadioButton pickupOption;
	private JRadioButton historyOption;
	private JRadioButton managerOption;
	
    private ButtonGroup radioButtonGroup;
    
	private JPanel contentPane;
	private JPanel radioPanel;
	
	/**
	 * Panel instances built by each initialize call and handed to the listeners, so the frame and
	 * listeners always act on the same objects.
	 */
	OrderView orderview;
	HistoryView historyview;
	ManagerView managerview;
	

	//default = 0 for main view  
	//1 for next step of Oder option, 2 for next step of History option and 3 for next step of Manager option
	//4 for pickup option next step
	Parameter para; 
	
	private Database db;


	public MainView(String title)
	{			
		super(title);
		connectDB();
		initialize ();
	}
	
	private void connectDB(){
		// The user name and password come from the gdw.user and gdw.password system properties,
		// with fixed fallbacks when they are unset.
		db = new Database("3307",System.getProperty("gdw.user","root"),System.getProperty("gdw.password","PASSWORD"));
		db.ConnectToDatabase();
	}

	/**
	 * Runs from the constructor and again from backToMain; each run creates a new Parameter, new
	 * panels and a new content pane, so the wizard restarts at step 0 with Order selected and
	 * earlier panel state is dropped.
	 */
	public void initialize (){
		
		para = new Parameter();
		
		orderview = new OrderView(this, para);
		historyview = new HistoryView(this, para);
		managerview = new ManagerView(this, para);

		setSize (WIDTH, HEIGHT);
		setDefaultCloseOperation (JFrame.EXIT_ON_CLOSE);
		
		// Shifts the screen center by half the frame size, e.g. center (960,540) gives location
		// (460,225) for the 1000x630 frame.
		Point center = GraphicsEnvironment.getLocalGraphicsEnvironment().getCenterPoint();		
		center.x -= (WIDTH/2);
		center.y -= (HEIGHT/2);		
		setLocation(center);		
		setVisible (true);
		
		orderOption = new JRadioButton ("Order");
		orderOption.setFont (orderOption.getFont().deriveFont(14.0f));

		// Order is preselected, so getSelectedOption returns 1 unless the user picks another
		// choice.
		orderOption.setSelected(true);
		pickupOption = new JRadioButton ("Pickup");
		pickupOption.setFont (pickupOption.getFont().deriveFont(14.0f));
		
		historyOption = new JRadioButton ("History");
		historyOption.setFont (historyOption.getFont().deriveFont(14.0f));
		
		managerOption = new JRadioButton ("Manage");
		managerOption.setFont (managerOption.getFont().deriveFont(14.0f));
		
		// The group makes the four choices mutually exclusive.
		radioButtonGroup = new ButtonGroup();

		radioButtonGroup.add(orderOption);
		radioButtonGroup.add(pickupOption);
		radioButtonGroup.add(historyOption);
		radioButtonGroup.add(managerOption);

		JPanel options_x = new JPanel();
		options_x.setLayout (new BoxLayout (options_x,BoxLayout.X_AXIS));

		options_x.add (orderOption);
		options_x.add (pickupOption);
		options_x.add (historyOption);
		options_x.add (managerOption);

		radioPanel = new JPanel();
		radioPanel.setLayout (new BoxLayout (radioPanel,BoxLayout.Y_AXIS));
		// Glue above and below the row keeps the choices vertically centered.
		radioPanel.add (Box.createVerticalGlue());
		radioPanel.add (options_x);
		radioPanel.add (Box.createVerticalGlue());
		
		back = new JButton ("Back");
		back.setPreferredSize(new Dimension(90,30));
		back.setFont (back.getFont().deriveFont(14.0f));
		back.setAlignmentX(Component.CENTER_ALIGNMENT);
		// Back and Next listeners get the same para and panels as this frame, so step changes are
		// seen by all of them.
		back.addActionListener(new BackListener(para,this,orderview, historyview, managerview));
		// There is no earlier page at step 0; NextListener enables Back after leaving the main
		// page.
		disableBackButton();
		
		next = new JButton ("Next");
		next.setPreferredSize(new Dimension(90,30));
		next.setFont (next.getFont().deriveFont(14.0f));
		next.setAlignmentX(Component.CENTER_ALIGNMENT);
		next.addActionListener(new NextListener(para,this,orderview, historyview, managerview));
		enableNextButton();
		
		cancel = new JButton ("Cancel");
		cancel.setPreferredSize(new Dimension(90,30));
		cancel.setFont (cancel.getFont().deriveFont(14.0f));
		cancel.setAlignmentX(Component.CENTER_ALIGNMENT);
		cancel.addActionListener(new CancelListener(para,this));
		enableCancelButton();
		
		
		JLabel author = new JLabel ("Version 1.0 By Alex Morgan and Sam Rivera"); 
		author.setFont(author.getFont().deriveFont(13.0f));
		author.setAlignmentY(Component.CENTER_ALIGNMENT);
		author.setAlignmentX(Component.LEFT_ALIGNMENT);
		author.setEnabled(false);	// this should grey out the label
		
		
		JPanel controlButtons = new JPanel();
		controlButtons.setLayout (new BoxLayout (controlButtons,BoxLayout.X_AXIS));
		controlButtons.add (Box.createHorizontalStrut(10));
		controlButtons.add (author);
		// The glue pushes the buttons to the right edge while the label stays at the left.
		controlButtons.add (Box.createHorizontalGlue());		
		controlButtons.add (back);		
		controlButtons.add (Box.createHorizontalStrut(10));		
		controlButtons.add (next);
		controlButtons.add (Box.createHorizontalStrut(10));		
		controlButtons.add (cancel);
		controlButtons.add (Box.createHorizontalStrut(10));		

		JPanel bottom = new JPanel();
		bottom.setLayout (new BoxLayout (bottom,BoxLayout.Y_AXIS));
		bottom.add (new JSeparator());
		bottom.add (Box.createVerticalStrut(10));		
		bottom.add (controlButtons);
		bottom.add (Box.createVerticalStrut(10));

		contentPane = new JPanel();
		contentPane.setLayout (new BorderLayout());
		// The radio panel sits in CENTER until GoToSelectedOptionDisplay replaces it.
		contentPane.add (radioPanel, BorderLayout.CENTER);
		contentPane.add (bottom, BorderLayout.SOUTH);		
		setContentPane (contentPane);
		validate();
		

	}
	
    /**
     * Maps the selection to the option codes kept in Parameter: Order 1, History 2, Manage 3,
     * Pickup 4 (Pickup is 4 although it is second in the row); 0 only if nothing is selected.
     */
    public int getSelectedOption(){
        if(orderOption.isSelected()){
        	return 1;
        }else if(historyOption.isSelected()){
        	return 2;
        }else if(managerOption.isSelected()){
        	return 3;
        }else if(pickupOption.isSelected()){
        	return 4;
        }else{
        	return 0;
        }
    } 
	
	/**
	 * Used when the wizard reaches its confirmation step; setNextButton changes the label back.
	 */
	public void setConfirmButton(){
		next.setText("Confirm");
	}
	
	public void setNextButton(){
		next.setText("next");
	}
	
	public void disableNextButton(){
		next.setEnabled(false);
	}
	
	public void enableNextButton(){
		next.setEnabled(true);
	}
	
	public void disableBackButton(){
		back.setEnabled(false);
	}
	
	public void enableBackButton(){
		back.setEnabled(true);
	}
	
	public void disableCancelButton(){
		cancel.setEnabled(false);
	}
	
	public void enableCancelButton(){
		cancel.setEnabled(true);
	}
	
	public void refreshCenter(){
		// Order and Pickup share the order panel; removing and re-adding it at CENTER makes the
		// layout pick up its current content.
		if(para.getSelectedOption() == 1 || para.getSelectedOption() == 4){
			contentPane.remove(orderview);
			contentPane.add(orderview, BorderLayout.CENTER);
		}else if(para.getSelectedOption() == 2){
			contentPane.remove(historyview);
			contentPane.add(historyview, BorderLayout.CENTER);
		}else if(getSelectedOption() == 3){
			contentPane.remove(managerview);
			contentPane.add(managerview, BorderLayout.CENTER);
		}
		
		// Reinstalling the same pane and validating lays out the newly added child.
		setContentPane (contentPane);
		validate();			
	}
	
	/**
	 * Called by NextListener once, at step 0, after the option is stored in para.
	 */
	public void GoToSelectedOptionDisplay(){
		contentPane.remove(radioPanel);
	
		if(getSelectedOption() == 1 || getSelectedOption() == 4){
			contentPane.add(orderview, BorderLayout.CENTER);
		}else if(getSelectedOption() == 2){
			contentPane.add(historyview, BorderLayout.CENTER); 
		} else if(getSelectedOption() == 3){
			contentPane.add(managerview, BorderLayout.CENTER);
		} 	    
	}
	
	/**
	 * Restarts the whole window contents through initialize.
	 */
	public void backToMain(){
		initialize ();
	}
}
