/*
 * Shows a search dialog over an AbstractCRUDTableModel. execute stores the table model, creates an
 * frmSearch under the given parent and builds the view. initComponents labels and sizes each
 * column from the model's name and width arrays. The execute-search strategy copies the view's
 * chosen object into object and closes the dialog, and getObject returns that object to the
 * caller.
 */
package br.com.calraren.mycrud.presenter;

import br.com.calraren.mycrud.iface.ISearchView;
import br.com.calraren.mycrud.iface.IStrategy;
import br.com.calraren.mycrud.model.AbstractCRUDTableModel;
import br.com.calraren.mycrud.view.frmSearch;

import javax.swing.JDialog;
import javax.swing.table.TableColumnModel;

/**
 * Esta classe exibe os registros a serem pesquisados pelo usuário
 *
 */
public class PresenterSearch extends PresenterTemplate{

    /**
    * Define a operação: execute search
    */    
    public final IStrategy EXECUTE_SEARCH_STRATEGY = new ExecuteSearchStrategy();

    /**
     * Set by execute before createView, and read by initComponents.
     */
    AbstractCRUDTableModel modelo;
    
    /**
     * Field object.
     */
    private Object object;
    private Object model;

    /**
     * parent owns the new frmSearch, and a fresh view is created on every call.
     */
    public void execute(AbstractCRUDTableModel modelo,JDialog parent){
        this.modelo = modelo;
        this.setView(new frmSearch(parent));
        createView();
    }
    
    @Override
    public void initComponents() {
        
        ((ISearchView)this.getView()).setModel(modelo);
        int i;
        TableColumnModel tcm = ((ISearchView)this.getView()).getSearchTable().getColumnModel();
        // The loop runs over the names array, so the widths array and the table's column model
        // must each have at least that many entries. For example, names {"Code","Name"} with
        // widths {60,200} give column 0 the header Code with a preferred and minimum width of 60.
        for(i=0;i<modelo.getColumnsName().length;i++){
            tcm.getColumn(i).setHeaderValue(modelo.getColumnsName()[i]);
            tcm.getColumn(i).setPreferredWidth(modelo.getColumnsWidth()[i]);   
            tcm.getColumn(i).setMinWidth(modelo.getColumnsWidth()[i]);   
        }        
        
    }
    
    @Override
    public void setUpViewListener() {
        ((ISearchView)this.getView()).setBtnExecuteActionListener(new SearchActionListener.searchExecuteActionListeners(this));
        ((ISearchView)this.getView()).setBtnCloseActionListener(new CloseActionListener.CloseActionListeners(this));
    }

    @Override
    public void updateViewFromModel() {
    }    
    
    /**
     * Method getObject.
     * @return Object
     */
    public Object getObject() {
        return object;
    }

    /**
     * Method setObject.
     * @param _object
     */
    public void setObject(Object _object) {
        this.object = _object;
    }

    public Object getModel() {
        return model;
    }

    public void setModel(Object model) {
        this.model = model;
    }
    
    /**
     *
     * Action para pesquisar a partir da interface de pesquisa
     */   
    private class ExecuteSearchStrategy implements IStrategy{
        @Override
        public void execute(){
            // The view's selection is copied before the dialog closes, so getObject still returns
            // it afterwards.
            setObject(((ISearchView)PresenterSearch.this.getView()).getObject());
            ((ISearchView)PresenterSearch.this.getView()).Close();
        }
    }

    @Override
    public void alternateKeySearch() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void updateModelFromView() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void saveRecord() throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void beforeForeignKeySearch(String value) {
    }

    @Override
    public void afterForeignKeySearch(String value) {
    }

    @Override
    public void beforeVisibleForm() {
    }
    
    
}
