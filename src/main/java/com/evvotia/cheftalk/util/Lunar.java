/*
 * The constructor converts the Calendar's instant with ICU's ChineseCalendar and keeps the month,
 * the day and the leap flag. toString then names them using the month and digit tables.
 */
package com.evvotia.cheftalk.util;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;

/**
 * Chinese lunar date of a day; toString gives month and day, e.g. "三月初五" or "闰四月廿一".
 */
public class Lunar {

    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private final int month;
    private final int day;
    private final boolean leapMonth;

    public Lunar(Calendar calendar) {
        ChineseCalendar chinese = new ChineseCalendar(calendar.getTime());
        // ICU months are 0-based. Adding 1 here is matched by the month - 1 index in toString.
        month = chinese.get(ChineseCalendar.MONTH) + 1;
        day = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        leapMonth = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
    }

    private static String dayName(int day) {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        String[] tens = {"初", "十", "廿", "三"};
        // Day 5 gives 初五, 15 gives 十五 and 21 gives 廿一. Multiples of ten are handled above because
        // day % 10 - 1 would be -1 for them.
        return tens[day / 10] + DIGITS[day % 10 - 1];
    }

    @Override
    public String toString() {
        return (leapMonth ? "闰" : "") + MONTHS[month - 1] + "月" + dayName(day);
    }
}
