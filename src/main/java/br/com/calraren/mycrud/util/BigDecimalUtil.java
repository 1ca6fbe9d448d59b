package br.com.calraren.mycrud.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParsePosition;

/**
 * Text is written and read with DecimalFormat "#,##0.00" in the default locale, the format of
 * the BigDecimal fields of frmCRUD, so a value comes back unchanged in any locale.
 */
public class BigDecimalUtil {

	private static final String FORMAT = "#,##0.00";

	public BigDecimal parseBigDecimal(double valor){
		return BigDecimal.valueOf(valor);
	}

	/**
	 * Null or empty text gives null; text that is not a number gives null.
	 */
	public BigDecimal parseBigDecimal(String valor){
		if (valor == null || valor.trim().equals("")){
			return null;
		}
		DecimalFormat format = new DecimalFormat(FORMAT);
		format.setParseBigDecimal(true);
		ParsePosition pos = new ParsePosition(0);
		Number x = format.parse(valor.trim(), pos);
		if (x == null || pos.getIndex() < valor.trim().length()){
			return null;
		}
		return (BigDecimal) x;
	}

	/**
	 * Null gives "".
	 */
	public String parseString(BigDecimal valor){
		if (valor == null){
			return "";
		}
		return new DecimalFormat(FORMAT).format(valor);
	}

}// class BigDecimalUtil
