/*
 * Formats a Unix time in seconds as yyyy-MM-dd in the device's default time zone; 86400 becomes
 * 86400000 ms, one day past the epoch.
 */
package com.elvatra.threedistri.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

	public static String getDdSj(long time) {

		long time1 = time * 1000;

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date curDate = new Date(System.currentTimeMillis());
		curDate.setTime(time1);
		return sdf.format(curDate);
	}
}
