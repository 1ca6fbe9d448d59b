/*
 * Same model contract as the DAO variant but backed by an IGenericEAO bean, with one current
 * entity that save, delete and the list queries work on. The constructor loads a Spring context,
 * fetches the bean and creates a blank entity. Validation is not left to a subclass: validate
 * reflectively calls the entity's own validate method. Merge results replace the current entity,
 * and the map-filtered query goes to findByExample2. Lookup errors become dialogs with null or an
 * empty list, while save and delete throw.
 */
package br.com.calraren.mycrud.model;

import br.com.calraren.mycrud.iface.IModelCRUD;
import br.com.calraren.mycrud.persistence.iface.IGenericEAO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/* ABSTRATO
 * usada somente pelas entidades EJB
 */
public abstract class AbstractModelEAO extends AbstractModel implements IModelCRUD{

   ApplicationContext ctx;
   IGenericEAO bean;
   Object entity;
   String className;
   
   
   @Override
    public String validate(){
         try {
          return (String)getMethod(Class.forName(className),entity);
            }    catch (ClassNotFoundException ex) {
                    Logger.getLogger(AbstractModelEAO.class.getName()).log(Level.SEVERE, null, ex);
                    return "";
                  }
    }

    /**
     * className is set before clear() because clear instantiates the entity class by that name.
     */
    public AbstractModelEAO(String appCtx,String beanService, String className){
        ctx = new ClassPathXmlApplicationContext(appCtx);
        bean = (IGenericEAO) ctx.getBean(beanService);
        this.className = className;
        clear();
    }
// salva ou merge na persistencia
    public void save(int typePersistence) throws Exception{
       String retorno = "";
       retorno = validate();
       try{
           // Operation 0 persists and any other value merges; in both cases the returned object
           // becomes the current entity.
           if (retorno.equals("")) {
                if (typePersistence == 0) {
                    setEntity(bean.persist(entity));
                } else {
                    setEntity(bean.merge(entity));
                }
            }
       }catch (Exception e) {
            retorno += "Found problem trying to include the Action: "
                    + "Cause : "
                    + e.toString();
       }

       // Only this check trims, so a message such as " " skips persistence above yet throws
       // nothing here.
       if (!retorno.trim().equals("")) {
            throw new Exception(retorno);
        }
    }

    public void delete() throws Exception{
       String retorno = "";

       try{
           // clear runs only when remove succeeds; otherwise the entity is kept and the failure is
           // rethrown with a line break before the cause.
           bean.remove(entity);
           clear();
       }catch (Exception e) {
            retorno += "Found problem trying to delete the Action:\n"
                    + "Causa : "
                    + e.toString();

            throw new Exception(retorno);
       }
    }

    public void clear(){
        try {                        
          // Requires a public no-argument constructor; after a reflection error the dialog is
          // shown and the previous entity stays.
          entity      = Class.forName(className).newInstance();
        }catch (ClassNotFoundException ex) {
            JOptionPane.showMessageDialog(null, "Error (ClassNotFoundException): "+ex.getMessage(),"(AbstractModel) clear",JOptionPane.INFORMATION_MESSAGE);
        }  catch (InstantiationException ex) {
           JOptionPane.showMessageDialog(null, "Error (InstantiationException): "+ex.getMessage(),"(AbstractModel) clear",JOptionPane.INFORMATION_MESSAGE);
        }  catch (IllegalAccessException ex) {
           JOptionPane.showMessageDialog(null, "Error (IllegalAccessException): "+ex.getMessage(),"(AbstractModel) clear",JOptionPane.INFORMATION_MESSAGE);
        }
    }

    public Object getEntity(){
        return entity;
    }
    
    public Object getEntity(Object id){
       try {
          // On SQLException the field is left unchanged and null is returned.
          entity = bean.findById(id);
          return entity;
        } catch (SQLException ex) {
           JOptionPane.showMessageDialog(null, "Error (SQLException): "+ex.getMessage(),"(AbstractModel) getEntity",JOptionPane.INFORMATION_MESSAGE);
           return null;
        }
    }

    public void setEntity(Object entity){        
       this.entity = entity;        
    }

    // LIST DE ENTIDADES - referencia da consulta
    public List getEntityList(Object entity){
        try {
            // clear resets the current entity, while the query runs on the caller's example
            // object, which shadows the field.
            clear();            
            return bean.findByExample(entity);
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "Error (SQLException): "+ex.getMessage(),"(AbstractModel) getEntityList",JOptionPane.INFORMATION_MESSAGE);
            return (new ArrayList());
        }
    }
    
    public List getEntityList(Object entity,Long firstResult,Long maxResults){
        try {
            clear();
            return bean.findByExample(entity,firstResult,maxResults);
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "Error (SQLException): "+ex.getMessage(),"(AbstractModel) getEntityList",JOptionPane.INFORMATION_MESSAGE);
            return (new ArrayList());
        }
    }

    // LIST DE ENTIDADES - referencia da consulta, com parametro de filtro - master
    public List getEntityList(Object entity,Map master){
        // This overload calls findByExample2, not the findByExample used by the other list
        // queries.
        try {
            clear();            
            return bean.findByExample2(entity,master);
        } catch (SQLException ex) {
           JOptionPane.showMessageDialog(null, "Error (SQLException): "+ex.getMessage(),"(AbstractModel) getEntityList",JOptionPane.INFORMATION_MESSAGE);
           return (new ArrayList());
        }
    }
    
    
}
