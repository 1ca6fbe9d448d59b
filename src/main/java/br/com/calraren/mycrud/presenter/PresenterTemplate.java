/*
 * Abstract Swing presenter base for a CRUD form, reading and writing model properties by name
 * through reflection, including dotted paths such as "Customer.Address.City" that pass through
 * nested objects. createView runs the subclass hooks in a fixed order and then shows the form.
 * Foreign-key searches are driven by the view's FormField metadata: a field name, or the name of
 * its search button, selects entries that supply the search bean, model names, filter values and
 * return fields. The result of the Search dialog is then written back into the model. Detail grids
 * are changed by inner strategy objects that open PresenterDetail dialogs on the grid named by
 * detailcurrent. Nearly every helper casts the shared view to IView, ICRUDView or frmCRUD, and
 * reflection errors are shown in message dialogs instead of being thrown.
 */
package br.com.calraren.mycrud.presenter;

import br.com.calraren.mycrud.grid.GridDetail;
import br.com.calraren.mycrud.grid.GridMaster;
import br.com.calraren.mycrud.iface.ICRUDView;
import br.com.calraren.mycrud.iface.IModel;
import br.com.calraren.mycrud.iface.IStrategy;
import br.com.calraren.mycrud.iface.IView;
import br.com.calraren.mycrud.model.AbstractModelEAO;
import br.com.calraren.mycrud.model.FormField;
import br.com.calraren.mycrud.search.Search;
import br.com.calraren.mycrud.util.BigDecimalUtil;
import br.com.calraren.mycrud.util.BooleanUtil;
import br.com.calraren.mycrud.util.DateUtil;
import br.com.calraren.mycrud.util.IntegerUtil;
import br.com.calraren.mycrud.util.LongUtil;
import br.com.calraren.mycrud.util.StringUtil;
import br.com.calraren.mycrud.view.frmCRUD;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Subclasses supply the nine abstract hooks below. The view must be set before any helper or
 * strategy runs, because they all reach the model and the form metadata through getView().
 */
public abstract class PresenterTemplate {
    
    /**
     * Each presenter builds its own instances. They are inner classes, so each one reads this
     * presenter's view and detailcurrent when it executes.
     */
    public final IStrategy DETAIL_NEW_RECORD_STRATEGY = new detailNewRecordStrategy();
    public final IStrategy DETAIL_EDIT_RECORD_STRATEGY = new detailEditRecordStrategy();
    public final IStrategy DETAIL_DELETE_RECORD_STRATEGY = new detailDeleteRecordStrategy();
    public final IStrategy DETAIL_STATUS_STRATEGY = new detailStatusStrategy();
    public final IStrategy DETAIL_FIRST_PAGE_STRATEGY = new detailFirstPageStrategy();
    public final IStrategy DETAIL_PRIOR_PAGE_STRATEGY = new detailPriorPageStrategy();
    public final IStrategy DETAIL_NEXT_PAGE_STRATEGY = new detailNextPageStrategy();
    public final IStrategy DETAIL_LAST_PAGE_STRATEGY = new detailLastPageStrategy();     
    
    /**
     * Starts as the new-record strategy and stays so until setDetailOperation replaces it.
     */
    private IStrategy detailOperation = DETAIL_NEW_RECORD_STRATEGY;

    /**
     * The date converter is built with a day/month/year pattern. LongConvert, BigDecimalConvert
     * and StringConvert supply the zero and empty values used by getValueEmpty and setValue.
     */
    DateUtil DataConvert = new DateUtil("dd/MM/yyyy");
    IntegerUtil IntegerConvert = new IntegerUtil();
    LongUtil LongConvert = new LongUtil();
    BigDecimalUtil BigDecimalConvert = new BigDecimalUtil();
    StringUtil StringConvert = new StringUtil();
    BooleanUtil BooleanConvert = new BooleanUtil();      
    
    /**
     * Name of the detail grid the detail strategies act on. It stays empty until detailCurrent
     * sets it.
     */
    String detailcurrent = "";
    
    /**
     * Held in a field so a subclass can swap it through setForeignKeyStrategy. The default
     * instance consumes btnForeignKey and fieldForeignKey.
     */
    private IStrategy foreignKeyStrategy = new ForeignKeyStrategy();

    /**
     * One-shot search requests set by the view. ForeignKeyStrategy searches by the button name
     * first and by the field name only if no button name is set, then resets both to empty.
     */
    private String btnForeignKey = "";
    private String fieldForeignKey = "";
    
    /**
     * First step of createView, so everything later in that sequence can rely on the components it
     * builds.
     */
    public abstract void initComponents();
        
    public abstract void setUpViewListener();

    /**
     * Copies model values into the form. It runs during createView, after every foreign-key
     * search, and right after the master is saved in the new-detail flow.
     */
    public abstract void updateViewFromModel();

    public abstract void alternateKeySearch();

    /**
     * Copies form values into the model. It runs before foreign-key results are written and after
     * detail grid rows change, so the model reflects the grid.
     */
    public abstract void updateModelFromView();

    /**
     * In the new-detail flow a thrown exception stops the flow before the detail dialog opens, and
     * its message is shown in an error dialog.
     */
    public abstract void saveRecord() throws Exception;

    public abstract void beforeVisibleForm();

    public abstract void beforeForeignKeySearch(String field);

    /**
     * Called as the last step of foreignKeySearch with the same name it was given, even when no
     * search dialog was opened or the search returned nothing.
     */
    public abstract void afterForeignKeySearch(String field);

    
    /**
     * The hooks run in order: components, listeners, filling the form from the model, then a last
     * hook before display. The form is packed and shown only after beforeVisibleForm. getView()
     * must return an IView by then, or the final cast fails.
     */
    public final void createView(){
        initComponents();
        setUpViewListener();
        updateViewFromModel();
        beforeVisibleForm();
        ((IView)this.getView()).packAndVisible();
    }

    private IStrategy operation;
    /**
     * Typed as Object because different helpers cast it to IView, ICRUDView or frmCRUD. The object
     * passed in must implement whichever of these the called helpers use.
     */
    private Object view;

    private Object bean;
    private String pathView;
    /**
     * Prefixed to each foreign-key entry's application context in getForeignKeyBean, and handed to
     * every PresenterDetail dialog.
     */
    private String pathContext;
    
    public IStrategy getOperation() {
        return operation;
    }

    public void setOperation(IStrategy operation) {
        this.operation = operation;
    }

    public Object getView() {
        return view;
    }

    public void setView(Object view) {
        this.view = view;
    }

    public Object getBean() {
        return bean;
    }

    public void setBean(Object bean) {
        this.bean = bean;
    }

    public String getPathView() {
        return pathView;
    }

    public void setPathView(String pathView) {
        this.pathView = pathView;
    }

    public String getPathContext() {
        return pathContext;
    }

    public void setPathContext(String pathContext) {
        this.pathContext = pathContext;
    }
   
    /**
     * Closes the current view through IView.Close. It is public, so a view can bind the shared
     * CLOSE_FORM_STRATEGY instance below to a button.
     */
    public class closeStrategy implements IStrategy{
        public closeStrategy() {
        } 
        public void execute() {
            ((IView)getView()).Close();
        }
        
    }
    
    public final IStrategy CLOSE_FORM_STRATEGY = new closeStrategy();
    
    /**
     * A name containing any dot counts as a path. "Customer.Name" gives true, while "Name" and the
     * empty string give false.
     */
    public boolean isComposedMethod(String field){
        int position;
        position = field.indexOf(".");
        if(position >= 0){
            return true;
        } else {
            return false;
        }
    }

    /**
     * Dots are first turned into colons because String.split takes a regex, in which a bare dot
     * would match every character. "Order.Customer.Name" gives ["Order","Customer","Name"]. A
     * colon already in the name also splits there, and trailing empty segments are dropped by
     * split.
     */
    public String[] getMethods(String field){
        String mField = field.replace(".",":");
        String[] flds = mField.split(":");
        return flds;
    }
    
    /**
     * Writes every entry of the search result into the current model and returns that same model
     * object after changing it. Each key is a property path, and its value goes through the
     * five-argument setMethod.
     */
    public Object setForeignKeyReturn(Map value) {
        Class classe = ((IView) this.getView()).getModel().getClass();
        
        Object entity1 = ((IView) this.getView()).getModel();
        
        for (Iterator it = value.keySet().iterator(); it.hasNext();) {
            Object key = it.next();
            // The map is cast to HashMap here, so the result handed in must be a HashMap.
            Object valor = ((HashMap) value).get(key);
            Object[] parameters = {valor};
            // The setter type comes only from the field's data type code. A key missing from the
            // form fields gets code 0 and so a String setter.
            Class[] paramType = this.getParameterType(this.getFieldDataType(key.toString()));
            this.setMethod(key.toString(), classe, entity1, parameters, paramType);
            
        }
        return entity1;
    }
    
    /**
     * Same walk as setForeignKeyReturn, but each key is set to null. foreignKeySearch uses it with
     * the return-field map built by getForeignKeyReturn, whose keys are the same property paths.
     */
    public Object clearForeignKeyReturn(Map value) {
        Class classe = ((IView) this.getView()).getModel().getClass();
        
        Object entity1 = ((IView) this.getView()).getModel();
        
        for (Iterator it = value.keySet().iterator(); it.hasNext();) {
            Object key = it.next();
            Object[] parameters = {null};
            Class[] paramType = this.getParameterType(this.getFieldDataType(key.toString()));
            this.setMethod(key.toString(), classe, entity1, parameters, paramType);
            
        }
        return entity1;
    }
    
    /**
     * Sets a value at a plain or dotted path. A plain name calls "set"+field with the given types.
     * A dotted path is set on the object that holds the last segment. Then each parent is set
     * again from the bottom up, so intermediate objects built by getMethod end up attached to the
     * root. Reflection errors show a dialog and return normally, so the caller cannot tell that
     * the write failed.
     */
    public void setMethod(String field , Class clsEnt, Object objMaster, Object[] parameterValue, Class[] parameterType)  {
        String mMetodo = "";
        Object obj = objMaster;
        try {
            Class clsAux = clsEnt;    
            if (this.isComposedMethod(field)){
                String path = field;
                // Limit 1 stops one segment short, giving the holder of the last segment.
                // getMethod creates any missing intermediate objects on the way, though it does
                // not attach them.
                obj  = this.getMethod(clsAux,obj,field, 1);
                clsAux = obj.getClass();            
                String[] flds = this.getMethods(field);
                field = flds[flds.length - 1];

                Method m;
                m = clsAux.getMethod("set"+field, parameterType);
                m.invoke(obj, parameterValue);
                Object objAnt = obj;
                // Trace for "A.B.C" with value v. First b = root.getA().getB() and b.setC(v). The
                // loop runs once with i = 1: it fetches a with limit 2 and calls a.setB(b). The
                // step after the loop calls root.setA(a). A two-segment path skips the loop
                // entirely.
                for (int i = flds.length - 2; i > 0; i--){
                    mMetodo = "set"+flds[i];
                    // The setter belongs to the object one level up, reached by walking i segments.
                    obj = this.getMethod(clsEnt, objMaster, path, flds.length - i);
                    clsAux = obj.getClass();
                    // The setter is looked up by the child's runtime class, so the parent must
                    // declare a setter for exactly that class. A subclass instance makes the
                    // lookup throw NoSuchMethodException.
                    Class[] paramType = {objAnt.getClass()};
                    m = clsAux.getMethod(mMetodo, paramType);
                    Object[] paramValue = {objAnt};
                    m.invoke(obj, paramValue);
                    if(obj == null){
                        obj = obj.getClass().newInstance();
                    }
                    clsAux = obj.getClass();
                    objAnt = obj;
                }

                // The root's own setter closes the chain. A path starting with a dot gives an
                // empty first segment, and this step is then skipped.
                mMetodo = flds[0];
                if(flds[0] != null && !flds[0].equals("")){
                    Class[] paramType = {obj.getClass()};
                    Object[] paramValue = {obj};
                    m = clsEnt.getMethod("set"+flds[0], paramType);
                    m.invoke(objMaster, paramValue);                
                }

        } else {
                Method m;
                m = clsAux.getMethod("set"+field, parameterType);
                m.invoke(obj, parameterValue);
            }            
            
        } catch (InstantiationException ex) {
            JOptionPane.showMessageDialog(null, "Entity ="+clsEnt.getName()+", Field ="+mMetodo+" : ParamType "+obj.getClass()+" : "+ex.getMessage(), "(frmCRUD.setMethod) InstantiationException", JOptionPane.INFORMATION_MESSAGE);
        } catch (IllegalAccessException ex) {
            JOptionPane.showMessageDialog(null, "Entity ="+clsEnt.getName()+", Field ="+mMetodo+" : ParamType "+obj.getClass()+" : "+ex.getMessage(), "(frmCRUD.setMethod) IllegalAccessException", JOptionPane.INFORMATION_MESSAGE);
        } catch (IllegalArgumentException ex) {
            JOptionPane.showMessageDialog(null, "Entity ="+clsEnt.getName()+", Field ="+mMetodo+" : ParamType "+obj.getClass()+" : "+ex.getMessage(), "(frmCRUD.setMethod) IllegalArgumentException", JOptionPane.INFORMATION_MESSAGE);
        } catch (InvocationTargetException ex) {
            JOptionPane.showMessageDialog(null, "Entity ="+clsEnt.getName()+", Field ="+mMetodo+" : ParamType "+obj.getClass()+" : "+ex.getMessage(), "(frmCRUD.setMethod) InvocationTargetException", JOptionPane.INFORMATION_MESSAGE);
        } catch (NoSuchMethodException ex) {
            JOptionPane.showMessageDialog(null, "Entity ="+clsEnt.getName()+", Field ="+mMetodo+" : ParamType "+obj.getClass()+" : "+ex.getMessage(), "(frmCRUD.setMethod) NoSuchMethodException", JOptionPane.INFORMATION_MESSAGE);
        } catch (SecurityException ex) {
            JOptionPane.showMessageDialog(null, "Entity ="+clsEnt.getName()+", Field ="+mMetodo+" : ParamType "+obj.getClass()+" : "+ex.getMessage(), "(frmCRUD.setMethod) SecurityException", JOptionPane.INFORMATION_MESSAGE);
        }   
    }    

    /**
     * Used to push a selected master object into a child entity. Unlike the five-argument form, it
     * works out the setter's parameter type itself, from the return type of the matching getter.
     * It does not re-attach intermediate objects to the root.
     */
    public void setMethod(String field , Class clsEnt, Object obj, Object[] parameterValue)  {
        try {
            Class clsAux = clsEnt;    
            

            // Only the text after the last '=' is kept, so "Master=Item.Order" becomes
            // "Item.Order". A name without '=' is kept whole.
            String[] keyField = field.split("=");
            field = keyField[keyField.length - 1];             

            if (this.isComposedMethod(field)){
                obj  = this.getMethod(clsEnt,obj,field, 1);
                clsAux = obj.getClass();            
                String[] flds = this.getMethods(field);
                field = flds[flds.length - 1];
            }

            Method m ;
            // For "Item.Order" the holder is root.getItem(), and the setter is setOrder with
            // getOrder()'s declared return type as its parameter.
            m = clsAux.getMethod("set"+field, this.getMethodTypeReturn(clsAux, obj, field, 1));
            m.invoke(obj, parameterValue);             
            
         
        }  catch (IllegalAccessException ex) {
            JOptionPane.showMessageDialog(null,"Entity ="+obj.toString()+", Field ="+field+", Erro : "+ex.getMessage(), "(setMethod) IllegalAccessException", JOptionPane.INFORMATION_MESSAGE);
        } catch (IllegalArgumentException ex) {
            JOptionPane.showMessageDialog(null,"Entity ="+obj.toString()+", Field ="+field+", Erro : "+ex.getMessage(), "(setMethod) IllegalArgumentException", JOptionPane.INFORMATION_MESSAGE);
        } catch (InvocationTargetException ex) {
            JOptionPane.showMessageDialog(null,"Entity ="+obj.toString()+", Field ="+field+", Erro : "+ex.getMessage(), "(setMethod) InvocationTargetException", JOptionPane.INFORMATION_MESSAGE);
        } catch (NoSuchMethodException ex) {
            JOptionPane.showMessageDialog(null,"Entity ="+obj.toString()+", Field ="+field+", Erro : "+ex.getMessage(), "(setMethod) NoSuchMethodException", JOptionPane.INFORMATION_MESSAGE);
        } catch (SecurityException ex) {
            JOptionPane.showMessageDialog(null,"Entity ="+obj.toString()+", Field ="+field+", Erro : "+ex.getMessage(), "(setMethod) SecurityException", JOptionPane.INFORMATION_MESSAGE);
        }   
    }        
    
    /**
     * Reads a plain or dotted property. limit is the number of trailing segments left unread: 0
     * reads the whole path, and 1 returns the object that holds the last segment. As in setMethod,
     * any "x=" prefix is dropped. A plain name ignores limit. On a reflection error a dialog is
     * shown and the value reached so far is returned, which may be null.
     */
    public Object getMethod(Class clsEnt,Object objMaster, String field, int limit){
        Object obj=null;
        Class entityTmp = clsEnt;
        String mMetodo = "";
        try {
            String[] keyField = field.split("=");
            field = keyField[keyField.length - 1];             
            if (this.isComposedMethod(field)){
                String[] flds = this.getMethods(field);
                Object iEnt = objMaster;
                // With "Customer.Address.City" and limit 1 the loop calls getCustomer and then
                // getAddress. It returns the address object and never calls getCity.
                for (int j = 0; j < flds.length -  limit; j++){
                    mMetodo = "get"+flds[j];
                    Method m;                
                    m = entityTmp.getMethod(mMetodo);
                    obj = m.invoke(iEnt);
                    // A null before the last segment is replaced by a new instance of the getter's
                    // declared type, built with its no-argument constructor, so the walk can go
                    // on. That instance is not set on its parent. A null from the final getter is
                    // returned as null.
                    if (obj == null && j < flds.length-1){
                        obj = m.getReturnType().newInstance();
                    }
                    if(obj != null){
                        entityTmp = obj.getClass();               
                        iEnt = obj;
                    }               
                }                                 
            } else {
                Method m;                
                m = entityTmp.getMethod("get"+field);
                obj = m.invoke(objMaster);
            }


        } catch (InstantiationException ex) {
            JOptionPane.showMessageDialog(null, "Entity ="+entityTmp.getName()+", Field ="+mMetodo+" : "+ex.getMessage(), "(getMethod) InstantiationException", JOptionPane.INFORMATION_MESSAGE);
        } catch (IllegalAccessException ex) {
            JOptionPane.showMessageDialog(null, "Entity ="+entityTmp.getName()+",Field "+mMetodo+" : "+ex.getMessage(), "(getMethod) IllegalAccessException", JOptionPane.INFORMATION_MESSAGE);
        } catch (IllegalArgumentException ex) {
            JOptionPane.showMessageDialog(null, "Entity ="+entityTmp.getName()+",Field "+mMetodo+" : "+ex.getMessage(), "(getMethod) IllegalArgumentException", JOptionPane.INFORMATION_MESSAGE);
        } catch (InvocationTargetException ex) {
            JOptionPane.showMessageDialog(null, "Entity ="+entityTmp.getName()+",Field "+mMetodo+" : "+ex.getMessage(), "(getMethod) InvocationTargetException", JOptionPane.INFORMATION_MESSAGE);
        } catch (NoSuchMethodException ex) {
            JOptionPane.showMessageDialog(null, "Entity ="+entityTmp.getName()+",Field "+mMetodo+" : "+ex.getMessage(), "(getMethod) NoSuchMethodException", JOptionPane.INFORMATION_MESSAGE);
        } catch (SecurityException ex) {
             JOptionPane.showMessageDialog(null, "Entity ="+entityTmp.getName()+",Field "+mMetodo+" : "+ex.getMessage(), "(getMethod) SecurityException", JOptionPane.INFORMATION_MESSAGE);
        }
         return obj;
    }


    /**
     * Walks the same way as getMethod, but returns the declared return type of the last getter
     * looked up. For a plain name that is the return type of "get"+field. For a path with limit 0
     * it is the type of the final segment, and with limit 1 the type of the holder. Returns null
     * after showing an error dialog.
     */
    public Class getMethodTypeReturn(Class clsEnt,Object objMaster, String field, int limit){
        Object obj=null;
        Class entityTmp = clsEnt;
        Method m = null;
        String mMetodo = "";
        try {
            String[] keyField = field.split("=");
            field = keyField[keyField.length - 1];             
            if (this.isComposedMethod(field)){
                String[] flds = this.getMethods(field);
                Object iEnt = objMaster;
                for (int j = 0; j < flds.length -  limit; j++){
                    mMetodo = "get"+flds[j];
                    
                    
                    m = entityTmp.getMethod(mMetodo);
                    // Getters are really invoked here so that the next segment is looked up on the
                    // runtime class of the value returned.
                    obj = m.invoke(iEnt);
                    if (obj == null && j < flds.length-1){
                        obj = m.getReturnType().newInstance();
                    }
                    if(obj != null){
                        entityTmp = obj.getClass();               
                        iEnt = obj;
                    }               
                }                                 
            } else {             
                m = entityTmp.getMethod("get"+field);
            }

            // Uses the declared type, not the runtime class, so the setter lookup in the
            // four-argument setMethod matches the signature of the property's own getter.
            Class retorno = m.getReturnType();
            return retorno;

        } catch (InstantiationException ex) {
            JOptionPane.showMessageDialog(null, "Entity ="+entityTmp.getName()+", Field ="+mMetodo+" : "+ex.getMessage(), "(getMethodTypeReturn) InstantiationException", JOptionPane.INFORMATION_MESSAGE);
        } catch (IllegalAccessException ex) {
            JOptionPane.showMessageDialog(null, "Entity ="+entityTmp.getName()+",Field "+mMetodo+" : "+ex.getMessage(), "(getMethodTypeReturn) IllegalAccessException", JOptionPane.INFORMATION_MESSAGE);
        } catch (IllegalArgumentException ex) {
            JOptionPane.showMessageDialog(null, "Entity ="+entityTmp.getName()+",Field "+mMetodo+" : "+ex.getMessage(), "(getMethodTypeReturn) IllegalArgumentException", JOptionPane.INFORMATION_MESSAGE);
        } catch (InvocationTargetException ex) {
            JOptionPane.showMessageDialog(null, "Entity ="+entityTmp.getName()+",Field "+mMetodo+" : "+ex.getMessage(), "(getMethodTypeReturn) InvocationTargetException", JOptionPane.INFORMATION_MESSAGE);
        } catch (NoSuchMethodException ex) {
            JOptionPane.showMessageDialog(null, "Entity ="+entityTmp.getName()+",Field "+mMetodo+" : "+ex.getMessage(), "(getMethodTypeReturn) NoSuchMethodException", JOptionPane.INFORMATION_MESSAGE);
        } catch (SecurityException ex) {
             JOptionPane.showMessageDialog(null, "Entity ="+entityTmp.getName()+",Field "+mMetodo+" : "+ex.getMessage(), "(getMethodTypeReturn) SecurityException", JOptionPane.INFORMATION_MESSAGE);
        }  
        return null;
    }
    
    /**
     * Runs at most one search per execute. When both names are empty it searches nothing and only
     * resets them.
     */
    private class ForeignKeyStrategy implements IStrategy {

        public void execute() {
            
            if (!btnForeignKey.equals("")){
                foreignKeySearch(btnForeignKey);
            } else if (!fieldForeignKey.equals("")){
                foreignKeySearch(fieldForeignKey);                
            }
            
            // Both requests are cleared after the search, so a later execute searches nothing
            // until the view sets a name again.
            btnForeignKey = "";
            fieldForeignKey = "";
        }
    }

    public IStrategy getForeignKeyStrategy() {
        return foreignKeyStrategy;
    }

    public void setForeignKeyStrategy(IStrategy foreignKeyStrategy) {
        this.foreignKeyStrategy = foreignKeyStrategy;
    }

    public String getBtnForeignKey() {
        return btnForeignKey;
    }

    public void setBtnForeignKey(String btnForeignKey) {
        this.btnForeignKey = btnForeignKey;
    }

    public String getFieldForeignKey() {
        return fieldForeignKey;
    }

    public void setFieldForeignKey(String fieldForeignKey) {
        this.fieldForeignKey = fieldForeignKey;
    }

    /**
     * Collects the return-field names of every foreign-key entry whose name, or whose
     * search-button name, equals field. A return list "Id,Name" gives {Id:"", Name:""}. Only the
     * keys are used later. Names from several matching entries are merged, and a name that repeats
     * collapses into one key. Items are not trimmed, so spaces stay part of the key.
     */
    public Map getForeignKeyReturn(String field) {
        List<FormField> fields = (List<FormField>) ((IView) this.getView()).getFormField().getFieldsForeignKey();

        Iterator it = fields.iterator();
        Map map = new HashMap();
        while (it.hasNext()) {
            Object element = it.next();
            if (((FormField) element).getName().equals(field)){
                if ( ((FormField) element).getFields_return_search() !=null 
                    && !((FormField) element).getFields_return_search().equals("")){
                    String[] valor = ((FormField) element).getFields_return_search().split(",");
                    for (int i = 0; i < valor.length; i++) {
                        map.put(valor[i], "");
                    }   
                }
            } else {
                // Entries with a null button name can only match by their own name.
                if (((FormField) element).getFields_button_search() !=null){

                    if (((FormField) element).getFields_button_search().equals(field)){

                        if ( ((FormField) element).getFields_return_search() !=null 
                            && !((FormField) element).getFields_return_search().equals("")){
                            String[] valor = ((FormField) element).getFields_return_search().split(",");
                            for (int i = 0; i < valor.length; i++) {
                                map.put(valor[i],"");
                            }   
                        }

                    }
                }
            }
        }
        return map;
    }    
    
    
    /**
     * Gives false unless both the logical-delete field name and its value are set and not empty.
     * The value is read from the current model through getValue, so a dotted name works here.
     */
    public boolean isRecordDeleted(){
        boolean retorno = false;
        if (((IView) this.getView()).getFormField().getField_delete_logic_name() != null
                && !((IView) this.getView()).getFormField().getField_delete_logic_name().equals("")
                && ((IView) this.getView()).getFormField().getField_delete_logic_value() != null
                && !((IView) this.getView()).getFormField().getField_delete_logic_value().equals("")) {
            String fieldName = ((IView) this.getView()).getFormField().getField_delete_logic_name();
            String fieldValue = ((IView) this.getView()).getFormField().getField_delete_logic_value();
            Object objValue = getValue(fieldName);
            int dataType = this.getFieldDataType(fieldName);
            // only a date field marked "NotNull" counts as a logical delete
            if (dataType == 2){
                // The configured value is compared ignoring case, so "notnull" also matches.
                if (fieldValue.equalsIgnoreCase("NotNull") && objValue != null){
                    return true;
                }
            }
        }
        // This fallback is always false. The only true result is the early return above.
        return retorno;
    }
    
    
    
    
    /**
     * Linear scan over all form fields. If several fields share the name, the last one wins. A
     * name not found gives 0.
     */
    public int getFieldComponentType(String fieldName) {
        int retorno = 0;
        
        List<FormField> fields = (List<FormField>) ((IView) this.getView()).getFormField().getFields();
        
        Iterator it = fields.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            if (((FormField) element).getName().equals(fieldName)){
                retorno = ((FormField) element).getComponent_type();
            }
        }
        return retorno;
    }     

    
    /**
     * Same scan for the data type code. A missing name gives 0, which getParameterType treats as
     * String.
     */
    public int getFieldDataType(String fieldName) {
        int retorno = 0;
        
        List<FormField> fields = (List<FormField>) ((IView) this.getView()).getFormField().getFields();
        
        Iterator it = fields.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            if (((FormField) element).getName().equals(fieldName)){
                retorno = ((FormField) element).getData_type();
            }
        }
        return retorno;
    }    
    
    /**
     * Builds the filter map passed to the Search dialog. Each item of the entry's comma-separated
     * search list is either a plain path or "left=right". The map key is the whole item unchanged,
     * and the value is the current model value at the left part. Both matching branches read the
     * model the same way, since getValue calls getMethod on the model with limit 0.
     */
    public Map getForeignKeyFilter(String field) {
        Object mEntity = ((IView) this.getView()).getModel();
        
        List<FormField> fields = (List<FormField>) ((IView) this.getView()).getFormField().getFieldsForeignKey();

        Iterator it = fields.iterator();
        Map map = new HashMap();
        while (it.hasNext()) {
            Object element = it.next();
            if (((FormField) element).getName().equals(field)){
                if ( ((FormField) element).getFields_search() !=null 
                    && !((FormField) element).getFields_search().equals("")){
                    String[] valor = ((FormField) element).getFields_search().split(",");
                    for (int i = 0; i < valor.length; i++) {
                        // "Company=CompanyId" gives the key "Company=CompanyId" and the value
                        // getCompany() from the model. The '=' must come after at least one
                        // character, or the whole item is treated as the path.
                        String keyFrom = valor[i];
                        String keyTo = valor[i];
                        int position = keyFrom.indexOf("=");
                        if (position > 0){
                            keyFrom = keyFrom.substring(position+1);
                            keyTo = keyTo.substring(0, position);
                            
                        }
                        Object value1 = getMethod(mEntity.getClass(),mEntity,keyTo,0);
                        map.put(valor[i],value1);
                    }   
                }
            } else {
                if (((FormField) element).getFields_button_search() !=null){

                    if (((FormField) element).getFields_button_search().equals(field)){

                        if ( ((FormField) element).getFields_search() !=null 
                            && !((FormField) element).getFields_search().equals("")){
                            String[] valor = ((FormField) element).getFields_search().split(",");
                            for (int i = 0; i < valor.length; i++) {
                                String keyFrom = valor[i];
                                String keyTo = valor[i];
                                int position = keyFrom.indexOf("=");
                                if (position > 0){
                                    keyFrom = keyFrom.substring(position+1);
                                    keyTo = keyTo.substring(0, position);
                                }      
                                map.put(valor[i], getValue(keyTo));
                            }   
                        }

                    }
                }
            }
        }
        return map;
    }    

    /**
     * Builds a map in the same item format as getForeignKeyFilter, but from the form's
     * filter-search field list.
     */
    public Map getFieldFilter() {
        Object mEntity = ((IView) this.getView()).getModel();
        
        List<FormField> fields = (List<FormField>) ((IView) this.getView()).getFormField().getFieldsFilterSearch();

        Iterator it = fields.iterator();
        Map map = new HashMap();
        while (it.hasNext()) {
            Object element = it.next();
            if (((FormField) element).getName().equals(element)){
                if ( ((FormField) element).getFields_search() !=null 
                    && !((FormField) element).getFields_search().equals("")){
                    String[] valor = ((FormField) element).getFields_search().split(",");
                    for (int i = 0; i < valor.length; i++) {
                        String keyFrom = valor[i];
                        String keyTo = valor[i];
                        int position = keyFrom.indexOf("=");
                        if (position > 0){
                            keyFrom = keyFrom.substring(position+1);
                            keyTo = keyTo.substring(0, position);
                            
                        }
                        Object value1 = getMethod(mEntity.getClass(),mEntity,keyTo,0);
                        map.put(valor[i],value1);
                    }   
                }
            } else {
                if (((FormField) element).getFields_button_search() !=null){

                    if (((FormField) element).getFields_button_search().equals(element)){

                        if ( ((FormField) element).getFields_search() !=null 
                            && !((FormField) element).getFields_search().equals("")){
                            String[] valor = ((FormField) element).getFields_search().split(",");
                            for (int i = 0; i < valor.length; i++) {
                                String keyFrom = valor[i];
                                String keyTo = valor[i];
                                int position = keyFrom.indexOf("=");
                                if (position > 0){
                                    keyFrom = keyFrom.substring(position+1);
                                    keyTo = keyTo.substring(0, position);
                                }      
                                map.put(valor[i], getValue(keyTo));
                            }   
                        }

                    }
                }
            }
        }
        return map;
    }    
    
    
    /**
     * Maps each field whose field type is 1 to its current model value. HashMap keeps no order,
     * unlike getFieldPk, which keeps the order of the form fields.
     */
    public Map getFieldPk1() {
        List<FormField> fields = (List<FormField>) ((IView) this.getView()).getFormField().getFields();

        Iterator it = fields.iterator();
        Map map = new HashMap();
        while (it.hasNext()) {
            Object element = it.next();
            if (((FormField) element).getField_type() == 1) {
                String valor = ((FormField) element).getName();
                map.put(valor, getValue(valor));
            }
        }
        return map;
    }    

    /**
     * Same selection as getFieldPk1, returning the FormField descriptors instead of their values.
     */
    public List<FormField> getFieldPk() {
        List<FormField> fields = (List<FormField>) ((IView) this.getView()).getFormField().getFields();

        Iterator it = fields.iterator();
        List<FormField> retorno = new ArrayList();
        while (it.hasNext()) {
            Object element = it.next();
            if (((FormField) element).getField_type() == 1) {
                retorno.add(((FormField) element));
            }
        }
        return retorno;
    }    
    
    /**
     * Reads the full path, with limit 0, from the current model. Dotted names and "x=" prefixes
     * are handled by getMethod.
     */
    public Object getValue(String metodo){

        Class classe = ((IView) this.getView()).getModel().getClass();
        Object entity1 = ((IView) this.getView()).getModel();
        return this.getMethod(classe, entity1, metodo, 0);
    }    

    /**
     * Same read on any object, using its runtime class. A null obj throws before any reflection
     * happens.
     */
    public Object getValue(String metodo, Object obj){
        return this.getMethod(obj.getClass(), obj, metodo, 0);
    }    
    
    /**
     * Produces the "empty" argument used when clearing a field. Type 1 gives a Long zero, type 3 a
     * BigDecimal zero, type 2 a null Date, and any other type the parsed empty string.
     */
    private Object[] getValueEmpty(int dataType){

        if (dataType  == 1){
            Object[] parameters = {LongConvert.parseLong("0")} ;
            return parameters;
        } else if (dataType == 3){
            Object[] parameters = {BigDecimalConvert.parseBigDecimal("0")} ;
            return parameters;
        } else if (dataType == 2){
            Object[] parameters = {null} ;
            return parameters;
        } else{
            Object[] parameters = {StringConvert.parseString("")};
            
            return parameters;
        }
    }
    
    /**
     * Resets a plain property of the model by the exact setter "set"+metodo. Type 1 gets Long 0,
     * type 3 gets BigDecimal 0, type 2 gets a null Date, and any other code gets "". Unlike
     * setMethod it does not follow dotted paths, so a path name fails the lookup and shows a
     * dialog.
     */
    public void setValue(String metodo, int dataType){
        Class classe = ((IView) this.getView()).getModel().getClass();
        
        Object entity1 = ((IView) this.getView()).getModel();
        Class[] stringType = {String.class};
        Class[] longType = {Long.class};
        Class[] BigDecimalType = {BigDecimal.class};
        
        
        try {

            if (dataType  == 1){
                Object[] parameters = {LongConvert.parseLong("0")} ;
                
                Method m;
                m = classe.getMethod("set" + metodo, longType);            
                m.invoke(entity1, parameters);
                
            } else if (dataType == 3){
                Object[] parameters = {BigDecimalConvert.parseBigDecimal("0")} ;
                
                
                Method m;
                m = classe.getMethod("set" + metodo, BigDecimalType);
                
                m.invoke(entity1, parameters);

            } else if (dataType == 2){
                Object[] parameters = {null} ;
                
                
                Method m;
                m = classe.getMethod("set" + metodo, Date.class);
                
                m.invoke(entity1, parameters);
                
            } else{
                Object[] parameters = {""};
                
                
                Method m;
                m = classe.getMethod("set" + metodo, stringType);
                
                m.invoke(entity1, parameters);
            }
            
        } catch (IllegalAccessException ex) {
            JOptionPane.showMessageDialog(null, "Class ="+classe.getName()+", Entity ="+ entity1.getClass().getName()+", Error : "+ex.getMessage(), "(setValue) IllegalAccessException", JOptionPane.INFORMATION_MESSAGE);
        } catch (IllegalArgumentException ex) {
            JOptionPane.showMessageDialog(null, "Class ="+classe.getName()+", Entity ="+ entity1.getClass().getName()+", Error : "+ex.getMessage(), "(setValue) IllegalArgumentException", JOptionPane.INFORMATION_MESSAGE);
        } catch (InvocationTargetException ex) {
            JOptionPane.showMessageDialog(null, "Class ="+classe.getName()+", Entity ="+ entity1.getClass().getName()+", Error : "+ex.getMessage(), "(setValue) InvocationTargetException", JOptionPane.INFORMATION_MESSAGE);
        } catch (NoSuchMethodException ex) {
            JOptionPane.showMessageDialog(null,  "Class ="+classe.getName()+", Entity ="+ entity1.getClass().getName()+", Error : "+ex.getMessage(), "(setValue) NoSuchMethodException", JOptionPane.INFORMATION_MESSAGE);
        } catch (SecurityException ex) {
            JOptionPane.showMessageDialog(null,  "Class ="+classe.getName()+", Entity ="+ entity1.getClass().getName()+", Error : "+ex.getMessage(), "(setValue) SecurityException", JOptionPane.INFORMATION_MESSAGE);
        }
    }
    
    /**
     * Returns the model name of the last matching entry that has a return list, matched by name or
     * by button name. An empty result makes foreignKeySearch skip the Search dialog.
     */
    public String getForeignKeyModel(String field) {
        List<FormField> fields = (List<FormField>) ((IView) this.getView()).getFormField().getFieldsForeignKey();
        String retorno = "";
        Iterator it = fields.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            if (((FormField) element).getName().equals(field)){
                if ( ((FormField) element).getFields_return_search() !=null 
                    && !((FormField) element).getFields_return_search().equals("")){
                    
                    retorno  = ((FormField) element).getFields_model_search();
                }
            } else {
                if (((FormField) element).getFields_button_search() !=null){

                    if (((FormField) element).getFields_button_search().equals(field)){

                        if ( ((FormField) element).getFields_return_search() !=null 
                            && !((FormField) element).getFields_return_search().equals("")){
                            
                            retorno  = ((FormField) element).getFields_model_search();
                        }

                    }
                }
            }
        }
        return retorno;
    }    
    
    /**
     * Same matching as getForeignKeyModel, returning the table-model name handed to Search.
     */
    public String getForeignKeyTableModel(String field) {
        List<FormField> fields = (List<FormField>) ((IView) this.getView()).getFormField().getFieldsForeignKey();
        String retorno = "";
        Iterator it = fields.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            if (((FormField) element).getName().equals(field)){
                if ( ((FormField) element).getFields_return_search() !=null 
                    && !((FormField) element).getFields_return_search().equals("")){
                    
                    retorno  = ((FormField) element).getFields_table_model_search();
                }
            } else {
                if (((FormField) element).getFields_button_search() !=null){

                    if (((FormField) element).getFields_button_search().equals(field)){

                        if ( ((FormField) element).getFields_return_search() !=null 
                            && !((FormField) element).getFields_return_search().equals("")){
                            
                            retorno  = ((FormField) element).getFields_table_model_search();
                        }

                    }
                }
            }
        }
        return retorno;
    }    

    /**
     * A leading "btn" is removed, so "btnCustomer" matches the entry "Customer". Unlike the return
     * and filter lookups, only the entry's own name is matched here. Returns the model value at
     * the entry's exclude-key path, or null when no path is configured.
     */
    public Object getKeyMaster(String field) {
        List<FormField> fields = (List<FormField>) ((IView) this.getView()).getFormField().getFieldsForeignKey();
        String retorno = "";
        
        
        // Only the first three characters are removed. "btnX" becomes "X", and a name without the
        // prefix is used as given.
        if (field.startsWith("btn")){
            field = field.substring(3);
        }
        
        Iterator it = fields.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            if (((FormField) element).getName().equals(field)){
                if ( ((FormField) element).getFields_exclude_key_Master() !=null 
                        && !((FormField) element).getFields_exclude_key_Master().equals("")){
                    
                    retorno  = ((FormField) element).getFields_exclude_key_Master();
                }
            }
        }
        if(!retorno.equals("")){
            return this.getValue(retorno);
        } else {
            return null;
        }

    }   
    
    
    /**
     * Reads the same exclude-key setting as getKeyMaster, but returns it as a path with each
     * segment's first letter lowercased. "Customer.Company" becomes "customer.company". With no
     * setting, or no matching entry, it returns "".
     */
    public String getFieldMaster(String field) {
        List<FormField> fields = (List<FormField>) ((IView) this.getView()).getFormField().getFieldsForeignKey();
        String retorno = "";
        
        if (field.startsWith("btn")){
            field = field.substring(3);
        }
        
        Iterator it = fields.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            if (((FormField) element).getName().equals(field)){
                if ( ((FormField) element).getFields_exclude_key_Master() !=null 
                        && !((FormField) element).getFields_exclude_key_Master().equals("")){
                    
                    retorno  = ((FormField) element).getFields_exclude_key_Master();
                }
            }
        }
        if(!retorno.equals("")){
            // Dots are swapped for semicolons before splitting, for the same regex reason as in
            // getMethods.
            String value =retorno.replace(".", ";");
            String[] retTmp = value.split(";");
            value="";
        for( int i=0; i < retTmp.length; i++){
            retTmp[i] = retTmp[i].substring(0,1).toLowerCase()+retTmp[i].substring(1);
             if( i == 0){
                value = retTmp[i];
             } else {
                value += "."+retTmp[i];
             }
        }
        retorno = value;        
        
        }
        return retorno;
    }     
    
    
    /**
     * A null or empty name is returned unchanged, and any other name gets its first letter
     * lowercased.
     */
    public String getFieldDeleteLogical(){
        String field = ((IView) this.getView()).getFormField().getField_delete_logic_name();
        if(field != null && !field.equals("")){
            field = field.substring(0,1).toLowerCase()+field.substring(1);
        }
        return field;
            
    }
    
    
    /**
     * Model name taken straight from the form metadata and handed to Search as the master class
     * name.
     */
    public String getClassMaster() {
        return ((IView) this.getView()).getFormField().getModel();
    }     

    
    /**
     * Gives the lowercased first segment of a search name after any "btn" prefix is removed.
     * "btnCustomer.Name" gives "customer", and "Company" gives "company".
     */
    public String getFieldTargetFk(String field) {
        
        if (field.startsWith("btn")){
            field = field.substring(3);
        }
        
        int posicao = field.indexOf(".");
        if (posicao != -1 ){
            return field.substring(0,1).toLowerCase()+field.substring(1, posicao);
        } else {
            return field.substring(0,1).toLowerCase()+field.substring(1);
        }
    }
    
    /**
     * Creates the data-access bean for a foreign-key search. The bean class name, service and
     * model come from the last matching entry, and the context is pathContext plus that entry's
     * application context. The class is loaded by name and built through its (String, String,
     * String) constructor as (context, service, model). Any failure shows a dialog and returns
     * null.
     */
    public AbstractModelEAO getForeignKeyBean(String field) {
        List<FormField> fields = (List<FormField>) ((IView) this.getView()).getFormField().getFieldsForeignKey();
        
        String bean = "";
        String beanModel = "";
        String beanContext = "";
        String beanService = "";
        AbstractModelEAO objRet = null;
        for (int i = 0; i < fields.size(); i++) {
            Object element = fields.get(i);
            if (((FormField) element).getName().equals(field)){
                if ( ((FormField) element).getFields_return_search() !=null 
                    && !((FormField) element).getFields_return_search().equals("")){
                    bean = ((FormField) element).getFields_bean_search();
                    
                    beanService = ((FormField) element).getFields_bean_service();
                    beanContext = this.getPathContext() +  ((FormField) element).getFields_app_contexto();
                    beanModel = ((FormField) element).getFields_model_search();
                }
            } else {
                if (((FormField) element).getFields_button_search() !=null){

                    if (((FormField) element).getFields_button_search().equals(field)){

                        if ( ((FormField) element).getFields_return_search() !=null 
                            && !((FormField) element).getFields_return_search().equals("")){
                            bean = ((FormField) element).getFields_bean_search();
                            
                            beanService = ((FormField) element).getFields_bean_service();
                            beanContext = this.getPathContext() +  ((FormField) element).getFields_app_contexto();
                            beanModel = ((FormField) element).getFields_model_search();
                        }

                    }
                }
            }
        }
        Class classe = null;
        try {
            // When no entry matches, bean is still "" and loading it fails. The
            // ClassNotFoundException branch below reports that, and the method returns null.
            classe = Class.forName(bean);
            Constructor construtor = classe.getConstructor(String.class,String.class,String.class);
            objRet=(AbstractModelEAO)construtor.newInstance(new Object[]{beanContext,beanService,beanModel});
            return objRet;
        } catch (InstantiationException ex) {
            JOptionPane.showMessageDialog(null, "Class ="+classe.getName()+", Error : "+ex.getMessage(), "(getForeignKeyBean) InstantiationException", JOptionPane.INFORMATION_MESSAGE);
        } catch (IllegalAccessException ex) {
            JOptionPane.showMessageDialog(null, "Class ="+classe.getName()+", Error : "+ex.getMessage(), "(getForeignKeyBean) IllegalAccessException", JOptionPane.INFORMATION_MESSAGE);
        } catch (IllegalArgumentException ex) {
            JOptionPane.showMessageDialog(null, "Class ="+classe.getName()+", Error : "+ex.getMessage(), "(getForeignKeyBean) IllegalArgumentException", JOptionPane.INFORMATION_MESSAGE);
        } catch (InvocationTargetException ex) {
            JOptionPane.showMessageDialog(null,  "Class ="+classe.getName()+", Error : "+ex.getMessage(), "(getForeignKeyBean) InvocationTargetException", JOptionPane.INFORMATION_MESSAGE);
        } catch (NoSuchMethodException ex) {
            JOptionPane.showMessageDialog(null,  "Class ="+classe.getName()+", Error : "+ex.getMessage(), "(getForeignKeyBean) NoSuchMethodException", JOptionPane.INFORMATION_MESSAGE);
        } catch (SecurityException ex) {
            JOptionPane.showMessageDialog(null,  "Class ="+classe.getName()+", Error : "+ex.getMessage(), "(getForeignKeyBean) SecurityException", JOptionPane.INFORMATION_MESSAGE);
        } catch (ClassNotFoundException ex) {
            // the class could not be loaded, so only its configured name is known
            JOptionPane.showMessageDialog(null,  "Class ="+bean+", Error : "+ex.getMessage(), "(getForeignKeyBean) ClassNotFoundException", JOptionPane.INFORMATION_MESSAGE);
        }
        return objRet;
    }      
    
    /**
     * Runs one foreign-key search for a field or button name. All configuration is gathered first,
     * then the Search dialog opens only when a bean was built and a model name is configured. A
     * non-null result is treated as a map of property paths to values. The form is refreshed, and
     * the after-hook called, whether or not a search took place.
     */
    protected void foreignKeySearch(String value) {
        JDialog form = ((IView) this.getView()).getForm();
        AbstractModelEAO objBean = this.getForeignKeyBean(value);
        String objModel = this.getForeignKeyModel(value);
        String objTableModel = this.getForeignKeyTableModel(value);
        Map objFieldsReturn = this.getForeignKeyReturn(value);
        Map objFieldsFilter = this.getForeignKeyFilter(value);
        Object objMaster = this.getKeyMaster(value);
        String className = this.getClassMaster();
        String fieldDelete = this.getFieldDeleteLogical();
        
        String fieldMaster = this.getFieldMaster(value);
        
        String fieldClass = this.getFieldTargetFk(value);
        
        

        Object obj = null;
        
        // A null bean, from any failure in getForeignKeyBean, or an empty model name skips the
        // dialog. obj then stays null and the model is left untouched.
        if (objBean != null && !objModel.equals("")){
            obj = new Search(form, objBean, objModel, objTableModel, objFieldsFilter, objFieldsReturn,objMaster,fieldMaster,className,fieldDelete,fieldClass)
                .execute();
        }

        if (obj != null) {
            // Pending edits in the form are copied into the model first, so the returned values
            // are written over an up-to-date model instead of being lost when the form is
            // refreshed.
            updateModelFromView();
            Object objRet = this.setForeignKeyReturn((Map) obj);
            if (objRet != null){
                ((IView)this.getView()).setModel(objRet);
            } else {
                objRet = this.clearForeignKeyReturn(objFieldsReturn);
                ((IView)this.getView()).setModel(objRet);
            }
        }
        updateViewFromModel();
        afterForeignKeySearch(value);
    }   
    
    // data type codes: 1 Long, 2 Date, 3 BigDecimal; anything else is handled as String
    public Class[] getParameterType(int dataType, int componentType){
        
        // Each call returns a new one-element array, so a caller may change it freely.
        if (dataType == 1) {
            Class[] retorno = {Long.class};
            return retorno;
        } else if (dataType == 2) {
            Class[] retorno = {Date.class};
            return retorno;
        } else if (dataType == 3) {
            Class[] retorno = {BigDecimal.class};
            return retorno;
        } else if (componentType == 7) {
            Class[] retorno = {List.class};
            return retorno;
        } else {
            Class[] retorno = {String.class};
            return retorno;
        }        
        
    }
    
    /**
     * Same mapping without the component check, so a code outside 1 to 3 always gives String. This
     * is what setForeignKeyReturn and clearForeignKeyReturn use.
     */
    public Class[] getParameterType(int dataType){
        
        if (dataType == 1) {
            Class[] retorno = {Long.class};
            return retorno;
        } else if (dataType == 2) {
            Class[] retorno = {Date.class};
            return retorno;
        } else if (dataType == 3) {
            Class[] retorno = {BigDecimal.class};
            return retorno;
        } else {
            Class[] retorno = {String.class};
            return retorno;
        }        
        
    }    
    
    /**
     * For the foreign-key entry named value (one with a return list), every field named in its
     * comma-separated clear list is reset to its empty value in the model. Only clear-list names
     * that are themselves foreign-key entries are touched. An entry without a clear list clears
     * nothing.
     */
    protected void clearFieldForeignKey(String value){
        List<FormField> fields = (List<FormField>) ((IView) this.getView()).getFormField().getFieldsForeignKey();
        
        
        Class classe = ((IView) this.getView()).getModel().getClass();
        Object entity1 = ((IView) this.getView()).getModel();        
        
        for (int i = 0; i < fields.size(); i++) {
            Object element = fields.get(i);
            if (((FormField) element).getName().equals(value)) {
                if (((FormField) element).getFields_return_search() != null
                        && !((FormField) element).getFields_return_search().equals("")
                        && ((FormField) element).getFields_clear() != null) {
                    String[] retorno = ((FormField) element).getFields_clear().split(",");
                    for (int x = 0; x < retorno.length; x++) {
                        String field = retorno[x];
                        // Each clear name is looked up among the foreign-key entries for its data
                        // and component types. These choose both the empty value and the setter
                        // type. For example, a clear list "CityId,CityName" with CityId of type 1
                        // calls setCityId with Long 0.
                        List<FormField> fields2 = (List<FormField>) ((IView) this.getView()).getFormField().getFieldsForeignKey();

                        for (int y = 0; y < fields2.size(); y++) {
                            Object element2 = fields2.get(y);
                            if (((FormField) element2).getName().equals(field)) {
                                int tipo = ((FormField) element2).getData_type();
                                int comp = ((FormField) element2).getComponent_type();
                                setMethod(field, classe, entity1, this.getValueEmpty(tipo),this.getParameterType(tipo, comp));
                            }
                        }

                    }
                }
            }
        }
        
    }

    /**
     * Does the same model reset as clearFieldForeignKey. It also clears each matching component in
     * the form's data panel by passing null to setComponentValue, so the view must be a frmCRUD.
     */
    protected void clearFieldForeignKeyView(String value){
        List<FormField> fields = (List<FormField>) ((IView) this.getView()).getFormField().getFieldsForeignKey();
        
        
        Class classe = ((IView) this.getView()).getModel().getClass();
        Object entity1 = ((IView) this.getView()).getModel();        
        
        for (int i = 0; i < fields.size(); i++) {
            Object element = fields.get(i);
            if (((FormField) element).getName().equals(value)) {
                if (((FormField) element).getFields_return_search() != null
                        && !((FormField) element).getFields_return_search().equals("")
                        && ((FormField) element).getFields_clear() != null) {
                    String[] retorno = ((FormField) element).getFields_clear().split(",");
                    for (int x = 0; x < retorno.length; x++) {
                        String field = retorno[x];
                        List<FormField> fields2 = (List<FormField>) ((IView) this.getView()).getFormField().getFieldsForeignKey();

                        for (int y = 0; y < fields2.size(); y++) {
                            Object element2 = fields2.get(y);
                            if (((FormField) element2).getName().equals(field)) {
                                int tipo = ((FormField) element2).getData_type();
                                int comp = ((FormField) element2).getComponent_type();
                                // The component is found by the clear name inside the data panel,
                                // and is reset with that entry's component and data types.
                                setMethod(field, classe, entity1, this.getValueEmpty(tipo),this.getParameterType(tipo, comp));
                                ((frmCRUD) this.getView()).setComponentValue(((frmCRUD) this.getView()).getSearchComponent(field, ((frmCRUD) this.getView()).getPanelData()), comp, tipo, null);
                            }
                        }

                    }
                }
            }
        }
        
    }
        
    /**
     * Must be called with a grid name before a detail strategy runs. Each strategy does nothing
     * when the view finds no grid for this name.
     */
    public void detailCurrent(String value){
        detailcurrent = value;
        
    }
    
    /**
     * Links a new detail item to the form's current model by setting the model at fieldMaster
     * through the view's setMethod. The parameter type is the declared return type of the getter
     * for that path, read with limit 0.
     */
    private Object getNewEntityDetail(Object objDetail, String fieldMaster){
        Object valueMaster = ((ICRUDView) this.getView()).getModel();
        Object[] paramValue = {valueMaster};
        Class[] classType = {this.getMethodTypeReturn(objDetail.getClass(), objDetail, fieldMaster,0)};
        ((ICRUDView) this.getView()).setMethod(fieldMaster, objDetail.getClass(), objDetail,paramValue,classType,0);
        return objDetail;
    }
    
    /**
     * Links a new sub-detail item to the row chosen in its parent grid. Here the parameter type is
     * that row's runtime class, so a null valueMaster throws before any setter runs.
     */
    private Object getNewEntitySubDetail(Object objDetail, String fieldMaster, Object valueMaster){
        Object[] paramValue = {valueMaster};
        Class[] classType = {valueMaster.getClass()};
        ((ICRUDView) this.getView()).setMethod(fieldMaster, objDetail.getClass(), objDetail,paramValue,classType,0);
        return objDetail;
    }    
    
    
    /**
     * Adds a detail row. The master record is saved first, then a PresenterDetail dialog in mode 0
     * opens on a new item linked to its master, and a non-null result is appended to the grid. Any
     * exception, from the save or from the dialog, shows an error dialog and leaves the grid
     * unchanged.
     */
    private class detailNewRecordStrategy implements IStrategy {

        public void execute() {
            

            JDialog form = ((ICRUDView) getView()).getForm();
            GridDetail grid = ((ICRUDView) getView()).getGridDetail(detailcurrent);
            String mPathView = ((ICRUDView) getView()).getPathView().substring(0);
            Map mAppContext = ((ICRUDView) getView()).getAppContext();
            

            if (grid != null) {
                try {
                    Object obj = null;
                    
                    updateModelFromView();
                    // A failed save throws before the dialog opens, so no detail can be created
                    // for a master that did not save.
                    saveRecord();
                    updateViewFromModel();
                    
                    // An empty detail_master means a top-level detail linked to the form's model.
                    // Any other value, null included, means a sub-detail linked to the master row
                    // selected in its parent grid.
                    if (grid.getDetail_master() != null && grid.getDetail_master().equals("")) {
                        obj = new PresenterDetail(form, grid.getFormName(), PresenterTemplate.this.getNewEntityDetail(grid.getNewItem(),grid.getField_master()),0,getPathContext(), mPathView, mAppContext).execute();
                    } else {
                        obj = new PresenterDetail(form, grid.getFormName(), PresenterTemplate.this.getNewEntitySubDetail(grid.getNewItem(),grid.getField_master(),grid.getMasterSelected()), 0, getPathContext(), mPathView, mAppContext).execute();
                    }
                    
                    if (obj != null) {
                        List listaTmp = new ArrayList();
                        // A grid without data gets a new list, so the first row can still be
                        // added.
                        if (grid.getGridData() != null){
                            listaTmp = grid.getGridData();
                        }
                        listaTmp.add(obj);
                        grid.setGridData(listaTmp);
                        // Only top-level details copy form values back into the model after the
                        // row is added. Sub-detail rows are not re-synced here.
                        if (grid.getDetail_master() != null && grid.getDetail_master().equals("")) {
                            updateModelFromView();
                        }
                        grid.setEnabledGrid();
                    }
                    
                } catch (Exception ex) {
                    JDialog form1 = ((ICRUDView) getView()).getForm(); 
                    String message =  ex.getMessage();
                    JOptionPane.showMessageDialog(form1, message, "Erro ao tentar gravar este registro!", JOptionPane.ERROR_MESSAGE);                
                }
            }
        }
    }

    /**
     * Opens the selected row in a mode 1 dialog. A non-null result replaces that row at the
     * selected index, and the model is refreshed from the view. A null result leaves the grid as
     * it was.
     */
    private class detailEditRecordStrategy implements IStrategy {

        public void execute() {
            
            JDialog form = ((ICRUDView) getView()).getForm();
            GridDetail grid = ((ICRUDView) getView()).getGridDetail(detailcurrent);
            if (grid != null) {
                Object obj =  null;
                String mPathView = ((ICRUDView) getView()).getPathView();
                Map mAppContext = ((ICRUDView) getView()).getAppContext();
                obj = new PresenterDetail(form, grid.getFormName(), grid.getSelectedItem(),1,getPathContext(), mPathView, mAppContext).execute();
                if (obj != null) {
                    List listaTmp = grid.getGridData();
                    int row = grid.getSelectedRow();
                    listaTmp.set(row, obj);
                    grid.setGridData(listaTmp);
                    updateModelFromView();
                    grid.setEnabledGrid();
                }
                
            }
        }
    }    
    
    /**
     * Opens the selected row in a mode 2 dialog. On a non-null result, a logical delete keeps the
     * row and replaces it with the returned object, while any other delete removes the row at the
     * selected index.
     */
    private class detailDeleteRecordStrategy implements IStrategy {

        public void execute() {
            
            JDialog form = ((ICRUDView) getView()).getForm();
            GridDetail grid = ((ICRUDView) getView()).getGridDetail(detailcurrent);
            if (grid != null) {
                Object obj =  null;
                String mPathView = ((ICRUDView) getView()).getPathView();
                Map mAppContext = ((ICRUDView) getView()).getAppContext();
                PresenterDetail preDetail = new PresenterDetail(form, grid.getFormName(), grid.getSelectedItem(),2,getPathContext(), mPathView, mAppContext);
                obj = preDetail.execute();
                
                if (obj != null) {
                    List listaTmp = grid.getGridData();
                    int row = grid.getSelectedRow();
                    if (preDetail.isDeleteLogical()){
                        listaTmp.set(row, obj);
                    } else {
                    	listaTmp.remove(row);
                    }
                    grid.setGridData(listaTmp);
                    updateModelFromView();
                    grid.setEnabledGrid();
                }
            }            
        }
    }

    /**
     * This strategy and the four paging strategies below have empty bodies, so executing them has
     * no effect.
     */
    private class detailStatusStrategy implements IStrategy {

        public void execute() {
        }
    }    
    
    private class detailFirstPageStrategy implements IStrategy {

        public void execute() {
        }
    }    
    
    private class detailPriorPageStrategy implements IStrategy {

        public void execute() {
        }
    }
    
    private class detailNextPageStrategy implements IStrategy {

        public void execute() {
        }
    }    
    
    private class detailLastPageStrategy implements IStrategy {

        public void execute() {
        }
    }     
    
    /**
     * Handles a click on a grid. It enables that grid's buttons, then reloads every child grid
     * listed in its children setting. Each child gets the clicked row as its master, and its
     * bean's template entity gets that row at the child's field_master path. The child grid is
     * then refilled from getEntityList, or with an empty list when nothing is found.
     */
    public void setFieldDetailMouseClicked(String detail){
        ((ICRUDView) this.getView()).enabledButtonsDetail(detail);
        // The clicked grid is a GridDetail or, failing that, a GridMaster.
        GridDetail grid = ((ICRUDView) this.getView()).getGridDetail(detail);
        GridMaster gridMaster = grid == null ? ((ICRUDView) this.getView()).getGridMaster(detail) : null;
        // The name is looked up as a detail grid first and, only if none is found, as a master
        // grid. The children setting then comes from whichever grid was found.
        String detailChildren = grid != null ? grid.getDetailChildren() : gridMaster.getDetailChildren();
        if (detailChildren != null && !detailChildren.equals("")){
            Object objSelected = grid != null ? grid.getSelectedItem() : gridMaster.getSelectedItem();
            // "Items,Payments" reloads two children in turn. A name without a comma goes through
            // the single-child branch, which does the same work for one grid.
            if (detailChildren.indexOf(",") != -1){
                String[] childrens = detailChildren.split(",");
                for (int x = 0; x < childrens.length; x++){
                    GridDetail grid2 = ((ICRUDView) this.getView()).getGridDetail(childrens[x]);
                    // The parent row is stored on the child grid, and the new-record strategy
                    // later reads it through getMasterSelected to link new sub-detail rows.
                    grid2.setMasterSelected(objSelected);
                    Object entity1 = ((IModel) grid2.getBean()).getEntity();
                    Object[] parameters = {objSelected};
                        
                        
                    // The selected row is written into the child's template entity, so the
                    // following getEntityList call can filter by it.
                    this.setMethod(grid2.getField_master(), entity1.getClass(), entity1, parameters);
                    List lista = ((IModel) grid2.getBean()).getEntityList(entity1);

                    // Both a null result and an empty result give the grid a fresh empty list, so
                    // it never holds rows left over from the previous parent.
                    if (lista != null && lista.size() > 0){
                        grid2.setGridData(lista);
                    } else {
                        grid2.setGridData(new ArrayList());
                    }
                    ((ICRUDView) this.getView()).enabledNewSubDetail(grid2.getGridDetailName());
                }
            } else {
                GridDetail grid2 = ((ICRUDView) this.getView()).getGridDetail(detailChildren);
                grid2.setMasterSelected(objSelected);
                Object entity1 = ((IModel) grid2.getBean()).getEntity();
                Object[] parameters = {objSelected};

                this.setMethod(grid2.getField_master(), entity1.getClass(), entity1, parameters);    
                List lista = ((IModel) grid2.getBean()).getEntityList(entity1);
                if (lista != null && lista.size() > 0){
                    grid2.setGridData(lista);
                } else {
                    grid2.setGridData(new ArrayList());
                }
                ((ICRUDView) this.getView()).enabledNewSubDetail(grid2.getGridDetailName());
            }
        }        
    }

    public IStrategy getDetailOperation() {
        return detailOperation;
    }

    public void setDetailOperation(IStrategy detailOperation) {
        this.detailOperation = detailOperation;
    }

}
