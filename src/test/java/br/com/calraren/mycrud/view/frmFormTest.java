/*
 * Drives the form-definition editor frmForm as a user would. Its private buttons, text fields and
 * tables are reached by reflection, and clicks and typing go through edt. Each dialog the editor
 * opens is answered by a handler registered with answer before the click that opens it. Each test
 * writes to a fresh temporary directory, and every saved XML is read back through Form to check
 * what was written.
 */
package br.com.calraren.mycrud.view;

import static br.com.calraren.mycrud.SwingDriver.answer;
import static br.com.calraren.mycrud.SwingDriver.answerOption;
import static br.com.calraren.mycrud.SwingDriver.button;
import static br.com.calraren.mycrud.SwingDriver.edt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import br.com.calraren.mycrud.model.Detail;
import br.com.calraren.mycrud.model.Form;
import br.com.calraren.mycrud.model.FormField;

import java.awt.FileDialog;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives frmForm through its own buttons; a watcher answers each modal dialog it opens. */
class frmFormTest {

    /**
     * JUnit supplies a new empty directory for each test; chooseFile points the file dialog there.
     */
    @TempDir
    File dir;
    private frmForm editor;

    @BeforeEach
    void open() throws Exception {
        // The editor is built and shown on the event thread and disposed after each test, so every
        // test starts from a fresh window.
        SwingUtilities.invokeAndWait(() -> {
            editor = new frmForm(new JFrame(), false);
            editor.setVisible(true);
        });
    }

    @AfterEach
    void close() {
        editor.dispose();
    }

    /**
     * Reads a private field of the editor by its declared name, so renaming a component in frmForm
     * breaks these tests.
     */
    private Object get(String name) throws Exception {
        Field f = frmForm.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(editor);
    }

    private void click(String button) throws Exception {
        AbstractButton b = (AbstractButton) get(button);
        // Any dialog this click opens needs a handler registered beforehand, as addField,
        // addDetail, chooseFile and cancel provide.
        edt(() -> {
            b.doClick();
            return null;
        });
    }

    private void type(String field, String text) throws Exception {
        JTextField f = (JTextField) get(field);
        edt(() -> {
            f.setText(text);
            return null;
        });
    }

    private void addField(String button, FormField field) throws Exception {
        // The handler loads the given FormField into the field editor and presses Gravar; it is
        // registered before the click that opens the editor.
        answer(frmFormField.class, w -> true, d -> {
            d.setFormField(field);
            button(d, "Gravar").doClick();
        });
        click(button);
    }

    private void addDetail(String button, Detail detail) throws Exception {
        answer(frmDetail.class, w -> true, d -> {
            d.setDetail(detail);
            button(d, "Gravar").doClick();
        });
        click(button);
    }

    private void select(String table, int row) throws Exception {
        JTable t = (JTable) get(table);
        t.setRowSelectionInterval(row, row);
        // After the row is selected, a synthetic single MOUSE_CLICKED event at 1,1 is dispatched,
        // for table listeners that react to clicks.
        t.dispatchEvent(new java.awt.event.MouseEvent(t, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
    }

    /** Names the file in the file dialog, as a user choosing it would, and closes the dialog. */
    private void chooseFile(String name) {
        answer(FileDialog.class, w -> true, d -> {
            // The directory is given with a trailing separator and the file as a bare name, and
            // the dialog is then hidden with that choice set.
            d.setDirectory(dir.getPath() + File.separator);
            d.setFile(name);
            d.setVisible(false);
        });
    }

    private static FormField field(String name, int dataType, int fieldType, int size) {
        FormField f = new FormField();
        f.setName(name);
        f.setData_type(dataType);
        f.setField_type(fieldType);
        f.setSize(size);
        // Component type 1 and an empty read-only value are the same for every field; the reloaded
        // form is checked to still hold the empty read-only value.
        f.setComponent_type(1);
        f.setRead_only("");
        return f;
    }

    private static Detail detail(String name, String form) {
        Detail d = new Detail();
        d.setName(name);
        d.setForm_name(form);
        // The reloaded detail is checked to hold this empty master value as an empty string, not
        // null.
        d.setDetail_master("");
        return d;
    }

    @Test
    void newFormSavedLoadsThroughForm() throws Exception {
        click("btnNovo");
        type("Name", "cliente.xml");
        type("Title", "Clientes");
        type("Model", "br.com.calraren.mycrud.example.Cliente");
        type("Table_model_search", "br.com.calraren.mycrud.example.ClienteTableModel");
        type("Print_jasper_name", "rltCliente");
        addField("btnNovoFormField", field("Codigo", 1, 1, 0));
        addField("btnNovoFormField", field("Nome", 0, 0, 40));
        addField("btnNovoFormField", field("Nascimento", 2, 0, 0));
        // Row 1 is Nome, which is replaced with field type 2 and size 50; row 2, Nascimento, is
        // then deleted, leaving two fields.
        select("tblFormField", 1);
        addField("btnEditarFormField", field("Nome", 0, 2, 50));
        select("tblFormField", 2);
        click("btnExcluirFormField");
        addDetail("btnNovoDetail", detail("Pedidos", "frmPedido"));
        addDetail("btnNovoDetail", detail("Contatos", "frmContato"));
        // Row 1, Contatos, gets the form frmContato2; deleting row 0, Pedidos, then leaves it as
        // the only detail, at row 0.
        select("tblDetail", 1);
        addDetail("btnEditarDetail", detail("Contatos", "frmContato2"));
        select("tblDetail", 0);
        click("btnExcluirDetail");
        ((javax.swing.JComboBox) get("Field_focus_new")).setSelectedItem("Nome");
        assertEquals(2, ((JTable) get("tblFormField")).getRowCount());
        assertEquals("frmContato2", ((JTable) get("tblDetail")).getValueAt(0, 1));

        // The file name is answered before Gravar, whose save opens the file dialog.
        chooseFile("cliente.xml");
        click("btnGravar");

        Form form = new Form(dir.getPath() + File.separator, "cliente.xml");
        assertEquals("Clientes", form.getTitle());
        assertEquals("br.com.calraren.mycrud.example.Cliente", form.getModel());
        assertEquals("br.com.calraren.mycrud.example.ClienteTableModel", form.getTable_model_search());
        assertEquals("rltCliente", form.getPrint_jasper_name());
        assertEquals("Nome", form.getField_focus_new());
        assertEquals(2, form.getFields().size());
        // Index 1 is the edited Nome, so the size and field type from the edit were saved, not the
        // first ones.
        assertEquals(50, form.getFields().get(1).getSize());
        assertEquals(2, form.getFields().get(1).getField_type());
        assertEquals("", form.getFields().get(0).getRead_only());
        assertEquals(1, form.getDetails().size());
        assertEquals("frmContato2", form.getDetails().get(0).getForm_name());
        assertEquals("", form.getDetails().get(0).getDetail_master());
        // No delete-logic field name was ever typed, so none is saved.
        assertNull(form.getField_delete_logic_name());
    }

    @Test
    void editedFieldKeepsThePropertiesTheDialogDoesNotShow() throws Exception {
        // Copies forms/cliente.xml from the working directory, so that file must exist there; row
        // 4 of it is the Uf field with a select file.
        Files.copy(new File("forms/cliente.xml").toPath(), new File(dir, "cliente.xml").toPath());
        chooseFile("cliente.xml");
        click("btnLocalizar");
        click("btnEditar");
        select("tblFormField", 4);
        // Gravar is pressed with no changes, so select_file_items, which the dialog does not show,
        // must survive the edit.
        answer(frmFormField.class, w -> true, d -> button(d, "Gravar").doClick());
        click("btnEditarFormField");
        chooseFile("cliente.xml");
        click("btnGravar");
        FormField uf = new Form(dir.getPath() + File.separator, "cliente.xml").getFields().get(4);
        assertEquals("Uf", uf.getName());
        assertEquals("uf.xml", uf.getSelect_file_items());
    }

    private String text(String field) throws Exception {
        return ((JTextField) get(field)).getText();
    }

    private void cancel() throws Exception {
        // Registers the answer Sim for the confirmation that Cancelar asks for, before the click.
        answerOption("Sim", null);
        click("btnCancelar");
    }

    @Test
    void openEditAndCancel() throws Exception {
        click("btnNovo");
        type("Title", "Clientes");
        addField("btnNovoFormField", field("Codigo", 1, 1, 0));
        addDetail("btnNovoDetail", detail("Pedidos", "frmPedido"));
        chooseFile("cliente.xml");
        click("btnGravar");
        click("btnNovo");
        type("Title", "rascunho");
        // Cancelling a new, unsaved form clears its fields.
        cancel();
        assertEquals("", text("Title"));

        chooseFile("cliente.xml");
        // Localizar opens the file chosen just above and fills the fields and tables from it.
        click("btnLocalizar");
        assertEquals("cliente.xml", text("Name"));
        assertEquals("Clientes", text("Title"));
        assertEquals("Codigo", ((JTable) get("tblFormField")).getValueAt(0, 0));
        assertEquals("frmPedido", ((JTable) get("tblDetail")).getValueAt(0, 1));

        click("btnEditar");
        type("Title", "Clientes ativos");
        chooseFile("cliente.xml");
        click("btnGravar");
        assertEquals("Clientes ativos", new Form(dir.getPath() + File.separator, "cliente.xml").getTitle());

        click("btnEditar");
        type("Title", "descartado");
        cancel();
        // Cancelling an edit of a saved form brings back the saved values, not the ones typed.
        assertEquals("Clientes ativos", text("Title"));
    }
}
