/*
 * Colors foreign-key input fields yellow on focus and white on focus loss. When a text field loses
 * focus, it either drives the presenter's foreign-key lookup or clears the looked-up data. The
 * field's component name is the key passed to the presenter, so each field must carry the name the
 * presenter expects. On focus loss, beforeForeignKeySearch runs first, then either
 * setFieldForeignKey followed by the foreign-key strategy, or clearFieldForeignKeyView.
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
public class ForeignKeyFocusListener extends FocusAdapter {
    
    /**
     * Campo com a referencia a camada anterior (class Presenter)
     */
    private PresenterTemplate presenter;
    
    /**
     * Construtor padrão
     * @param presenter Camada anterios (class Presenter)
     */
    public ForeignKeyFocusListener(PresenterTemplate presenter) {
        this.presenter = presenter;
    }
    
    /**
     * On evento focusGained
     * @param evt FocusEvent
     */
    public void focusGained(FocusEvent evt) {
        // Formatted fields are checked before other text components because they are a subtype and
        // need the deferred selection.
        if (evt.getComponent() instanceof JFormattedTextField) {
            final JFormattedTextField comp = (JFormattedTextField) evt.getComponent();
            comp.setBackground(new Color(255, 255, 51));
            // Queued so the selection is applied after the current focus event has been processed.
            SwingUtilities.invokeLater(new Runnable(){
                public void run(){
                    comp.selectAll();
                }
            });
        } else if (evt.getComponent() instanceof JTextComponent) {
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
        // The color is reset before the lookup, so the field is repainted even if the later
        // presenter calls throw.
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
            // Runs for every text field losing focus, whether the value leads to a search or to
            // clearing.
            presenter.beforeForeignKeySearch(((JTextComponent)evt.getSource()).getName());
            // Mask characters are stripped as in the alternate-key listener: "0", "" and an empty
            // mask such as "__.___" clear the looked-up data, and anything else starts a search.
            if (!value.equals("0") && !value.replaceAll("[._/,-]", "").trim().equals("")) {
                // The field name is stored before execute, so the strategy knows which foreign key
                // to resolve.
                presenter.setFieldForeignKey(((JTextComponent)evt.getSource()).getName());
                presenter.getForeignKeyStrategy().execute();
            } else {
                // Receives the same field name that beforeForeignKeySearch got.
                presenter.clearFieldForeignKeyView(((JTextComponent)evt.getSource()).getName());
            }
        }
    }
}
