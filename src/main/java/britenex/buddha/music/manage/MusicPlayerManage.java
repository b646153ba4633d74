/*
 * Process-wide player that owns one MediaPlayer, a play list and a current position. setPlayList
 * replaces the list and starts the chosen track, and play resumes a prepared track or prepares it
 * again. The prepared flag guards calls that MediaPlayer rejects before preparation.
 */
package britenex.buddha.music.manage;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import britenex.buddha.entity.DtoSanskritSound;
import britenex.buddha.exception.ExCatch;

import java.util.List;

public class MusicPlayerManage {

    private static MusicPlayerManage instance;
    private Context context;
    private MediaPlayer player = new MediaPlayer();
    private List<DtoSanskritSound> list;
    private int position;
    private boolean prepared;

    private MusicPlayerManage(Context context) {
        this.context = context;
    }

    public static synchronized MusicPlayerManage getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the lasting singleton holds no activity.
            instance = new MusicPlayerManage(context.getApplicationContext());
        }
        return instance;
    }

    public void setPlayList(List<DtoSanskritSound> list, int position) {
        this.list = list;
        this.position = position;
        start();
    }

    public DtoSanskritSound getCurrentSound() {
        return list == null || list.isEmpty() ? null : list.get(position);
    }

    public boolean isPlaying() {
        // The player is asked about playing only after a successful prepare.
        return prepared && player.isPlaying();
    }

    public void play() {
        if (prepared) {
            player.start();
        } else {
            start();
        }
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
        }
    }

    public void next() {
        if (getCurrentSound() != null) {
            // The position wraps: with 3 tracks, position 2 becomes (2 + 1) % 3 = 0.
            position = (position + 1) % list.size();
            start();
        }
    }

    private void start() {
        prepared = false;
        try {
            // reset returns the player to idle, so a new data source can be set even in the middle
            // of playback.
            player.reset();
            player.setDataSource(context, Uri.parse(getCurrentSound().getAudioUrl()));
            // prepare is synchronous, so the calling thread waits until the source is ready.
            player.prepare();
            prepared = true;
            player.start();
        } catch (Exception e) {
            ExCatch.handle(e);
        }
    }
}
