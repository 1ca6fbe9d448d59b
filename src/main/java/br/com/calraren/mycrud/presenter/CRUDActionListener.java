package br.com.calraren.mycrud.presenter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

/**
 * Classe com métodos para trabalhar com o ActionListener dos Buttons
 * da Toolbar do CRUD.
 * 
 */
public class CRUDActionListener extends CloseActionListener {

    /**
     * Método com ActionListener do evento actionPerformed dos botoes da toolbar do crud
     */
    public static class ToolbarCRUDActionListeners implements ActionListener {

        /**
         * Campo com a referencia para a camada anterior (Class Presenter)
         */
        private PresenterCRUD presenter;

        /**
         * Construtor padrão
         * @param presenter Camada anterior (Class Presenter)
         */
        public ToolbarCRUDActionListeners(PresenterCRUD presenter) {
            this.presenter = presenter;
        }//Construtor

        /**
         * Maps each toolbar button's action command to an operation and runs it. An unknown
         * command keeps the previous operation and runs it again.
         */
        public void actionPerformed(final ActionEvent e){
            // Buttons and menu items (with their F-keys) are handled; other sources are ignored.
            if (e.getSource() instanceof AbstractButton) {
                if (((AbstractButton)e.getSource()).getActionCommand().equals("newRecord")) {
                    presenter.setOperation(presenter.NEW_RECORD_STRATEGY);
                } else if (((AbstractButton)e.getSource()).getActionCommand().equals("editRecord")) {
                    presenter.setOperation(presenter.EDIT_RECORD_STRATEGY);
                } else if (((AbstractButton)e.getSource()).getActionCommand().equals("deleteRecord")) {
                    presenter.setOperation(presenter.DELETE_RECORD_STRATEGY);
                }else if (((AbstractButton)e.getSource()).getActionCommand().equals("saveRecord")) {
                    presenter.setOperation(presenter.SAVE_RECORD_STRATEGY);
                }else if (((AbstractButton)e.getSource()).getActionCommand().equals("cancelRecord")) {
                    presenter.setOperation(presenter.CANCEL_RECORD_STRATEGY);
                }else if (((AbstractButton)e.getSource()).getActionCommand().equals("searchRecord")) {
                    presenter.setOperation(presenter.SEARCH_RECORD_STRATEGY);
                }else if (((AbstractButton)e.getSource()).getActionCommand().equals("printRecord")) {
                    presenter.setOperation(presenter.PRINT_RECORD_STRATEGY);
                }//endif
                // Runs after the operation is chosen, so the strategy executes for the button that
                // was pressed.
                presenter.getOperation().execute();
            }
        }
    }
}
