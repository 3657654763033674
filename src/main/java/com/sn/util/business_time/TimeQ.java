package com.sn.util.business_time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeQ extends TimestampQ {
	private static final long serialVersionUID = -6742755377897399110L;

	public TimeQ(Date starttime, Date endtime) {
		setStarttime(starttime.getTime());
		setEndtime(endtime.getTime());
	}
	

        /*
         * 起止相同时-->查询一个日周期
        */
	public TimeQ(long starttime, long endtime) {
		setStarttime(starttime);
		if(starttime == endtime) {
			// Equal bounds are read as one full day: start 0 gives end 86400000.
			setEndtime(endtime + 24l * 60 * 60 * 1000);
		}else {
			setEndtime(endtime);
		}
	}

        /*
         * 12:00:00 --> 00:00:00-->查询半个周期
         * 12:00:00 --> 12:00:00-->查询一个日周期，按不同时区解析
         */
	public TimeQ(TimeZone timeZone, String start, String end) throws ParseException {
		// Only time of day is parsed, so the result is an offset from 1970-01-01 in the given
		// zone, not today's date.
		SimpleDateFormat date_Format = new SimpleDateFormat("HH:mm:ss");//只有时分秒
		date_Format.setTimeZone(timeZone);
		setStarttime(date_Format.parse(start).getTime());
		// Same text means a full day cycle; an end before start falls on the next day, as in 12:00:00
		// to 00:00:00, giving half a day.
		if(start.equals(end) || date_Format.parse(end).getTime() < getStarttime()) {
			setEndtime(date_Format.parse(end).getTime() + 24l * 60 * 60 * 1000);
		}else {
			setEndtime(date_Format.parse(end).getTime());
		}
	}
}
