/*
 * Formats millisecond values as times or durations, creating a new SimpleDateFormat on each call.
 */
package com.elvatra.framework.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期格式化
 */
public class XDateUtil {

    /**
     * 按格式输出毫秒值。格式里没有日期字段（如 "HH:mm:ss"）时把值当作时长，按 GMT 格式化，
     * 否则当作时间戳，按本地时区格式化
     */
    public static String getStringByFormat(long milliseconds, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        // A format with no date letter skips the match and uses GMT: "HH:mm:ss" with 3,723,000 ms
        // gives "01:02:03" whatever the local zone.
        if (!format.matches(".*[GyYMLwWdDEFu].*")) {
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        return sdf.format(new Date(milliseconds));
    }

    /**
     * 时长按 时:分:秒 输出，小时可超过 24（如 "30:05:09"）
     */
    public static String getDuration(long milliseconds) {
        return String.format(Locale.getDefault(), "%02d", milliseconds / 3600000) + getStringByFormat(milliseconds, ":mm:ss");
    }

    /**
     * 毫秒时间戳按本地时区格式化
     */
    public static String getTime(long milliseconds, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(milliseconds));
    }

    /**
     * 同 getTime
     */
    public static String getsj(long milliseconds, String format) {
        return getTime(milliseconds, format);
    }
}
