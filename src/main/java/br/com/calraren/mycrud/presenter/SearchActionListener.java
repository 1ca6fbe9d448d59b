/*
 * Connects the search dialog's execute button to PresenterSearch: the listener installs the
 * execute-search strategy as the presenter's operation and runs it right away.
 */
package br.com.calraren.mycrud.presenter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 *
 * Action listeners para a interface de pesquisa
 */
public class SearchActionListener {
    public static class searchExecuteActionListeners implements ActionListener {
        private PresenterSearch presenter;
        
        public searchExecuteActionListeners(PresenterSearch presenter){
            this.presenter = presenter;
        }
            
        @Override
        public void actionPerformed(ActionEvent e){
          // Events whose source is not a JButton are ignored.
          if (e.getSource() instanceof JButton) {
            presenter.setOperation(presenter.EXECUTE_SEARCH_STRATEGY);
            presenter.getOperation().execute();
          }
        }     
    }
}
