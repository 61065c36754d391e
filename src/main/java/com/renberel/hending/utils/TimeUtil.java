/*
 * Converts between date-time strings, epoch milliseconds and display text, using SimpleDateFormat
 * and Calendar. Each method builds its own formatter, and the class holds no formatter in a field.
 * Parsing helpers turn strings into a Date or millis, and the formatDate overloads re-render them
 * in another pattern. The relative-day helpers compare a time against midnight boundaries from
 * getSomeDay or getSomeMonth to pick labels such as today or yesterday. Some labels come from
 * string resources through ResourcesUtil and others are fixed Chinese text. Most failures are
 * logged and turned into an empty string, 0, -1 or null instead of being thrown.
 */
package com.renberel.hending.utils;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.renberel.hending.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 * <p>
 */
@SuppressWarnings("unused")
public class TimeUtil {

    //一周的毫秒数（86400000 位一天的毫秒数）
    public static final long TIME_SEVEN_DAY_LONG = 86400000L * 7;

    /**
     * Patterns for the month or day number alone, followed by the Chinese unit character.
     */
    public static final String TIME_FORMAT_MM_MOUTH = "MM月";
    public static final String TIME_FORMAT_DD_DAY = "dd日";

    //标准时间格式
    public static final String TIME_YYYY_MM = "yyyy-MM";
    public static final String TIME_YYYY_MM_DD = "yyyy-MM-dd";
    public static final String TIME_YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String TIME_MM_DD_HH_MM = "MM-dd HH:mm";
    public static final String TIME_MM_DD_HH_MM_SS = "MM-dd HH:mm:ss";

    public static final String TIME_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

    /**
     * The quotes make '/' a literal separator in the pattern, not a formatting letter.
     */
    public static final String TIME_YYYY_MM_DD_HH_MM_SS2 = "yyyy'/'MM'/'dd HH:mm:ss";
    /**
     * Fourteen digits with no separators, from the year down to the second.
     */
    public static final String TIME_YYYY_MM_DD_HH_MM_SS3 = "yyyyMMddHHmmss";
    //2017/03/14
    public static final String TIME_YYYY_MM_DD2 = "yyyy'/'MM'/'dd";

    public static final String TIME_HH_MM = "HH:mm";
    public static final String TIME_HH_MM_SS = "HH:mm:ss";
    public static final String TIME_MM_SS = "mm:ss";

    public static final String TIME_MM_DD = "MM-dd";
    public static final String TIME_YYYY_MM_DD_HH_MM2 = "yyyy'/'MM'/'dd HH:mm";

    /**
     * Dot-separated variants for compact display.
     */
    public static final String TIME_MM_DD1 = "MM.dd";
    public static final String TIME_YYYY_MM_DD3 = "yyyy.MM.dd";
    public static final String TIME_YYYY_MM2 = "yyyy年MM月";

    /**
     * 格式化时间
     *
     * @param date     日期
     * @param patternA 源时间格式
     * @param patternB 目标时间格式
     * @return 日期
     */
    public static String formatDate(String date, String patternA, String patternB) {
        // Null and empty input both give an empty string, with nothing logged.
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        // One formatter does both jobs: it parses with patternA, then applyPattern switches it to
        // patternB to render the same Date. For example, "... 08:05:00" parsed with
        // TIME_YYYY_MM_DD_HH_MM_SS and rendered with TIME_HH_MM gives "08:05".
        // SimpleDateFormat.parse reads only as much as patternA needs, so trailing text is
        // ignored.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(patternA, LocaleUtil.getDefault());
        try {
            Date oDate = simpleDateFormat.parse(date);
            simpleDateFormat.applyPattern(patternB);
            return simpleDateFormat.format(oDate);
        } catch (ParseException e) {
            LogUtil.e(e);
        }
        return "";
    }

    /**
     * 格式化时间
     *
     * @param millis  毫秒
     * @param pattern 格式化正则
     * @return 日期
     */
    public static String formatDate(long millis, String pattern) {
        // Zero and negative millis give an empty string, so the epoch instant itself cannot be
        // formatted here.
        if (millis <= 0L) {
            return "";
        }
        DateFormat dateFormat = new SimpleDateFormat(pattern, LocaleUtil.getDefault());
        try {
            // The millis go through a Calendar before formatting, so the result is in the default
            // time zone.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(millis);
            return dateFormat.format(calendar.getTime());
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return "";
    }

    /**
     * 格式化时间
     *
     * @param date    日期时间
     * @param pattern 正则
     * @return 日期
     */
    public static String formatDate(String date, String pattern) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        // Input is normalised before parsing: an ISO "T" between date and time becomes a space,
        // and every '/' becomes '-'. The pattern must therefore use '-' between date fields and a
        // space before the time. The same pattern both parses and formats, so the output is the
        // input cut or padded to that pattern.
        if (date.contains("T")) {
            date = date.replace("T", " ");
        }
        if (date.contains("/")) {
            date = date.replaceAll("/", "-");
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, LocaleUtil.getDefault());
        try {
            return dateFormat.format(dateFormat.parse(date));
        } catch (ParseException e) {
            LogUtil.e(e);
        }
        return "";
    }

    /**
     * 将传入的时间与系统时间对比,返回今天,昨天,或日期(yyyy-MM-dd HH:mm)
     *
     * @param time 时间字符串
     * @return string
     */
    public static String formatDate2(String time, String pattern1) {
        // Returns "今天 HH:mm" for a time in today's window, "昨天 HH:mm" for yesterday's, and the
        // formatted string unchanged otherwise. The final three branches all return oldDate, so
        // earlier days and anything from tomorrow on look alike. Any exception, including a bad
        // pattern1, gives "".
        String date;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", LocaleUtil.getDefault());
            // pattern1 must produce text that starts like "yyyy-MM-dd HH:mm", because the next
            // parse uses that pattern. The part after the first space is reused as the time.
            String oldDate = formatDate(time, pattern1);
            Date checkdate = sdf.parse(oldDate);
            Calendar checkcalendar = Calendar.getInstance();
            checkcalendar.setTime(checkdate);
            Calendar today = getSomeDay(0);
            Calendar tomorrow = getSomeDay(1);
            Calendar yesterday = getSomeDay(-1);
            // Each window runs from one midnight up to the next. A time exactly at today's
            // midnight counts as today, and one exactly at tomorrow's midnight does not.
            if (checkcalendar.before(tomorrow) && !checkcalendar.before(today)) {
                date = "今天 " + oldDate.split(" ")[1];
            } else if (checkcalendar.before(today) && !checkcalendar.before(yesterday)) {
                date = "昨天 " + oldDate.split(" ")[1];
            } else if (checkcalendar.before(yesterday)) {
                date = oldDate;
            } else if (checkcalendar.after(tomorrow)) {
                date = oldDate;
            } else {
                date = oldDate;
            }
            return date;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 格式化日期(动态)
     */
    public static String formatDate3(long millis) {
        // Same day windows as formatDate2, but taken from millis. Today shows only "HH:mm",
        // yesterday shows the yesterday resource followed by "HH:mm", and every other day shows
        // the full "yyyy-MM-dd HH:mm".
        String date;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", LocaleUtil.getDefault());
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm", LocaleUtil.getDefault());
            Calendar checkcalendar = Calendar.getInstance();
            Date oldTime = new Date(millis);
            checkcalendar.setTime(oldTime);
            Calendar today = getSomeDay(0);
            Calendar tomorrow = getSomeDay(1);
            Calendar yesterday = getSomeDay(-1);
            if (checkcalendar.before(tomorrow) && !checkcalendar.before(today)) {
                date = sdf.format(oldTime);
            } else if (checkcalendar.before(today) && !checkcalendar.before(yesterday)) {
                date = ResourcesUtil.getString(R.string.yesterday) + sdf.format(oldTime);
            } else if (checkcalendar.before(yesterday)) {
                date = sdf1.format(oldTime);
            } else if (checkcalendar.after(tomorrow)) {
                date = sdf1.format(oldTime);
            } else {
                date = sdf1.format(oldTime);
            }
            return date;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 格式化时间 2
     *
     * @param strTime  字符串时间
     * @param patternB 正则
     * @return 时间
     */
    public static String formatDate4(String strTime, String patternB) {
        // Date-only form of formatDate2. The patternB output must begin with "yyyy-MM-dd", and the
        // time of day is dropped before the comparison. Today and yesterday become "今天" and "昨天",
        // and other days return the formatted string.
        String date;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", LocaleUtil.getDefault());
            String oldDate = formatDate(strTime, patternB);
            Date checkdate = sdf.parse(oldDate);
            Calendar checkcalendar = Calendar.getInstance();
            checkcalendar.setTime(checkdate);
            Calendar today = getSomeDay(0);
            Calendar tomorrow = getSomeDay(1);
            Calendar yesterday = getSomeDay(-1);
            if (checkcalendar.before(tomorrow) && !checkcalendar.before(today)) {
                date = "今天";
            } else if (checkcalendar.before(today) && !checkcalendar.before(yesterday)) {
                date = "昨天";
            } else if (checkcalendar.before(yesterday)) {
                date = oldDate;
            } else if (checkcalendar.after(tomorrow)) {
                date = oldDate;
            } else {
                date = oldDate;
            }
            return date;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取几天前或几天后
     *
     * @param offSet +  + 几天
     * @return DayOfMonth
     */
    private static Calendar getSomeDay(int offSet) {
        // Calendar is lenient by default, so an offset that runs past the end of the month carries
        // into the next month. On the last day of a 31-day month, offset 1 gives the first day of
        // the following month. The result is always a midnight.
        Calendar calendar = getCurrentCalendar();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + offSet);
        return calendar;
    }

    /**
     * 获取几月前和几月后
     *
     * @param offSet + 几月
     * @return Month
     */
    private static Calendar getSomeMonth(int offSet) {
        // set() only records the fields, and they are resolved together when the time is read. So
        // on the 31st, offset 1 sets month+1 and day 1 and gives the 1st of next month without
        // overflowing. Month index 11 plus 1 rolls into January of the next year.
        Calendar calendar = getCurrentCalendar();
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + offSet);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    /**
     * 设置时分秒
     */
    private static Calendar getCurrentCalendar() {
        // Hour, minute, second and millisecond are zeroed. Each call returns a new instance, so
        // callers may shift it freely.
        Calendar calendar = Calendar.getInstance();
        // Without this zeroing the boundaries would sit at the current clock time, and the
        // before/after checks would split a day in the middle.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * 获取动态月
     *
     * @param date     日期
     * @param patternB 正则
     * @return 时间
     */
    public static String getMonth(String date, String patternB) {
        // A parse failure or a null result is logged and gives "".
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(patternB, LocaleUtil.getDefault());
            Date time = sdf.parse(date);
            return getMonth(time.getTime());
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return "";
    }

    /**
     * 获取动态月
     *
     * @param millis 毫秒
     * @return 当前月份
     */
    public static String getMonth(long millis) {
        // The boundaries are midnight on the first of this month and midnight on the first of next
        // month.
        Calendar toDay = Calendar.getInstance();
        toDay.setTimeInMillis(millis);
        Calendar begin = getSomeMonth(0);
        Calendar over = getSomeMonth(1);
        String date;
        // A time from the start of this month's first day up to (not including) next month's first
        // day counts as the current month.
        if (toDay.before(over) && !toDay.before(begin)) {
            date = ResourcesUtil.getString(R.string.current_month);
        } else {
            // Calendar.MONTH is zero-based, so 1 is added to pass the month number 1–12 to the
            // format resource.
            date = ResourcesUtil.getString(R.string.month1, toDay.get(Calendar.MONTH) + 1);
        }
        return date;
    }

    /**
     * 获取日期对应星期
     *
     * @param date     日期
     * @param patternB 正则
     * @return 星期几
     */
    public static String getWeak(String date, String patternB, boolean showDay) {
        // The string form always asks for the long weekday names, and showDay is passed through
        // unused by either overload.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(patternB, LocaleUtil.getDefault());
            Date time = sdf.parse(date);
            return getWeak(time.getTime(), true, showDay);
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return "";
    }

    /**
     * 获取日期对应星期
     *
     * @param millis 毫秒
     * @return 星期几
     */
    public static String getWeak(long millis, boolean showLongWeak, boolean showDay) {
        String weak;
        Calendar toDay = Calendar.getInstance();
        toDay.setTimeInMillis(millis);
        // The Saturday label comes from the default branch, because every other DAY_OF_WEEK value
        // has its own case.
        switch (toDay.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                weak = ResourcesUtil.getString(showLongWeak ? R.string.sunday : R.string.sunday2);
                break;
            case Calendar.MONDAY:
                weak = ResourcesUtil.getString(showLongWeak ? R.string.monday : R.string.monday2);
                break;
            case Calendar.TUESDAY:
                weak = ResourcesUtil.getString(showLongWeak ? R.string.tuesday : R.string.tuesday2);
                break;
            case Calendar.WEDNESDAY:
                weak = ResourcesUtil.getString(showLongWeak ? R.string.wednesday : R.string.wednesday2);
                break;
            case Calendar.THURSDAY:
                weak = ResourcesUtil.getString(showLongWeak ? R.string.thursday : R.string.thursday2);
                break;
            case Calendar.FRIDAY:
                weak = ResourcesUtil.getString(showLongWeak ? R.string.friday : R.string.friday2);
                break;
            default:
                weak = ResourcesUtil.getString(showLongWeak ? R.string.saturday : R.string.saturday2);
                break;
        }

        //获取日期
        Calendar begin = getSomeDay(0);
        Calendar over = getSomeDay(1);
        // A time within today's midnight window replaces the weekday name with the "today"
        // resource, whatever showLongWeak is.
        if (toDay.before(over) && !toDay.before(begin)) {
            weak = ResourcesUtil.getString(R.string.today);
        }
        return weak;
    }

    /**
     * strToDate 的总结(字符串转时间)
     *
     * @param strTime 时间
     * @return Date 时间格式
     */
    public static Date strToDate(String strTime, String pattern) {
        // Empty or null input returns the current time instead of null. A parse failure is logged
        // and returns null.
        Date d = null;
        if (TextUtils.isEmpty(strTime)) {
            return new Date();
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, LocaleUtil.getDefault());
        try {
            d = sdf.parse(strTime);
        } catch (ParseException e) {
            LogUtil.e(e);
        }
        return d;
    }

    /**
     * @param strTime String(yyyy-MM-dd)
     * @return long
     */
    public static long strToMillis(String strTime) {
        // Fixed to "yyyy-MM-dd", so the result is local midnight of that day.
        return strToMillis(strTime, "yyyy-MM-dd");
    }

    /**
     * @param strTime 时间字符串
     * @return long
     */
    public static long strToMillis(String strTime, String pattern) {
        // A null Date from a failed parse becomes 0. Empty input becomes the current time through
        // strToDate.
        long timeStamp = 0;
        Date date = strToDate(strTime, pattern);
        if (date != null) {
            timeStamp = date.getTime();
        }
        return timeStamp;
    }


    /**
     * 计算天数差
     *
     * @param time1 开始时间
     * @param time2 结束时间
     * @return days
     */
    public static int compareDifference(long time1, long time2) {
        long day;
        try {
            // Whole days from time1 to time2, with integer division cutting toward zero. A gap of
            // 36 hours gives 1, and -36 hours gives -1.
            day = (time2 - time1) / 60 / 60 / 1000 / 24;
        } catch (Exception e) {
            return 0;
        }
        return (int) day;
    }

    /**
     * 判断date1,date2 大小
     *
     * @param date1 date1
     * @param date2 date2
     * @return true/false
     */
    public static boolean compareDate(String date1, String date2, String pattern) {
        // True only when date1 is strictly earlier. Equal times, unparseable input and null
        // strings all give false.
        SimpleDateFormat dfs = new SimpleDateFormat(pattern, LocaleUtil.getDefault());
        try {
            Date beginTime = dfs.parse(date1);
            Date endTime = dfs.parse(date2);
            return beginTime.before(endTime);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获得某天前N天，后N天的具体日期
     *
     * @param date 日期 如：2014-06-28
     * @param day  天数，值 例如 n ,代表某天（传入的日期）的前几天或后几天的日期
     * @return 日期 如：2014-06-28
     */
    public static String getDateByDay(String date, int day, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // The input is always parsed as "yyyy-MM-dd", whatever pattern says. The pattern only
        // shapes the output. Unparseable input becomes 0, so with day 0 the result is "" because
        // formatDate rejects millis of 0.
        long time = strToMillis(date);
        calendar.setTimeInMillis(time);
        // Calendar.add carries across month and year ends, and negative day values go backwards.
        calendar.add(Calendar.DATE, day);
        return formatDate(calendar.getTimeInMillis(), pattern);
    }

    /**
     * 获取当前日期,并返回格式为yyyy-MM-dd 的日期字符串
     *
     * @return string
     */
    public static String getCurrentDate() {
        Calendar now = Calendar.getInstance();
        // Uses the device's default locale, unlike most methods here that use
        // LocaleUtil.getDefault(). getDateDetail parses this string back as today's date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(now.getTime());
    }

    /**
     * 传入的时间格式必须类似于2012-02-02 16:57:30这样的格式
     *
     * @param sDate2 时间格式
     * @return 多少天,小时,分钟
     */
    @SuppressLint("SimpleDateFormat")
    public static String distanceDay(String sDate2) {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        // The input is first normalised to "yyyy-MM-dd HH:mm:ss" by formatDate, so "T" and '/'
        // forms are accepted. An empty or unparseable string ends up as "".
        sDate2 = formatDate(sDate2, pattern);
        Date date2;
        try {
            date2 = dateFormat.parse(sDate2);
        } catch (ParseException e) {
            LogUtil.e(e);
            return "";
        }
        //当前系统时间
        Date date = new Date();
        String dateString;
        // The difference is target minus now. Past times are negative, and each part is cut toward
        // zero. For 90,061,000 ms (1 day, 1 hour, 1 minute and 1 second): day 1, hour 25 − 24 = 1,
        // min 1501 − 1440 − 60 = 1, giving "1天1小时1分". Seconds are dropped.
        long l = date2.getTime() - date.getTime();
        long day = l / (24 * 60 * 60 * 1000);
        long hour = (l / (60 * 60 * 1000) - day * 24);
        long min = ((l / (60 * 1000)) - day * 24 * 60 - hour * 60);
        dateString = day + "天" + hour + "小时" + min + "分";
        return dateString;
    }

    /**
     * 获取本月的第一天
     *
     * @return string
     */
    @SuppressLint("SimpleDateFormat")
    public static String getMonthForFirstDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        //获取当前月第一天：
        Calendar c = Calendar.getInstance();
        //设置为1号,当前日期既为本月第一天
        c.add(Calendar.MONTH, 0);
        // Only the date is formatted, so the time of day left in the calendar does not matter.
        c.set(Calendar.DAY_OF_MONTH, 1);
        return format.format(c.getTime());
    }

    /**
     * 获取本月的最后一天
     *
     * @return string
     */
    @SuppressLint("SimpleDateFormat")
    public static String getMonthForLastDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        //获取当前月最后一天：
        Calendar ca = Calendar.getInstance();
        //设置天数为该月最大天数
        ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH));
        // getActualMaximum follows the current month and year, giving 28 or 29 for February and 30
        // or 31 otherwise.
        return format.format(ca.getTime());
    }

    /**
     * 格式化时间
     *
     * @param strTime 源时间
     * @return 目标时间
     */
    public static String formatDate(String strTime) {
        if (TextUtils.isEmpty(strTime)) {
            return "";
        }
        // The input is normalised to "yyyy-MM-dd" and the three parts are rejoined with 年/月/日, for
        // example "2012年02月02日". A failed parse gives "", which splits into a single element, so
        // the length check returns "".
        String time = formatDate(strTime, "yyyy-MM-dd");
        String[] temp = time.split("-");
        if (temp != null && temp.length == 3) {
            return temp[0] + "年" + temp[1] + "月" + temp[2] + "日";
        } else {
            return "";
        }
    }

    /**
     * 明年今天的后一天
     */
    public static String getTheDayNextYear(String format) {
        String dat = "";
        try {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // The year is moved first, then the day-of-year of that moved date is increased by
            // one, so the result is the day after today's date next year. The lenient calendar
            // rolls the day over a month or year end.
            calendar.set(Calendar.YEAR, year + 1);
            int day = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.set(Calendar.DAY_OF_YEAR, day + 1);
            SimpleDateFormat sdf = new SimpleDateFormat(format, LocaleUtil.getDefault());
            dat = sdf.format(calendar.getTime());
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return dat;
    }

    /**
     * Converts "H:M:S" or "H:M" text to milliseconds. "0:1:5" gives 60,000 + 5,000 = 65,000, and
     * "1:30" gives 3,600,000 + 30 × 60 × 1000 = 5,400,000. Empty text, text without ':' and
     * non-numeric parts give 0.
     */
    public static long getTimeMils(String duration) {
        int hour;
        int min;
        int second;
        long mSecond;
        try {
            if (!TextUtils.isEmpty(duration) && duration.contains(":")) {
                String[] strings = duration.split(":");
                // Any split other than three parts, such as four, goes to the two-part branch and
                // uses only the first two fields.
                if (strings.length == 3) {
                    hour = Integer.parseInt(strings[0]) * 3600 * 1000;
                    min = Integer.parseInt(strings[1]) * 60 * 1000;
                    second = Integer.parseInt(strings[2]);
                } else {
                    // 两段时按 时:分 处理，分钟换算为秒
                    hour = Integer.parseInt(strings[0]) * 3600 * 1000;
                    min = 0;
                    second = Integer.parseInt(strings[1]) * 60;
                }
                // second still holds seconds here and is scaled to ms in this sum, while hour and
                // min are already ms.
                mSecond = hour + min + second * 1000;
            } else {
                mSecond = 0;
            }
        } catch (Exception e) {
            LogUtil.e(e);
            mSecond = 0;
        }
        return mSecond;
    }

    /**
     * 秒 changeTo 小时分钟秒
     *
     * @param seconds 秒
     * @return 格式化后的时间
     */
    public static String secToTime(int seconds) {
        String timeStr;
        int hour;
        int minute;
        int second;
        // Zero and negative input both show "00:00".
        if (seconds <= 0) {
            return "00:00";
        } else {
            // Under an hour the result is "mm:ss". From an hour on it is "HH:mm:ss": 3725 s gives
            // minute 62, hour 1, minute 2, second 3725 − 3600 − 120 = 5, so "01:02:05".
            minute = seconds / 60;
            if (minute < 60) {
                second = seconds % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                // From 100 hours (360,000 s) upwards the text is capped at "99:59:59", which keeps
                // the hour field at two digits.
                if (hour > 99) {
                    return "99:59:59";
                }
                minute = minute % 60;
                second = seconds - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    public static String unitFormat(int i) {
        String retStr;
        // Pads only 0–9 to two digits. Negative values and values of 10 or more are returned as
        // plain numbers.
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    /**
     * 当前年份
     *
     * @return 年
     */
    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 当前月份
     *
     * @return 月
     */
    public static int getCurrentMonth() {
        // Calendar.MONTH is zero-based, so 1 is added for 1–12.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }


    /**
     * 根据毫秒数获取分秒时间
     *
     * @param millis 毫秒
     * @return media String
     */
    public static String parseMediaString(long millis) {
        // Hours are not capped and minutes and seconds wrap at 60. 3,725,000 ms gives "01:02:05",
        // and 125,000 ms gives "02:05" because the hour field is left out when it is zero.
        long seconds = millis / 1000;
        long minutes = (seconds / 60) % 60;
        long hours = (seconds / 60) / 60;
        seconds = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        }
    }

    /**
     * 获取今天星期几
     *
     * @return day of weak
     */
    public static int getDayOfWeak() {
        /* Calendar类是一个抽象类，里面提供了丰富的日历字段以及计算方法，可使用Calendar.getInstance()得到一个Calendar实例
         * 月份设置时从0开始,既0-11月, 日期从1-31日，小时从0-23 */
        Calendar cal = Calendar.getInstance();
        /* 时间设置,如果不设置时间,则默认为当前时间 */
        cal.setTime(new Date(System.currentTimeMillis()));
        // 输出星期
        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static long getTodayMills() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Local midnight at the start of today, in epoch ms.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long getTomorrowMills() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // The lenient Calendar turns hour 24 into 00 of the next day. MILLISECOND is not reset, so
        // the value keeps the current clock's millisecond part (0–999).
        calendar.set(Calendar.HOUR_OF_DAY, 24);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long string2Millis(String time, @NonNull DateFormat format) {
        try {
            // Returns -1 when the text does not parse. A successful parse of a time before the
            // epoch can also be negative.
            return format.parse(time).getTime();
        } catch (ParseException e) {
            LogUtil.e(e);
            return -1;
        }
    }

    /**
     * 把传入的时间转换为中文形式的时间
     *
     * @param date .即 时间(yyyy-MM-dd HH:mm:ss) > data(时间) > 大小
     * @return s
     */
    public static String data2time(String date) {
        String time;
        // Strings longer than 10 characters are taken as "date time", and only the part after the
        // first space is used. "2012-02-02 16:57:30" gives "下午4点57分"; without a space it is "".
        if (date.length() > 10) {
            String[] week = date.split(" ");
            if (week.length > 1) {
                time = data2StringTime(week[1]);
            } else {
                time = "";
            }
        } else {
            time = data2StringTime(date);
        }
        return time;
    }

    /**
     * 动态时间<br/>
     *
     * @param data 字符串日期
     * @return 动态时间
     */
    private static String data2StringTime(String data) {
        StringBuilder sb = new StringBuilder();
        //先把传入字符串分割，分割出小时 分钟 秒
        String[] str = data.split(":");
        // The hour must be numeric and a minute field must follow a ':' after it, or the exception
        // reaches the caller. Morning hours keep their text as given, so "09:05" gives "上午09点05分".
        // Hours from 12 up are reduced by 12, so "12:30" gives "下午0点30分".
        if (Integer.parseInt(str[0]) < 12) {
            sb.append("上午");
            sb.append(str[0]);
            sb.append("点");
        } else {
            sb.append("下午");
            sb.append(Integer.parseInt(str[0]) - 12);
            sb.append("点");
        }
        sb.append(str[1]);
        sb.append("分");
        return sb.toString();
    }

    /**
     * 根据当前时间返回一个字符串,方便用户查看
     *
     * @return s
     */
    public static String getCurrentTime() {
        Calendar now = Calendar.getInstance();

        // Hour buckets: 0–4 凌晨, 5–7 早晨, 8–10 上午, 11–12 中午, 13–15 下午, 16–18 傍晚, 19–23 晚上. Hours
        // from 12 up are shown minus 12.
        int i = now.get(Calendar.HOUR_OF_DAY);
        StringBuilder sb = new StringBuilder();
        if (i < 5) {
            sb.append("凌晨");
            sb.append(i);
            sb.append("点");
        } else if (i < 8) {
            sb.append("早晨");
            sb.append(i);
            sb.append("点");
        } else if (i < 11) {
            sb.append("上午");
            sb.append(i);
            sb.append("点");
        } else if (i < 13) {
            sb.append("中午");
            if (i < 12) {
                sb.append(i);
                sb.append("点");
            } else {
                sb.append(i - 12);
                sb.append("点");
            }
        } else if (i < 16) {
            sb.append("下午");
            sb.append(i - 12);
            sb.append("点");
        } else if (i < 19) {
            sb.append("傍晚");
            sb.append(i - 12);
            sb.append("点");
        } else {
            sb.append("晚上");
            sb.append(i - 12);
            sb.append("点");
        }
        // The minute is not zero-padded, so 14:05 gives "下午2点5分".
        sb.append(now.get(Calendar.MINUTE));
        sb.append("分");
        return sb.toString();
    }


    /**
     * Input must be "yyyy-MM-dd HH:mm:ss". Anything more than a day old shows the date and the
     * time on two lines. Between one minute and one day it shows only the time when getDateDetail
     * reports today, otherwise both lines. One minute or less, including future times, gives "刚刚".
     */
    public static String getTimeFormatText(String date) {
        java.util.Date dates = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long diff;
        try {
            dates = formatter.parse(date);
            diff = new Date().getTime() - dates.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        long r;
        // The three tests above one day all return the same two-line text, so only the one-day
        // threshold changes the output.
        if (diff > 32140800000L) {
            r = (diff / 32140800000L);
            return formatDate(date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + "\n" + formatDate(date, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
        }
        if (diff > 2678400000L) {
            r = (diff / 2678400000L);
            return formatDate(date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + "\n" + formatDate(date, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
        }
        if (diff > (24 * 60 * 60 * 1000)) {
            r = (diff / (24 * 60 * 60 * 1000));
            return formatDate(date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + "\n" + formatDate(date, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
        }
        if (diff > (60 * 60 * 1000)) {
            r = (diff / (60 * 60 * 1000));
            // getDateDetail compares calendar days, so a time 2 hours ago that fell before
            // midnight still gets the two-line form.
            if (getDateDetail(date) != null && getDateDetail(date).equals("今日")) {
                return formatDate(date, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
            } else {
                return formatDate(date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + "\n" + formatDate(date, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
            }

        }
        if (diff > (60 * 1000)) {
            r = (diff / (60 * 1000));
            if (getDateDetail(date) != null && getDateDetail(date).equals("今日")) {
                return formatDate(date, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
            } else {
                return formatDate(date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + "\n" + formatDate(date, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
            }

        }
        return "刚刚";
    }

    /**
     * 转换日期为:今日、昨日，其余日期返回MM-dd格式
     *
     * @param scriptTimeMonth 日期字符串
     * @return 转换后的时间的日期
     */

    public static String getDateDetail(String scriptTimeMonth) {
        // Both dates are cut to "yyyy-MM-dd" before comparing, so the day difference counts
        // calendar days. Only "今日" and "昨日" are returned as labels, and other days fall back to
        // "MM-dd". Unparseable input returns null.
        String curDay = getCurrentDate();//这里获取当前系统时间的字符串
        Calendar currentCa = Calendar.getInstance();
        Calendar scriptTimeCa = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            currentCa.setTime(df.parse(curDay));
            currentCa.set(Calendar.HOUR, 0);
            currentCa.set(Calendar.MINUTE, 0);
            currentCa.set(Calendar.SECOND, 0);
            scriptTimeCa.setTime(df.parse(scriptTimeMonth));
            scriptTimeCa.set(Calendar.HOUR, 0);
            scriptTimeCa.set(Calendar.MINUTE, 0);
            scriptTimeCa.set(Calendar.SECOND, 0);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        // The difference is cut toward zero after dividing by a day, so 0 means the same date and
        // -1 the date before.
        int scrMonth = (int) ((scriptTimeCa.getTimeInMillis() - currentCa.getTimeInMillis()) / (24 * 60 * 60 * 1000));
        if (showDateDetail(scrMonth, scriptTimeCa) != null) {
            if (showDateDetail(scrMonth, scriptTimeCa).equals("今日") || showDateDetail(scrMonth, scriptTimeCa).equals("昨日")) {
                return showDateDetail(scrMonth, scriptTimeCa);
            }
        } else {
            // This reparses the original string with "yyyy-MM-dd HH:mm", so a date-only input
            // gives "" here.
            return formatDate(scriptTimeMonth, "yyyy-MM-dd HH:mm", "MM-dd");
        }
        return formatDate(scriptTimeMonth, "yyyy-MM-dd HH:mm", "MM-dd");
    }

    /**
     * month is a day offset. Offsets -2 to 2 get fixed relative words, and any other offset gets
     * the weekday of caldate. Every DAY_OF_WEEK value has a case, so the trailing null is reached
     * only for a value outside 1–7.
     */
    private static String showDateDetail(int month, Calendar caldate) {
        switch (month) {
            case 0:
                return "今日";
            case -1:
                return "昨日";
            case -2:
                return "前日";
            case 1:
                return "明日";
            case 2:
                return "后日";
            default:
                switch (caldate.get(Calendar.DAY_OF_WEEK)) {
                    case Calendar.SUNDAY:
                        return "周日";
                    case Calendar.MONDAY:
                        return "周一";
                    case Calendar.TUESDAY:
                        return "周二";
                    case Calendar.WEDNESDAY:
                        return "周三";
                    case Calendar.THURSDAY:
                        return "周四";
                    case Calendar.FRIDAY:
                        return "周五";
                    case Calendar.SATURDAY:
                        return "周六";
                }
        }
        return null;
    }

}
