/*
 * Shows a modal information dialog with no parent window.
 */
package tordaBex;

import javax.swing.JOptionPane;

public class dialogErrorMessage
{
	public static void infoBox(String infoMessage, String titleBar)
	{
		JOptionPane.showMessageDialog(null, infoMessage, titleBar, JOptionPane.INFORMATION_MESSAGE);
	}
}
