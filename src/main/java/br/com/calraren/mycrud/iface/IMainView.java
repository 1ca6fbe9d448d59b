package br.com.calraren.mycrud.iface;

import br.com.calraren.mycrud.model.DomainItem;

import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;

/**
 * <p>
 * A função dessa interface é Identificar quais serão os métodos que as telas
 * iniciais devem possuir para que sejam executadas no aplicativo.
 * </p>
 */
public interface IMainView extends IViewConstants {
    /**
     * O objetivo desse método é obter o objeto que representa o quadro 
     * do aplicativo
     * 
     * @return O quadro principal do aplicativo
     */
    JFrame getForm();
    /**
     * Definir o contexto do aplicativo
     * 
     * @param value
     */
    void setContext(Map value);

    /**
     * Getter paired with setContext. The map is raw, so keys and values are untyped.
     */
    Map getContext();
    /**
     * O objetivo desse método é associar um <code>ActionListener</code>
     * para os tratamentos de eventos de um componente <code>JButton</code>
     * ou <code>JMenuItem</code>.
     * 
     * @param e Um objeto do tipo <code>ActionListener</code>.
     */
    void setActionListener(ActionListener e);
    /**
     * O objetivo desse método é associar um <code>KeyListener</code>
     * para os tratamentos de eventos de teclado.
     *
     * @param e Um objeto do tipo <code>KeyListener</code>.
     */
    void setKeyPressedListener(KeyListener e);
    /**
     * Configurar o JFrame de acordo com o tamanho dos componentes
     * e torná-lo visível pra o usuário
     * 
     */
    void packAndVisible();
    
    /**
     * Login and password are exchanged as plain Strings.
     */
    String getLogin();
    void setLogin(String value);
    String getPassword();
    void setPassword(String value);
    void setLoginVisible(boolean value);
    void setLoginGrabFocus();
    
    /**
     * The items given here are the choices read back by getOrganizationSelected.
     */
    void setOrganizations(List<DomainItem> domains);
    /**
     * Being a Long, the result may be null; unboxing it into a long without a check would throw
     * NullPointerException.
     */
    Long getOrganizationSelected();

}
