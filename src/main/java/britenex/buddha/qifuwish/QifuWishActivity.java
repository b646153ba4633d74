/*
 * Empty activity; it declares only the class.
 */
package britenex.buddha.qifuwish;

import android.app.Activity;

public class QifuWishActivity extends Activity {
}
