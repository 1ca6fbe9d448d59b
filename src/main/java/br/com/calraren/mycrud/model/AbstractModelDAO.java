/*
 * Model backed by a Spring-managed IGenericDAO that keeps one current entity of the class named by
 * className. The constructor loads an application context and fetches the DAO bean. Save and
 * delete act on the current entity, with save running the subclass validate first. clear replaces
 * the entity with a new instance built by reflection, and each list query calls clear before
 * delegating to the DAO. SQL errors in lookups become dialogs plus null or an empty list, while
 * save and delete report failure by throwing.
 */
package br.com.calraren.mycrud.model;

import br.com.calraren.mycrud.iface.IModelCRUD;
import br.com.calraren.mycrud.persistence.iface.IGenericDAO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public abstract class AbstractModelDAO  extends AbstractModel implements IModelCRUD {

    ApplicationContext ctx;
    IGenericDAO bean;
    Object entity;
    String className;

    @Override
    public abstract String validate();


    /**
     * className must be assigned before clear(), since clear instantiates the class by that name;
     * every model instance builds its own context from the appCtx classpath resource.
     */
    public AbstractModelDAO(String appCtx,String beanService, String className){
        ctx = new ClassPathXmlApplicationContext(appCtx);
        bean = (IGenericDAO) ctx.getBean(beanService);
        this.className = className;
        clear();
    }
// salva ou merge na persistencia
    public void save(int typePersistence) throws Exception{
       // An empty string from validate means valid; any other text becomes the exception message
       // and nothing is persisted.
       String retorno = validate();
       
       try{
           if (retorno.equals("")) {
                // Operation 0 inserts and takes the object returned by persist as the new current
                // entity; any other value merges, and the merge result is not kept.
                if (typePersistence == 0) {
                    setEntity(bean.persist(entity));
                } else {
                    bean.merge(entity);
                }
            }
       }catch (Exception e) {
            retorno += "Found problem trying to include the Action: "
                    + "Cause : "
                    + e.toString();
       }    

       // For example, a persist failure after a passing validate leaves retorno holding only the
       // failure text, which is then thrown.
       if (!retorno.equals("")) {
            throw new Exception(retorno);
        }    
    }

    public void delete() throws Exception{
       String retorno = "";

       try{
           // clear runs only after remove succeeds, so on failure the current entity stays in
           // place and the wrapped exception is thrown.
           bean.remove(entity);
           clear();
       }catch (Exception e) {
            retorno += "Found problem trying to delete the Action: "
                    + "Causa : "
                    + e.toString();

            throw new Exception(retorno);
       }
    }

    public void clear(){
        try {                        
          // Needs a public no-argument constructor; after a reflection error the dialog is shown
          // and the previous entity is kept.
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
          // If findById throws, entity is not reassigned and the old current entity remains.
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
            // The parameter shadows the field, so the query uses the caller's example object while
            // the current entity is reset to a blank one.
            clear();
            return bean.findByExample(entity);
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, "Error (SQLException): "+ex.getMessage(),"(AbstractModel) getEntityList",JOptionPane.INFORMATION_MESSAGE);
            return (new ArrayList());
        }
    }


    // LIST DE ENTIDADES - referencia da consulta, com parametro de filtro - master
    public List getEntityList(Object entity,Map master){
        try {
            clear();            
            return bean.findByExample(entity,master);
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
}
