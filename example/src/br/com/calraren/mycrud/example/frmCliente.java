/*
 * Builds the Cliente master screen: a ToolBarCRUD and its menu bar above a GridBagLayout data
 * panel. Each input or grid is added only when the loaded Form declares a field or detail of that
 * name, and the component takes that name. The toolbar-state methods forward to ToolBarCRUD, and
 * the grid getters look components up in panelData by name and keep only the expected grid type.
 * addField and addGrid are static, so frmItem and frmPedido lay out their panels the same way.
 */
package br.com.calraren.mycrud.example;

import br.com.calraren.mycrud.grid.GridDetail;
import br.com.calraren.mycrud.grid.GridMaster;
import br.com.calraren.mycrud.iface.ICRUDMaster;
import br.com.calraren.mycrud.model.Detail;
import br.com.calraren.mycrud.model.Form;
import br.com.calraren.mycrud.model.FormField;
import br.com.calraren.mycrud.toolbar.ToolBarCRUD;
import br.com.calraren.mycrud.view.frmCRUD;

import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Master screen of Cliente, configured by forms/cliente.xml: a ToolBarCRUD and its menu bar, and
 * a data panel whose components are named after the FormFields.
 */
public class frmCliente extends frmCRUD implements ICRUDMaster {

    protected ToolBarCRUD toolbar;
    protected JPanel panelData;

    /**
     * initComponents runs after the super constructor returns and reads getFormField(), so which
     * inputs appear depends on the Form available at that point.
     */
    public frmCliente(JDialog parent, String pathView) {
        super(parent, pathView);
        initComponents();
    }

    public frmCliente(Frame parent, String pathView) {
        super(parent, pathView);
        initComponents();
    }

    /**
     * Names the XML for this screen; the subclasses override only this method to reuse the layout
     * with another file.
     */
    @Override
    public void initConfigXml() {
        configForm(getPathView(), "cliente.xml");
    }

    /**
     * Adds a label and its input on the next row of panel, when the Form has a field of that name;
     * a search button, if any, goes beside the input.
     */
    static void addField(JPanel panel, Form form, String label, JComponent input, String name, JButton search) {
        // Scans every field; a matching name anywhere in the list is enough.
        boolean known = false;
        for (FormField field : form.getFields()) {
            known = known || field.getName().equals(name);
        }
        // An input with no FormField adds no components at all, so the rows after it leave no gap.
        if (!known) {
            return;
        }
        GridBagConstraints c = new GridBagConstraints();
        // Each call adds two components, so rows run 0, 2, 4 and so on; the count only grows,
        // which keeps the rows in call order.
        c.gridy = panel.getComponentCount();
        c.anchor = GridBagConstraints.EAST;
        c.insets = new Insets(2, 2, 2, 2);
        panel.add(new JLabel(label), c);
        input.setName(name);
        if (!(input instanceof JCheckBox)) {
            // Name inputs are 300 pixels wide and the rest 130: "Nome" and "Cidade.Nome" are wide,
            // "Cidade.Codigo" is narrow. Check boxes keep their own size.
            input.setPreferredSize(new Dimension(name.equals("Nome") || name.endsWith(".Nome") ? 300 : 130, 22));
        }
        c.gridx = 1;
        c.anchor = GridBagConstraints.WEST;
        // A left-aligned line with no gaps keeps the input and its optional button together in
        // column 1.
        JPanel line = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        line.setOpaque(false);
        line.add(input);
        if (search != null) {
            // The name must contain a dot when a button is passed: "Naturalidade.Codigo" gives the
            // button name and action command "btnNaturalidade".
            search.setName("btn" + name.substring(0, name.indexOf('.')));
            search.setActionCommand(search.getName());
            line.add(search);
        }
        panel.add(line, c);
    }

    /**
     * Adds a grid named after its Detail below the fields, when the Form has that Detail.
     */
    static void addGrid(JPanel panel, Form form, JComponent grid, String name) {
        // Checks every Detail and adds the grid when one of them has the name.
        for (Detail detail : form.getDetails()) {
            if (detail.getName().equals(name)) {
                GridBagConstraints c = new GridBagConstraints();
                // Takes the next free row and spans both columns, below the fields added before
                // it.
                c.gridy = panel.getComponentCount();
                c.gridwidth = 2;
                c.insets = new Insets(2, 2, 2, 2);
                grid.setName(name);
                grid.setPreferredSize(new Dimension(560, 105));
                if (grid instanceof GridMaster) {
                    // The GridMaster's scroll pane asks for 730x300 and would not show at all.
                    grid.getComponent(0).setPreferredSize(new Dimension(560, 105));
                }
                panel.add(grid, c);
            }
        }
    }

    private void initComponents() {
        // The toolbar must exist before setJMenuBar, which takes the bar from its createMenuBar.
        toolbar = new ToolBarCRUD();
        setJMenuBar(toolbar.createMenuBar());
        panelData = new JPanel(new GridBagLayout());
        Form form = getFormField();
        addField(panelData, form, "Código:", new JFormattedTextField(), "Codigo", null);
        addField(panelData, form, "Nome:", new JTextField(), "Nome", null);
        addField(panelData, form, "Nascimento:", new JDateChooser(), "Nascimento", null);
        addField(panelData, form, "Limite:", new JFormattedTextField(), "Limite", null);
        addField(panelData, form, "UF:", new JComboBox(), "Uf", null);
        addField(panelData, form, "Tipo:", new JComboBox(), "Tipo", null);
        addField(panelData, form, "Ativo:", new JCheckBox(), "Ativo", null);
        addField(panelData, form, "Exclusão:", new JDateChooser(), "Exclusao", null);
        addField(panelData, form, "Cidade:", new JFormattedTextField(), "Cidade.Codigo", null);
        addField(panelData, form, "", new JTextField(), "Cidade.Nome", null);
        addField(panelData, form, "Naturalidade:", new JFormattedTextField(), "Naturalidade.Codigo", new JButton("..."));
        addField(panelData, form, "", new JTextField(), "Naturalidade.Nome", null);
        // Grids come after the fields, so they sit below them; Historico is a GridMaster, while
        // Pedidos and Itens are GridDetail.
        addGrid(panelData, form, new GridDetail(), "Pedidos");
        addGrid(panelData, form, new GridMaster(), "Historico");
        addGrid(panelData, form, new GridDetail(), "Itens");
        // Row 0 of the content pane holds the toolbar stretched across; the same constraints,
        // moved to row 1 and filling both ways, hold the data panel.
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;
        getContentPane().add(toolbar, c);
        c.gridy = 1;
        c.fill = GridBagConstraints.BOTH;
        getContentPane().add(panelData, c);
    }

    @Override
    public JPanel getPanelData() {
        return panelData;
    }

    @Override
    public void setBackgroundColor() {
        setBackgroundContainer(panelData, BACKGROUNDFORM);
    }

    @Override
    public void setToolbarCRUDListener(ActionListener e) {
        toolbar.setToolbarCRUDListener(e);
    }

    @Override
    public void setBtnCloseActionListener(ActionListener e) {
        toolbar.setBtnCloseActionListener(e);
    }

    /**
     * Disables the enabled-field set and then the details, so the grids are locked along with the
     * inputs.
     */
    @Override
    public void disabledFields() {
        setEnabledFields(false, getFieldsEnabled());
        disabledDetail();
    }

    /**
     * Enables again only the fields used as search filters.
     */
    @Override
    public void enabledFieldsSearchRecord() {
        setEnabledFields(true, getFieldsFilterSearch());
    }

    @Override
    public void disabledToolbar() {
        toolbar.disabledToolbar();
    }

    @Override
    public void setEnabledNewRecord(boolean value) {
        toolbar.setEnabledNewRecord(value);
    }

    @Override
    public void setEnabledEditRecord(boolean value) {
        toolbar.setEnabledEditRecord(value);
    }

    @Override
    public void setEnabledDeleteRecord(boolean value) {
        toolbar.setEnabledDeleteRecord(value);
    }

    @Override
    public void setEnabledSaveRecord(boolean value) {
        toolbar.setEnabledSaveRecord(value);
    }

    @Override
    public void setEnabledCancelRecord(boolean value) {
        toolbar.setEnabledCancelRecord(value);
    }

    @Override
    public void setEnabledSearchRecord(boolean value) {
        toolbar.setEnabledSearchRecord(value);
    }

    @Override
    public void setEnabledPrintReport(boolean value) {
        toolbar.setEnabledPrintReport(value);
    }

    @Override
    public void setEnabledClose(boolean value) {
        toolbar.setEnabledClose(value);
    }

    @Override
    public GridDetail getGridDetail(String detailName) {
        // A name that finds nothing, or finds the other grid type, gives null:
        // getGridDetail("Historico") returns null.
        Component grid = getSearchComponent(detailName, panelData);
        return grid instanceof GridDetail ? (GridDetail) grid : null;
    }

    @Override
    public GridMaster getGridMaster(String detailName) {
        Component grid = getSearchComponent(detailName, panelData);
        return grid instanceof GridMaster ? (GridMaster) grid : null;
    }
}
