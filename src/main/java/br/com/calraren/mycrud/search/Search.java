/*
 * Runs a lookup for a form bean: filter values are written into the bean's entity, matching
 * entities are fetched through IModel, optionally scoped to a master record, and wrapped in a
 * table model class loaded by name. One row is taken directly and several open the PresenterSearch
 * dialog. The choice is copied back into the bean, and the method returns either the requested
 * fields as a map or the bean's entity.
 */
package br.com.calraren.mycrud.search;

import br.com.calraren.mycrud.iface.IModel;
import br.com.calraren.mycrud.model.AbstractCRUDTableModel;
import br.com.calraren.mycrud.model.AbstractModel;
import br.com.calraren.mycrud.presenter.PresenterSearch;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class Search {

    PresenterSearch presenter = new PresenterSearch();
    /**
     * Starts empty, so with the shorter constructor, which never sets it, execute skips field
     * mapping and returns the bean's entity.
     */
    Map fieldsReturn = new HashMap();
    Map fieldsFilter = new HashMap();
    JDialog form;
    Object obj;
    Object objMaster;
    String model;
    Object entity;
    String className;
    String classMaster;
    String fieldDelete;
    String fieldMaster;
    String fieldClass;

    public Search(JDialog form, AbstractModel objBean, String className, String tableModel, Map fieldsFilter, Map fieldsReturn,
            Object objM, String fieldMaster, String classeNome, String fieldDelete, String fieldClass) {

        try {
            this.obj = objBean;
            this.model = tableModel;
            this.fieldsReturn = fieldsReturn;
            this.fieldsFilter = fieldsFilter;
            this.form = form;
            this.objMaster = objM;
            this.classMaster = classeNome;
            this.fieldDelete = fieldDelete;
            this.fieldMaster = fieldMaster;
            this.fieldClass = fieldClass;

            // The entity class needs an accessible no-argument constructor; if loading or creating
            // it fails, the error is logged and entity stays null, so setForeignKeyFilter would
            // then throw on entity.getClass().
            entity = Class.forName(className).newInstance();
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * No master record and no return fields are set, so execute fetches an unscoped list and
     * returns the selected entity.
     */
    public Search(JDialog form, AbstractModel objBean, String className, String tableModel, Map fieldsFilter) {

        try {
            this.obj = objBean;
            this.model = tableModel;
            this.fieldsFilter = fieldsFilter;
            this.form = form;

            entity = Class.forName(className).newInstance();
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Loads the class named by the model string and calls its public constructor that takes a
     * List; on any failure, including an unknown class name, the result is null.
     */
    private AbstractCRUDTableModel getTableModel(List value) {
        AbstractCRUDTableModel result = null;

        try {
            Class classe = Class.forName(this.model);
            Constructor construtor = classe.getConstructor(List.class);
            result = (AbstractCRUDTableModel) construtor.newInstance(value);
        } catch (InstantiationException ex) {
            Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        } catch (NoSuchMethodException ex) {
            Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SecurityException ex) {
            Logger.getLogger(Search.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
        }

        return result;
    }

    /**
     * Reads from the current entity field; execute reassigns it to the bean's entity before
     * calling this, so values come from the bean, not from the instance made in the constructor.
     */
    private Object getValue(Class classe, String metodo) {
        return presenter.getMethod(classe, entity, metodo, 0);

    }

    /**
     * Each key names a property and maps to its filter value. The pair goes to the presenter with
     * a one-element argument array, using the class of the constructed entity but targeting the
     * bean's entity. The map must be a HashMap, because lookups go through that cast.
     */
    public void setForeignKeyFilter(Map value) {
        Class classe = entity.getClass();
        Object entityFromObj = ((IModel) obj).getEntity();

        Iterator it = value.keySet().iterator();

        while (it.hasNext()) {
            Object key = it.next();
            Object valor = ((HashMap) value).get(key);

            Object[] parameters = {valor};
            String keyFrom = key.toString();

            presenter.setMethod(keyFrom, classe, entityFromObj, parameters);
        }
    }

    public Object execute() {

        Map mapReturn = new HashMap();
        // Filters must be written before the fetch so that getEntityList receives an entity
        // already carrying them.
        setForeignKeyFilter(this.fieldsFilter);

        List lista = new ArrayList();

        // With a master record, the fetch also gets a map describing it under the keys
        // valueMaster, classe, field, fieldMaster and fieldClass.
        if (this.objMaster != null) {
            Map idMaster = new HashMap();
            idMaster.put("valueMaster", objMaster);
            idMaster.put("classe", classMaster);
            idMaster.put("field", fieldDelete);
            idMaster.put("fieldMaster", fieldMaster);
            idMaster.put("fieldClass", fieldClass);
            lista = ((IModel) obj).getEntityList(((IModel) obj).getEntity(), idMaster);
        } else {
            lista = ((IModel) obj).getEntityList(((IModel) obj).getEntity());
        }

        AbstractCRUDTableModel modelo = getTableModel(lista);

        // The chosen row is passed to the bean's getEntity overload, and the result becomes its
        // entity. When nothing is chosen and return fields are requested, the bean is cleared and
        // the user is told nothing matched.
        Object resultado = showForm(modelo);
        if (resultado != null) {
            ((IModel) obj).setEntity(((IModel) obj).getEntity(resultado));
        } else if (fieldsReturn.size() > 0) {
            ((IModel) obj).clear();
            JOptionPane.showMessageDialog(null, "Não foi possível encontrar nenhum registro com este filtro!", "Search", JOptionPane.INFORMATION_MESSAGE);
        }
        if (fieldsReturn.size() > 0) {
            // When nothing was chosen, this reads the cleared entity, so the map holds whatever
            // values clear() left.
            entity = ((IModel) obj).getEntity();
            Class entityTmp = entity.getClass();

            Iterator it = fieldsReturn.keySet().iterator();
            while (it.hasNext()) {
                Object key = it.next();

                // A key "to=from" reads property from and stores it under to. For example,
                // "idCliente=id" reads id and puts the value under idCliente. Without "=", or with
                // "=" as the first character, the whole key serves as both names.
                int position = key.toString().indexOf("=");

                String keyFrom = key.toString();
                String keyTo = key.toString();

                if (position > 0) {
                    keyFrom = key.toString().substring(position + 1);
                    keyTo = key.toString().substring(0, position);
                }

                Object value = getValue(entityTmp, keyFrom);
                mapReturn.put(keyTo, value);
            }
            return mapReturn;
        } else if (fieldsReturn.size() == 0) {
            if (resultado != null) {
                return ((IModel) obj).getEntity();
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Works like AbstractSearch.execute: one row is returned without a dialog, several open the
     * presenter over form and yield its reported object, and an empty list yields null.
     */
    public Object showForm(AbstractCRUDTableModel modelo) {

        List lista = modelo.getRows();
        if (lista.size() == 1) {
            return lista.get(0);
        } else if (lista.size() > 1) {
            presenter.execute(modelo, form);
            if (presenter.getObject() != null) {
                return presenter.getObject();
            } else {
                return null;
            }
        } else {
            return null;
        }
    }
}
