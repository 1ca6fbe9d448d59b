/*
 * Abstract base for the persistence-backed models. It fixes the CRUD contract that subclasses
 * implement: validate, save, delete, clear, and entity lookup and listing. It also adds one
 * reflective helper, getMethod, which the EAO variant uses to run an entity's own validate method.
 */
package br.com.calraren.mycrud.model;

import br.com.calraren.mycrud.iface.IModelCRUD;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

/* ABSTRATO
 * usada somente pelas entidades EJB e o DAO
 */
public abstract class AbstractModel implements IModelCRUD {

    public abstract String validate();
    
    // implementacao do PERSISTENCE
    public abstract void save(int operation) throws Exception;
    public abstract void delete() throws Exception;

    // implementação dos MEUS ESPECIFICOS
    public abstract void clear();
    public abstract Object getEntity();
    /**
     * In the shown subclasses the argument is an id passed to findById, and the loaded object
     * becomes the current entity.
     */
    public abstract Object getEntity(Object entity);
    public abstract void setEntity(Object entity);
    public abstract List getEntityList(Object entity);
    public abstract List getEntityList(Object entity,Map fields);
    public abstract List getEntityList(Object entity,Long firstResult,Long maxResults);

    /**
     * Looks up the public no-argument method named "validate" on clsEnt, invokes it on objMaster
     * and returns its result. Any reflection failure, including an exception thrown inside
     * validate itself, is shown in an information dialog, and the method then returns null.
     */
    public Object getMethod(Class clsEnt, Object objMaster) {
        Object obj = null;
        try {
            Method m = clsEnt.getMethod("validate");
            obj = m.invoke(objMaster);
        } catch (IllegalAccessException ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage(), "(getMethod) IllegalAccessException", JOptionPane.INFORMATION_MESSAGE);
        } catch (IllegalArgumentException ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage(), "(getMethod) IllegalArgumentException", JOptionPane.INFORMATION_MESSAGE);
        } catch (InvocationTargetException ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage(), "(getMethod) InvocationTargetException", JOptionPane.INFORMATION_MESSAGE);
        } catch (NoSuchMethodException ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage(), "(getMethod) NoSuchMethodException", JOptionPane.INFORMATION_MESSAGE);
        } catch (SecurityException ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage(), "(getMethod) SecurityException", JOptionPane.INFORMATION_MESSAGE);
        }
        return obj;
    }
}
