package br.com.calraren.mycrud.iface;

/**
 * A função dessa interface é Identificar quais serão os métodos que as telas de detalhes
 * devem possuir para que sejam executadas no aplicativo.
 */
public interface ICRUDDetail extends ICRUDView {

}
