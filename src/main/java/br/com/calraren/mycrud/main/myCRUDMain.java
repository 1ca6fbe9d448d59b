/*
 * Hands a form and model to any PresenterTemplate and calls createView after setBean and setView.
 * One constructor takes a ready bean; the other builds a GenericModel from the dialog's model
 * class, context and bean service, without a path prefix.
 */
package br.com.calraren.mycrud.main;

import br.com.calraren.mycrud.iface.ICRUDView;
import br.com.calraren.mycrud.model.GenericModel;
import br.com.calraren.mycrud.presenter.PresenterTemplate;

import javax.swing.JDialog;

public class myCRUDMain  {
	public myCRUDMain(PresenterTemplate presenter, JDialog form, Object bean) {
	    	presenter.setBean(bean);
	    	presenter.setView(form);
	    	presenter.createView();

	 }

	public myCRUDMain(PresenterTemplate presenter, JDialog form) {
    	String className = ((ICRUDView) form).getFormField().getModel(); 
    	String contexto  = ((ICRUDView) form).getFormField().getApp_contexto(); 
    	String beanService = ((ICRUDView) form).getFormField().getBean_service(); 
    	GenericModel bean = new GenericModel(contexto, beanService, className);	
	
	    	presenter.setBean(bean);
	    	presenter.setView(form);
	    	presenter.createView();

	 }

}
