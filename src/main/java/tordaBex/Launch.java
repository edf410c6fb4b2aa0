/*
 * Entry point that opens the main window titled "Cleaner".
 */
package tordaBex;

public class Launch{

	public static void main(String[] args){
		createAndShowGUI();
	}
	
    public static void createAndShowGUI(){
        new MainView("Cleaner");
    }
}
