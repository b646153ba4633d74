/*
 * Starts an activity of the given class with an explicit Intent that carries no extras.
 */
package britenex.buddha.utils;

import android.content.Context;
import android.content.Intent;

public class ActivityUtil {

    public static void start(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}
