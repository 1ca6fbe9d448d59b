/*
 * Highlights focused input fields in yellow and restores white when focus leaves. When a text
 * field with a non-empty value loses focus, it asks the presenter to run its alternate-key search.
 * Both handlers branch on the component type. focusLost resets the color before checking the
 * value, so the field is repainted even when no search follows.
 */
package br.com.calraren.mycrud.presenter;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Classe com métodos para trabalhar com o Focus Listener
 *
 */
public class AlternateKeyFocusListener extends FocusAdapter {
    
    /**
     * Campo com a referencia a camada anterior (class Presenter)
     */
    private PresenterTemplate presenter;
    
    /**
     * Construtor padrão
     * @param presenter Camada anterios (class Presenter)
     */
    public AlternateKeyFocusListener(PresenterTemplate presenter) {
        this.presenter = presenter;
    }
    
    /**
     * On evento focusGained
     * @param evt FocusEvent
     */
    public void focusGained(FocusEvent evt) {
        // JFormattedTextField is tested before JTextComponent because it is a subclass; the later
        // branch would otherwise catch it and skip the deferred selection.
        if (evt.getComponent() instanceof JFormattedTextField) {
            final JFormattedTextField comp = (JFormattedTextField) evt.getComponent();
            comp.setBackground(new Color(255, 255, 51));
            // The selection is queued to run after the current focus event, so it applies after
            // the formatted field finishes its own focus handling.
            SwingUtilities.invokeLater(new Runnable(){
                public void run(){
                    comp.selectAll();
                }
            });
        }else if (evt.getComponent() instanceof JTextComponent) {
            JTextComponent texto = (JTextComponent)evt.getComponent();
            texto.setBackground(new Color(255, 255, 51));
            texto.selectAll();
        } else if (evt.getComponent() instanceof JComboBox) {
            JComboBox comp = (JComboBox) evt.getComponent();
            comp.setBackground(new Color(255, 255, 51));
        } else if (evt.getComponent() instanceof JCheckBox) {
            JCheckBox comp = (JCheckBox) evt.getComponent();
            comp.setBackground(new Color(255, 255, 51));
        }
    }
    
    /**
     * On evento focusLost
     * @param evt FocusEvent
     */
    public void focusLost(FocusEvent evt) {
        if (evt.getComponent() instanceof JFormattedTextField) {
            JFormattedTextField comp = (JFormattedTextField) evt.getComponent();
            comp.setBackground(new Color(255, 255, 255));
        } else if (evt.getComponent() instanceof JTextComponent) {
            JTextComponent texto =	(JTextComponent)evt.getComponent();
            texto.setBackground(new Color(255, 255, 255));
        } else if (evt.getComponent() instanceof JComboBox) {
            JComboBox comp = (JComboBox) evt.getComponent();
            comp.setBackground(new Color(255, 255, 255));
        } else if (evt.getComponent() instanceof JCheckBox) {
            JCheckBox comp = (JCheckBox) evt.getComponent();
            comp.setBackground(new Color(255, 255, 255));
        } 
        
         if (evt.getSource() instanceof JTextComponent) {
            String value = ((JTextComponent)evt.getSource()).getText();
            // A value of "0", or one made only of mask characters and blanks such as "__.___-_",
            // counts as empty and triggers no search; "12.345" reduces to "12345" and does trigger
            // one.
            if (value.equals("0") || removeMask(value).trim().equals("")) {
                return ;
              }
            
            presenter.alternateKeySearch();
           }
    }

	/**
	 * Removes dots, hyphens, underscores, slashes and commas, leaving digits, letters and spaces
	 * for the emptiness check.
	 */
	private String removeMask(final String valor) {
	    return valor.replace(".", "").replace("-", "").replace("_", "").replace("/", "").replace(",", "");
      }
    
}
