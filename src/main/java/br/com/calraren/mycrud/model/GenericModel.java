package br.com.calraren.mycrud.model;

public class GenericModel extends AbstractModelDAO{
	
	public GenericModel(String appCtx, String beanService, String className) {
		super(appCtx, beanService, className);
	}

	@Override
	public String validate(){
		return "";
	}
}
