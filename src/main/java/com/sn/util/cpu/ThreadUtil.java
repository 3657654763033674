/*
 * Snapshots the threads of the current thread's group and its subgroups, mapping each thread name
 * to its toString text, sorted by name.
 */
package com.sn.util.cpu;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ThreadUtil {

    public static List<Thread> getAllThread(){
        int nThreads = Thread.activeCount(); // 获取当前线程总数量
        Thread[] ret = new Thread[nThreads]; // 创建一个数组用于接收线程
        int count = Thread.enumerate(ret); // 当前线程全部赋值给ret数组
        // enumerate may fill fewer slots than activeCount estimated, so the list is cut to count;
        // same-named threads later overwrite each other in the map.
        return Arrays.asList(ret).subList(0, count);
    }
    
    public static Map<String, String> getAllThreadInfo(){
        Map<String, String> map = new TreeMap<String, String>();
        List<Thread> allThread = getAllThread();
        for (Thread thread : allThread) {
            String name = thread.getName();
            String value = thread.toString();
            map.put(name,value);
        }
        return map;
    }

    
}
