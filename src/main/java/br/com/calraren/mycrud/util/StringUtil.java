/*
 * Converts values to strings, giving an empty string for null instead of "null".
 */
package br.com.calraren.mycrud.util;

public class StringUtil {
	
	public String parseString(String valor){
		String x = "";
		if (valor != null){
			x = valor;
		}
		return x;
	}
	
	public String parseString(Object valor){
		String x = "";
		if (valor != null){
			x = String.valueOf(valor);
		}
		return x;
	}	
}
