/*
 * Pins BigDecimalUtil's conversions: a double becomes the decimal it prints as, null formats to
 * empty text, and empty or unparsable text gives null.
 */
package br.com.calraren.mycrud.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class BigDecimalUtilTest {

    private final BigDecimalUtil convert = new BigDecimalUtil();

    @Test
    void conversions() {
        // BigDecimal.equals also compares scale, so the result must be exactly 33.34 with scale 2,
        // not the double's long binary expansion.
        assertEquals(new BigDecimal("33.34"), convert.parseBigDecimal(33.34));
        assertEquals("", convert.parseString(null));
        assertNull(convert.parseBigDecimal(""));
        assertEquals(0, BigDecimal.ZERO.compareTo(convert.parseBigDecimal("0")));
        assertNull(convert.parseBigDecimal("abc"));
    }
}
