/*
 * Checks that RuntimeUtil's memory report includes the maxMemory() line.
 */
package com.sn.util.mem;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RuntimeUtilTest {

	@Test
	void reportNamesMaxMemory() {
		assertTrue(RuntimeUtil.getDesc().toString().contains("maxMemory(): "));
	}
}
