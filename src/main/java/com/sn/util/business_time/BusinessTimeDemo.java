/*
 * Builds a business calendar with one shared BusinessTimeUtil, then runs sample computations and
 * logs the results. init must run first. It registers work-day ranges with daily time slots,
 * holiday ranges and single-day overrides, and only then calls initBussinessTime. test01 measures
 * business time between two instants and finds the end of a 10-second span. test02 finds where a
 * span ends when some intervals are held out of the count.
 */
package com.sn.util.business_time;

import com.sn.util.date.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class BusinessTimeDemo {
	
	BusinessTimeUtil util = new BusinessTimeUtil();		// 营业时间 生成工具
	/**
	 * Every time, date and date-time range below is built with the JVM default zone.
	 */
	TimeZone timeZone = TimeZone.getDefault(); 			// 获取时间时区
	
	public static void main(String[] args) throws Exception  {
		BusinessTimeDemo businessTimeDemo = new BusinessTimeDemo();
		businessTimeDemo.init();			// 添加默认的营业时间配置信息
		businessTimeDemo.test01();
		businessTimeDemo.test02();
	}
	
	/**
	 * Every add and upd call is made before initBussinessTime, so the util is initialised only
	 * after all ranges are registered.
	 */
	private void init()throws Exception  {
		/* 添加默认的营业时间配置信息 */
		TimeQ timeQ00 = new TimeQ(timeZone, "00:00:00", "00:00:00");			// 默认的全天 00:00:00
		TimeQ timeQ08 = new TimeQ(timeZone, "08:00:00", "12:00:00");
		TimeQ timeQ14 = new TimeQ(timeZone, "14:00:00", "18:00:00");
		TimeQ timeQ20 = new TimeQ(timeZone, "20:00:00", "22:00:00");

		/* 工作日 */
		util.addWorkDay(new DateQ(timeZone, "2022-04-28", "2022-05-01"));									// 时间范围内默认使用全天24小时均为工作时间  特殊安排
		util.addWorkDay(new DateQ(timeZone, "2022-05-09", "2022-05-30"), timeQ08, timeQ14);				// 时间范围内仅工作时间为 多个时间段的
		
		/* 节假日 */
		util.addHoliday(new DateQ(timeZone, "2022-05-01", "2022-05-07"));						// 新增休息日
		
		/* 特殊日 */
		util.updHoliday(new DateQ(timeZone, "2022-05-20", "2022-05-21"));						// 日期范围内均为休息日
		util.updWorkday(new DateQ(timeZone, "2022-05-01", "2022-05-01"));						// 日期范围内均为工作日

		// 初始化工作日与休息日
		util.initBussinessTime();
		log.debug(util.toString());
	}

	private void test01() {
		Date date = DateUtil.getInstance().setDateTime(2022, 5, 9, 9, 10, 0).getDate();	// 起始时间
		Date date2 = DateUtil.getInstance().setDateTime(2022, 5, 9, 18, 30, 0).getDate();	// 截止时间

		// Passing null supplies no held intervals.
		BusinessResponse businessResponse = util.compute(date, date2, null);
		log.debug("营业时间计算结果为:" + businessResponse);

		long seconds = 10;
		// Starts from the same instant and asks for the end after 10 seconds of business time.
		businessResponse = util.computeEndtime(date, seconds, null);
		log.debug("营业时间计算结果为:" + businessResponse);
	}

	private void test02() throws Exception {

		Date date = DateUtil.getInstance().setDateTime( 2022, 5, 9, 8, 0, 0).getDate();			// 起始时间

		Date date2 = DateUtil.getInstance().setDateTime(2022, 5, 8, 17, 10, 0).getDate();		// 截止时间

		ArrayList<DateTimeQ> holdDateTimeQList = new ArrayList<>();
		// 中间保持某个时间段内不计入营业时间
		holdDateTimeQList.add( new DateTimeQ(timeZone,"2021-05-08 14:40:00", "2021-05-08 17:00:00"));
		holdDateTimeQList.add( new DateTimeQ(timeZone,"2021-05-19 09:00:00", "2021-05-19 18:00:00"));

		// 28801 seconds is 8 × 3600 + 1, which is eight hours plus one second.
		long seconds = 28801;

		// Only the start instant and the held intervals are passed; date2 is not used in this
		// call.
		BusinessResponse businessResponse = util.computeEndtime(date, seconds, holdDateTimeQList);
		log.debug("营业时间计算结果为:" + businessResponse);
	}

}
