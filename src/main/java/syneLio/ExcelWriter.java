/*
 * Builds an item sheet by copying template.xls from the root folder to the chosen save path and
 * filling in the copy. The header row gets the department and the issue date. From row 10 down,
 * each hotel entry gets one line with a count of 1, a dated reference label and its price in both
 * columns 7 and 8. All of the work happens in the constructor, and read, write and format failures
 * are only printed, so a run can finish without writing a file.
 */
package syneLio;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.read.biff.BiffException;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class ExcelWriter{
	
	private String filePath;
	private File file;
	private WritableCellFormat headerFormat;
	private int year;
	/**
	 * Indexed by month number, with slot 0 as a placeholder so that January is 1. This matches the
	 * combo box index passed in as monthIndex.
	 */
	private String[] Months = {"Select","January","February","March","April","May","June","July","August","Semptember","October","November","December"};	
	
	//writes the hotel table into a copy of the template
	public ExcelWriter(String rootFolder, String savePath,String department,String yearText,int monthIndex,String date,ArrayList<String[]> hoteldata) {
		this.filePath=rootFolder+File.separator+"template.xls";
		this.file = new File(this.filePath);
		year = Integer.parseInt(yearText);
		NumberFormat nf = new NumberFormat("#.00");
		// The extension is added only when ".xls" appears nowhere in the path, so "dept" becomes
		// "dept.xls".
		if (!savePath.contains(".xls"))
			savePath += ".xls";

		try {
			Workbook workbook = Workbook.getWorkbook(this.file);

			// The writable copy starts with the template's cells and formats; the template
			// workbook is only read.
			WritableWorkbook copy = Workbook.createWorkbook(new File(savePath), workbook);
			WritableSheet sheet = copy.getSheet(0);
		
			WritableCellFormat cellFormat = new WritableCellFormat();
			cellFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

			WritableCellFormat countFormat = new WritableCellFormat();
			countFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			countFormat.setAlignment(Alignment.CENTRE);			
			
					WritableCellFormat priceFormat = new WritableCellFormat(nf);
					priceFormat.setBorder(Border.RIGHT, BorderLineStyle.THIN);
							
					// The first data row gets a top border as well as a right border, which sets
					// the items apart from the header rows above.
					WritableCellFormat firstPriceFormat = new WritableCellFormat(nf);
					firstPriceFormat.setBorder(Border.RIGHT, BorderLineStyle.THIN);
					firstPriceFormat.setBorder(Border.TOP, BorderLineStyle.THIN);
					WritableFont arial11pt = new WritableFont(WritableFont.ARIAL, 11);
					headerFormat = new WritableCellFormat(arial11pt);
					headerFormat.setWrap(true);
            		Label label = new Label(1,7,department,headerFormat);		
					sheet.addCell(label);	//Customer name/Department and Account number	    		
					// ExcelReader later splits this text on whitespace into month, day and year,
					// so the day text must stay a single word for the file to load back.
					label = new Label(7,7,Months[monthIndex]+" "+date+" "+yearText,headerFormat);
					sheet.addCell(label);
					
					// the listed items are dated in the previous month
					if(monthIndex==1){
						// January (1) wraps to December (12) and the year drops by one. Any other
						// month steps back by one, so 5 becomes 4 with the year unchanged.
						monthIndex=12;
						year--;
					}
					else
						monthIndex--;
		    		// Row i holds entry i-10, so three entries fill rows 10, 11 and 12. Each entry
		    		// is reference, day, price, the same order that ExcelReader.getTable returns.
		    		for(int i=10;i<hoteldata.size()+10;i++){
		    			jxl.write.Number number = new jxl.write.Number(0,i,1,countFormat);
		    			sheet.addCell(number);
		    			label = new Label(1,i,
		    					Months[monthIndex]+" "+hoteldata.get(i-10)[1]+" "+ year+ " Re:#"+hoteldata.get(i-10)[0],	cellFormat);
		    			sheet.addCell(label);
		    			// The price text must parse as a double; otherwise Integer-style parsing
		    			// throws NumberFormatException, which none of the catch blocks below
		    			// handle.
		    			double price = Double.parseDouble(hoteldata.get(i-10)[2]);
		    			System.out.println(price);
		    			// Only row 10 takes firstPriceFormat; every later row takes priceFormat.
		    			if(i!=10){
			    			number = new jxl.write.Number(7,i,price,priceFormat);
			    			sheet.addCell(number);				
			    			number = new jxl.write.Number(8,i,price,priceFormat);						
			    			sheet.addCell(number);
		    			}
		    			else{
			    			number = new jxl.write.Number(7,i,price,firstPriceFormat);
			    			sheet.addCell(number);				
			    			number = new jxl.write.Number(8,i,price,firstPriceFormat);						
			    			sheet.addCell(number);			
		    			}
			    	}
			    
			// write must come before close for the copy to reach disk; the template workbook is
			// closed after that.
			copy.write();
			copy.close();
			workbook.close();
		} catch (BiffException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (WriteException e) {
			e.printStackTrace();
		}
	}

}
