package br.com.calraren.mycrud.iface;

import br.com.calraren.mycrud.grid.GridDetail;
import br.com.calraren.mycrud.grid.GridMaster;
import br.com.calraren.mycrud.model.Detail;
import br.com.calraren.mycrud.model.FormField;
import br.com.calraren.mycrud.presenter.PresenterTemplate;

import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.List;

import javax.swing.JPanel;

/**
 * Common contract for master and detail CRUD screens. It adds field lists, focus, field enabling,
 * toolbar buttons and grid lookup to the basic dialog operations of IView.
 */
public interface ICRUDView extends IView {

    /**
     * Receives the presenter itself rather than a listener, unlike the other listener setters
     * here.
     */
    void setFocusActionListener(PresenterTemplate p);

    /**
     * O objetivo desse método é associar um <code>ActionListener</code>
     * para os tratamentos de eventos do toolbar do <code>CRUD</code>.
     *
     * @param e Um objeto do tipo <code>ActionListener</code>
     */
    void setToolbarCRUDListener(ActionListener e);

    /**
     * O objetivo desse método é configurar o tamanho e formatação dos campos
     * de entrada de valores do formulário.
     *
     */
    void setFieldsSize(List<FormField> value);

    /**
     * O objetivo desse método é configurar a formatação dos campos
     * de entrada de valores do formulário.
     *
     */
    void setFieldsFormatted();

    /**
     * O objetivo desse método é associar um <code>ActionListener</code>
     * para o tratamento dos eventos dos campos que são chave estrangeira (foreign).
     *
     * @param value
     */
    void setForeignKeyListener(List<FormField> value, PresenterTemplate Presenter);
    /**
     * O objetivo desse método é inserir os componetes no painel de botões responsaveis
     * para as complementações relacionadas ao cadastros das entidades descritas em cada detalhe.
     *
     * @param value
     */
    void setFieldsDetail(List<Detail> value, ActionListener e, MouseListener p, String method);


    /**
     * Takes a String named method, like the last parameter of setFieldsDetail.
     */
    void enabledButtonsDetail(String method);

    void enabledNewSubDetail(String method);
    /**
     * O objetivo desse método é carregar com a entrada específicas para os campos que
     * possuem um conjunto de valores fixos.
     *
     * @param value
     */
    void setFieldsComboBox(List<FormField> value);
    /**
     * O objetivo desse método é o preparar a interface para receber os eventos
     * do teclado para o cadastro de um registro.
     * A focalização recairá em um dos campos do formulário.
     *
     */
    void setFocusNewRecord();
    /**
     * O objetivo desse método é o preparar a interface para receber os eventos
     * do teclado para a alteração de um registro.
     * A focalização recairá em um dos campos do formulário.
     *
     */
    void setFocusEditRecord();
    /**
     * O objetivo desse método é habilitar os campos que fazem parte
     * da área de entrada de dados para inclusão de um registro.
     *
     */
    void enabledFieldsNewRecord();
    /**
     * O objetivo desse método é habilitar os campos que fazem parte
     * da área de entrada de dados para alteração de um registro.
     *
     */
    void enabledFieldsEditRecord();
    /**
     * O objetivo desse método é desabilitar a área dos campos da tela,
     * neste caso os campos serão apenas para visualização.
     *
     */
    void disabledFields();
    /**
     * O objetivo desse método é inicializar a cor de fundo para os campos existentes
     * na tela.
     *
     */
    void initBackgroudColor();
    /**
     * O objetivo desse método é desabilitar eventos do toolbar.
     * Método utilizado quando for requerido alterar o status inicial dos botões.
     *
     */
    void disabledToolbar();
    /**
     * O objetivo desse método é habilitar o evento associado ao botão “DeleteRecord”.
     * Método utilizado quando for requerido alterar o status inicial do botão.
     *
     * @param value Configurar a propriedade <code>enabled</code>.
     */
    void setEnabledDeleteRecord(boolean value);
    /**
     * O objetivo desse método é habilitar o evento associado ao botão “SaveRecord”.
     * Método utilizado quando for requerido alterar o status inicial do botão.
     *
     * @param value Configurar a propriedade <code>enabled</code>.
     */
    void setEnabledSaveRecord(boolean value);
    /**
     * O objetivo desse método é habilitar o evento associado ao botão “CancelSave”.
     * Método utilizado quando for requerido alterar o status inicial do botão.
     *
     * @param value Configurar a propriedade <code>enabled</code>
     */
    void setEnabledCancelRecord(boolean value);

    /**
     * Relação de campos a serem BLOQUEADOS
     * durante o processo de inclusão de um registro.
     *
     */
    List<FormField> getFieldsReadOnlyNew();
    /**
     * Read-only lists for inclusion and alteration are separate, so one field can be locked in one
     * mode and editable in the other.
     */
    void setFieldsReadOnlyNew(List<FormField> value);
    /**
     * Relação de campos a serem BLOQUEADOS
     * durante o processo de alteração de um registro.
     *
     */
    List<FormField> getFieldsReadOnlyEdit();
    /**
     * Setter paired with getFieldsReadOnlyEdit.
     */
    void setFieldsReadOnlyEdit(List<FormField> value);


    /**
     * Relação de campos do filtro de pesquisa.
     *
     */
    List<FormField> getFieldsFilterSearch();
    /**
     * Setter paired with getFieldsFilterSearch.
     */
    void setFieldsFilterSearch(List<FormField> value);

    /**
     * Relação de campos a serem DESBLOQUEADOS.
     *
     */
    List<FormField> getFieldsEnabled();
    /**
     * Setter paired with getFieldsEnabled.
     */
    void setFieldsEnabled(List<FormField> value);
    /**
     * Relação de campos da entidade exibidos no formulário.
     *
     */
    List<FormField> getFieldsEntity();
    /**
     * Setter paired with getFieldsEntity.
     */
    void setFieldsEntity(List<FormField> value);
    /**
     * Campos que recebem o foco na inclusão de registros.
     *
     */
    String getFieldsFocusNewRecord();
    /**
     * Focus targets are single Strings, unlike the List based field setters.
     */
    void setFieldsFocusNewRecord(String value);

    /**
     * Campos que recebem o foco na alteração de registros.
     */
    String getFieldsFocusEditRecord();
    void setFieldsFocusEditRecord(String value);

    JPanel getPanelData();

    String getPathView();
    void setPathView(String value);

    /**
     * Grids are looked up by detail name, so one screen can hold several GridDetail and GridMaster
     * panels.
     */
    GridDetail getGridDetail(String detailName);

    GridMaster getGridMaster(String detailName);
}
