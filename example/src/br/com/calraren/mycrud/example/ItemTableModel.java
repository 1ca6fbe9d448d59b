/*
 * Table of Item rows: column 0 shows codigo and every other column shows produto, read from the
 * Item that getObject returns for the row.
 */
package br.com.calraren.mycrud.example;

import br.com.calraren.mycrud.model.AbstractCRUDTableModel;

import java.util.List;

/**
 * The rows of Item: code and produto.
 */
public class ItemTableModel extends AbstractCRUDTableModel {

    public ItemTableModel(List rows) {
        super(rows);
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Item row = (Item) getObject(rowIndex);
        return columnIndex == 0 ? row.getCodigo() : row.getProduto();
    }
}
