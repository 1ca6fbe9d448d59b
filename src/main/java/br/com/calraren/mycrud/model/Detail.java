package br.com.calraren.mycrud.model;

/**
 * Plain holder for one detail's configuration. Each getter returns what its setter stored, and
 * nothing is validated or derived here.
 */
public class Detail {

    private String name;
    private String form_name;
    private String field_master;
    private String detail_master;
    private String table_model;
    private String model;
    private String bean;
    private String service;
    private String context;
    private String detail_children;
    /**
     * Defaults to 0 until set, as filter defaults to false. Every String field defaults to null.
     */
    private int max_result;
    private boolean filter;

    /**
     * @return the name
     */

    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the form_name
     */
    public String getForm_name() {
        return form_name;
    }

    /**
     * @param form_name the form_name to set
     */
    public void setForm_name(String form_name) {
        this.form_name = form_name;
    }

    /**
     * @return the model
     */
    public String getModel() {
        return model;
    }

    /**
     * @param model the model to set
     */
    public void setModel(String model) {
        this.model = model;
    }

    /**
     * @return the bean
     */
    public String getBean() {
        return bean;
    }

    /**
     * @param bean the bean to set
     */
    public void setBean(String bean) {
        this.bean = bean;
    }

    /**
     * @return the max_result
     */
    public int getMax_result() {
        return max_result;
    }

    /**
     * @param max_result the max_result to set
     */
    public void setMax_result(int max_result) {
        this.max_result = max_result;
    }

    /**
     * @return the filter
     */
    public boolean isFilter() {
        return filter;
    }

    /**
     * @param filter the filter to set
     */
    public void setFilter(boolean filter) {
        this.filter = filter;
    }

    /**
     * @return the detail_children
     */
    public String getDetail_children() {
        return detail_children;
    }

    /**
     * @param detail_children the detail_children to set
     */
    public void setDetail_children(String detail_children) {
        this.detail_children = detail_children;
    }

    /**
     * @return the table_model
     */
    public String getTable_model() {
        return table_model;
    }

    /**
     * @param table_model the table_model to set
     */
    public void setTable_model(String table_model) {
        this.table_model = table_model;
    }

    /**
     * @return the field_master
     */
    public String getField_master() {
        return field_master;
    }

    /**
     * @param info the field_master to set
     */
    public void setField_master(String info) {
        // The parameter is named info, but it fills field_master.
        this.field_master = info;
    }

    /**
     * @return the service
     */
    public String getService() {
        return service;
    }

    /**
     * @param service the service to set
     */
    public void setService(String service) {
        this.service = service;
    }

    /**
     * @return the context
     */
    public String getContext() {
        return context;
    }

    /**
     * @param context the context to set
     */
    public void setContext(String context) {
        this.context = context;
    }
    
    /**
     * @return the detail_master
     */
    public String getDetail_master() {
        return detail_master;
    }

    /**
     * @param detail_master the detail_master to set
     */
    public void setDetail_master(String detail_master) {
        this.detail_master = detail_master;
    }
}
