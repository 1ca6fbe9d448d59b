package br.com.calraren.mycrud.example;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * City looked up from Cliente; its rows ship in cidades.sql.
 */
@Entity
public class Cidade {

    @Id
    private Long codigo;
    private String nome;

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
}
