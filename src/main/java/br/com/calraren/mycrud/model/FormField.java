/*
 * FormField holds the settings of one form field as loaded by XStream under the FormField alias.
 * It has no logic of its own; Form.setFilterField reads read_only, show_search, component_type,
 * data_type, size, fields_type_search and select_file_items to sort fields into its derived lists.
 * The one write from outside is the size override that Form applies, which changes the shared
 * object in place.
 */
package br.com.calraren.mycrud.model;

public class FormField {
	private String   name;
	/**
	 * Form treats data type 2 specially: for component types 1 and 10 it forces the size to 10.
	 * Types 1 and 3 keep a field out of Form's size list.
	 */
	private int      data_type;
	private boolean  sequence;
	private int      field_type;
	/**
	 * Form may overwrite this with 10, as described for data_type. A field enters Form's size list
	 * only when this value is greater than zero.
	 */
	private int      size;
	private int      decimal;
	private boolean  clear;
	/**
	 * Form adds a field to fieldsShowSearch when this flag is false.
	 */
	private boolean  show_search;
	private boolean  unique;
	private String   format;
	private boolean  visible;
	/**
	 * Read as flag characters with contains: "1" means read-only on new, "2" read-only on edit,
	 * and the absence of "3" places the field in the search filter list. A value of "13" is
	 * therefore read-only on new only and is left out of the filter list. The value must be
	 * non-null when a Form is loaded.
	 */
	private String   read_only;
	private String   expression_enabled;
	/**
	 * Only values 1 and 10 take part in Form's size handling.
	 */
	private int      component_type;
	private String   container;
	private String   fields_clear;
	private String   fields_model_search;
	private String   fields_bean_search;
	private String   fields_table_model_search;
	private String   fields_bean_service;
	private String   fields_app_contexto;
	private String   fields_return_search;
	private String   fields_search;
	/**
	 * A value greater than zero places the field in Form's fieldsForeignKey list. Zero, the
	 * default, does not.
	 */
	private int      fields_type_search;
	private int      fields_type_detail;
	private String   fields_button_search;
	private String   fields_exclude_key_master;
	private String   select_renderer;
	/**
	 * A non-null, non-empty value places the field in Form's fieldsComboBox list.
	 */
	private String   select_file_items;
	/**
	 * The initializers of 1 here and 0 on the next field apply to objects built with new
	 * FormField().
	 */
	private int      field_visible_form=1;
	private int      field_origin_data=0;
	private String   default_value;
	private String   field_variable_system;
	
    //get e Set
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public int getData_type() {
		return data_type;
	}
	
	public void setData_type(int data_type) {
		this.data_type = data_type;
	}
	
	public boolean isSequence() {
		return sequence;
	}
	public void setSequence(boolean sequence) {
		this.sequence = sequence;
	}
	
	public int getField_type() {
		return field_type;
	}
	
	public void setField_type(int field_type) {
		this.field_type = field_type;
	}
	
	public int getSize() {
		return size;
	}
	
	public void setSize(int size) {
		this.size = size;
	}
	
	public int getDecimal() {
		return decimal;
	}
	
	public void setDecimal(int decimal) {
		this.decimal = decimal;
	}
	
	public boolean isClear() {
		return clear;
	}
	
	public void setClear(boolean clear) {
		this.clear = clear;
	}
	
	public boolean isShow_search() {
		return show_search;
	}
	
	public void setShow_search(boolean show_search) {
		this.show_search = show_search;
	}
	
	public boolean isUnique() {
		return unique;
	}
	
	public void setUnique(boolean unique) {
		this.unique = unique;
	}
	
	public String getDefault_value() {
		return default_value;
	}
	
	public void setDefault_value(String default_value) {
		this.default_value = default_value;
	}
	
	public String getFormat() {
		return format;
	}
	
	public void setFormat(String format) {
		this.format = format;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public String getRead_only() {
		return read_only;
	}
	
	public void setRead_only(String read_only) {
		this.read_only = read_only;
	}
	
	public String getExpression_enabled() {
		return expression_enabled;
	}
	
	public void setExpression_enabled(String expression_enabled) {
		this.expression_enabled = expression_enabled;
	}
	
	public int getComponent_type() {
		return component_type;
	}
	
	public void setComponent_type(int component_type) {
		this.component_type = component_type;
	}

	
	public String getFields_clear() {
		return fields_clear;
	}
	
	public void setFields_clear(String fields_clear) {
		this.fields_clear = fields_clear;
	}
	
	
	public String getFields_return_search() {
		return fields_return_search;
	}
	
	public void setFields_return_search(String fields_return_search) {
		this.fields_return_search = fields_return_search;
	}
	
	public String getFields_search() {
		return fields_search;
	}
	
	public void setFields_search(String fields_search) {
		this.fields_search = fields_search;
	}
	
	public int getFields_type_search() {
		return fields_type_search;
	}
	
	public void setFields_type_search(int fields_type_search) {
		this.fields_type_search = fields_type_search;
	}
	
	public String getFields_model_search() {
		return fields_model_search;
	}
	
	public void setFields_model_search(String fields_model_search) {
		this.fields_model_search = fields_model_search;
	}
	
	public String getFields_button_search() {
		return fields_button_search;
	}
	
	public void setFields_button_search(String fields_button_search) {
		this.fields_button_search = fields_button_search;
	}

	public String getFields_table_model_search() {
		return fields_table_model_search;
	}

	public void setFields_table_model_search(String fields_table_model_search) {
		this.fields_table_model_search = fields_table_model_search;
	}

	public String getContainer() {
		return container;
	}

	public void setContainer(String container) {
		this.container = container;
	}
	
	public String getFields_bean_search() {
		return fields_bean_search;
	}

	public void setFields_bean_search(String fields_bean_search) {
		this.fields_bean_search = fields_bean_search;
	}
	
	public String getSelect_renderer() {
		return select_renderer;
	}

	public void setSelect_renderer(String select_renderer) {
		this.select_renderer = select_renderer;
	}
	
	public String getSelect_file_items() {
		return select_file_items;
	}

	public void setSelect_file_items(String fields_file_items) {
		this.select_file_items = fields_file_items;
	}

	public String getFields_bean_service() {
		return fields_bean_service;
	}

	public void setFields_bean_service(String fields_bean_service) {
		this.fields_bean_service = fields_bean_service;
	}
	
	public String getFields_app_contexto() {
		return fields_app_contexto;
	}

	public void setFields_app_contexto(String fields_app_contexto) {
		this.fields_app_contexto = fields_app_contexto;
	}
	/**
	 * The accessors spell the name with a capital M, while the field is lower case. XStream maps
	 * XML elements by field name, so the XML element stays fields_exclude_key_master.
	 */
	public String getFields_exclude_key_Master() {
		return fields_exclude_key_master;
	}

	public void setFields_exclude_key_Master(String fields_exclude_key_Master) {
		this.fields_exclude_key_master = fields_exclude_key_Master;
	}

	public int getFields_type_detail() {
		return fields_type_detail;
	}

	public void setFields_type_detail(int fields_type_detail) {
		this.fields_type_detail = fields_type_detail;
	}

	public int getField_visible_form() {
		return field_visible_form;
	}

	public void setField_visible_form(int field_visible_form) {
		this.field_visible_form = field_visible_form;
	}
	
	public int getField_origin_data() {
		return field_origin_data;
	}

	public void setField_origin_data(int field_origin_data) {
		this.field_origin_data = field_origin_data;
	}
	
	public String getField_variable_system() {
		return field_variable_system;
	}

	public void setField_variable_system(String field_variable_system) {
		this.field_variable_system = field_variable_system;
	}
}
