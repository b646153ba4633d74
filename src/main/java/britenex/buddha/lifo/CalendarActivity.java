/*
 * Empty activity with no members of its own.
 */
package britenex.buddha.lifo;

import android.app.Activity;

public class CalendarActivity extends Activity {
}
