/*
 * Detail dialog for an Item, reading item.xml and laying out Codigo, Produto and Quantidade with
 * frmCliente.addField, which skips any of them the Form does not declare.
 */
package br.com.calraren.mycrud.example;

import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

/**
 * Detail screen of an Item of a Pedido, configured by forms/item.xml.
 */
public class frmItem extends frmDetalhe {

    public frmItem(JDialog parent, String pathView) {
        super(parent, pathView);
    }

    @Override
    public void initConfigXml() {
        configForm(getPathView(), "item.xml");
    }

    /**
     * Called from the frmDetalhe constructor; the rows follow the order of these calls.
     */
    @Override
    protected void addFields() {
        frmCliente.addField(panelData, getFormField(), "Código:", new JFormattedTextField(), "Codigo", null);
        frmCliente.addField(panelData, getFormField(), "Produto:", new JTextField(), "Produto", null);
        frmCliente.addField(panelData, getFormField(), "Quantidade:", new JFormattedTextField(), "Quantidade", null);
    }
}
