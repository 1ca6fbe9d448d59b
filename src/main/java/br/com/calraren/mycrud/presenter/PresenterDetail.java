/*
 * Drives a detail dialog for one record. The constructor builds the form and a GenericModelEAO
 * bean from the form's field configuration, and execute shows the form. initComponents copies the
 * record into the form and enables fields and toolbar buttons by status: 0 is new, 1 is edit, and
 * anything else is view only. The toolbar listener runs one of the three strategies, which share
 * statusOperation. Only a save or delete that completes sets it to 1; execute then returns the
 * bean's entity, and otherwise returns null.
 */
package br.com.calraren.mycrud.presenter;

import br.com.calraren.mycrud.iface.ICRUDDetail;
import br.com.calraren.mycrud.iface.IModelCRUD;
import br.com.calraren.mycrud.iface.IStrategy;
import br.com.calraren.mycrud.iface.IView;
import br.com.calraren.mycrud.model.GenericModelEAO;
import br.com.calraren.mycrud.util.Tools;

import java.util.Date;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class PresenterDetail extends PresenterTemplate{
    public final IStrategy DETAIL_SAVE_STRATEGY = new detailSaveStrategy();
    public final IStrategy DETAIL_DELETE_STRATEGY = new detailDeleteStrategy();
    public final IStrategy DETAIL_CANCEL_STRATEGY = new detailCancelStrategy();
    /**
     * Starts as the cancel strategy until setDetailOperation replaces it.
     */
    private IStrategy detailOperation = DETAIL_CANCEL_STRATEGY;
    private Object model;
    private int status;
    private String formdetail;
    private JDialog parent;
    private JDialog form;
    /**
     * The strategies write this and execute reads it once createView returns. Each strategy first
     * resets it to 0, so an earlier success cannot carry over into a later run.
     */
    private int statusOperation = 0; // 0 = vazio, 1 = dados atualizados e aprovados

    public PresenterDetail(JDialog parent, String formDetail, Object entity, int Status,String pathContext,String pathView,Map appContext ) {
        this.parent = parent;
        this.model = entity;
        this.status = Status;
        this.formdetail = formDetail;
        // The form must implement both ICRUDDetail and IView, because the following lines cast it
        // to each. Its field configuration supplies the entity class name, context and service
        // name used to build the bean.
        this.form = new Tools().createForm(parent,formdetail,pathView,true);
        String className = ((ICRUDDetail)form).getFormField().getModel();
        String contexto = ((ICRUDDetail)form).getFormField().getApp_contexto();
        String beanService = ((ICRUDDetail)form).getFormField().getBean_service();
        ((ICRUDDetail)form).setPathView(pathView);
        this.setPathContext(pathContext);
        ((IView)form).setAppContext(appContext);
        // The first character of pathContext is dropped, so pathContext must hold at least one
        // character; for example "/app" with contexto "crud" gives "appcrud" as the first
        // argument.
        GenericModelEAO bean2 = new GenericModelEAO(pathContext.substring(1)+contexto,beanService,className);
        this.setBean(bean2);
    }
    
    public Object execute(){
        this.setView(this.form);
        this.createView();
        // Only a completed save or delete sets this to 1. The view's model is then replaced by the
        // bean's entity before it is returned, so the caller gets the entity as the save or delete
        // left it.
        if(this.statusOperation == 1){
            ((ICRUDDetail)this.getView()).setModel(((IModelCRUD)this.getBean()).getEntity());
            return ((ICRUDDetail)this.getView()).getModel();
        }else{
            return null;
        }        
    }

    @Override
    public IStrategy getDetailOperation() {
        return detailOperation;
    }

    @Override
    public void setDetailOperation(IStrategy detailOperation) {
        this.detailOperation = detailOperation;
    }

    @Override
    public void initComponents() {
        // Runs first, so the view holds the record before its fields are configured from the
        // form's field lists below.
        updateViewFromModel();
        ((ICRUDDetail)getView()).initBackgroudColor();
        ((ICRUDDetail)getView()).setFieldsEnabled(((ICRUDDetail)getView()).getFormField().getFields());
        ((ICRUDDetail)getView()).setFieldsFilterSearch(((ICRUDDetail)getView()).getFormField().getFieldsFilterSearch());
        ((ICRUDDetail)getView()).setFieldsReadOnlyEdit(((ICRUDDetail)getView()).getFormField().getFieldsReadOnlyEdit());
        ((ICRUDDetail)getView()).setFieldsReadOnlyNew(((ICRUDDetail)getView()).getFormField().getFieldsReadOnlyNew());
        ((ICRUDDetail)getView()).setFieldsEntity(((ICRUDDetail)getView()).getFormField().getFields());
        ((ICRUDDetail)getView()).setFieldsComboBox(((ICRUDDetail)getView()).getFormField().getFieldsComboBox());
        ((ICRUDDetail)getView()).setFieldsSize(((ICRUDDetail)getView()).getFormField().getFieldsSize());
        ((ICRUDDetail)getView()).setFieldsFormatted();

        // The foreign-key listener is registered only when that list is non-null and non-empty, so
        // forms without foreign keys skip it. The presenter itself is passed as the callback
        // target.
        if (((ICRUDDetail)getView()).getFormField().getFieldsForeignKey() != null && ((ICRUDDetail)getView()).getFormField().getFieldsForeignKey().size() > 0){
            ((ICRUDDetail)getView()).setForeignKeyListener(((ICRUDDetail)getView()).getFormField().getFieldsForeignKey(),(PresenterDetail)this);
        }

        ((ICRUDDetail)getView()).setFieldsFocusNewRecord(((ICRUDDetail)getView()).getFormField().getField_focus_new());
        ((ICRUDDetail)getView()).setFieldsFocusEditRecord(((ICRUDDetail)getView()).getFormField().getField_focus_edit());
        // 0 = novo registro, 1 = edição, demais = somente visualização
        if(this.status == 0){
            ((ICRUDDetail)getView()).enabledFieldsNewRecord();
            ((ICRUDDetail)getView()).setEnabledSaveRecord(true);
            ((ICRUDDetail)getView()).setEnabledCancelRecord(true);
            ((ICRUDDetail)getView()).setEnabledDeleteRecord(false);            
        }else if(this.status == 1){
            ((ICRUDDetail)getView()).enabledFieldsEditRecord();
            ((ICRUDDetail)getView()).setEnabledSaveRecord(true);
            ((ICRUDDetail)getView()).setEnabledCancelRecord(true);
            ((ICRUDDetail)getView()).setEnabledDeleteRecord(false);
        }else{
            ((ICRUDDetail)getView()).disabledFields();
            ((ICRUDDetail)getView()).setEnabledSaveRecord(false);
            ((ICRUDDetail)getView()).setEnabledCancelRecord(true);
            ((ICRUDDetail)getView()).setEnabledDeleteRecord(true);            
        }
    }

    @Override
    public void setUpViewListener() {
        ((ICRUDDetail)getView()).setToolbarCRUDListener( new DetailActionListener.ToolbarDetailActionListeners(this));        
        ((ICRUDDetail)getView()).setFocusActionListener(this);
    }

    /**
     * Hands the record object given to the constructor to the view; updateModelFromView goes the
     * other way, into the bean's entity.
     */
    @Override
    public void updateViewFromModel() {
        ((ICRUDDetail)getView()).setModel(this.model);
    }

    @Override
    public void updateModelFromView() {
        ((IModelCRUD)getBean()).setEntity(((ICRUDDetail)getView()).getModel());
    }

    @Override
    public void saveRecord() throws Exception{
    }
    
    @Override
    public void beforeVisibleForm() {
    }

    public void setFocusNewRecord(){
        ((ICRUDDetail)getView()).setFocusNewRecord();
    }
    
    public void setFocusEditRecord(){
        ((ICRUDDetail)getView()).setFocusEditRecord();
    }
    
    @Override
    public void alternateKeySearch() {
    }

    @Override
    public void beforeForeignKeySearch(String value) {
    }

    @Override
    public void afterForeignKeySearch(String value) {
    }

    public void enabledFieldsNewRecord(){
        ((ICRUDDetail)getView()).enabledFieldsNewRecord();
    }
    
    public void enabledFieldsEditRecord(){
        ((ICRUDDetail)getView()).enabledFieldsEditRecord();
    }
    
    public void disabledFields(){
        ((ICRUDDetail)getView()).disabledFields();
    }
    
    private class detailCancelStrategy implements IStrategy{
        @Override
        public void execute(){
            // Clears any earlier result, so execute returns null after a cancel.
            statusOperation = 0;
            ((ICRUDDetail)getView()).Close();
        }
    } 
    
    private class detailSaveStrategy implements IStrategy{
        @Override
        public void execute(){
            // Reset before trying, so a failed save leaves execute returning null.
            statusOperation = 0;
            try {
                // Copies the view's model into the bean's entity before saving. save receives the
                // dialog's status, so status 0 saves as a new record and status 1 as an edit.
                updateModelFromView();
                ((GenericModelEAO)getBean()).save(status);
                statusOperation = 1;
            } catch (Exception ex) {
                String mensagem = ex.getMessage();
                // On failure the message is shown and statusOperation stays 0. The finally block
                // then does not close the dialog, so it stays open.
                JOptionPane.showMessageDialog(null, mensagem,"Save detail",JOptionPane.ERROR_MESSAGE);
            }finally{
                if(statusOperation==1){
                    ((ICRUDDetail)getView()).Close();
                }
            }
        }
    }
    
    /**
     * Returns true only when the logical-delete field name and value are both set and non-empty,
     * the field's data type is 2, and the value equals "NotNull" ignoring case. For example, a
     * configured name with type 2 and value "notnull" gives true, while the same setup with type 1
     * gives false.
     */
    public boolean isDeleteLogical(){
        if (((ICRUDDetail)getView()).getFormField().getField_delete_logic_name() != null && (!((ICRUDDetail)getView()).getFormField().getField_delete_logic_name().equals("") ) && ((ICRUDDetail)getView()).getFormField().getField_delete_logic_value() != null && (!((ICRUDDetail)getView()).getFormField().getField_delete_logic_value().equals(""))){
            String fieldName = (((ICRUDDetail)getView()).getFormField().getField_delete_logic_name());
            String fieldValue = (((ICRUDDetail)getView()).getFormField().getField_delete_logic_value());
            getValue(fieldName);
            int dataType = getFieldDataType(fieldName);
            if(dataType == 2){
                if(fieldValue.equalsIgnoreCase("NotNull"))
                    return true;    
            }
        }
        return false;
    }    
    
    
    /**
     * Chooses between a logical and a physical delete from the form's logical-delete
     * configuration, using the same test as isDeleteLogical.
     */
    private class detailDeleteStrategy implements IStrategy{
        @Override
        public void execute(){
            statusOperation = 0;
            try {
                // The bean's entity is refreshed from the view before either kind of delete.
                updateModelFromView();                
                // When both name and value are configured, the record is never physically deleted.
                // If the type is not 2 or the value is not "NotNull", nothing is saved,
                // statusOperation stays 0, and the dialog still closes.
                if (((ICRUDDetail)getView()).getFormField().getField_delete_logic_name() != null && (!((ICRUDDetail)getView()).getFormField().getField_delete_logic_name().equals("") )  && ((ICRUDDetail)getView()).getFormField().getField_delete_logic_value() != null && (!((ICRUDDetail)getView()).getFormField().getField_delete_logic_value().equals(""))){
                    String fieldName = (((ICRUDDetail)getView()).getFormField().getField_delete_logic_name());
                    String fieldValue = (((ICRUDDetail)getView()).getFormField().getField_delete_logic_value());
                    Object objValue = getValue(fieldName);
                    int dataType = getFieldDataType(fieldName);
                    // exclusão lógica: preenche o campo de data e grava como edição
                    if(dataType == 2){
                        if(fieldValue.equalsIgnoreCase("NotNull")){
                            // An existing value is kept and only an empty field gets the current
                            // date. For example, a null value becomes new Date(), while a value
                            // already set is written back unchanged.
                            if(objValue == null)
                                objValue = new Date();
                            Object[] param = new Object[1];
                            param[0] = objValue;
                            // The value is written through setMethod for fieldName onto the
                            // presenter's model. The bean then saves with status 1, the edit case,
                            // instead of deleting.
                            setMethod(fieldName,model.getClass(),model,param);
                            ((GenericModelEAO)getBean()).save(1);
                            statusOperation = 1;
                        }
                    }    
                    
                }else{
                    ((GenericModelEAO)getBean()).delete();
                    statusOperation = 1;
                }
                ((ICRUDDetail)getView()).Close();
            } catch (Exception ex) {
                // The failure is logged and shown; the finally block still closes the dialog, and
                // execute() returns null.
                Logger.getLogger(PresenterDetail.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(null, ex.getMessage(),"Delete detail",JOptionPane.ERROR_MESSAGE);
            }finally{
                ((ICRUDDetail)getView()).Close();
            }
        }
    }
        

}
