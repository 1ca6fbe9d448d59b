/*
 * Base for the screen tests. It starts the example's main window once in a static field and opens
 * each test's screen through its menu item. It also reaches fields by name, types, clicks, and
 * reads saved Cliente rows with JPQL. UI steps go through edt, so a step that opens a modal dialog
 * needs a watcher registered before it.
 */
package br.com.calraren.mycrud.example;

import static br.com.calraren.mycrud.SwingDriver.button;
import static br.com.calraren.mycrud.SwingDriver.edt;
import static br.com.calraren.mycrud.SwingDriver.find;
import static br.com.calraren.mycrud.SwingDriver.showing;

import br.com.calraren.mycrud.main.mainCRUD;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.util.List;

import javax.persistence.EntityManager;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import net.sf.jasperreports.engine.JasperCompileManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/** Test helper: the example's main window started once, and the screen a test opens from it. */
public abstract class ClienteTela {

    /**
     * main is static and shared by every test class. screen belongs to one test and is disposed
     * after it.
     */
    static mainCRUD main;
    frmCliente screen;

    @BeforeAll
    static void start() throws Exception {
        // @BeforeAll runs once per test class, so this guard keeps the main window from being
        // built again.
        if (main != null) {
            return;
        }
        // Set before the report and the main window are created.
        System.setProperty("mycrud.db", "mem:mycrud");
        // The report is compiled to the .jasper file before any screen can print.
        JasperCompileManager.compileReportToFile("relatorio/rltCliente.jrxml", "relatorio/rltCliente.jasper");
        // The main window and the presenter are built on the event thread, and the call waits
        // until that is done.
        SwingUtilities.invokeAndWait(() -> {
            main = new mainCRUD();
            new PresenterExemplo(main).initComponents();
        });
    }

    @AfterEach
    void close() {
        if (screen != null) {
            screen.dispose();
        }
    }

    /** Opens a screen through its item of the main window's menu. */
    static frmCliente open(String item) {
        // Without a matching text, the first menu item found becomes the default. With several
        // matches, the last one found wins.
        JMenuItem menuItem = find(main.getJMenuBar(), JMenuItem.class, null);
        for (int m = 0; m < main.getJMenuBar().getMenuCount(); m++) {
            for (int i = 0; i < main.getJMenuBar().getMenu(m).getItemCount(); i++) {
                JMenuItem candidate = main.getJMenuBar().getMenu(m).getItem(i);
                if (candidate != null && item.equals(candidate.getText())) {
                    menuItem = candidate;
                }
            }
        }
        // An effectively final copy is needed for the lambda.
        JMenuItem chosen = menuItem;
        return edt(() -> {
            chosen.doClick();
            // The click runs on the event thread. The last showing frmCliente in
            // Window.getWindows() is returned as the screen that was opened.
            return showing(frmCliente.class);
        });
    }

    /** Chooses item i of menu m in the window's menu bar. */
    static void menu(javax.swing.RootPaneContainer window, int m, int i) {
        edt(() -> {
            // m and i count menus and items in bar order, starting at 0.
            window.getRootPane().getJMenuBar().getMenu(m).getItem(i).doClick();
            return null;
        });
    }

    Component field(String name) {
        // Fields are found by component name inside the screen's data panel.
        return screen.getSearchComponent(name, screen.getPanelData());
    }

    void type(String name, String text) {
        edt(() -> {
            ((JTextComponent) field(name)).setText(text);
            return null;
        });
    }

    String text(String name) {
        return edt(() -> ((JTextComponent) field(name)).getText());
    }

    void click(String text) {
        click(screen.getContentPane(), text);
    }

    void click(java.awt.Container where, String text) {
        edt(() -> {
            // The first button with that exact text, found depth-first, is clicked.
            button(where, text).doClick();
            return null;
        });
    }

    /** Novo, Nome, Gravar: the new Codigo. */
    String novo(String nome) {
        click("Novo");
        type("Nome", nome);
        click("Gravar");
        return text("Codigo");
    }

    /** The showing help window: a frame or, over a modal screen, a dialog titled "Ajuda". */
    static Window help() {
        for (Window w : Window.getWindows()) {
            // Only frames and dialogs have titles here, so any other window gets null and never
            // matches.
            String title = w instanceof Frame ? ((Frame) w).getTitle() : w instanceof Dialog ? ((Dialog) w).getTitle() : null;
            if (w.isShowing() && "Ajuda".equals(title)) {
                return w;
            }
        }
        return null;
    }

    static List<Cliente> gravados(String jpql) {
        // Each call builds a new Spring context and closes it in finally. The query runs while the
        // context is open, and the list is returned afterwards.
        ClassPathXmlApplicationContext ctx = new ClassPathXmlApplicationContext("contextCliente.xml");
        try {
            EntityManager em = ctx.getBean(javax.persistence.EntityManagerFactory.class).createEntityManager();
            return em.createQuery(jpql, Cliente.class).getResultList();
        } finally {
            ctx.close();
        }
    }
}
