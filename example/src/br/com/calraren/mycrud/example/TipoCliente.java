package br.com.calraren.mycrud.example;

import br.com.calraren.mycrud.iface.IRuleType;

/**
 * Kind of customer, a combo of data_type 4 on frmCliente.
 */
public enum TipoCliente implements IRuleType {
    FISICA("Pessoa física"), JURIDICA("Pessoa jurídica");

    private final String value;

    TipoCliente(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
