/*
 * Builds a CRUD form through Tools.createForm and reads the model class, context and bean service
 * from the form's descriptor. It passes the application context map to the form and binds a
 * GenericModelEAO, whose context is pathContext concatenated with the form's context, to the
 * shared PresenterCRUD field. Four constructors show the view right away. The one taking a
 * JDialog, an entity and a modal flag only prepares the presenter, and execute must then be called
 * to show the form and get the entity back.
 */
package br.com.calraren.mycrud.main;

import br.com.calraren.mycrud.iface.ICRUDView;
import br.com.calraren.mycrud.iface.IModelCRUD;
import br.com.calraren.mycrud.iface.IView;
import br.com.calraren.mycrud.model.GenericModelEAO;
import br.com.calraren.mycrud.presenter.PresenterCRUD;
import br.com.calraren.mycrud.util.Tools;

import java.awt.Frame;
import java.util.Map;

import javax.swing.JDialog;

public class createView {
	PresenterCRUD presenter = new PresenterCRUD();
	JDialog form;
    public createView(JDialog parent, String formName, String pathView, String pathContext, Map appContext) {
    	form = new Tools().createForm(parent, formName, pathView, false);
    	String className = ((ICRUDView) form).getFormField().getModel(); 
    	String contexto  = ((ICRUDView) form).getFormField().getApp_contexto(); 
    	String beanService = ((ICRUDView) form).getFormField().getBean_service(); 
    	((IView) form).setAppContext(appContext);
    	GenericModelEAO  bean = new GenericModelEAO(pathContext + contexto, beanService, className);
    	presenter.setBean(bean);
    	presenter.setPathContext(pathContext);
    	presenter.setView(form);
    	presenter.createView();	
    }

    public createView(Frame parent, String formName, String pathView, String pathContext, Map appContext) {
	    	Tools tools = new Tools();
		    	
	        form = tools.createForm(parent, formName, pathView, false);
	    	String className = ((ICRUDView) form).getFormField().getModel(); 
	    	String contexto  = ((ICRUDView) form).getFormField().getApp_contexto(); 
	    	String beanService = ((ICRUDView) form).getFormField().getBean_service(); 
	    	((IView) form).setAppContext(appContext);
	    	GenericModelEAO  bean = new GenericModelEAO(pathContext + contexto, beanService, className);
	    	presenter.setBean(bean);
	    	presenter.setPathContext(pathContext);
	    	presenter.setView(form);
	    	presenter.createView();	
	    }

    
    /**
     * Leaves setView and createView to execute, so a caller can build the form first and collect
     * its entity afterwards.
     */
    public createView(JDialog parent, Object entity, String formName, String pathView, String pathContext, Map appContext, boolean modal) {
    	form = new Tools().createForm(parent, formName, pathView,  modal);
    	String className = ((ICRUDView) form).getFormField().getModel(); 
    	String contexto  = ((ICRUDView) form).getFormField().getApp_contexto(); 
    	String beanService = ((ICRUDView) form).getFormField().getBean_service(); 
    	((IView) form).setAppContext(appContext);
        GenericModelEAO  bean = new GenericModelEAO(pathContext + contexto, beanService, className);
        // A non-null entity preloads the model and sets the record count to 1; with null neither
        // call is made.
        if (entity != null) {
        	bean.setEntity(entity);
            presenter.setRecordCount(1);
        }
        presenter.setBean(bean);
    	presenter.setPathContext(pathContext);
    }
    
    /**
     * Binds the form to the presenter, calls createView, then returns whatever entity the model
     * holds once createView returns; it is meant to follow the constructor that takes the modal
     * flag.
     */
    public Object execute() {
        presenter.setView(form);
    	presenter.createView();
    	return ((IModelCRUD)presenter.getBean()).getEntity();
    }
    
    /**
     * Same preparation as the dialog entity variant, but non-modal over a Frame, and it shows the
     * form at once.
     */
    public createView(Frame parent, Object entity, String formName, String pathView, String pathContext, Map appContext) {
	    	Tools tools = new Tools();
			
	        form = tools.createForm(parent, formName, pathView, false);
	    	String className = ((ICRUDView) form).getFormField().getModel(); 
	    	String contexto  = ((ICRUDView) form).getFormField().getApp_contexto(); 
	    	String beanService = ((ICRUDView) form).getFormField().getBean_service(); 
	    	
	    	((IView) form).setAppContext(appContext);
	    	GenericModelEAO  bean = new GenericModelEAO(pathContext + contexto, beanService, className);
	        if (entity != null) {
	        	bean.setEntity(entity);
	            presenter.setRecordCount(1);
	        }
	        presenter.setBean(bean);
	    	presenter.setPathContext(pathContext);
			presenter.setView(form);
			presenter.createView();

  }
}
