/*
 * Edit form for an existing account: the inherited form is filled from the given user id, and on
 * Edit with valid fields the changes are saved, closing the window only if saving succeeds.
 */
package tordaBex;

import java.awt.event.ActionEvent;

public class ModifyAccountView extends AccountView {

	private int UserID;
	
	public ModifyAccountView (String title, int userid){
		super(title, "Edit");
		this.UserID = userid;
		
		updateTextField(userid);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if ( (e.getSource() == modifyButton) && checkFields() ){
			// The combo index is 0-based and the stored type id 1-based: index 0 becomes "1".
			String type = Integer.toString(customerTypeField.getSelectedIndex() + 1);
			if(!Account.modifyAccount(UserID, fnamefield.getText(), lnamefield.getText(), addressfield.getText(), 
					phonefield.getText(), emailfield.getText(), type)) return;
			dispose();
		}
	}

}
