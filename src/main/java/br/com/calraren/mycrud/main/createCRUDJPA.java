/*
 * Builds a CRUD presenter over a GenericModelEAO whose context is pathContext prefixed to the
 * form's context, so "cfg/" and "app.xml" give "cfg/app.xml". The same prefix is also given to the
 * presenter before its view is created.
 */
package br.com.calraren.mycrud.main;

import br.com.calraren.mycrud.iface.ICRUDView;
import br.com.calraren.mycrud.model.GenericModelEAO;
import br.com.calraren.mycrud.presenter.PresenterCRUD;

import javax.swing.JDialog;

public class createCRUDJPA {
    public createCRUDJPA(JDialog form, String pathContext) {
    	String className = ((ICRUDView) form).getFormField().getModel(); 
    	String contexto  = ((ICRUDView) form).getFormField().getApp_contexto(); 
    	String beanService = ((ICRUDView) form).getFormField().getBean_service(); 
    	
    	GenericModelEAO  bean = new GenericModelEAO(pathContext + contexto, beanService, className);
    	PresenterCRUD presenter = new PresenterCRUD();
    	presenter.setBean(bean);
    	presenter.setPathContext(pathContext);
    	presenter.setView(form);
    	presenter.createView();

    }
}
