/*
 * JPA entity for an order, the many side of Cliente.pedidos, with a description and a date-only
 * exclusao; validate always returns an empty message, so no Pedido is refused.
 */
package br.com.calraren.mycrud.example;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Order of a Cliente, the detail of frmCliente.
 */
@Entity
public class Pedido {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long codigo;
    /**
     * Owning side of Cliente.pedidos (mappedBy "cliente"). PedidoEAO's search without a key reads
     * cliente.codigo, so cliente must be set on the probe entity.
     */
    @ManyToOne
    private Cliente cliente;
    private String descricao;
    /**
     * TemporalType.DATE keeps only the day; any time of day is dropped when it is stored.
     */
    @Temporal(TemporalType.DATE)
    private Date exclusao;

    public String validate() {
        return "";
    }

    public Long getCodigo() {
        return codigo;
    }

    public void setCodigo(Long codigo) {
        this.codigo = codigo;
    }

    public Cliente getCliente() {
        return cliente;
    }

    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Date getExclusao() {
        return exclusao;
    }

    public void setExclusao(Date exclusao) {
        this.exclusao = exclusao;
    }
}
