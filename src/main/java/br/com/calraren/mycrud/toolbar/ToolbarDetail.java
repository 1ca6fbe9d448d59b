/*
 * Builds a detail-form panel with a fixed-size toolbar of three buttons (Fechar, Confirmar,
 * Excluir) and an optional menu bar. The menu repeats those actions under F7, F6 and F5 and adds
 * an F1 help entry. Each button and its menu item share one action command, so a single listener
 * given to setToolBarDetailActionListener handles both alike. The setVisibleBtn methods show or
 * hide each button together with its item. The toolbar exists from construction, but the menu
 * items exist only after createMenuBar, so that method must run before the visibility setters or
 * the listener method, which touch the items too.
 */
package br.com.calraren.mycrud.toolbar;

import br.com.calraren.mycrud.listener.MainActionListener;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 *
 * Barra de ferramentas de subformulários, com os botões Fechar, Confirmar e Excluir
 * e o menu correspondente.
 */

public class ToolbarDetail extends JPanel {
    
    /**
     * Starts as an empty bar so getMenuBar never returns null; createMenuBar replaces it with a
     * new, filled bar on every call.
     */
    private JMenuBar JMenuCRUD                    = new JMenuBar();
    private JMenu mnuRecord;
    /**
     * Null until createMenuBar assigns them; each createMenuBar call makes fresh items, so
     * listeners and visibility set on earlier items are not carried over.
     */
    private JMenuItem mnuConfirm, mnuDelete, mnuCancel;
    private JMenu mnuHelp;
    private JMenuItem mnuHelpItem;

    /**
     * Construtora padrão.
     */
    public ToolbarDetail() {
        super();
        // Builds the toolbar and buttons only; the menu item fields stay null until createMenuBar
        // is called.
        initComponents();
    }
    
    /**
     * Creates the toolbar and its three buttons, styles them alike and adds them in the order
     * Fechar, Confirmar, Excluir, which is their left-to-right order on screen; the toolbar then
     * goes into the panel's only grid cell.
     */
    private void initComponents(){
        ToolBarDetail = new JToolBar();
        btnCancel = new JButton();
        btnConfirm = new JButton();
        btnDelete = new JButton();
        
        setBackground(new Color(166, 217, 255));
        setLayout(new GridBagLayout());

        ToolBarDetail.setBackground(new Color(166, 217, 255));
        // Not floatable, so the toolbar can't be dragged out of this panel.
        ToolBarDetail.setFloatable(false);
        ToolBarDetail.setRollover(true);
        // Minimum and preferred sizes of 650 by 75 fix the toolbar's height and leave room beyond
        // the three 80-pixel buttons, which take 240 pixels in all.
        ToolBarDetail.setMinimumSize(new Dimension(650, 75));
        ToolBarDetail.setPreferredSize(new Dimension(650, 75));

        btnCancel.setBackground(new Color(166, 217, 255));
        btnCancel.setFont(new Font("Verdana", 0, 10));
        // Each icon path must exist on the classpath: getResource returns null for a missing file,
        // and building the ImageIcon from null fails, aborting construction of the panel.
        btnCancel.setIcon(new ImageIcon(getClass().getResource("/br/com/calraren/mycrud/resource/btnExit.gif")));
        btnCancel.setText("Fechar");
        btnCancel.setToolTipText("Fechar o subformul\u00e1rio");
        // A listener tells the buttons apart by this action command, not by the label; mnuCancel
        // carries the same string, so both reach the same handling even though the menu says
        // Cancelar.
        btnCancel.setActionCommand("btnCancel");
        btnCancel.setDisabledIcon(new ImageIcon(getClass().getResource("/br/com/calraren/mycrud/resource/btnCancelD.gif")));
        btnCancel.setDisabledSelectedIcon(new ImageIcon(getClass().getResource("/br/com/calraren/mycrud/resource/btnExitD.gif")));
        // Not focusable, so clicking a button doesn't move keyboard focus away from the form's
        // fields.
        btnCancel.setFocusable(false);
        btnCancel.setHorizontalTextPosition(SwingConstants.CENTER);
        // Equal minimum, preferred and maximum sizes keep each button at 80 by 70 whatever room
        // the toolbar offers.
        btnCancel.setMaximumSize(new Dimension(80, 70));
        btnCancel.setMinimumSize(new Dimension(80, 70));
        btnCancel.setPreferredSize(new Dimension(80, 70));
        btnCancel.setRolloverIcon(new ImageIcon(getClass().getResource("/br/com/calraren/mycrud/resource/btnExitU.gif")));
        // Centered horizontally and placed at the bottom vertically, the label sits under the
        // icon.
        btnCancel.setVerticalTextPosition(SwingConstants.BOTTOM);
        ToolBarDetail.add(btnCancel);

        btnConfirm.setBackground(new Color(166, 217, 255));
        btnConfirm.setFont(new Font("Verdana", 0, 10));
        btnConfirm.setIcon(new ImageIcon(getClass().getResource("/br/com/calraren/mycrud/resource/btnConfirm.gif")));
        btnConfirm.setText("Confirmar");
        btnConfirm.setToolTipText("Confirma os dados");
        btnConfirm.setActionCommand("btnConfirm");
        btnConfirm.setDisabledIcon(new ImageIcon(getClass().getResource("/br/com/calraren/mycrud/resource/btnConfirmD.gif")));
        btnConfirm.setFocusable(false);
        btnConfirm.setHorizontalTextPosition(SwingConstants.CENTER);
        btnConfirm.setMaximumSize(new Dimension(80, 70));
        btnConfirm.setMinimumSize(new Dimension(80, 70));
        btnConfirm.setPreferredSize(new Dimension(80, 70));
        btnConfirm.setRolloverIcon(new ImageIcon(getClass().getResource("/br/com/calraren/mycrud/resource/btnConfirmU.gif")));
        btnConfirm.setVerticalTextPosition(SwingConstants.BOTTOM);
        ToolBarDetail.add(btnConfirm);

        btnDelete.setBackground(new Color(166, 217, 255));
        btnDelete.setFont(new Font("Verdana", 0, 10));
        btnDelete.setIcon(new ImageIcon(getClass().getResource("/br/com/calraren/mycrud/resource/btnDelete.gif")));
        btnDelete.setText("Excluir");
        btnDelete.setToolTipText("Excluir o registro corrente");
        btnDelete.setActionCommand("btnDelete");
        btnDelete.setDisabledIcon(new ImageIcon(getClass().getResource("/br/com/calraren/mycrud/resource/btnDeleteD.gif")));
        btnDelete.setFocusable(false);
        btnDelete.setHorizontalTextPosition(SwingConstants.CENTER);
        btnDelete.setMaximumSize(new Dimension(80, 70));
        btnDelete.setMinimumSize(new Dimension(80, 70));
        btnDelete.setPreferredSize(new Dimension(80, 70));
        btnDelete.setRolloverIcon(new ImageIcon(getClass().getResource("/br/com/calraren/mycrud/resource/btnDeleteU.gif")));
        btnDelete.setVerticalTextPosition(SwingConstants.BOTTOM);
        ToolBarDetail.add(btnDelete);

        // With weightx and weighty left at zero, extra panel space is not given to this cell, so
        // the toolbar stays at its preferred size instead of stretching.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(ToolBarDetail, gridBagConstraints);


    }
    
    /**
     * Retorna a barra de menú.
     */   
    public JMenuBar getMenuBar(){
        // Before createMenuBar this is the empty bar set at the field; afterwards it is the last
        // bar that method built.
        return JMenuCRUD; 
    }
    
    public JToolBar getToolBarCRUD() {
        return ToolBarDetail;
    }

    /**
     * Cria um menu bar.
     */
    public JMenuBar createMenuBar() {
        // Every call discards the previous bar and items. Callers must install the returned bar
        // themselves and register the listener again afterwards, since
        // setToolBarDetailActionListener only reaches the items that exist when it runs.
        JMenuCRUD                   = new JMenuBar();
        mnuRecord                = new JMenu();
        mnuConfirm               = new JMenuItem();
        mnuDelete                = new JMenuItem();
        mnuCancel                = new JMenuItem();
        mnuHelp                = new JMenu();
        mnuHelpItem               = new JMenuItem();

        JMenuCRUD.setName("JMenuCRUD");

        mnuRecord.setBackground(new Color(236, 233, 216));
        mnuRecord.setText("Menu");
        mnuRecord.setName("mnuRecord");

        // The btnConfirm command makes this F6 item indistinguishable from the Confirmar button
        // for a shared listener.
        mnuConfirm.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F6, 0));
        mnuConfirm.setFont(new Font("Verdana", 0, 10));
        mnuConfirm.setText("Confirmar");
        mnuConfirm.setActionCommand("btnConfirm");
        mnuConfirm.setEnabled(true);
        mnuConfirm.setName("mnuConfirm");
        mnuRecord.add(mnuConfirm);

        mnuDelete.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0));
        mnuDelete.setFont(new Font("Verdana", 0, 10));
        mnuDelete.setText("Excluir");
        mnuDelete.setActionCommand("btnDelete");
        // Enabled like the others; setVisibleBtnDelete shows it, and its F5, with the button.
        mnuDelete.setEnabled(true);
        mnuDelete.setName("mnuDelete");
        mnuRecord.add(mnuDelete);

        // Labelled Cancelar but sends btnCancel, the Fechar button's command, under F7.
        mnuCancel.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));
        mnuCancel.setFont(new Font("Verdana", 0, 10));
        mnuCancel.setText("Cancelar");
        mnuCancel.setActionCommand("btnCancel");
        mnuCancel.setEnabled(true);
        mnuCancel.setName("mnuCancel");
        mnuRecord.add(mnuCancel);

        JMenuCRUD.add(mnuRecord);

        // The help menu appears to the right of mnuRecord because it is added to the bar after it.
        mnuHelp.setBackground(new Color(236, 233, 216));
        mnuHelp.setText("Ajuda");
        mnuHelp.setName("mnuHelp");

        // Not registered by setToolBarDetailActionListener: it shows the help set the main window
        // loaded.
        mnuHelpItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
        mnuHelpItem.setFont(new Font("Verdana", 0, 10));
        mnuHelpItem.setText("Conte\u00fado");
        mnuHelpItem.setEnabled(true);
        mnuHelpItem.setName("mnuHelpItem");
        mnuHelpItem.addActionListener(e -> MainActionListener.showHelp(this));
        mnuHelp.add(mnuHelpItem);

        JMenuCRUD.add(mnuHelp);

        return JMenuCRUD;
    }
    /**
     * Torna o bot&atilde;o <code>btnConfirm</code> vis&iacute;vel ou n&atilde;o.
     * @param value <code>true</code> para tornar vis&iacute;vel
     */
    public void setVisibleBtnConfirm(boolean value) {
        // Requires createMenuBar to have run first: mnuConfirm is null before that, and this line
        // would throw NullPointerException.
        btnConfirm.setVisible(value);
        mnuConfirm.setVisible(value);
    }

    /**
     * Torna o bot&atilde;o <code>btnCancel</code> vis&iacute;vel ou n&atilde;o.
     * @param value <code>true</code> para tornar vis&iacute;vel
     */
    public void setVisibleBtnCancel(boolean value) {
        // Same precondition as setVisibleBtnConfirm: mnuCancel only exists after createMenuBar.
        btnCancel.setVisible(value);
        mnuCancel.setVisible(value);
    }

    /**
     * Torna o bot&atilde;o <code>btnDelete</code> vis&iacute;vel ou n&atilde;o.
     * @param value <code>true</code> para tornar vis&iacute;vel
     */
    public void setVisibleBtnDelete(boolean value) {
        btnDelete.setVisible(value);
        mnuDelete.setVisible(value);
    }

    /**
     * Adiciona a inst&acirc;ncia de <code>ActionListener</code> a cada bot&atilde;o da
     * <code>JToolBar</code> e ao item de menu correspondente.
     *
     * @param listener o <code>ActionListener</code>
     */
    public void setToolBarDetailActionListener(ActionListener listener) {
        // Adds rather than replaces, so calling twice registers the listener twice and each click
        // reaches it twice. Must follow createMenuBar, because the menu item fields are null
        // before it.
        btnConfirm.addActionListener(listener);
        mnuConfirm.addActionListener(listener);

        btnDelete.addActionListener(listener);
        mnuDelete.addActionListener(listener);

        btnCancel.addActionListener(listener);
        mnuCancel.addActionListener(listener);
    }
    
    /**
     * N&atilde;o faz nada.
     */
    public void setBtnCloseActionListener(ActionListener listener){
    }
    
    /**
     * Created in initComponents, so these are non-null from construction on, unlike the menu item
     * fields.
     */
    private JToolBar ToolBarDetail;
    private JButton btnCancel;
    private JButton btnConfirm;
    private JButton btnDelete;

}
