/*
 * JPA entity for an order line, linked to its Pedido by a many-to-one key; validate always returns
 * an empty message, so no Item is refused.
 */
package br.com.calraren.mycrud.example;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * Item of a Pedido, the sub-detail of frmCliente.
 */
@Entity
public class Item {

    /**
     * Null until the database assigns it on insert; ItemEAO looks up by key only when it is set.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long codigo;
    /**
     * Owning side of the link. ItemEAO's search without a key reads pedido.codigo, so pedido must
     * be set on the probe entity.
     */
    @ManyToOne
    private Pedido pedido;
    private String produto;
    private BigDecimal quantidade;

    public String validate() {
        return "";
    }

    public Long getCodigo() {
        return codigo;
    }

    public void setCodigo(Long codigo) {
        this.codigo = codigo;
    }

    public Pedido getPedido() {
        return pedido;
    }

    public void setPedido(Pedido pedido) {
        this.pedido = pedido;
    }

    public String getProduto() {
        return produto;
    }

    public void setProduto(String produto) {
        this.produto = produto;
    }

    public BigDecimal getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(BigDecimal quantidade) {
        this.quantidade = quantidade;
    }
}
