/*
 * Checks that both the detail grid and the master grid apply the column filter their table model
 * declares. Each grid receives the model only as a class name, plus two rows, and its JTable must
 * end up showing just the row whose column 1 holds a date.
 */
package br.com.calraren.mycrud.grid;

import static br.com.calraren.mycrud.SwingDriver.find;
import static org.junit.jupiter.api.Assertions.assertEquals;

import br.com.calraren.mycrud.model.AbstractCRUDTableModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class GridFilterTest {

    /** Rows {code, deletion date} whose model asks for the rows holding a date in column 1. */
    public static class Excluidos extends AbstractCRUDTableModel {
        /**
         * The filter is installed in the constructor because the grids get nothing but the class
         * name, so every instance they build from it carries the filter.
         */
        public Excluidos(List rows) {
            super(rows);
            Map filter = new HashMap();
            filter.put("column", "1");
            filter.put("filter", "NotNull");
            setFilterColumn(filter);
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            return ((Object[]) getObject(rowIndex))[columnIndex];
        }
    }

    /**
     * Row code 1 has no date and row code 2 has one, so the NotNull filter on column 1 leaves one
     * row.
     */
    private final List rows = Arrays.asList(new Object[] {1L, null}, new Object[] {2L, new java.util.Date()});

    @Test
    void notNullFilterKeepsTheRowsWithAValue() {
        GridDetail detail = new GridDetail();
        detail.setTableModel(Excluidos.class.getName());
        detail.setGridData(rows);
        assertEquals(1, find(detail, JTable.class, null).getRowCount());
        GridMaster master = new GridMaster();
        master.setTableModel(Excluidos.class.getName());
        master.setGridData(rows);
        assertEquals(1, find(master, JTable.class, null).getRowCount());
        // The single surviving row must be code 2, the one with a deletion date.
        assertEquals(2L, find(master, JTable.class, null).getValueAt(0, 0));
    }
}
