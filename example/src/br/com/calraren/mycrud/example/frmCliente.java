package br.com.calraren.mycrud.example;

import br.com.calraren.mycrud.grid.GridDetail;
import br.com.calraren.mycrud.grid.GridMaster;
import br.com.calraren.mycrud.iface.ICRUDMaster;
import br.com.calraren.mycrud.toolbar.ToolBarCRUD;
import br.com.calraren.mycrud.view.frmCRUD;

import com.toedter.calendar.JDateChooser;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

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

    public frmCliente(JDialog parent, String pathView) {
        super(parent, pathView);
        initComponents();
    }

    public frmCliente(Frame parent, String pathView) {
        super(parent, pathView);
        initComponents();
    }

    @Override
    public void initConfigXml() {
        configForm(getPathView(), "cliente.xml");
    }

    /**
     * Adds a label and its input on the next row of the data panel.
     */
    protected void addField(String label, JComponent input, String name) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = panelData.getComponentCount() / 2;
        c.anchor = GridBagConstraints.EAST;
        c.insets = new Insets(2, 2, 2, 2);
        panelData.add(new JLabel(label), c);
        input.setName(name);
        if (!(input instanceof JCheckBox)) {
            input.setPreferredSize(new Dimension(name.equals("Nome") ? 300 : 130, 22));
        }
        c.gridx = 1;
        c.anchor = GridBagConstraints.WEST;
        panelData.add(input, c);
    }

    private void initComponents() {
        toolbar = new ToolBarCRUD();
        setJMenuBar(toolbar.createMenuBar());
        panelData = new JPanel(new GridBagLayout());
        addField("Código:", new JFormattedTextField(), "Codigo");
        addField("Nome:", new JTextField(), "Nome");
        addField("Nascimento:", new JDateChooser(), "Nascimento");
        addField("Limite:", new JFormattedTextField(), "Limite");
        addField("UF:", new JComboBox(), "Uf");
        addField("Tipo:", new JComboBox(), "Tipo");
        addField("Ativo:", new JCheckBox(), "Ativo");
        addField("Exclusão:", new JDateChooser(), "Exclusao");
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

    @Override
    public void disabledFields() {
        setEnabledFields(false, getFieldsEnabled());
        disabledDetail();
    }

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
        return (GridDetail) getSearchComponent(detailName, panelData);
    }

    @Override
    public GridMaster getGridMaster(String detailName) {
        return (GridMaster) getSearchComponent(detailName, panelData);
    }
}
