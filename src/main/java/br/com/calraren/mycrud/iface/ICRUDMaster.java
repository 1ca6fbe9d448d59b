package br.com.calraren.mycrud.iface;

/**
 * A função dessa interface é Identificar quais serão os métodos que as telas de cadastros
 * devem possuir para que sejam executadas no aplicativo.
 */
public interface ICRUDMaster extends ICRUDView {

    /**
     * O objetivo desse método é preparar a interface para receber os eventos
     * do teclado para uma pesquisa.
     * A focalização recairá em um dos campos do filtro de pesquisa.
     *
     */
    void setFocusSearchRecord();
    /**
     * O objetivo desse método é habilitar os campos que fazem parte
     * da área do filtro de pesquisa.
     *
     */
    void enabledFieldsSearchRecord();

    /**
     * O objetivo desse método é habilitar o evento associado ao botão “New”.
     * Método utilizado quando for requerido alterar o status inicial do botão.
     *
     * @param value Configurar a propriedade enabled
     */
    void setEnabledNewRecord(boolean value);
    /**
     * O objetivo desse método é habilitar o evento associado ao botão “Edit”.
     * Método utilizado quando for requerido alterar o status inicial do botão.
     *
     * @param value Configurar a propriedade enabled
     */
    void setEnabledEditRecord(boolean value);
    /**
     * O objetivo desse método é habilitar o evento associado ao botão “Search”.
     * Método utilizado quando for requerido alterar o status inicial do botão.
     *
     * @param value Configurar a propriedade enabled
     */
    void setEnabledSearchRecord(boolean value);
    /**
     * O objetivo desse método é habilitar o evento associado ao botão “PrintRecord”.
     * Método utilizado quando for requerido alterar o status inicial do botão.
     *
     * @param value Configurar a propriedade <code>enabled</code>
     */
    void setEnabledPrintReport(boolean value);
    /**
     * O objetivo desse método é habilitar o evento associado ao botão “Close”.
     * Método utilizado quando for requerido alterar o status inicial do botão.
     *
     * @param value Configurar a propriedade enabled
     */
    void setEnabledClose(boolean value);

    /**
     * Campos do filtro que recebem o foco na pesquisa dos registros.
     *
     */
    String getFieldsFocusSearchRecord();

    /**
     * Pairs with getFieldsFocusSearchRecord. The master contract adds the search area and the New,
     * Edit, Search, Print and Close buttons. Delete, Save and Cancel stay in ICRUDView, which
     * detail screens share.
     */
    void setFieldsFocusSearchRecord(String value);

}
