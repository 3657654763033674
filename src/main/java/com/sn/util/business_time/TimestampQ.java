/*
 * Holds a time range as two epoch-millisecond values, truncated to whole seconds on every set,
 * plus a type tag changed by the fluent to* and changeType methods. The duration getters all
 * derive from endtime minus starttime, each dividing the next smaller unit. toString prints the
 * range and splits the duration into days, hours, minutes and seconds.
 */
package com.sn.util.business_time;

import java.io.Serializable;
import java.util.Date;

public class TimestampQ implements Serializable, Cloneable {
	private static final long serialVersionUID = -6742755377897399110L;
	long starttime;
	long endtime;
	/**
	 * Stays "-" until a to* or changeType call, and toString prints it first.
	 */
	private String type = "-";
	
	public TimestampQ() {
		
	}
        
	public TimestampQ(Date starttime, Date endtime) {
		setStarttime(starttime.getTime());
		setEndtime(endtime.getTime());
	}
	

        /*
         * 毫秒时间戳，截断到秒
        */
	public TimestampQ(long starttime, long endtime) {
		setStarttime(starttime);
		setEndtime(endtime);
	}


	public TimestampQ changeType(BusinessTypeEnum businessTypeEnum) {
		this.type = businessTypeEnum.value;
		return this;
	}


	public TimestampQ toA() {
		this.setType("A");
		return this;
	}
	
	public TimestampQ toU() {
		this.setType("U");
		return this;
	}

	public TimestampQ toD() {
		this.setType("D");
		return this;
	}

	public void setEndtime(long endtime) {
		// Integer division drops the sub-second part: 1234567 becomes 1234000; a negative value
		// truncates toward zero, so -1500 becomes -1000.
		this.endtime = endtime / 1000 * 1000;
	}

	public void setStarttime(long starttime) {
		this.starttime = starttime / 1000 * 1000;
	}

	public long getEndtime() {
		return endtime;
	}

	public long getStarttime() {
		return starttime;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}
	
	
	public double getDays() {
		return getHours() / 24d;
	}
	
	public double getHours() {
		return getMinutes() / 60d;
	}

	public double getMinutes() {
		return getSeconds() / 60d;
	}
	
	public double getSeconds() {
		return getMileSeconds() / 1000d;
	}

	public double getMileSeconds() {
		// Negative when endtime precedes starttime, since nothing enforces the order.
		return (endtime - starttime);
	}

	@Override
	public String toString() {
		String format1 = BusinessTimeUtil.datetime_Format.format(new Date(starttime));
		String format2 = BusinessTimeUtil.datetime_Format.format(new Date(endtime));
		// Each smaller unit subtracts the larger ones already taken: for 90061 seconds, D=1,
		// H=25-24=1, M=1501-1440-60=1, S=90061-86400-3600-60=1.
		int D = (int) getDays();
		int H = (int) getHours() - (D * 24);
		int M = (int) getMinutes() - (D * 24 * 60)  - (H * 60) ;
		int S = (int) getSeconds() - (D * 24 * 60 * 60 )  - (H * 60 * 60) - (M * 60);
		String D_ = " " + String.format("%4s", D) + "D";
		String H_ = " " + String.format("%02d", H) + "H";
		String M_ = " " + String.format("%02d", M) + "M";
		String S_ = " " + String.format("%02d", S) + "S";
		String s_ = " " + String.format("%9s", getSeconds()) + "S";
		return type + "\t" + format1 + "-->" + format2 + "-->" + s_+ "==>" + D_ +H_ + M_ +S_;
	}
	
}
