/*
 * Gives focused input fields a yellow background and returns them to white on focus loss, with no
 * presenter involved. Text, combo box and check box components are handled, and any other
 * component is left unchanged. Text contents are selected on focus so that typing replaces them.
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
public class CRUDFocusListener extends FocusAdapter {
    
    
    boolean showingDialog = false;
    
    /**
     * Construtor padrão
     */
    public CRUDFocusListener() {
    }
    
    /**
     * On evento focusGained
     * @param evt FocusEvent
     */
    public void focusGained(FocusEvent evt) {
        // The formatted field must be matched before the general text component, since it is one,
        // so that it gets the deferred selection.
        if (evt.getComponent() instanceof JFormattedTextField) {
            final JFormattedTextField comp = (JFormattedTextField) evt.getComponent();
            comp.setBackground(new Color(255, 255, 51));
            // Deferred until the current focus event ends, so the selection is made after the
            // formatted field's own focus handling.
            SwingUtilities.invokeLater(new Runnable(){
                public void run(){
                    comp.selectAll();
                }
            });
        }else if (evt.getComponent() instanceof JTextComponent) {
            JTextComponent texto = (JTextComponent)evt.getComponent();
            texto.setBackground(new Color(255, 255, 51));
            // Plain text components are selected at once, inside the event itself.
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
        // Uses the same type order as focusGained; white is the resting background the highlight
        // is undone to.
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
    }
    
}
