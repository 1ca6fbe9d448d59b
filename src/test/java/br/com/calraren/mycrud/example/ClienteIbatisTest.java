/*
 * Runs the Cliente CRUD cycle on the screen opened from two iBATIS menu items, and checks each
 * step against rows read back through JPA. It also calls GenericModel's paged list directly, and
 * finds over iBATIS a record saved from the JPA screen.
 */
package br.com.calraren.mycrud.example;

import static br.com.calraren.mycrud.SwingDriver.answerOption;
import static br.com.calraren.mycrud.SwingDriver.button;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.calraren.mycrud.model.GenericModel;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The Cliente screen over iBATIS (GenericModel and GenericDAOiBATIS), from both menu items. */
public class ClienteIbatisTest extends ClienteTela {

    /** New, save, edit, save, search by part of the name, delete. */
    void crud(String item, String nome) {
        screen = open(item);
        // Both menu items must open the iBATIS variant of the screen.
        assertTrue(screen instanceof frmClienteIbatis);
        click("Novo");
        type("Nome", nome);
        click("Gravar");
        String codigo = text("Codigo");
        // A code that is empty or "0" after Gravar means no generated key came back.
        assertFalse(codigo.equals("") || codigo.equals("0"), codigo);
        // The name is placed straight into the JPQL text.
        List<Cliente> jpa = gravados("select c from Cliente c where c.nome = '" + nome + "'");
        assertEquals(codigo, String.valueOf(jpa.get(0).getCodigo()));

        click("Editar");
        type("Nome", nome + " Neto");
        click("Gravar");
        assertEquals(1, gravados("select c from Cliente c where c.nome = '" + nome + " Neto'").size());

        click("Novo");
        // The answer is registered after Novo, which asks nothing here, and before Cancelar, whose
        // confirmation it answers.
        answerOption("Sim", null);
        click("Cancelar");
        click("Preparar");
        // The second Preparar runs the search. For a name "Abcde Fg" the filter becomes "cde fg
        // net", so the renamed record must match a lowercase part of its name, and that single hit
        // is loaded.
        type("Nome", nome.substring(2).toLowerCase() + " net");
        click("Preparar");
        assertEquals(codigo, text("Codigo"));

        // "Sim" answers the confirmation that Excluir opens.
        answerOption("Sim", null);
        click("Excluir");
        assertTrue(gravados("select c from Cliente c where c.codigo = " + codigo).isEmpty());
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
    void pagedListHoldsOnePage() throws Exception {
        GenericModel model = new GenericModel("contextClienteIbatis.xml", "clienteDAO", Cliente.class.getName());
        for (String nome : new String[] {"Nilo Paginado", "Otto Paginado"}) {
            Cliente c = new Cliente();
            c.setNome(nome);
            model.setEntity(c);
            // Both entities are saved through the same model before the filtered page is
            // requested.
            model.save(0);
        }
        Cliente filtro = new Cliente();
        filtro.setNome("Paginado");
        // Both saved names contain the filter. The call is expected to return one row, the second
        // one saved.
        List<Cliente> pagina = model.getEntityList(filtro, 1L, 1L);
        assertEquals(1, pagina.size());
        assertEquals("Otto Paginado", pagina.get(0).getNome());
    }

    @Test
    void recordSavedOverJpaIsFoundOverIbatis() {
        // The record is saved through the JPA screen and then searched for by a lowercase part of
        // its name on the iBATIS screen.
        screen = open("Clientes");
        click("Novo");
        type("Nome", "Marta Rocha");
        click("Gravar");
        String codigo = text("Codigo");
        screen.dispose();
        screen = open("Clientes (iBATIS, createCRUD)");
        click("Preparar");
        type("Nome", "marta roc");
        click("Preparar");
        assertEquals(codigo, text("Codigo"));
        assertEquals("Marta Rocha", text("Nome"));
    }
}
