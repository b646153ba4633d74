/*
 * Empty activity with no layout or lifecycle code.
 */
package britenex.buddha.lifo;

import android.app.Activity;

public class MeditationNumberActivity extends Activity {
}
