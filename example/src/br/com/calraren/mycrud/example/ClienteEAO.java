package br.com.calraren.mycrud.example;

import javax.persistence.Query;

/**
 * Cliente over JPA: by key when Codigo is set, else by part of the name.
 */
public class ClienteEAO extends ExemploEAO<Cliente> {

    @Override
    public Query getQuery(Cliente entity) {
        if (entity.getCodigo() != null) {
            return em.createQuery("select c from Cliente c where c.codigo = :codigo").setParameter("codigo", entity.getCodigo());
        }
        String nome = entity.getNome() == null ? "" : entity.getNome().trim().toUpperCase();
        return em.createQuery("select c from Cliente c where upper(c.nome) like :nome order by c.nome").setParameter("nome", "%" + nome + "%");
    }
}
