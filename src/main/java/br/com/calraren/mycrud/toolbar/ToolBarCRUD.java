/*
 * Builds a panel holding a fixed-size, non-floating toolbar of eight icon buttons, plus a separate
 * menu bar whose items mirror those buttons. The constructor builds only the toolbar;
 * createMenuBar must be called to build the menus. Each button and its matching menu item share
 * one action command, so one listener given to setToolbarCRUDListener, and another given to
 * setBtnCloseActionListener for Close, serve both sources. The setEnabled methods and
 * disabledToolbar switch both members of a pair, so the toolbar and menu stay in step. Each method
 * that touches a menu item needs createMenuBar to have run first, because those fields stay null
 * until then.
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
import javax.swing.JSeparator;
import javax.swing.JToolBar;

/**
 * Each command exists twice: as a JButton on ToolbarCRUD and as a JMenuItem in JMenuCRUD. The two
 * fields of a pair share a suffix, such as btnNewRecord and mnuNewRecord. Every setter below acts
 * on both members of its pair.
 */
public class ToolBarCRUD extends JPanel {

    /**
     * Starts as an empty bar, so getMenuBar never returns null before createMenuBar runs.
     * createMenuBar replaces it with the populated bar, so a reference taken earlier still points
     * at the empty one.
     */
    private JMenuBar                      JMenuCRUD         = new JMenuBar();

    /**
     * The first separator sets the close item apart from print in mnuFile. The second sets save
     * and cancel apart from the other items in mnuRecord.
     */
    private JSeparator                    jSeparator1;
    private JSeparator                    jSeparator2;

    /**
     * The menu item fields stay null until createMenuBar assigns them. Calling createMenuBar again
     * assigns new items, and listeners or enabled states set on the old items are not carried
     * over.
     */
    private JMenuItem                     mnuCancelRecord;

    private JMenuItem                     mnuClose;

    private JMenuItem                     mnuDeleteRecord;

    private JMenuItem                     mnuEditRecord;

    private JMenu                         mnuFile;

    private JMenuItem                     mnuNewRecord;

    private JMenuItem                     mnuPrintReport;

    private JMenu                         mnuRecord;

    private JMenuItem                     mnuSaveRecord;

    private JMenuItem                     mnuSearchRecord;

    private JMenu                         mnuHelp;

    private JMenuItem                     mnuHelpItem;

    /**
     * Its children are exactly the eight buttons, in the order initComponents adds them, and
     * disabledToolbar walks them in that order.
     */
    private JToolBar                      ToolbarCRUD;

    /**
     * The button fields are assigned in the constructor, so unlike the menu items they are never
     * null once an instance exists.
     */
    private JButton                       btnCancelRecord;

    private JButton                       btnClose;

    private JButton                       btnDeleteRecord;

    private JButton                       btnEditRecord;

    private JButton                       btnNewRecord;

    private JButton                       btnPrintReport;

    private JButton                       btnSaveRecord;

    private JButton                       btnSearchRecord;

    /**
     * Builds the toolbar only. Menu items are not created here, so a caller that needs them must
     * also call createMenuBar.
     */
    public ToolBarCRUD() {
        super();
        initComponents();
    }

    private void initComponents() {

        ToolbarCRUD = new JToolBar();
        btnNewRecord = new JButton();
        btnEditRecord = new JButton();
        btnDeleteRecord = new JButton();
        btnSaveRecord = new JButton();
        btnCancelRecord = new JButton();
        btnSearchRecord = new JButton();
        btnPrintReport = new JButton();
        btnClose = new JButton();

        /*------------------------------------------
         * 
         * Janela
         *
         --------------------------------------------*/

        setBackground(new Color(166, 217, 255));
        // Because the panel is not opaque, it does not paint the background colour set just above,
        // and whatever lies behind it shows around the toolbar.
        setOpaque(false);
        setLayout(new GridBagLayout());

        /*------------------------------------------
         * 
         * ToolBar
         *
         --------------------------------------------*/

        ToolbarCRUD.setBackground(new Color(166, 217, 255));
        // Not floatable, so the user cannot drag the toolbar out of the panel.
        ToolbarCRUD.setFloatable(false);
        ToolbarCRUD.setFont(new Font("Verdana", 0, 10));
        // Minimum, maximum and preferred sizes are all 650 by 75 pixels. The eight 80 by 70
        // buttons take 640 by 70, leaving 10 pixels of width and 5 of height to spare.
        ToolbarCRUD.setMaximumSize(new Dimension(650, 75));
        ToolbarCRUD.setMinimumSize(new Dimension(650, 75));
        ToolbarCRUD.setName("ToolbarCRUD");
        ToolbarCRUD.setPreferredSize(new Dimension(650, 75));

        btnNewRecord.setFont(new Font("Dialog", 0, 11));
        // The leading slash makes getResource look at the classpath root. If the GIF is missing,
        // getResource returns null and the ImageIcon(URL) constructor throws, so construction
        // fails. Each button loads three images: the plain name, a D-suffixed disabled icon and a
        // U-suffixed rollover icon.
        btnNewRecord.setIcon(new ImageIcon(getClass().getResource("/btnNew.gif")));
        btnNewRecord.setText("Novo");
        btnNewRecord.setToolTipText("Preparar para receber novo registro.");
        // The listener tells commands apart by this string. mnuNewRecord uses the same one, so
        // pressing the button and choosing the item are handled alike.
        btnNewRecord.setActionCommand("newRecord");
        btnNewRecord.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        btnNewRecord.setDisabledIcon(new ImageIcon(getClass().getResource("/btnNewD.gif")));
        // CENTER horizontally and BOTTOM vertically place the label under the icon, with the
        // 5-pixel gap set next.
        btnNewRecord.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnNewRecord.setIconTextGap(5);
        // Setting all three sizes to 80 by 70 keeps the button one size, however the toolbar's
        // layout distributes space.
        btnNewRecord.setMaximumSize(new Dimension(80, 70));
        btnNewRecord.setMinimumSize(new Dimension(80, 70));
        btnNewRecord.setName("btnNewRecord");
        btnNewRecord.setPreferredSize(new Dimension(80, 70));
        btnNewRecord.setRolloverIcon(new ImageIcon(getClass().getResource("/btnNewU.gif")));
        btnNewRecord.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        ToolbarCRUD.add(btnNewRecord);

        btnEditRecord.setFont(new Font("Dialog", 0, 11));
        btnEditRecord.setIcon(new ImageIcon(getClass().getResource("/btnEdit.gif")));
        btnEditRecord.setText("Editar");
        btnEditRecord.setToolTipText("Editar registro corrente");
        btnEditRecord.setActionCommand("editRecord");
        btnEditRecord.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        btnEditRecord.setDisabledIcon(new ImageIcon(getClass().getResource("/btnEditD.gif")));
        // Edit, delete, save and cancel start disabled, while new, search, print and close start
        // enabled. createMenuBar gives the menu items the same starting states.
        btnEditRecord.setEnabled(false);
        btnEditRecord.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnEditRecord.setIconTextGap(5);
        btnEditRecord.setMaximumSize(new Dimension(80, 70));
        btnEditRecord.setMinimumSize(new Dimension(80, 70));
        btnEditRecord.setName("btnEditRecord");
        btnEditRecord.setPreferredSize(new Dimension(80, 70));
        btnEditRecord.setRolloverIcon(new ImageIcon(getClass().getResource("/btnEditU.gif")));
        btnEditRecord.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        ToolbarCRUD.add(btnEditRecord);

        btnDeleteRecord.setFont(new Font("Dialog", 0, 11));
        btnDeleteRecord.setIcon(new ImageIcon(getClass().getResource("/btnDelete.gif")));
        btnDeleteRecord.setText("Excluir");
        btnDeleteRecord.setToolTipText("Excluir registro corrente");
        btnDeleteRecord.setActionCommand("deleteRecord");
        btnDeleteRecord.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        // Not default-capable, so this button can never become the root pane's default button that
        // fires when Enter is pressed.
        btnDeleteRecord.setDefaultCapable(false);
        btnDeleteRecord.setDisabledIcon(new ImageIcon(getClass().getResource("/btnDeleteD.gif")));
        btnDeleteRecord.setEnabled(false);
        btnDeleteRecord.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnDeleteRecord.setIconTextGap(5);
        btnDeleteRecord.setMaximumSize(new Dimension(80, 70));
        btnDeleteRecord.setMinimumSize(new Dimension(80, 70));
        btnDeleteRecord.setName("btnDeleteRecord");
        btnDeleteRecord.setPreferredSize(new Dimension(80, 70));
        btnDeleteRecord.setRolloverIcon(new ImageIcon(getClass().getResource("/btnDeleteU.gif")));
        btnDeleteRecord.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        ToolbarCRUD.add(btnDeleteRecord);

        btnSaveRecord.setFont(new Font("Dialog", 0, 11));
        btnSaveRecord.setIcon(new ImageIcon(getClass().getResource("/btnSave.gif")));
        btnSaveRecord.setText("Gravar");
        btnSaveRecord.setToolTipText("Gravar modifica\u00e7\u00f5es");
        btnSaveRecord.setActionCommand("saveRecord");
        btnSaveRecord.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        btnSaveRecord.setDisabledIcon(new ImageIcon(getClass().getResource("/btnSaveD.gif")));
        btnSaveRecord.setEnabled(false);
        btnSaveRecord.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnSaveRecord.setIconTextGap(5);
        btnSaveRecord.setMaximumSize(new Dimension(80, 70));
        btnSaveRecord.setMinimumSize(new Dimension(80, 70));
        btnSaveRecord.setName("btnSaveRecord");
        btnSaveRecord.setPreferredSize(new Dimension(80, 70));
        btnSaveRecord.setRolloverIcon(new ImageIcon(getClass().getResource("/btnSaveU.gif")));
        btnSaveRecord.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        ToolbarCRUD.add(btnSaveRecord);

        btnCancelRecord.setFont(new Font("Dialog", 0, 11));
        btnCancelRecord.setIcon(new ImageIcon(getClass().getResource("/btnCancel.gif")));
        btnCancelRecord.setText("Cancelar");
        btnCancelRecord.setToolTipText("Cancelar modifica\u00e7\u00f5es");
        btnCancelRecord.setActionCommand("cancelRecord");
        btnCancelRecord.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        btnCancelRecord.setDisabledIcon(new ImageIcon(getClass().getResource("/btnCancelD.gif")));
        btnCancelRecord.setEnabled(false);
        btnCancelRecord.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnCancelRecord.setIconTextGap(5);
        btnCancelRecord.setMaximumSize(new Dimension(80, 70));
        btnCancelRecord.setMinimumSize(new Dimension(80, 70));
        btnCancelRecord.setName("btnCancelRecord");
        btnCancelRecord.setPreferredSize(new Dimension(80, 70));
        btnCancelRecord.setRolloverIcon(new ImageIcon(getClass().getResource("/btnCancelU.gif")));
        btnCancelRecord.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        ToolbarCRUD.add(btnCancelRecord);

        btnSearchRecord.setFont(new Font("Dialog", 0, 11));
        // The action command stays "searchRecord" even when setTextSearch later replaces the
        // visible text.
        btnSearchRecord.setIcon(new ImageIcon(getClass().getResource("/btnPrepare.gif")));
        btnSearchRecord.setText("Preparar");
        btnSearchRecord.setToolTipText("Localizar registro(s) cadastrado(s)");
        btnSearchRecord.setActionCommand("searchRecord");
        btnSearchRecord.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        btnSearchRecord.setDisabledIcon(new ImageIcon(getClass().getResource("/btnPrepareD.gif")));
        btnSearchRecord.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnSearchRecord.setIconTextGap(5);
        btnSearchRecord.setMaximumSize(new Dimension(80, 70));
        btnSearchRecord.setMinimumSize(new Dimension(80, 70));
        btnSearchRecord.setName("btnSearchRecord");
        btnSearchRecord.setPreferredSize(new Dimension(80, 70));
        btnSearchRecord.setRolloverIcon(new ImageIcon(getClass().getResource("/btnPrepareU.gif")));
        btnSearchRecord.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        ToolbarCRUD.add(btnSearchRecord);

        btnPrintReport.setFont(new Font("Dialog", 0, 11));
        btnPrintReport.setIcon(new ImageIcon(getClass().getResource("/btnPrint.gif")));
        btnPrintReport.setText("Imprimir");
        btnPrintReport.setToolTipText("Preparar para impress\u00e3o");
        // The command is "printRecord", not a string built from the field name. The listener must
        // match this exact value, which mnuPrintReport also sends.
        btnPrintReport.setActionCommand("printRecord");
        btnPrintReport.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        btnPrintReport.setDisabledIcon(new ImageIcon(getClass().getResource("/btnPrintD.gif")));
        btnPrintReport.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnPrintReport.setIconTextGap(5);
        btnPrintReport.setMaximumSize(new Dimension(80, 70));
        btnPrintReport.setMinimumSize(new Dimension(80, 70));
        btnPrintReport.setName("btnPrintReport");
        btnPrintReport.setPreferredSize(new Dimension(80, 70));
        btnPrintReport.setRolloverIcon(new ImageIcon(getClass().getResource("/btnPrintU.gif")));
        btnPrintReport.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        ToolbarCRUD.add(btnPrintReport);

        btnClose.setFont(new Font("Dialog", 0, 11));
        btnClose.setIcon(new ImageIcon(getClass().getResource("/btnExit.gif")));
        btnClose.setText("Fechar");
        btnClose.setToolTipText("Fechar formul\u00e1rio");
        // "closeForm" reaches only the listener passed to setBtnCloseActionListener;
        // setToolbarCRUDListener never adds a listener to this button.
        btnClose.setActionCommand("closeForm");
        btnClose.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        btnClose.setDisabledIcon(new ImageIcon(getClass().getResource("/btnExitD.gif")));
        btnClose.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnClose.setIconTextGap(5);
        btnClose.setMaximumSize(new Dimension(80, 70));
        btnClose.setMinimumSize(new Dimension(80, 70));
        btnClose.setName("btnClose");
        btnClose.setPreferredSize(new Dimension(80, 70));
        btnClose.setRolloverIcon(new ImageIcon(getClass().getResource("/btnExitU.gif")));
        btnClose.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        ToolbarCRUD.add(btnClose);

        // weightx and weighty keep their default of zero, so GridBagLayout gives the cell no extra
        // space and centres the grid in a larger panel. NORTHWEST and HORIZONTAL therefore only
        // place the toolbar within its own cell.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        add(ToolbarCRUD, gridBagConstraints);

    }

    /**
     * Returns whichever bar the field holds at the time: the empty initial bar before
     * createMenuBar, and the populated one after it.
     */
    public JMenuBar getMenuBar() {
        return JMenuCRUD;
    }

    public JToolBar getToolBarCRUD() {
        return ToolbarCRUD;
    }

    /**
     * Builds a fresh bar on every call, stores it in JMenuCRUD and returns it. The function-key
     * accelerators fire only once the bar is inside a shown window, for example after setJMenuBar.
     */
    public JMenuBar createMenuBar() {

        JMenuCRUD = new JMenuBar();
        mnuFile = new JMenu();
        mnuPrintReport = new JMenuItem();
        jSeparator1 = new JSeparator();
        mnuClose = new JMenuItem();
        mnuRecord = new JMenu();
        mnuNewRecord = new JMenuItem();
        mnuEditRecord = new JMenuItem();
        mnuDeleteRecord = new JMenuItem();
        mnuSearchRecord = new JMenuItem();
        jSeparator2 = new JSeparator();
        mnuSaveRecord = new JMenuItem();
        mnuCancelRecord = new JMenuItem();
        mnuHelp = new JMenu();
        mnuHelpItem = new JMenuItem();

        /*------------------------------------------
         * 
         * MenuBar
         *
         --------------------------------------------*/

        JMenuCRUD.setName("JMenuCRUD");

        mnuFile.setBackground(new Color(236, 233, 216));
        mnuFile.setText("Arquivo");
        mnuFile.setName("mnuFile");

        // The second argument, 0, means no modifier, so F9 alone triggers print. The full set is
        // F1 help, F2 new, F3 close, F4 edit, F5 delete, F6 save, F7 cancel, F8 search and F9
        // print. The buttons get no keys of their own, so keyboard access comes only through these
        // items.
        mnuPrintReport.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0));
        mnuPrintReport.setFont(new Font("Verdana", 0, 10));
        mnuPrintReport.setText("Imprimir");
        mnuPrintReport.setActionCommand("printRecord");
        mnuPrintReport.setName("mnuPrintReport");
        mnuFile.add(mnuPrintReport);
        mnuFile.add(jSeparator1);

        // Style 0 in these fonts is Font.PLAIN.
        mnuClose.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0));
        mnuClose.setFont(new Font("Verdana", 0, 10));
        mnuClose.setText("Fechar");
        mnuClose.setActionCommand("closeForm");
        mnuClose.setName("mnuClose");
        mnuFile.add(mnuClose);

        JMenuCRUD.add(mnuFile);

        mnuRecord.setBackground(new Color(236, 233, 216));
        mnuRecord.setText("Registro");
        mnuRecord.setName("mnuRecord");

        mnuNewRecord.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0));
        mnuNewRecord.setFont(new Font("Verdana", 0, 10));
        mnuNewRecord.setText("Novo");
        mnuNewRecord.setActionCommand("newRecord");
        mnuNewRecord.setName("mnuNewRecord");
        mnuRecord.add(mnuNewRecord);

        mnuEditRecord.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0));
        mnuEditRecord.setFont(new Font("Verdana", 0, 10));
        mnuEditRecord.setText("Editar");
        mnuEditRecord.setActionCommand("editRecord");
        // Disabled at the start to match btnEditRecord. The same holds for delete, save and cancel
        // below.
        mnuEditRecord.setEnabled(false);
        mnuEditRecord.setName("mnuEditRecord");
        mnuRecord.add(mnuEditRecord);

        mnuDeleteRecord.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0));
        mnuDeleteRecord.setFont(new Font("Verdana", 0, 10));
        mnuDeleteRecord.setText("Excluir");
        mnuDeleteRecord.setActionCommand("deleteRecord");
        mnuDeleteRecord.setEnabled(false);
        mnuDeleteRecord.setName("mnuDeleteRecord");
        mnuRecord.add(mnuDeleteRecord);

        mnuSearchRecord.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0));
        mnuSearchRecord.setFont(new Font("Verdana", 0, 10));
        mnuSearchRecord.setText("Preparar");
        mnuSearchRecord.setActionCommand("searchRecord");
        mnuSearchRecord.setName("mnuSearchRecord");
        mnuRecord.add(mnuSearchRecord);
        mnuRecord.add(jSeparator2);

        mnuSaveRecord.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_F6, 0));
        mnuSaveRecord.setFont(new Font("Verdana", 0, 10));
        mnuSaveRecord.setText("Gravar");
        mnuSaveRecord.setActionCommand("saveRecord");
        mnuSaveRecord.setEnabled(false);
        mnuSaveRecord.setName("mnuSaveRecord");
        mnuRecord.add(mnuSaveRecord);

        mnuCancelRecord.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));
        mnuCancelRecord.setFont(new Font("Verdana", 0, 10));
        mnuCancelRecord.setText("Cancelar");
        mnuCancelRecord.setActionCommand("cancelRecord");
        mnuCancelRecord.setEnabled(false);
        mnuCancelRecord.setName("mnuCancelRecord");
        mnuRecord.add(mnuCancelRecord);

        JMenuCRUD.add(mnuRecord);

        mnuHelp.setBackground(new Color(236, 233, 216));
        mnuHelp.setText("Ajuda");
        mnuHelp.setName("mnuHelp");

        // The item shows the help set the main window loaded.
        mnuHelpItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
        mnuHelpItem.setFont(new Font("Verdana", 0, 10));
        mnuHelpItem.setText("Conteúdo");
        // No setter and not disabledToolbar ever changes this item, so help stays usable while
        // every other command is off.
        mnuHelpItem.setEnabled(true);
        mnuHelpItem.setName("mnuHelpItem");
        // Wired here, not through setToolbarCRUDListener, and given no action command, so the
        // shared listener never receives help events. Here, this is the ToolBarCRUD panel itself.
        mnuHelpItem.addActionListener(e -> MainActionListener.showHelp(this));
        mnuHelp.add(mnuHelpItem);

        JMenuCRUD.add(mnuHelp);

        return JMenuCRUD;

    }

    /**
     * Adds to the button and to the Close menu item.
     */
    public void setBtnCloseActionListener(ActionListener listener) {
        // The button receives the listener first. If createMenuBar has not run, mnuClose is null
        // and the next line throws, leaving the button already wired.
        btnClose.addActionListener(listener);
        mnuClose.addActionListener(listener);
    }

    /**
     * Requires createMenuBar to have run first. Close is not wired here but by
     * setBtnCloseActionListener. addActionListener appends, so calling this twice with the same
     * listener makes each action fire twice. The listener tells sources apart by action command,
     * e.g. "newRecord" from both btnNewRecord and mnuNewRecord.
     */
    public void setToolbarCRUDListener(ActionListener listener) {

        // Each button is wired before its menu item. Without createMenuBar, the first menu call
        // throws after btnNewRecord has already received the listener.
        btnNewRecord.addActionListener(listener);
        mnuNewRecord.addActionListener(listener);

        btnEditRecord.addActionListener(listener);
        mnuEditRecord.addActionListener(listener);

        btnDeleteRecord.addActionListener(listener);
        mnuDeleteRecord.addActionListener(listener);

        btnSaveRecord.addActionListener(listener);
        mnuSaveRecord.addActionListener(listener);

        btnCancelRecord.addActionListener(listener);
        mnuCancelRecord.addActionListener(listener);

        btnPrintReport.addActionListener(listener);
        mnuPrintReport.addActionListener(listener);

        btnSearchRecord.addActionListener(listener);
        mnuSearchRecord.addActionListener(listener);

    }

    /**
     * Each setEnabled method switches a button and its menu item together. A disabled button shows
     * its D-suffixed icon, and a disabled item ignores its accelerator key.
     */
    public void setEnabledNewRecord(boolean value) {
        btnNewRecord.setEnabled(value);
        mnuNewRecord.setEnabled(value);
    }

    public void setEnabledEditRecord(boolean value) {
        btnEditRecord.setEnabled(value);
        mnuEditRecord.setEnabled(value);
    }

    public void setEnabledDeleteRecord(boolean value) {
        btnDeleteRecord.setEnabled(value);
        mnuDeleteRecord.setEnabled(value);
    }

    public void setEnabledSaveRecord(boolean value) {
        btnSaveRecord.setEnabled(value);
        mnuSaveRecord.setEnabled(value);
    }

    public void setEnabledCancelRecord(boolean value) {
        btnCancelRecord.setEnabled(value);
        mnuCancelRecord.setEnabled(value);
    }

    public void setEnabledSearchRecord(boolean value) {
        btnSearchRecord.setEnabled(value);
        mnuSearchRecord.setEnabled(value);
    }

    public void setEnabledPrintReport(boolean value) {
        btnPrintReport.setEnabled(value);
        mnuPrintReport.setEnabled(value);
    }

    public void setEnabledClose(boolean value) {
        btnClose.setEnabled(value);
        mnuClose.setEnabled(value);
    }

    /**
     * Turns off every command except help in one call. No matching method turns them all back on,
     * so callers restore each one with the individual setEnabled methods.
     */
    public void disabledToolbar() {

        // Walks the toolbar's children rather than naming the buttons, so it reaches all eight.
        // Any child added later must be a JComponent, or the cast throws ClassCastException.
        for (int i = 0; i < ToolbarCRUD.getComponentCount(); i++) {
            ((javax.swing.JComponent) ToolbarCRUD.getComponent(i)).setEnabled(false);
        }

        // The menu items are listed by name, and mnuHelpItem is left out on purpose, so it stays
        // enabled.
        mnuCancelRecord.setEnabled(false);
        mnuClose.setEnabled(false);
        mnuDeleteRecord.setEnabled(false);
        mnuEditRecord.setEnabled(false);
        mnuNewRecord.setEnabled(false);
        mnuPrintReport.setEnabled(false);
        mnuSaveRecord.setEnabled(false);
        mnuSearchRecord.setEnabled(false);

    }
    
    /*------------------------------------------
     * 
     * Outros Metodos
     *
     --------------------------------------------*/
    
    public void setTextSearch(String value) {
    	// Changes only the visible labels; the action command stays "searchRecord", so listeners
    	// keyed on it work unchanged. Both labels start as "Preparar", and this method keeps them
    	// equal.
    	mnuSearchRecord.setText(value);
    	btnSearchRecord.setText(value);
    }
    
    public String getTextSearch() {
    	// Reads the menu item alone. It matches the button as long as the text changes only
    	// through setTextSearch, and it throws if createMenuBar has not run.
    	return mnuSearchRecord.getText();
    }

}
