/*
 * Exercises BusinessTimeUtil, which turns workday ranges, daily slots, holidays and overrides into
 * sorted working intervals. It then counts working seconds between instants or finds where a
 * working duration ends. Tests of a configured schedule call initBussinessTime before querying.
 */
package com.sn.util.business_time;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

import com.sn.util.date.DateUtil;

class BusinessTimeUtilTest {

	private static final TimeZone tz = TimeZone.getTimeZone("GMT+8");

	/**
	 * Gives the epoch millis of a GMT+8 datetime; start and end share the text.
	 */
	private static long at(String datetime) throws Exception {
		return new DateTimeQ(tz, datetime, datetime).getStarttime();
	}

	private static Date local(int month, int day, int hour, int minute) {
		return DateUtil.getInstance().setDate(2022, month, day).setTime(hour, minute, 0).getDate();
	}

	/**
	 * Sets workdays over the range with slots 08:00–12:00 and 14:00–18:00, eight working hours a
	 * day.
	 */
	private static BusinessTimeUtil slots(String start, String end) throws Exception {
		BusinessTimeUtil util = new BusinessTimeUtil();
		util.addWorkDay(new DateQ(tz, start, end), new TimeQ(tz, "08:00:00", "12:00:00"), new TimeQ(tz, "14:00:00", "18:00:00"));
		return util;
	}

	@Test
	void demoConfigurationGivesDemoResults() throws Exception {
		TimeZone timeZone = TimeZone.getDefault();
		BusinessTimeUtil util = new BusinessTimeUtil();
		util.addWorkDay(new DateQ(timeZone, "2022-04-28", "2022-05-01"));
		util.addWorkDay(new DateQ(timeZone, "2022-05-09", "2022-05-30"), new TimeQ(timeZone, "08:00:00", "12:00:00"), new TimeQ(timeZone, "14:00:00", "18:00:00"));
		util.addHoliday(new DateQ(timeZone, "2022-05-01", "2022-05-07"));
		util.updHoliday(new DateQ(timeZone, "2022-05-20", "2022-05-21"));
		util.updWorkday(new DateQ(timeZone, "2022-05-01", "2022-05-01"));
		util.initBussinessTime();

		// 09:10–12:00 is 10200 s and 14:00–18:00 is 14400 s; the 18:30 end adds nothing, giving
		// 24600.
		assertEquals(24600, util.compute(local(5, 9, 9, 10), local(5, 9, 18, 30), null).getSecond());
		// computeEndtime takes seconds and returns millis: 10 s inside the morning slot end 10000
		// ms later.
		assertEquals(local(5, 9, 9, 10).getTime() + 10000, util.computeEndtime(local(5, 9, 9, 10), 10, null).getEnd());
		ArrayList<DateTimeQ> holds = new ArrayList<>();
		holds.add(new DateTimeQ(timeZone, "2021-05-08 14:40:00", "2021-05-08 17:00:00"));
		// The hold lies outside every working interval. 28800 s fill the day from 08:00, so the
		// extra second lands at 08:00:01 the next day.
		assertEquals(local(5, 10, 8, 0).getTime() + 1000, util.computeEndtime(local(5, 9, 8, 0), 28801, holds).getEnd());
	}

	@Test
	void holdCoveringHeadOfIntervalKeepsItsTail() throws Exception {
		BusinessTimeUtil util = slots("2022-05-09", "2022-05-09");
		util.initBussinessTime();
		ArrayList<DateTimeQ> holds = new ArrayList<>();
		holds.add(new DateTimeQ(tz, "2022-05-09 07:00:00", "2022-05-09 09:00:00"));
		// The hold trims the morning slot to 09:00–12:00, 10800 s; with 14400 s in the afternoon
		// that gives 25200.
		assertEquals(25200, util.compute(at("2022-05-09 00:00:00"), at("2022-05-10 00:00:00"), holds).getSecond());
	}

	@Test
	void specialWorkdayMergesWithOverlappedSlotsOnly() throws Exception {
		BusinessTimeUtil util = slots("2022-05-09", "2022-05-12");
		util.updWorkday(new DateQ(tz, "2022-05-10", "2022-05-10"));
		util.initBussinessTime();
		ArrayList<TimestampQ> list = util.getBussinessTimeList();
		// Four days of two slots would give 8. The second day's pair becomes one
		// midnight-to-midnight interval, which leaves 7, and it does not join the next day's 08:00
		// slot.
		assertEquals(7, list.size());
		assertEquals(at("2022-05-09 14:00:00"), list.get(1).getStarttime());
		assertEquals(at("2022-05-10 00:00:00"), list.get(2).getStarttime());
		assertEquals(at("2022-05-11 00:00:00"), list.get(2).getEndtime());
		assertEquals(at("2022-05-11 08:00:00"), list.get(3).getStarttime());
		assertEquals(at("2022-05-12 18:00:00"), list.get(6).getEndtime());

		util = slots("2022-05-09", "2022-05-09");
		// 10:00–15:00 overlaps both slots, so all three merge into 08:00–18:00.
		util.updWorkday(new DateQ(tz, "2022-05-09", "2022-05-09"), new TimeQ(tz, "10:00:00", "15:00:00"));
		util.initBussinessTime();
		list = util.getBussinessTimeList();
		assertEquals(1, list.size());
		assertEquals(at("2022-05-09 08:00:00"), list.get(0).getStarttime());
		assertEquals(at("2022-05-09 18:00:00"), list.get(0).getEndtime());
	}

	@Test
	void workdaysAddedOutOfOrderAreSorted() throws Exception {
		BusinessTimeUtil util = new BusinessTimeUtil();
		util.addWorkDay(new DateQ(tz, "2022-06-01", "2022-06-01"));
		util.addWorkDay(new DateQ(tz, "2022-05-01", "2022-05-01"));
		util.initBussinessTime();
		// Once sorted, the earlier day takes 86400 s, and the remaining 3600 s end at 01:00 of the
		// later day.
		assertEquals(at("2022-06-01 01:00:00"), util.computeEndtime(at("2022-05-01 00:00:00"), 90000, null).getEnd());
		// The two days hold 172800 s, so one more second throws.
		assertThrows(BusinessException.class, () -> util.computeEndtime(at("2022-05-01 00:00:00"), 2 * 86400 + 1, null));
	}

	@Test
	void timeEndingBeforeStartFallsOnNextDay() throws Exception {
		// An end that is not after the start falls on the next day.
		assertEquals(12, new TimeQ(tz, "12:00:00", "00:00:00").getHours());
		assertEquals(24, new TimeQ(tz, "08:00:00", "08:00:00").getHours());
	}

	@Test
	void dateRangeEndsAtNextLocalMidnight() throws Exception {
		// The range ends at the next local midnight, so this day, shortened by the daylight-saving
		// switch, has 23 hours.
		assertEquals(23, new DateQ(TimeZone.getTimeZone("Europe/Berlin"), "2022-03-27", "2022-03-27").getHours());
	}

	@Test
	void noScheduleCountsEveryHour() {
		// With no schedule every second counts: 5 ms plus 3600 s is 3600005 ms.
		assertEquals(3600000 + 5, new BusinessTimeUtil().computeEndtime(5, 3600, null).getEnd());
	}

	@Test
	void toStringBreaksSecondsIntoDaysHoursMinutes() {
		BusinessResponse response = new BusinessResponse();
		response.setSecond(90061);
		// 90061 s is 86400 + 3600 + 60 + 1; TimestampQ takes millis.
		assertTrue(response.toString().endsWith("1D 01H 01M 01S"));
		assertTrue(new TimestampQ(0, 90061000).toString().endsWith("1D 01H 01M 01S"));
	}
}
