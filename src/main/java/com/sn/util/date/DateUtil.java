/*
 * Wraps one mutable Calendar and one SimpleDateFormat behind chainable methods: set* and change*
 * move the calendar and return this, get* read its fields, and toString formats the calendar time
 * in the calendar's zone with the current pattern. Months are 1-based at this API and converted to
 * Calendar's 0-based field. An isNull flag, raised when setDateTime receives empty or "null" text,
 * makes toString and getTimeZoneDate return an empty string.
 */
package com.sn.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {

	/**
	 * The pattern persists: any call that applies another one, including every change*Day method,
	 * shapes all later toString output.
	 */
	private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Starts at the current time in the default zone; every set and change method mutates this one
	 * instance.
	 */
	private Calendar calendar = Calendar.getInstance();
	/**
	 * Nothing shown resets it, so once raised, later setters still move the calendar but toString
	 * keeps returning an empty string.
	 */
	private boolean isNull = false;
	
	public static void demo() {
		try {
			System.out.println("==初始新时间1:new DateUtil(\"2012/12/12\",\"yyyy/MM/dd\"):"+new DateUtil().setDateTime("2012/12/12","yyyy/MM/dd").getString());
			System.out.println("==设置时区:new DateUtil().setTimeZone(\"GMT+3:00\"):"+new DateUtil().setTimeZone("GMT+3:00").getTimeZoneDate());
			System.out.println("==设置时区:new DateUtil().setTimeZone(\"GMT+8:00\"):"+new DateUtil().setTimeZone("GMT+8:00").getTimeZoneDate());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static DateUtil getInstance() {
		return new DateUtil();
	}
	
	public static void main(String[] args) {
		demo();
	}

	public TimeZone getTimeZone() {
		return calendar.getTimeZone();
	}
		
	 public String getTimeZoneDisplay(){
	  return getTimeZone().getDisplayName();
	 }
		
	 /**
	  * Copies the wall-clock fields seen in this calendar's zone into a new DateUtil in the
	  * default zone, so the text shows local time of the chosen zone: with GMT+3:00 chosen and a
	  * GMT+8:00 default, noon in GMT+3 prints as noon, not 17:00.
	  */
	 public String getTimeZoneDate() {
			int year = getYear();
			int month = getMonth();
			int dayofMonth = getDayofMonth();
			int hour = getHour();
			int minute = getMinute();
			int second = getSecond();
			DateUtil setDateTime = new DateUtil().setDateTime(year,month,dayofMonth,hour,minute,second);
			if(isNull) {
				return "";
			}else {
				return setDateTime.getString();
			}
		}
	 
	 public String getTimeZoneId(){
	  return getTimeZone().getID();
	 }
	 
	 /**
	  * TimeZone.getTimeZone falls back to GMT for an ID it cannot read, so a mistyped ID gives GMT
	  * without error.
	  */
	 public DateUtil setTimeZone(String tz){
		 TimeZone timeZone = TimeZone.getTimeZone(tz);
	 	 calendar.setTimeZone(timeZone);
		 return this;
	 }
	 
	 public DateUtil setTimeZone(int offsetMillis){
		  TimeZone timeZone = TimeZone.getDefault();
		  // Keeps the default zone's ID and rules but replaces its raw offset, given in
		  // milliseconds, such as 3 * 3600000 for three hours east of UTC.
		  timeZone.setRawOffset(offsetMillis);
		  calendar.setTimeZone(timeZone);
		  return this;
		 }
	 
	 // 判断最后的时间
	 public boolean isLastDayOfWeek() {
		 // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the week here always ends on
		 // Saturday and, in the first-day check, starts on Sunday.
		 return getDayOfWeek()==calendar.getMaximum(Calendar.DAY_OF_WEEK);
	 }
	 
	 // 判断最后的时间
	 public boolean isLastDayOfMonth() {
		 // getActualMaximum uses the current month, so in February this is 28 or 29.
		 return getDayofMonth()==calendar.getActualMaximum(Calendar.DATE);
	 }
	 
	 // 判断最后的时间
	 public boolean isLastDayOfYear() {
		 return getDayOfYear()==calendar.getActualMaximum(Calendar.DAY_OF_YEAR);
	 }
	
	 // 判断第一天
	 public boolean isFirstDayOfWeek() {
		 return getDayOfWeek()==calendar.getMinimum(Calendar.DAY_OF_WEEK);
	 }
	 
	 // 判断第一天
	 public boolean isFirstDayOfMonth() {
		 return getDayofMonth()==calendar.getMinimum(Calendar.DATE);
	 }
	 
	 // 判断第一天
	 public boolean isFirstDayOfYear() {
		 return getDayOfYear()==calendar.getMinimum(Calendar.DAY_OF_YEAR);
	 }
	 
	public DateUtil setDateFormat(String dateFormat){
		format.applyPattern(dateFormat);
		return this;
	}
	
	 // 一年中的第几周
	 public Integer getWeekOfYear() {
		 setDateFormat("yyyy-MM-dd");
		 return calendar.get(Calendar.WEEK_OF_YEAR);
	 }
	
	// 转化成第一个时间
	 public DateUtil changeFirstDayOfWeek() {
		 // Setting DAY_OF_WEEK to 1 moves to the Sunday of the current week; the pattern switch
		 // means later output drops the time.
		 setDateFormat("yyyy-MM-dd");
		 calendar.set(Calendar.DAY_OF_WEEK, 1);
		 return this;
	 }
		
		// 转化成第一个时间
	 public DateUtil changeFirstDayOfMonth() {
		 setDateFormat("yyyy-MM-dd");
		 calendar.set(Calendar.DAY_OF_MONTH, 1);
		 return this;
	 }
		
		// 转化成第一个时间
	 public DateUtil changeFirstDayOfYear() {
		 setDateFormat("yyyy-MM-dd");
		 calendar.set(Calendar.DAY_OF_YEAR,1);
	  return this;
	 }
		
	 // 转化成最后一天
	 public DateUtil changeLastDayOfWeek() {
		 setDateFormat("yyyy-MM-dd");
	  // Moves a week ahead, to that week's Sunday, then back one day, giving this week's Saturday:
	  // from Wednesday the 10th, to the 17th, to Sunday the 14th, to Saturday the 13th.
	  calendar.add(Calendar.WEEK_OF_MONTH,1);
		 calendar.set(Calendar.DAY_OF_WEEK, 1);
		 calendar.add(Calendar.DAY_OF_YEAR,-1);
		 return this;
	 }
		
	 // 转化成最后一天
	 public DateUtil changeLastDayOfMonth() {
		 setDateFormat("yyyy-MM-dd");
		 // Adding the month before setting day 1 avoids overflow from long months: on the 31st,
		 // next month's 1st minus one day lands on this month's last day.
		 calendar.add(Calendar.MONTH,1);
		 calendar.set(Calendar.DAY_OF_MONTH, 1);
		 calendar.add(Calendar.DAY_OF_YEAR,-1);
		 return this;
	 }
		
	 // 转化成最后一天
	 public DateUtil changeLastDayOfYear() {
		 setDateFormat("yyyy-MM-dd");
		 calendar.add(Calendar.YEAR,1);
		 calendar.set(Calendar.DAY_OF_YEAR,1);
		 calendar.add(Calendar.DAY_OF_YEAR,-1);
	  return this;
	 }
	 

		@Override
		public String toString() {
			if(isNull) {
				return "";
			}else {
				// Reapplied on every call because setFormat or setFormatString may have replaced
				// the format with one in another zone.
				format.setTimeZone(getTimeZone());
				return format.format(calendar.getTime());
			}
		}
		
		public String getString() {
			return toString();
		}
		
		public Long getLong() {
			return calendar.getTime().getTime();
		}
		
		public Date getDate() {
			return calendar.getTime();
		}
		
		public DateUtil setLong(long dateLong) {
			calendar.setTime(new Date(dateLong));
			return this;
		}
		
		public DateUtil setDateTime(Date date) {
			calendar.setTime(date);
			return this;
		}
		
		/**
		* 空字符串、null或"null"时标记为空
		*/
		public DateUtil setDateTime(String dateStr,String dateFormat) throws ParseException {
			format.applyPattern(dateFormat);
			// "null".equals is tested first and is null-safe, so null never reaches parse; on a
			// parse failure the calendar keeps its previous time.
			if("null".equals(dateStr) || dateStr==null || "".equals(dateStr)) {
				isNull = true;
			}else {
				calendar.setTime(format.parse(dateStr));
			}
			return this;
		}
		
		public DateUtil setDate(int year,int month,int day) {
			// Month 12 becomes Calendar's 11; the default lenient calendar rolls month 13 over to
			// January of the next year, and hour, minute, second and millisecond are left as they
			// were.
			calendar.set(year, month-1, day);
			return this;
		}
		
		public DateUtil setTime(int hour,int minute,int second) {
			calendar.set(Calendar.HOUR_OF_DAY,hour);
			calendar.set(Calendar.MINUTE, minute);
			calendar.set(Calendar.SECOND, second);
			// Clearing milliseconds makes two calls with the same time give equal getLong values.
			calendar.set(Calendar.MILLISECOND, 0);
			return this;
		}
		
		public DateUtil setDateTime(int year,int month,int day,int hour,int minute,int second) {
			// Milliseconds keep their previous value, so getLong can carry a sub-second remainder
			// from the creation time.
			calendar.set(year,month-1,day,hour,minute,second);
			return this;
		}

		public DateUtil setYear(int year) {
			calendar.set(Calendar.YEAR,year);
			return this;
		}

		public DateUtil setMonth(int month) {
			calendar.set(Calendar.MONTH, month-1);
			return this;
		}
		
		public DateUtil setDay(int day) {
			calendar.set(Calendar.DAY_OF_MONTH, day);
			return this;
		}
		
		public DateUtil setHour(int hour) {
			calendar.set(Calendar.HOUR_OF_DAY, hour);
			return this;
		}

		public DateUtil setMinute(int minute) {
			calendar.set(Calendar.MINUTE, minute);
			return this;
		}

		public DateUtil setSecond(int second) {
			calendar.set(Calendar.SECOND, second);
			return this;
		}
		
		public DateUtil changeDate(int year,int month,int day) {
			// Adds year, then month, then day; a month add from the 31st into a 30-day month
			// clamps to the 30th before the day offset applies.
			calendar.add(Calendar.YEAR,year);
			calendar.add(Calendar.MONTH, month);
			calendar.add(Calendar.DAY_OF_MONTH, day);
			return this;
		}
		
		public DateUtil changeTime(int hour,int minute,int second) {
			calendar.add(Calendar.HOUR_OF_DAY, hour);
			calendar.add(Calendar.MINUTE, minute);
			calendar.add(Calendar.SECOND, second);
			return this;
		}
		
		public DateUtil changeDateTime(int year,int month,int day,int hour,int minute,int second) {
			calendar.add(Calendar.YEAR,year);
			calendar.add(Calendar.MONTH, month);
			calendar.add(Calendar.DAY_OF_MONTH, day);
			calendar.add(Calendar.HOUR_OF_DAY, hour);
			calendar.add(Calendar.MINUTE, minute);
			calendar.add(Calendar.SECOND, second);
			return this;
		}
		
		public DateUtil changeYear(int year) {
			calendar.add(Calendar.YEAR,year);
			return this;
		}

		/**
		 * The argument is a count of months to add, not a 1-based month as in setMonth.
		 */
		public DateUtil changeMonth(int month) {
			calendar.add(Calendar.MONTH, month);
			return this;
		}
		
		public DateUtil changeDay(int day) {
			calendar.add(Calendar.DAY_OF_MONTH, day);
			return this;
		}
		
		public DateUtil changeWeek(int week) {
			calendar.add(Calendar.WEEK_OF_YEAR, week);
			return this;
		}
		
		public DateUtil changeHour(int hour) {
			calendar.add(Calendar.HOUR_OF_DAY, hour);
			return this;
		}

		public DateUtil changeMinute(int minute) {
			calendar.add(Calendar.MINUTE, minute);
			return this;
		}

		public DateUtil changeSecond(int second) {
			calendar.add(Calendar.SECOND, second);
			return this;
		}
		
		public int getYear() {
			return calendar.get(Calendar.YEAR);
		}

		public int getMonth() {
			// Adding 1 turns Calendar's 0-based month into 1 to 12.
			return calendar.get(Calendar.MONTH)+1;
		}
		
		// 星期天1->7
		public int getDayOfWeek() {
			return calendar.get(Calendar.DAY_OF_WEEK);
		}
		
		//日期
		public int getDayofMonth() {
			return calendar.get(Calendar.DATE);
		}
		
		//日期第几天
		public int getDayOfYear() {
			return calendar.get(Calendar.DAY_OF_YEAR);
		}
		
		public int getHour() {
			// 0->23
			return calendar.get(Calendar.HOUR_OF_DAY);
		}

		public int getMinute() {
			return calendar.get(Calendar.MINUTE);
		}

		public int getSecond() {
			return calendar.get(Calendar.SECOND);
		}
		
		//当前值
		public DateUtil getTempDateUtil() {
			// Returns this object itself, so changes made through the result affect this instance.
			return this;
		}
		
		public SimpleDateFormat getFormat() {
			return format;
		}

		public DateUtil setFormatString(String format) {
			// Replacing the format drops any pattern applied earlier; toString sets its zone again
			// from the calendar.
			this.format = new SimpleDateFormat(format);
			return this;
		}

		public DateUtil setFormat(SimpleDateFormat format) {
			this.format = format;
			return this;
		}

		public Calendar getCalendar() {
			return calendar;
		}

		public void setCalendar(Calendar calendar) {
			// The new calendar's own zone becomes the one getTimeZone and toString use.
			this.calendar = calendar;
		}
	
}
