package br.com.calraren.mycrud.example;

import static br.com.calraren.mycrud.SwingDriver.answerOption;
import static br.com.calraren.mycrud.SwingDriver.button;
import static br.com.calraren.mycrud.SwingDriver.edt;
import static br.com.calraren.mycrud.SwingDriver.showing;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The Cliente screen over iBATIS (GenericModel and GenericDAOiBATIS), from both menu items. */
public class ClienteIbatisTest {

    frmCliente screen;

    @BeforeAll
    static void start() throws Exception {
        ClienteScreenTest.start();
    }

    @AfterEach
    void close() {
        screen.dispose();
    }

    String text(String name) {
        return edt(() -> ((JTextComponent) screen.getSearchComponent(name, screen.getPanelData())).getText());
    }

    void type(String name, String text) {
        edt(() -> {
            ((JTextComponent) screen.getSearchComponent(name, screen.getPanelData())).setText(text);
            return null;
        });
    }

    void click(String text) {
        edt(() -> {
            button(screen.getContentPane(), text).doClick();
            return null;
        });
    }

    /** New, save, edit, save, search by part of the name, delete. */
    void crud(String item, String nome) {
        screen = ClienteScreenTest.open(item);
        assertTrue(screen instanceof frmClienteIbatis);
        click("Novo");
        type("Nome", nome);
        click("Gravar");
        String codigo = text("Codigo");
        assertFalse(codigo.equals("") || codigo.equals("0"), codigo);
        List<Cliente> jpa = ClienteScreenTest.gravados("select c from Cliente c where c.nome = '" + nome + "'");
        assertEquals(codigo, String.valueOf(jpa.get(0).getCodigo()));

        click("Editar");
        type("Nome", nome + " Neto");
        click("Gravar");
        assertEquals(1, ClienteScreenTest.gravados("select c from Cliente c where c.nome = '" + nome + " Neto'").size());

        click("Novo");
        answerOption("Sim", null);
        click("Cancelar");
        click("Preparar");
        type("Nome", nome.substring(2).toLowerCase() + " net");
        click("Preparar");
        assertEquals(codigo, text("Codigo"));

        answerOption("Sim", null);
        click("Excluir");
        assertTrue(ClienteScreenTest.gravados("select c from Cliente c where c.codigo = " + codigo).isEmpty());
        button(screen.getContentPane(), "Fechar").doClick();
        assertFalse(screen.isShowing());
    }

    @Test
    void createCRUDItem() {
        crud("Clientes (iBATIS, createCRUD)", "Karina Rocha");
    }

    @Test
    void myCRUDMainItem() {
        crud("Clientes (iBATIS, myCRUDMain)", "Lucas Rocha");
    }

    @Test
    void recordSavedOverJpaIsFoundOverIbatis() {
        screen = ClienteScreenTest.open("Clientes");
        click("Novo");
        type("Nome", "Marta Rocha");
        click("Gravar");
        String codigo = text("Codigo");
        screen.dispose();
        screen = ClienteScreenTest.open("Clientes (iBATIS, createCRUD)");
        click("Preparar");
        type("Nome", "marta roc");
        click("Preparar");
        assertEquals(codigo, text("Codigo"));
        assertEquals("Marta Rocha", text("Nome"));
    }
}
