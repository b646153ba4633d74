/*
 * Logs a caught exception with its stack trace under the ExCatch tag.
 */
package britenex.buddha.exception;

import android.util.Log;

public class ExCatch {

    public static void handle(Exception e) {
        Log.e("ExCatch", e.toString(), e);
    }
}
