package br.com.calraren.mycrud.presenter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Classe com métodos para trabalhar com o ActionListener dos Buttons
 * dos FKs
 * 
 */
public class ForeignKeyActionListener {
    
    /**
     * Método com ActionListener do evento actionPerformed dos botoes dos FKs
     */
    public static class ForeignKeyExecuteActionListeners implements ActionListener {
        
        /**
         * Campo com a referencia para a camada anterior (Class Presenter)
         */
        private PresenterTemplate presenter;
        
        /**
         * Construtor padrão
         * @param presenter Camada anterior (Class Presenter)
         */
        public ForeignKeyExecuteActionListeners(PresenterTemplate presenter) {
            this.presenter = presenter;
        }//Construtor
        
        /**
         * The button's action command names the foreign key being looked up.
         */
        public void actionPerformed(final ActionEvent e){
            if (e.getSource() instanceof JButton) {
                // The pre-search hook runs before the key is recorded, so it sees the state left
                // by the previous search.
                presenter.beforeForeignKeySearch(((JButton)e.getSource()).getActionCommand());
                presenter.setBtnForeignKey(((JButton)e.getSource()).getActionCommand());
                // The strategy reads the button key set just above, so this call must come last.
                presenter.getForeignKeyStrategy().execute();
            }
        }
    }
}
