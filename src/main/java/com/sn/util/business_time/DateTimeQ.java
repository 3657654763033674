/*
 * Builds a TimestampQ range from Date objects, millisecond values, or "yyyy-MM-dd HH:mm:ss" text
 * parsed in a given time zone; every value passes through the inherited setters, which truncate to
 * whole seconds.
 */
package com.sn.util.business_time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateTimeQ extends TimestampQ {
	private static final long serialVersionUID = -438611344400252769L;
        
        /*
         * 具体指定范围
         */
	public DateTimeQ(Date starttime, Date endtime) {
		setStarttime(starttime.getTime());
		setEndtime(endtime.getTime());
	}
	
        /*
        * 毫秒时间戳，截断到秒
        */
	public DateTimeQ(long starttime, long endtime) {
		setStarttime(starttime);
		setEndtime(endtime);
	}

        /*
         * yyyy-MM-dd HH:mm:ss 或 yyyy/MM/dd HH:mm:ss
         * 这类具体指定范围
         */
	public DateTimeQ(TimeZone timeZone,String starttime,String endtime) throws ParseException {
		SimpleDateFormat date_Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		date_Format.setTimeZone(timeZone);
		// Slashes become dashes so "yyyy/MM/dd HH:mm:ss" text fits the single dash pattern; text
		// that still fails throws ParseException before any field is set.
		setStarttime(date_Format.parse(starttime.replace("/", "-")).getTime());
		setEndtime(date_Format.parse(endtime.replace("/", "-")).getTime());
	}
}
