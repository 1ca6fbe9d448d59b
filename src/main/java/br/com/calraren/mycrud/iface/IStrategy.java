/*
 * Contract for a strategy run through one argument-less execute call.
 */
package br.com.calraren.mycrud.iface;

public interface IStrategy {
    void execute();
}
