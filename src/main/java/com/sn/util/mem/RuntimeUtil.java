/*
 * Builds a multi-line report of JVM memory figures from Runtime and returns it as a String typed
 * Object. Bytes are divided by 1024*1024.00 so the megabyte values stay fractional.
 */
package com.sn.util.mem;

public class RuntimeUtil {

	public static Object getDesc() {
		StringBuffer mess = new StringBuffer();
		mess.append("================加载Runtime信息================\n");
		double total = Runtime.getRuntime().totalMemory() / (1024 * 1024.00);
		double max = Runtime.getRuntime().maxMemory() / (1024 * 1024.00);
		double free = Runtime.getRuntime().freeMemory() / (1024 * 1024.00);
		mess.append("Java 虚拟机试图使用的最大内存量(当前JVM的最大可用内存) maxMemory(): " + max + "MB\n");
		mess.append("Java 虚拟机中的内存总量(当前JVM占用的内存总数) totalMemory(): " + total + "MB\n");
		mess.append("Java 虚拟机中的空闲内存量(当前JVM空闲内存) freeMemory(): " + free + "MB\n");
		mess.append(
				"因为JVM只有在需要内存时才占用物理内存使用，所以freeMemory()的值一般情况下都很小，\n而JVM实际可用内存并不等于freeMemory()，而应该等于 maxMemory() - totalMemory() + freeMemory()。\n");
		// Usable memory is max minus total plus free. For example, max 4096, total 256 and free
		// 200 give 4040 MB.
		mess.append("JVM实际可用内存: " + (max - total + free) + "MB\n");
		return mess.toString();
	}
}
