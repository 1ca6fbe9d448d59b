/*
 * Checks the dd/MM/yyyy date helpers: parsing and formatting, calendar steps that clamp at month
 * ends, day differences across a daylight-saving change, and an age split into years, months and
 * days.
 */
package br.com.calraren.mycrud.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class DateUtilTest {

    private final DateUtil dates = new DateUtil();

    @Test
    void parseFormatAndIncrements() {
        assertEquals("05/03/2024", dates.format(dates.parse("05/03/2024")));
        assertNull(dates.parse("março"));
        assertEquals("", dates.format(null));
        // Adding a month to 31/01 clamps to the last day of February, which is 29 in 2024; adding
        // a year to 29/02 likewise lands on 28/02.
        assertEquals("29/02/2024", dates.format(dates.incMonth(dates.parse("31/01/2024"), 1)));
        assertEquals("12/03/2024", dates.format(dates.incWeek(dates.parse("05/03/2024"), 1)));
        assertEquals("28/02/2025", dates.format(dates.incYear(dates.parse("29/02/2024"), 1)));
        assertEquals("01/03/2024", dates.format(dates.incDay(dates.parse("29/02/2024"), 1)));
        assertEquals("08:30:00", dates.formatTime(dates.parseTime("08:30")));
        assertEquals(Integer.valueOf(2024), dates.getYear(dates.parse("05/03/2024")));
    }

    @Test
    void differenceInDays() {
        // SubtraiData returns the first date minus the second, in days, and 0 when the first date
        // is null.
        assertEquals(29, dates.SubtraiData(dates.parse("01/03/2024"), dates.parse("01/02/2024")));
        assertEquals(-29, dates.SubtraiData(dates.parse("01/02/2024"), dates.parse("01/03/2024")));
        assertEquals(0, dates.SubtraiData(null, dates.parse("01/03/2024")));
        TimeZone zone = TimeZone.getDefault();
        // The default zone is shared by the whole JVM, hence the restore in finally. On the
        // 23-hour day, a millisecond difference divided by 24 hours and truncated would give 0,
        // not 1.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            // Summer time starts on 31/03/2024, a day of 23 hours there.
            assertEquals(1, dates.SubtraiData(dates.parse("01/04/2024"), dates.parse("31/03/2024")));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    void ageBorrowsTheDaysOfTheMonthBeforeTheReferenceDate() {
        // From 25/06/2000 to 05/03/2024: 23 years reach 25/06/2023, 8 more months reach
        // 25/02/2024, and the days are 29 − 25 + 5 = 9, using February 2024's 29 days.
        assertEquals(Arrays.asList(23, 8, 9), dates.CalculaIdade(dates.parse("25/06/2000"), dates.parse("05/03/2024")));
        assertEquals(Arrays.asList(23, 9, 19), dates.CalculaIdade(dates.parse("20/05/2000"), dates.parse("10/03/2024")));
        assertEquals(Arrays.asList(24, 0, 0), dates.CalculaIdade(dates.parse("05/03/2000"), dates.parse("05/03/2024")));
        assertEquals(Arrays.asList(23, 11, 28), dates.CalculaIdade(dates.parse("06/03/2000"), dates.parse("05/03/2024")));
        assertEquals(Arrays.asList(24, 1, 1), dates.CalculaIdade(dates.parse("31/01/2000"), dates.parse("01/03/2024")));
        assertEquals(Arrays.asList(0, 2, 1), dates.CalculaIdade(dates.parse("30/12/2022"), dates.parse("01/03/2023")));
    }
}
