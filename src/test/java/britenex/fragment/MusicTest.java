/*
 * Checks the home screen's music parts: the recommended-sheet grid fed from the server's
 * SoundSheets, and the now-playing bar bound to the MusicPlayerManage singleton. sound() registers
 * each URL with ShadowMediaPlayer before the player can open it. click() idles the main looper
 * once so the views reflect the player state before each assertion.
 */
package britenex.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import britenex.buddha.R;
import britenex.buddha.entity.DtoSanskritSound;
import britenex.buddha.entity.SoundSheetModel;
import britenex.buddha.music.activity.SheetDetailActivity;
import britenex.buddha.music.manage.MusicPlayerManage;
import britenex.buddha.utils.SpUtil;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class MusicTest extends HomeTestBase {

    private DtoSanskritSound sound(String title, String singer, String url) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        DtoSanskritSound sound = new DtoSanskritSound();
        sound.setTitle(title);
        sound.setSinger(singer);
        sound.setAudioUrl(url);
        return sound;
    }

    private void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void recommendedSheetsFillTheGridAndATapOpensTheSheet() throws Exception {
        // Seven sheets are served but six items are expected, so the seventh, 雨声, must stay out of
        // the grid.
        startServer("{\"SoundSheets\":[{\"Id\":1,\"Name\":\"晨钟\"},{\"Id\":2,\"Name\":\"暮鼓\"},{\"Id\":3,\"Name\":\"心经\"},"
                + "{\"Id\":4,\"Name\":\"大悲咒\"},{\"Id\":5,\"Name\":\"禅乐\"},{\"Id\":6,\"Name\":\"梵音\"},{\"Id\":7,\"Name\":\"雨声\"}]}");
        launch();
        // launch() only waits for the fragment's tasks; this also waits for the grid to lay out
        // rows, which getChildAt needs.
        idleUntil(() -> home.mSleepinessMusicRecyclerView.getChildCount() > 0);
        assertEquals(6, home.mSleepinessMusicRecyclerView.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) home.mSleepinessMusicRecyclerView.getLayoutManager()).getSpanCount());

        // Row 1 is the second sheet, Id 2 named 暮鼓, which must reach SheetDetailActivity in the
        // music_sheet_model extra.
        click(home.mSleepinessMusicRecyclerView.getChildAt(1));
        Intent intent = nextStarted();
        assertEquals(SheetDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("暮鼓", ((SoundSheetModel) intent.getSerializableExtra("music_sheet_model")).getName());
    }

    @Test
    public void nowPlayingBarTogglesMovesOnAndStaysDismissed() throws Exception {
        startServer("{}");
        Context app = RuntimeEnvironment.getApplication();
        MusicPlayerManage player = MusicPlayerManage.getInstance(app);
        // The first sound has an empty singer, which the bar must show as R.string.not_know. With
        // two sounds, next goes 0, then 1, then back to 0.
        player.setPlayList(Arrays.asList(sound("大悲咒", "", "http://127.0.0.1/a.mp3"), sound("心经", "齐豫", "http://127.0.0.1/b.mp3")), 0);
        SpUtil.putBoolean(app, "index_music", true);
        launch();
        assertEquals(View.VISIBLE, home.musicDialogLayout.getVisibility());
        assertEquals("大悲咒", home.songName.getText().toString());
        // The assertions pin index_music_play while playing and index_music_stop while paused.
        assertEquals(R.drawable.index_music_play, shadowOf(home.mPlayOrStop.getDrawable()).getCreatedFromResId());

        click(home.mPlayOrStop);
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.index_music_stop, shadowOf(home.mPlayOrStop.getDrawable()).getCreatedFromResId());
        // Tapping the bar itself, not only the button, must resume playback.
        click(home.musicDialogLayout);
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.index_music_play, shadowOf(home.mPlayOrStop.getDrawable()).getCreatedFromResId());

        click(home.nextMusic);
        assertEquals("心经", home.songName.getText().toString());
        assertEquals("齐豫", home.singerName.getText().toString());
        // Next from the last sound wraps to the first and keeps playing.
        click(home.nextMusic);
        assertEquals("大悲咒", home.songName.getText().toString());
        assertEquals(home.getString(R.string.not_know), home.singerName.getText().toString());
        assertTrue(player.isPlaying());

        click(home.deleteDialog);
        assertEquals(View.GONE, home.musicDialogLayout.getVisibility());
        assertFalse(player.isPlaying());
        // Running onPause and onResume again must not bring the dismissed bar back.
        controller.pause().resume();
        assertEquals(View.GONE, home.musicDialogLayout.getVisibility());
    }
}
