/*
 * Empty activity with no behaviour beyond what Activity itself provides.
 */
package britenex.buddha.activity;

import android.app.Activity;

public class Meditation extends Activity {
}
