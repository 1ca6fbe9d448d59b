package br.com.calraren.mycrud.model;

/**
 * One key/display item of a Domain; a combo box shows it by its display text.
 */
public class DomainItem {

    private String key;
    private String display;
    private String classEnum;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getClassEnum() {
        return classEnum;
    }

    public void setClassEnum(String classEnum) {
        this.classEnum = classEnum;
    }

    @Override
    public String toString() {
        return display;
    }
}
