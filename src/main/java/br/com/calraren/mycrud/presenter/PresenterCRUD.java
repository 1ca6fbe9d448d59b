/*
 * Drives a Swing CRUD form by moving one entity between the view (ICRUDMaster) and the bean
 * (IModelCRUD) and switching the form's mode. Each toolbar action is an IStrategy object that
 * calls updateModelFromView or updateViewFromModel, runs a bean operation, then stores a mode
 * strategy in status and executes it to set which buttons and fields are enabled. Three pieces of
 * state are shared by the strategies: status, search and recordCount. search makes the Search
 * button a two-step action: the first press clears the form and opens the filter fields, and the
 * second press runs the lookup. recordCount is 0 or 1 here; it tells whether a stored record is on
 * screen, which gates Edit and Delete and is passed to the bean's save.
 */
package br.com.calraren.mycrud.presenter;

import br.com.calraren.mycrud.grid.GridDetail;
import br.com.calraren.mycrud.iface.ICRUDMaster;
import br.com.calraren.mycrud.iface.IModelCRUD;
import br.com.calraren.mycrud.iface.IStrategy;
import br.com.calraren.mycrud.model.AbstractModel;
import br.com.calraren.mycrud.model.Detail;
import br.com.calraren.mycrud.search.Search;
import br.com.calraren.mycrud.util.PrintReport;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class PresenterCRUD extends PresenterTemplate  {
	
	/**
	 * Mode strategies that set up the toolbar and fields. They are compared by identity, as in
	 * cancelRecordStrategy and alternateKeySearch, so each exists once per presenter.
	 */
	public final IStrategy EDIT_STATUS_STRATEGY = new editStatusStrategy();
	public final IStrategy NEW_STATUS_STRATEGY = new newStatusStrategy();
	public final IStrategy BROWSE_STATUS_STRATEGY = new browseStatusStrategy();
	public final IStrategy SEARCH_STATUS_STRATEGY = new searchStatusStrategy();
	/**
	 * Starts in browse mode. Every action strategy assigns a new mode here before executing it.
	 */
	private IStrategy status = BROWSE_STATUS_STRATEGY;
	  
	/**
	 * The search field switches between these two: prepare hands over to locate, and locate or
	 * cancel hands back to prepare.
	 */
	public final IStrategy PREPARE_SEARCH_STRATEGY = new prepareSearchStrategy();
	public final IStrategy LOCATE_SEARCH_STRATEGY = new locateSearchStrategy();
	private IStrategy search = PREPARE_SEARCH_STRATEGY;
	
	/**
	 * Action strategies run from the toolbar; each one ends by executing the mode it selects.
	 */
	public final IStrategy NEW_RECORD_STRATEGY = new newRecordStrategy();
	public final IStrategy EDIT_RECORD_STRATEGY = new editRecordStrategy();
	public final IStrategy DELETE_RECORD_STRATEGY = new deleteRecordStrategy();
	
	public final IStrategy SAVE_RECORD_STRATEGY = new saveRecordStrategy();
	public final IStrategy CANCEL_RECORD_STRATEGY = new cancelRecordStrategy();
	public final IStrategy SEARCH_RECORD_STRATEGY = new searchRecordStrategy();
	
	public final IStrategy PRINT_RECORD_STRATEGY = new printRecordStrategy();


	/**
	 * Copies what is typed in the view into the bean. It must run before save, delete or a search
	 * so the bean sees the screen's values.
	 */
	@Override
	public void updateModelFromView() {
		((IModelCRUD) getBean()).setEntity(((ICRUDMaster) getView()).getModel());
	}

	/**
	 * Shows the bean's current entity in the view, replacing what is on screen.
	 */
	@Override
	public void updateViewFromModel() {
		((ICRUDMaster) getView()).setModel(((IModelCRUD) getBean()).getEntity());
	}
	
	public void printRecord(){
		Map<String, Object> parametros = new HashMap<String, Object>();		
		
		// The current entity is passed as the filter for the list to print, and stays current.
		Object atual = ((IModelCRUD) getBean()).getEntity();
		List<?> lista = ((IModelCRUD) getBean()).getEntityList(atual);
		((IModelCRUD) getBean()).setEntity(atual);
		
		// An empty result shows a message instead of an empty report.
		if (lista.size() > 0) {
			PrintReport relatorio = new PrintReport();
			
			// The report name comes from the form configuration; the parameter map is passed
			// empty.
			relatorio.Print(((ICRUDMaster) getView()).getFormField().getPrint_jasper_name(), lista, parametros);
			
		} else {
			JOptionPane.showMessageDialog( ((ICRUDMaster) getView()).getForm(),  
			"Registro n\u00e3o encontrado para impress\u00e3o!", "Imprimir", JOptionPane.INFORMATION_MESSAGE);
		}
		
	}
	
	/**
	 * Opens a Search dialog built from the form's model and table-model names, the bean and the
	 * filter fields. A null result means no record was picked.
	 */
	protected  void searchRecord(){
		JDialog form = ((ICRUDMaster) getView()).getForm();
		String objModel = ((ICRUDMaster) getView()).getFormField().getModel();
		String objTableModel = ((ICRUDMaster) getView()).getFormField().getTable_model_search();
		Map<String, String> objFieldsFilter = getFieldFilter();
		Object obj = new Search(form, (AbstractModel) getBean(), objModel, objTableModel, objFieldsFilter).execute();
		if (obj != null) 
		{
			((IModelCRUD) getBean()).setEntity(obj);
			// A count of 1 lets modoBrowse enable Edit and Delete for the found record.
			setRecordCount(1);
		}
		else {
			JOptionPane.showMessageDialog( ((ICRUDMaster) getView()).getForm(),  
					"N\u00e3o foi poss\u00edvel encontrar nenhum registro com este filtro!", "Localizar", JOptionPane.INFORMATION_MESSAGE);
			((IModelCRUD) getBean()).clear();
			obj = ((IModelCRUD) getBean()).getEntity();
			((IModelCRUD) getBean()).setEntity(obj);
			setRecordCount(0);
		}
	}	

	/**
	 * 0 when no stored record is shown, 1 when one is; this class only assigns those two values.
	 */
	private int recordCount = 0;	
	
	/**
	 * Applies the form configuration to the view step by step and ends with disabledFields, so the
	 * form opens read-only.
	 */
	@Override
	public void initComponents() {
		((ICRUDMaster) getView()).initBackgroudColor();
		((ICRUDMaster) getView()).setFieldsEnabled(((ICRUDMaster) getView()).getFormField().getFields());
		((ICRUDMaster) getView()).setFieldsFilterSearch(((ICRUDMaster) getView()).getFormField().getFieldsFilterSearch());
		((ICRUDMaster) getView()).setFieldsReadOnlyEdit(((ICRUDMaster) getView()).getFormField().getFieldsReadOnlyEdit());
		((ICRUDMaster) getView()).setFieldsReadOnlyNew(((ICRUDMaster) getView()).getFormField().getFieldsReadOnlyNew());
		((ICRUDMaster) getView()).setFieldsEntity(((ICRUDMaster) getView()).getFormField().getFields());
		((ICRUDMaster) getView()).setFieldsComboBox(((ICRUDMaster) getView()).getFormField().getFieldsComboBox());
		((ICRUDMaster) getView()).setFieldsSize(((ICRUDMaster) getView()).getFormField().getFieldsSize());
		((ICRUDMaster) getView()).setFieldsFormatted();
		// Foreign-key listeners are set only when the list is non-null and non-empty, with this
		// presenter as their target.
		if (((ICRUDMaster) getView()).getFormField().getFieldsForeignKey() != null && 
				((ICRUDMaster) getView()).getFormField().getFieldsForeignKey().size() > 0)
		{
			((ICRUDMaster) getView()).setForeignKeyListener(((ICRUDMaster) getView()).getFormField().getFieldsForeignKey(), this);
		}
		// Detail grids are built only when details are configured; both grid listeners are given
		// this presenter.
		if (((ICRUDMaster) getView()).getFormField().getDetails() != null && 
				((ICRUDMaster) getView()).getFormField().getDetails().size() > 0) 
		{
			((ICRUDMaster) getView()).setFieldsDetail(
					((ICRUDMaster) getView()).getFormField().getDetails(), 
					new GridDetailActionListener.ToolbarDetailActionListeners(this), 
					new GridDetailMouseClickedListener(this),
					getPathContext());
		}
		((ICRUDMaster) getView()).setFieldsFocusNewRecord(((ICRUDMaster) getView()).getFormField().getField_focus_new());
		((ICRUDMaster) getView()).setFieldsFocusEditRecord(((ICRUDMaster) getView()).getFormField().getField_focus_edit());
		// Focus for search is optional, while the focus fields for new and edit are always passed
		// on.
		if (((ICRUDMaster) getView()).getFormField().getField_focus_search() != null){
			((ICRUDMaster) getView()).setFieldsFocusSearchRecord(((ICRUDMaster) getView()).getFormField().getField_focus_search());
		}			
		disabledFields();	
	}

	/**
	 * Connects the CRUD toolbar, the focus actions and the close button to this presenter.
	 */
	@Override
	public void setUpViewListener() {
		((ICRUDMaster) getView()).setToolbarCRUDListener(new CRUDActionListener.ToolbarCRUDActionListeners(this));
		((ICRUDMaster) getView()).setFocusActionListener(this);
		((ICRUDMaster) getView()).setBtnCloseActionListener(new CloseActionListener.CloseActionListeners(this));		
	}
	
	public void setFocusNewRecord() {
		((ICRUDMaster) getView()).setFocusNewRecord();
	}
	
	public void setFocusEditRecord() {
		((ICRUDMaster) getView()).setFocusEditRecord();
	}
	
	public void setFocusSearchRecord() {
		((ICRUDMaster) getView()).setFocusSearchRecord();
	}		
	
	public void enabledFieldsNewRecord(){
		((ICRUDMaster) getView()).enabledFieldsNewRecord();
	}
		              
	public void enabledFieldsEditRecord(){
		((ICRUDMaster) getView()).enabledFieldsEditRecord();
	}
	
	public void enabledFieldsSearchRecord(){
		((ICRUDMaster) getView()).enabledFieldsSearchRecord();
	}
	
	public void disabledFields(){
		((ICRUDMaster) getView()).disabledFields();			
     }
	
	public IStrategy getStatus() {
		return status;
	}

	public void setStatus(IStrategy status) {
		this.status = status;
	}

	public IStrategy getSearch() {
		return search;
	}

	public void setSearch(IStrategy search) {
		this.search = search;
	}
	public int getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}		
	
	/**
	 * newRecord already clears the bean and view; the NEW mode then enables only Save and Cancel
	 * and the fields used for entry.
	 */
	private class newRecordStrategy implements IStrategy {		
		@Override
		public void execute() {
			newRecord();
			updateViewFromModel();
			setStatus(NEW_STATUS_STRATEGY);
			getStatus().execute();
		}
	}
	
	/**
	 * No data is reloaded: the record already on screen becomes editable.
	 */
	private class editRecordStrategy implements IStrategy {
		@Override
		public void execute() {				
			
			setStatus(EDIT_STATUS_STRATEGY);					
			getStatus().execute();			
		}
	}

	private class deleteRecordStrategy implements IStrategy {
		@Override
		public void execute() {			
			// showOptionDialog returns the index of the chosen option, so "Sim" at index 0 matches
			// YES_OPTION (0). Closing the dialog returns -1 and nothing is done.
			Object[] opcoes = {"Sim", "N\u00e3o" };
			int op = JOptionPane.showOptionDialog(((ICRUDMaster) getView()).getForm(), 
					"Deseja excluir este registro?", "Excluir", 
                    JOptionPane.YES_OPTION, JOptionPane.QUESTION_MESSAGE, null, 
                    opcoes, opcoes[0]);

			if (op == JOptionPane.YES_OPTION) {
				try {
					// The screen is copied into the bean first so the delete acts on the record
					// shown.
					updateModelFromView();
					deleteRecord();
					updateViewFromModel();										
					setStatus(BROWSE_STATUS_STRATEGY);				
					getStatus().execute();
				} catch (Exception e) {
					JOptionPane.showMessageDialog( ((ICRUDMaster) getView()).getForm(), e.getMessage(), 
							"Erro ao tentar excluir este registro!", JOptionPane.ERROR_MESSAGE);
				}
			}
		}
	}

	private class saveRecordStrategy implements IStrategy {		
		@Override
		public void execute() {			
			// This copy sits outside the try, so an exception from it propagates instead of being
			// shown. When saving fails, the mode stays NEW or EDIT so the user can correct and
			// retry.
			updateModelFromView();
			try {
				saveRecord();					
				updateViewFromModel();
				setStatus(BROWSE_STATUS_STRATEGY);				
				getStatus().execute();		        
			} catch (Exception e) {
				JOptionPane.showMessageDialog( ((ICRUDMaster) getView()).getForm(), e.getMessage(), 
						"Erro ao tentar gravar este registro!", JOptionPane.ERROR_MESSAGE);
			}
		}
	}	
	
	private class cancelRecordStrategy implements IStrategy {
		@Override
		public void execute() {			
			Object[] opcoes = {"Sim", "N\u00e3o" };
			int op = JOptionPane.showOptionDialog(((ICRUDMaster) getView()).getForm(), 
					"Deseja cancelar esta opera\u00e7\u00e3o?", "Cancelar", 
                    JOptionPane.YES_OPTION, JOptionPane.QUESTION_MESSAGE, null, 
                    opcoes, opcoes[0]);
			if (op == JOptionPane.YES_OPTION) {		
				// In EDIT the bean re-reads the stored entity and the view shows it, which
				// discards the edits. In any other mode the form is simply cleared.
				if (getStatus() != EDIT_STATUS_STRATEGY) {
					newRecord();
				} else {
					Object objTmp = ((IModelCRUD) getBean()).getEntity();
					((ICRUDMaster) getView()).setModel(((IModelCRUD) getBean()).getEntity(objTmp));
				}
				updateViewFromModel();		
				// A search prepared before is dropped, so the next Search prepares again.
				setSearch(PREPARE_SEARCH_STRATEGY);
				setStatus(BROWSE_STATUS_STRATEGY);				
				getStatus().execute();
			}
			
		}
	}
	
	private class searchRecordStrategy implements IStrategy {
		@Override
		public void execute() {			
			// The first press runs prepareSearchStrategy and the next runs locateSearchStrategy.
			getSearch().execute();
		}
	}	
	
	private class printRecordStrategy implements IStrategy {
		@Override
		public void execute() {			
			printRecord();
		}
	}
		
	/**
	 * The whole toolbar is disabled first and then selected buttons are re-enabled. Edit and
	 * Delete come back only with recordCount > 0 and a record that isRecordDeleted does not flag;
	 * after a delete the count is 0, so both stay off.
	 */
	public void modoBrowse() {
		((ICRUDMaster) getView()).disabledToolbar();
		if (getRecordCount() > 0) {
			boolean editing = !isRecordDeleted();
			((ICRUDMaster) getView()).setEnabledEditRecord(editing);
			((ICRUDMaster) getView()).setEnabledDeleteRecord(editing);
		}
		((ICRUDMaster) getView()).setEnabledNewRecord(true);
		((ICRUDMaster) getView()).setEnabledSearchRecord(true);
		((ICRUDMaster) getView()).setEnabledPrintReport(true);
		((ICRUDMaster) getView()).setEnabledClose(true);		
	}
	
	private class browseStatusStrategy implements IStrategy {
		@Override
		public void execute() {			
			disabledFields();					
			modoBrowse();
		}
  }
	
  private class newStatusStrategy implements IStrategy {
	  @Override
	  public void execute() {
		  ((ICRUDMaster) getView()).disabledToolbar();
		  ((ICRUDMaster) getView()).setEnabledSaveRecord(true);
		  ((ICRUDMaster) getView()).setEnabledCancelRecord(true);	
		  enabledFieldsNewRecord();			
		  setFocusNewRecord();			
	  }
  }
  
  private class editStatusStrategy implements IStrategy {
	@Override
	public void execute() {
		((ICRUDMaster) getView()).disabledToolbar();
		((ICRUDMaster) getView()).setEnabledSaveRecord(true);
		((ICRUDMaster) getView()).setEnabledCancelRecord(true);		
		enabledFieldsEditRecord();
		setFocusEditRecord();			
	}
  }
  
  /**
   * Only enables the search fields and sets focus; the toolbar is left as it is.
   */
  private class searchStatusStrategy implements IStrategy {
	@Override
	public void execute() {		
		enabledFieldsSearchRecord();			
		setFocusSearchRecord();			
	}
  }  
  
  /**
   * Clears the form for entering filter values and arms locate for the next Search press. Cancel
   * and Search stay available so the search can be run or abandoned.
   */
  private class prepareSearchStrategy implements IStrategy {
	@Override
	public void execute() {
	  newRecord();
	  updateViewFromModel();
	  enabledFieldsSearchRecord();
	  setSearch(LOCATE_SEARCH_STRATEGY);		
	  setFocusSearchRecord();			
	  ((ICRUDMaster) getView()).disabledToolbar();
	  ((ICRUDMaster) getView()).setEnabledCancelRecord(true);	
	  ((ICRUDMaster) getView()).setEnabledSearchRecord(true);	
	}
  }  
  
  private class locateSearchStrategy implements IStrategy {
	@Override
	public void execute() {
	  // The typed filter values go into the bean's entity, which searchRecord then hands to
	  // Search.
	  updateModelFromView();
	  searchRecord();
	  updateViewFromModel();
	  disabledFields();				
	  // The next Search press starts from an empty form again.
	  setSearch(PREPARE_SEARCH_STRATEGY);	
	  modoBrowse();
	}
  }  
  
	/**
	 * Clears the bean and view and resets the count to 0, so the next save passes 0.
	 */
	protected void newRecord() {
		((IModelCRUD) getBean()).clear();
		updateViewFromModel();
		setRecordCount(0);
		// A sub-detail grid drops the previous record's rows and waits for a row of its master.
		for (Detail detail : ((ICRUDMaster) getView()).getFormField().getDetails()) {
			GridDetail grid = ((ICRUDMaster) getView()).getGridDetail(detail.getName());
			// Only grids whose detail names a non-empty master are reset; top-level detail grids
			// are left as they are.
			if (grid != null && detail.getDetail_master() != null && !detail.getDetail_master().equals("")) {
				grid.setGridData(new ArrayList());
				grid.setMasterSelected(null);
				grid.setDisabledGrid();
			}
		}
	}	
	

	@Override
	public void saveRecord() throws Exception {
		// Example: a new record is saved with save(0), and the count becomes 1. Editing it
		// afterwards saves with save(1).
		try {
			((IModelCRUD) getBean()).save(getRecordCount());
			setRecordCount(1);
		} catch (Exception ex) {
			String mensagem = ex.getMessage();
			// Only the message is kept, which the save strategy shows in its error dialog.
			throw new Exception(mensagem);
		}
	}
	
	protected void deleteRecord() {
		try {
			// A logical delete is used when both the field name and the value are configured;
			// otherwise the bean deletes the entity.
			if (((ICRUDMaster) getView()).getFormField().getField_delete_logic_name() != null && 
					!((ICRUDMaster) getView()).getFormField().getField_delete_logic_name().equals("") &&
					((ICRUDMaster) getView()).getFormField().getField_delete_logic_value() != null && 
					!((ICRUDMaster) getView()).getFormField().getField_delete_logic_value().equals("")) {								
				
				String fieldName = ((ICRUDMaster) getView()).getFormField().getField_delete_logic_name();
				String fieldValue = ((ICRUDMaster) getView()).getFormField().getField_delete_logic_value();
	
				Object objValue = getValue(fieldName);
				int dataType = getFieldDataType(fieldName);
	
				// The logical path acts only for data type code 2 with the value "NotNull" (any
				// case). Any other combination changes nothing and leaves the count as it was.
				if (dataType == 2 && fieldValue.equalsIgnoreCase("NotNull")) {
					// An existing value is kept; only an empty field is filled with the current
					// date and time.
					if (objValue == null) {
						objValue = (Date) new Date();
					}
					Object[] param = {objValue};
					Object obj = ((IModelCRUD) getBean()).getEntity();
					// The configured field on the bean's entity is set to the value, and the
					// entity is then saved with save(1).
					setMethod(fieldName, obj.getClass(), obj, param);
					((IModelCRUD) getBean()).setEntity(obj);
					((IModelCRUD) getBean()).save(1);
					setRecordCount(0);
				}
			} else {
				((IModelCRUD) getBean()).delete();
				// Edit and delete stay disabled after a delete; a record nothing was done to keeps
				// them.
				setRecordCount(0);
			}
		} catch (Exception ex) {
			// Errors are shown here and not rethrown, so the calling strategy still returns to
			// browse mode.
			JOptionPane.showMessageDialog( ((ICRUDMaster) getView()).getForm(), ex.getMessage(), 
					"Erro ao tentar excluir este registro!", JOptionPane.ERROR_MESSAGE);
		}
	}
	
	@Override
	public void alternateKeySearch() {
		// Acts only while a new record is being entered; in any other mode the call does nothing.
		if (status.equals(NEW_STATUS_STRATEGY)) {
			// The bean's entity was cleared by the last search, so the typed values are copied again.
			updateModelFromView();
			JDialog form = ((ICRUDMaster) getView()).getForm();
			((ICRUDMaster) getView()).getFormField().getTable_bean_search();
			String objModel = ((ICRUDMaster) getView()).getFormField().getModel();
			String objTableModel = ((ICRUDMaster) getView()).getFormField().getTable_model_search();
			Map<String, String> objFieldsFilter = getFieldFilter();
			// The values typed so far are used as the search filter, to find an existing record
			// with the same key.
			Object obj = new Search(form, (AbstractModel) getBean(), objModel, objTableModel, objFieldsFilter).execute();
			if (obj != null) 
			{
				Object[] opcoes = {"Sim", "N\u00e3o" };
				int op = JOptionPane.showOptionDialog(((ICRUDMaster) getView()).getForm(), 
						"J\u00e1 existe um registro com esta informa\u00e7\u00e3o! Deseja continuar a inclus\u00e3o?", "Existe", 
	                    JOptionPane.YES_OPTION, JOptionPane.QUESTION_MESSAGE, null, 
	                    opcoes, opcoes[1]);
				// Choosing "Não" abandons the insert and shows the found record as stored. "Sim"
				// or closing the dialog keeps NEW mode with a count of 0.
				if (op == JOptionPane.NO_OPTION) 
				{
					((ICRUDMaster) getView()).setModel(obj);
					setRecordCount(1);
					updateViewFromModel();
					setStatus(BROWSE_STATUS_STRATEGY);
					getStatus().execute();
				}
				else 
				{	
					setRecordCount(0);
					setStatus(NEW_STATUS_STRATEGY);
				}
			}
			else 
			{
				setRecordCount(0);
				setStatus(NEW_STATUS_STRATEGY);
			}
		}
	}

	@Override
	public void beforeVisibleForm() {
		// Called before the form is shown; with a count of 0, Edit and Delete start disabled.
		modoBrowse();		
	}

	/**
	 * Both foreign-key hooks do nothing in this presenter.
	 */
	@Override
	public void beforeForeignKeySearch(String value) {		
	}

	@Override
	public void afterForeignKeySearch(String value) {		
	}
	
}
