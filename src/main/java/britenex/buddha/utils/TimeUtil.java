/*
 * Formats today's date as month and day with the full weekday name in the Chinese locale.
 */
package britenex.buddha.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    public static String getCurrentDate() {
        return new SimpleDateFormat("MM月dd日 EEEE", Locale.CHINA).format(new Date());
    }
}
