/*
 * Empty activity with no members.
 */
package britenex.buddha.login.activity;

import android.app.Activity;

public class LoginActivity extends Activity {
}
