/*
 * Empty activity; it adds nothing to the base Activity class.
 */
package britenex.buddha.activity;

import android.app.Activity;

public class SignActivity extends Activity {
}
