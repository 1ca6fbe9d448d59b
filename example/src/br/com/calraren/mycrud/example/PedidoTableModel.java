/*
 * Table of Pedido rows: column 0 shows codigo and every other column shows descricao, read from
 * the Pedido that getObject returns for the row.
 */
package br.com.calraren.mycrud.example;

import br.com.calraren.mycrud.model.AbstractCRUDTableModel;

import java.util.List;

/**
 * The rows of Pedido: code and descricao.
 */
public class PedidoTableModel extends AbstractCRUDTableModel {

    public PedidoTableModel(List rows) {
        super(rows);
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Pedido row = (Pedido) getObject(rowIndex);
        return columnIndex == 0 ? row.getCodigo() : row.getDescricao();
    }
}
