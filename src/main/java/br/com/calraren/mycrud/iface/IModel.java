package br.com.calraren.mycrud.iface;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * A função da interface <code>IModel</code> é dar suporte
 * à implementação do modelo de entidade.
 * </p>
 */

public interface IModel {
    /**
     * Objetivo deste método é realizar a limpeza da classe modelo.
     */
    void clear();
    /**
     * Obter o objeto entity corrente.
     * Este objeto pode ser a Entidade ou mesmo a visão dos dados
     * (VIEW).
     * 
     * @return Objeto entity corrente.
     */
    Object getEntity();
    /**
     * Obter o objeto entity com base no código identificador informado.
     * Este objeto pode ser a Entidade ou mesmo a visão dos dados
     * (VIEW).
     * 
     * @param value código identificador para busca na base de dados
     * @return objeto entity encontrado
     */
    Object getEntity(Object value);

    /**
     * Sets the current entity that the no-argument getEntity returns.
     */
    void setEntity(Object value);
    /**
     * Pesquisa de registros na base de dados a partir de um objeto filtro.
     * 
     * @param value Objeto filtro para pesquisa de registros na base de dados.
     * @return Lista de objetos encontrados.
     */
    List getEntityList(Object value);
    /**
     * Pesquisa de registros na base de dados a partir de um objeto filtro,
     * com um segundo parâmetro que define informações adicionais
     * para a pesquisa.
     * 
     * @param value Objeto filtro para pesquisa de registros na base de dados.
     * @param map Informações adicionais para a pesquisa.
     * @return Lista de objetos encontrados.
     */
    List getEntityList(Object value, Map map);

    /**
     * Paged variant. first and max are boxed Longs, so how null is handled is left to each
     * implementation.
     */
    List getEntityList(Object value, Long first, Long max);


}
