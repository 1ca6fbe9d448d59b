package br.com.calraren.mycrud.model;

import br.com.calraren.mycrud.iface.IModelCRUD;

import java.util.List;
import java.util.Map;

/* ABSTRATO
 * usada somente pelas entidades EJB e o DAO
 */
public abstract class AbstractModel implements IModelCRUD {

    /**
     * Returns an empty string when the entity may be written. Any other text is the message
     * reported to the caller.
     */
    public abstract String validate();
    
    // implementacao do PERSISTENCE
    public abstract void save(int operation) throws Exception;
    public abstract void delete() throws Exception;

    // implementação dos MEUS ESPECIFICOS
    public abstract void clear();
    public abstract Object getEntity();
    /**
     * The argument is the id to look up. The shown subclasses replace the held entity with the
     * result.
     */
    public abstract Object getEntity(Object entity);
    public abstract void setEntity(Object entity);
    public abstract List getEntityList(Object entity);
    public abstract List getEntityList(Object entity,Map fields);
    public abstract List getEntityList(Object entity,Long firstResult,Long maxResults);
}
