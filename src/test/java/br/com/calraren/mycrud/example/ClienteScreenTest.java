/*
 * Drives the Cliente screen over JPA from the shared main window. It covers the button states,
 * saving, editing, cancelling, binding of each field type, searches with one or several hits,
 * physical and logical delete, printing, closing and help. Each modal dialog a click opens is
 * answered by a watcher registered before that click.
 */
package br.com.calraren.mycrud.example;

import static br.com.calraren.mycrud.SwingDriver.answer;
import static br.com.calraren.mycrud.SwingDriver.answerOption;
import static br.com.calraren.mycrud.SwingDriver.button;
import static br.com.calraren.mycrud.SwingDriver.edt;
import static br.com.calraren.mycrud.SwingDriver.find;
import static br.com.calraren.mycrud.SwingDriver.showing;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.calraren.mycrud.util.DateUtil;
import br.com.calraren.mycrud.view.frmSearch;

import com.toedter.calendar.JDateChooser;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import net.sf.jasperreports.view.JRViewer;

import org.junit.jupiter.api.Test;

/** The example's Cliente screen over JPA, opened from the main window's menu as a user does. */
public class ClienteScreenTest extends ClienteTela {

    @Test
    void menuItemOpensTheScreen() {
        screen = open("Clientes");
        assertEquals("Clientes", screen.getTitle());
        // On a fresh screen Novo is enabled and Gravar is not.
        assertTrue(button(screen.getContentPane(), "Novo").isEnabled());
        assertFalse(button(screen.getContentPane(), "Gravar").isEnabled());
        // If the location does not move when the screen is centred on the display, the screen was
        // already opened centred.
        Point at = screen.getLocation();
        edt(() -> {
            screen.setLocationRelativeTo(null);
            return null;
        });
        assertEquals(at, screen.getLocation());
    }

    @Test
    void newRecordIsSavedWithANewCode() {
        screen = open("Clientes");
        String codigo = novo("Ana Souza");
        assertFalse(codigo.equals("") || codigo.equals("0"), codigo);
        assertEquals(1, gravados("select c from Cliente c where c.nome = 'Ana Souza'").size());
        assertTrue(button(screen.getContentPane(), "Editar").isEnabled());
    }

    @Test
    void emptyNameShowsTheValidationMessageAndKeepsTheRecord() {
        // Over JPA (AbstractModelEAO) and over iBATIS (GenericModel).
        for (String item : new String[] {"Clientes", "Clientes (iBATIS, createCRUD)"}) {
            screen = open(item);
            click("Novo");
            String[] message = new String[1];
            // Gravar stays enabled after the message, which shows the screen is still editing the
            // unsaved record.
            answerOption("OK", message);
            click("Gravar");
            assertEquals("Informe o nome do cliente.", message[0]);
            assertTrue(button(screen.getContentPane(), "Gravar").isEnabled());
            // Each screen is disposed inside the loop, because close() disposes only the last one
            // kept in screen.
            screen.dispose();
        }
    }

    @Test
    void editSavesTheChange() {
        screen = open("Clientes");
        String codigo = novo("Bruno Lima");
        // Item 1 of menu 1 takes the place of the Editar button.
        menu(screen, 1, 1);
        type("Nome", "Bruno Lima Filho");
        click("Gravar");
        assertEquals(codigo, text("Codigo"));
        assertEquals(1, gravados("select c from Cliente c where c.nome = 'Bruno Lima Filho'").size());
    }

    @Test
    void cancelInEditRestoresTheRecord() {
        screen = open("Clientes");
        novo("Carla Dias");
        click("Editar");
        type("Nome", "outro nome");
        // "Sim" confirms the cancel, which must bring back the saved name.
        answerOption("Sim", null);
        click("Cancelar");
        assertEquals("Carla Dias", text("Nome"));
    }

    @Test
    void bindingRoundTripsEveryFieldType() {
        screen = open("Clientes");
        DateUtil dates = new DateUtil();
        click("Novo");
        type("Nome", "Daniel Reis");
        // The BigDecimal is turned into the text form the Limite field takes.
        type("Limite", new br.com.calraren.mycrud.util.BigDecimalUtil().parseString(new BigDecimal("1234.5")));
        // The non-text components are set on the event thread: the date chooser, index 1 of both
        // combos, and the checkbox.
        edt(() -> {
            ((JDateChooser) field("Nascimento")).setDate(dates.parse("05/03/1990"));
            ((JComboBox) field("Uf")).setSelectedIndex(1);
            ((JComboBox) field("Tipo")).setSelectedIndex(1);
            ((JCheckBox) field("Ativo")).setSelected(true);
            return null;
        });
        click("Gravar");
        Cliente c = gravados("select c from Cliente c where c.nome = 'Daniel Reis'").get(0);
        assertEquals("05/03/1990", dates.format(c.getNascimento()));
        // compareTo is used because BigDecimal.equals also compares scale, and 1234.5 and 1234.50
        // would differ.
        assertEquals(0, new BigDecimal("1234.5").compareTo(c.getLimite()));
        assertEquals("RJ", c.getUf());
        assertEquals(TipoCliente.JURIDICA, c.getTipo());
        // The checked box is expected to be stored as Long 1, and the combo index 1 as the code RJ
        // and the enum JURIDICA.
        assertEquals(Long.valueOf(1), c.getAtivo());
        assertEquals(String.valueOf(c.getCodigo()), text("Codigo"));
        assertEquals("Rio de Janeiro", ((JComboBox) field("Uf")).getSelectedItem().toString());
        assertEquals("Pessoa jurídica", ((JComboBox) field("Tipo")).getSelectedItem().toString());
        assertTrue(((JCheckBox) field("Ativo")).isSelected());
    }

    @Test
    void searchLoadsOneHitAndListsSeveral() {
        screen = open("Clientes");
        novo("Eduardo Melo");
        novo("Eduarda Melo");
        novo("Fabio Nunes");
        // The first Preparar enters search mode and the second runs the search. A single hit is
        // loaded straight into the fields.
        click("Preparar");
        type("Nome", "fabio");
        click("Preparar");
        assertEquals("Fabio Nunes", text("Nome"));

        click("Preparar");
        type("Nome", "eduard");
        boolean[] enter = {false};
        // Two hits open the frmSearch list. The watcher expects 2 rows, selects row 0 and sends
        // Enter to every key listener of the table. enter records whether Enter alone closed the
        // list, and Ok is the fallback, so the assertion below can fail without leaving the list
        // open.
        answer(frmSearch.class, w -> true, d -> {
            JTable table = find(d, JTable.class, null);
            assertEquals(2, table.getRowCount());
            table.setRowSelectionInterval(0, 0);
            for (KeyListener l : table.getKeyListeners()) {
                l.keyPressed(new KeyEvent(table, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
            }
            enter[0] = !d.isShowing();
            if (d.isShowing()) {
                button(d, "Ok").doClick();
            }
        });
        click("Preparar");
        assertTrue(enter[0]);
        assertEquals("Eduarda Melo", text("Nome"));
        assertTrue(button(screen.getContentPane(), "Editar").isEnabled());
    }

    @Test
    void emptySearchListGivesNoRecord() {
        // An empty list model with a null owner must give no selected object.
        frmSearch list = new frmSearch(null);
        list.setModel(new ClienteTableModel(new java.util.ArrayList()));
        assertNull(list.getObject());
        list.dispose();
    }

    @Test
    void cancelAfterPrepareStartsTheNextSearchAgain() {
        screen = open("Clientes");
        novo("Gustavo Prado");
        click("Preparar");
        // "Sim" confirms cancelling the search. The next Preparar must start with an empty,
        // enabled Nome.
        answerOption("Sim", null);
        click("Cancelar");
        click("Preparar");
        assertTrue(((JTextComponent) field("Nome")).isEnabled());
        assertEquals("", text("Nome"));
    }

    @Test
    void deleteRemovesTheRecord() {
        screen = open("Clientes");
        novo("Helena Prado");
        // After a confirmed delete, no row is left and Editar is disabled.
        answerOption("Sim", null);
        click("Excluir");
        assertTrue(gravados("select c from Cliente c where c.nome = 'Helena Prado'").isEmpty());
        assertFalse(button(screen.getContentPane(), "Editar").isEnabled());
    }

    @Test
    void logicalDeleteMarksTheRecord() {
        // The logical-delete screen keeps the row and only sets its exclusao value.
        screen = open("Clientes (exclusão lógica)");
        novo("Igor Prado");
        answerOption("Sim", null);
        click("Excluir");
        Cliente c = gravados("select c from Cliente c where c.nome = 'Igor Prado'").get(0);
        assertNotNull(c.getExclusao());
    }

    @Test
    void printShowsTheReportAndKeepsTheRecord() {
        screen = open("Clientes");
        String codigo = novo("Joana Prado");
        boolean[] viewer = {false};
        // Only a dialog titled "Report" is matched. The watcher records whether it holds a
        // JRViewer and disposes it, so the print click can return.
        answer(JDialog.class, w -> "Report".equals(((JDialog) w).getTitle()), d -> {
            viewer[0] = find(d, JRViewer.class, null) != null;
            d.dispose();
        });
        menu(screen, 0, 0);
        assertTrue(viewer[0]);
        assertEquals(codigo, text("Codigo"));
        assertTrue(button(screen.getContentPane(), "Editar").isEnabled());
    }

    @Test
    void closeFromTheMenu() {
        screen = open("Clientes");
        // Item 2 of menu 0 closes the screen, and no other frmCliente may be left showing.
        menu(screen, 0, 2);
        assertFalse(screen.isShowing());
        assertNull(showing(frmCliente.class));
    }

    @Test
    void mainMenuFecharAsksAndStaysOnNao() {
        String[] message = new String[1];
        // The exit question is answered with the other button, so the main window shared by all
        // tests stays open.
        answerOption("N\u00e3o", message);
        menu(main, 0, 0);
        assertEquals("Deseja realmente fechar o aplicativo?", message[0]);
    }

    @Test
    void ajudaShowsTheHelpSet() throws Exception {
        menu(main, 2, 0);
        assertNotNull(help());
        // The help window is disposed so that later help() lookups do not find it.
        help().dispose();
    }
}
