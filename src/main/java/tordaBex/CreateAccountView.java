/*
 * Dialog for creating a customer: on its button, once checkFields passes, it saves through
 * Account.createAccount and closes.
 */
package tordaBex;

import java.awt.event.ActionEvent;

public class CreateAccountView extends AccountView {

	public CreateAccountView (String title){
		super(title, "Create");
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if ( (e.getSource() == modifyButton) && checkFields() ){
			// Combo index 1 is stored as type "2".
			String type = Integer.toString(customerTypeField.getSelectedIndex() + 1);
			if(!Account.createAccount(fnamefield.getText(), lnamefield.getText(), addressfield.getText(), 
					phonefield.getText(), emailfield.getText(), type)) return;
			dispose();
		}
	}

}
