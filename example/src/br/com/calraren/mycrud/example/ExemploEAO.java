/*
 * Base of the example's EAOs on AbstractSpringEAO with Long keys. Every persist, merge and remove
 * hook returns the entity unchanged, getDetail returns its argument and afterRemove does nothing,
 * so a subclass supplies only getQuery(T).
 */
package br.com.calraren.mycrud.example;

import br.com.calraren.mycrud.persistence.impl.AbstractSpringEAO;

import java.util.Map;

import javax.persistence.Query;

/**
 * The example's EAOs: no hooks, and the master filter is the plain query by example.
 */
public abstract class ExemploEAO<T> extends AbstractSpringEAO<T, Long> {

    /**
     * The master map is ignored, so a detail search runs the same query as a plain search on the
     * entity.
     */
    @Override
    public Query getQuery(T entity, Map master) {
        return getQuery(entity);
    }

    @Override
    public T getDetail(T entity) {
        return entity;
    }

    @Override
    public T beforePersist(T entity) {
        return entity;
    }

    @Override
    public T afterPersist(T entity) {
        return entity;
    }

    @Override
    public T beforeMerge(T entity) {
        return entity;
    }

    @Override
    public T afterMerge(T entity) {
        return entity;
    }

    @Override
    public T beforeRemove(T entity) {
        return entity;
    }

    @Override
    public void afterRemove(T entity) {
    }
}
