package br.com.calraren.mycrud.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import br.com.calraren.mycrud.example.frmCliente;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;

import javax.swing.JFormattedTextField;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

import org.junit.jupiter.api.Test;

class frmCRUDBindingTest {

    private BigDecimal roundTrip(Locale locale, String value) {
        Locale before = Locale.getDefault();
        Locale.setDefault(locale);
        try {
            frmCRUD screen = new frmCliente((java.awt.Frame) null, "forms/");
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
