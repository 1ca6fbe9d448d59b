/*
 * Detail dialog for a Pedido, reading pedido.xml and laying out Codigo, Descricao and Exclusao
 * with frmCliente.addField, which skips any of them the Form does not declare.
 */
package br.com.calraren.mycrud.example;

import com.toedter.calendar.JDateChooser;

import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

/**
 * Detail screen of a Pedido, configured by forms/pedido.xml.
 */
public class frmPedido extends frmDetalhe {

    public frmPedido(JDialog parent, String pathView) {
        super(parent, pathView);
    }

    @Override
    public void initConfigXml() {
        configForm(getPathView(), "pedido.xml");
    }

    /**
     * Called from the frmDetalhe constructor; the rows follow the order of these calls.
     */
    @Override
    protected void addFields() {
        frmCliente.addField(panelData, getFormField(), "Código:", new JFormattedTextField(), "Codigo", null);
        frmCliente.addField(panelData, getFormField(), "Descrição:", new JTextField(), "Descricao", null);
        frmCliente.addField(panelData, getFormField(), "Exclusão:", new JDateChooser(), "Exclusao", null);
    }
}
