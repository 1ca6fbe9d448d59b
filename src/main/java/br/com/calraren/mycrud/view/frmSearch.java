/*
 * A modal Swing dialog that lists records in a table so the user can pick one, plus reflection
 * helpers that read and write nested bean properties given as dotted paths. Callers install an
 * AbstractCRUDTableModel through setModel and register listeners on the Ok and Cancel buttons.
 * Pressing Enter on a row whose first column is not empty clicks Ok, and getObject then returns
 * the selected record from the model. getMethod walks a getter chain such as "Customer.City",
 * creating missing intermediate objects, and setMethod uses it to call the final setter and then
 * relink each object to its parent.
 */
package br.com.calraren.mycrud.view;

import br.com.calraren.mycrud.iface.ISearchView;
import br.com.calraren.mycrud.model.AbstractCRUDTableModel;
import br.com.calraren.mycrud.model.Form;
import br.com.calraren.mycrud.model.FormField;
import br.com.calraren.mycrud.presenter.PresenterTemplate;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.DefaultTableModel;

/**
 * getObject casts the table model to AbstractCRUDTableModel, so setModel must have replaced the
 * placeholder model before any record is read.
 */
public class frmSearch extends JDialog implements ISearchView {
	private JButton btnCancel;
	private JButton btnExecute;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JScrollPane jScrollPane1;
	private JTable tblSearch;

	/** Creates the search dialog.
	 * @param parent owner dialog
	 */
	public frmSearch(javax.swing.JDialog parent) {
		super(parent);
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		initComponents();
		tblSearch.setAutoCreateRowSorter(true);

		// The placeholder model from initComponents holds one empty row, so this branch runs at
		// construction: Ok is enabled and the first cell is selected before any real model is set.
		if (tblSearch.getRowCount() > 0) {
			btnExecute.setEnabled(true);
			tblSearch.grabFocus();
			tblSearch.changeSelection(0, 0, false, false);

		}

		tblSearch.setAutoCreateRowSorter(true);
	}

	private void initComponents() {
		jPanel1 = new JPanel();
		jPanel2 = new JPanel();
		jScrollPane1 = new JScrollPane();
		tblSearch = new JTable();
		btnExecute = new JButton();
		btnCancel = new JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Pesquisar");
		setFont(new Font("Verdana", 0, 10));
		setModal(true);
		setName("frmPesquisar");
		jPanel1.setBackground(new Color(255, 255, 255));
		jPanel1.setBorder(BorderFactory.createEtchedBorder());
		jPanel1.setFont(new Font("Verdana", 0, 10));
		jPanel1.setMinimumSize(new Dimension(600, 400));
		jPanel1.setPreferredSize(new Dimension(600, 400));
		jPanel1.setLayout(new GridBagLayout());
		jPanel2.setBackground(new Color(255, 255, 255));
		jPanel2.setFont(new Font("Verdana", 0, 10));
		jPanel2.setMinimumSize(new Dimension(600, 362));
		jPanel2.setPreferredSize(new Dimension(600, 362));
		jScrollPane1.setBackground(new Color(255, 255, 255));
		jScrollPane1.setBorder(BorderFactory
				.createLineBorder(new Color(0, 0, 0)));
		jScrollPane1
		.setVerticalScrollBarPolicy(
				ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		jScrollPane1.setFont(new Font("Verdana", 0, 10));
		jScrollPane1.setMinimumSize(new Dimension(600, 353));
		jScrollPane1.setPreferredSize(new Dimension(600, 353));
		// Placeholder with one row of nulls and six headers, with only the first two columns
		// read-only; setModel swaps in the real model.
		tblSearch.setModel(new DefaultTableModel(new Object[][] { { null, null,
			null, null, null, null }, }, new String[] { "ID",
				"DESCRI\u00c7\u00c3O", "Title 3", "Title 4", "Title 5", "Title 6" }) {
			boolean[] canEdit = new boolean[] { false, false, true, true,
					true, true };

			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return canEdit[columnIndex];
			}

		});
		tblSearch.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		tblSearch.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				hndGradeMouseClicado(evt);
			}
		});

		tblSearch.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent evt) {
				tblSearchKeyPressed(evt);
			}
		});
		jScrollPane1.setViewportView(tblSearch);

		jPanel2.add(jScrollPane1);

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
		jPanel1.add(jPanel2, gridBagConstraints);


		btnExecute.setFont(new Font("Verdana", 0, 10));
		btnExecute.setText("Ok");
		btnExecute.setMinimumSize(new Dimension(81, 23));
		btnExecute.setPreferredSize(new Dimension(81, 23));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(1, 1, 1, 1);

		jPanel1.add(btnExecute, gridBagConstraints);

		btnCancel.setFont(new Font("Verdana", 0, 10));
		btnCancel.setText("Cancelar");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridwidth = GridBagConstraints.RELATIVE;
		gridBagConstraints.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(1, 1, 1, 1);
		jPanel1.add(btnCancel, gridBagConstraints);

		getContentPane().add(jPanel1, BorderLayout.CENTER);
		pack();
	}

	private void tblSearchKeyPressed(KeyEvent evt) {
		// JTable.getValueAt takes view indices, so the selected view row is used as is.
		if ((evt.getKeyCode() == KeyEvent.VK_ENTER)
				&& (tblSearch.getSelectedRow() >= 0)) {
			// A null ID becomes the text "null", which is not empty, so Ok is still clicked;
			// doClick fires every listener added through setBtnExecuteActionListener.
			if (!String.valueOf(tblSearch.getValueAt(tblSearch.getSelectedRow(), 0))
					.equals(""))
				btnExecute.doClick();
		}

	}

	private void hndGradeMouseClicado(MouseEvent evt) {
		btnExecute.setEnabled(true);
	}

	@Override
	public Object getObject() {
		// With rows present but none selected, the top view row is selected, so the caller
		// receives that record.
		if ((tblSearch.getSelectedRow() == -1) && (tblSearch.getRowCount() > 0))
			tblSearch.setRowSelectionInterval(0, 0);
		int viewRow = tblSearch.getSelectedRow();
		// The row sorter can reorder rows, so the view index must be mapped to the model index
		// before the lookup.
		// No row (an empty list) stays -1, for which the model returns no object.
		int modelRow = viewRow < 0 ? -1 : tblSearch.convertRowIndexToModel(viewRow);
		// With the placeholder DefaultTableModel still installed, this cast throws
		// ClassCastException.
		return ((AbstractCRUDTableModel) tblSearch.getModel())
				.getObject(modelRow);
	}

	@Override
	public void setBtnExecuteActionListener(ActionListener listener) {
		btnExecute.addActionListener(listener);
	}

	@Override
	public JDialog getForm() {
		return this;
	}

	public Object getContext() {
		return null;
	}

	@Override
	public void setModel(Object value) {
		// A value that is not an AbstractCRUDTableModel throws ClassCastException here.
		tblSearch.setModel((AbstractCRUDTableModel) value);
	}

	@Override
	public Object getModel() {
		return tblSearch.getModel();
	}

	@Override
	public void setBtnCloseActionListener(ActionListener listener) {
		btnCancel.addActionListener(listener);
	}

	@Override
	public void packAndVisible() {
		// Centred on screen; because the dialog is modal, setVisible(true) blocks the caller until
		// Close disposes it or the window is closed.
		this.setLocationRelativeTo(null);
		this.pack();
		this.setVisible(true);
	}

	@Override
	public void Close() {
		this.dispose();
	}

	@Override
	public JTable getSearchTable() {
		return tblSearch;
	}

	@Override
	public Form getFormField() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public void setFormField(Form form) {
		throw new UnsupportedOperationException("Not supported yet.");
	}
	
	@Override
	public void setForeignKeyListener(List<FormField> fields,
			PresenterTemplate presenter) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public boolean isComposedMethod(String field){
		// A dot marks a nested path such as "Customer.City".
		int position = field.indexOf(".");
		if (position >= 0)
			return true;
		return false;
	}
	
	
	public String[] getMethods(String field){
		// String.split takes a regular expression in which "." matches any character, so dots
		// become colons first; "Customer.City.Name" gives {"Customer", "City", "Name"}, and a
		// colon already in the field also splits.
		String mField = field.replace(".", ":");
		String[] flds = mField.split(":");
		return flds;
	}
	
	
	@Override
	public void setMethod(String field, Class clsEnt, Object obj, Object[] parameterValue,
			Class[] parameterType, int tipoFk) {
		// Kept because obj and field are reassigned below and the loop needs the root entity and
		// the full path.
		Object entity = obj;
		String path = field;
		try {
			Class clsAux = clsEnt;
			// For "A.B.C", getMethod with limit 1 calls getA and then getB and returns the B
			// object, creating missing links. The setter is then looked up on that object's
			// runtime class using the last segment, C.
			if (isComposedMethod(field)) {
				obj = getMethod(clsEnt, obj, field, 1);
				clsAux = obj.getClass();
				String[] flds = getMethods(field);
				field = flds[flds.length - 1];
			}
			// The setter name is "set" plus the segment exactly as written ("Name" gives setName),
			// and parameterType must match its declared parameter types exactly.
			Method m = clsAux.getMethod("set" + field, parameterType);
			m.invoke(obj, parameterValue);
			// Each owner is set on the object one level up, so one created for a null link is
			// attached to the entity.
			String[] flds = getMethods(path);
			// For "A.B.C", i=1 fetches the A object (limit 2) and calls setB(obj), typed by getB's
			// return type; i=0 then calls setA on the entity. A plain field has one segment, so
			// the loop does not run.
			for (int i = flds.length - 2; i >= 0; i--) {
				Object parent = i == 0 ? entity : getMethod(clsEnt, entity, path, flds.length - i);
				Class[] type = {parent.getClass().getMethod("get" + flds[i]).getReturnType()};
				parent.getClass().getMethod("set" + flds[i], type).invoke(parent, obj);
				obj = parent;
			}
		} catch (IllegalAccessException ex) {
			Logger.getLogger(frmCRUD.class.getName()).log(Level.SEVERE, null,
					ex);
		} catch (IllegalArgumentException ex) {
			Logger.getLogger(frmCRUD.class.getName()).log(Level.SEVERE, null,
					ex);
		} catch (InvocationTargetException ex) {
			Logger.getLogger(frmCRUD.class.getName()).log(Level.SEVERE, null,
					ex);
		} catch (NoSuchMethodException ex) {
			Logger.getLogger(frmCRUD.class.getName()).log(Level.SEVERE, null,
					ex);
		} catch (SecurityException ex) {
			Logger.getLogger(frmCRUD.class.getName()).log(Level.SEVERE, null,
					ex);
		}
	}
	
	/**
	 * Returns the object reached by following the first (segment count minus limit) getters of a
	 * dotted field from entity. A plain field just calls its getter and ignores limit.
	 */
	@Override
	public Object getMethod(Class clsEnt, Object entity, String field, int limit) {
		Object obj = null;
		Class entityTmp = clsEnt;
		try {
			if (isComposedMethod(field)) {
				String[] flds = getMethods(field);
				Object iEnt = entity;
				String mMetodo = "";
				// For "A.B.C" with limit 1 the loop runs twice and yields the B object. A limit at
				// or above the segment count skips the loop and returns null.
				for (int j = 0; j < flds.length - limit; j++) {
					mMetodo = "get" + flds[j];
					Method m = entityTmp.getMethod(mMetodo);
					obj = m.invoke(iEnt);
					// A null link before the last segment is replaced by a new instance of the
					// getter's declared return type, which needs an accessible no-argument
					// constructor. The new instance is not attached to its parent here; setMethod
					// does that relinking.
					if (obj == null)
						if (j < flds.length - 1) {
							obj = m.getReturnType().newInstance();
						}
					if (obj != null) {
						// The next getter is resolved on the runtime class, so getters declared
						// only in a subclass are found.
						entityTmp = obj.getClass();
						iEnt = obj;
					}
				}
			} else {
				Method m = entityTmp.getMethod("get" + field);
				obj = m.invoke(entity);
			}
		} catch (InstantiationException ex) {
			Logger.getLogger(frmCRUD.class.getName()).log(Level.SEVERE, null,
					ex);
		} catch (IllegalAccessException ex) {
			Logger.getLogger(frmCRUD.class.getName()).log(Level.SEVERE, null,
					ex);
		} catch (IllegalArgumentException ex) {
			Logger.getLogger(frmCRUD.class.getName()).log(Level.SEVERE, null,
					ex);
		} catch (InvocationTargetException ex) {
			Logger.getLogger(frmCRUD.class.getName()).log(Level.SEVERE, null,
					ex);
		} catch (NoSuchMethodException ex) {
			Logger.getLogger(frmCRUD.class.getName()).log(Level.SEVERE, null,
					ex);
		} catch (SecurityException ex) {
			Logger.getLogger(frmCRUD.class.getName()).log(Level.SEVERE, null,
					ex);
		}
		return obj;
	}

	@Override
	public void setAppContext(Map value) {
	}

	@Override
	public Map getAppContext() {
		return null;
	}	

	
}
