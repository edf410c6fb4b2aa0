package tordaBex;

import javax.swing.JPanel;

public class ManagerView extends JPanel {

	public ManagerView(MainView mainView, Parameter para) {
	}

}
