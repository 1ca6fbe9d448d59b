/*
 * Resolves a lookup against a table model: a single row is returned directly, several rows open a
 * PresenterSearch selection over the parent dialog, and no rows give null. Subclasses supply the
 * dialog and model, and the longer constructor also replaces the default column names and widths.
 */
package br.com.calraren.mycrud.search;

import br.com.calraren.mycrud.model.AbstractCRUDTableModel;
import br.com.calraren.mycrud.presenter.PresenterSearch;

import java.util.List;

import javax.swing.JDialog;

public abstract class AbstractSearch {

    private JDialog parent;
    private AbstractCRUDTableModel tableModel;
    String[] columns = {"ID","Nome"};
    int[] columnsWidth = {50,300};

    public AbstractSearch(JDialog form, AbstractCRUDTableModel tableModel) {
        this.parent = form;
        this.tableModel = tableModel;
    }
    
    public AbstractSearch(JDialog form, AbstractCRUDTableModel tableModel,String[] columns,int[] columnsWidth) {
        this.parent = form;
        this.tableModel = tableModel;
        this.columns = columns;
        this.columnsWidth = columnsWidth; 
    }

    /**
     * With exactly one row no dialog is shown; with several, the result is the object the
     * presenter reports afterwards, or null when it reports none.
     */
    public Object execute() {

        List lista = tableModel.getRows();
        if (lista.size() == 1) {
            return lista.get(0);
        } 
        else if (lista.size() > 1) {
            PresenterSearch presenter = new PresenterSearch();
            presenter.execute(tableModel,parent);
            if(presenter.getObject() != null){
                return presenter.getObject();
            }else{
                return null;
            } 
        } else {
            return null;
        }
    }
}
