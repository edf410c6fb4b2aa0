package tordaBex;

import javax.swing.JPanel;

public class HistoryView extends JPanel{

	public HistoryView(MainView mainView, Parameter para){
		
	}
}
