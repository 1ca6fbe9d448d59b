/*
 * JPA entity for a customer, holding its own values, two separate links to Cidade and the list of
 * its Pedido rows. validate blocks a save when the name is blank, and Historico is a second view
 * of the same pedidos list for another grid.
 */
package br.com.calraren.mycrud.example;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Customer of the example application. Properties are capitalised as the screen binding builds
 * them (getNome/setNome for the field Nome).
 */
@Entity
public class Cliente {

    /**
     * Null until the database assigns it on insert; ClienteEAO treats a non-null Codigo as a
     * lookup by key and a null one as a name search.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long codigo;
    private String nome;
    @Temporal(TemporalType.DATE)
    private Date nascimento;
    private BigDecimal limite;
    private String uf;
    @Enumerated(EnumType.STRING)
    private TipoCliente tipo;
    /**
     * Starts at 0, not null, on each new instance.
     */
    private Long ativo = 0L;
    @Temporal(TemporalType.DATE)
    private Date exclusao;
    /**
     * Cidade and Naturalidade are independent many-to-one links to Cidade, so setting one never
     * changes the other.
     */
    @ManyToOne
    private Cidade cidade;
    @ManyToOne
    private Cidade naturalidade;
    /**
     * Inverse side of Pedido.cliente, loaded together with the customer; it starts as an empty
     * list, so getPedidos is not null on a new instance unless setPedidos was given null.
     */
    @OneToMany(mappedBy = "cliente", fetch = FetchType.EAGER)
    private List<Pedido> pedidos = new ArrayList<Pedido>();

    /**
     * The message shown when the record cannot be saved; "" when it can.
     */
    public String validate() {
        // The trim makes a name of only spaces count as missing: "  " gives the message, while "
        // Ana " gives "".
        return nome == null || nome.trim().equals("") ? "Informe o nome do cliente." : "";
    }

    public Long getCodigo() {
        return codigo;
    }

    public void setCodigo(Long codigo) {
        this.codigo = codigo;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Date getNascimento() {
        return nascimento;
    }

    public void setNascimento(Date nascimento) {
        this.nascimento = nascimento;
    }

    public BigDecimal getLimite() {
        return limite;
    }

    public void setLimite(BigDecimal limite) {
        this.limite = limite;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }

    public TipoCliente getTipo() {
        return tipo;
    }

    public void setTipo(TipoCliente tipo) {
        this.tipo = tipo;
    }

    public Long getAtivo() {
        return ativo;
    }

    public void setAtivo(Long ativo) {
        this.ativo = ativo;
    }

    public Date getExclusao() {
        return exclusao;
    }

    public void setExclusao(Date exclusao) {
        this.exclusao = exclusao;
    }

    public Cidade getCidade() {
        return cidade;
    }

    public void setCidade(Cidade cidade) {
        this.cidade = cidade;
    }

    public Cidade getNaturalidade() {
        return naturalidade;
    }

    public void setNaturalidade(Cidade naturalidade) {
        this.naturalidade = naturalidade;
    }

    public List getPedidos() {
        return pedidos;
    }

    public void setPedidos(List pedidos) {
        this.pedidos = pedidos;
    }

    /**
     * The same orders, shown read-only in the Historico grid.
     */
    public List getHistorico() {
        // Returns the same list object as getPedidos, so a change made through either property is
        // seen by the other.
        return pedidos;
    }

    /**
     * Discards its argument, so binding a list to Historico never replaces pedidos.
     */
    public void setHistorico(List historico) {
    }
}
