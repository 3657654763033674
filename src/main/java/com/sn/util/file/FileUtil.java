/*
 * Static helpers for file names and file bytes. extension gives the dot-suffix of a name, and
 * contentType maps that suffix to a MIME string. The String overloads of write, read and del turn
 * backslashes into forward slashes and then delegate to the File-based overloads; mkdirs(String)
 * skips that step. write creates missing parent directories before opening its stream. Both write
 * and read close their stream in a finally block and rethrow any failure as an IOException with a
 * fixed message.
 */
package com.sn.util.file;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.slf4j.LoggerFactory;

public class FileUtil {

	/**
	 * Takes the suffix from the last dot, dot included. For example, "a.tar.gz" gives ".gz", a
	 * name without a dot gives "", and ".bashrc" gives the whole name.
	 */
	public static String extension(File file) {
		String originalFilename = file.getName();
		int lastIndexOf = originalFilename.lastIndexOf(".");
		if(lastIndexOf != -1){
			String suffix = originalFilename.substring(lastIndexOf);
			return suffix;
		}
		return "";
	}

	/**
	 * Expects the leading dot, as extension returns it. The equalsIgnoreCase tests make matching
	 * case-insensitive for every type except HTML, which matches only ".HTML" or ".html". The old
	 * and x-suffixed Office forms share one type. An unknown suffix returns null, and a null
	 * argument throws NullPointerException.
	 */
	public static String contentType(String FilenameExtension) {
		if (FilenameExtension.equals(".BMP") || FilenameExtension.equals(".bmp")||FilenameExtension.equalsIgnoreCase(".BMP")) {
			return "image/bmp";
		}
		if (FilenameExtension.equals(".GIF") || FilenameExtension.equals(".gif")||FilenameExtension.equalsIgnoreCase(".GIF")) {
			return "image/gif";
		}
		if (FilenameExtension.equals(".PNG") || FilenameExtension.equals(".png")||FilenameExtension.equalsIgnoreCase(".PNG")) {
			return "image/png";
		}
		if (FilenameExtension.equals(".JPEG") || FilenameExtension.equals(".jpeg") || 
				FilenameExtension.equals(".JPG") || FilenameExtension.equals(".jpg")||
				FilenameExtension.equalsIgnoreCase(".JPEG")||FilenameExtension.equalsIgnoreCase(".JPG")
				) {
			return "image/jpeg";
		}
		if (FilenameExtension.equals(".HTML") || FilenameExtension.equals(".html")) {
			return "text/html";
		}
		if (FilenameExtension.equals(".TXT") || FilenameExtension.equals(".txt")||FilenameExtension.equalsIgnoreCase(".TXT")) {
			return "text/plain";
		}
		if (FilenameExtension.equals(".VSD") || FilenameExtension.equals(".vsd")||FilenameExtension.equalsIgnoreCase(".VSD")) {
			return "application/vnd.visio";
		}
		if (FilenameExtension.equals(".PPTX") || FilenameExtension.equals(".pptx") || 
				FilenameExtension.equals(".PPT") || FilenameExtension.equals(".ppt")
				||FilenameExtension.equalsIgnoreCase(".PPTX")||FilenameExtension.equalsIgnoreCase(".PPT")) {
			return "application/vnd.ms-powerpoint";
		}
		if (FilenameExtension.equals(".DOCX") || FilenameExtension.equals(".docx") || 
				FilenameExtension.equals(".DOC") || FilenameExtension.equals(".doc")
				||FilenameExtension.equalsIgnoreCase(".DOCX")||FilenameExtension.equalsIgnoreCase(".DOC")) {
			return "application/msword";
		}
		if (
			FilenameExtension.equals(".XLS") || FilenameExtension.equals(".xls")||
			FilenameExtension.equals(".XLSX") || FilenameExtension.equals(".xlsx")
			||FilenameExtension.equalsIgnoreCase(".XLSX")||FilenameExtension.equalsIgnoreCase(".XLS")
			) {
			return "application/msexcel";
		}
		if (FilenameExtension.equals(".XML") || FilenameExtension.equals(".xml")||FilenameExtension.equalsIgnoreCase(".XML")) {
			return "text/xml";
		}
		if (FilenameExtension.equals(".pdf") || FilenameExtension.equals(".PDF")||FilenameExtension.equalsIgnoreCase(".PDF")) {
			return "application/pdf";
		}
		return null;
	}

	/**
	 * With no copy options, Files.copy throws FileAlreadyExistsException when tar already exists.
	 */
	public static void copy(File src, File tar) throws IOException {
		Files.copy(src.toPath(), tar.toPath());
	}

	public static void write(String f, byte[] b) throws IOException {
		File file = new File(f.replace("\\", "/"));
		write(file, b);
	}

	/**
	 * Any exception, whether from mkdirs or the stream, is printed and logged. The IOException
	 * thrown in its place carries no cause, so the original message appears only in the log.
	 */
	public static void write(File file, byte[] b) throws IOException {
		try {
			File parentFile = file.getParentFile();
			if (parentFile != null) {
				FileUtil.mkdirs(parentFile);
			}
			// Opening without append truncates an existing file, so the bytes replace its
			// contents.
			FileOutputStream fos = new FileOutputStream(file);
			try {
				fos.write(b);
			} finally {
				fos.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			LoggerFactory.getLogger(FileUtil.class).error(e.getMessage());
			throw new IOException("写入文件[" + file + "]失败");
		}
	}

	public static byte[] read(String f) throws IOException {
		File file = new File(f.replace("\\", "/"));
		return read(file);
	}

	/**
	 * A path that is missing or is a directory yields an empty array instead of an error. A
	 * failure while reading becomes an IOException that names only the file.
	 */
	public static byte[] read(File file) throws IOException {
		try {
			if (!file.isFile()) {
				return "".getBytes(StandardCharsets.UTF_8);
			}
			FileInputStream fis = new FileInputStream(file);
			try {
				return read(fis);
			} finally {
				fis.close();
			}
		} catch (Exception e) {
			throw new IOException("读取文件[" + file.getName() + "]失败");
		}
	}

	/**
	 * Copies the stream in 100-byte chunks until read returns -1. The stream is left open for the
	 * caller to close.
	 */
	public static byte[] read(InputStream is) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buff = new byte[100];
		int rc = 0;
		while ((rc = is.read(buff, 0, buff.length)) > 0) {
			baos.write(buff, 0, rc);
		}
		return baos.toByteArray();
	}

	/**
	 * Deletes only regular files; directories and missing paths are ignored. The boolean result of
	 * delete is discarded, so a failed delete goes unreported.
	 */
	public static void del(String f) {
		File file = new File(f.replace("\\", "/"));
		if (file.isFile()) {
			file.delete();
		}
	}

	public static void mkdirs(String f) {
		File file = new File(f);
		mkdirs(file);
	}

	/**
	 * Skips creation when the directory already exists. The result of mkdirs is not checked, so a
	 * failure only shows up later when a file under it is opened.
	 */
	public static void mkdirs(File file) {
		if (!file.isDirectory()) {
			file.mkdirs();
		}
	}
}
