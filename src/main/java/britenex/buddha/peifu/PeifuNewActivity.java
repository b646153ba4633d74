/*
 * Empty activity with no code of its own.
 */
package britenex.buddha.peifu;

import android.app.Activity;

public class PeifuNewActivity extends Activity {
}
