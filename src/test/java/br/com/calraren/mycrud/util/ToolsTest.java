/*
 * Checks that Tools builds windows from class names: a main frame, and a modal dialog with an
 * owner and the forms/ path. It also checks that menus and menu items get their text and the
 * background colours from IViewConstants.
 */
package br.com.calraren.mycrud.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.com.calraren.mycrud.iface.IViewConstants;

import java.awt.Frame;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

class ToolsTest {

    @Test
    void createsFrameAndMenusByName() {
        Tools tools = new Tools();
        Frame main = tools.createForm("br.com.calraren.mycrud.main.mainCRUD");
        assertEquals("mycrud exemplo", main.getTitle());
        // Each window is disposed so that no frame or dialog stays open after the test.
        main.dispose();
        javax.swing.JDialog owner = new javax.swing.JDialog();
        javax.swing.JDialog form = tools.createForm(owner, "br.com.calraren.mycrud.example.frmCliente", "forms/", true);
        assertEquals("Clientes", form.getTitle());
        assertEquals(true, form.isModal());
        form.dispose();
        owner.dispose();
        JMenu menu = tools.createMenu("Cadastros");
        assertEquals("Cadastros", menu.getText());
        assertEquals(IViewConstants.BACKGROUNDMENU, menu.getBackground());
        JMenuItem item = tools.createMenuItem("Clientes");
        assertEquals("Clientes", item.getText());
        assertEquals(IViewConstants.BACKGROUNDMENUITEM, item.getBackground());
    }
}
