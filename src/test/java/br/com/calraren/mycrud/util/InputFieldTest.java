/*
 * Covers the text-entry helpers: a document limited in size and to digits (or turned to upper
 * case), a mask change that carries typed digits into a new mask, and a key listener that adds the
 * date slash.
 */
package br.com.calraren.mycrud.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.event.KeyEvent;

import javax.swing.JFormattedTextField;
import javax.swing.text.BadLocationException;

import org.junit.jupiter.api.Test;

class InputFieldTest {

    @Test
    void fixedSizeDocument() throws BadLocationException {
        FixedSizeJTextField digits = new FixedSizeJTextField(7, true);
        digits.insertString(0, "123", null);
        // With "123" already present, "1abc" would fit the 7-character limit, so its rejection
        // comes from the letters; "45678" would make 8 characters.
        assertThrows(BadLocationException.class, () -> digits.insertString(3, "1abc", null));
        assertThrows(BadLocationException.class, () -> digits.insertString(3, "45678", null));
        // A rejected insert leaves none of its characters behind.
        assertEquals("123", digits.getText(0, digits.getLength()));
        FixedSizeJTextField upper = new FixedSizeJTextField(10, false, true);
        upper.insertString(0, "são paulo", null);
        assertEquals("SÃO PAULO", upper.getText(0, upper.getLength()));
    }

    @Test
    void reformatPlacesTheTypedCharactersUnderTheNewMask() {
        JFormattedTextField field = new JFormattedTextField(new FormattedString("(##)####-####").getFormat());
        field.setText("(11)1234-5678");
        new FormattedString().reformat(field, "(##)#####-####");
        // The ten digits fill the new mask's eleven digit slots from the left, so the last slot
        // stays a space.
        assertEquals("(11)12345-678 ", field.getText());
        JFormattedTextField partial = new JFormattedTextField(new FormattedString("###.###.###-##").getFormat());
        partial.setText("12345");
        new FormattedString().reformat(partial, "##.###.###/####-##");
        // Only the five typed digits carry over; the unfilled slots become spaces, and the new
        // mask's literals stay in place.
        assertEquals("12.345.   /    -  ", partial.getText());
    }

    @Test
    void dateKeyListenerInsertsSlash() {
        JFormattedTextField field = new JFormattedTextField();
        FormattedDateKeyPressedListener listener = new FormattedDateKeyPressedListener();
        field.setText("12");
        // Calling keyPressed directly inserts no key character, so only the listener's own edit
        // shows: with two characters present, it appends the slash.
        listener.keyPressed(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_0, '0'));
        assertEquals("12/", field.getText());
        field.setText("12/0");
        listener.keyPressed(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_5, '5'));
        assertEquals("12/0", field.getText());
        listener.keyPressed(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a'));
        assertEquals("12/0", field.getText());
    }
}
