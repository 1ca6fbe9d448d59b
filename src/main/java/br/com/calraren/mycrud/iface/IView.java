package br.com.calraren.mycrud.iface;

import br.com.calraren.mycrud.model.Form;

import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.JDialog;

/**
 * <p>
 * A função dessa interface é Identificar quais serão os métodos que as telas
 * devem possuir para que sejam executadas no aplicativo.
 * </p>
 */
public interface IView extends IViewConstants {

    /**
     * Returns a JDialog. IMainView returns a JFrame and does not extend IView, so a main window is
     * not an IView.
     */
    JDialog getForm();

    Form getFormField();
    void setFormField(Form value);

    /**
     * Model is untyped here, so callers cast it to the concrete class they expect.
     */
    void setModel(Object value);

    Object getModel();

    /**
     * Raw map shared across views. Keys and values are untyped.
     */
    Map getAppContext();

    void setAppContext(Map value);

    /**
     * O objetivo desse método é associar um <code>ActionListener</code>
     * para os tratamentos de eventos do botão de fechar janela.
     *
     * @param e um objeto do tipo <code>ActionListener</code>
     */
    void setBtnCloseActionListener(ActionListener e);

    /**
     * Configurar o JDialog de acordo com o tamanho dos componentes
     * e torná-lo visível para o usuário.
     * 
     */
    void packAndVisible();
    
    /**
     * Capitalised name; implementations and callers must use exactly this spelling.
     */
    void Close();

    /**
     * O objetivo desse método é executar métodos internos de outras classes
     *
     * @param method
     * @param typeReturn
     * @param instanceObject
     * @param value
     * @param typeMethod
     * @param type
     */
    void setMethod(String method, Class typeReturn, Object instanceObject, Object[] value, Class[] typeMethod, int type);

    /**
     * O objetivo desse método é retornar os resultados das instruções
     *
     * @param typeReturn
     * @param instanceObject
     * @param method
     * @param type
     * @return resultado da instrução
     */
    Object getMethod(Class typeReturn, Object instanceObject, String method, int type);

}
