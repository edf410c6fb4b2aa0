/*
 * A Swing table model over a list of row arrays, with headers given at construction; the
 * constructor and updateTable copy the row references into the model's own list, and updateTable
 * and insertRow notify listeners so the view redraws. getValueAt returns "0" for any cell when
 * there are no rows.
 */
package tordaBex;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

public class TableModel extends AbstractTableModel {  
	ArrayList<Object[]> data;  
	private String[] columnNames;
	public TableModel(ArrayList<String[]> obj,String[] header){
		columnNames = header;
		data = new ArrayList<Object[]>();
		for(int i=0; i<obj.size();i++)
		{
			data.add(obj.get(i));
		}
	}  
	public int getColumnCount(){  
		return columnNames.length;  
	}
	public int getRowCount(){    
		return data.size();  
	}
	public String getColumnName(int index){    
		return columnNames[index];
	}
	public String getValueAt(int rowIndex,int columnIndex){    
		if(getRowCount() == 0) return "0";
		return (String) data.get(rowIndex)[columnIndex];
	}
	public void updateTable(ArrayList<String[]> obj){
		data.clear();
		for(int i=0; i<obj.size();i++)
		{
			data.add(obj.get(i));
		}
		fireTableDataChanged();
	}
	public void insertRow(String[] row)
	{
		data.add(row);
		fireTableDataChanged();
	}
}
