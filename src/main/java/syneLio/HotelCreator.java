/*
 * Runs the main window for building a monthly list of hotel items. The window has header fields
 * for department, month, day and year, a table backed by the hoteldata list, an entry row for
 * adding items, and buttons to reorder, edit, delete, start over, open and save. Each change to
 * the list is pushed to the table model through repaintTable. Open replaces the list with rows
 * read by ExcelReader, and Save passes the list and header fields to ExcelWriter. The row picked
 * by a mouse press is kept in SelectedRow, and the move, modify and delete actions work on it.
 */
package syneLio;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;

import jxl.read.biff.BiffException;

public class HotelCreator extends JFrame implements ActionListener, MouseListener{
	
	private static final int WIDTH = 1000;
	private static final int HEIGHT = 630;
	///head
	private JLabel RootFolderLabel,DepartmentLabel,MonthLabel,YearLabel,ReferenceLabel,DateLabel,DateLabel2,PriceLabel;
	private JTextField ReferenceField,DateField,DateField2,PriceField,DepartmentField,MonthField,YearField;
	private JPanel contentPane,centerPane;
	private JButton newButton,openButton,saveButton;//file,edit
	private JButton addButton,modifyButton,deleteButton,upButton,downButton;
	private ArrayList<String[]> hoteldata;
	/**
	 * Public and static, so the model can be reached without a HotelCreator reference;
	 * initializeTable replaces it each time a frame is built.
	 */
	public static tordaBex.TableModel hotelTableModel;
	private ModifyViewer modifyViewer;
	private JTable hotelTable;
	private final String[] HotelTableHeader = {"Reference","Date","Price"};
	/**
	 * Table row captured on mouse press, or -1 when nothing is selected. Up, Down, Modify and
	 * Delete do nothing while it is -1.
	 */
	private int SelectedRow;
	private int SelectedColumn;
	private JFileChooser fc;
	/**
	 * Taken from the hotel.root system property, with a fixed default. Open starts browsing here,
	 * Save builds year and month subfolders under it, and ExcelWriter looks for template.xls in
	 * it.
	 */
	private String rootFolder=System.getProperty("hotel.root","C:\\YorkCleaner");
	private JComboBox MonthList;
	/**
	 * Same list as ExcelWriter's. The combo box index serves as the month number passed on Save,
	 * and 0 means no month has been chosen.
	 */
	private String[] Months = {"Select","January","February","March","April","May","June","July","August","Semptember","October","November","December"};
	
	public HotelCreator(String title){
		super(title);
		initialize();
	}
	
	public void initialize(){
		setSize(WIDTH,HEIGHT);
		setDefaultCloseOperation(EXIT_ON_CLOSE); 
		// The screen's centre point is moved back by half the window size, so the window ends up
		// centred.
		Point center=GraphicsEnvironment.getLocalGraphicsEnvironment().getCenterPoint();
		center.x-=(WIDTH/2);
		center.y-=(HEIGHT/2);
		setLocation(center);
		// The frame is shown before its content exists; the validate call at the end of initialize
		// lays out the components added afterwards.
		setVisible(true);
	 	
		// The panels below add these buttons, labels, fields and the table by reference, so all
		// four calls must run before the panels are assembled.
		initializeButton();
		initializeLabel();
		initializeField();
		initializeTable();
		
		/// Additem Panel
		/*
		 * additemPanel_x
		 * 		Reference_Label
		 * 		Reference_Field
		 * 		Date_Label
		 * 		Date_Field
		 * 		Price_Label
		 * 		Price_Field
		 * 		AddItem_Button 		
		 */
		//Reference_Label[1] + Reference_Field[2] +DateLabel[1] + Date_Field[2] + Price_Label[1] + Price_Field[2]+addButton[1]	
		JPanel additemPanel_x = new JPanel();
		additemPanel_x.setLayout(new BoxLayout(additemPanel_x,BoxLayout.X_AXIS));	
		additemPanel_x.add(Box.createHorizontalStrut(10));
		additemPanel_x.add(ReferenceLabel);
		additemPanel_x.add(Box.createHorizontalStrut(10));
		additemPanel_x.add(ReferenceField);
		additemPanel_x.add(Box.createHorizontalStrut(10));
		additemPanel_x.add(DateLabel);
		additemPanel_x.add(Box.createHorizontalStrut(10));
		additemPanel_x.add(DateField);		
		additemPanel_x.add(Box.createHorizontalStrut(10));
		additemPanel_x.add(PriceLabel);
		additemPanel_x.add(Box.createHorizontalStrut(10));
		additemPanel_x.add(PriceField);	
		additemPanel_x.add(Box.createHorizontalStrut(10));
		additemPanel_x.add(addButton);
		additemPanel_x.add(Box.createHorizontalStrut(10));
		
		/*
		 * additemPanel_y
		 * 	additemPanel_x
		 * 	to form space
		 */
		JPanel additemPanel_y = new JPanel();
		additemPanel_y.setLayout(new BoxLayout(additemPanel_y,BoxLayout.Y_AXIS));		
		additemPanel_y.add(Box.createVerticalStrut(10));
		additemPanel_y.add(additemPanel_x);
		additemPanel_y.add(Box.createVerticalStrut(10));
		//// Additem Panel		
		
		/// title Panel
		/*
		 * titlePanel_x(
		 * 		Department_Label[1]+Department_Field[2]+Month_Label[1]+MonthList[2]+Date_Label[1]+DateField2[2]+Year_Label[1]+Year_Field[2])
		 * titlePanel_y
		 * 	titlePanel_x
		 * 	to form space
		 */
		JPanel titlePanel_x = new JPanel();
		titlePanel_x.setLayout(new BoxLayout(titlePanel_x,BoxLayout.X_AXIS));
		titlePanel_x.add(Box.createHorizontalStrut(50));
		titlePanel_x.add(DepartmentLabel);
		titlePanel_x.add(Box.createHorizontalStrut(10));
		titlePanel_x.add(DepartmentField);
		titlePanel_x.add(Box.createHorizontalStrut(10));
		titlePanel_x.add(MonthLabel);
		titlePanel_x.add(Box.createHorizontalStrut(10));
		titlePanel_x.add(MonthList);
		titlePanel_x.add(Box.createHorizontalStrut(10));
		titlePanel_x.add(DateLabel2);
		titlePanel_x.add(Box.createHorizontalStrut(10));
		titlePanel_x.add(DateField2);		
		titlePanel_x.add(Box.createHorizontalStrut(10));
		titlePanel_x.add(YearLabel);
		titlePanel_x.add(Box.createHorizontalStrut(10));
		titlePanel_x.add(YearField);
		titlePanel_x.add(Box.createHorizontalStrut(50));
		JPanel titlePanel_y = new JPanel();
		titlePanel_y.setLayout(new BoxLayout(titlePanel_y,BoxLayout.Y_AXIS));
		titlePanel_y.add(Box.createVerticalStrut(10));
		titlePanel_y.add(titlePanel_x);
		titlePanel_y.add(Box.createVerticalStrut(10));
		//// title Panel		

		//// scrollPane which contain table
		JScrollPane scrollPane = new JScrollPane( hotelTable );

		/// modifyTablePanel (up, down, modify, delete) + space 
		JPanel modifyTablePanel_y = new JPanel();
		modifyTablePanel_y.setLayout(new BoxLayout(modifyTablePanel_y,BoxLayout.Y_AXIS));
		modifyTablePanel_y.add(Box.createVerticalStrut(10));
		modifyTablePanel_y.add(upButton);
		modifyTablePanel_y.add(Box.createVerticalStrut(10));
		modifyTablePanel_y.add(downButton);
		modifyTablePanel_y.add(Box.createVerticalStrut(10));
		modifyTablePanel_y.add(modifyButton);
		modifyTablePanel_y.add(Box.createVerticalStrut(10));
		modifyTablePanel_y.add(deleteButton);
		modifyTablePanel_y.add(Box.createVerticalStrut(10));
		JPanel modifyTablePanel_x = new JPanel();
		modifyTablePanel_x.setLayout(new BoxLayout(modifyTablePanel_x,BoxLayout.X_AXIS));
		modifyTablePanel_x.add(Box.createHorizontalStrut(10));
		modifyTablePanel_x.add(modifyTablePanel_y);
		modifyTablePanel_x.add(Box.createHorizontalStrut(10));
		JPanel EmptyPanel = new JPanel();
		EmptyPanel.setLayout(new BoxLayout(EmptyPanel,BoxLayout.X_AXIS));
		EmptyPanel.add(Box.createHorizontalStrut(20));
		centerPane = new JPanel();
		centerPane.setLayout(new BorderLayout());
		// BorderLayout puts the header fields above the table, the entry row below it, the move
		// and edit buttons on the right and a 20-pixel spacer on the left.
		centerPane.add(additemPanel_y,BorderLayout.SOUTH);
		centerPane.add(titlePanel_y,BorderLayout.NORTH);
		centerPane.add(scrollPane,BorderLayout.CENTER);
		centerPane.add(modifyTablePanel_x,BorderLayout.EAST);
		centerPane.add(EmptyPanel,BorderLayout.WEST);
		/// file edit buttons
		JPanel controlButtons = new JPanel();
		controlButtons.setLayout(new BoxLayout(controlButtons,BoxLayout.X_AXIS));
		controlButtons.add(Box.createHorizontalStrut(10));
		controlButtons.add(RootFolderLabel);
		// The glue pushes New, Open and Save to the right edge and leaves the root label on the
		// left.
		controlButtons.add(Box.createHorizontalGlue());
		controlButtons.add(newButton);
		controlButtons.add(Box.createHorizontalStrut(10));
		controlButtons.add(openButton);
		controlButtons.add(Box.createHorizontalStrut(10));
		controlButtons.add(saveButton);
		controlButtons.add(Box.createHorizontalStrut(10));
		JPanel bottom = new JPanel();
		bottom.setLayout(new BoxLayout(bottom,BoxLayout.Y_AXIS));
		bottom.add(new JSeparator());
		bottom.add(Box.createVerticalStrut(10));
		bottom.add(controlButtons);
		bottom.add(Box.createVerticalStrut(10));
		
		contentPane = new JPanel();
		contentPane.setLayout(new BorderLayout());
		contentPane.add(centerPane, BorderLayout.CENTER);
		contentPane.add(bottom, BorderLayout.SOUTH);
		this.setContentPane(contentPane);
		this.validate();		
	}
	
	public void initializeTable(){
		hoteldata = new ArrayList<String[]>();
		// The model starts with this list. Open and New later assign a different list to
		// hoteldata, which is why repaintTable passes the current list on every change.
		hotelTableModel = new tordaBex.TableModel(hoteldata,HotelTableHeader);
		hotelTable = new JTable(hotelTableModel);
		hotelTable.addMouseListener(this);
	}
	
	public void initializeField(){
		ReferenceField = new JTextField("",20);
		DateField = new JTextField("", 20);
		DateField2 = new JTextField("", 20);
		PriceField = new JTextField("", 20);
		DepartmentField = new JTextField("", 20);
		MonthField = new JTextField("", 20);
		YearField = new JTextField("", 20);
		MonthList = new JComboBox(Months);
		// Index 0 is the "Select" placeholder, which Save rejects.
		MonthList.setSelectedIndex(0);
	}
	
	public void initializeLabel(){
		RootFolderLabel = new JLabel("Root: "+rootFolder);
		// Style 1 is Font.BOLD. Every label uses the same 20-point font.
		RootFolderLabel.setFont(new Font("DejaVu Sans",1,20));
		// Disabled, so the root path is shown greyed out as information only.
		RootFolderLabel.setEnabled(false);
		DepartmentLabel = new JLabel("Department: ");
		DepartmentLabel.setFont(new Font("DejaVu Sans",1,20));
		MonthLabel = new JLabel("Month: ");
		MonthLabel.setFont(new Font("DejaVu Sans",1,20));		
		YearLabel = new JLabel("Year: ");
		YearLabel.setFont(new Font("DejaVu Sans",1,20));
		ReferenceLabel = new JLabel("Reference: ");
		ReferenceLabel.setFont(new Font("DejaVu Sans",1,20));
		DateLabel = new JLabel ("Date: ");
		DateLabel.setFont(new Font("DejaVu Sans",1,20));
		DateLabel2 = new JLabel ("Date: ");
		DateLabel2.setFont(new Font("DejaVu Sans",1,20));
		PriceLabel = new JLabel ("Price: ");
		PriceLabel.setFont(new Font("DejaVu Sans",1,20));
	}
	
	public void initializeButton(){
		SelectedRow = -1;
		SelectedColumn = -1;
		upButton = new JButton("   Up    ");
		upButton.setPreferredSize(new Dimension(90,30));
		upButton.setFont(upButton.getFont().deriveFont(14.0f));
		// An X alignment of 0.5 centres each button in the vertical BoxLayout column on the right.
		upButton.setAlignmentX((float) 0.5);
		upButton.addActionListener(this);
		downButton = new JButton(" Down ");
		downButton.setPreferredSize(new Dimension(90,30));
		downButton.setFont(downButton.getFont().deriveFont(14.0f));
		downButton.setAlignmentX((float) 0.5);
		downButton.addActionListener(this);
		newButton = new JButton ("New");
		newButton.setPreferredSize(new Dimension(90,30));
		newButton.setFont(newButton.getFont().deriveFont(14.0f));
		newButton.setAlignmentX((float) 0.5);
		newButton.addActionListener(this);
		openButton = new JButton ("Open");
		openButton.setPreferredSize(new Dimension(90,30));
		openButton.setFont(openButton.getFont().deriveFont(14.0f));
		openButton.setAlignmentX((float) 0.5);
		openButton.addActionListener(this);
		saveButton = new JButton ("Save");
		saveButton.setPreferredSize(new Dimension(90,30));
		saveButton.setFont(saveButton.getFont().deriveFont(14.0f));
		saveButton.setAlignmentX((float) 0.5);
		saveButton.addActionListener(this);
		addButton = new JButton("Add");
		addButton.setPreferredSize(new Dimension(90,30));
		addButton.setFont(addButton.getFont().deriveFont(14.0f));
		addButton.setAlignmentX((float) 0.5);
		addButton.addActionListener(this);
		modifyButton = new JButton("Modify");
		modifyButton.setPreferredSize(new Dimension(90,30));
		modifyButton.setFont(modifyButton.getFont().deriveFont(14.0f));
		modifyButton.setAlignmentX((float) 0.5);
		modifyButton.addActionListener(this);
		deleteButton = new JButton("Delete");
		deleteButton.setPreferredSize(new Dimension(90,30));
		deleteButton.setFont(deleteButton.getFont().deriveFont(14.0f));
		deleteButton.setAlignmentX((float) 0.5);
		deleteButton.addActionListener(this);
	}
	
	/**
	 * Hands the current list to the model, then repaints. Every edit to hoteldata is followed by
	 * this call, including after the list object is replaced.
	 */
	public void repaintTable(){
		hotelTableModel.updateTable(hoteldata);
		hotelTable.repaint();
	}
	
	public void mouseClicked(MouseEvent e) {	}
	
	public void mouseEntered(MouseEvent e) { }
	
	public void mouseExited(MouseEvent e) 	{	}
	
	/**
	 * Records the table's selected row and column when it is pressed; these drive Up, Down, Modify
	 * and Delete.
	 */
	public void mousePressed(MouseEvent e) 	{
		if (e.getSource()==hotelTable){
			JTable temp = (JTable) e.getSource();
			SelectedRow= temp.getSelectedRow();
			SelectedColumn = temp.getSelectedColumn();
		}
	}
	
	public void mouseReleased(MouseEvent e) 	{	}
	
	/**
	 * Case-insensitive lookup of a month name to its index, so "march" gives 3. An unknown or
	 * empty name gives 0, which selects the placeholder.
	 */
	public int MonthToInt(String m){
		for (int i=0;i<Months.length;i++){
			if (m.equalsIgnoreCase(Months[i]))
					return i;
		}
		return 0;
	}
	/**
	 * One handler serves every button. Each block tests the event source, so a click runs only the
	 * block for its button.
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		//add item
		if (event.getSource() == addButton){
			//ReferenceField, DateField, PriceField
			if (!ReferenceField.getText().equals("")&&
					!DateField.getText().equals("")&&
					!PriceField.getText().equals("")&&
					hotelTableModel.getRowCount()<38){
				// Reached only when all three entry fields are filled and the table has fewer than
				// 38 rows. Thirty-eight items written from row 10 end at row 47, inside the rows
				// 10 to 50 that ExcelReader scans back.
				String [] eachRow = new String[3];
				eachRow[0] = ReferenceField.getText();
				eachRow[1] = DateField.getText();
				eachRow[2] = PriceField.getText();
				hoteldata.add(eachRow);
				repaintTable();
				ReferenceField.setText("");
				DateField.setText("");
				PriceField.setText("");
			}
			else if (hotelTableModel.getRowCount() >= 38){
				// At 38 rows only this warning appears; an entry with a blank field at fewer rows
				// is ignored without a message.
				JOptionPane.showMessageDialog(this, "TOO MANY ITEMS.");
			}
		}
		//open
		if (event.getSource() ==openButton){
			File f = new File(rootFolder);
			// The root folder is created if it is missing, so the chooser has a folder to start
			// in. mkdir creates only the last level of the path.
			if (!f.exists()){ //plz make sure the root pass is correct
				f.mkdir();
			}
			fc = new JFileChooser();
			fc.setCurrentDirectory(f);
			int returnVal = fc.showOpenDialog(this);	
			String path = "";
			if (returnVal == JFileChooser.APPROVE_OPTION) {
	            f = fc.getSelectedFile();
	            path = f.getPath();
	            try {
	            	// Only paths containing ".xls" are read; any other selected file is ignored.
	            	if (path.contains(".xls")){
		            	ExcelReader ER = new ExcelReader(path);
		            	DepartmentField.setText(ER.getDepartment());
		            	DateField2.setText(ER.getDay());
		            	YearField.setText(ER.getYear());
		            	MonthList.setSelectedIndex(MonthToInt(ER.getMonth()));
					    // The reader's list replaces hoteldata, and the selection is cleared
					    // because the old index may not exist in the loaded rows.
					    hoteldata = ER.getTable();
					    SelectedRow=-1;
					    repaintTable();
					    ReferenceField.setText("");
					    DateField.setText("");
					    PriceField.setText("");
	            	}
				} catch (BiffException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
	        } 	        
		}
		
		if (event.getSource() ==newButton){
			// New drops the list by replacing it, clears every header and entry field and sets the
			// month back to the placeholder.
			hoteldata=new ArrayList<String[]>();
			SelectedRow=-1;
			ReferenceField.setText("");
		    DateField.setText("");
		    DateField2.setText("");
		    PriceField.setText("");

		    DepartmentField.setText("");
		    MonthField.setText("");
		    YearField.setText("");
		    MonthList.setSelectedIndex(0);
		    
			repaintTable();
			ReferenceField.setText("");
		    DateField.setText("");
		    PriceField.setText("");
		}
		
		///Modify
		if (event.getSource() == upButton && SelectedRow!=-1 && SelectedRow!=0){
			//modify hoteldata
			String[] temp = hoteldata.get(SelectedRow);
			// Swaps the selected row with the one above, and SelectedRow follows the item. For
			// example, row 2 swaps with row 1 and the selection becomes 1, so repeated clicks keep
			// moving the same item. Row 0 cannot move up.
			hoteldata.set(SelectedRow, hoteldata.get(SelectedRow-1));
			hoteldata.set(SelectedRow-1,temp);
			repaintTable();
			SelectedRow--;
		}
		// Mirrors Up: the last row (size-1) cannot move down, and SelectedRow follows the item
		// downward.
		if (event.getSource() == downButton && SelectedRow!=-1 && SelectedRow != hoteldata.size()-1){
			String[] temp = hoteldata.get(SelectedRow+1);
			hoteldata.set(SelectedRow+1, hoteldata.get(SelectedRow));
			hoteldata.set(SelectedRow,temp);
			repaintTable();
			SelectedRow++;
		}
		if (event.getSource() == modifyButton && SelectedRow!=-1){
			// The edited values are read from the viewer's Reference, Date and Price fields only
			// when its window closes. They are written to whichever row SelectedRow names at that
			// moment.
			modifyViewer = new ModifyViewer(SelectedRow);
			modifyViewer.addWindowListener(new WindowAdapter() {public void windowClosed(WindowEvent e) {	
				String[] temp = new String[3];
				temp[0]=modifyViewer.Reference;
				temp[1]=modifyViewer.Date;
				temp[2]=modifyViewer.Price;
				hoteldata.set(SelectedRow, temp);
				repaintTable();
			}});
		}
		if (event.getSource() == deleteButton && SelectedRow!=-1){
			// The selection is cleared after removal because the old index now points at a
			// different row or past the end.
			hoteldata.remove(SelectedRow);
			repaintTable();
			SelectedRow=-1;
		}						
		//save
		if (event.getSource() ==saveButton){
			// Save needs a year, a chosen month and a department; if any is missing, only a
			// message dialog appears.
			if (YearField.getText().equals("") ||
					MonthList.getSelectedIndex() == 0 ||
					DepartmentField.getText().equals("")){
				JOptionPane.showMessageDialog(this, "The process cannot access the file because it is being used by another process.");	
			}
			else{
				// The save dialog starts in root/year/month, creating each level in turn because
				// mkdir makes one directory at a time. Year field Y with month 3 gives
				// root/Y/March.
				File tempfile = new File(rootFolder+File.separator+YearField.getText());
				if(!tempfile.exists())
					tempfile.mkdir();
				tempfile = new File(rootFolder+File.separator+YearField.getText()+File.separator+Months[MonthList.getSelectedIndex()]);
				if(!tempfile.exists())
					tempfile.mkdir();
				fc = new JFileChooser();
				fc.setCurrentDirectory(tempfile);
				fc.setName(DepartmentField.getText());
				int returnVal = fc.showSaveDialog(this);
				String path = "";		
				if (returnVal == JFileChooser.APPROVE_OPTION) {
				    File f = fc.getSelectedFile();
				    path = f.getPath();
					// ExcelWriter does all of its writing in the constructor. The year text must
					// parse as an integer there, or Integer.parseInt throws before anything is
					// written.
					new ExcelWriter(rootFolder, path, DepartmentField.getText(),
						YearField.getText(), MonthList.getSelectedIndex(),DateField2.getText(),
						hoteldata);
				}
			}
		}
	}
}
