/*
 * Each format method builds a new SimpleDateFormat with the China locale and formats in the
 * device's default time zone. getWeekOfDate reads DAY_OF_WEEK from a default Calendar and maps it
 * onto the table of weekday names.
 */
package com.evvotia.cheftalk.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Parts of a date, as text, for a time in milliseconds.
 */
public class DateUtil {

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /** Four-digit year, e.g. "2024". */
    public static String getDateYyyy(long time) {
        return new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date(time));
    }

    /** Two-digit month, e.g. "03". */
    public static String getDateMm(long time) {
        return new SimpleDateFormat("MM", Locale.CHINA).format(new Date(time));
    }

    /** Two-digit day of month, e.g. "07". */
    public static String getDateDd(long time) {
        return new SimpleDateFormat("dd", Locale.CHINA).format(new Date(time));
    }

    /** Day of the week, e.g. "星期一". */
    public static String getWeekOfDate(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
        // table, which starts at Sunday.
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
