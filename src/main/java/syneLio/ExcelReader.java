/*
 * Reads a saved hotel sheet back in. The constructor opens the file, takes the first sheet, and
 * splits the header cell at column 7, row 7 on whitespace into month, day and year parts. getTable
 * walks the rows from 10 down and turns each filled row into a reference, day and price triple.
 */
package syneLio;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class ExcelReader {
	InputStream inp;
	Workbook wb;
	Sheet sheet;
	String[] Date;
	
	ArrayList<String[]> table;
	public ExcelReader(String FilePath)throws BiffException, IOException {

		try {
			inp = new FileInputStream(FilePath);
			wb = Workbook.getWorkbook(inp);
			sheet = wb.getSheet(0);
			Cell cell = sheet.getCell(7, 7);
			String dateText = cell.getContents();
			Date = dateText.split("\\s+");
			table = new ArrayList<String[]>();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Like getMonth and getDay, this returns an empty string unless the header split into exactly
	 * three words; the year is the third word.
	 */
	public String getYear(){
		if (Date.length!=3)
			return "";
		return Date[2];
	}
	
	public String getDepartment(){
		Cell cell = sheet.getCell(1, 7);
		return cell.getContents();
	}
	
	public String  getMonth(){
		if (Date.length!=3)
			return "";
		return Date[0];
	}

	public String  getDay(){
		if (Date.length!=3)
			return "";
		return Date[1];
	}	

	
	public ArrayList<String[]> getTable(){
		// Stops at the first blank column-1 cell or after row 50. A label "June 5 Y Re:#A7" splits
		// into four words: the reference "A7" comes from after the '#' in the fourth word, and the
		// day "5" comes from the second word.
		for(int i=10;i<51;i++){
			Cell cell = sheet.getCell(1, i);
			if (cell.getContents().equals(""))
				break;
			// column 1 reads "Month day year Re:#reference"
			String []tempParse = cell.getContents().split("\\s+");
			cell = sheet.getCell(7, i);
			String [] temp = new String[3];
			temp[0] = tempParse[3].substring(tempParse[3].indexOf("#")+1, tempParse[3].length());
			temp[1] = tempParse[1];
			temp[2] = cell.getContents();
			table.add(temp);
		}
		return table;
	}
}
