/*
 * Pins opMath's two-decimal arithmetic, which cuts rather than rounds, along with its division by
 * zero and its simple and compound interest.
 */
package br.com.calraren.mycrud.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class opMathTest {

    private final opMath math = new opMath();

    @Test
    void twoDecimalArithmeticTruncates() {
        assertEquals(3.33, math.Dividir(10, 3));
        assertEquals(0.0, math.Dividir(10, 0));
        // The operands are cut first: 1.23 × 3 = 3.69 and 1.00 + 0.49 = 1.49, whereas the exact
        // results would be 3.717 and 1.508.
        assertEquals(3.69, math.Multiplicar(1.239, 3));
        assertEquals(1.49, math.Somar(1.009, 0.499));
        assertEquals(8.0, math.Potencia(2, 3));
        assertEquals(1.0, math.Potencia(5, 0));
        assertEquals(1.23, math.TruncarCasasDecimais(1.239, 2));
    }

    @Test
    void interestKeepsFractionalRates() {
        // 1000 × 1.015³ = 1045.678…, cut to 1045.67; with false, 1000 × 1.015² = 1030.225 gives
        // 1030.22.
        assertEquals(1045.67, math.JuroComposto(1000, 1.5, 3, true));
        assertEquals(1030.22, math.JuroComposto(1000, 1.5, 3, false));
        // 1045.0 is 1000 × (1 + 0.015 × 3) and 1060.0 is 1000 × (1 + 0.015 × 4).
        assertEquals(1045.0, math.JuroSimples(1000, 1.5, 3, true));
        assertEquals(1060.0, math.JuroSimples(1000, 1.5, 3, false));
    }
}
