/*
 * Edits the properties of one Detail in a dialog of labelled inputs. setDetail copies a Detail
 * into the controls, getDetail builds a new Detail from them, and mrOk records whether the dialog
 * closed through Gravar. addField names each input after its label, so the control names match the
 * Detail property names.
 */
package br.com.calraren.mycrud.view;

import br.com.calraren.mycrud.model.Detail;
import br.com.calraren.mycrud.util.IntegerUtil;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Dialog for editing one Detail, the twin of frmFormField. A caller loads it with setDetail,
 * shows it, and after it closes checks isMrOk before reading getDetail.
 */
public class frmDetail extends JDialog {

    /**
     * Only the Gravar button sets it true.
     */
    private boolean mrOk = false;

    /**
     * Turns the Max result text back into a number in getDetail.
     */
    IntegerUtil IntegerConvert = new IntegerUtil();

    /**
     * Field initializers run before this constructor body, so every control exists when
     * initComponents lays it out.
     */
    public frmDetail(JDialog parent) {
	super(parent);
	initComponents();
    }

    /**
     * One input a Detail property, labels in column 0 and inputs in column 1, Gravar and Cancelar
     * below as in frmFormField.
     */
    private void initComponents() {
	// Closing the window disposes the dialog without touching mrOk, so it counts as a cancel.
	setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
	getContentPane().setLayout(new GridBagLayout());

	JPanel jPanel1 = new JPanel(new GridBagLayout());
	jPanel1.setBorder(BorderFactory.createEtchedBorder());
	// Rows 0 to 10 hold the text fields; each label, minus its colon, becomes the control's name.
	addField(jPanel1, 0, "Name:", Name);
	addField(jPanel1, 1, "Form name:", Form_name);
	addField(jPanel1, 2, "Field master:", Field_master);
	addField(jPanel1, 3, "Detail master:", Detail_master);
	addField(jPanel1, 4, "Table model:", Table_model);
	addField(jPanel1, 5, "Model:", Model);
	addField(jPanel1, 6, "Bean:", Bean);
	addField(jPanel1, 7, "Service:", Service);
	addField(jPanel1, 8, "Context:", Context);
	addField(jPanel1, 9, "Detail children:", Detail_children);
	addField(jPanel1, 10, "Max result:", Max_result);
	// Filter carries its own caption, with the text left of the box, and gets an empty label in
	// column 0.
	Filter.setText("Filter ?");
	Filter.setHorizontalTextPosition(SwingConstants.LEFT);
	addField(jPanel1, 11, "", Filter);
	getContentPane().add(jPanel1, new GridBagConstraints());

	JPanel jPanel2 = new JPanel(new GridBagLayout());
	jPanel2.setBorder(BorderFactory.createEtchedBorder());
	// The icon must be at the classpath root; if getResource returns null, constructing the
	// ImageIcon fails.
	btnGravar.setIcon(new ImageIcon(getClass().getResource("/btm_f6.gif"))); // NOI18N
	btnGravar.setText("Gravar");
	btnGravar.setMargin(new Insets(2, 2, 2, 2));
	btnGravar.setPreferredSize(new Dimension(100, 25));
	btnGravar.addActionListener(new ActionListener() {

	    @Override
	    public void actionPerformed(ActionEvent evt) {
		// mrOk is set before dispose, so a caller checking isMrOk after the dialog closes sees
		// true.
		setMrOk(true);
		dispose();
	    }
	});
	GridBagConstraints gridBagConstraints = new GridBagConstraints();
	// Insets of 40 pixels on the facing sides leave an 80-pixel gap between Gravar and Cancelar.
	gridBagConstraints.insets = new Insets(0, 0, 0, 40);
	jPanel2.add(btnGravar, gridBagConstraints);

	btnCancelar.setIcon(new ImageIcon(getClass().getResource("/btm_f7.gif"))); // NOI18N
	btnCancelar.setText("Cancelar");
	btnCancelar.setMargin(new Insets(2, 2, 2, 2));
	btnCancelar.setPreferredSize(new Dimension(100, 25));
	btnCancelar.addActionListener(new ActionListener() {

	    @Override
	    public void actionPerformed(ActionEvent evt) {
		// Leaves mrOk as it stands, which is false unless it was set earlier.
		dispose();
	    }
	});
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 1;
	gridBagConstraints.insets = new Insets(0, 40, 0, 0);
	jPanel2.add(btnCancelar, gridBagConstraints);

	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridy = 1;
	gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	getContentPane().add(jPanel2, gridBagConstraints);
	// Sizes the dialog to the preferred sizes set above.
	pack();
    }

    private void addField(JPanel panel, int row, String label, JComponent input) {
	GridBagConstraints gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridy = row;
	gridBagConstraints.anchor = GridBagConstraints.EAST;
	gridBagConstraints.insets = new Insets(1, 1, 1, 1);
	panel.add(new JLabel(label), gridBagConstraints);
	// Drops the colon and replaces spaces: "Form name:" gives "Form_name" and "Max result:" gives
	// "Max_result". Filter is named directly, since its label is empty and substring(0, -1) would
	// throw.
	input.setName(input == Filter ? "Filter" : label.substring(0, label.length() - 1).replace(' ', '_'));
	// Every input is 300 by 19 pixels, the check box included.
	input.setPreferredSize(new Dimension(300, 19));
	gridBagConstraints.gridx = 1;
	gridBagConstraints.anchor = GridBagConstraints.WEST;
	panel.add(input, gridBagConstraints);
    }

    /**
     * Loads a Detail into the controls; detail must not be null.
     */
    public void setDetail(Detail detail) {
	// A null getter result leaves the text field empty; a null detail makes the call fail.
	Name.setText(detail.getName());
	Form_name.setText(detail.getForm_name());
	Field_master.setText(detail.getField_master());
	Detail_master.setText(detail.getDetail_master());
	Table_model.setText(detail.getTable_model());
	Model.setText(detail.getModel());
	Bean.setText(detail.getBean());
	Service.setText(detail.getService());
	Context.setText(detail.getContext());
	Detail_children.setText(detail.getDetail_children());
	// The number is shown as decimal text; getDetail parses it back with IntegerConvert.
	Max_result.setText(String.valueOf(detail.getMax_result()));
	Filter.setSelected(detail.isFilter());
    }

    /**
     * Builds a new Detail from the controls each call.
     */
    public Detail getDetail() {
	// Nothing is cached: two calls give two distinct Detail objects with the same values.
	Detail retorno = new Detail();
	retorno.setName(Name.getText());
	retorno.setForm_name(Form_name.getText());
	retorno.setField_master(Field_master.getText());
	retorno.setDetail_master(Detail_master.getText());
	retorno.setTable_model(Table_model.getText());
	retorno.setModel(Model.getText());
	retorno.setBean(Bean.getText());
	retorno.setService(Service.getText());
	retorno.setContext(Context.getText());
	retorno.setDetail_children(Detail_children.getText());
	retorno.setMax_result(IntegerConvert.parseInt(Max_result.getText()));
	retorno.setFilter(Filter.isSelected());
	return retorno;
    }

    /**
     * The field names match the names addField derives from the labels.
     */
    private final JTextField Name = new JTextField();
    private final JTextField Form_name = new JTextField();
    private final JTextField Field_master = new JTextField();
    private final JTextField Detail_master = new JTextField();
    private final JTextField Table_model = new JTextField();
    private final JTextField Model = new JTextField();
    private final JTextField Bean = new JTextField();
    private final JTextField Service = new JTextField();
    private final JTextField Context = new JTextField();
    private final JTextField Detail_children = new JTextField();
    private final JTextField Max_result = new JTextField();
    private final JCheckBox Filter = new JCheckBox();
    private final JButton btnGravar = new JButton();
    private final JButton btnCancelar = new JButton();

    public boolean isMrOk() {
	return mrOk;
    }

    /**
     * Public, so a caller can set mrOk back to false before showing the dialog again; otherwise it
     * stays true after a Gravar.
     */
    public void setMrOk(boolean mrOk) {
	this.mrOk = mrOk;
    }
}
