/*
 * Reads the model class name, application context and bean service from a CRUD dialog's form
 * descriptor and wraps them in a GenericModel. It then hands dialog and model to a new
 * PresenterCRUD, calling createView only after bean and view are set.
 */
package br.com.calraren.mycrud.main;

import br.com.calraren.mycrud.iface.ICRUDView;
import br.com.calraren.mycrud.model.GenericModel;
import br.com.calraren.mycrud.presenter.PresenterCRUD;

import javax.swing.JDialog;

public class createCRUD {
    public createCRUD(JDialog form) {
    	String className = ((ICRUDView) form).getFormField().getModel(); 
    	String contexto  = ((ICRUDView) form).getFormField().getApp_contexto(); 
    	String beanService = ((ICRUDView) form).getFormField().getBean_service(); 
    	
    	GenericModel bean = new GenericModel(contexto, beanService, className);
    	PresenterCRUD presenter = new PresenterCRUD();
    	presenter.setBean(bean);
    	presenter.setView(form);
    	presenter.createView();

    }
}
