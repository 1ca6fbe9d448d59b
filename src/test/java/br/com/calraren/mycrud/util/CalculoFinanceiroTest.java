/*
 * Pins how CalculoFinanceiro splits a capital into instalments. Each case becomes a list of
 * value@due-date strings compared whole, so amounts, the placement of the rounding remainder and
 * the date steps are all fixed at once.
 */
package br.com.calraren.mycrud.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class CalculoFinanceiroTest {

    private final DateUtil dates = new DateUtil();

    /** Instalment values and due dates of capital in n instalments, no interest rate applied. */
    private List<String> parcelas(String capital, int n, String entrada, int taxa, String vlTaxa, int periodo) {
        // Only capital, count, the two start dates, down payment, rate value, rate type and period
        // vary between cases; every other argument stays zero or null.
        List lista = new CalculoFinanceiro().getParcelas(new BigDecimal(capital), n, dates.parse("10/01/2024"),
                dates.parse("10/01/2024"), new BigDecimal(entrada), 0, new BigDecimal(vlTaxa), taxa, periodo, 0,
                null, 0, 0, 0, null, 0, 0, null, 0);
        List<String> result = new ArrayList<String>();
        for (Object o : lista) {
            ParcelaFinanceira p = (ParcelaFinanceira) o;
            // setScale(2) with no rounding mode throws if rounding would be needed, so this also
            // checks that the amounts are already in cents.
            result.add(p.getvl_parcela().setScale(2).toPlainString() + "@" + dates.format(p.getdt_vecto()));
        }
        return result;
    }

    @Test
    void withoutDownPaymentRemainderGoesToFirstMonthly() {
        // 100 / 3 gives 33.33 three times, which totals 99.99; the missing cent goes to the first
        // instalment.
        assertEquals("[33.34@10/01/2024, 33.33@10/02/2024, 33.33@10/03/2024]",
                parcelas("100", 3, "0", 9, "0", CalculoFinanceiro.PERIODO_MENSAL).toString());
    }

    @Test
    void withDownPaymentRestIsSharedWeekly() {
        // The down payment counts as the first of n instalments: with n = 3, the remaining 100 −
        // 10 = 90 is shared by two weekly ones, 45 each.
        assertEquals("[10.00@10/01/2024, 45.00@17/01/2024, 45.00@24/01/2024]",
                parcelas("100", 3, "10", 9, "0", CalculoFinanceiro.PERIODO_SEMANAL).toString());
        assertEquals("[10.00@10/01/2024, 30.00@17/01/2024, 30.00@24/01/2024, 30.00@31/01/2024]",
                parcelas("100", 4, "10", 9, "0", CalculoFinanceiro.PERIODO_SEMANAL).toString());
        assertEquals("[30.00@10/01/2024, 70.00@17/01/2024]",
                parcelas("100", 2, "30", 9, "0", CalculoFinanceiro.PERIODO_SEMANAL).toString());
    }

    @Test
    void interestIsAddedToTheCapital() {
        // Compound: 348.57 + 2 × 348.55 = 1045.67, and 1045.67 / 3 cut to 348.55 leaves 0.02 for
        // the first instalment. Simple: 1045.00 / 3 gives 348.33, with the 0.01 left over going to
        // the first.
        assertEquals("[348.57@10/01/2024, 348.55@10/02/2024, 348.55@10/03/2024]",
                parcelas("1000", 3, "0", CalculoFinanceiro.JURO_COMPOSTO, "1.5", CalculoFinanceiro.PERIODO_MENSAL).toString());
        assertEquals("[348.34@10/01/2024, 348.33@10/02/2024, 348.33@10/03/2024]",
                parcelas("1000", 3, "0", CalculoFinanceiro.JURO_SIMPLES, "1.5", CalculoFinanceiro.PERIODO_MENSAL).toString());
    }
}
