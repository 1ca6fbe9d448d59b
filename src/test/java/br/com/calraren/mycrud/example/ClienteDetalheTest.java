/*
 * Checks the Cliente screen's detail grids, sub-detail grid, foreign-key lookups and alternate-key
 * check. Each test first saves a client with cliente(). detail() registers a watcher that fills
 * and answers the modal detail screen before pressing the grid button that opens it. row, cell,
 * rows and focusLost act on the grid tables and field listeners on the event thread. Assertions
 * read both the grid contents on screen and rows reloaded through JPA with gravados.
 */
package br.com.calraren.mycrud.example;

import static br.com.calraren.mycrud.SwingDriver.answer;
import static br.com.calraren.mycrud.SwingDriver.answerOption;
import static br.com.calraren.mycrud.SwingDriver.button;
import static br.com.calraren.mycrud.SwingDriver.edt;
import static br.com.calraren.mycrud.SwingDriver.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.calraren.mycrud.view.frmSearch;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

/** Detail grids, sub-details, foreign-key and alternate-key lookups of the Cliente screen. */
public class ClienteDetalheTest extends ClienteTela {

    /** Opens the screen and saves a Cliente of that name, in edit mode. */
    void cliente(String nome) {
        screen = open("Clientes");
        // Focus is left to the test: focusLost calls the listeners as the toolkit would.
        edt(() -> {
            screen.setFocusableWindowState(false);
            return null;
        });
        // Novo, Gravar creates the record. Editar then leaves it in the mode where the tests press
        // the grid buttons.
        click("Novo");
        type("Nome", nome);
        click("Gravar");
        click("Editar");
    }

    /** Presses a grid's button and fills its detail screen, then presses the screen's button. */
    void detail(String grid, String gridButton, String input, String value, String screenButton) {
        // The watcher has to be started before the click, because the click runs through edt and
        // does not return while the modal detail screen is open. The watcher polls every 100 ms,
        // up to 400 times. A null input presses the screen button without typing anything, as the
        // Excluir case does.
        answer(frmDetalhe.class, w -> true, d -> {
            if (input != null) {
                ((JTextComponent) d.getSearchComponent(input, d.getPanelData())).setText(value);
            }
            button(d.getContentPane(), screenButton).doClick();
        });
        // Casting the grid to a Container keeps the button search inside that grid's panel.
        // Without it, the screen's own Novo, Editar or Excluir buttons could be found instead.
        click((Container) field(grid), gridButton);
    }

    JTable table(String grid) {
        // A null name matches any name, so this returns the first JTable found depth-first inside
        // the grid's component.
        return find((Container) field(grid), JTable.class, null);
    }

    /** Selects a row and clicks it, as the mouse does. */
    void row(String grid, int row) {
        // Selection alone does not call mouse listeners. After selecting exactly one row, a
        // single-click event at (0,0) is passed to every mouse listener, so whatever reacts to a
        // real click also runs, such as reloading the sub-detail grid.
        edt(() -> {
            JTable t = table(grid);
            t.setRowSelectionInterval(row, row);
            for (java.awt.event.MouseListener l : t.getMouseListeners()) {
                l.mouseClicked(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
            }
            return null;
        });
    }

    Object cell(String grid, int row) {
        // This reads column 1, which the tests compare with the typed Descricao or Produto. A row
        // at or past the row count gives null instead of letting getValueAt throw. For example,
        // with one row, row 1 gives null.
        return edt(() -> table(grid).getRowCount() > row ? table(grid).getValueAt(row, 1) : null);
    }

    int rows(String grid) {
        return edt(() -> table(grid).getRowCount());
    }

    /**
     * Each focus listener gets a FOCUS_LOST event directly, so lookups tied to leaving a field run
     * even though cliente() made the window non-focusable.
     */
    void focusLost(String name) {
        edt(() -> {
            Component c = field(name);
            for (FocusListener l : c.getFocusListeners()) {
                l.focusLost(new FocusEvent(c, FocusEvent.FOCUS_LOST));
            }
            return null;
        });
    }

    @Test
    void pedidoInsertEditCancelAndLogicalDelete() {
        cliente("Sara Lopes");
        detail("Pedidos", "Inserir", "Descricao", "Primeiro", "Confirmar");
        assertEquals(1, rows("Pedidos"));
        assertEquals("Primeiro", cell("Pedidos", 0));

        // Editar works on the selected row, so the row is clicked before each Editar.
        row("Pedidos", 0);
        detail("Pedidos", "Editar", "Descricao", "Primeiro pedido", "Confirmar");
        assertEquals("Primeiro pedido", cell("Pedidos", 0));
        row("Pedidos", 0);
        // Fechar leaves without confirming, so both the grid and the persisted Pedido keep the
        // previous description.
        detail("Pedidos", "Editar", "Descricao", "descartado", "Fechar");
        assertEquals("Primeiro pedido", cell("Pedidos", 0));
        assertEquals("Primeiro pedido", gravados("select c from Cliente c where c.nome = 'Sara Lopes'").get(0).getPedidos().stream()
                .map(p -> ((Pedido) p).getDescricao()).findFirst().get());

        row("Pedidos", 0);
        // Registro > Excluir (F5) of the detail screen; the screen is closed if the item did nothing.
        answer(frmDetalhe.class, w -> true, d -> {
            d.getJMenuBar().getMenu(0).getItem(1).doClick();
            d.dispose();
        });
        // The row count stays 1 after Excluir, so the delete is logical. The persisted Pedido gets
        // an exclusao value instead of being removed.
        click((Container) field("Pedidos"), "Excluir");
        assertEquals(1, rows("Pedidos"));
        Pedido p = (Pedido) gravados("select c from Cliente c where c.nome = 'Sara Lopes'").get(0).getPedidos().get(0);
        assertNotNull(p.getExclusao());
    }

    @Test
    void itemsFollowTheClickedPedidoAndAreDeleted() {
        cliente("Tiago Lopes");
        detail("Pedidos", "Inserir", "Descricao", "P1", "Confirmar");
        detail("Pedidos", "Inserir", "Descricao", "P2", "Confirmar");
        row("Pedidos", 0);
        // Only after a Pedido row is clicked does the Itens grid accept Inserir.
        assertTrue(button((Container) field("Itens"), "Inserir").isEnabled());
        detail("Itens", "Inserir", "Produto", "Caneta", "Confirmar");
        detail("Itens", "Inserir", "Produto", "Lapis", "Confirmar");
        assertEquals(2, rows("Itens"));
        // Clicking the second Pedido shows its empty item list. Clicking the first again shows
        // both of its items, with the second insert in row 1.
        row("Pedidos", 1);
        assertEquals(0, rows("Itens"));
        row("Pedidos", 0);
        assertEquals("Lapis", cell("Itens", 1));

        row("Itens", 1);
        // The detail screen opened by the grid's Excluir is confirmed with its own Excluir button,
        // and nothing is typed.
        detail("Itens", "Excluir", null, null, "Excluir");
        assertEquals(1, rows("Itens"));
        // Clicking the Pedido again reloads its items, so the single remaining row shows the
        // deletion is kept beyond the grid's display.
        row("Pedidos", 0);
        assertEquals(1, rows("Itens"));

    }

    @Test
    void novoEmptiesTheSubDetailGrid() {
        cliente("Yara Lopes");
        detail("Pedidos", "Inserir", "Descricao", "Antigo", "Confirmar");
        row("Pedidos", 0);
        detail("Itens", "Inserir", "Produto", "Clipe", "Confirmar");
        click("Gravar");
        row("Pedidos", 0);
        // After Novo no Pedido is selected, so Itens is emptied and its Inserir button is
        // disabled.
        click("Novo");
        assertEquals(0, rows("Itens"));
        assertFalse(button((Container) field("Itens"), "Inserir").isEnabled());
    }

    @Test
    void gridMasterRowClickRefreshesItsChildren() {
        cliente("Ursula Lopes");
        detail("Pedidos", "Inserir", "Descricao", "Com item", "Confirmar");
        detail("Pedidos", "Inserir", "Descricao", "Sem item", "Confirmar");
        row("Pedidos", 0);
        detail("Itens", "Inserir", "Produto", "Borracha", "Confirmar");
        row("Pedidos", 1);
        assertEquals(0, rows("Itens"));
        // The Historico grid lists the same Pedidos. Clicking its first row, the one with an item,
        // loads that item into Itens even though the second Pedido row was clicked last.
        assertEquals("Com item", cell("Historico", 0));
        row("Historico", 0);
        assertEquals("Borracha", cell("Itens", 0));
    }

    @Test
    void foreignKeyOnLostFocusFillsAndClears() {
        cliente("Vera Lopes");
        // Code 2 is expected to fill the name field once focus is lost.
        type("Cidade.Codigo", "2");
        focusLost("Cidade.Codigo");
        assertEquals("Rio de Janeiro", text("Cidade.Nome"));
        type("Cidade.Codigo", "99");
        String[] message = new String[1];
        // The message box is modal, so its watcher is started before the focusLost that opens it.
        // An unknown code (99) must clear both the code and the name fields.
        answerOption("OK", message);
        focusLost("Cidade.Codigo");
        assertEquals("N\u00e3o foi poss\u00edvel encontrar nenhum registro com este filtro!", message[0]);
        assertEquals("", text("Cidade.Nome"));
        assertEquals("", text("Cidade.Codigo"));
        // Saving after the failed lookup stores no Cidade.
        click("Gravar");
        assertNull(gravados("select c from Cliente c where c.nome = 'Vera Lopes'").get(0).getCidade());
    }

    @Test
    void foreignKeyByEnterAndButtonListsCidades() {
        cliente("Wagner Lopes");
        // The watcher picks row 1 of the search list that Enter on the code field opens, then
        // presses Ok.
        answer(frmSearch.class, w -> true, d -> {
            JTable t = find(d, JTable.class, null);
            t.setRowSelectionInterval(1, 1);
            button(d, "Ok").doClick();
        });
        // Enter is delivered as a key press to every key listener of the code field, as typing it
        // would.
        edt(() -> {
            Component c = field("Naturalidade.Codigo");
            for (KeyListener l : c.getKeyListeners()) {
                l.keyPressed(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
            }
            return null;
        });
        assertEquals("Curitiba", text("Naturalidade.Nome"));
        answer(frmSearch.class, w -> true, d -> {
            JTable t = find(d, JTable.class, null);
            t.setRowSelectionInterval(0, 0);
            button(d, "Ok").doClick();
        });
        // With the code cleared, the "..." button opens the list again. Row 0 is expected to be
        // code 3, and the saved Naturalidade must carry that code.
        type("Naturalidade.Codigo", "");
        click("...");
        assertEquals("Belo Horizonte", text("Naturalidade.Nome"));
        assertEquals("3", text("Naturalidade.Codigo"));
        click("Gravar");
        assertEquals(Long.valueOf(3), gravados("select c from Cliente c where c.nome = 'Wagner Lopes'").get(0).getNaturalidade().getCodigo());
    }

    @Test
    void existingNameOnNewRecordOffersTheRecord() {
        cliente("Xavier Lopes");
        // The code of the saved record is kept, to compare after the same name is typed on a new
        // record.
        String codigo = text("Codigo");
        click("Gravar");
        click("Novo");
        type("Nome", "Xavier Lopes");
        String[] message = new String[1];
        // The answer is the button with that text, not "Sim". Even so, the screen is expected to
        // show the existing record's code, with Editar enabled.
        answerOption("N\u00e3o", message);
        focusLost("Nome");
        assertTrue(message[0].startsWith("J\u00e1 existe um registro"), message[0]);
        assertEquals(codigo, text("Codigo"));
        assertTrue(button(screen.getContentPane(), "Editar").isEnabled());
    }

    @Test
    void alternateKeyCheckAfterAMissFiltersByTheTypedName() {
        cliente("Zilda Lopes");
        click("Gravar");
        // Two records with similar names are saved. A name with no match is checked first, and
        // then one of the saved names.
        novo("Zuleica Lopes");
        click("Novo");
        type("Nome", "Zoe Nenhuma");
        focusLost("Nome");
        type("Nome", "Zilda Lopes");
        String[] seen = new String[1];
        // The watcher accepts either a frmSearch list or an option pane. It keeps the list's title
        // or the pane's message, closes a list, or answers a pane with "Sim". The assertion passes
        // only if the option pane came up, which means the second check matched by the typed name
        // alone.
        answer(JDialog.class, w -> w instanceof frmSearch || find((Container) w, JOptionPane.class, null) != null, d -> {
            JOptionPane pane = find(d, JOptionPane.class, null);
            seen[0] = pane == null ? d.getTitle() : String.valueOf(pane.getMessage());
            if (pane == null) {
                d.dispose();
            } else {
                button(d, "Sim").doClick();
            }
        });
        focusLost("Nome");
        assertTrue(String.valueOf(seen[0]).startsWith("J\u00e1 existe um registro"), seen[0]);
    }

    @Test
    void ajudaInTheScreenAndInTheDetailScreen() {
        cliente("Bianca Lopes");
        // Item 0 of menu 2 on the screen itself opens the help window.
        menu(screen, 2, 0);
        assertNotNull(help());
        help().dispose();
        detail("Pedidos", "Inserir", "Descricao", "Ajuda", "Confirmar");
        row("Pedidos", 0);
        Window[] shown = new Window[1];
        // Inside the modal detail screen, item 0 of menu 1 opens help. The help window is captured
        // while the detail screen is still up, and the detail screen is disposed so the Editar
        // click can return.
        answer(frmDetalhe.class, w -> true, d -> {
            d.getJMenuBar().getMenu(1).getItem(0).doClick();
            shown[0] = help();
            d.dispose();
        });
        click((Container) field("Pedidos"), "Editar");
        assertNotNull(shown[0]);
    }
}
