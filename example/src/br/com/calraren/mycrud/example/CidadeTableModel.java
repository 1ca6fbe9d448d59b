/*
 * Presents a list of Cidade rows as a two-column table: getValueAt casts the row object from
 * getObject to Cidade and gives codigo for column 0 and nome for any other column.
 */
package br.com.calraren.mycrud.example;

import br.com.calraren.mycrud.model.AbstractCRUDTableModel;

import java.util.List;

/**
 * The rows of Cidade: code and nome.
 */
public class CidadeTableModel extends AbstractCRUDTableModel {

    public CidadeTableModel(List rows) {
        super(rows);
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Cidade row = (Cidade) getObject(rowIndex);
        return columnIndex == 0 ? row.getCodigo() : row.getNome();
    }
}
