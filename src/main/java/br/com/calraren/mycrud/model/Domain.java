/*
 * Builds a list of DomainItem key/display pairs from one of two sources, chosen by the
 * constructor's type flag. One source is the constants of an enum implementing IRuleType; the
 * other is a Domain serialized as XML under the formconfig directory and read with XStream. The
 * no-argument constructor leaves the list empty, and setItems lets it be replaced.
 */
package br.com.calraren.mycrud.model;

import br.com.calraren.mycrud.iface.IRuleType;

import com.thoughtworks.xstream.XStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Domain {

    private List<DomainItem> items = new ArrayList<DomainItem>();
   private XStream xstream = new XStream();

    public Domain() {
    }

    // type != 0: nameFile is an enum class name; type == 0: nameFile is an XML file under formconfig
    public Domain(String nameFile, int type) {        
        // Any non-zero type selects the enum path; a class that is not an enum leaves items empty.
        if (type != 0) {
            try {
                Class<?> c = Class.forName(nameFile);
                
                if (c.isEnum()) {
                    Field[] flds = c.getFields();
                    
                    // getFields returns the public fields, which include each enum constant.
                    // Because those fields are static, f.get ignores its argument. Each value
                    // supplies the display text through IRuleType.getValue and the key through
                    // toString.
                    for (Field f : flds) {
                        DomainItem dmi = new DomainItem();
                        dmi.setDisplay(((IRuleType) f.get(f.getName())).getValue());
                        dmi.setKey(f.get(f.getName()).toString());
                        dmi.setClassEnum(nameFile);
                        items.add(dmi);
                    }
                }
            } catch (IllegalArgumentException ex) {
                Logger.getLogger(Domain.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IllegalAccessException ex) {
                Logger.getLogger(Domain.class.getName()).log(Level.SEVERE, null, ex);
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(Domain.class.getName()).log(Level.SEVERE, null, ex);
            }
        } else {
           xstream.alias("Domain", Domain.class);
           xstream.alias("DomainItem", DomainItem.class);
        // The path is relative to the working directory; an IOException is printed and items stays
        // empty.
        File arquivo = new File("formconfig" + File.separator + nameFile);
          try {
             FileInputStream arquivoXML = new FileInputStream(arquivo);
             Domain domain = (Domain) xstream.fromXML(arquivoXML);
             arquivoXML.close();
             items = domain.getItems();
          } catch (IOException e) {
             e.printStackTrace();
          }
        }
    }

    public List<DomainItem> getItems() {
        return items;
    }
    
    public void setItems(List<DomainItem> items) {
      this.items = items;
    }    
}
