/*
 * Resolves the root of the context class loader's resources to a URL-decoded path with forward
 * slashes and a trailing slash. main only calls StatusUtil.isDEV.
 */
package com.sn.util.path;

import com.sn.util.status.StatusUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class PathUtil {

	public static void main(String[] args) {
		StatusUtil.isDEV();
	}

	public static String getClassPath() {
		String realPath = Thread.currentThread().getContextClassLoader().getResource("").getPath();
		try {
			realPath = new File(URLDecoder.decode(realPath, "utf8")).getPath() + "/";
			realPath = realPath.replace("\\", "/").replace("file:", "");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return realPath;
	}
}
