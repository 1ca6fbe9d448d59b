package br.com.calraren.mycrud.persistence.iface;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;

/**
 * Persistence contract for one entity type, with lookups driven by an example instance instead of
 * a bare key.
 */
public interface IGenericDAO<T, ID extends Serializable> {
  
  /**
   * Takes an entity whose key fields are filled in and returns the stored record matching them.
   */
  T findById(T entity) throws SQLException;

  List<T> findByExample(T entity) throws SQLException;

  /**
   * Same lookup with a master record, for detail rows that belong to a parent.
   */
  List<T> findByExample(T entiy, T master) throws SQLException;

  /**
   * Same lookup, paged: firstResult rows are skipped and at most maxResult are returned.
   */
  List<T> findByExample(T entity, Long firstResult, Long maxResult) throws SQLException;
  
  T persist(T entity) throws SQLException;

  void merge(T entity) throws SQLException;

  void remove(T entity) throws SQLException;

}
