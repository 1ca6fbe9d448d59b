package br.com.calraren.mycrud.persistence.impl;

import br.com.calraren.mycrud.persistence.iface.IGenericEAO;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.springframework.transaction.annotation.Transactional;

/**
 * Used for managing operations through the entity manager.
 * @param <T> - The entity type.
 * @param <ID> - The Id type for <T>.
 */
@Transactional
public abstract class AbstractSpringEAO<T, ID extends Serializable> implements IGenericEAO<T, ID>{
        
    /**
     * Holds an entity manager.
     */   
    @PersistenceContext
    protected EntityManager em;

    /**
     * Should return a query to find the entity.
     * @return
     */
    public abstract Query getQuery(T entity);
    
    /**
     * Should return a query to find the entity using the master values.
     * @return
     */
    public abstract Query getQuery(T entity, Map master);
    
    /**
     * Subclasses should implement this method to return the entity with aggregates, embedded objects etc.
     * To use only in FindById.
     * @param entity
     * @return
     */
    public abstract T getDetail(T entity);
    
    
    /**
     * before persists de entity
     * @param entity
     * @return
     */
    public abstract T beforePersist(T entity) throws SQLException;    
    
    /**
     * after persists de entity
     * @param entity
     * @return
     */
    public abstract T afterPersist(T entity) throws SQLException;

    /**
     * before merge de entity
     * @param entity
     * @return
     */
    public abstract T beforeMerge(T entity) throws SQLException;    
    
    /**
     * after merge de entity
     * @param entity
     * @return
     */
    public abstract T afterMerge(T entity) throws SQLException;
    
    /**
     * before remove de entity
     * @param entity
     * @return
     */
    public abstract T beforeRemove(T entity) throws SQLException;    
    
    /**
     * after remove de entity
     * @param entity
     */
    public abstract void afterRemove(T entity) throws SQLException;
    
    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public T persist(final T entity) throws SQLException {
    
    	// The object returned by beforePersist is what gets persisted, so a hook may return a
    	// replacement instance.
    	T aux = beforePersist(entity);
        em.persist(aux);
        // afterPersist runs in the same transaction, after em.persist and before commit.
        aux = afterPersist(aux);
        return aux;
    }
   
   /**
    * {@inheritDoc}
    */
    @SuppressWarnings("unchecked")
    public T merge(final T entity) throws SQLException {
    	
    	// afterMerge receives the managed copy that em.merge returns for what beforeMerge returned.
    	T aux = beforeMerge(entity);
        aux = em.merge(aux);
        aux = afterMerge(aux);
        return aux;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")  
    public void remove(final T entity) throws SQLException {
        // em.remove accepts only a managed instance, so the entity beforeRemove returns is first
        // merged to obtain one.
        T obj = (T) em.merge(beforeRemove(entity));
        em.remove(obj);    
        // afterRemove gets the caller's instance, not the managed copy that was removed.
        afterRemove(entity);
    }
    
    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public T findById(final T entity) throws SQLException {
       
    	Query query = getQuery(entity);
    	// getSingleResult throws NoResultException when no row matches and
    	// NonUniqueResultException when more than one does. getDetail is never called in either
    	// case.
    	T obj = (T)query.getSingleResult();
    	// Only findById loads the detail parts through getDetail. The list lookups return the
    	// plain query results.
    	return getDetail(obj);
    }
    
    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public List<T> findByExample(final T entity) throws SQLException {
    	
    	Query query = getQuery(entity);
    	query.getResultList();
	return query.getResultList();
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public List<T> findByExample2(final T entity, final Map master) throws SQLException {
   	
    	// The subclass builds a query that uses the master map, typically to restrict detail rows
    	// to one parent.
    	Query query = getQuery(entity, master);
	return query.getResultList();
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public List<T> findByExample(final T entity, final Long firstResult, final Long maxResult) throws SQLException {
        
    	Query query = getQuery(entity);
    	
        // Paging applies only when both bounds are present, firstResult >= 0 and maxResult > 0.
        // Otherwise the full list is returned.
        if ((firstResult != null) && (maxResult != null)) {        	
        	// intValue narrows the Long, so a value above Integer.MAX_VALUE wraps. For example,
        	// 4294967296 becomes 0, which disables paging.
        	if (firstResult.intValue() >= 0 && maxResult.intValue() > 0) {
        		query.setFirstResult(firstResult.intValue());
        		query.setMaxResults(maxResult.intValue());        		
        	}
        }
        return query.getResultList();
    }
    
    /**
     * Retrieve an entity manager.
     * @return an entity manager.
     */
    public EntityManager getEntityManager() {
        return em;
    }

    /**
     * Sets an entity manager.
     * @param em
     */
    public void setEntityManager(EntityManager em) {
        this.em = em;
    }

}
