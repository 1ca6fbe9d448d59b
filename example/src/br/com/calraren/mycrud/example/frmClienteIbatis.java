package br.com.calraren.mycrud.example;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * frmCliente over forms/clienteIbatis.xml, whose bean is the iBATIS DAO of Cliente.
 */
public class frmClienteIbatis extends frmCliente {

    public frmClienteIbatis(JDialog parent, String pathView) {
        super(parent, pathView);
    }

    public frmClienteIbatis(Frame parent, String pathView) {
        super(parent, pathView);
    }

    @Override
    public void initConfigXml() {
        configForm(getPathView(), "clienteIbatis.xml");
    }
}
