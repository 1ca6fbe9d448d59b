/*
 * Backs the Cliente search list with two columns: getValueAt casts the row from getObject to
 * Cliente and returns codigo for column 0 and nome for any other index.
 */
package br.com.calraren.mycrud.example;

import br.com.calraren.mycrud.model.AbstractCRUDTableModel;

import java.util.List;

/**
 * The search list of Cliente: code and name.
 */
public class ClienteTableModel extends AbstractCRUDTableModel {

    public ClienteTableModel(List rows) {
        super(rows);
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Cliente cliente = (Cliente) getObject(rowIndex);
        return columnIndex == 0 ? cliente.getCodigo() : cliente.getNome();
    }
}
