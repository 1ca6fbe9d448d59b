/*
 * Domain builds its items either from an XML file name or from an enum class name, chosen here by
 * the second constructor argument. Each check reads the second item: for the file, its key and the
 * text toString returns; for the enum, its key, display label and the enum's class name.
 */
package br.com.calraren.mycrud.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class DomainTest {

    @Test
    void itemsFromFormconfigFile() {
        List<DomainItem> items = new Domain("uf.xml", 0).getItems();
        assertEquals(2, items.size());
        assertEquals("RJ", items.get(1).getKey());
        assertEquals("Rio de Janeiro", items.get(1).toString());
    }

    @Test
    void itemsFromEnumImplementingIRuleType() {
        List<DomainItem> items = new Domain("br.com.calraren.mycrud.example.TipoCliente", 1).getItems();
        assertEquals(2, items.size());
        assertEquals("JURIDICA", items.get(1).getKey());
        assertEquals("Pessoa jurídica", items.get(1).getDisplay());
        assertEquals("br.com.calraren.mycrud.example.TipoCliente", items.get(1).getClassEnum());
    }
}
