package br.com.calraren.mycrud.presenter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

/**
 * Classe com métodos para trabalhar com o ActionListener dos Buttons
 * da Toolbar do Form.
 * 
 */
public class CloseActionListener {

    /**
     * Método com ActionListener do evento actionPerformed dos botoes da toolbar do form
     */
    public static class CloseActionListeners implements ActionListener {

        /**
         * Campo com a referencia para a camada anterior (Class Presenter)
         */
        private PresenterTemplate presenter;

        /**
         * Construtor padrão
         * @param presenter Camada anterior (Class Presenter)
         */
        public CloseActionListeners(PresenterTemplate presenter) {
            // The presenter receives the close-form operation.
            this.presenter = presenter;
        }//Construtor

        public void actionPerformed(final ActionEvent e){
            // Any button or menu item closes the form whatever its action command. Other sources
            // are ignored.
            if (e.getSource() instanceof AbstractButton) {
                    // The operation is set before execute so the close strategy is the one that
                    // runs.
                    presenter.setOperation(presenter.CLOSE_FORM_STRATEGY);
                presenter.getOperation().execute();
            }
        }
    }
}
