/*
 * Date-range interval whose start and end are epoch milliseconds, built from Dates, raw
 * millisecond values or date strings in a given time zone.
 */
package com.sn.util.business_time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 日期区间
 */
public class DateQ extends TimestampQ {
	private static final long serialVersionUID = 7682960558877615901L;

	public DateQ(Date starttime,Date endtime) {
		setStarttime(starttime.getTime());
		setEndtime(endtime.getTime());
	}
	
	public DateQ(long starttime,long endtime) {
		setStarttime(starttime);
		setEndtime(endtime);
	}
	
	public DateQ(TimeZone timeZone,String start,String end) throws ParseException {

		SimpleDateFormat date_Format =new SimpleDateFormat("yyyy-MM-dd");
		date_Format.setTimeZone(timeZone);
		// '/' separators are accepted by swapping them for '-' before parsing.
		setStarttime(date_Format.parse(start.replace("/", "-")).getTime());
		Calendar endDay = Calendar.getInstance(timeZone);
		endDay.setTime(date_Format.parse(end.replace("/", "-")));
		// The end date is inclusive: the end becomes the local midnight after it, so equal start
		// and end strings cover one full local day.
		endDay.add(Calendar.DATE, 1);
		setEndtime(endDay.getTimeInMillis());
	}

}
