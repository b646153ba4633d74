/*
 * Checks where home entries lead, both logged in and logged out. assertOpens taps a view, idles,
 * pops the next started intent and compares its class. It then builds the target activity with
 * that intent, so a screen that crashes on its extras also fails. Login comes from login() before
 * launch or before pause().resume(); sign and meditation state come from the "britenex"
 * preferences written by putSetting.
 */
package britenex.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import britenex.buddha.R;
import britenex.buddha.activity.Meditation;
import britenex.buddha.activity.SignActivity;
import britenex.buddha.activity.SystemMessageActivity;
import britenex.buddha.bless.BlessActivity;
import britenex.buddha.lifo.CalendarActivity;
import britenex.buddha.lifo.MeditationDataActivity;
import britenex.buddha.lifo.MeditationNumberActivity;
import britenex.buddha.lifo.MeditationPranayamaActivity;
import britenex.buddha.login.activity.LoginActivity;
import britenex.buddha.peifu.PeifuNewActivity;
import britenex.buddha.qifuwish.QifuWishActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class NavigationTest extends HomeTestBase {

    /** Clicks the view and checks that the started activity is the expected one and opens. */
    private void assertOpens(View view, Class<? extends Activity> expected) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
        Intent intent = nextStarted();
        // With no started intent, nextStarted gives null and this line throws.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(expected, intent).setup();
    }

    /**
     * Long values are stored as long and anything else is cast to Boolean, so other types throw.
     * commit writes synchronously, so the value is in place before the next step runs.
     */
    private void putSetting(String key, Object value) {
        android.content.SharedPreferences.Editor editor = RuntimeEnvironment.getApplication().getSharedPreferences("britenex", 0).edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putBoolean(key, (Boolean) value);
        }
        editor.commit();
    }

    @Test
    public void signShowsTodaysStateAndOpensSignOrLogin() throws Exception {
        startServer("{}");
        // A last sign 24 hours ago means not signed today. The screen must show the sign text and
        // sign_btn_jxjy, and, being logged out, the tap must open login.
        putSetting("sign_everyday_time_last", System.currentTimeMillis() - 24 * 3600 * 1000L);
        launch();
        assertEquals(home.getString(R.string.sign), home.signBtnTv.getText().toString());
        assertEquals(R.drawable.sign_btn_jxjy, shadowOf(home.signBtnImg.getDrawable()).getCreatedFromResId());
        assertOpens(home.signBtn, LoginActivity.class);

        putSetting("sign_everyday_time_last", System.currentTimeMillis());
        login("tok-a");
        // The test expects onResume to pick up the new sign time and the token.
        controller.pause().resume();
        assertEquals(home.getString(R.string.already_sign), home.signBtnTv.getText().toString());
        assertEquals(R.drawable.already_sign_btn, shadowOf(home.signBtnImg.getDrawable()).getCreatedFromResId());
        assertOpens(home.signBtn, SignActivity.class);
    }

    @Test
    public void loggedOutEntriesToastAndOpenLogin() throws Exception {
        startServer("{}");
        launch();
        // Each of these three needs login, so each tap must give the no_login toast and open
        // LoginActivity. The toast is reset first so each check sees only its own click.
        for (View entry : new View[]{home.landChatLayout, home.studyTitleLifo, home.studyTitlePeifu}) {
            ShadowToast.reset();
            assertOpens(entry, LoginActivity.class);
            assertEquals(home.getString(R.string.no_login), ShadowToast.getTextOfLatestToast());
        }
        // Bless and calendar open while logged out and must raise no toast at all.
        ShadowToast.reset();
        assertOpens(home.studyTitleBless, BlessActivity.class);
        assertOpens(home.studyTitleCalendar, CalendarActivity.class);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void loggedInEntriesOpenTheirScreens() throws Exception {
        startServer("{}");
        login("tok-a");
        launch();
        assertOpens(home.landChatLayout, SystemMessageActivity.class);
        assertOpens(home.studyTitleLifo, QifuWishActivity.class);
        assertOpens(home.studyTitlePeifu, PeifuNewActivity.class);
    }

    @Test
    public void startMeditationFollowsSkipPranayamaOnEachClick() throws Exception {
        startServer("{}");
        launch();
        assertOpens(home.zenStartZen, MeditationPranayamaActivity.class);
        idleUntilLoaded();

        // This is set only after launch, so the second click proves that skip_pranayama is read on
        // each click rather than cached.
        putSetting("skip_pranayama", true);
        home.zenStartZen.performClick();
        shadowOf(getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(Meditation.class.getName(), started.intent.getComponent().getClassName());
        // A fragment's startActivityForResult goes through FragmentActivity, which packs the
        // fragment's index into the upper 16 bits. Masking with 0xffff recovers the fragment's own
        // code, here 32.
        assertEquals(32, started.requestCode & 0xffff);
        Robolectric.buildActivity(Meditation.class, started.intent).setup();
    }

    @Test
    public void moreLinksOpenSittersAndRecords() throws Exception {
        startServer("{}");
        launch();
        // The text and the icon of each "more" link must lead to the same screen.
        assertOpens(home.loadMore, MeditationNumberActivity.class);
        assertOpens(home.loadMoreImg, MeditationNumberActivity.class);
        assertOpens(home.loadMoreData, MeditationDataActivity.class);
        assertOpens(home.loadMoreDataImg, MeditationDataActivity.class);
    }
}
