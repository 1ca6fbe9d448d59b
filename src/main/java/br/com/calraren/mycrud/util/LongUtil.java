/*
 * Parses strings and objects into Long and back, returning 0 on any input that fails to parse.
 */
package br.com.calraren.mycrud.util;

public class LongUtil {
	
	public Long parseLong(String valor){
		Long x = new Long(0);
		String vlr = valor;
		try{
			// Dots are removed first, so "1.234.567" becomes 1234567.
			while (vlr.indexOf(".") > -1){
				vlr = vlr.replace(".", "");
			}
			x = Long.valueOf(vlr);
		}catch(Exception e){}
		return x;
	}

	
	public Long parseLong(Object valor){
		Long x = new Long(0);
		try{
			x = Long.valueOf(valor.toString());
		}catch(Exception e){}
		return x;
	}

	public Long parseLong(int valor){
		Long x = new Long(0);
		try{
			x = (long)valor;
		}catch(Exception e){}
		return x;
	}

	public String parseString(Long valor){
		String mRetorno = "";
		mRetorno = String.valueOf(valor);
		return mRetorno;
	}	

	/**
	 * A null value gives "0" here, while parseString(Long) turns null into "null".
	 */
	public String parseString(Object value){
		String x = "0";
		try{
			x = value.toString();
		}catch(Exception e){}
		return x;
	}	

}// class LongUtil
