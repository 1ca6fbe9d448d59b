/*
 * Adds saving by an operation code and deleting to the model contract.
 */
package br.com.calraren.mycrud.iface;

public interface IModelCRUD extends IModel {

   void save(int operation) throws Exception;

   void delete() throws Exception;


}
