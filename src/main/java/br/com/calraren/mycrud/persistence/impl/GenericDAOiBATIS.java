/*
 * Concrete, raw-typed iBATIS DAO configured entirely through the inherited setters.
 */
package br.com.calraren.mycrud.persistence.impl;

public class GenericDAOiBATIS extends AbstractDAOiBATIS { 
}
