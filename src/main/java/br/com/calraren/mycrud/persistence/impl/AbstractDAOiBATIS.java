/*
 * Implements the generic DAO contract over an iBATIS SqlMapClient, building each mapped statement
 * id from the configured namespace and class name. The SqlMapClient, class name and namespace must
 * all be set through the setters before any operation, or the id contains "null". Reads use
 * queryForObject or queryForList, and writes use insert, update and delete. persist ends by
 * reading the entity back with findById.
 */
package br.com.calraren.mycrud.persistence.impl;

import br.com.calraren.mycrud.persistence.iface.IGenericDAO;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;

public abstract class AbstractDAOiBATIS<T, ID extends Serializable> implements IGenericDAO<T, ID> {

    protected SqlMapClient sqlMap = null;
   private String className;
   private String nameSpace;
  
   public void setSqlMapClient(final SqlMapClient sqlMap) {
        this.sqlMap = sqlMap;
    }
  
   public void setClassName(final String className){
	 this.className = className;
   }
   public void setNameSpace(final String nameSpace){
	 this.nameSpace = nameSpace;
   }

   /**
    * {@inheritDoc}
    */
    @SuppressWarnings("unchecked")  
   public T findById(final T entity) throws SQLException {
	 // The id is namespace, ".get", class name and "ById": namespace "crud" with class "Client"
	 // gives "crud.getClientById". The entity itself is the parameter object.
	 String method =  nameSpace + ".get"+ className + "ById";
 	 return (T) sqlMap.queryForObject(method, entity );
    }

   /**
    * {@inheritDoc}
    */
    @SuppressWarnings("unchecked")  
   public List<T> findByExample(final T entity) throws SQLException {
	   String method =  nameSpace + ".get"+ className + "ByExample";
	   return (List<T>)sqlMap.queryForList(method, entity );
   }

   /**
    * {@inheritDoc}
    */
   @SuppressWarnings("unchecked")
   public List<T> findByExample(final T entity, final T master) throws SQLException {
	   String method =  nameSpace + ".get"+ className + "ByExample";
	   return (List<T>)sqlMap.queryForList(method, entity );
   }

   /**
    * {@inheritDoc}
    */
   @SuppressWarnings("unchecked")
   public List<T> findByExample(final T entity, final Long firstResult, final Long maxResult) throws SQLException {
	   String method =  nameSpace + ".get"+ className + "ByExample";
	   // As over JPA, paging applies only when both bounds are present, firstResult >= 0 and
	   // maxResult > 0. Otherwise the full list is returned.
	   if (firstResult != null && maxResult != null && firstResult >= 0 && maxResult > 0) {
		   // Bounds are narrowed with intValue, so values beyond the int range do not keep their
		   // numeric value.
		   return (List<T>)sqlMap.queryForList(method, entity, firstResult.intValue(), maxResult.intValue());
	   }
	   return (List<T>)sqlMap.queryForList(method, entity );
   }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")  
    public T persist(final T entity) throws SQLException {
       String method =  nameSpace + ".insert"+ className;
 	   sqlMap.insert(method, entity);
 	   // The inserted entity is read again through the ById statement, so that statement must
 	   // match on values the entity holds after the insert.
 	   return findById(entity);
   }

   /**
    * {@inheritDoc}
    */
   public void merge(final T entity) throws SQLException {
      // Unlike persist, merge does no read-back and returns nothing.
      String method =  nameSpace + ".update"+ className;
	  sqlMap.update(method, entity);
   }

   /**
    * {@inheritDoc}
    */
   public void remove(final T entity) throws SQLException {
      String method =  nameSpace + ".delete"+ className;
      sqlMap.delete(method, entity);          
   }

}
