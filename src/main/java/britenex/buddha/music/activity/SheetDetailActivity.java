/*
 * Empty activity with no code of its own.
 */
package britenex.buddha.music.activity;

import android.app.Activity;

public class SheetDetailActivity extends Activity {
}
