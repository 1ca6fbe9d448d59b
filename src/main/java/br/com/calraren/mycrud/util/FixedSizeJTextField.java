/*
 * A Swing document model that rejects any insert which would make the text longer than maxSize,
 * and can also refuse non-digits or turn letters to upper case before storing them.
 */
package br.com.calraren.mycrud.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class FixedSizeJTextField extends PlainDocument {

	int maxSize;
	boolean digito;
	boolean myCase = false;

	public FixedSizeJTextField(int limit,boolean onlydigito){
		maxSize = limit;
		digito  = onlydigito;
	}

	public FixedSizeJTextField(int limit,boolean onlydigito,boolean upperCase){
		maxSize = limit;
		digito  = onlydigito;
		this.myCase = upperCase;
	}

	public void insertString(int offs, String text, AttributeSet attributes)
			throws BadLocationException{

		// With maxSize 3 and 2 characters held, inserting "12" gives 4 and throws, so nothing is
		// inserted.
		if (getLength() + text.length() <= maxSize){
			// In digit mode upper-casing never runs, and a single non-digit rejects the whole
			// insert.
			if (digito){
				for (char ch : text.toCharArray())
					if (!Character.isDigit(ch))
						throw new BadLocationException("Digito invalido!", offs);
				super.insertString(offs, text, attributes);		
			}else{
				if (myCase)
					text = text.toUpperCase();  	
				super.insertString(offs, text, attributes);		
			}	
		}
		else
			throw new BadLocationException("Insercao excede o maximo do tamanho permitido!", offs);
	}

}
