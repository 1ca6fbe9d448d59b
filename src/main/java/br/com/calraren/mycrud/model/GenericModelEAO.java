/*
 * Concrete subclass of AbstractModelEAO that only forwards its three constructor arguments.
 */
package br.com.calraren.mycrud.model;

public class GenericModelEAO extends AbstractModelEAO{
	
	public GenericModelEAO(String appCtx, String beanService, String className) {
		super(appCtx, beanService, className);
	}
	

}
