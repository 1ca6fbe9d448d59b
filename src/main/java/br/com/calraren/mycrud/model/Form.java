/*
 * Form is the in-memory description of one form, built by reading an XML file with XStream. Both
 * loading constructors register the element aliases, parse the file into a temporary Form and copy
 * its settings into this instance. They then call setFilterField, which sorts the FormField
 * entries into derived lists for read-only, search, size, foreign-key and combo-box use. The
 * derived lists are computed here rather than read from the XML, and later changes to fields do
 * not update them. The no-argument constructor skips loading, so all its lists stay empty.
 */
package br.com.calraren.mycrud.model;

import com.thoughtworks.xstream.XStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Form {
	private int      type;
	private String   name;
	private String   title;
	private String   model;
	private String   bean_service;
	private String   app_contexto;
	private String   field_focus_new;
	private String   field_focus_edit;
	private String   field_focus_search;
	private String   field_delete_logic_name;
	private String   field_delete_logic_value;
	
	private String   toolbar_buttons_invisible;
	private String   table_model_search;
	private String   table_bean_search;
	private int      print_jasper_type=1;
	private String   print_jasper_name;
	private List<FormField> fields=new ArrayList<FormField>();	
	private List<Detail> details=new ArrayList<Detail>();	
	private List<FormField> fieldsReadOnlyNew=new ArrayList<FormField>();	
	private List<FormField> fieldsReadOnlyEdit=new ArrayList<FormField>();	
	private List<FormField> fieldsFilterSearch=new ArrayList<FormField>();	
	private List<FormField> fieldsShowSearch=new ArrayList<FormField>();	
	private List<FormField> fieldsSize=new ArrayList<FormField>();	
	private List<FormField> fieldsForeignKey=new ArrayList<FormField>();
	private List<FormField> fieldsComboBox=new ArrayList<FormField>();
	/**
	 * Each Form gets its own XStream instance. Only the two loading constructors register the
	 * Form, FormField and Detail aliases on it, and those aliases are what let the XML use those
	 * short element names.
	 */
	XStream xstream = new XStream();
	
	
	/**
	 * Builds an empty Form with no file read and no aliases registered. The lists start empty,
	 * print_jasper_type is 1, and every other field is null or zero.
	 */
	public Form(){		
	}
	
	
	/**
	 * Loads the XML file called name from a fixed view directory and sets this.name from the
	 * argument, not from the file. Only IOException is caught. Any other exception thrown while
	 * parsing, such as a runtime exception from XStream, leaves the constructor.
	 */
	public Form(String name){	
    	this.name=name;
    	xstream.alias("Form", br.com.calraren.mycrud.model.Form.class);
    	xstream.alias("FormField", br.com.calraren.mycrud.model.FormField.class);
    	xstream.alias("Detail", br.com.calraren.mycrud.model.Detail.class);
    	String filesep=System.getProperty("file.separator"); 	
    	// The directory is built from the working directory (user.dir) plus fixed segments joined
    	// with the platform file separator. With user.dir "/app" the file resolves under
    	// "/app/src/…/view/<name>".
    	String userdir=System.getProperty("user.dir")+filesep + "src"+filesep +"br"+filesep +"com"+filesep +"infopro"+filesep +"citrinoswg"+filesep+"view"; 
    	
    	File arquivo = new File(userdir,name);
    	FileInputStream arquivoXML;
    	try{
    		arquivoXML = new FileInputStream(arquivo);
    		// The file is parsed into a separate Form and closed before its values are copied. Its
    		// derived lists are ignored because setFilterField rebuilds them below.
    		Form form=(Form)xstream.fromXML(arquivoXML);
    		arquivoXML.close();
    	    this.type=form.getType();
    	    this.title=form.getTitle();
    	    this.model=form.getModel();
    	    
    	    this.toolbar_buttons_invisible=form.toolbar_buttons_invisible;
    	    this.fields=form.getFields();
    	    // Taking details through getDetails ensures that a details list missing from the XML
    	    // becomes an empty list instead of null.
    	    this.details=form.getDetails();
    	    this.field_focus_new=form.getField_focus_new();
    	    this.field_focus_edit=form.getField_focus_edit();
    	    this.field_focus_search=form.getField_focus_search();
    	    this.toolbar_buttons_invisible=form.getToolbar_buttons_invisible();
    	    this.table_model_search=form.getTable_model_search();
    	    this.table_bean_search=form.getTable_bean_search();
    	    this.print_jasper_type=form.getPrint_jasper_type();
    	    this.print_jasper_name=form.getPrint_jasper_name();
    	    this.app_contexto=form.getApp_contexto();
    	    this.bean_service=form.getBean_service();
    	    this.field_delete_logic_name=form.getField_delete_logic_name();
    	    this.field_delete_logic_value=form.getField_delete_logic_value();
    	   
      	}catch (IOException e) {
			// When the file is missing or unreadable, the stack trace is printed and construction
			// goes on with the initial values. In that case fields is empty, so setFilterField
			// produces empty derived lists.
			e.printStackTrace();			
		}
		setFilterField();	
		 
	}
	
	/**
	 * Works like the single-argument constructor, except that the file location is path joined
	 * directly to value, with no separator added. this.name is set to value.
	 */
	public Form(String path,String value){	
		this.name=value;
		xstream.alias("Form", br.com.calraren.mycrud.model.Form.class);
    	xstream.alias("FormField", br.com.calraren.mycrud.model.FormField.class);
    	xstream.alias("Detail", br.com.calraren.mycrud.model.Detail.class);
    	
    	// Because the two strings are concatenated as is, path must end with a separator: "forms/"
    	// plus "a.xml" gives "forms/a.xml", while "forms" plus "a.xml" gives "formsa.xml".
    	File arquivo = new File(path+value);
    	FileInputStream arquivoXML;
    	try{
    		arquivoXML = new FileInputStream(arquivo);
    		Form form=(Form)xstream.fromXML(arquivoXML);
    		arquivoXML.close();
    	    this.type=form.getType();
    	    this.title=form.getTitle();
    	    this.model=form.getModel();
    	    
    	    this.toolbar_buttons_invisible=form.toolbar_buttons_invisible;
    	    this.fields=form.getFields();
    	    this.details=form.getDetails();
    	    this.field_focus_new=form.getField_focus_new();
    	    this.field_focus_edit=form.getField_focus_edit();
    	    this.field_focus_search=form.getField_focus_search();
    	    this.toolbar_buttons_invisible=form.getToolbar_buttons_invisible();
    	    this.table_model_search=form.getTable_model_search();
    	    this.table_bean_search=form.getTable_bean_search();
    	    this.print_jasper_type=form.getPrint_jasper_type();
    	    this.print_jasper_name=form.getPrint_jasper_name();
    	    this.app_contexto=form.getApp_contexto();
    	    this.bean_service=form.getBean_service();
    	    this.field_delete_logic_name=form.getField_delete_logic_name();
    	    this.field_delete_logic_value=form.getField_delete_logic_value();  	 
      	}catch (IOException e) {
			e.printStackTrace();			
		}
		setFilterField();	
		 
	}
	
	/**
	 * Walks fields once, in order, and appends each field to every derived list whose test it
	 * passes, so one field can appear in several lists. The lists hold the same FormField objects
	 * as fields, not copies. Each field's read_only must be non-null because contains is called on
	 * it. This method only appends, so it must run only once per Form, which both loading
	 * constructors do.
	 */
	private void setFilterField(){
		
		for (int i=0;i<this.fields.size();i++){
			FormField fld=this.fields.get(i);
			//Preenchimento dos campos ReadOnly nas açoes de new
			if (fld.getRead_only().contains("1")){
				this.fieldsReadOnlyNew.add(fld);
			}
			//Preenchimento dos campos ReadOnly as açoes de Edit
			if (fld.getRead_only().contains("2")){
				this.fieldsReadOnlyEdit.add(fld);
			}
			//Preenchimento dos campos usados nas consultas
			if (!fld.getRead_only().contains("3")){
				this.fieldsFilterSearch.add(fld);
			}
			//Preenchimento do campo show search
			if (!fld.isShow_search()){
				this.fieldsShowSearch.add(fld);
			}
			//Preenchimento dos campos que usam tamanho.
			if (fld.getComponent_type()==1 || fld.getComponent_type()==10){
				// For component types 1 and 10 only, data type 2 forces the size to 10 on the
				// shared field object. For example, a component 1, data type 2, size 0 field
				// becomes size 10 and is added below. A data type 1 or 3 field is never added,
				// whatever its size.
				if (fld.getData_type()==2) fld.setSize(10);
				if (fld.getData_type()!=1 && fld.getData_type()!=3 && fld.getSize()>0)
					this.fieldsSize.add(fld);
			}
			// Any positive fields_type_search puts the field in fieldsForeignKey.
			if (fld.getFields_type_search()>0){
				this.fieldsForeignKey.add(fld);
			}
			// A field qualifies for fieldsComboBox only when select_file_items is neither null nor
			// the empty string.
			if (fld.getSelect_file_items()!=null && !fld.getSelect_file_items().equals("")){
				this.fieldsComboBox.add(fld);
			}
			
		}
		
		
	}
	
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	/**
	 * Returns the live list. Its elements are also shared by the derived lists.
	 */
	public List<FormField> getFields() {
		return fields;
	}
	
	/**
	 * Replacing fields does not rebuild the derived lists; they keep the entries computed at
	 * construction.
	 */
	public void setFields(List<FormField> fields) {
		this.fields = fields;
	}	

	public List<FormField> getFieldsReadOnlyNew() {
		return fieldsReadOnlyNew;
	}
	
	public void setFieldsReadOnlyNew(List<FormField> fieldsReadOnly) {
		this.fieldsReadOnlyNew = fieldsReadOnly;
	}
	
	public List<FormField> getFieldsReadOnlyEdit() {
		return fieldsReadOnlyEdit;
	}
	
	public void setFieldsReadOnlyEdit(List<FormField> fieldsReadOnlyEdit) {
		this.fieldsReadOnlyEdit = fieldsReadOnlyEdit;
	}
	
	public List<FormField> getFieldsFilterSearch() {
		return fieldsFilterSearch;
	}
	
	public void setFieldsFilterSearch(List<FormField> fieldsFilterSearch) {
		this.fieldsFilterSearch = fieldsFilterSearch;
	}
	
	public List<FormField> getFieldsShowSearch() {
		return fieldsShowSearch;
	}
	
	public void setFieldsShowSearch(List<FormField> fieldsShowSearch) {
		this.fieldsShowSearch = fieldsShowSearch;
	}
	
	public String getField_focus_new() {
		return field_focus_new;
	}
	
	public void setField_focus_new(String field_focus_new) {
		this.field_focus_new = field_focus_new;
	}
	
	public String getField_focus_edit() {
		return field_focus_edit;
	}
	
	public void setField_focus_edit(String field_focus_edit) {
		this.field_focus_edit = field_focus_edit;
	}
	
	public String getField_focus_search() {
		return field_focus_search;
	}
	
	public void setField_focus_search(String field_focus_search) {
		this.field_focus_search = field_focus_search;
	}

	public List<FormField> getFieldsSize() {
		return fieldsSize;
	}

	public void setFieldsSize(List<FormField> fieldsSize) {
		this.fieldsSize = fieldsSize;
	}

	public List<FormField> getFieldsForeignKey() {
		return fieldsForeignKey;
	}

	public void setFieldsForeignKey(List<FormField> fieldsForeignKey) {
		this.fieldsForeignKey = fieldsForeignKey;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}
	
	public String getToolbar_buttons_invisible()
	{
		return toolbar_buttons_invisible;
	}
	
	public void setToolbar_buttons_invisible(String toolbar_buttons_invisible)
	{
		this.toolbar_buttons_invisible = toolbar_buttons_invisible;
	}

	public String getTable_model_search() {
		return table_model_search;
	}

	public void setTable_model_search(String table_model_search) {
		this.table_model_search = table_model_search;
	}

	public int getPrint_jasper_type() {
		return print_jasper_type;
	}

	public void setPrint_jasper_type(int print_jasper_type) {
		this.print_jasper_type = print_jasper_type;
	}

	public String getPrint_jasper_name() {
		return print_jasper_name;
	}

	public void setPrint_jasper_name(String print_jasper_name) {
		this.print_jasper_name = print_jasper_name;
	}

	public String getTable_bean_search() {
		return table_bean_search;
	}

	public void setTable_bean_search(String table_bean_search) {
		this.table_bean_search = table_bean_search;
	}
	
	public List<FormField> getFieldsComboBox() {
		return fieldsComboBox;
	}

	public void setFieldsComboBox(List<FormField> fieldsComboBox) {
		this.fieldsComboBox = fieldsComboBox;
	}

	public List<Detail> getDetails() {
		// Replaces a null details list with an empty one before returning, so callers can always
		// iterate over the result.
		if (this.details==null) this.details=new ArrayList<Detail>();
		return details;
	}

	public void setDetails(List<Detail> details) {
		this.details = details;
	}

	public String getBean_service() {
		return bean_service;
	}

	public void setBean_service(String bean_service) {
		this.bean_service = bean_service;
	}

	public String getApp_contexto() {
		return app_contexto;
	}

	public void setApp_contexto(String app_contexto) {
		this.app_contexto = app_contexto;
	}

	public String getField_delete_logic_name() {
		return field_delete_logic_name;
	}

	public void setField_delete_logic_name(String field_delete_logic_name) {
		this.field_delete_logic_name = field_delete_logic_name;
	}

	public String getField_delete_logic_value() {
		return field_delete_logic_value;
	}

	public void setField_delete_logic_value(String field_delete_logic_value) {
		this.field_delete_logic_value = field_delete_logic_value;
	} 
	
	
}
