/*
 * Holds one business-time result: start and end in epoch milliseconds, and the business duration
 * in whole seconds. The minute, hour and day getters each divide the next smaller unit, so all of
 * them derive from the seconds alone. toString splits that total into whole days, hours, minutes
 * and seconds.
 */
package com.sn.util.business_time;

import java.io.Serializable;
import java.util.Date;

public class BusinessResponse implements Serializable,Cloneable {

	private static final long serialVersionUID = -2454932507158444519L;
	private long start;
	private long second;
	private long end;

	public long getStart() {
		return start;
	}

	public void setStart(long start) {
		this.start = start;
	}

	public long getSecond() {
		return second;
	}

	public void setSecond(long second) {
		this.second = second;
	}

	public long getEnd() {
		return end;
	}

	public void setEnd(long end) {
		this.end = end;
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
		return second;
	}

	@Override
	public String toString() {
		String format1 = BusinessTimeUtil.datetime_Format.format(new Date(start));
		String format2 = BusinessTimeUtil.datetime_Format.format(new Date(end));

		// Each unit subtracts the larger units already taken. For example, second = 90061 gives D
		// = 1, H = 1, M = 1 and S = 90061 - 86400 - 3600 - 60 = 1.
		int D = (int) getDays();
		int H = (int) getHours() - D * 24;
		int M = (int) getMinutes() - D * 24 * 60 - H * 60;
		int S = (int) getSeconds() - D * 24 * 60 * 60 - H * 60 * 60 - M * 60;
		String D_ = " " + String.format("%4s", D) + "D";
		String H_ = " " + String.format("%02d", H) + "H";
		String M_ = " " + String.format("%02d", M) + "M";
		String S_ = " " + String.format("%02d", S) + "S";
		// Shows the raw total as a double, for example "90061.0", right-aligned in nine
		// characters.
		String s_ = " " + String.format("%9s", getSeconds()) + "S";

		return "\t" + format1 + "-->" + format2 + "-->" + s_ + "==>" + D_ + H_ + M_ + S_;
	}

}
