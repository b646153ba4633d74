/*
 * Empty activity; only the class itself is declared here.
 */
package britenex.buddha.lifo;

import android.app.Activity;

public class MeditationPranayamaActivity extends Activity {
}
