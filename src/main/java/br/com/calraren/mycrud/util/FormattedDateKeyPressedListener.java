/*
 * Appends a slash to a JFormattedTextField's text when a digit key is pressed at length 2 or 5,
 * building dd/MM/yyyy as digits are typed.
 */
package br.com.calraren.mycrud.util;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JFormattedTextField;

public class FormattedDateKeyPressedListener extends KeyAdapter{

	public void keyPressed(KeyEvent evt){

		// keyPressed runs before the character is inserted, so "12" becomes "12/" and the typed
		// digit lands after the slash.
		if (evt.getKeyCode() >= KeyEvent.VK_0 && evt.getKeyCode() <= KeyEvent.VK_9)
			if( ((JFormattedTextField)evt.getSource()).getText().length() == 2 || ((JFormattedTextField)evt.getSource()).getText().length() == 5)			
	            ((JFormattedTextField)evt.getSource()).setText(((JFormattedTextField)evt.getSource()).getText() +"/");
	}
	
	
}//class FormattedDateKeyPressedListener
