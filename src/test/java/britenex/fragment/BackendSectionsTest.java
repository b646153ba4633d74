/*
 * Robolectric tests of the home fragment's server-fed sections. Each test starts the server with a
 * JSON fixture, may log in with one of the fixture's user tokens, launches the fragment and checks
 * the views on home. Some tests then stop the server, start it with a new fixture and pull to
 * refresh. The last test calls DataHandle directly to check error answers.
 */
package britenex.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import britenex.buddha.R;
import britenex.buddha.activity.SystemMessageActivity;
import britenex.buddha.appCenter.AppCall;
import britenex.buddha.appCenter.AppCallPost;
import britenex.buddha.appCenter.DataHandle;
import britenex.buddha.entity.ZenDate;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BackendSectionsTest extends HomeTestBase {

    /**
     * Three fixture users; logging in with tok-a acts as user 1, the user whose records and read
     * marks the tests below count.
     */
    private static final String USERS = "\"Users\":[{\"Id\":1,\"Token\":\"tok-a\",\"Name\":\"明心\"},"
            + "{\"Id\":2,\"Token\":\"tok-b\",\"Name\":\"慧光\"},{\"Id\":3,\"Token\":\"tok-c\",\"Name\":\"净远\"}]";

    private void pull() {
        // Lets pending main-looper work run for a second first, so the refresh layout is idle
        // before the gesture starts.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        long t = SystemClock.uptimeMillis();
        // Fakes a downward drag of 400 pixels over 150 ms, from y 100 to y 500, which the tests
        // rely on to trigger a refresh.
        home.smartRefresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        home.smartRefresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        home.smartRefresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 500, 0));
        home.smartRefresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 500, 0));
    }

    /**
     * A single message is shown without flipping, and a tap on it opens SystemMessageActivity.
     * After a pull, two messages become two children and the flipper runs. An empty fixture hides
     * the whole layout.
     */
    @Test
    public void noticeBannerShowsOneStillFlipsSeveralOpensMessagesAndReloadsOnPull() throws Exception {
        startServer("{\"Messages\":[{\"Id\":1,\"Contents\":\"新年法会\"}]}");
        launch();
        assertEquals(View.VISIBLE, home.bannerViewMessageLayout.getVisibility());
        assertEquals("新年法会", ((TextView) home.bannerViewMessage.getCurrentView()).getText().toString());
        assertFalse(home.bannerViewMessage.isFlipping());

        home.bannerViewMessage.getCurrentView().performClick();
        assertEquals(SystemMessageActivity.class.getName(), nextStarted().getComponent().getClassName());

        server.stop();
        startServer("{\"Messages\":[{\"Id\":1,\"Contents\":\"甲\"},{\"Id\":2,\"Contents\":\"乙\"}]}");
        pull();
        idleUntilLoaded();
        assertEquals(2, home.bannerViewMessage.getChildCount());
        assertTrue(home.bannerViewMessage.isFlipping());

        server.stop();
        startServer("{}");
        pull();
        idleUntilLoaded();
        assertEquals(View.GONE, home.bannerViewMessageLayout.getVisibility());
    }

    /**
     * Two text banners become two child views in their fixture order, and relaunching against an
     * empty fixture hides the banner view.
     */
    @Test
    public void textBannerShowsEntriesAndHidesWhenEmpty() throws Exception {
        startServer("{\"TextBanners\":[{\"Contents\":\"每日一偈\"},{\"Contents\":\"共修通知\"}]}");
        launch();
        assertEquals(View.VISIBLE, home.bannerView.getVisibility());
        assertEquals(2, home.bannerView.getChildCount());
        assertEquals("每日一偈", ((TextView) home.bannerView.getChildAt(0)).getText().toString());

        server.stop();
        startServer("{}");
        launch();
        assertEquals(View.GONE, home.bannerView.getVisibility());
    }

    /**
     * With no active network the view stays visible but gets no children, even though the fixture
     * holds one entry.
     */
    @Test
    public void textBannerStaysAsItWasWithoutNetwork() throws Exception {
        startServer("{\"TextBanners\":[{\"Contents\":\"每日一偈\"}]}");
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        launch();
        assertEquals(View.VISIBLE, home.bannerView.getVisibility());
        assertEquals(0, home.bannerView.getChildCount());
    }

    /**
     * Of three banners, only the two with Type 91 reach the carousel. The first advance comes 3000
     * ms after setup, so 5 s of idling moves from page 0 to page 1; the next advance would come
     * only at 6 s.
     */
    @Test
    public void studyCarouselShowsType91BannersAndAdvances() throws Exception {
        startServer("{\"StudyBanners\":[{\"Image\":\"a\",\"Type\":91},{\"Image\":\"b\",\"Type\":91},{\"Image\":\"c\",\"Type\":5}]}");
        launch();
        assertEquals(2, home.mCarouselFigureView.getAdapter().getCount());
        assertEquals(0, home.mCarouselFigureView.getCurrentItem());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, home.mCarouselFigureView.getCurrentItem());
    }

    /**
     * Users 2 and 3 are sitting at the start, which gives 2 rows and a count of 2. After user 1
     * taps start and the screen is relaunched, both the rows and the server's total become 3.
     */
    @Test
    public void currentSittersShowServerTotalAndGrowWhenTheUserStarts() throws Exception {
        startServer("{" + USERS + ",\"Sitting\":[2,3]}");
        login("tok-a");
        launch();
        assertEquals(2, home.meditationNumberRecyclerView.getAdapter().getItemCount());
        assertEquals(String.format(home.getString(R.string.meditation_number), 2), home.meditationMember.getText().toString());

        home.zenStartZen.performClick();
        idleUntilLoaded();
        launch();
        assertEquals(3, home.meditationNumberRecyclerView.getAdapter().getItemCount());
        assertEquals(String.format(home.getString(R.string.meditation_number), 3), home.meditationMember.getText().toString());
    }

    /**
     * A fixture with no Sitting key gives an empty page, and both the title layout and the list
     * are hidden.
     */
    @Test
    public void emptySittersPageHidesTheSection() throws Exception {
        startServer("{" + USERS + "}");
        launch();
        assertEquals(View.GONE, home.meditationNumberLayout.getVisibility());
        assertEquals(View.GONE, home.meditationNumberRecyclerView.getVisibility());
    }

    @Test
    public void summaryMergesTheUsersRecordsIntoTheTenDays() throws Exception {
        startServer("{" + USERS + ",\"Records\":[{\"UserId\":1,\"DaysAgo\":0,\"Duration\":600},"
                + "{\"UserId\":1,\"DaysAgo\":0,\"Duration\":1200},{\"UserId\":2,\"DaysAgo\":0,\"Duration\":60},"
                + "{\"UserId\":1,\"DaysAgo\":2,\"Duration\":300}]}");
        login("tok-a");
        launch();
        assertEquals(String.format(home.getString(R.string.zuochan_cishu), 2), home.zenCount.getText().toString());
        assertEquals(String.format(home.getString(R.string.zuochan_shijian), 30), home.zenTotalTimes.getText().toString());
        assertEquals(String.format(home.getString(R.string.zuochan_chang), 30), home.zenDateText.getText().toString());
        // zenDates is private, so the test reads it by reflection.
        Field field = HomeFragment.class.getDeclaredField("zenDates");
        field.setAccessible(true);
        List<ZenDate> zenDates = (List<ZenDate>) field.get(home);
        assertEquals(1, zenDates.get(4).getTimes());
        assertEquals(5, zenDates.get(4).getTotalMinutes());
        assertEquals(0, zenDates.get(5).getTimes());
    }

    /**
     * User 1 has read message 1 but not message 2, so the unread tip is shown.
     */
    @Test
    public void unreadTipShowsForALoggedInUserWithUnreadMessages() throws Exception {
        startServer("{" + USERS + ",\"Messages\":[{\"Id\":1,\"Contents\":\"甲\",\"ReadBy\":[1]},{\"Id\":2,\"Contents\":\"乙\",\"ReadBy\":[2]}]}");
        login("tok-a");
        launch();
        assertEquals(View.VISIBLE, home.mLandChatTip.getVisibility());
    }

    /**
     * With the server gone, the pull's requests fail, and the banner keeps the message it loaded
     * before.
     */
    @Test
    public void unreachableServerKeepsSectionsAsTheyWere() throws Exception {
        startServer("{\"Messages\":[{\"Id\":1,\"Contents\":\"新年法会\"}]}");
        launch();
        server.stop();
        server = null;
        pull();
        idleUntilLoaded();
        assertEquals(View.VISIBLE, home.bannerViewMessageLayout.getVisibility());
        assertEquals("新年法会", ((TextView) home.bannerViewMessage.getCurrentView()).getText().toString());
    }

    /**
     * Without a login no token is sent, the server answers SitStart with an error, and the default
     * false stays. An unknown method name gets its own error, and the default 7 stays.
     */
    @Test
    public void serverErrorLeavesTheDefaultResult() throws Exception {
        startServer("{" + USERS + "}");
        DataHandle<Boolean> sitStart = new DataHandle<Boolean>(false).appCallPost(AppCallPost.SitStart(), Boolean.class);
        assertEquals("not logged in", new JSONObject(sitStart.getAppcallJson()).getString("Error"));
        assertFalse(sitStart.getResult());

        AppCall unknown = AppCallPost.SitStart();
        unknown.Method = "Nope";
        DataHandle<Integer> nope = new DataHandle<Integer>(7).appCallPost(unknown, Integer.class);
        assertEquals("unknown method: Nope", new JSONObject(nope.getAppcallJson()).getString("Error"));
        assertEquals(7, (int) nope.getResult());
    }
}
