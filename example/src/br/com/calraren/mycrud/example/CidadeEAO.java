package br.com.calraren.mycrud.example;

import javax.persistence.Query;

/**
 * Cidade over JPA: by key when Codigo is set, else all of them by name.
 */
public class CidadeEAO extends ExemploEAO<Cidade> {

    @Override
    public Query getQuery(Cidade entity) {
        if (entity.getCodigo() != null) {
            return em.createQuery("select c from Cidade c where c.codigo = :codigo").setParameter("codigo", entity.getCodigo());
        }
        return em.createQuery("select c from Cidade c order by c.nome");
    }
}
