package br.com.calraren.mycrud.model;

public class GenericModel extends AbstractModelDAO{
	
	public GenericModel(String appCtx, String beanService, String className) {
		super(appCtx, beanService, className);
	}

	@Override
	public String validate(){
		// The entity's own validate is called by reflection, as over JPA.
		return (String) getMethod(getEntity().getClass(), getEntity());
	}
}
