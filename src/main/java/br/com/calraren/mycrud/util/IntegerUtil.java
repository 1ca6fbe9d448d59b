/*
 * Converts between strings, objects, booleans and Integer or int, returning 0 in place of any
 * input that fails to parse instead of throwing.
 */
package br.com.calraren.mycrud.util;

public class IntegerUtil {
	
	public Integer parseInteger(String valor){
		Integer x = new Integer(0);
		String vlr = valor;
		try{
			// Dots are removed as thousands separators, so "1.234" parses to 1234; a null string
			// fails here and gives 0.
			while (vlr.indexOf(".") > -1){
				vlr = vlr.replace(".", "");
			}
			x = Integer.valueOf(vlr);
		}catch(Exception e){}
		return x;
	}
	
	public Integer parseInteger(Object valor){
		Integer x = new Integer(0);
		try{
			// The object's toString is parsed as is, without removing dots; null or non-numeric
			// text gives 0.
			x = Integer.valueOf(valor.toString());
		}catch(Exception e){}
		return x;
	}

	public int parseInt(Object valor){
		Integer x = new Integer(0);
		try{
			x = Integer.valueOf(valor.toString());
		}catch(Exception e){
			x = new Integer(0);
		}
		return x;
	}

	/**
	 * true gives 1, false gives 0.
	 */
	public int parseInt(boolean valor){
		int x = 0;
		try{
			if (valor)
				x = 1;
		}catch(Exception e){
			x = 0;
		}
		return x;
	}

	public Integer parseInteger(int valor){
		Integer x = new Integer(0);
		try{
			x = valor;
		}catch(Exception e){}
		return x;
	}

	public int parseInt(String valor){
		int x = 0;
		String vlr = valor;
		try{
			while (vlr.indexOf(".") > -1){
				vlr = vlr.replace(".", "");
			}
			x = Integer.parseInt(vlr.toString());
		}catch(Exception e){}
		return x;
	}

	
	public String parseString(Integer valor){
		String mRetorno = "";
		mRetorno = String.valueOf(valor);
		return mRetorno;
	}	

	public String parseString(int valor){
		String mRetorno = "";
		mRetorno = String.valueOf(valor);
		return mRetorno;
	}	

}
