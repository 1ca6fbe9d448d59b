package br.com.calraren.mycrud.presenter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

/**
 * Classe com métodos para trabalhar com o ActionListener dos Buttons
 * da Toolbar do CRUD.
 * 
 */
public class DetailActionListener extends CloseActionListener {

    /**
     * Método com ActionListener do evento actionPerformed dos botoes da toolbar do crud
     */
    public static class ToolbarDetailActionListeners implements ActionListener {

        /**
         * Campo com a referencia para a camada anterior (Class Presenter)
         */
        private PresenterDetail presenter;

        /**
         * Construtor padrão
         * @param presenter Camada anterior (Class Presenter)
         */
        public ToolbarDetailActionListeners(PresenterDetail presenter) {
            this.presenter = presenter;
        }//Construtor

        /**
         * Maps the detail form's confirm, delete and cancel buttons to detail operations. An
         * unknown command re-runs the previous detail operation.
         */
        public void actionPerformed(final ActionEvent e){
            if (e.getSource() instanceof AbstractButton) {
                if (((AbstractButton)e.getSource()).getActionCommand().equals("btnConfirm")) {
                    presenter.setDetailOperation(presenter.DETAIL_SAVE_STRATEGY);
                }else if (((AbstractButton)e.getSource()).getActionCommand().equals("btnDelete")) {
                    presenter.setDetailOperation(presenter.DETAIL_DELETE_STRATEGY);                
                }else if (((AbstractButton)e.getSource()).getActionCommand().equals("btnCancel")) {
                    presenter.setDetailOperation(presenter.DETAIL_CANCEL_STRATEGY);
                }//endif
                // Executes after selection, so it always runs the operation matching the button
                // just pressed.
                presenter.getDetailOperation().execute();
            }
        }
    }
}
