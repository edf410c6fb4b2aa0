/*
 * Handles Next clicks by advancing the wizard held in the shared Parameter step counter. Step 0
 * records the chosen option and swaps in its panel, step 1 checks the order or pickup selection,
 * step 2 moves an order to its confirmation page, and step 3 saves the transaction and order and
 * restarts the main window. Each click that does not fail a save ends with refreshCenter so the
 * panel for the new step is re-added.
 */
package tordaBex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class NextListener implements ActionListener {
	Parameter para;
	MainView mainview;
	OrderView orderview;
	HistoryView historyview;
	ManagerView managerview;
	
	public NextListener (Parameter parameter, 
			MainView mainView, OrderView orderView, HistoryView historyView, ManagerView managerView ){
		this.para = parameter;
		this.mainview = mainView;
		this.orderview = orderView;
		this.historyview = historyView;
		this.managerview = managerView;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// in main page
		
		if (para.getStep() == 0){
			// The option is copied into para only here; later steps read it from para.
			para.setSelectedOption(mainview.getSelectedOption()); 
			para.goToNextStep();
			mainview.GoToSelectedOptionDisplay();
			mainview.enableBackButton();
			
			if(para.getSelectedOption() == 1 || para.getSelectedOption() == 4){
				orderview.displayView();
			}
		
		}//in 1st page after choosing option
		else if (para.getStep() == 1){
			
			if(para.getSelectedOption() == 1){
				
				// Values are copied into para before they are checked, so para holds them even
				// when the checks fail and the step stays at 1.
				para.setCustomerID(orderview.getCustomerID());
				para.setTransactionID(orderview.getTransactionID());
				para.setCustomerTypeID(orderview.getCustomerTypeID());
				
				System.out.println("CustomerID: "+para.getCustomerID());
				System.out.println("TransactionID: "+para.getTransactionID());
				System.out.println("CustomerTypeID:"+para.getCustomerTypeID());
				
				// Advancing needs a non-null customer and a non-null, non-empty transaction.
				if(orderview.getCustomerID() != null 
						&& !"".equals(orderview.getTransactionID()) && orderview.getTransactionID() != null){
					para.goToNextStep();
				
					System.out.println("TID: "+para.getTransactionID()+" CID: "+para.getCustomerID());
					orderview.displayView();
					
				} else{
					System.out.println("TID: "+para.getTransactionID()+" CID: "+para.getCustomerID());
					// E.g. customer "5" with transaction "" shows only the transaction message; a
					// null or empty customer with some transaction shows the customer message.
					if(orderview.getCustomerID() == null && orderview.getTransactionID() == null){
						dialogErrorMessage.infoBox("Please select CustomerID and Transaction", "");
					}else if(orderview.getCustomerID() != null && !"".equals(orderview.getCustomerID())){
						if(orderview.getTransactionID() == null || "".equals(orderview.getTransactionID())){
							dialogErrorMessage.infoBox("Please select Transaction", "");
						}
					}else{
						dialogErrorMessage.infoBox("Please select CustomerID", "");
					}
				}
				
			}else if(para.getSelectedOption() == 4){
				System.out.println("CustomerID: "+para.getCustomerID());
				System.out.println("TransactionID: "+para.getTransactionID());

				// pickup goes straight to the confirmation page of the chosen transaction
				if(para.getTransactionID().equals("") || para.getTransactionID().equals("New Order")){
					dialogErrorMessage.infoBox("Please select Transaction", "");
				}else{
					// Pickup skips step 2 by jumping straight to step 3 and relabeling Next as
					// Confirm.
					para.setStep(3);
					mainview.setConfirmButton();
					orderview.displayView();
				}
			}
		
		}//our order status view Page in order 
		else if (para.getStep() == 2){
			
			// For History and Manage the step still increases, but only the refresh below follows.
			para.goToNextStep();
			if(para.getSelectedOption() == 1){
				mainview.setConfirmButton();
				orderview.displayView();
			}
		}//our confirm view page in order
		else if (para.getStep() == 3){
			// The step moves to 4 before saving; insertOrder runs only if insertTransaction
			// succeeds, and either failure returns to step 3 without refreshing.
			para.goToNextStep();
			if(para.getSelectedOption() == 1 || para.getSelectedOption() == 4){
				//a failed save stays on the confirmation page
				if(!para.insertTransaction() || !para.insertOrder()){
					para.goToPreviousStep();
					return;
				}
				// Resets the step before backToMain rebuilds the window contents.
				para.setStep(0);
				mainview.backToMain();				
			}
		}
	
		//refresh displayed view
		mainview.refreshCenter();
		
	}
}
