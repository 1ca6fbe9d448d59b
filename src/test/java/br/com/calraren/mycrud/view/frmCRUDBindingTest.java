package br.com.calraren.mycrud.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import br.com.calraren.mycrud.grid.GridDetail;
import br.com.calraren.mycrud.grid.GridMaster;
import br.com.calraren.mycrud.model.Form;

import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;

import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

import org.junit.jupiter.api.Test;

class frmCRUDBindingTest {

    /** The least screen frmCRUD needs: a Form and a data panel. */
    static class Screen extends frmCRUD {
        Screen() {
            super((java.awt.Frame) null, "");
        }
        public void initConfigXml() { setFormField(new Form()); }
        public JPanel getPanelData() { return new JPanel(); }
        public void setBackgroundColor() { }
        public void setToolbarCRUDListener(ActionListener e) { }
        public void setBtnCloseActionListener(ActionListener e) { }
        public void disabledToolbar() { }
        public void disabledFields() { }
        public void setEnabledDeleteRecord(boolean value) { }
        public void setEnabledSaveRecord(boolean value) { }
        public void setEnabledCancelRecord(boolean value) { }
        public GridDetail getGridDetail(String detailName) { return null; }
        public GridMaster getGridMaster(String detailName) { return null; }
    }

    private BigDecimal roundTrip(Locale locale, String value) {
        Locale before = Locale.getDefault();
        Locale.setDefault(locale);
        try {
            Screen screen = new Screen();
            JFormattedTextField field = new JFormattedTextField();
            field.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#,##0.00"))));
            screen.setComponentValue(field, 10, 3, value == null ? null : new BigDecimal(value));
            screen.dispose();
            return (BigDecimal) screen.getParameterValue(field, 10, 3, false, null)[0];
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    void bigDecimalFieldRoundTripsInEnglishAndBrazilianLocales() {
        assertEquals(0, new BigDecimal("1234.5").compareTo(roundTrip(Locale.US, "1234.5")));
        assertEquals(0, new BigDecimal("1234.5").compareTo(roundTrip(new Locale("pt", "BR"), "1234.5")));
        assertEquals(0, BigDecimal.ZERO.compareTo(roundTrip(new Locale("pt", "BR"), "0")));
        assertNull(roundTrip(Locale.US, null));
    }
}
