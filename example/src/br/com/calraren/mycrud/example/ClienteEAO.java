package br.com.calraren.mycrud.example;

import br.com.calraren.mycrud.persistence.impl.AbstractSpringEAO;

import java.util.Map;

import javax.persistence.Query;

/**
 * Cliente over JPA: by key when Codigo is set, else by part of the name.
 */
public class ClienteEAO extends AbstractSpringEAO<Cliente, Long> {

    @Override
    public Query getQuery(Cliente entity) {
        if (entity.getCodigo() != null) {
            return em.createQuery("select c from Cliente c where c.codigo = :codigo").setParameter("codigo", entity.getCodigo());
        }
        String nome = entity.getNome() == null ? "" : entity.getNome().trim().toUpperCase();
        return em.createQuery("select c from Cliente c where upper(c.nome) like :nome order by c.nome").setParameter("nome", "%" + nome + "%");
    }

    @Override
    public Query getQuery(Cliente entity, Map master) {
        return getQuery(entity);
    }

    @Override
    public Cliente getDetail(Cliente entity) {
        return entity;
    }

    @Override
    public Cliente beforePersist(Cliente entity) {
        return entity;
    }

    @Override
    public Cliente afterPersist(Cliente entity) {
        return entity;
    }

    @Override
    public Cliente beforeMerge(Cliente entity) {
        return entity;
    }

    @Override
    public Cliente afterMerge(Cliente entity) {
        return entity;
    }

    @Override
    public Cliente beforeRemove(Cliente entity) {
        return entity;
    }

    @Override
    public void afterRemove(Cliente entity) {
    }
}
