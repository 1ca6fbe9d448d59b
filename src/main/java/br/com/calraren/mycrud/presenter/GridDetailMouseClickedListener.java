package br.com.calraren.mycrud.presenter;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * Classe com métodos para trabalhar com o evento gerado ao utilizar
 * MouseClicked em um grid.
 * 
 */
public class GridDetailMouseClickedListener extends MouseAdapter {

    /**
     * Campo com a referencia para a camada anterior (Class Presenter)
     */
    private PresenterTemplate presenter;

    /**
     * Construtor padrão
     * @param presenter Camada anterior (Class Presenter)
     */
    public GridDetailMouseClickedListener(PresenterTemplate presenter) {
        this.presenter = presenter;
    }//Construtor

    /**
     * Runs on every click, including each click of a double-click. The source must be a JTable,
     * whose name identifies the detail grid.
     */
    public void mouseClicked(final MouseEvent evt) {
        presenter.setFieldDetailMouseClicked(((JTable)evt.getSource()).getName());
    }//mouseClicked
}//class
