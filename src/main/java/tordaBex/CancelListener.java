/*
 * Handles a cancel click by setting the shared Parameter's step to 0 and asking the main view to
 * show its main page.
 */
package tordaBex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CancelListener implements ActionListener {
	Parameter para;
	MainView mainview;
	
	public CancelListener (Parameter parameter, MainView mainView){
		this.para = parameter;
		this.mainview = mainView;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// back to the main page, nothing is saved
		para.setStep(0);
		mainview.backToMain();
	}
}
