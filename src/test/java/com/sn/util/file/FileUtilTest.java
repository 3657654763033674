/*
 * Checks FileUtil in a temporary folder. Writing creates missing parent folders, reading returns
 * the bytes, extension keeps the dot and case, and contentType matches extensions ignoring case.
 */
package com.sn.util.file;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileUtilTest {

	@Test
	void writeReadAndDeleteInNewFolders(@TempDir File dir) throws Exception {
		String f = dir.getPath() + "/a/b/营业.TXT";
		byte[] content = "营业时间".getBytes(StandardCharsets.UTF_8);
		FileUtil.write(f, content);
		assertArrayEquals(content, FileUtil.read(f));

		String extension = FileUtil.extension(new File(f));
		assertEquals(".TXT", extension);
		assertEquals("text/plain", FileUtil.contentType(extension));
		assertEquals("image/png", FileUtil.contentType(".Png"));
		// An extension with no mapping gives null.
		assertNull(FileUtil.contentType(".zip"));
		assertEquals("", FileUtil.extension(new File(dir, "README")));

		FileUtil.del(f);
		assertFalse(new File(f).exists());
		// Reading a deleted file gives an empty array, not an exception.
		assertArrayEquals(new byte[0], FileUtil.read(f));
	}

	@Test
	void writeOnFullDiskThrows() {
		// /dev/full refuses every write, so the IOException must reach the caller.
		assertThrows(IOException.class, () -> FileUtil.write("/dev/full", new byte[] { 1 }));
	}
}
