/*
 * Base Swing table model over a raw List of row objects, with fixed "ID"/"Nome" headers and column
 * widths of 50 and 300. getValueAt always yields null, so cell values come only from an overriding
 * subclass. The column count follows getColumnsName, so overriding the names also changes the
 * count.
 */
package br.com.calraren.mycrud.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

public class AbstractCRUDTableModel extends AbstractTableModel{

    private List rows = new ArrayList();
    private Map filterColumn = new HashMap();

    public AbstractCRUDTableModel(List rows) {
        this.rows = rows;
    }

    public AbstractCRUDTableModel() {
    }

    /**
     * A negative index, such as -1 for no selection, returns null before List.get is reached.
     */
    public Object getObject(int row){
        if (row >= 0) {
            return getRows().get(row);
        }else{
            return null;
        }
    }

    /**
     * A null list counts as zero rows.
     */
    public int getRowCount() {
        if (getRows() != null) {
            return getRows().size();
        }else{
            return 0;
        }
    }

    public int getColumnCount() {
        return getColumnsName().length;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        return null;
    }

    public List getRows() {
        return rows;
    }

    public void setRows(List rows) {
        this.rows = rows;
    }

    public String[] getColumnsName(){
        String[] columns = {"ID","Nome"};
        return columns;
    }

    public int[] getColumnsWidth(){
        int[] columnsWidth = {50,300};
        return columnsWidth;
    }

    public Map getFilterColumn() {
        return filterColumn;
    }

    public void setFilterColumn(Map filterColumn) {
        this.filterColumn = filterColumn;
    }
}
