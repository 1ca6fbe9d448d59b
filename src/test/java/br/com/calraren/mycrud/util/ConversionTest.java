/*
 * Pins the parse helpers for integers, longs, booleans and strings: dots read as thousands
 * separators, unparsable text, null, and the "1"/"0" encoding of booleans.
 */
package br.com.calraren.mycrud.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ConversionTest {

    @Test
    void integerAndLong() {
        IntegerUtil integers = new IntegerUtil();
        // The dot is read as a thousands separator, so "1.234" gives 1234; text with no digits
        // gives 0.
        assertEquals(1234, integers.parseInt("1.234"));
        assertEquals(0, integers.parseInt("abc"));
        // The Object overload gives 0 for the same text the String overload reads as 1234.
        assertEquals(Integer.valueOf(0), integers.parseInteger((Object) "1.234"));
        assertEquals("null", integers.parseString((Integer) null));
        LongUtil longs = new LongUtil();
        assertEquals(Long.valueOf(1234), longs.parseLong("1.234"));
        assertEquals(Long.valueOf(0), longs.parseLong((String) null));
        assertEquals("0", longs.parseString((Object) null));
    }

    @Test
    void booleanAndString() {
        BooleanUtil booleans = new BooleanUtil();
        // Only "1" counts as true; "true" itself parses to false, and true formats back to "1".
        assertTrue(booleans.parseBoolean("1"));
        assertFalse(booleans.parseBoolean("true"));
        assertEquals("1", booleans.parseString(true));
        assertEquals(0, booleans.parseInt(Boolean.FALSE));
        StringUtil strings = new StringUtil();
        assertEquals("", strings.parseString((Object) null));
        assertEquals("12", strings.parseString((Object) 12));
    }
}
