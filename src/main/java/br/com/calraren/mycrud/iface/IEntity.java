package br.com.calraren.mycrud.iface;

public interface IEntity {

    /**
     * Redeclaring toString does not oblige implementors to override it, because Object already
     * provides one.
     */
    @Override
    String toString();

    /**
     * O objetivo deste método é implementar as regras de verificação sobre
     * os dados antes de serem incluídos/alterados no BD. Cada regra testada
     * indicará problemas encontrados sobre os dados, se isso ocorreu, o
     * conteúdo da mensagem será recuperado.
     *
     * @return Mensagem de erro definida pelo usuário
     */
    String validate();

    /**
     * Configurar o status do objeto corrente
     * @param value
     */
    void setStatus(int value);

    /**
     * Obter o status do objeto corrente
     * @return status
     */
    int getStatus();

}
