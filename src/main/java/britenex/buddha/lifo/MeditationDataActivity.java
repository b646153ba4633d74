/*
 * Empty activity that adds nothing to the base Activity.
 */
package britenex.buddha.lifo;

import android.app.Activity;

public class MeditationDataActivity extends Activity {
}
