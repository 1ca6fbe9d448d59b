package br.com.calraren.mycrud.presenter;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Classe com métodos para trabalhar com o evento gerado ao utilizar
 *        o atalho ENTER em um campo pertencente a uma foreignKey.
 * 
 */
public class ForeignKeyKeyPressedListener extends KeyAdapter {

    /**
     * Campo com a referencia para a camada anterior (Class Presenter)
     */
    private PresenterTemplate presenter;

    /**
     * Construtor padrão
     * @param presenter Camada anterior (Class Presenter)
     */
    public ForeignKeyKeyPressedListener(PresenterTemplate presenter) {
        this.presenter = presenter;
    }//Construtor

    public void keyPressed(final KeyEvent evt) {
        // Digits and letters lie between VK_0 and VK_Z. Enter is outside, so it never clears.
        if (((evt.getKeyCode() >= KeyEvent.VK_0) && (evt.getKeyCode() <= KeyEvent.VK_Z)) ||
             (evt.getKeyCode() == KeyEvent.VK_BACK_SPACE) || (evt.getKeyCode() == KeyEvent.VK_DELETE)   ) {
            // Deferred so the clearing runs after the key has been applied to the field.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    // Editing the key invalidates the previous lookup, so the shown description
                    // and both remembered foreign-key selectors are reset.
                    presenter.clearFieldForeignKeyView(((JTextComponent)evt.getSource()).getName());
                    presenter.setBtnForeignKey("");
                    presenter.setFieldForeignKey("");
                }//run
            });
        }//endif

        // Enter searches immediately with the field's component name as the key. The source must
        // be a JTextComponent, otherwise the cast fails.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            presenter.setFieldForeignKey(((JTextComponent)evt.getSource()).getName());
            presenter.getForeignKeyStrategy().execute();
        }//endif
    }//keyPressed
}//class
