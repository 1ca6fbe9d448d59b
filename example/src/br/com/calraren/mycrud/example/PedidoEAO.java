package br.com.calraren.mycrud.example;

import javax.persistence.Query;

/**
 * Pedido over JPA: by key when Codigo is set, else the orders of its Cliente.
 */
public class PedidoEAO extends ExemploEAO<Pedido> {

    @Override
    public Query getQuery(Pedido entity) {
        if (entity.getCodigo() != null) {
            return em.createQuery("select p from Pedido p where p.codigo = :codigo").setParameter("codigo", entity.getCodigo());
        }
        return em.createQuery("select p from Pedido p where p.cliente.codigo = :cliente order by p.codigo").setParameter("cliente", entity.getCliente().getCodigo());
    }
}
