/*
 * Empty activity with no fields, layout or lifecycle code of its own.
 */
package britenex.buddha.activity;

import android.app.Activity;

public class SystemMessageActivity extends Activity {
}
