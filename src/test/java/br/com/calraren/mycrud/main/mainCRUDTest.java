/*
 * Builds the main frame, checks the title it comes up with, and disposes it so no frame outlives
 * the test.
 */
package br.com.calraren.mycrud.main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class mainCRUDTest {

    @Test
    void titleComesFromMainXml() {
        mainCRUD main = new mainCRUD();
        assertEquals("mycrud exemplo", main.getTitle());
        main.dispose();
    }
}
