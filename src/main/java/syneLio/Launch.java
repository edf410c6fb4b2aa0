/*
 * Entry point: main only builds the HotelCreator window, which shows itself.
 */
package syneLio;

public class Launch{
	
	public static void main(String [] args){
		Launch.createAndShowGUI();
	}
	 
	public static void createAndShowGUI(){
			new HotelCreator("Hotel Handler version 1.0");
	}
}
