/*
 * FormMain holds the main application settings read from one XML file with XStream, under the
 * FormMain alias. The constructor parses the file into a temporary FormMain, copies its eight
 * string settings into this instance, and exposes them through plain accessors. A failed read
 * leaves the settings null.
 */
package br.com.calraren.mycrud.model;

import com.thoughtworks.xstream.XStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FormMain {
	private String name;
	private String pathContext;
	private String applicationContext;
	private String aboutForm;
	private String organizationModel;
	private String organizationService;
	private String userModel;
	private String userService;
	/**
	 * Each instance has its own XStream. Only the FormMain alias is registered on it.
	 */
	XStream xstream = new XStream();
	
	/**
	 * filename is opened as given, so a relative name resolves against the working directory. Only
	 * IOException, including a missing file, is caught and printed; exceptions thrown while
	 * parsing are not caught here.
	 */
	public FormMain(String filename){
		xstream.alias("FormMain", br.com.calraren.mycrud.model.FormMain.class);
    	File arquivo = new File(filename);
    	FileInputStream arquivoXML;
    	try{
    		arquivoXML = new FileInputStream(arquivo);
    		FormMain formMain=(FormMain)xstream.fromXML(arquivoXML);
    		arquivoXML.close();
    		this.name=formMain.getName();
    		this.pathContext=formMain.getPathContext();
    		this.applicationContext=formMain.getApplicationContext();
    		this.aboutForm=formMain.getAboutForm();
    		this.organizationModel=formMain.getOrganizationModel();
    		this.organizationService=formMain.getOrganizationService();
    		this.userModel=formMain.getUserModel();
    		this.userService=formMain.getUserService();
    	}catch (IOException e) {
			e.printStackTrace();
		}
	}	
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPathContext() {
		return pathContext;
	}
	public void setPathContext(String pathContext) {
		this.pathContext = pathContext;
	}
	public String getApplicationContext() {
		return applicationContext;
	}
	public void setApplicationContext(String applicationContext) {
		this.applicationContext = applicationContext;
	}
	public String getAboutForm() {
		return aboutForm;
	}
	public void setAboutForm(String aboutForm) {
		this.aboutForm = aboutForm;
	}	
	public String getOrganizationModel() {
		return organizationModel;
	}

	public void setOrganizationModel(String organizationModel) {
		this.organizationModel = organizationModel;
	}

	public String getOrganizationService() {
		return organizationService;
	}

	public void setOrganizationService(String organizationService) {
		this.organizationService = organizationService;
	}

	public String getUserModel() {
		return userModel;
	}
	public void setUserModel(String userModel) {
		this.userModel = userModel;
	}
	public String getUserService() {
		return userService;
	}
	public void setUserService(String userService) {
		this.userService = userService;
	}
	
}
