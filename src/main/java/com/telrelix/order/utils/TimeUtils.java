package com.telrelix.order.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Countdown and start-time texts. Countdowns round up to whole seconds, so a timer's first tick
 * (e.g. 89999 ms) shows the full time (01:30).
 */
public class TimeUtils {

    /**
     * "HH:mm:ss", with "N天 " in front from one day on: 3723000 gives "01:02:03", 90061000 gives
     * "1天 01:01:01".
     */
    public static String formatTime(long ms) {
        long s = seconds(ms);
        String text = String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600 % 24, s / 60 % 60, s % 60);
        return s >= 86400 ? s / 86400 + "天 " + text : text;
    }

    /**
     * "mm:ss" under one hour (90000 gives "01:30"), formatTime's form from one hour on.
     */
    public static String formatTimeS(long ms) {
        long s = seconds(ms);
        return s >= 3600 ? formatTime(ms) : String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }

    /**
     * The start time (epoch ms) as "今天 HH:mm" or "明天 HH:mm" when it falls on the server's
     * (systemTime's) day or the next, else "yyyy-MM-dd HH:mm".
     */
    public static String getYearMonthDayHourMinuteSecond(long startTimer, long systemTime) {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startTimer);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(systemTime);
        String hourMinute = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(startTimer));
        for (String word : new String[]{"今天 ", "明天 "}) {
            if (start.get(Calendar.YEAR) == day.get(Calendar.YEAR) && start.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
                return word + hourMinute;
            }
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(startTimer));
    }

    private static long seconds(long ms) {
        return (Math.max(ms, 0) + 999) / 1000;
    }
}
