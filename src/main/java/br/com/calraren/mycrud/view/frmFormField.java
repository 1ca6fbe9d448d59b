/*
 * A Swing dialog that edits one FormField. setFormField copies each property of the model into a
 * text field, check box or combo box, the user edits them, and getFormField writes the controls
 * back into that same object. The four combo boxes are filled from fixed, unmodifiable string
 * lists built once in static blocks. A combo stores its selected position in the model, so the
 * order of each list is part of the stored data. The Gravar button sets mrOk to true and disposes
 * the dialog, while Cancelar and the window's close box only dispose it, so a caller shows the
 * dialog, waits for it to close, checks isMrOk and only then has a confirmed edit to read through
 * getFormField.
 */
package br.com.calraren.mycrud.view;

import br.com.calraren.mycrud.model.FormField;
import br.com.calraren.mycrud.util.BooleanUtil;
import br.com.calraren.mycrud.util.IntegerUtil;
import br.com.calraren.mycrud.util.StringUtil;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * The constructor does not set modality: JDialog(Dialog) makes a modeless dialog, so
 * setVisible(true) blocks until Gravar or Cancelar only if the caller makes the dialog modal
 * first.
 */
public class frmFormField extends JDialog {

    /**
     * Choices for the Field_type combo. A FormField keeps the position, not the text, so 0 means
     * None and 3 means the ForeingKey entry. Inserting or reordering entries changes the meaning
     * of every index already saved in a model.
     */
    public static final List FIELD_TYPE_LIST;

    static {
	// The list is built locally and published only through an unmodifiable view. No other
	// reference to the backing list survives this block, so the contents stay fixed, and add or
	// remove on FIELD_TYPE_LIST throws UnsupportedOperationException.
	List<String> field_typeList = new ArrayList<String>();
	field_typeList.add("None");
	field_typeList.add("Primary Key");
	field_typeList.add("Alternate Key");
	field_typeList.add("ForeingKey");
	FIELD_TYPE_LIST = Collections.unmodifiableList(field_typeList);
    }

    /**
     * Choices for Data_type, also stored by position: a FormField with data type 2 shows Date, and
     * one with 4 shows Enum.
     */
    public static final List DATA_TYPE_LIST;

    static {
	List<String> data_typeList = new ArrayList<String>();
	data_typeList.add("String");
	data_typeList.add("Long");
	data_typeList.add("Date");
	data_typeList.add("Numeric");
	data_typeList.add("Enum");
	DATA_TYPE_LIST = Collections.unmodifiableList(data_typeList);
    }

    /**
     * Choices for Component_type. There are thirteen entries, so valid stored indices run from 0
     * (None) to 12 (Table), and setFormField fails on any other value except -1.
     */
    public static final List COMPONENT_TYPE_LIST;

    static {
	List<String> component_typeList = new ArrayList<String>();
	component_typeList.add("None");
	component_typeList.add("TextField");
	component_typeList.add("Label");
	component_typeList.add("ComboBox");
	component_typeList.add("TextPane");
	component_typeList.add("CheckBox");
	component_typeList.add("RadioButton");
	component_typeList.add("Grid");
	component_typeList.add("Button");
	component_typeList.add("PasswordField");
	component_typeList.add("TextFieldFormatted");
	component_typeList.add("Spinner");
	component_typeList.add("Table");
	COMPONENT_TYPE_LIST = Collections.unmodifiableList(component_typeList);
    }

    /**
     * Choices for Fields_type_search, stored by position: 0 None, 1 LostFocus, 2 Key Press.
     */
    public static final List FIELDS_TYPE_SEARCH_LIST;

    static {
	List<String> fields_type_searchList = new ArrayList<String>();
	fields_type_searchList.add("None");
	fields_type_searchList.add("LostFocus");
	fields_type_searchList.add("Key Press");
	FIELDS_TYPE_SEARCH_LIST = Collections.unmodifiableList(fields_type_searchList);
    }

    /**
     * Becomes true only when Gravar is pressed; Cancelar and closing the window leave it
     * unchanged. It starts false for each new dialog, and nothing in the dialog resets it, so a
     * dialog shown again keeps true from an earlier save.
     */
    private boolean mrOk = false;

    StringUtil StringConvert = new StringUtil();
    /**
     * Used by getFormField to turn the Decimal and Size texts back into ints.
     */
    IntegerUtil IntegerConvert = new IntegerUtil();
    BooleanUtil BooleanConvert = new BooleanUtil();

    /**
     * Creates new form frmFormField
     *
     * @param parent
     */
    public frmFormField(JDialog parent) {
	// The owner dialog becomes this dialog's parent window.
	super(parent);
	// All controls exist and every combo is already filled before the constructor returns, so
	// setFormField can be called right after construction.
	initComponents();
    }

    /**
     * Refills the combo from FIELDS_TYPE_SEARCH_LIST. Because removeAllItems runs first, a second
     * call leaves three items, not six. After the refill the first item, None, is selected,
     * because the default combo model selects the first element added to an empty list.
     */
    public void setListaFields_typ_search() {
	Fields_type_search.removeAllItems();
	for (int i = 0; i < frmFormField.FIELDS_TYPE_SEARCH_LIST.size(); i++) {
	    Fields_type_search.addItem(frmFormField.FIELDS_TYPE_SEARCH_LIST.get(i));
	}
    }

    /**
     * Works the same way for Field_type: clear, then append the four FIELD_TYPE_LIST entries in
     * order. Item position i therefore matches list index i, and setFormField and getFormField
     * rely on that match.
     */
    public void setListaField_type() {
	Field_type.removeAllItems();
	for (int i = 0; i < frmFormField.FIELD_TYPE_LIST.size(); i++) {
	    Field_type.addItem(frmFormField.FIELD_TYPE_LIST.get(i));
	}
    }

    /**
     * Loads the five DATA_TYPE_LIST entries. After a call, index 0 (String) stays selected until
     * setFormField picks another.
     */
    public void setListaData_type() {
	Data_type.removeAllItems();
	for (int i = 0; i < frmFormField.DATA_TYPE_LIST.size(); i++) {
	    Data_type.addItem(frmFormField.DATA_TYPE_LIST.get(i));
	}
    }

    /**
     * Loads all thirteen COMPONENT_TYPE_LIST entries, which gives setSelectedIndex the range 0 to
     * 12.
     */
    public void setListaComponent_type() {
	Component_type.removeAllItems();
	for (int i = 0; i < frmFormField.COMPONENT_TYPE_LIST.size(); i++) {
	    Component_type.addItem(frmFormField.COMPONENT_TYPE_LIST.get(i));
	}
    }

    /**
     * Creates every control, fills each combo right after it is created, sets sizes, names and
     * grid cells, and packs the dialog. jPanel1 holds the editable fields in four columns, with
     * labels in columns 0 and 2 and controls in columns 1 and 3. Rows 5, 6, 8, 11 and 15 stay
     * empty. jPanel2 holds the two buttons.
     */
    private void initComponents() {

	jPanel2 = new JPanel();
	btnGravar = new JButton();
	btnCancelar = new JButton();
	jPanel1 = new JPanel();
	Field_type = new JComboBox<String>();
	// Each setLista call needs its combo to exist, so it follows the matching new JComboBox. The
	// combo then already has items when setFormField later selects by index.
	setListaField_type();
	Clear = new JCheckBox();
	Expression_enabled = new JTextField();
	Unique = new JCheckBox();
	jLabel2 = new JLabel();
	Fields_return_search = new JTextField();
	Show_search = new JCheckBox();
	Data_type = new JComboBox<String>();
	setListaData_type();
	Fields_bean_search = new JTextField();
	jLabel22 = new JLabel();
	Fields_table_model_search = new JTextField();
	jLabel21 = new JLabel();
	Visible = new JCheckBox();
	jLabel20 = new JLabel();
	Format = new JTextField();
	jLabel4 = new JLabel();
	Fields_button_search = new JTextField();
	jLabel23 = new JLabel();
	Fields_model_search = new JTextField();
	jLabel14 = new JLabel();
	Read_only = new JTextField();
	Size = new JTextField();
	Sequence = new JCheckBox();
	jLabel5 = new JLabel();
	jLabel24 = new JLabel();
	jLabel16 = new JLabel();
	Default_value = new JTextField();
	jLabel13 = new JLabel();
	Decimal = new JTextField();
	jLabel11 = new JLabel();
	jLabel6 = new JLabel();
	jLabel17 = new JLabel();
	jLabel10 = new JLabel();
	jLabel19 = new JLabel();
	Fields_clear = new JTextField();
	Component_type = new JComboBox<String>();
	setListaComponent_type();
	jLabel15 = new JLabel();
	jLabel18 = new JLabel();
	Container = new JTextField();
	Fields_search = new JTextField();
	jLabel1 = new JLabel();
	Name = new JTextField();
	Fields_type_search = new JComboBox<String>();
	setListaFields_typ_search();

	// Closing from the title bar disposes the dialog without touching mrOk, so it counts the same
	// as Cancelar.
	setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
	getContentPane().setLayout(new GridBagLayout());

	jPanel2.setBorder(BorderFactory.createEtchedBorder());
	jPanel2.setMinimumSize(new Dimension(610, 30));
	jPanel2.setPreferredSize(new Dimension(610, 30));
	jPanel2.setLayout(new GridBagLayout());

	// The icon is loaded from the classpath root. If the resource is missing, getResource returns
	// null and the ImageIcon constructor fails, so the dialog cannot be built.
	btnGravar.setIcon(new ImageIcon(getClass().getResource("/btm_f6.gif"))); // NOI18N
	btnGravar.setText("Gravar");
	btnGravar.setMargin(new Insets(2, 2, 2, 2));
	btnGravar.setMaximumSize(new Dimension(100, 25));
	btnGravar.setMinimumSize(new Dimension(100, 25));
	btnGravar.setPreferredSize(new Dimension(100, 25));
	// Gravar's only action is btnGravarActionPerformed, which records the save and closes the
	// dialog.
	btnGravar.addActionListener(new ActionListener() {

	    @Override
	    public void actionPerformed(ActionEvent evt) {
		btnGravarActionPerformed(evt);
	    }
	});
	// A fresh GridBagConstraints for each control resets every setting to its default, so values
	// such as gridwidth = 3 or a fill never carry over to the next control. Gravar is the first
	// component added to jPanel2, so with gridx and gridy left at RELATIVE it takes the panel's
	// first cell.
	GridBagConstraints gridBagConstraints = new GridBagConstraints();
	// 40 pixels on Gravar's right plus 40 on Cancelar's left keep 80 pixels between the two
	// buttons.
	gridBagConstraints.insets = new Insets(0, 0, 0, 40);
	jPanel2.add(btnGravar, gridBagConstraints);

	btnCancelar.setIcon(new ImageIcon(getClass().getResource("/btm_f7.gif"))); // NOI18N
	btnCancelar.setText("Cancelar");
	btnCancelar.setMargin(new Insets(2, 2, 2, 2));
	btnCancelar.setMaximumSize(new Dimension(100, 25));
	btnCancelar.setMinimumSize(new Dimension(100, 25));
	btnCancelar.setPreferredSize(new Dimension(100, 25));
	btnCancelar.addActionListener(new ActionListener() {

	    @Override
	    public void actionPerformed(ActionEvent evt) {
		btnCancelarActionPerformed(evt);
	    }
	});
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 0;
	gridBagConstraints.insets = new Insets(0, 40, 0, 0);
	jPanel2.add(btnCancelar, gridBagConstraints);

	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 1;
	gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	// The horizontal fill stretches jPanel2 across the width of its cell; its own preferred width
	// is 610.
	getContentPane().add(jPanel2, gridBagConstraints);

	jPanel1.setBorder(BorderFactory.createEtchedBorder());
	jPanel1.setMinimumSize(new Dimension(650, 400));
	jPanel1.setPreferredSize(new Dimension(650, 400));
	jPanel1.setLayout(new GridBagLayout());

	// With a null maximum, the component computes its own maximum size. GridBagLayout sizes the
	// control from the 150 x 19 minimum and preferred sizes set next, and every field and combo
	// below uses the same pattern.
	Field_type.setMaximumSize(null);
	Field_type.setMinimumSize(new Dimension(150, 19));
	Field_type.setName("Field_type");
	Field_type.setPreferredSize(new Dimension(150, 19));
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 2;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(Field_type, gridBagConstraints);

	// Each check box puts its caption on the left and right-aligns its content in a 150-pixel
	// cell, so caption and box sit against the cell's right edge. Visible, Clear, Show_search and
	// Unique together fill row 4, one in each of the four columns, and have no separate labels.
	Clear.setText("Clear ?");
	Clear.setHorizontalAlignment(SwingConstants.RIGHT);
	Clear.setHorizontalTextPosition(SwingConstants.LEFT);
	Clear.setMinimumSize(new Dimension(150, 19));
	Clear.setName("Clear");
	Clear.setPreferredSize(new Dimension(150, 19));
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 4;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(Clear, gridBagConstraints);

	Expression_enabled.setMaximumSize(null);
	Expression_enabled.setMinimumSize(new Dimension(150, 19));
	Expression_enabled.setName("Expression_enabled");
	Expression_enabled.setPreferredSize(new Dimension(150, 19));
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 3;
	gridBagConstraints.gridy = 9;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(Expression_enabled, gridBagConstraints);

	Unique.setText("Unique ?");
	Unique.setHorizontalAlignment(SwingConstants.RIGHT);
	Unique.setHorizontalTextPosition(SwingConstants.LEFT);
	Unique.setMinimumSize(new Dimension(150, 19));
	Unique.setName("Unique");
	Unique.setPreferredSize(new Dimension(150, 19));
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 3;
	gridBagConstraints.gridy = 4;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(Unique, gridBagConstraints);

	// Labels use anchor EAST so their text sits against the control to their right. The VERTICAL
	// fill stretches the label to the row height.
	jLabel2.setText("Data type:");
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 1;
	gridBagConstraints.fill = GridBagConstraints.VERTICAL;
	gridBagConstraints.anchor = GridBagConstraints.EAST;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(jLabel2, gridBagConstraints);

	Fields_return_search.setMaximumSize(null);
	Fields_return_search.setMinimumSize(new Dimension(150, 19));
	Fields_return_search.setName("Fields_return_search");
	Fields_return_search.setPreferredSize(new Dimension(150, 19));
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 3;
	gridBagConstraints.gridy = 13;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(Fields_return_search, gridBagConstraints);

	Show_search.setText("Show search ?");
	Show_search.setHorizontalAlignment(SwingConstants.RIGHT);
	Show_search.setHorizontalTextPosition(SwingConstants.LEFT);
	Show_search.setMinimumSize(new Dimension(150, 19));
	Show_search.setName("Show_search");
	Show_search.setPreferredSize(new Dimension(150, 19));
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 2;
	gridBagConstraints.gridy = 4;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(Show_search, gridBagConstraints);

	Data_type.setMaximumSize(null);
	Data_type.setMinimumSize(new Dimension(150, 19));
	Data_type.setName("Data_type");
	Data_type.setPreferredSize(new Dimension(150, 19));
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 1;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(Data_type, gridBagConstraints);

	Fields_bean_search.setMaximumSize(null);
	Fields_bean_search.setMinimumSize(new Dimension(150, 19));
	Fields_bean_search.setName("Fields_bean_search");
	Fields_bean_search.setPreferredSize(new Dimension(150, 19));
	// Fields_bean_search spans columns 1 to 3 with a horizontal fill, so it is wider than the
	// 150-pixel fields. Fields_model_search in row 16 and Name in row 0 span the same three
	// columns.
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 17;
	gridBagConstraints.gridwidth = 3;
	gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints.anchor = GridBagConstraints.WEST;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(Fields_bean_search, gridBagConstraints);

	jLabel22.setText("Fields bean search:");
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 17;
	gridBagConstraints.fill = GridBagConstraints.VERTICAL;
	gridBagConstraints.anchor = GridBagConstraints.EAST;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(jLabel22, gridBagConstraints);

	Fields_table_model_search.setMaximumSize(null);
	Fields_table_model_search.setMinimumSize(new Dimension(150, 19));
	Fields_table_model_search.setName("Fields_table_model_search");
	Fields_table_model_search.setPreferredSize(new Dimension(150, 19));
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 3;
	gridBagConstraints.gridy = 12;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(Fields_table_model_search, gridBagConstraints);

	jLabel21.setText("Fields model search:");
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 16;
	gridBagConstraints.fill = GridBagConstraints.VERTICAL;
	gridBagConstraints.anchor = GridBagConstraints.EAST;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(jLabel21, gridBagConstraints);

	Visible.setText("Visible ?");
	Visible.setHorizontalAlignment(SwingConstants.RIGHT);
	Visible.setHorizontalTextPosition(SwingConstants.LEFT);
	Visible.setMinimumSize(new Dimension(150, 19));
	Visible.setName("Visible");
	Visible.setPreferredSize(new Dimension(150, 19));
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 4;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(Visible, gridBagConstraints);

	jLabel20.setText("Fields type search:");
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 13;
	gridBagConstraints.fill = GridBagConstraints.VERTICAL;
	gridBagConstraints.anchor = GridBagConstraints.EAST;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(jLabel20, gridBagConstraints);

	Format.setMaximumSize(null);
	Format.setMinimumSize(new Dimension(150, 19));
	Format.setName("Format");
	Format.setPreferredSize(new Dimension(150, 19));
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 3;
	gridBagConstraints.gridy = 7;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(Format, gridBagConstraints);

	jLabel4.setText("Field type:");
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 2;
	gridBagConstraints.fill = GridBagConstraints.VERTICAL;
	gridBagConstraints.anchor = GridBagConstraints.EAST;
	// A 20-pixel left inset adds space before column 0. On column 2 labels such as jLabel23 and
	// jLabel11, it adds space after the column 1 control.
	gridBagConstraints.insets = new Insets(1, 20, 1, 1);
	jPanel1.add(jLabel4, gridBagConstraints);

	Fields_button_search.setMaximumSize(null);
	Fields_button_search.setMinimumSize(new Dimension(150, 19));
	Fields_button_search.setName("Fields_button_search");
	Fields_button_search.setPreferredSize(new Dimension(150, 19));
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 3;
	gridBagConstraints.gridy = 14;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(Fields_button_search, gridBagConstraints);

	jLabel23.setText("Fields table model search:");
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 2;
	gridBagConstraints.gridy = 12;
	gridBagConstraints.fill = GridBagConstraints.VERTICAL;
	gridBagConstraints.anchor = GridBagConstraints.EAST;
	gridBagConstraints.insets = new Insets(1, 20, 1, 1);
	jPanel1.add(jLabel23, gridBagConstraints);

	Fields_model_search.setMaximumSize(null);
	Fields_model_search.setMinimumSize(new Dimension(150, 19));
	Fields_model_search.setName("Fields_model_search");
	Fields_model_search.setPreferredSize(new Dimension(150, 19));
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 16;
	gridBagConstraints.gridwidth = 3;
	gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints.anchor = GridBagConstraints.WEST;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(Fields_model_search, gridBagConstraints);

	jLabel14.setText("Expression enabled:");
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 2;
	gridBagConstraints.gridy = 9;
	gridBagConstraints.fill = GridBagConstraints.VERTICAL;
	gridBagConstraints.anchor = GridBagConstraints.EAST;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(jLabel14, gridBagConstraints);

	Read_only.setMaximumSize(null);
	Read_only.setMinimumSize(new Dimension(150, 19));
	Read_only.setName("Read_only");
	Read_only.setPreferredSize(new Dimension(150, 19));
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 9;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(Read_only, gridBagConstraints);

	Size.setMaximumSize(null);
	Size.setMinimumSize(new Dimension(150, 19));
	Size.setName("Size");
	Size.setPreferredSize(new Dimension(150, 19));
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 3;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(Size, gridBagConstraints);

	// Sequence sits in row 2, column 3, with no label in column 2 of that row. Its BOTH fill
	// stretches it over its whole cell.
	Sequence.setText("Sequence ?");
	Sequence.setHorizontalAlignment(SwingConstants.RIGHT);
	Sequence.setHorizontalTextPosition(SwingConstants.LEFT);
	Sequence.setMinimumSize(new Dimension(150, 19));
	Sequence.setName("Sequence");
	Sequence.setPreferredSize(new Dimension(150, 19));
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 3;
	gridBagConstraints.gridy = 2;
	gridBagConstraints.fill = GridBagConstraints.BOTH;
	gridBagConstraints.anchor = GridBagConstraints.WEST;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(Sequence, gridBagConstraints);

	jLabel5.setText("Size:");
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 3;
	gridBagConstraints.fill = GridBagConstraints.VERTICAL;
	gridBagConstraints.anchor = GridBagConstraints.EAST;
	gridBagConstraints.insets = new Insets(1, 20, 1, 1);
	jPanel1.add(jLabel5, gridBagConstraints);

	jLabel24.setText("Fields button search:");
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 2;
	gridBagConstraints.gridy = 14;
	gridBagConstraints.fill = GridBagConstraints.VERTICAL;
	gridBagConstraints.anchor = GridBagConstraints.EAST;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(jLabel24, gridBagConstraints);

	jLabel16.setText("Container:");
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 2;
	gridBagConstraints.gridy = 10;
	gridBagConstraints.fill = GridBagConstraints.VERTICAL;
	gridBagConstraints.anchor = GridBagConstraints.EAST;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(jLabel16, gridBagConstraints);

	Default_value.setMaximumSize(null);
	Default_value.setMinimumSize(new Dimension(150, 19));
	Default_value.setName("Default_value");
	Default_value.setPreferredSize(new Dimension(150, 19));
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 7;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(Default_value, gridBagConstraints);

	jLabel13.setText("Read only:");
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 9;
	gridBagConstraints.fill = GridBagConstraints.VERTICAL;
	gridBagConstraints.anchor = GridBagConstraints.EAST;
	gridBagConstraints.insets = new Insets(1, 20, 1, 1);
	jPanel1.add(jLabel13, gridBagConstraints);

	Decimal.setMaximumSize(null);
	Decimal.setMinimumSize(new Dimension(150, 19));
	Decimal.setName("Decimal");
	Decimal.setPreferredSize(new Dimension(150, 19));
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 3;
	gridBagConstraints.gridy = 3;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(Decimal, gridBagConstraints);

	jLabel11.setText("Format:");
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 2;
	gridBagConstraints.gridy = 7;
	gridBagConstraints.fill = GridBagConstraints.VERTICAL;
	gridBagConstraints.anchor = GridBagConstraints.EAST;
	gridBagConstraints.insets = new Insets(1, 20, 1, 1);
	jPanel1.add(jLabel11, gridBagConstraints);

	jLabel6.setText("Decimal:");
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 2;
	gridBagConstraints.gridy = 3;
	gridBagConstraints.fill = GridBagConstraints.VERTICAL;
	gridBagConstraints.anchor = GridBagConstraints.EAST;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(jLabel6, gridBagConstraints);

	jLabel17.setText("Fields clear:");
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 12;
	gridBagConstraints.fill = GridBagConstraints.VERTICAL;
	gridBagConstraints.anchor = GridBagConstraints.EAST;
	gridBagConstraints.insets = new Insets(1, 20, 1, 1);
	jPanel1.add(jLabel17, gridBagConstraints);

	jLabel10.setText("Default value:");
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 7;
	gridBagConstraints.fill = GridBagConstraints.VERTICAL;
	gridBagConstraints.anchor = GridBagConstraints.EAST;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(jLabel10, gridBagConstraints);

	jLabel19.setText("Fields search:");
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 14;
	gridBagConstraints.fill = GridBagConstraints.VERTICAL;
	gridBagConstraints.anchor = GridBagConstraints.EAST;
	gridBagConstraints.insets = new Insets(1, 20, 1, 1);
	jPanel1.add(jLabel19, gridBagConstraints);

	Fields_clear.setMaximumSize(null);
	Fields_clear.setMinimumSize(new Dimension(150, 19));
	Fields_clear.setName("Fields_clear");
	Fields_clear.setPreferredSize(new Dimension(150, 19));
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 12;
	gridBagConstraints.fill = GridBagConstraints.VERTICAL;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(Fields_clear, gridBagConstraints);

	Component_type.setMaximumSize(null);
	Component_type.setMinimumSize(new Dimension(150, 19));
	Component_type.setName("Component_type");
	Component_type.setPreferredSize(new Dimension(150, 19));
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 10;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(Component_type, gridBagConstraints);

	jLabel15.setText("Component type:");
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 10;
	gridBagConstraints.fill = GridBagConstraints.VERTICAL;
	gridBagConstraints.anchor = GridBagConstraints.EAST;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(jLabel15, gridBagConstraints);

	jLabel18.setText("Fields return search:");
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 2;
	gridBagConstraints.gridy = 13;
	gridBagConstraints.fill = GridBagConstraints.VERTICAL;
	gridBagConstraints.anchor = GridBagConstraints.EAST;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(jLabel18, gridBagConstraints);

	Container.setMaximumSize(null);
	Container.setMinimumSize(new Dimension(150, 19));
	Container.setName("Container");
	Container.setPreferredSize(new Dimension(150, 19));
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 3;
	gridBagConstraints.gridy = 10;
	gridBagConstraints.fill = GridBagConstraints.VERTICAL;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(Container, gridBagConstraints);

	Fields_search.setMaximumSize(null);
	Fields_search.setMinimumSize(new Dimension(150, 19));
	Fields_search.setName("Fields_search");
	Fields_search.setPreferredSize(new Dimension(150, 19));
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 14;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(Fields_search, gridBagConstraints);

	jLabel1.setText("Name:");
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 0;
	gridBagConstraints.fill = GridBagConstraints.VERTICAL;
	gridBagConstraints.anchor = GridBagConstraints.EAST;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(jLabel1, gridBagConstraints);

	Name.setMaximumSize(null);
	Name.setMinimumSize(new Dimension(150, 19));
	Name.setName("Name");
	Name.setPreferredSize(new Dimension(150, 19));
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 0;
	gridBagConstraints.gridwidth = 3;
	gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(Name, gridBagConstraints);

	Fields_type_search.setMaximumSize(null);
	Fields_type_search.setMinimumSize(new Dimension(150, 19));
	Fields_type_search.setName("Component_type");
	Fields_type_search.setPreferredSize(new Dimension(150, 19));
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 13;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	jPanel1.add(Fields_type_search, gridBagConstraints);

	getContentPane().add(jPanel1, new GridBagConstraints());

	// pack sizes the dialog from the preferred sizes set above: 650 x 400 for jPanel1 and 610 x 30
	// for jPanel2, plus borders and insets.
	pack();
    }

    /**
     * Marks the edit as confirmed before closing, so a caller that checks isMrOk after the dialog
     * closes sees true. It does not copy the controls into the model; that happens only when the
     * caller calls getFormField.
     */
    private void btnGravarActionPerformed(ActionEvent evt) {
	setMrOk(true);
	dispose();
    }

    /**
     * Closes without setting mrOk and without touching the FormField. The object passed to
     * setFormField keeps its values unless getFormField is called later.
     */
    private void btnCancelarActionPerformed(ActionEvent evt) {
	dispose();
    }

    /**
     * Keeps a reference to formField, not a copy, and loads each property into its control;
     * formField must not be null. Int properties select combo items by position, so a component
     * type of 3 selects ComboBox. setSelectedIndex throws IllegalArgumentException for any index
     * below -1 or at or above the item count, so a component type of 13 fails, while -1 clears the
     * selection. A null string leaves its text field empty.
     */
    public void setFormField(FormField formField) {
	this.formField = formField;
	Clear.setSelected(formField.isClear());
	Component_type.setSelectedIndex(formField.getComponent_type());
	Container.setText(formField.getContainer());
	Data_type.setSelectedIndex(formField.getData_type());
	// Int values are shown as decimal text, so a decimal of 2 becomes "2". getFormField parses
	// that text back with IntegerConvert, which gives 2 again if the user leaves it unchanged.
	Decimal.setText(String.valueOf(formField.getDecimal()));
	Default_value.setText(formField.getDefault_value());
	Expression_enabled.setText(formField.getExpression_enabled());
	Field_type.setSelectedIndex(formField.getField_type());
	Fields_bean_search.setText(formField.getFields_bean_search());
	Fields_button_search.setText(formField.getFields_button_search());
	Fields_clear.setText(formField.getFields_clear());
	Fields_model_search.setText(formField.getFields_model_search());
	Fields_return_search.setText(formField.getFields_return_search());
	Fields_search.setText(formField.getFields_search());
	Fields_table_model_search.setText(formField.getFields_table_model_search());
	Fields_type_search.setSelectedIndex(formField.getFields_type_search());
	Format.setText(formField.getFormat());
	Name.setText(formField.getName());
	Read_only.setText(formField.getRead_only());
	Sequence.setSelected(formField.isSequence());
	Show_search.setSelected(formField.isShow_search());
	// Size makes the same round trip as Decimal: a size of 40 shows as "40" and is parsed back in
	// getFormField.
	Size.setText(String.valueOf(formField.getSize()));
	Unique.setSelected(formField.isUnique());
	Visible.setSelected(formField.isVisible());
    }

    /**
     * The FormField given to setFormField, or a new one for a new field. getFormField writes the
     * controls into it, so the properties this dialog has no control for (select_file_items,
     * fields_bean_service and the like) are kept.
     */
    private FormField formField = new FormField();

    /**
     * Writes the current control state into the FormField given to setFormField, or into a new
     * one, and returns it. Combo values come back as indices into the static lists above. When
     * nothing is selected, getSelectedIndex gives -1.
     */
    public FormField getFormField() {
	// retorno is the held instance itself, so the caller's object from setFormField is changed in
	// place and then returned. Calling this after Cancelar still writes the current control values
	// into that object.
	FormField retorno = formField;
	retorno.setClear(Clear.isSelected());
	// Positions, not texts, are stored: choosing TextField stores 1, and choosing Table stores 12.
	retorno.setComponent_type(Component_type.getSelectedIndex());
	retorno.setContainer(Container.getText());
	retorno.setData_type(Data_type.getSelectedIndex());
	// Decimal and Size are the two int properties read from free text. What happens to empty or
	// non-numeric text depends on IntegerConvert.parseInt.
	retorno.setDecimal(IntegerConvert.parseInt(Decimal.getText()));
	retorno.setDefault_value(Default_value.getText());
	retorno.setExpression_enabled(Expression_enabled.getText());
	retorno.setField_type(Field_type.getSelectedIndex());
	retorno.setFields_bean_search(Fields_bean_search.getText());
	retorno.setFields_button_search(Fields_button_search.getText());
	retorno.setFields_clear(Fields_clear.getText());
	retorno.setFields_model_search(Fields_model_search.getText());
	retorno.setFields_return_search(Fields_return_search.getText());
	retorno.setFields_search(Fields_search.getText());
	retorno.setFields_table_model_search(Fields_table_model_search.getText());
	retorno.setFields_type_search(Fields_type_search.getSelectedIndex());
	retorno.setFormat(Format.getText());
	retorno.setName(Name.getText());
	retorno.setRead_only(Read_only.getText());
	retorno.setSequence(Sequence.isSelected());
	retorno.setShow_search(Show_search.isSelected());
	retorno.setSize(IntegerConvert.parseInt(Size.getText()));
	retorno.setUnique(Unique.isSelected());
	retorno.setVisible(Visible.isSelected());

	return retorno;
    }

    // Variables declaration - do not modify                     
    private JCheckBox Clear;
    /**
     * These raw JComboBox fields hold the JComboBox<String> instances created in initComponents.
     * Their items are the strings copied from the static lists.
     */
    private JComboBox Component_type;
    private JTextField Container;
    private JComboBox Data_type;
    private JTextField Decimal;
    private JTextField Default_value;
    private JTextField Expression_enabled;
    private JComboBox Field_type;
    private JTextField Fields_bean_search;
    private JTextField Fields_button_search;
    private JTextField Fields_clear;
    private JTextField Fields_model_search;
    private JTextField Fields_return_search;
    private JTextField Fields_search;
    private JTextField Fields_table_model_search;
    private JComboBox Fields_type_search;
    private JTextField Format;
    private JTextField Name;
    private JTextField Read_only;
    private JCheckBox Sequence;
    private JCheckBox Show_search;
    private JTextField Size;
    private JCheckBox Unique;
    private JCheckBox Visible;
    private JButton btnCancelar;
    private JButton btnGravar;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JPanel jPanel1;
    private JPanel jPanel2;
    // End of variables declaration                   

    public boolean isMrOk() {
	// Read after the dialog closes: true means Gravar was pressed at least once since the flag was
	// last false.
	return mrOk;
    }

    public void setMrOk(boolean mrOk) {
	// Besides btnGravarActionPerformed, outside code can call this. Calling setMrOk(false) before
	// showing the same dialog again clears a result left from an earlier save.
	this.mrOk = mrOk;
    }
}
