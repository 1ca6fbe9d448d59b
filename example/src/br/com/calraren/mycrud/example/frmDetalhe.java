/*
 * Base of the example's detail dialogs. The constructor builds a ToolbarDetail and its menu bar,
 * lets the subclass fill panelData, then puts the toolbar above the panel. The toolbar-state calls
 * map onto button visibility on the detail toolbar, and since these screens hold no grids, both
 * grid getters return null.
 */
package br.com.calraren.mycrud.example;

import br.com.calraren.mycrud.grid.GridDetail;
import br.com.calraren.mycrud.grid.GridMaster;
import br.com.calraren.mycrud.iface.ICRUDDetail;
import br.com.calraren.mycrud.toolbar.ToolbarDetail;
import br.com.calraren.mycrud.view.frmCRUD;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * The example's detail screens: a ToolbarDetail (Confirmar, Excluir, Fechar) handed the toolbar
 * methods, over a data panel that the subclass fills.
 */
public abstract class frmDetalhe extends frmCRUD implements ICRUDDetail {

    protected ToolbarDetail toolbar;
    protected JPanel panelData;

    public frmDetalhe(JDialog parent, String pathView) {
        super(parent, pathView);
        // panelData exists before addFields is called. addFields runs inside this constructor,
        // before any subclass field initializer, so an implementation may rely only on panelData
        // and inherited state such as getFormField().
        toolbar = new ToolbarDetail();
        setJMenuBar(toolbar.createMenuBar());
        panelData = new JPanel(new GridBagLayout());
        addFields();
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;
        getContentPane().add(toolbar, c);
        c.gridy = 1;
        c.fill = GridBagConstraints.BOTH;
        getContentPane().add(panelData, c);
    }

    /**
     * Adds the components named after the FormFields to panelData.
     */
    protected abstract void addFields();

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
        // The CRUD listener is wired to the detail toolbar's actions.
        toolbar.setToolBarDetailActionListener(e);
    }

    @Override
    public void setBtnCloseActionListener(ActionListener e) {
        toolbar.setBtnCloseActionListener(e);
    }

    @Override
    public void disabledFields() {
        setEnabledFields(false, getFieldsEnabled());
    }

    /**
     * Hides Confirm and Delete and leaves Cancel as it was.
     */
    @Override
    public void disabledToolbar() {
        setEnabledSaveRecord(false);
        setEnabledDeleteRecord(false);
    }

    @Override
    public void setEnabledSaveRecord(boolean value) {
        // Here "enabled" means visible: false hides the button instead of greying it out.
        toolbar.setVisibleBtnConfirm(value);
    }

    @Override
    public void setEnabledDeleteRecord(boolean value) {
        toolbar.setVisibleBtnDelete(value);
    }

    @Override
    public void setEnabledCancelRecord(boolean value) {
        toolbar.setVisibleBtnCancel(value);
    }

    /**
     * Always null, because these screens add no grids.
     */
    @Override
    public GridDetail getGridDetail(String detailName) {
        return null;
    }

    @Override
    public GridMaster getGridMaster(String detailName) {
        return null;
    }
}
