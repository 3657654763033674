/*
 * Checks that StatusUtil writes status.properties with defaults when the file is missing, and that
 * stored changes survive clearing memory and reloading.
 */
package com.sn.util.status;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

import com.sn.util.path.PathUtil;

class StatusUtilTest {

	@Test
	void writesDefaultsThenReloadsStoredChanges() {
		File file = new File(PathUtil.getClassPath() + "/status.properties");
		// Memory and file are cleared so the constructor starts from defaults: DEV, LOCAL, logged
		// out.
		StatusUtil.getProperties().clear();
		file.delete();

		new StatusUtil();
		assertTrue(file.isFile());
		assertTrue(StatusUtil.isDEV());
		assertTrue(StatusUtil.isLOCAL());
		assertFalse(StatusUtil.isLogin());

		StatusUtil.update_status_TEST();
		StatusUtil.update_login("true");
		StatusUtil.storeProperties();
		// Clearing memory again means the reloaded values can only come from the file.
		StatusUtil.getProperties().clear();
		new StatusUtil();
		assertTrue(StatusUtil.isTEST());
		assertTrue(StatusUtil.isLogin());
		assertTrue(StatusUtil.getDesc().contains("==STATUS_getStatus--------------TEST\n"));
	}
}
