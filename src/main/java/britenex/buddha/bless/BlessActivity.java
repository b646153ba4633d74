/*
 * Declares an Android activity that adds no behaviour of its own to Activity.
 */
package britenex.buddha.bless;

import android.app.Activity;

public class BlessActivity extends Activity {
}
