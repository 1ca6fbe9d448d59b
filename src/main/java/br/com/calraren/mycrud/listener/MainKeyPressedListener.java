/*
 * Calls presenter.Connect when Enter is pressed in the component it listens to; every other key is
 * ignored.
 */
package br.com.calraren.mycrud.listener;

import br.com.calraren.mycrud.presenter.PresenterMain;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class MainKeyPressedListener extends KeyAdapter {
	private PresenterMain presenter;
	public MainKeyPressedListener(PresenterMain presenter) {
		this.presenter = presenter;
	}
	public void keyPressed(final KeyEvent e ) {
	  if (e.getKeyCode() == KeyEvent.VK_ENTER)
		  presenter.Connect();
	}
}
