package br.com.calraren.mycrud.example;

import javax.persistence.Query;

/**
 * Item over JPA: by key when Codigo is set, else the items of its Pedido.
 */
public class ItemEAO extends ExemploEAO<Item> {

    @Override
    public Query getQuery(Item entity) {
        if (entity.getCodigo() != null) {
            return em.createQuery("select i from Item i where i.codigo = :codigo").setParameter("codigo", entity.getCodigo());
        }
        return em.createQuery("select i from Item i where i.pedido.codigo = :pedido order by i.codigo").setParameter("pedido", entity.getPedido().getCodigo());
    }
}
