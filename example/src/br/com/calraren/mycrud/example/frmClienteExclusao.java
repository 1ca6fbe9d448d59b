/*
 * frmCliente read from clienteExclusao.xml instead of cliente.xml; initConfigXml is its only
 * override, so the layout code is the same as frmCliente's.
 */
package br.com.calraren.mycrud.example;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * frmCliente over forms/clienteExclusao.xml, whose Excluir marks Exclusao instead of removing.
 */
public class frmClienteExclusao extends frmCliente {

    public frmClienteExclusao(JDialog parent, String pathView) {
        super(parent, pathView);
    }

    public frmClienteExclusao(Frame parent, String pathView) {
        super(parent, pathView);
    }

    @Override
    public void initConfigXml() {
        configForm(getPathView(), "clienteExclusao.xml");
    }
}
