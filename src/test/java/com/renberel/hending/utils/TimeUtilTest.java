/*
 * Checks TimeUtil's relative date labels against strings built from the current clock, so most
 * expected values are computed when the test runs. day() formats today plus an offset in a chosen
 * pattern and keeps the time of day. Each test feeds those strings to TimeUtil and expects either
 * a label or the input echoed back. Fixed dates cover the cases that do not depend on today.
 */
package com.renberel.hending.utils;

import com.renberel.hending.utils.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

/** TimeUtil's relative forms: this month, today, yesterday, weekdays, for date-times and for bare dates. */
@RunWith(RobolectricTestRunner.class)
public class TimeUtilTest {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /** Today plus offset days, at the current time of day, in that pattern. */
    private static String day(int offset, String pattern) {
        // Calendar.add on DATE rolls over month and year ends, so an offset of -1 on the first of
        // a month gives the last day of the month before.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        // Locale.US keeps the digits ASCII, whatever the default locale is.
        return new SimpleDateFormat(pattern, Locale.US).format(c.getTime());
    }

    @Test
    public void monthIsThisMonthFromItsFirstDayOtherwiseItsNumber() {
        assertEquals("本月", TimeUtil.getMonth(System.currentTimeMillis()));
        // The first of the current month is built from the year-month plus "-01" and still counts
        // as this month.
        assertEquals("本月", TimeUtil.getMonth(day(0, "yyyy-MM") + "-01", DATE));
        // Other months give their number with no leading zero: the month field 03 becomes "3月".
        assertEquals("3月", TimeUtil.getMonth("2024-03-15", DATE));
        assertEquals("12月", TimeUtil.getMonth("2023-12-01", DATE));
    }

    /** Today runs from midnight to midnight, also for a bare date (read as midnight); yesterday likewise. */
    @Test
    public void todayYesterdayAndWeekdayAlsoForBareDates() {
        String now = day(0, DATE_TIME);
        // substring(11) drops the "yyyy-MM-dd " prefix (10 characters plus the space), which
        // leaves HH:mm:ss.
        assertEquals("今天 " + now.substring(11), TimeUtil.formatDate2(now, DATE_TIME));
        assertEquals("今天 00:00:00", TimeUtil.formatDate2(day(0, DATE) + " 00:00:00", DATE_TIME));
        assertEquals("昨天 " + now.substring(11), TimeUtil.formatDate2(day(-1, DATE_TIME), DATE_TIME));
        // Two days back gets no label, and the input comes back unchanged.
        assertEquals(day(-2, DATE_TIME), TimeUtil.formatDate2(day(-2, DATE_TIME), DATE_TIME));
        // strToMillis on a bare date gives that day's midnight. formatDate3 shows only HH:mm for
        // today.
        long midnight = TimeUtil.strToMillis(day(0, DATE));
        assertEquals("00:00", TimeUtil.formatDate3(midnight));
        // 24 * 3600 * 1000 ms is one day, so this is yesterday's midnight.
        assertEquals("昨天 00:00", TimeUtil.formatDate3(midnight - 24 * 3600 * 1000L));

        assertEquals("今天", TimeUtil.formatDate4(day(0, DATE_TIME), DATE));
        assertEquals("昨天", TimeUtil.formatDate4(day(-1, DATE_TIME), DATE));
        // Tomorrow is not labelled. formatDate4 returns it in the DATE pattern, with the time
        // dropped.
        assertEquals(day(1, DATE), TimeUtil.formatDate4(day(1, DATE_TIME), DATE));
        assertEquals(day(-2, DATE), TimeUtil.formatDate4(day(-2, DATE_TIME), DATE));

        // The array is indexed by DAY_OF_WEEK minus 1, because Calendar.SUNDAY is 1: a Sunday
        // gives index 0.
        String[] names = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertEquals("今天", TimeUtil.getWeak(day(0, DATE), DATE, true));
        assertEquals("今天", TimeUtil.getWeak(day(0, DATE_TIME), DATE_TIME, true));
        assertEquals(names[tomorrow.get(Calendar.DAY_OF_WEEK) - 1], TimeUtil.getWeak(day(1, DATE), DATE, true));
        assertEquals("星期一", TimeUtil.getWeak("2024-06-10", DATE, true));
        // The millis overload with these flags gives the short 周 form for a fixed Sunday.
        assertEquals("周日", TimeUtil.getWeak(TimeUtil.strToMillis("2024-06-09"), false, true));
    }

    /** The spoken time is read after the space of a date-time; a date-time without one has none. */
    @Test
    public void spokenTimeFromTheDateTimesTimePart() {
        // 16:57:30 becomes 下午 with 4点57分. 16 − 12 = 4 on the afternoon side, and the seconds are
        // dropped.
        assertEquals("下午4点57分", TimeUtil.data2time("2012-02-02 16:57:30"));
        // With a 'T' separator there is no space to split on, so the result is empty.
        assertEquals("", TimeUtil.data2time("2012-02-02T16:57:30"));
    }
}
