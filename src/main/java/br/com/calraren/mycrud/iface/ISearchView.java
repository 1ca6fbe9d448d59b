package br.com.calraren.mycrud.iface;

import javax.swing.JTable;

/**
 * Search dialog whose results are listed in a JTable.
 */
public interface ISearchView extends IDialogView {

   /**
    * O objetivo desse método é ter em mãos o objeto <code>JTable</code> onde
    * serão listados os resultados obtidos com os parâmetros de pesquisas
    * definidos.
    * 
    * @return Grid de dados contendo os registros encontrados na pesquisa. 
    */
   JTable getSearchTable();
}
