/*
 * Checks that ThreadUtil's thread list holds the running test thread and that its info map is
 * keyed by thread name.
 */
package com.sn.util.cpu;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ThreadUtilTest {

	@Test
	void listsCurrentThread() {
		assertTrue(ThreadUtil.getAllThread().contains(Thread.currentThread()));
		assertTrue(ThreadUtil.getAllThreadInfo().containsKey(Thread.currentThread().getName()));
	}
}
