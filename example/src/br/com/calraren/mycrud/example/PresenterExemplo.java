package br.com.calraren.mycrud.example;

import br.com.calraren.mycrud.listener.MainActionListener;
import br.com.calraren.mycrud.main.createCRUD;
import br.com.calraren.mycrud.main.mainCRUD;
import br.com.calraren.mycrud.main.myCRUDMain;
import br.com.calraren.mycrud.presenter.PresenterCRUD;
import br.com.calraren.mycrud.presenter.PresenterMain;

import java.util.HashMap;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import net.sf.jasperreports.engine.JasperCompileManager;

/**
 * The example application: mainCRUD as the main window, whose menu opens the example's screens
 * through MainActionListener. Run it with example/ as the working directory.
 */
public class PresenterExemplo extends PresenterMain {

    MainActionListener listener;

    public PresenterExemplo(mainCRUD view) {
        setView(view);
        setAppContext(new HashMap());
    }

    /**
     * Builds the menu: Arquivo (Fechar), Cadastros and Ajuda. A command names the screen class to
     * open, "helpContent" shows the help set, and one that starts with "_" reaches Execute.
     */
    @Override
    public void initComponents() {
        mainCRUD view = (mainCRUD) getView();
        listener = new MainActionListener(this, view, "br.com.calraren.mycrud.example.", "forms/",
                view.getFormMain().getPathContext(), view.getRootPane());
        JMenuBar menu = view.createMainMenu(null, listener);
        JMenu cadastros = new JMenu("Cadastros");
        addItem(cadastros, "Clientes", "frmCliente");
        addItem(cadastros, "Clientes (exclusão lógica)", "frmClienteExclusao");
        addItem(cadastros, "Clientes (iBATIS, createCRUD)", "_createCRUD");
        addItem(cadastros, "Clientes (iBATIS, myCRUDMain)", "_myCRUDMain");
        menu.add(cadastros);
        JMenu ajuda = new JMenu("Ajuda");
        addItem(ajuda, "Conteúdo", "helpContent");
        menu.add(ajuda);
        view.setJMenuBar(menu);
    }

    private void addItem(JMenu menu, String text, String command) {
        JMenuItem item = new JMenuItem(text);
        item.setActionCommand(command);
        item.addActionListener(listener);
        menu.add(item);
    }

    @Override
    public void setUpViewListener() {
    }

    @Override
    public void updateViewFromModel() {
    }

    @Override
    public void Connect() {
    }

    /**
     * Opens the iBATIS screen through createCRUD or myCRUDMain.
     */
    @Override
    public void Execute(String command) {
        frmClienteIbatis form = new frmClienteIbatis((mainCRUD) getView(), "forms/");
        if (command.equals("createCRUD")) {
            new createCRUD(form);
        } else if (command.equals("myCRUDMain")) {
            new myCRUDMain(new PresenterCRUD(), form);
        }
    }

    public static void main(String[] args) throws Exception {
        JasperCompileManager.compileReportToFile("relatorio/rltCliente.jrxml", "relatorio/rltCliente.jasper");
        mainCRUD view = new mainCRUD();
        new PresenterExemplo(view).initComponents();
        view.setVisible(true);
    }
}
