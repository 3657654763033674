/*
 * Checks DateUtil's chainable calendar helpers: moving to the first or last day of a week, month
 * or year, relative shifts, text parsing and time-zone display, mostly compared as formatted text.
 */
package com.sn.util.date;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DateUtilTest {

	@Test
	void firstAndLastDays() {
		DateUtil d = new DateUtil().setDate(2012, 2, 15);
		assertFalse(d.isFirstDayOfMonth());
		assertEquals("2012-02-01", new DateUtil().setDate(2012, 2, 15).changeFirstDayOfMonth().getString());
		// 2012 is a leap year, so February ends on the 29th.
		assertEquals("2012-02-29", new DateUtil().setDate(2012, 2, 15).changeLastDayOfMonth().getString());
		assertEquals("2012-01-01", new DateUtil().setDate(2012, 2, 15).changeFirstDayOfYear().getString());
		assertEquals("2012-12-31", new DateUtil().setDate(2012, 2, 15).changeLastDayOfYear().getString());
		assertTrue(new DateUtil().setDate(2012, 2, 15).changeFirstDayOfMonth().isFirstDayOfMonth());
		assertTrue(new DateUtil().setDate(2012, 2, 15).changeLastDayOfMonth().isLastDayOfMonth());
		assertTrue(new DateUtil().setDate(2012, 2, 15).changeFirstDayOfYear().isFirstDayOfYear());
		assertTrue(new DateUtil().setDate(2012, 2, 15).changeLastDayOfYear().isLastDayOfYear());
		assertTrue(new DateUtil().setDate(2012, 2, 15).changeFirstDayOfWeek().isFirstDayOfWeek());
		assertTrue(new DateUtil().setDate(2012, 2, 15).changeLastDayOfWeek().isLastDayOfWeek());
		assertFalse(d.isLastDayOfWeek());
	}

	@Test
	void changeDateAddsYearMonthThenDay() {
		// Months move before days: from the 31st, one month clamps to the leap February's 29th,
		// and one day then reaches the first of March.
		assertEquals("2024-03-01 10:00:00", new DateUtil().setDateTime(2024, 1, 31, 10, 0, 0).changeDate(0, 1, 1).getString());
	}

	@Test
	void setMonthTakesOneToTwelve() {
		// Months are 1–12 here, unlike Calendar's zero-based field.
		DateUtil d = new DateUtil().setDate(2022, 1, 15).setMonth(5);
		assertEquals(5, d.getMonth());
		assertEquals("2022-05-15", d.setDateFormat("yyyy-MM-dd").getString());
	}

	@Test
	void parsesTextAndMarksEmptyValues() throws Exception {
		assertEquals("2012/12/12", new DateUtil().setDateTime("2012/12/12", "yyyy/MM/dd").getString());
		// Empty text, null and the word null all leave the value empty, which prints as an empty
		// string.
		assertEquals("", new DateUtil().setDateTime("", "yyyy/MM/dd").getString());
		assertEquals("", new DateUtil().setDateTime(null, "yyyy/MM/dd").getString());
		assertEquals("", new DateUtil().setDateTime("null", "yyyy/MM/dd").getString());
	}

	@Test
	void timeZoneDateShowsWallClockOfSetZone() {
		long instant = 1652083200000L; // 2022-05-09 08:00:00 UTC
		// getTimeZoneDate shows the instant on the clock of the zone set, here eight hours ahead
		// of UTC.
		DateUtil d = new DateUtil().setLong(instant).setTimeZone("GMT+8:00");
		assertEquals("2022-05-09 16:00:00", d.getTimeZoneDate());
	}
}
