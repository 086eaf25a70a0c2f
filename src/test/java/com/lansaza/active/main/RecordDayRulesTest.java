/*
 * Checks the date-string helpers: one-day steps across month, year and leap-day boundaries,
 * calendar days with months counted from one, and conversions that pad and change the separator.
 */
package com.lansaza.active.main;

import static org.junit.Assert.assertEquals;

import com.lansaza.active.calc.TimeUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Test;

public class RecordDayRulesTest {

    @Test
    public void dayStepsCrossMonthsYearsAndLeapDays() {
        // 2024 is a leap year, so the day before 1 March is the 29th; in 2023 it is the 28th.
        assertEquals("2024-02-29", TimeUtil.subDay("2024-03-01"));
        assertEquals("2023-02-28", TimeUtil.subDay("2023-03-01"));
        assertEquals("2024-01-01", TimeUtil.addDay("2023-12-31"));
        assertEquals("2023-12-31", TimeUtil.subDay("2024-01-01"));
        // Stepping back one day and forward again gives today, whatever day the test runs.
        assertEquals(TimeUtil.getCurrentDayYMD(), TimeUtil.addDay(TimeUtil.subDay(TimeUtil.getCurrentDayYMD())));
    }

    @Test
    public void calendarDaysUseMonthsFromOneAndComeBackPadded() {
        CalendarDay december = TimeUtil.formatStringDataCalendarDay("2024-12-31");
        assertEquals(2024, december.getYear());
        assertEquals(12, december.getMonth());
        assertEquals(31, december.getDay());
        assertEquals(1, TimeUtil.formatStringDataCalendarDay("2025-01-05").getMonth());
        // A picked day is built as year-month-day without padding.
        assertEquals("2025-01-05", TimeUtil.formatString("2025-1-5"));
        assertEquals("2025/01/05", TimeUtil.formatStringData("2025-01-05"));
        // A zero timestamp formats to an empty string, not a clock time.
        assertEquals("", TimeUtil.formatData(TimeUtil.dateFormatHM, 0));
    }
}
