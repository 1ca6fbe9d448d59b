/*
 * Contract for entity-manager-based CRUD: lookup by example entity, lookup with a map of master
 * values, paged lookup, and persist, merge and remove.
 */
package br.com.calraren.mycrud.persistence.iface;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

public interface IGenericEAO<T, ID extends Serializable> {

    T findById(T entity) throws SQLException;

    List<T> findByExample(T entity) throws SQLException;

    List<T> findByExample2(T entiy, Map master) throws SQLException;

    List<T> findByExample(T entity, Long firstResult, Long maxResult) throws SQLException;

    T persist(T entity) throws SQLException;

    /**
     * Unlike the DAO contract, merge returns the resulting entity.
     */
    T merge(T entity) throws SQLException;

    void remove(T entity) throws SQLException;

}
