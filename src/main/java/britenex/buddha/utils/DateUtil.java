/*
 * Calendar helpers in the device's time zone.
 */
package britenex.buddha.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtil {

    public static boolean isToday(long time) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        // Compares year and day of year, so the same day in different years does not count as
        // today.
        return day.get(Calendar.YEAR) == now.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    public static String getDateByOffset(int offset) {
        return format("MM-dd", offset);
    }

    public static String getCreateTimeByOffset(int offset) {
        return format("yyyy-MM-dd", offset);
    }

    private static String format(String pattern, int offset) {
        Calendar day = Calendar.getInstance();
        // offset counts days back: 0 is today, 2 is the day before yesterday and −1 is tomorrow.
        // Calendar.add rolls months and years, so two days back from the first of a month lands in
        // the previous month.
        day.add(Calendar.DAY_OF_MONTH, -offset);
        // MM-dd and yyyy-MM-dd give zero-padded numbers such as 03-07.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(day.getTime());
    }
}
