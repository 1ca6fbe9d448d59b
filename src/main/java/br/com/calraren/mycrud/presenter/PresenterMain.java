/*
 * Abstract base for a main-window presenter whose createView fixes the setup order and then shows
 * the view, which must implement IMainView.
 */
package br.com.calraren.mycrud.presenter;

import br.com.calraren.mycrud.iface.IMainView;

import java.util.Map;

public abstract class PresenterMain{
    private Object view;
    private Map appContext;
    public abstract void initComponents();

    public abstract void setUpViewListener();

    public abstract void updateViewFromModel();

    public abstract void Connect();
    
    public abstract void Execute(String user);

    /**
     * Final, so subclasses keep this order: components first, then listeners, then the model
     * pushed into the view, and only at the end is the window packed and shown.
     */
    public final void createView() {
        initComponents();
        setUpViewListener();
        updateViewFromModel();
        ((IMainView)getView()).packAndVisible();      
    }

    public Object getView() {
        return view;
    }

    public void setView(Object view) {
        this.view = view;
    }

    /**
     * @return the appContext
     */
    public Map getAppContext() {
        return appContext;
    }

    /**
     * @param appContext the appContext to set
     */
    public void setAppContext(Map appContext) {
        this.appContext = appContext;
    }
    

}
