package br.com.calraren.mycrud.util;

import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.text.MaskFormatter;

public class FormattedString extends MaskFormatter{

	MaskFormatter fmtString = null;
	String mask = null;

	public FormattedString(){
		mask = "##/##/####";
	}
	
	public FormattedString(String mascara){
		mask = mascara;
	}
	
	/**
	 * Builds a new MaskFormatter for mask on each call. If the mask is invalid, the previous value
	 * of fmtString is returned, which is null on the first call.
	 */
	public MaskFormatter getFormat(){
			try{
				fmtString = new MaskFormatter(mask);
			}catch(ParseException e){}
			return fmtString;
	}
	
	/**
	 * The field's formatter must be a MaskFormatter. The characters typed under the old mask are
	 * placed again under AMask.
	 */
	public void reformat(JFormattedTextField ftf,String AMask) {
		MaskFormatter fmt = (MaskFormatter) ftf.getFormatter();
		boolean literals = fmt.getValueContainsLiteralCharacters();
		String valor = ftf.getText();
		fmt.setValueContainsLiteralCharacters(false);
		try {
			valor = (String) fmt.stringToValue(valor);
		} catch (Exception ex) {
			// A part-filled text does not parse: its typed characters are those under the old
			// mask's placeholders, without the mask's punctuation and blanks.
			String digitado = "";
			for (int i = 0; i < valor.length() && i < fmt.getMask().length(); i++) {
				if ("#ULA?*H".indexOf(fmt.getMask().charAt(i)) >= 0 && valor.charAt(i) != fmt.getPlaceholderCharacter()) {
					digitado += valor.charAt(i);
				}
			}
			valor = digitado;
		}
		fmt.setValueContainsLiteralCharacters(literals);
		try {
			fmt.setMask(AMask);
		} catch (Exception ex) {}
		// Reinstalls the formatter on an empty mask, which then takes the characters one by one.
		ftf.setValue(null);
		ftf.setText(valor);
	}

}//class FormattedString
