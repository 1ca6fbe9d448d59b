/*
 * Contract for a rule type that exposes one string value.
 */
package br.com.calraren.mycrud.iface;

public interface IRuleType {
    String getValue();

}
