/*
 * Checks frmCRUD's binding between components and the entity, using the example frmCliente screen.
 * It covers a BigDecimal written to a formatted field and read back under two locales, and live
 * binding when one configured field has no component. It also checks that setMethod fills every
 * null link of a dotted property path on the screen, on the presenter and on the search list.
 */
package br.com.calraren.mycrud.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import br.com.calraren.mycrud.example.Cliente;
import br.com.calraren.mycrud.example.Item;
import br.com.calraren.mycrud.example.Pedido;
import br.com.calraren.mycrud.example.frmCliente;
import br.com.calraren.mycrud.model.FormField;
import br.com.calraren.mycrud.presenter.PresenterCRUD;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;

import javax.swing.JFormattedTextField;
import javax.swing.text.JTextComponent;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

import org.junit.jupiter.api.Test;

class frmCRUDBindingTest {

    private BigDecimal roundTrip(Locale locale, String value) {
        Locale before = Locale.getDefault();
        // Locale.setDefault changes every default locale category for the whole JVM, hence the
        // restore in finally.
        Locale.setDefault(locale);
        try {
            frmCRUD screen = new frmCliente((java.awt.Frame) null, "forms/");
            JFormattedTextField field = new JFormattedTextField();
            // The DecimalFormat is built after the locale change, so its grouping and decimal
            // separators follow the locale under test; for example, pt-BR shows 1.234,50.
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
        // compareTo ignores scale, so a value of 1234.50 read back still matches 1234.5.
        assertEquals(0, new BigDecimal("1234.5").compareTo(roundTrip(Locale.US, "1234.5")));
        assertEquals(0, new BigDecimal("1234.5").compareTo(roundTrip(new Locale("pt", "BR"), "1234.5")));
        assertEquals(0, BigDecimal.ZERO.compareTo(roundTrip(new Locale("pt", "BR"), "0")));
        assertNull(roundTrip(Locale.US, null));
    }

    @Test
    void aFieldWithNoComponentLeavesTheOthersBound() {
        frmCRUD screen = new frmCliente((java.awt.Frame) null, "forms/");
        FormField semTela = new FormField();
        semTela.setName("Apelido");
        FormField nome = new FormField();
        nome.setName("Nome");
        // Apelido matches no component on the screen; the test asserts that Nome, listed after it,
        // is still bound.
        screen.setFieldsEntity(Arrays.asList(semTela, nome));
        screen.setEntity(new Cliente());
        ((JTextComponent) screen.getSearchComponent("Nome", screen.getPanelData())).setText("Olga Reis");
        // Only setText was called, so the value reaches the model through the binding alone, with
        // no explicit save.
        assertEquals("Olga Reis", ((Cliente) screen.getModel()).getNome());
        screen.dispose();
    }

    /** Paths through null links are set by the screen, the presenter and the search list; setValue stores a Long. */
    @Test
    void eachLevelOfAPathIsSetOnItsOwner() {
        // The body runs on another thread and fails after 30 seconds, so a hang while walking the
        // path fails the test instead of blocking the run.
        assertTimeoutPreemptively(Duration.ofSeconds(30), () -> {
            frmCRUD screen = new frmCliente((java.awt.Frame) null, "forms/");
            Item item = new Item();
            // Item's Pedido and that Pedido's Cliente are absent at first, so each level must be
            // created and set on its owner before Nome can be set.
            screen.setMethod("Pedido.Cliente.Nome", Item.class, item, new Object[] {"Rui Reis"}, new Class[] {String.class}, 0);
            assertEquals("Rui Reis", item.getPedido().getCliente().getNome());
            item = new Item();
            new PresenterCRUD().setMethod("Pedido.Cliente.Nome", Item.class, item, new Object[] {"Rui Reis"}, new Class[] {String.class});
            assertEquals("Rui Reis", item.getPedido().getCliente().getNome());
            Pedido pedido = new Pedido();
            new frmSearch(null).setMethod("Cliente.Nome", Pedido.class, pedido, new Object[] {"Rui Reis"}, new Class[] {String.class}, 0);
            assertEquals("Rui Reis", pedido.getCliente().getNome());
            PresenterCRUD presenter = new PresenterCRUD();
            presenter.setView(screen);
            screen.setEntity(new Cliente());
            presenter.setValue("Codigo", 1);
            // assertEquals with a Long also compares types, so an Integer stored in the entity
            // would fail here.
            assertEquals(Long.valueOf(0), ((Cliente) screen.getEntity()).getCodigo());
            screen.dispose();
        });
    }
}
