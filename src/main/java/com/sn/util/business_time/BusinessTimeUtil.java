/*
 * Builds a sorted schedule of business-time intervals from workday, holiday, special-holiday and
 * special-workday entries. It then answers two questions: how many business seconds fall between
 * two instants, and at which instant a given number of business seconds after a start runs out.
 * The add and upd methods record each date range and stage its per-day intervals;
 * initBussinessTime must be called afterwards to fold the staged intervals into bussinessTimeList
 * and empty the staging lists. Both compute and computeEndtime go through deal, which clips the
 * schedule to the query range and cuts out caller-supplied hold intervals.
 */
package com.sn.util.business_time;

import com.sn.util.date.DateUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BusinessTimeUtil implements Serializable, Cloneable {
	private static final long serialVersionUID = -7381404853118109594L;

	public static final Logger logger = LoggerFactory.getLogger(BusinessTimeUtil.class);

	public static final SimpleDateFormat datetime_Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ");

	/**
	 * When true, the overlap-case branches in the computation and merge methods log each interval
	 * they handle.
	 */
	private boolean debug = false;
	@Setter
	@Getter
	private long zeroTimestamp = 0;
	/**
	 * Staging lists: the add and upd methods append expanded intervals here, and initBussinessTime
	 * consumes and clears them, so each staged interval is merged once.
	 */
	private final ArrayList<TimestampQ> workdayDateListTmp = new ArrayList<TimestampQ>();
	private final ArrayList<TimestampQ> holidayDateListTmp = new ArrayList<TimestampQ>();
	private final ArrayList<TimestampQ> spWorkdayDateListTmp = new ArrayList<TimestampQ>();
	private final ArrayList<TimestampQ> spHolidayDateListTmp = new ArrayList<TimestampQ>();

	/**
	 * Record of the DateQ ranges as passed in, retyped by changeType; read only by the getters and
	 * toString, never by the computations.
	 */
	private final ArrayList<TimestampQ> workdayDateList = new ArrayList<TimestampQ>();
	private final ArrayList<TimestampQ> holidayDateList = new ArrayList<TimestampQ>();
	private final ArrayList<TimestampQ> spWorkdayDateList = new ArrayList<TimestampQ>();
	private final ArrayList<TimestampQ> spHolidayDateList = new ArrayList<TimestampQ>();

	/**
	 * Merged schedule that the computations search, re-sorted by start after every merge step;
	 * when it is empty, computeEndtime counts every second as business time.
	 */
	private final ArrayList<TimestampQ> bussinessTimeList = new ArrayList<TimestampQ>();

	/**
	 * Returns the last UTC midnight before the local midnight of the given day, so the daily loops
	 * that call it start early enough. Example: local midnight 1000 ms past a UTC
	 * midnight M gives M + 86400000 - 86400000 = M. A local midnight that lands exactly on a UTC
	 * midnight M gives M - 86400000.
	 */
	private long getLastDayZeroTime(long datetime) {
		datetime = DateUtil.getInstance().setLong(datetime).setHour(0).setMinute(0).setSecond(0).getLong();

		datetime = datetime / 1000 * 1000;// 去除毫秒影响

		long v = datetime % (24 * 60 * 60 * 1000) == 0 ? 0 : (24 * 60 * 60 * 1000)
				- datetime % (24 * 60 * 60 * 1000);// 获取与0时区零点的时差

		return datetime + v - 24 * 60 * 60 * 1000;
	}

	/**
	 * 添加正常工作日
	 * 
	 * @param dateQ  基础日期
	 * @param timeQs 工作时间 添加xxxx-xx-xx 7200000 10000000 <br>
	 */
	public void addWorkDay(DateQ dateQ, TimeQ... timeQs) throws Exception {
		// changeType is called on the caller's DateQ object itself, so the same DateQ passed to
		// two add methods carries only the last type.
		dateQ.changeType(BusinessTypeEnum.NORMAL_WORKDAY);
		this.workdayDateList.add(dateQ);
		// With time slots, each day's base from getLastDayZeroTime is offset by every TimeQ, and
		// only slots lying wholly inside the DateQ range are staged. Example: base B and slot
		// 7200000..10000000 give B+7200000..B+10000000, kept only if it starts at or after the
		// range start and ends at or before the range end.
		if (timeQs != null && timeQs.length > 0) {
			long starttime = dateQ.getStarttime();
			long endtime = dateQ.getEndtime();
			for (long timestamp = getLastDayZeroTime(starttime); timestamp <= endtime; timestamp += 24 * 60 * 60
					* 1000) {
				try {
					for (TimeQ timeQ : timeQs) {
						if ((starttime <= (timestamp + timeQ.getStarttime()))
								&& ((timestamp + timeQ.getEndtime()) <= endtime)) {
							DateTimeQ dateTimeQ = new DateTimeQ(timestamp + timeQ.getStarttime(),
									timestamp + timeQ.getEndtime());
							this.workdayDateListTmp.add(dateTimeQ.changeType(BusinessTypeEnum.NORMAL_WORKDAY));
						}
					}
				} catch (Throwable e) {
					throw e;
				}
			}
		} else {
			// Without time slots the whole date range becomes a single staged interval.
			DateTimeQ dateTimeQ = new DateTimeQ(dateQ.getStarttime(), dateQ.getEndtime());
			this.workdayDateListTmp.add(dateTimeQ.changeType(BusinessTypeEnum.NORMAL_WORKDAY));
		}
	}

	/**
	 * 添加法定节假日
	 * 
	 * @param dateQ  基础日期
	 * @param timeQs 工作时间 添加xxxx-xx-xx 7200000 10000000 <br>
	 */
	public void addHoliday(DateQ dateQ, TimeQ... timeQs) throws Exception {
		dateQ.changeType(BusinessTypeEnum.NORMAL_HOLIDAY);
		// Same expansion as addWorkDay; the staged intervals are later subtracted from the
		// schedule instead of added.
		this.holidayDateList.add(dateQ);
		if (timeQs != null && timeQs.length > 0) {
			long starttime = dateQ.getStarttime();
			long endtime = dateQ.getEndtime();
			for (long timestamp = getLastDayZeroTime(starttime); timestamp <= endtime; timestamp += 24 * 60 * 60
					* 1000) {
				try {
					for (TimeQ timeQ : timeQs) {
						if ((starttime <= (timestamp + timeQ.getStarttime()))
								&& ((timestamp + timeQ.getEndtime()) <= endtime)) {
							DateTimeQ dateTimeQ = new DateTimeQ(timestamp + timeQ.getStarttime(),
									timestamp + timeQ.getEndtime());
							this.holidayDateListTmp.add(dateTimeQ.changeType(BusinessTypeEnum.NORMAL_WORKDAY));
						}
					}
				} catch (Throwable e) {
					throw e;
				}
			}
		} else {
			DateTimeQ dateTimeQ = new DateTimeQ(dateQ.getStarttime(), dateQ.getEndtime());
			this.holidayDateListTmp.add(dateTimeQ.changeType(BusinessTypeEnum.NORMAL_WORKDAY));
		}
	}

	/**
	 * 临时不上班
	 * 
	 * @param dateQ  基础日期
	 * @param timeQs 工作时间 添加xxxx-xx-xx 7200000 10000000 <br>
	 */
	public void updHoliday(DateQ dateQ, TimeQ... timeQs) throws BusinessException {
		dateQ.changeType(BusinessTypeEnum.SPECIAL_HOLIDAY);
		// Staged intervals here are subtracted in the third merge step, after the statutory
		// holidays.
		this.spHolidayDateList.add(dateQ);
		if (timeQs != null && timeQs.length > 0) {
			long starttime = dateQ.getStarttime();
			long endtime = dateQ.getEndtime();
			for (long timestamp = getLastDayZeroTime(starttime); timestamp <= endtime; timestamp += 24 * 60 * 60
					* 1000) {
				try {
					for (TimeQ timeQ : timeQs) {
						if ((starttime <= (timestamp + timeQ.getStarttime()))
								&& ((timestamp + timeQ.getEndtime()) <= endtime)) {
							DateTimeQ dateTimeQ = new DateTimeQ(timestamp + timeQ.getStarttime(),
									timestamp + timeQ.getEndtime());
							this.spHolidayDateListTmp.add(dateTimeQ.changeType(BusinessTypeEnum.NORMAL_WORKDAY));
						}
					}
				} catch (Throwable e) {
					throw e;
				}
			}
		} else {
			DateTimeQ dateTimeQ = new DateTimeQ(dateQ.getStarttime(), dateQ.getEndtime());
			this.spHolidayDateListTmp.add(dateTimeQ.changeType(BusinessTypeEnum.NORMAL_WORKDAY));
		}
	}

	/**
	 * 临时上班
	 * 
	 * @param dateQ  基础日期
	 * @param timeQs 工作时间 添加xxxx-xx-xx 7200000 10000000 <br>
	 */
	public void updWorkday(DateQ dateQ, TimeQ... timeQs) throws BusinessException {
		dateQ.changeType(BusinessTypeEnum.SPECIAL_WORKDAY);
		// Staged intervals here are added in the last merge step, so they restore time that any
		// holiday removed.
		this.spWorkdayDateList.add(dateQ);
		if (timeQs != null && timeQs.length > 0) {
			long starttime = dateQ.getStarttime();
			long endtime = dateQ.getEndtime();

			for (long timestamp = getLastDayZeroTime(starttime); timestamp <= endtime; timestamp += 24 * 60 * 60
					* 1000) {
				try {
					for (TimeQ timeQ : timeQs) {
						if ((starttime <= (timestamp + timeQ.getStarttime()))
								&& ((timestamp + timeQ.getEndtime()) <= endtime)) {
							DateTimeQ dateTimeQ = new DateTimeQ(timestamp + timeQ.getStarttime(),
									timestamp + timeQ.getEndtime());
							this.spWorkdayDateListTmp.add(dateTimeQ.changeType(BusinessTypeEnum.SPECIAL_WORKDAY));
						}
					}
				} catch (Throwable e) {
					throw e;
				}
			}
		} else {
			DateTimeQ dateTimeQ = new DateTimeQ(dateQ.getStarttime(), dateQ.getEndtime());
			this.spWorkdayDateListTmp.add(dateTimeQ.changeType(BusinessTypeEnum.SPECIAL_WORKDAY));
		}
	}

	/**
	 * 调用初始化营业时间表
	 */
	public void initBussinessTime() {
		// 工作日合并
		for (TimestampQ timestampQ : this.workdayDateListTmp) {
			// zone_add returns a new list, and the final field's contents are replaced in place.
			// The steps run in a fixed order: add workdays, subtract holidays, subtract special
			// holidays, then add special workdays.
			ArrayList<TimestampQ> newZone = zone_add(timestampQ, this.bussinessTimeList);
			this.bussinessTimeList.clear();
			this.bussinessTimeList.addAll(newZone);
			sortTimestampQ(bussinessTimeList);
		}
		this.workdayDateListTmp.clear();
		// 法定节假日
		for (TimestampQ timestampQ : this.holidayDateListTmp) {
			ArrayList<TimestampQ> newZone = zone_remove(timestampQ, this.bussinessTimeList);
			this.bussinessTimeList.clear();
			this.bussinessTimeList.addAll(newZone);
			sortTimestampQ(bussinessTimeList);
		}
		this.holidayDateListTmp.clear();
		// 特殊节假日
		for (TimestampQ timestampQ : this.spHolidayDateListTmp) {
			ArrayList<TimestampQ> newZone = zone_remove(timestampQ, this.bussinessTimeList);
			this.bussinessTimeList.clear();
			this.bussinessTimeList.addAll(newZone);
			sortTimestampQ(bussinessTimeList);
		}
		this.spHolidayDateListTmp.clear();
		// 特殊工作日
		for (TimestampQ timestampQ : this.spWorkdayDateListTmp) {
			ArrayList<TimestampQ> newZone = zone_add(timestampQ, this.bussinessTimeList);
			this.bussinessTimeList.clear();
			this.bussinessTimeList.addAll(newZone);
			sortTimestampQ(bussinessTimeList);
		}
		this.spWorkdayDateListTmp.clear();
	}

	/**
	 * 计算到期时间,传入开始时间和秒, 计算到底多少时间结束
	 *
	 * @param starttime          开始时间
	 * @param src_second         秒
	 * @param holdDateTimeQList  要从营业时间中扣除的时间段
	 */
	public BusinessResponse computeEndtime(Date starttime, long src_second, ArrayList<DateTimeQ> holdDateTimeQList) {
		return computeEndtime(starttime.getTime(), src_second, holdDateTimeQList);
	}

	/**
	 * 计算到期时间,传入开始时间和秒, 计算到底多少时间结束
	 *
	 * @param starttime         时间戳开始时间
	 * @param src_second        秒
	 * @param holdDateTimeQList 要从营业时间中扣除的时间段
	 */
	public BusinessResponse computeEndtime(long starttime, long src_second, ArrayList<DateTimeQ> holdDateTimeQList) {
		BusinessResponse businessResponse = new BusinessResponse();
		businessResponse.setStart(starttime);// 设置开始时间
		businessResponse.setSecond(src_second);
		// Fallback for an empty schedule: a start of 1000 ms with 60 seconds ends at 61000 ms.
		if (this.bussinessTimeList.size() == 0) {
			logger.warn("营业时间计算-未找到有效工作时间，按24小时上班计算");
			businessResponse.setEnd(starttime + src_second * 1000);
			return businessResponse;
		}
		// 找到最大日期结束时间
		TimestampQ last_date = this.bussinessTimeList.get(this.bussinessTimeList.size() - 1);
		TimestampQ dateTime = new TimestampQ(starttime, last_date.endtime);
		long tmp_time = dateTime.starttime;
		String log = "开始计算" + businessResponse.getStart() + "后[" + src_second + "]秒的日期";

		long rs = 0;

		ArrayList<TimestampQ> deal = deal(dateTime, holdDateTimeQList);
		for (TimestampQ tar : deal) {
			// Intervals are walked in start order; tmp_time is the instant reached so far, and
			// src_second holds the seconds still to be used.
			if (tmp_time > tar.endtime) {
				if (this.debug) {
					logger.debug("A类" + tar + "剩余[" + src_second + "]");
				}
				continue;
			}
			// tmp_time<=tar.endtime
			if (tmp_time >= tar.starttime && tmp_time < tar.endtime) {
				DateTimeQ dateTimeQ = new DateTimeQ(tmp_time, tar.endtime);
				dateTimeQ.setType(tar.getType());
				if (src_second > dateTimeQ.getSeconds()) {
					// 跨度未完成
					tmp_time = tar.endtime;
					src_second -= dateTimeQ.getSeconds();
					if (this.debug) {
						logger.debug("B1类" + tar + "剩余[" + src_second + "]");
					}
					log += "\r\n有效区间\t" + dateTimeQ;
				} else {
					rs = tmp_time + src_second * 1000;
					dateTimeQ.setEndtime(rs);
					src_second -= dateTimeQ.getSeconds();
					if (this.debug) {
						logger.debug("B2类" + tar + "剩余[" + src_second + "]");
					}
					log += "\r\n有效区间\t" + dateTimeQ;
					break;
				}
			} else if (tmp_time >= tar.starttime) {
				if (this.debug) {
					logger.error("D类" + tar + "剩余[" + src_second + "]");
				}
			} else {
				// The interval starts after tmp_time, so the gap before it is skipped and time is
				// used from its start.
				DateTimeQ dateTimeQ = new DateTimeQ(tar.starttime, tar.endtime);
				dateTimeQ.setType(tar.getType());
				// 第一段记录
				if (src_second > tar.getSeconds()) {
					src_second -= dateTimeQ.getSeconds();
					tmp_time = tar.endtime;
					if (this.debug) {
						logger.debug("C1类" + tar + "剩余[" + src_second + "]");
					}
					log += "\r\n有效区间\t" + dateTimeQ;
				} else {
					rs = tar.starttime + src_second * 1000;
					dateTimeQ.setEndtime(rs);
					src_second -= dateTimeQ.getSeconds();
					if (this.debug) {
						logger.debug("C2类" + tar + "剩余[" + src_second + "]");
					}
					log += "\r\n有效区间\t" + dateTimeQ;
					break;
				}
			}
		}
		// If the intervals run out with seconds still left, the call fails. If the loop ends
		// without reaching either stopping branch and nothing is left, rs keeps 0 and that becomes
		// the end.
		if (src_second > 0) {
			logger.error("超出可计算时间范围");
			throw new BusinessException("Exceeded the calculable time!");
		}

		businessResponse.setEnd(rs);
		logger.debug(log);
		return businessResponse;
	}

	/**
	 * 计算有效工作时间
	 *
	 * @param starttime         开始时间
	 * @param endtime           结束时间
	 * @param holdDateTimeQList 要从营业时间中扣除的时间段
	 */
	public BusinessResponse compute(Date starttime, Date endtime, ArrayList<DateTimeQ> holdDateTimeQList) {
		return compute(starttime.getTime(), endtime.getTime(), holdDateTimeQList);
	}

	/**
	 * 计算有效工作时间
	 *
	 * @param starttime         开始时间
	 * @param endtime           结束时间
	 * @param holdDateTimeQList 要从营业时间中扣除的时间段
	 */
	public BusinessResponse compute(long starttime, long endtime, ArrayList<DateTimeQ> holdDateTimeQList) {
		BusinessResponse businessResponse = new BusinessResponse();
		// Sums the seconds of the clipped intervals that remain after the hold periods have been
		// cut out.
		int rs = 0;
		businessResponse.setStart(starttime);
		businessResponse.setEnd(endtime);
		TimestampQ datetime = new TimestampQ(starttime, endtime);

		String log = "开始计算" + starttime + ":" + endtime + "有效时长";
		ArrayList<TimestampQ> deal = deal(datetime, holdDateTimeQList);
		for (TimestampQ dateTime : deal) {
			log += "\r\n有效区间\t" + dateTime;
			rs += dateTime.getSeconds();
		}

		businessResponse.setSecond(rs);
		logger.debug(log);
		return businessResponse;
	}

	/**
	 * 处理源时间
	 *
	 * @param src               原始时间
	 * @param holdDateTimeQList 要从营业时间中扣除的时间段
	 */
	private ArrayList<TimestampQ> deal(TimestampQ src, ArrayList<DateTimeQ> holdDateTimeQList) {
		ArrayList<TimestampQ> dateTimes = new ArrayList<>();

		// Keeps each part of the schedule that overlaps src: the whole interval, src itself, src's
		// start to the interval end, or the interval start to src's end. Non-overlapping intervals
		// are dropped. Touching endpoints yield a zero-length piece.
		for (TimestampQ tar : this.bussinessTimeList) {
			if (src.starttime <= tar.starttime && src.endtime >= tar.endtime) {
				DateTimeQ dateTimeQ = new DateTimeQ(tar.starttime, tar.endtime);
				dateTimes.add(dateTimeQ);
				if (debug) {
					logger.debug("A类" + dateTimeQ);
				}
			} else if (src.starttime >= tar.starttime && src.endtime <= tar.endtime) {
				DateTimeQ dateTimeQ = new DateTimeQ(src.starttime, src.endtime);
				dateTimes.add(dateTimeQ);
				if (debug) {
					logger.debug("B类" + dateTimeQ);
				}
			} else if (src.starttime >= tar.starttime && src.starttime <= tar.endtime) {
				DateTimeQ dateTimeQ = new DateTimeQ(src.starttime, tar.endtime);
				dateTimes.add(dateTimeQ);
				if (debug) {
					logger.debug("C类" + dateTimeQ);
				}
			} else if (src.endtime >= tar.starttime && src.endtime <= tar.endtime) {
				DateTimeQ dateTimeQ = new DateTimeQ(tar.starttime, src.endtime);
				dateTimes.add(dateTimeQ);
				if (debug) {
					logger.debug("D类" + dateTimeQ);
				}
			}
		}

		// 要从营业时间中扣除的时间段
		if (holdDateTimeQList != null) {
			for (TimestampQ src2 : holdDateTimeQList) {
				ArrayList<TimestampQ> remove = zone_remove(src2, dateTimes);
				dateTimes.clear();
				dateTimes.addAll(remove);
			}
		}
		return dateTimes;
	}

	/**
	 * @return the holidayDateList
	 */
	public ArrayList<TimestampQ> getHolidayDateList() {
		// Returns the field itself, so changes made by the caller alter this instance.
		return this.holidayDateList;
	}

	/**
	 * @return the workdayDateList
	 */
	public ArrayList<TimestampQ> getWorkdayDateList() {
		return this.workdayDateList;
	}

	/**
	 * @return the spWorkdayDateList
	 */
	public ArrayList<TimestampQ> getSpWorkdayDateList() {
		return this.spWorkdayDateList;
	}

	/**
	 * @return the spHolidayDateList
	 */
	public ArrayList<TimestampQ> getSpHolidayDateList() {
		return this.spHolidayDateList;
	}

	/**
	 * @return the bussinessTimeList
	 */
	public ArrayList<TimestampQ> getBussinessTimeList() {
		// Returns the live merged schedule; adding to it directly bypasses the merge and sort.
		return this.bussinessTimeList;
	}

	/**
	 * 列表排序 升序
	 *
	 * @param timestampQs 时间列表
	 */
	private void sortTimestampQ(ArrayList<TimestampQ> timestampQs) {
		// Orders the list by ascending start time, which the interval walk in computeEndtime
		// depends on.
		timestampQs.sort(new Comparator<TimestampQ>() {
			@Override
			public int compare(TimestampQ o1, TimestampQ o2) {
				if (o1.starttime > o2.starttime) {
					return 1;
				}
				return -1;
			}
		});
	}

	/**
	 * Merges src into tarList: every interval that src does not overlap stays as it was, and one
	 * interval covers src and every interval it overlaps.
	 */
	private ArrayList<TimestampQ> zone_add(TimestampQ src, ArrayList<TimestampQ> tarList) {
		ArrayList<TimestampQ> dateTimes2 = new ArrayList<TimestampQ>();
		// add starts as a copy of src and widens as overlapping intervals are absorbed.
		TimestampQ add = new DateTimeQ(src.starttime, src.endtime).toA();
		for (TimestampQ tar : tarList) {
			// An identical interval is absorbed without being copied; add already equals it.
			if ((src.starttime == tar.starttime) && (src.endtime == tar.endtime)) {
				if (this.debug) {
					logger.debug("开始增加A类相同有效时间" + src);
				}
				// A类
			} else if ((src.starttime >= tar.starttime) && (src.endtime <= tar.endtime)) {
				if (this.debug) {
					logger.debug("开始增加B类的有效时间" + src);
				}
				add = new DateTimeQ(tar.starttime, tar.endtime).toA();// B类
			} else if ((src.starttime > tar.starttime) && (src.starttime < tar.endtime)) {
				add.toU().setStarttime(tar.starttime);// C类
				if (this.debug) {
					logger.debug("开始增加C类的有效时间" + src);
				}
			} else if ((src.endtime > tar.starttime) && (src.endtime < tar.endtime)) {
				add.toU().setEndtime(tar.endtime);// D类
				if (this.debug) {
					logger.debug("开始增加D类的有效时间" + src);
				}
			} else if ((tar.endtime > src.starttime) && (tar.endtime <= src.endtime)) {
				add.toU();// E类
				if (this.debug) {
					logger.debug("开始增加E类的有效时间" + src);
				}
			} else {
				// No overlap; an interval that only touches src at an endpoint also lands here and
				// stays separate.
				dateTimes2.add(new TimestampQ(tar.starttime, tar.endtime).toA());// F类无交集
			}
		}

		// The merged interval is appended last, so the result is unsorted until the caller sorts
		// it.
		dateTimes2.add(add);
		return dateTimes2;
	}

	/**
	 * 从时间段列表中扣除src时间段
	 *
	 * @param src     要扣除的时间段
	 * @param tarList 时间段列表
	 * @return 扣除后的时间段列表
	 */
	private ArrayList<TimestampQ> zone_remove(TimestampQ src, ArrayList<TimestampQ> tarList) {
		ArrayList<TimestampQ> dateTimes2 = new ArrayList<TimestampQ>();
		for (TimestampQ tar : tarList) {
			// tar lies wholly inside src and is removed.
			if ((src.starttime <= tar.starttime) && (src.endtime >= tar.endtime)) {
				if (this.debug) {
					logger.debug("开始排除A类内的有效时间" + tar);
				}
				continue;// A类
			} else if ((tar.starttime < src.starttime) && (tar.endtime > src.endtime)) {
				TimestampQ u, u2;
				dateTimes2.add((u = new TimestampQ(tar.starttime, src.starttime).toU()));// B类
				dateTimes2.add((u2 = new TimestampQ(src.endtime, tar.endtime).toU()));// B类
				if (this.debug) {
					logger.debug("开始修改B类的有效时间分离区间" + u + "||" + u2);
				}
			} else if ((src.starttime > tar.starttime) && (src.starttime < tar.endtime)) {
				dateTimes2.add(new DateTimeQ(tar.starttime, src.starttime).toU());// C类
				if (this.debug) {
					logger.debug("开始修改C类的有效时间" + tar + "  use src" + src);
				}
			} else if ((src.endtime > tar.starttime) && (src.endtime < tar.endtime)) {
				dateTimes2.add(new DateTimeQ(src.endtime, tar.endtime).toU());// D类
				if (this.debug) {
					logger.debug("开始修改D类的有效时间" + tar + " use src" + src);
				}
			} else {
				// No overlap: the same tar object is reused, not copied.
				dateTimes2.add(tar);// F类无交集
			}
		}
		return dateTimes2;
	}

	public boolean isDebug() {
		return this.debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	@Override
	public String toString() {
		// Dumps the four record lists and then the merged schedule, one line per interval.
		String log = "";
		log += "\r\n###############################控制台######################################";
		for (TimestampQ t : this.workdayDateList) {
			log += "\r\n正常工作日#" + t;
		}
		for (TimestampQ t : this.holidayDateList) {
			log += "\r\n正常节假日#" + t;
		}
		for (TimestampQ t : this.spHolidayDateList) {
			log += "\r\n特殊节假日#" + t;
		}
		for (TimestampQ t : this.spWorkdayDateList) {
			log += "\r\n特殊工作日#" + t;
		}
		log += "\r\n#######################################################################";
		for (TimestampQ t : this.bussinessTimeList) {
			log += "\r\n营业时间表#" + t;
		}
		log += "\r\n#######################################################################";
		return log;
	}
}
