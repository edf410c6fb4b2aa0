/*
 * Abstract panel for picking a date, with year and month spinners above a seven-column grid of day
 * buttons that starts on today. Subclasses supply stateChanged and actionPerformed, which receive
 * spinner changes and day clicks. selectedDay starts as today's day and is only clamped to the
 * shown month's length here. The getters return the year, the two-digit month and the zero-padded
 * day as strings.
 */
package tordaBex;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerListModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeListener;

public abstract class createCalendar extends JPanel implements ChangeListener, ActionListener
{
	private final String[] Months = {"01","02","03","04","05","06","07","08","09","10","11","12"};
	private final String[] WeekDays = {"Sun","Mon","Tue","Wed","Thu","Fri","Sat"};
	
	protected JSpinner yearSpinner;
	protected JSpinner monthSpinner;
	protected int selectedDay;
	
	private JPanel dayPanel;
	
	public createCalendar()
	{
		Calendar today = Calendar.getInstance();
		selectedDay = today.get(Calendar.DAY_OF_MONTH);
		
		// The year is limited to 1900..9999; the "#" editor shows it without a grouping separator.
		yearSpinner = new JSpinner(new SpinnerNumberModel(today.get(Calendar.YEAR), 1900, 9999, 1));
		yearSpinner.setEditor(new JSpinner.NumberEditor(yearSpinner, "#"));
		monthSpinner = new JSpinner(new SpinnerListModel(Months));
		// Calendar.MONTH is zero-based, so it indexes Months directly.
		monthSpinner.setValue(Months[today.get(Calendar.MONTH)]);
		
		JPanel spinnerPanel = new JPanel();
		spinnerPanel.add(new JLabel("Year:"));
		spinnerPanel.add(yearSpinner);
		spinnerPanel.add(new JLabel("Month:"));
		spinnerPanel.add(monthSpinner);
		
		// Zero rows lets the grid add rows as needed, one column per weekday.
		dayPanel = new JPanel(new GridLayout(0, 7));
		drawDays();
		
		setLayout(new BorderLayout());
		add(spinnerPanel, BorderLayout.NORTH);
		add(dayPanel, BorderLayout.CENTER);
		
		// The listeners are added last, so setting the first month above does not reach them.
		yearSpinner.addChangeListener(this);
		monthSpinner.addChangeListener(this);
	}
	
	//redraw the day buttons for the year and month of the spinners
	public void ChangeYearOrMonth()
	{
		drawDays();
		dayPanel.revalidate();
		dayPanel.repaint();
	}
	
	private void drawDays()
	{
		Calendar month = Calendar.getInstance();
		// Clearing first leaves only year, month and day 1 set, with no time of day.
		month.clear();
		month.set(Integer.parseInt(getYear()), Integer.parseInt(getMonth()) - 1, 1);
		int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
		// E.g. day 31 kept while switching to April becomes 30.
		selectedDay = Math.min(selectedDay, days);
		
		dayPanel.removeAll();
		for(int i = 0; i < WeekDays.length; i++)
		{
			dayPanel.add(new JLabel(WeekDays[i], JLabel.CENTER));
		}
		// DAY_OF_WEEK is 1 for Sunday, so a month starting on Wednesday (4) gets three blank
		// cells.
		for(int i = 1; i < month.get(Calendar.DAY_OF_WEEK); i++)
		{
			dayPanel.add(new JLabel(""));
		}
		for(int day = 1; day <= days; day++)
		{
			JButton dayButton = new JButton(Integer.toString(day));
			// All buttons share one listener; the day number is only in the button text.
			dayButton.addActionListener(this);
			dayPanel.add(dayButton);
		}
	}
	
	public String getYear()
	{
		return yearSpinner.getValue().toString();
	}
	
	public String getMonth()
	{
		return (String) monthSpinner.getValue();
	}
	
	public String getDay()
	{
		// E.g. day 5 becomes "05".
		return String.format("%02d", selectedDay);
	}
}
