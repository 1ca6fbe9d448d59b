/*
 * A base dialog for CRUD forms that copies values between a model object and Swing components,
 * which it finds by name under the panel from getPanelData(). Configuration arrives as FormField
 * and Detail lists through the setters, and each list later drives a pass that enables, formats,
 * fills or wires components. setModel fills the components from the entity through
 * bindingViewFromModel, and getModel writes them back through bindingModelFromView. Both passes
 * reach properties by reflection: a dotted path such as "Pedido.Cliente.Nome" is walked with
 * getMethod and written with setMethod. The constructor runs initConfigXml before setting the
 * title, so the subclass must set formField there.
 */
package br.com.calraren.mycrud.view;

import br.com.calraren.mycrud.grid.GridDetail;
import br.com.calraren.mycrud.grid.GridMaster;
import br.com.calraren.mycrud.iface.ICRUDView;
import br.com.calraren.mycrud.model.Detail;
import br.com.calraren.mycrud.model.Domain;
import br.com.calraren.mycrud.model.DomainItem;
import br.com.calraren.mycrud.model.Form;
import br.com.calraren.mycrud.model.FormField;
import br.com.calraren.mycrud.presenter.AlternateKeyFocusListener;
import br.com.calraren.mycrud.presenter.CRUDFocusListener;
import br.com.calraren.mycrud.presenter.ForeignKeyActionListener;
import br.com.calraren.mycrud.presenter.ForeignKeyFocusListener;
import br.com.calraren.mycrud.presenter.ForeignKeyKeyPressedListener;
import br.com.calraren.mycrud.presenter.PresenterTemplate;
import br.com.calraren.mycrud.util.BigDecimalUtil;
import br.com.calraren.mycrud.util.BooleanUtil;
import br.com.calraren.mycrud.util.DateUtil;
import br.com.calraren.mycrud.util.FixedSizeJTextField;
import br.com.calraren.mycrud.util.IntegerUtil;
import br.com.calraren.mycrud.util.LongUtil;
import br.com.calraren.mycrud.util.StringUtil;

import com.toedter.calendar.JDateChooser;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.JTextComponent;
import javax.swing.text.MaskFormatter;
import javax.swing.text.NumberFormatter;

/**
 * Subclasses supply the data panel, the colours and initConfigXml; everything else here works only
 * on components whose setName matches a configured field name.
 */
public abstract class frmCRUD extends JDialog implements ICRUDView {
    
    /**
     * Fields disabled after a new-record enable, so a read-only setting wins over fieldsEnabled.
     */
    private List<FormField> fieldsReadOnlyNew = new ArrayList();
    /**
     * Same as fieldsReadOnlyNew, but applied by fieldsReadOnlyEdit when an existing record is
     * edited.
     */
    private List<FormField> fieldsReadOnlyEdit = new ArrayList();
    /**
     * Only stored and returned here; no method in this class reads it.
     */
    private List<FormField> fieldsFilterSearch = new ArrayList();
    /**
     * Fields switched on by enabledFieldsNewRecord and enabledFieldsEditRecord before the
     * read-only lists are applied.
     */
    private List<FormField> fieldsEnabled = new ArrayList();
    /**
     * Drives both binding directions, the formatting pass and the focus listeners, so
     * setFieldsEntity must come before setFocusActionListener, setFieldsFormatted, setModel and
     * getModel.
     */
    private List<FormField> fieldsEntity = new ArrayList();
    private List<FormField> fieldsComboBox = new ArrayList();
    /**
     * Grid configurations; each one's name is also the name of a GridDetail or GridMaster
     * component on the data panel.
     */
    private List<Detail> fieldsDetail = new ArrayList();
    /**
     * Component names that the setFocus* methods look up; if a name is not found, focus does not
     * move.
     */
    private String fieldsFocusNewRecord = "";
    private String fieldsFocusEditRecord = "";
    private String fieldsFocusSearchRecord = "";
    
    /**
     * The object read and written by reflection in the binding passes; it is changed in place, and
     * getModel returns this same reference.
     */
    private Object entity = null; //corresponde a classe que representa as entidades
    /**
     * initCRUD reads its title right after initConfigXml, so a subclass that leaves it null makes
     * the constructor throw NullPointerException.
     */
    private Form formField;
    DateUtil DataConvert = new DateUtil("dd/MM/yyyy");
    IntegerUtil IntegerConvert = new IntegerUtil();
    LongUtil LongConvert = new LongUtil();
    BigDecimalUtil BigDecimalConvert = new BigDecimalUtil();
    StringUtil StringConvert = new StringUtil();
    BooleanUtil BooleanConvert = new BooleanUtil();
    /**
     * Holds the first path segment of the last composed field that setMethod cleared with a null
     * value.
     */
    String prefixoFK = "";
    private String pathView = "";
    /**
     * Looked up by a field's variable-system key for fields whose origin-data is 1; it must be set
     * before binding such fields, or the lookup throws NullPointerException.
     */
    private Map appContext;
    
    /**
     * Creates new form fromCRUD
     */
    public frmCRUD(java.awt.Frame parent, String pathView) {
        // The parent becomes the dialog's owner.
        super(parent);
        // pathView is stored before initCRUD runs, so the subclass's initConfigXml can already
        // read it through getPathView.
        setPathView(pathView);
        initCRUD();
    }

    public frmCRUD(javax.swing.JDialog parent, String pathView) {
        super(parent);
        setPathView(pathView);
        initCRUD();
    }

    /**
     * True only for a non-empty value paired with the exact lowercase expression "null"; for
     * example ("5", "null") gives true, while ("5", "NULL") and ("", "null") give false.
     */
    private boolean getTestaExpressionEnabled(String value, String expressao) {
        return (!value.equals("") && expressao.equals("null"));
    }

    /**
     * The order matters: the window defaults come first, then the subclass configuration, then the
     * title from that configuration replaces the placeholder "CRUD".
     */
    private void initCRUD() {
        // Window events are delivered to processWindowEvent even when no WindowListener is
        // registered.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        initComponents();
        initConfigXml();
        setTitle(formField.getTitle());
    }

    /**
     * Called from the superclass constructor, so it runs before the subclass's own field
     * initializers; subclass fields with initializers still hold default values at that point.
     */
    public abstract void initConfigXml();

    /**
     * The root of every name lookup in this class; a component outside this panel is never found.
     */
    @Override
    public abstract JPanel getPanelData();

    public abstract void setBackgroundColor();
    
    /**
     * Closing disposes the dialog, the size is fixed, and the content pane uses GridBagLayout for
     * the subclass to fill.
     */
    private void initComponents() {
    
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("CRUD");
        setFont(new Font("Verdana", 0, 10));
        setName("frmCRUD");
        setResizable(false);
        getContentPane().setLayout(new GridBagLayout());
    
        pack();
    }

    @Override
    public void initBackgroudColor() {
        // Only the panel itself is painted; its children keep their own backgrounds.
        getPanelData().setBackground(BACKGROUNDFORM);
    }

    @Override
    public JDialog getForm() {
        return this;
    }
    
    @Override
    public void packAndVisible() {
        // pack runs first so the final size is known when setLocationRelativeTo(null) centres the
        // dialog on the screen.
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }

    @Override
    public void Close() {
        dispose();
    }

    /**
     * Only direct children get the button colour; components nested deeper keep theirs.
     */
    public void setToolBarBackground(javax.swing.JComponent contenier, java.awt.Color clToolBar, java.awt.Color clButton) {
        contenier.setBackground(clToolBar);
        for (int i = 0; i < contenier.getComponentCount(); i++) {
            contenier.getComponent(i).setBackground(clButton);
        }
    }

    /**
     * The bar gets clMenu. Each item with no sub-elements (a plain JMenuItem) gets clMenuItem, and
     * each submenu is painted through setMenuBackground with clMenu.
     */
    public void setMenuBarBackground(JMenuBar jMyMenu, Color clMenu, Color clMenuItem) {
        int qteMenu = jMyMenu.getMenuCount();
        jMyMenu.setBackground(clMenu);
        for (int i = 0; i < qteMenu; i++) {
            //seta o background dos sub-itens
            int y = jMyMenu.getMenu(i).getItemCount();
            for (int x = 0; x < y; x++) {
                int xy = 0;
                try {
                    xy = jMyMenu.getMenu(i).getItem(x).getSubElements().length;
                } catch (Exception e) {
                }
                if (xy == 0) //Separador
                {
                    try {
                        jMyMenu.getMenu(i).getItem(x).setBackground(clMenuItem);
                    } catch (Exception e) {
                    }
                } else {
                    // A JMenu reports its popup as a sub-element, so an item with one is cast back
                    // to JMenu and painted recursively.
                    JMenu menuz = (JMenu) jMyMenu.getMenu(i).getItem(x).getComponent();
                    setMenuBackground(menuz, clMenu);
                }
            }
        }
    }

    /**
     * Recursive helper: plain items and the items of deeper submenus all get clMenu, never
     * clMenuItem.
     */
    private void setMenuBackground(JMenu jMenu, Color clMenu) {
        int z = jMenu.getItemCount();
        for (int x1 = 0; x1 < z; x1++) {
            int xy = 0;
            try {
                xy = jMenu.getItem(x1).getSubElements().length;
            } catch (Exception e) {
            }
            if (xy == 0) //Separador
            {
                try {
                    // A separator slot is null, so this call throws before setBackground, and the
                    // catch skips that slot.
                    jMenu.getItem(x1).getName();
                    jMenu.getItem(x1).setBackground(clMenu);
                } catch (Exception e) {
                }
            } else {
                JMenu menuz = (JMenu) jMenu.getItem(x1).getComponent();
                setMenuBackground(menuz, clMenu);
            }
        }
    }

    /**
     * Paints only direct children; a child that is not a JComponent throws ClassCastException out
     * of the cast.
     */
    public void setBackgroundContainer(JComponent contenier, Color color) {
        //se a qte de componentes dentro do container for maior que zero continua...
        if (contenier.getComponentCount() > 0) {
            for (int i = 0; i < contenier.getComponentCount(); i++) {
                setBackgroundComponente((JComponent) contenier.getComponent(i), color);
            }
        }
    }

    private void setBackgroundComponente(JComponent componente, Color color) {
        componente.setBackground(color);
    }
    //Torna Grid os Details Desabilitados.

    public void disabledDetail() {
        for (int i = 0; i < fieldsDetail.size(); i++) {
            Component comp = getSearchComponent(fieldsDetail.get(i).getName(), getPanelData());
            if (comp != null) {
                if (comp instanceof GridDetail) {
                    ((GridDetail) comp).setDisabledGrid();
                }
            }
        }
    }
    //Habilita os Detail Botões de Novo

    public void btnNewDetailEnabled() {
        for (int i = 0; i < fieldsDetail.size(); i++) {
            if (fieldsDetail.get(i).getDetail_master() == null || fieldsDetail.get(i).getDetail_master().equals("")) {
                Component comp = getSearchComponent(fieldsDetail.get(i).getName(), getPanelData());

                if (comp != null) {
                    if (comp instanceof GridDetail) {
                        ((GridDetail) comp).setEnabledBtnNew(true);
                    }
                }
            }
        }
    }

    //Habilita os SubDetail Botões de Novo
    @Override
    public void enabledNewSubDetail(String detailName) {
        for (int i = 0; i < fieldsDetail.size(); i++) {
            if (fieldsDetail.get(i).getName().equals(detailName)) {
                Component comp = getSearchComponent(fieldsDetail.get(i).getName(), getPanelData());
                if (comp != null) {
                    if (comp instanceof GridDetail) {
                        ((GridDetail) comp).setEnabledBtnNew(true);
                    }
                }
            }
        }
    }

    @Override
    public void enabledFieldsNewRecord() {
        setEnabledFields(true, fieldsEnabled);
        //Desabilita Campos NEW ,Read_Only e internal
        fieldsReadOnlyNew();
        // detalhes iniciais que podem receber inclusão
        btnNewDetailEnabled();
    }

    @Override
    public void enabledFieldsEditRecord() {
        // The same order as for a new record, but with the edit read-only list.
        setEnabledFields(true, fieldsEnabled);
        fieldsReadOnlyEdit();
        // detalhes iniciais que podem receber inclusão
        btnNewDetailEnabled();
    }

    @Override
    public List<FormField> getFieldsReadOnlyNew() {
        return fieldsReadOnlyNew;
    }

    @Override
    public void setFieldsReadOnlyNew(List<FormField> fieldsReadOnlyNew) {
        this.fieldsReadOnlyNew = fieldsReadOnlyNew;
    }

    @Override
    public List<FormField> getFieldsReadOnlyEdit() {
        return fieldsReadOnlyEdit;
    }

    @Override
    public void setFieldsReadOnlyEdit(List<FormField> fieldsReadOnlyEdit) {
        this.fieldsReadOnlyEdit = fieldsReadOnlyEdit;
    }

    @Override
    public List<FormField> getFieldsFilterSearch() {
        return fieldsFilterSearch;
    }

    @Override
    public void setFieldsFilterSearch(List<FormField> fieldsFilterSearch) {
        this.fieldsFilterSearch = fieldsFilterSearch;
    }

    @Override
    public List<FormField> getFieldsEnabled() {
        return fieldsEnabled;
    }

    @Override
    public void setFieldsEnabled(List<FormField> fieldsEnabled) {
        this.fieldsEnabled = fieldsEnabled;
    }

    /**
     * Each read-only field that is found is disabled and painted in the disabled colour, and so is
     * its companion search button when fields_button_search names one. Names that are not found
     * are skipped.
     */
    public void fieldsReadOnlyNew() {
        for (int i = 0; i < fieldsReadOnlyNew.size(); i++) {
            Component comp = getSearchComponent(fieldsReadOnlyNew.get(i).getName(), getPanelData());
            if (comp != null) {
                comp.setEnabled(false);
                comp.setBackground(BACKGROUNDFIELDSDISABLED);
                if (fieldsReadOnlyNew.get(i).getFields_button_search() != null && !fieldsReadOnlyNew.get(i).getFields_button_search().equals("")) {
                    Component comp1 = getSearchComponent(fieldsReadOnlyNew.get(i).getFields_button_search(), getPanelData());
                    if (comp1 != null) {
                        comp1.setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Depth-first search that returns the first component with the given name. For example, with
     * the panel holding a JPanel that holds a field named "nome", the search descends into that
     * JPanel and returns the field.
     */
    public Component getSearchComponent(String name, JPanel painel) {
        // Any exception at this level, such as a child that is not a JComponent failing the cast,
        // ends the whole search with null.
        try {
            Component[] lista = painel.getComponents();
            if (lista != null) {
                for (int i = 0; i < lista.length; i++) {
                    // Children are searched before the container's own name is checked, so a
                    // matching child wins over a container of the same name. The insides of grids
                    // are never searched, but a grid itself can still match by name.
                    if ((((JComponent) lista[i]).getComponents().length > 0) && (!(lista[i] instanceof GridDetail))
                            && (!(lista[i] instanceof GridMaster))) {
                        Component aux = getSearchComponentRec(name, ((JComponent) lista[i]));
                        if (aux != null) {
                            return aux;
                        }
                    }

                    if ((lista[i].getName() != null) && (lista[i].getName().equals(name))) {
                        return lista[i];
                    }
                }
            } else {
                return null;
            }
            return null;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Same walk as getSearchComponent, one level down; an exception here returns null only for
     * this branch, so the caller goes on with the next sibling.
     */
    private Component getSearchComponentRec(String name, javax.swing.JComponent conteiner) {
        try {
            Component[] lista = conteiner.getComponents();
            if (lista != null) {
                for (int i = 0; i < lista.length; i++) {
                    if ((((JComponent) lista[i]).getComponents().length > 0) && (!(lista[i] instanceof GridDetail))
                            && (!(lista[i] instanceof GridMaster))) {
                        Component aux = getSearchComponentRec(name, ((JComponent) lista[i]));
                        if (aux != null) {
                            return aux;
                        }
                    }
                    if ((lista[i].getName() != null) && (lista[i].getName().equals(name))) {
                        return lista[i];
                    }
                }
            } else {
                return null;
            }
            return null;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Disables each read-only-on-edit field and its companion search button, as fieldsReadOnlyNew
     * does for new records.
     */
    public void fieldsReadOnlyEdit() {
        for (int i = 0; i < fieldsReadOnlyEdit.size(); i++) {
            Component comp = getSearchComponent(fieldsReadOnlyEdit.get(i).getName(), getPanelData());
            if (comp != null) {
                comp.setEnabled(false);
                comp.setBackground(BACKGROUNDFIELDSDISABLED);
                if (fieldsReadOnlyEdit.get(i).getFields_button_search() != null && !fieldsReadOnlyEdit.get(i).getFields_button_search().equals("")) {
                    Component comp1 = getSearchComponent(fieldsReadOnlyEdit.get(i).getFields_button_search(), getPanelData());
                    if (comp1 != null) {
                        comp1.setEnabled(false);
                    }
                }

            }
        }
    }

    /**
     * value picks both the enabled state and the background colour; a field's search button
     * follows the same state.
     */
    public void setEnabledFields(boolean value, List<FormField> lista) {
        for (int i = 0; i < lista.size(); i++) {
            Component comp = getSearchComponent(lista.get(i).getName(), getPanelData());
            if (comp != null) {

                comp.setEnabled(value);
                comp.setBackground(value ? BACKGROUNDFIELDSENABLED : BACKGROUNDFIELDSDISABLED);
                if (lista.get(i).getFields_button_search() != null && !lista.get(i).getFields_button_search().equals("")) {
                    Component comp1 = getSearchComponent(lista.get(i).getFields_button_search(), getPanelData());
                    if (comp1 != null) {
                        comp1.setEnabled(value);
                    }
                }
            }
        }
    }

    @Override
    public void setFocusActionListener(PresenterTemplate presenter) {

        // Each call adds new listeners without removing old ones, so calling it twice registers
        // every listener twice.
        for (int i = 0; i < fieldsEntity.size(); i++) {
            String field = fieldsEntity.get(i).getName();
            Component comp = getSearchComponent(field, getPanelData());
            if (comp != null) {
                // Field type 2 gets a listener tied to the presenter; every other field gets a
                // plain CRUDFocusListener.
                if (fieldsEntity.get(i).getField_type() == 2) {
                    comp.addFocusListener(new AlternateKeyFocusListener(presenter));
                } else {
                    comp.addFocusListener(new CRUDFocusListener());
                }
            }
        }

    }

    @Override
    public String getFieldsFocusNewRecord() {
        return fieldsFocusNewRecord;
    }

    @Override
    public void setFieldsFocusNewRecord(String fieldsFocusNewRecord) {
        this.fieldsFocusNewRecord = fieldsFocusNewRecord;
    }

    @Override
    public String getFieldsFocusEditRecord() {
        return fieldsFocusEditRecord;
    }

    @Override
    public void setFieldsFocusEditRecord(String fieldsFocusEditRecord) {
        this.fieldsFocusEditRecord = fieldsFocusEditRecord;
    }

    public String getFieldsFocusSearchRecord() {
        return fieldsFocusSearchRecord;
    }

    public void setFieldsFocusSearchRecord(String fieldsFocusSearchRecord) {
        this.fieldsFocusSearchRecord = fieldsFocusSearchRecord;
    }

    @Override
    public void setFocusNewRecord() {
        // The found component must be a JComponent for grabFocus; when the name is not found,
        // focus stays where it was.
        Component comp = getSearchComponent(fieldsFocusNewRecord, getPanelData());
        if (comp != null) {
            ((JComponent) comp).grabFocus();
        }

    }

    @Override
    public void setFocusEditRecord() {
        Component comp = getSearchComponent(fieldsFocusEditRecord, getPanelData());
        if (comp != null) {
            ((JComponent) comp).grabFocus();
        }
    }

    /**
     * Search-mode counterpart of setFocusNewRecord, using fieldsFocusSearchRecord.
     */
    public void setFocusSearchRecord() {
        Component comp = getSearchComponent(fieldsFocusSearchRecord, getPanelData());
        if (comp != null) {
            ((JComponent) comp).grabFocus();
        }
    }

    public Object getEntity() {
        return entity;
    }

    public void setEntity(Object entity) {
        this.entity = entity;
    }

    @Override
    public void setModel(Object value) {

        // A null value keeps the current entity but still refreshes the view from it; if no entity
        // was ever set, binding a found component throws NullPointerException on
        // getEntity().getClass().
        if (value != null) {
            setEntity(value);
        }
        bindingViewFromModel();

    }

    @Override
    public Object getModel() {
        // The entity is updated in place from the components before it is returned.
        bindingModelFromView();
        return getEntity();
    }

    /**
     * Finds the index by selecting each item in turn, so selection listeners fire along the way.
     * For keys "A","B","C" and key "B" it selects 0, then 1, and returns 1. With no match the last
     * item is left selected and -1 is returned.
     */
    public int getDomainItem(String key, Component aux) {
        for (int i = 0; i < ((JComboBox) aux).getItemCount(); i++) {
            JComboBox myComp = (JComboBox) aux;
            myComp.setSelectedIndex(i);
            DomainItem obj1 = (DomainItem) myComp.getSelectedItem();
            if (obj1.getKey().equals(key)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns null when nothing is selected, otherwise the selected item's key.
     */
    public Object getDomainItemKey(Component aux) {
        if (((JComboBox) aux).getSelectedIndex() >= 0) {
            DomainItem obj = (DomainItem) ((JComboBox) aux).getSelectedItem();
            return obj.getKey();

        } else {
            return null;
        }
    }

    /**
     * componentType is tested first (3, 5, 7, 11), then dataType (3, 2, 1), and plain text is the
     * fallback; so a combo with dataType 1 still takes the combo branch.
     */
    public void setComponentValue(Component name, int componentType, int dataType, Object value) {
        if (componentType == 3) {
            ((JComboBox) name).setSelectedIndex(getDomainItem(StringConvert.parseString(value), name));
        } else if (componentType == 5) {
            ((JCheckBox) name).setSelected(BooleanConvert.parseBoolean(value));
        } else if (componentType == 7) {
            // A null value loads an empty list, so a grid is cleared rather than left with old
            // rows.
            if (name != null && value != null) {
                if (name instanceof GridDetail) {
                    ((GridDetail) name).setGridData((List) value);
                } else {
                    ((GridMaster) name).setGridData((List) value);
                }
            } else {
                if (name instanceof GridDetail) {
                    ((GridDetail) name).setGridData(new ArrayList());
                } else {
                    ((GridMaster) name).setGridData(new ArrayList());
                }
            }

        } else if (componentType == 11) {
            ((JSpinner) name).setValue((value == null ? new Long(0) : value));
        } else if (dataType == 3) {
            ((JTextComponent) name).setText(BigDecimalConvert.parseString(((BigDecimal) value)));
        } else if (dataType == 2) {
            ((JDateChooser) name).setDate((Date) value);

        } else if (dataType == 1) {
            ((JTextComponent) name).setText(LongConvert.parseString(value));
            // For componentType 10, setValue runs after setText, so the text finally shown comes
            // from the field's formatter.
            if (componentType == 10) {
                ((JFormattedTextField) name).setValue(value);
            }
        } else {
            ((JTextComponent) name).setText((value == null ? "" : StringConvert.parseString(value)));
            // A null value shows as "" in the text, and for componentType 10 the formatted field's
            // value is also set to null.
            if (componentType == 10) {
                ((JFormattedTextField) name).setValue(value);
            }
        }
    }

    /**
     * A dot marks a property path; "Cliente.Nome" gives true and "Nome" gives false.
     */
    public boolean isComposedMethod(String field) {
        int position = field.indexOf(".");
        if (position >= 0) {
            return true;
        }
        return false;
    }

    /**
     * The dots are swapped for ":" so split needs no escaped regex; "Pedido.Cliente.Nome" gives
     * ["Pedido","Cliente","Nome"]. A ":" already in the name splits there too.
     */
    public String[] getMethods(String field) {
        String mField = field.replace(".", ":");
        String[] flds = mField.split(":");
        return flds;
    }

    /**
     * Returns a one-element array holding the value's runtime class unless position equals length,
     * in which case param comes back as it was.
     */
    private Class[] getParamenter(Class[] param, int position, int length, Object value) {
        if (position != length) {
            Class[] valor = {value.getClass()};
            return valor;
        }
        return param;
    }

    private Object[] getParamValue(Object[] paramValue, int position, int length, Object value) {
        if (position != length) {
            Class[] valor = {value.getClass()};
            return valor;
        }
        return paramValue;
    }

    @Override
    public void setMethod(String field, Class clsEnt, Object objMaster, Object parameterValue[], Class parameterType[], int tipoFk) {
        String mMetodo = "";
        Object obj = objMaster;
        try {
            Class clsAux = clsEnt;
            // Reflection failures show a dialog and return, so writes already made stay in place.
            if (isComposedMethod(field)) {
                if (parameterValue[0] != null) {
                    // With limit 1, getMethod returns the object that owns the last segment,
                    // creating any null objects on the way.
                    obj = getMethod(clsAux, obj, field, 1); //Traz o penultimo objeto da lista dos métodos aninhados (field)
                    clsAux = obj.getClass(); //A Classe é do Penúltimo Objeto
                    String[] flds = getMethods(field);
                    if (!parameterValue[0].equals("")) {
                        String path = field;
                        // Trace for "Pedido.Cliente.Nome" with "Ana": setNome("Ana") on the
                        // Cliente, then setCliente on the Pedido, then setPedido on objMaster.
                        field = flds[flds.length - 1];
                        Method m = clsAux.getMethod("set" + field, parameterType);
                        m.invoke(obj, parameterValue); //Seta o Valor no Ultimo Objeto no Penúltimo Objeto
                        Object objRet = obj;     //Seta no Penúltimo Objeto
                        Object objAnt = obj;     //Seta no Penúltimo
                        // Walks back up from the second-to-last segment; each pass re-reads the
                        // parent and stores the child built in the previous step, so objects that
                        // getMethod created are attached to their parents.
                        for (int i = flds.length - 2; i > 0; i--) {
                            mMetodo = "set" + flds[i];
                            // The setter belongs to the object one level up, reached by walking i
                            // segments.
                            obj = getMethod(clsEnt, objMaster, path, flds.length - i);
                            clsAux = obj.getClass();
                            // getMethod matches parameter types exactly, so the setter must be
                            // declared with the child's runtime class.
                            Class[] paramType = {objAnt.getClass()};
                            m = clsAux.getMethod(mMetodo, paramType); //Get do Objeto que será Setado
                            Object[] paramValue = {objAnt};
                            m.invoke(obj, paramValue);
                            if (obj == null) {
                                obj = obj.getClass().newInstance();
                            }
                            clsAux = obj.getClass(); //é a Classe Mãe para service de seta o Dado
                            objAnt = obj;
                        }
                        mMetodo = flds[0]; //É o objeto que será setado no objeto Principal da Entidade
                        if (flds[0] != null && !flds[0].equals("")) {
                            // The first segment's setter is looked up with the getter's return
                            // type, so a declared supertype matches.
                            Method mg = clsEnt.getMethod("get" + flds[0]); //Objeto que será setado pode ser que ele já tenha um item setado e pode ser necessario fazer o get para user o mesmo objeto
                            Class[] paramType = {mg.getReturnType()};
                            Object[] paramValue = {obj};
                            m = clsEnt.getMethod("set" + flds[0], paramType);
                            m.invoke(objMaster, paramValue);
                        }
                    }
                } else {
                    // A null value on a path clears the whole first-level object. For
                    // "Cliente.Nome" this calls setCliente(null), and prefixoFK becomes "Cliente".
                    String[] flds = getMethods(field);
                    field = flds[0];
                    Method mg = clsAux.getMethod("get" + field); //Objeto que será setado pode ser que ele já tenha um item setado e pode ser necessario fazer o get para user o mesmo objeto
                    Class[] paramType = {mg.getReturnType()};
                    Method m = clsAux.getMethod("set" + field, paramType);
                    m.invoke(objMaster, parameterValue);
                    prefixoFK = field;

                }
            } else {
                // parameterType must match the setter's declared parameter exactly, or
                // NoSuchMethodException is shown.
                Method m = clsAux.getMethod("set" + field, parameterType);
                m.invoke(obj, parameterValue);
            }
        } catch (InstantiationException ex) {
            JOptionPane.showMessageDialog(null, "Entity =" + clsEnt.getName() + ", Field =" + mMetodo + " : ParamType " + obj.getClass() + " : " + ex.getMessage(), "(frmCRUD.setMethod) InstantiationException", JOptionPane.INFORMATION_MESSAGE);
        } catch (IllegalAccessException ex) {
            JOptionPane.showMessageDialog(null, "Entity =" + clsEnt.getName() + ", Field =" + mMetodo + " : ParamType " + obj.getClass() + " : " + ex.getMessage(), "(frmCRUD.setMethod) IllegalAccessException", JOptionPane.INFORMATION_MESSAGE);
        } catch (IllegalArgumentException ex) {
            JOptionPane.showMessageDialog(null, "Entity =" + clsEnt.getName() + ", Field =" + mMetodo + " : ParamType " + obj.getClass() + " : " + ex.getMessage(), "(frmCRUD.setMethod) IllegalArgumentException", JOptionPane.INFORMATION_MESSAGE);
        } catch (InvocationTargetException ex) {
            JOptionPane.showMessageDialog(null, "Entity =" + clsEnt.getName() + ", Field =" + mMetodo + " : ParamType " + obj.getClass() + " : " + ex.getMessage(), "(frmCRUD.setMethod) InvocationTargetException", JOptionPane.INFORMATION_MESSAGE);
        } catch (NoSuchMethodException ex) {
            JOptionPane.showMessageDialog(null, "Entity =" + clsEnt.getName() + ", Field =" + mMetodo + " : ParamType " + parameterType.toString() + " : " + ex.getMessage(), "(frmCRUD.setMethod) NoSuchMethodException1", JOptionPane.INFORMATION_MESSAGE);
        } catch (SecurityException ex) {
            JOptionPane.showMessageDialog(null, "Entity =" + clsEnt.getName() + ", Field =" + mMetodo + " : ParamType " + obj.getClass() + " : " + ex.getMessage(), "(frmCRUD.setMethod) SecurityException", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * For a path, only its first segment is used, and the setter is looked up with value's runtime
     * class. For example, "Empresa.Codigo" with an Empresa instance calls setEmpresa on objMaster.
     */
    public void setMethodContext(String field, Object objMaster, Object value) {
        String mMetodo = "";
        Object obj = objMaster;
        try {
            Class clsAux = objMaster.getClass(); // Classe do Objeto que será retornado
            if (isComposedMethod(field)) {
                String[] retorno = getMethods(field);
                field = retorno[0];
            }

            Method m = clsAux.getMethod("set" + field, value.getClass());
            m.invoke(obj, value);

        } catch (IllegalAccessException ex) {
            JOptionPane.showMessageDialog(null, " Field =" + mMetodo + " : ParamType " + obj.getClass() + " : " + ex.getMessage(), "(frmCRUD.setMethod) IllegalAccessException", JOptionPane.INFORMATION_MESSAGE);
        } catch (IllegalArgumentException ex) {
            JOptionPane.showMessageDialog(null, " Field =" + mMetodo + " : ParamType " + obj.getClass() + " : " + ex.getMessage(), "(frmCRUD.setMethod) IllegalArgumentException", JOptionPane.INFORMATION_MESSAGE);
        } catch (InvocationTargetException ex) {
            JOptionPane.showMessageDialog(null, " Field =" + mMetodo + " : ParamType " + obj.getClass() + " : " + ex.getMessage(), "(frmCRUD.setMethod) InvocationTargetException", JOptionPane.INFORMATION_MESSAGE);
        } catch (NoSuchMethodException ex) {
            JOptionPane.showMessageDialog(null, " Field =" + mMetodo + " : ParamType " + obj.getClass() + " : " + ex.getMessage(), "(frmCRUD.setMethod) NoSuchMethodException1", JOptionPane.INFORMATION_MESSAGE);
        } catch (SecurityException ex) {
            JOptionPane.showMessageDialog(null, " Field =" + mMetodo + " : ParamType " + obj.getClass() + " : " + ex.getMessage(), "(frmCRUD.setMethod) SecurityException", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    @Override
    public Object getMethod(Class clsEnt, Object objMaster, String field, int limit) {
        Object obj = null;
        Class entityTmp = clsEnt;
        String mMetodo = "";

        try {
            String[] keyField = field.split("=");
            field = keyField[keyField.length - 1];
            if (isComposedMethod(field)) {
                String[] flds = getMethods(field);
                Object iEnt = objMaster;
                for (int j = 0; j < flds.length - limit; j++) {
                    mMetodo = "get" + flds[j];
                    // The first getter is looked up on clsEnt; later ones are looked up on the
                    // runtime class of the object just read.
                    Method m = entityTmp.getMethod(mMetodo);
                    obj = m.invoke(iEnt);
                    // A null intermediate is replaced by a new instance of the getter's return
                    // type so the walk can continue. That instance is not stored on its parent
                    // here; setMethod does that for each level it sets. The last segment is never
                    // instantiated, so a null leaf comes back as null. The return type needs an
                    // accessible no-arg constructor.
                    if (obj == null && (j < flds.length - 1)) {
                        obj = m.getReturnType().newInstance();
                    }
                    // A null leaf leaves entityTmp and iEnt unchanged; that only happens on the
                    // last step, so the walk is over anyway.
                    if (obj != null) {
                        entityTmp = obj.getClass();
                        iEnt = obj;
                    }
                }
            } else {
                Method m = entityTmp.getMethod("get" + field);
                obj = m.invoke(objMaster);
            }
        } catch (InstantiationException ex) {
            JOptionPane.showMessageDialog(null, "Entity =" + entityTmp.getName() + ", Field =" + mMetodo + " : " + ex.getMessage(), "(getMethod) InstantiationException", JOptionPane.INFORMATION_MESSAGE);
        } catch (IllegalAccessException ex) {
            JOptionPane.showMessageDialog(null, "Entity =" + entityTmp.getName() + ",Field " + mMetodo + " : " + ex.getMessage(), "(getMethod) IllegalAccessException", JOptionPane.INFORMATION_MESSAGE);
        } catch (IllegalArgumentException ex) {
            JOptionPane.showMessageDialog(null, "Entity =" + entityTmp.getName() + ",Field " + mMetodo + " : " + ex.getMessage(), "(getMethod) IllegalArgumentException", JOptionPane.INFORMATION_MESSAGE);
        } catch (InvocationTargetException ex) {
            JOptionPane.showMessageDialog(null, "Entity =" + entityTmp.getName() + ",Field " + mMetodo + " : " + ex.getMessage(), "(getMethod) InvocationTargetException", JOptionPane.INFORMATION_MESSAGE);
        } catch (NoSuchMethodException ex) {
            JOptionPane.showMessageDialog(null, "Entity =" + entityTmp.getName() + ",Field " + mMetodo + " : " + ex.getMessage(), "(getMethod) NoSuchMethodException", JOptionPane.INFORMATION_MESSAGE);
        } catch (SecurityException ex) {
            JOptionPane.showMessageDialog(null, "Entity =" + entityTmp.getName() + ",Field " + mMetodo + " : " + ex.getMessage(), "(getMethod) SecurityException", JOptionPane.INFORMATION_MESSAGE);
        }
        // After a failure and its dialog, this holds the last value read successfully, which may
        // be an intermediate object or null.
        return (obj);
    }

    /**
     * Reads from a context object that stands for the path's first segment. objMaster.getClass()
     * runs before the try, so a null context throws NullPointerException to the caller.
     */
    public Object getMethodContext(Object objMaster, String field, int limit) {
        Object obj = null;
        Class entityTmp = objMaster.getClass();
        String mMetodo = "";
        try {
            String[] keyField = field.split("=");
            field = keyField[keyField.length - 1];
            if (isComposedMethod(field)) {
                String[] flds = getMethods(field);
                Object iEnt = objMaster;
                // Starting at 1 skips the first segment. For example, "Empresa.Nome" on an Empresa
                // object just calls getNome.
                for (int j = 1; j < flds.length - limit; j++) {
                    mMetodo = "get" + flds[j];
                    Method m = entityTmp.getMethod(mMetodo);
                    obj = m.invoke(iEnt);
                    if (obj == null && j < flds.length - 1) {
                        obj = m.getReturnType().newInstance();
                    }
                    if (obj != null) {
                        entityTmp = obj.getClass();
                        iEnt = obj;
                    }
                }
            } else {
                Method m = entityTmp.getMethod("get" + field);
                obj = m.invoke(objMaster);
            }
        } catch (InstantiationException ex) {
            JOptionPane.showMessageDialog(null, "Entity =" + entityTmp.getName() + ", Field =" + mMetodo + " : " + ex.getMessage(), "(getMethodContext) InstantiationException", JOptionPane.INFORMATION_MESSAGE);
        } catch (IllegalAccessException ex) {
            JOptionPane.showMessageDialog(null, "Entity =" + entityTmp.getName() + ",Field " + mMetodo + " : " + ex.getMessage(), "(getMethodContext) IllegalAccessException", JOptionPane.INFORMATION_MESSAGE);
        } catch (IllegalArgumentException ex) {
            JOptionPane.showMessageDialog(null, "Entity =" + entityTmp.getName() + ",Field " + mMetodo + " : " + ex.getMessage(), "(getMethodContext) IllegalArgumentException", JOptionPane.INFORMATION_MESSAGE);
        } catch (InvocationTargetException ex) {
            JOptionPane.showMessageDialog(null, "Entity =" + entityTmp.getName() + ",Field " + mMetodo + " : " + ex.getMessage(), "(getMethodContext) InvocationTargetException", JOptionPane.INFORMATION_MESSAGE);
        } catch (NoSuchMethodException ex) {
            JOptionPane.showMessageDialog(null, "Entity =" + entityTmp.getName() + ",Field " + mMetodo + " : " + ex.getMessage(), "(getMethodContext) NoSuchMethodException", JOptionPane.INFORMATION_MESSAGE);
        } catch (SecurityException ex) {
            JOptionPane.showMessageDialog(null, "Entity =" + entityTmp.getName() + ",Field " + mMetodo + " : " + ex.getMessage(), "(getMethodContext) SecurityException", JOptionPane.INFORMATION_MESSAGE);
        }
        return (obj);
    }

    /**
     * Only fields with field_visible_form 1 are shown. Origin 0 reads from the entity, origin 1
     * from an appContext object, and origin 2 from the default value. A field whose
     * fields_type_detail is 2 or more keeps obj null, so its component is cleared.
     */
    public void bindingViewFromModel() {
        for (int i = 0; i < fieldsEntity.size(); i++) {

            String field = fieldsEntity.get(i).getName();

            if (fieldsEntity.get(i).getField_visible_form() == 1) {
                try {

                    Component aux = getSearchComponent(field, getPanelData());

                    if (aux != null) {

                        Class entityTmp = getEntity().getClass();
                        Object obj = null;

                        if (fieldsEntity.get(i).getFields_type_detail() < 2) {
                            if (fieldsEntity.get(i).getField_origin_data() == 0) {
                                obj = getMethod(entityTmp, getEntity(), field, 0);

                            } else if (fieldsEntity.get(i).getField_origin_data() == 1) {
                                if (fieldsEntity.get(i).getField_variable_system() != null && !fieldsEntity.get(i).getField_variable_system().equals("")) {
                                    // An empty variable-system key leaves obj null, which clears
                                    // the component.
                                    Object objTmp = appContext.get(fieldsEntity.get(i).getField_variable_system());
                                    obj = getMethodContext(objTmp, field, 0);
                                }
                            } else if (fieldsEntity.get(i).getField_origin_data() == 2) {
                                obj = fieldsEntity.get(i).getDefault_value();
                            }

                        }

                        // The component is written even when obj is null, so it never keeps a
                        // value from an earlier record.
                        setComponentValue(aux, fieldsEntity.get(i).getComponent_type(), fieldsEntity.get(i).getData_type(), obj);

                        //verifica a expression para saber se o field deve ser habilitado
                        if (aux.isEnabled() && fieldsEntity.get(i).getExpression_enabled() != null && !fieldsEntity.get(i).getExpression_enabled().equals("")) {
                            // Case-insensitive: "null" locks a field that already has a value, and
                            // "notnull" locks one that is still empty.
                            if (obj != null && fieldsEntity.get(i).getExpression_enabled().toLowerCase().equals("null")) {
                                aux.setEnabled(false);
                                aux.setBackground(BACKGROUNDFIELDSDISABLED);
                            } else if (obj == null && fieldsEntity.get(i).getExpression_enabled().toLowerCase().equals("notnull")) {
                                aux.setEnabled(false);
                                aux.setBackground(BACKGROUNDFIELDSDISABLED);
                            }
                        }
                    } else {
                        // A configured but missing component shows one dialog per field, and
                        // binding goes on with the next field.
                        JOptionPane.showMessageDialog(null, "Component " + field + " not found! ", "(ViewFromModel)  ", JOptionPane.INFORMATION_MESSAGE);
                    }

                } catch (IllegalArgumentException ex) {
                    JOptionPane.showMessageDialog(null, "Field " + field + " : " + ex.getMessage(), "(ViewFromModel) IllegalArgumentException ", JOptionPane.INFORMATION_MESSAGE);
                } catch (SecurityException ex) {
                    JOptionPane.showMessageDialog(null, "Field " + field + " : " + ex.getMessage(), "(ViewFromModel) SecurityException", JOptionPane.INFORMATION_MESSAGE);
                }
            }
        }
    }

    /**
     * dataType is tested first (1 to 4), then componentType (3, 7, 10), and raw text is the
     * fallback; each branch's result type must match getParameterType for the same codes.
     */
    public Object[] getParameterValue(Component name, int componentType, int dataType, boolean anularPK, String classeNome) {

        if (dataType == 1) {
            if (componentType == 3) {
                Object[] parameters = {LongConvert.parseLong(getDomainItemKey(name))};
                return parameters;
            } else if (componentType == 5) {
                // The checkbox state becomes a Long through the boolean-to-int conversion.
                Object[] parameters = {LongConvert.parseLong(BooleanConvert.parseInt(Boolean.valueOf(((JCheckBox) name).isSelected())))};
                return parameters;
            } else if (componentType == 11) {
                Object[] parameters = {LongConvert.parseLong(((JSpinner) name).getValue())};
                return parameters;
            } else {
                // Reads the formatter's value, which bindingModelFromView has just committed, not
                // the raw text.
                Long valor = LongConvert.parseLong(((JFormattedTextField) name).getValue());
                if (((JFormattedTextField) name).getText().equals("0") && anularPK == true) {
                    Object[] parameters = {null};
                    return parameters;
                } else {
                    // A value of 0 is sent as null whether or not anularPK is set.
                    if (valor.equals(new Long(0))) {
                        Object[] parameters = {null};
                        return parameters;
                    }
                    Object[] parameters = {valor};
                    return parameters;
                }

            }
        } else if (dataType == 2) {
            Object[] parameters = {((JDateChooser) name).getDate()};
            return parameters;
        } else if (dataType == 3) {
            // Parsed from the displayed text, not from the formatter's value.
            Object[] parameters = {BigDecimalConvert.parseBigDecimal((((JFormattedTextField) name).getText()))};
            return parameters;
        } else if (dataType == 4) {
            try {
                // The combo key is the constant's name in the enum named by classeNome. If that
                // class is missing, a dialog is shown and null is returned instead of an array.
                Object key = getDomainItemKey(name);
                Object[] parameters = {key == null ? null : Enum.valueOf((Class) Class.forName(classeNome), key.toString())};
                return parameters;
            } catch (ClassNotFoundException ex) {
                JOptionPane.showMessageDialog(null, "Class " + classeNome + " : " + ex.getMessage(), "(getParameterValue) ClassNotFoundException", JOptionPane.INFORMATION_MESSAGE);
                return null;
            }
        } else if (componentType == 3) {
            Object[] parameters = {StringConvert.parseString(getDomainItemKey(name))};
            return parameters;
        } else if (componentType == 7) {
            if (name instanceof GridDetail) {
                Object[] parameters = {((GridDetail) name).getGridData()};
                return parameters;
            }
            Object[] parameters = {((GridMaster) name).getGridData()};
            return parameters;

        } else if (componentType == 10) {
            // Mask characters are stripped first; a field showing only mask placeholders, such as
            // "___.___-__", becomes empty and yields null instead of a half-filled value.
            String valor = ((JFormattedTextField) name).getText();
            valor = StringConvert.parseString(removeMask(valor));
            if (valor.trim().equals("")) {
                Object[] parameters = {null};
                return parameters;
            } else {
                Object[] parameters = {((JFormattedTextField) name).getValue()};
                return parameters;
            }
        } else {
            // Plain text passes through as typed; an empty field gives "", not null.
            Object[] parameters = {((JTextComponent) name).getText()};
            return parameters;
        }

    }

    /**
     * Drops the characters . - _ / , and :, so "123.456-7" gives "1234567"; only used to test for
     * emptiness.
     */
    private String removeMask(String valor) {
        return (valor.replace(".", "").replace("-", "").replace("_", "").replace("/", "").replace(",", "").replace(":", ""));
    }

    /**
     * Builds the setter's parameter type from the same codes as getParameterValue. A combo with
     * dataType 0 falls to String, matching the key that getParameterValue converts to String.
     */
    public Class[] getParameterType(int dataType, int componentType, String classeNome) {
        if (dataType == 1) {
            Class[] retorno = {Long.class};
            return retorno;
        } else if (dataType == 2) {
            Class[] retorno = {Date.class};
            return retorno;
        } else if (dataType == 3) {
            Class[] retorno = {BigDecimal.class};
            return retorno;
        } else if (dataType == 4) {
            try {
                // The named class is the enum whose constant getParameterValue passes in; if it is
                // missing, a dialog is shown and null is returned.
                Class[] retorno = {Class.forName(classeNome)};
                return retorno;
            } catch (ClassNotFoundException ex) {
                JOptionPane.showMessageDialog(null, "Class " + classeNome + " : " + ex.getMessage(), "(getParameterType) ClassNotFoundException", JOptionPane.INFORMATION_MESSAGE);
                return null;
            }

        } else if (componentType == 7) {
            Class[] retorno = {List.class};
            return retorno;

        } else {
            Class[] retorno = {String.class};
            return retorno;
        }
    }

    /**
     * Writes each field whose fields_type_detail is below 2 into the entity. Unlike the view pass,
     * this one does not check visibility. A null entity throws NullPointerException at
     * entity.getClass().
     */
    public void bindingModelFromView() {
        for (int i = 0; i < fieldsEntity.size(); i++) {
            //Se o campo Table e Form for tipo Internal Data não fará parte da tabela de dados.
            if (fieldsEntity.get(i).getFields_type_detail() < 2) {
                String field = fieldsEntity.get(i).getName();
                try {
                    Class entityTmp = entity.getClass();
                    Component aux = getSearchComponent(field, getPanelData());
                    // What was typed is committed first: a toolbar button takes no focus. A field
                    // emptied by the user holds no value.
                    if (aux instanceof JFormattedTextField) {
                        try {
                            ((JFormattedTextField) aux).commitEdit();
                        } catch (ParseException ex) {
                            // Unparseable text that is not blank keeps the field's previous value.
                            if (((JFormattedTextField) aux).getText().trim().equals("")) {
                                ((JFormattedTextField) aux).setValue(null);
                            }
                        }
                    }
                    // Set for key fields (field_type 1) that use a sequence or search type 1, so
                    // that a typed "0" becomes a null key.
                    boolean anularPK = false;
                    if (fieldsEntity.get(i).getField_type() == 1 && fieldsEntity.get(i).isSequence()) {
                        anularPK = true;
                    }
                    if (fieldsEntity.get(i).getField_type() == 1 && fieldsEntity.get(i).getFields_type_search() == 1) {
                        anularPK = true;
                    }

                    // Origin-data 1 and 2 never read their component, even when one exists on the
                    // panel.
                    if (fieldsEntity.get(i).getField_origin_data() == 1) {
                        if ((fieldsEntity.get(i).getFields_type_search() == 0) || (fieldsEntity.get(i).getFields_type_search() == 1)) {

                            // The context object is copied only for search types 0 and 1, and only
                            // when the lookup gives something other than null or ""; a null
                            // appContext throws NullPointerException.
                            if (appContext.get(fieldsEntity.get(i).getField_variable_system()) != null && !appContext.get(fieldsEntity.get(i).getField_variable_system()).equals("")) {
                                Object objTmp = appContext.get(fieldsEntity.get(i).getField_variable_system());
                                setMethodContext(field, entity, objTmp);    
                            }
                        }
                    } else if (fieldsEntity.get(i).getField_origin_data() == 2) {
                        Object objTmp = fieldsEntity.get(i).getDefault_value();
                        Object[] parameters = {objTmp};

                        // select_file_items doubles as the enum class name for dataType 4.
                        Class[] classType = getParameterType(fieldsEntity.get(i).getData_type(), fieldsEntity.get(i).getComponent_type(), fieldsEntity.get(i).getSelect_file_items());
                        setMethod(field, entityTmp, entity, parameters, classType, fieldsEntity.get(i).getFields_type_search());
                    } else if (aux != null) {
                        // A field with no component on the data panel leaves its property as it was.

                        Object[] parameters = this.getParameterValue(aux, fieldsEntity.get(i).getComponent_type(), fieldsEntity.get(i).getData_type(), anularPK, fieldsEntity.get(i).getSelect_file_items());
                        Class[] classType = getParameterType(fieldsEntity.get(i).getData_type(), fieldsEntity.get(i).getComponent_type(), fieldsEntity.get(i).getSelect_file_items());

                        // setMethod shows a dialog on any reflection failure, so one bad field
                        // does not stop the loop.
                        setMethod(field, entityTmp, entity, parameters, classType, fieldsEntity.get(i).getFields_type_search());
                    }

                } catch (IllegalArgumentException ex) {
                    JOptionPane.showMessageDialog(null, "Field " + field + " : " + ex.getMessage(), "(ModelFromView) IllegalArgumentException", JOptionPane.INFORMATION_MESSAGE);
                } catch (SecurityException ex) {
                    JOptionPane.showMessageDialog(null, "Field " + field + " : " + ex.getMessage(), "(ModelFromView) SecurityException", JOptionPane.INFORMATION_MESSAGE);
                }
            }
        }
    }

    @Override
    public void setFieldsSize(List<FormField> fieldsSize) {
        // Setting a new document replaces the component's text model, so any text already shown is
        // lost; call this before values are loaded.
        for (int i = 0; i < fieldsSize.size(); i++) {
            String field = fieldsSize.get(i).getName();
            Component comp = getSearchComponent(field, getPanelData());
            if (comp != null) {
                if (comp instanceof JTextComponent) {
                    // Both branches install the same kind of document; only text components are
                    // limited, and others are skipped.
                    if (fieldsSize.get(i).getComponent_type() == 10) {
                        ((JFormattedTextField) comp).setDocument(new FixedSizeJTextField(fieldsSize.get(i).getSize(), false));
                    } else {
                        ((JTextComponent) comp).setDocument(new FixedSizeJTextField(fieldsSize.get(i).getSize(), false));
                    }
                }
            }

        }
    }

    @Override
    public void setFieldsFormatted() {

        // Only componentType 10 fields get a formatter, so a component of that type must be a
        // JFormattedTextField.
        for (int i = 0; i < fieldsEntity.size(); i++) {
            String field = fieldsEntity.get(i).getName();
            Component comp = getSearchComponent(field, getPanelData());
            if (comp != null) {
                if (fieldsEntity.get(i).getComponent_type() == 10) {
                    // dataType 0 uses the format as a MaskFormatter; an invalid mask prints a
                    // stack trace and leaves the field unformatted.
                    if (fieldsEntity.get(i).getData_type() == 0) {
                        if (fieldsEntity.get(i).getFormat() != null && !fieldsEntity.get(i).getFormat().equals("")) {
                            try {
                                ((JFormattedTextField) comp).setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter(fieldsEntity.get(i).getFormat())));
                            } catch (ParseException ex) {
                                ex.printStackTrace();
                            }
                        }
                    } else if (fieldsEntity.get(i).getData_type() == 1) {
                        // Long fields with no format get "#0", so no grouping separators appear in
                        // keys.
                        if (fieldsEntity.get(i).getFormat() != null && !fieldsEntity.get(i).getFormat().equals("")) {
                            ((JFormattedTextField) comp).setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat(fieldsEntity.get(i).getFormat()))));
                        } else if (fieldsEntity.get(i).getComponent_type() != 11) {
                            ((JFormattedTextField) comp).setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#0"))));
                        }
                    } else if (fieldsEntity.get(i).getData_type() == 3) {
                        // BigDecimal fields default to "#,##0.00", so 1234.5 shows with grouping
                        // and two decimals, using the default locale's separators.
                        if (fieldsEntity.get(i).getFormat() != null && !fieldsEntity.get(i).getFormat().equals("")) {
                            ((JFormattedTextField) comp).setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat(fieldsEntity.get(i).getFormat()))));
                        } else {
                            ((JFormattedTextField) comp).setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#,##0.00"))));
                        }

                    }
                }
            }
        }
    }

    @Override
    public void setForeignKeyListener(List<FormField> fields, PresenterTemplate presenter) {
        // Only text components are wired. Search type 1 gets a focus listener; search type 2 gets
        // a key listener plus an action on its search button when that is a JButton. Each call
        // adds listeners again.
        for (int i = 0; i < fields.size(); i++) {
            String field = fields.get(i).getName();
            Component comp = getSearchComponent(field, getPanelData());
            if (comp != null) {
                if (comp instanceof JTextComponent) {
                    if (fields.get(i).getFields_type_search() == 1) {
                        ((JTextComponent) comp).addFocusListener(new ForeignKeyFocusListener(presenter));

                    } else if (fields.get(i).getFields_type_search() == 2) {
                        ((JTextComponent) comp).addKeyListener(new ForeignKeyKeyPressedListener(presenter));
                        if (fields.get(i).getFields_button_search() != null && !fields.get(i).getFields_button_search().equals("")) {
                            Component comp1 = getSearchComponent(fields.get(i).getFields_button_search(), getPanelData());
                            if (comp1 != null) {
                                if (comp1 instanceof JButton) {
                                    ((JButton) comp1).addActionListener(new ForeignKeyActionListener.ForeignKeyExecuteActionListeners(presenter));
                                }
                            }

                        }

                    }
                }
            }
        }

    }

    @Override
    public List<FormField> getFieldsEntity() {
        return fieldsEntity;
    }

    @Override
    public void setFieldsEntity(List<FormField> fieldsEntity) {
        this.fieldsEntity = fieldsEntity;
    }

    @Override
    public Form getFormField() {
        return formField;
    }

    @Override
    public void setFormField(Form formField) {
        this.formField = formField;
    }

    /**
     * A subclass can call this from initConfigXml to set formField before initCRUD reads the
     * title.
     */
    public void configForm(String path, String formField) {
        this.formField = new Form(path, formField);
    }

    public List<FormField> getFieldsComboBox() {
        return fieldsComboBox;
    }

    @Override
    public void setFieldsComboBox(List<FormField> fieldsComboBox) {
        this.fieldsComboBox = fieldsComboBox;
        for (int i = 0; i < this.fieldsComboBox.size(); i++) {
            String field = this.fieldsComboBox.get(i).getName();
            Component aux = getSearchComponent(field, getPanelData());

            if (aux != null) {
                if (this.fieldsComboBox.get(i).getSelect_file_items() != null && !this.fieldsComboBox.get(i).getSelect_file_items().equals("")) {
                    int type = 1;
                    // A name ending in ".xml" (any case) is passed to Domain as type 0; any other
                    // name is passed as type 1.
                    if (this.fieldsComboBox.get(i).getSelect_file_items().toLowerCase().endsWith(".xml")) {
                        type = 0;
                    }
                    List<DomainItem> items = new Domain(this.fieldsComboBox.get(i).getSelect_file_items(), type).getItems();
                    for (int x = 0; x < items.size(); x++) {
                        // Null entries from the domain list are skipped rather than added as blank
                        // items.
                        if (items.get(x) != null) {
                            ((JComboBox) aux).addItem((DomainItem) items.get(x));
                        }
                    }
                }
            } else {
                JOptionPane.showMessageDialog(null, "Component " + field + " not found! ", "(setFieldsComboBox)  ", JOptionPane.INFORMATION_MESSAGE);
            }
        }
    }

    public List<Detail> getFieldsDetail() {
        return fieldsDetail;
    }

    @Override
    public void setFieldsDetail(List<Detail> fieldsDetail, ActionListener detailActionListener, MouseListener detailMouseclickedListener, String pathContext) {
        //Detail
        this.fieldsDetail = fieldsDetail;
        for (int i = 0; i < this.fieldsDetail.size(); i++) {
            String field = this.fieldsDetail.get(i).getName();
            Component aux = getSearchComponent(field, getPanelData());
            if (aux != null) {
                if (aux instanceof GridDetail) {
                    ((GridDetail) aux).setTableModel(this.fieldsDetail.get(i).getTable_model());
                    ((GridDetail) aux).setGridDetailName(this.fieldsDetail.get(i).getName());
                    ((GridDetail) aux).setFormName(this.fieldsDetail.get(i).getForm_name());
                    ((GridDetail) aux).setField_master(this.fieldsDetail.get(i).getField_master());
                    ((GridDetail) aux).setDetailChildren(this.fieldsDetail.get(i).getDetail_children());
                    ((GridDetail) aux).setDetail_master(this.fieldsDetail.get(i).getDetail_master());
                    ((GridDetail) aux).setContext(pathContext + this.fieldsDetail.get(i).getContext());
                    ((GridDetail) aux).setService(this.fieldsDetail.get(i).getService());
                    ((GridDetail) aux).setModel(this.fieldsDetail.get(i).getModel());
                    ((GridDetail) aux).setDetailActionListener(detailActionListener);
                    ((GridDetail) aux).setDetailMouseListener(detailMouseclickedListener);
                } else {
                    ((GridMaster) aux).setTableModel(this.fieldsDetail.get(i).getTable_model());
                    ((GridMaster) aux).setGridDetailName(this.fieldsDetail.get(i).getName());
                    ((GridMaster) aux).setFormName(this.fieldsDetail.get(i).getForm_name());
                    ((GridMaster) aux).setField_master(this.fieldsDetail.get(i).getField_master());
                    ((GridMaster) aux).setDetailChildren(this.fieldsDetail.get(i).getDetail_children());
                    ((GridMaster) aux).setDetail_master(this.fieldsDetail.get(i).getDetail_master());
                    ((GridMaster) aux).setContext(pathContext + this.fieldsDetail.get(i).getContext());
                    ((GridMaster) aux).setService(this.fieldsDetail.get(i).getService());
                    ((GridMaster) aux).setModel(this.fieldsDetail.get(i).getModel());
                    ((GridMaster) aux).setDetailMouseListener(detailMouseclickedListener);
                }

            }
        }
    }

    @Override
    public void enabledButtonsDetail(String gridName) {

        String children = "";
        for (int i = 0; i < fieldsDetail.size(); i++) {
            if (fieldsDetail.get(i).getName().equals(gridName)) {
                Component comp = getSearchComponent(fieldsDetail.get(i).getName(), getPanelData());
                if (comp != null) {
                    if (comp instanceof GridDetail) {
                        //Habilita o grid de Detalhes
                        if (((GridDetail) comp).isEnabledBtnNew()) {
                            ((GridDetail) comp).setEnabledBtnEdit(((GridDetail) comp).getSelectedRow() >= 0 ? true : false);
                            ((GridDetail) comp).setEnabledBtnDelete(((GridDetail) comp).getSelectedRow() >= 0 ? true : false);
                        } else {
                            ((GridDetail) comp).setDisabledGrid();
                        }
                        if (fieldsDetail.get(i).getDetail_children() != null && !fieldsDetail.get(i).getDetail_children().equals("")) {
                            children = fieldsDetail.get(i).getDetail_children();
                        }
                    }
                }
            }
        }
    }

    @Override
    public String getPathView() {
        return pathView;
    }

    @Override
    public void setPathView(String pathView) {
        this.pathView = pathView;
    }

    @Override
    public Map getAppContext() {
        return appContext;
    }

    @Override
    public void setAppContext(Map appContext) {
        this.appContext = appContext;
    }
}
