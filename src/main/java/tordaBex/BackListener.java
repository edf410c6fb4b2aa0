package tordaBex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class BackListener implements ActionListener {
	Parameter para;
	MainView mainview;
	OrderView orderview;
	HistoryView historyview;
	ManagerView managerview;
	
	public BackListener (Parameter parameter, 
			MainView mainView, OrderView orderView, HistoryView historyView, ManagerView managerView ){
		this.para = parameter;
		this.mainview = mainView;
		this.orderview = orderView;
		this.historyview = historyView;
		this.managerview = managerView;
	}

	/**
	 * Steps other than 1 to 3 change nothing here, but the centre is still refreshed.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// in 1st page after choosing option, back to main page
		if (para.getStep() == 1){
			// Step 1 always goes straight to step 0, the main page, whatever option was chosen.
			para.setStep(0);
			mainview.backToMain();
		}//our order status view page, back to account page
		else if (para.getStep() == 2){
			para.goToPreviousStep();
			orderview.displayView();
		}//our confirm view page, back to order status view page
		else if (para.getStep() == 3){
			// pickup has no order status page: back to the account page
			if(para.getSelectedOption() == 4){
				para.setStep(1);
			}else{
				para.goToPreviousStep();
			}
			mainview.setNextButton();
			orderview.displayView();
		}
		
		//refresh displayed view
		mainview.refreshCenter();
	}
}
