/*
 * Renders the home screen for inspection rather than assertion. show() seeds preferences and the
 * player from system properties, starts BackendServer on port 8808 with the sample file, then
 * launches and waits. It then dumps the view tree through print, saves a PNG and replays taps
 * through click. Both helpers read home, which launch() must have set first.
 */
package britenex.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import backend.BackendServer;
import britenex.buddha.R;
import britenex.buddha.entity.DtoSanskritSound;
import britenex.buddha.music.manage.MusicPlayerManage;
import britenex.buddha.utils.SpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The README's start, not a test: the Home tab against the backend stand-in's sample data
 * (stubs/backend-data.json), logged in when -Dtoken names a user's token, with the sounds of
 * -Dsounds (title|singer,...) playing. Prints each shown text and image with its view id, each
 * list's items and the hidden sections, and draws target/home.png; then taps the views that
 * -Dclick names (id,...) in turn and prints what each started or toasted, and the music bar.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1500dp-xhdpi")
public class HomeStart extends HomeTestBase {

    @Test
    public void show() throws Exception {
        // The token is written before launch() so that the activity and fragment built there start
        // logged in.
        if (System.getProperty("token") != null) {
            login(System.getProperty("token"));
        }
        if (System.getProperty("sounds") != null) {
            List<DtoSanskritSound> sounds = new ArrayList<>();
            // Each entry is title|singer. The -1 limit keeps an empty singer, so "B|" gives singer
            // "", while an entry with no bar fails at index 1.
            for (String entry : System.getProperty("sounds").split(",")) {
                DtoSanskritSound sound = new DtoSanskritSound();
                sound.setTitle(entry.split("\\|", -1)[0]);
                sound.setSinger(entry.split("\\|", -1)[1]);
                sound.setAudioUrl("file:///sounds/" + sounds.size() + ".mp3");
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound.getAudioUrl()), new ShadowMediaPlayer.MediaInfo(60000, 0));
                sounds.add(sound);
            }
            MusicPlayerManage.getInstance(RuntimeEnvironment.getApplication()).setPlayList(sounds, 0);
            SpUtil.putBoolean(RuntimeEnvironment.getApplication(), "index_music", true);
        }
        server = BackendServer.start(8808, new File("stubs/backend-data.json"));
        launch();
        // The condition is never true, so this always runs all 500 idle-and-sleep rounds, about
        // five seconds, which lets late responses land before anything is printed.
        idleUntil(() -> false);
        View root = controller.get().getWindow().getDecorView();
        print(home.getView(), "");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode is what makes draw render real pixels into the bitmap.
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen drawn to target/home.png");
        // The default "" splits to one empty id, which is skipped just like the blanks in "a,,b".
        for (String id : System.getProperty("click", "").split(",")) {
            if (!id.isEmpty()) {
                click(id);
            }
        }
    }

    /** Taps the view with that id (a list's first item, a banner's shown text) and tells what followed. */
    private void click(String id) throws Exception {
        // An unknown name gives id 0 and no view, so performClick below throws.
        View view = home.getView().findViewById(home.getResources().getIdentifier(id, "id", "britenex.buddha"));
        if (view instanceof ViewFlipper) {
            view = ((ViewFlipper) view).getCurrentView();
        } else if (view instanceof RecyclerView) {
            // getChildAt(0) is the first laid-out row, which is item 0 while the list has not been
            // scrolled.
            view = ((RecyclerView) view).getChildAt(0);
        }
        ShadowToast.reset();
        view.performClick();
        idleUntilLoaded();
        System.out.println("clicked " + id);
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("  toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
        // Each call pops one started intent, so the loop drains them all and none is reported
        // twice; only the keys of the extras are printed.
        for (Intent intent; (intent = nextStarted()) != null; ) {
            System.out.println("  started " + intent.getComponent().getClassName() + " " + (intent.getExtras() == null ? "" : String.join(",", intent.getExtras().keySet())));
        }
        print(home.getView().findViewById(R.id.music_dialog_layout), "  ");
    }

    private void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        // INVISIBLE and GONE views print a line only when they have an id, and their children are
        // never visited.
        if (view.getVisibility() != View.VISIBLE) {
            if (!id.isEmpty()) {
                System.out.println(indent + id + ": hidden");
            }
            return;
        }
        String line = id;
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"";
        } else if (view instanceof RecyclerView) {
            line += ": " + ((RecyclerView) view).getAdapter().getItemCount() + " items";
        } else if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            line += ": " + ((ViewPager) view).getAdapter().getCount() + " pages, on page " + ((ViewPager) view).getCurrentItem();
        } else if (view instanceof ImageView && !id.isEmpty() && ((ImageView) view).getDrawable() != null) {
            // Only a drawable inflated from a resource has a positive id here, so images built any
            // other way get no name.
            int drawable = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            line += drawable > 0 ? " [" + view.getResources().getResourceEntryName(drawable) + "]" : "";
        } else if (view instanceof ViewFlipper) {
            line += ((ViewFlipper) view).isFlipping() ? ": flipping" : ": still";
        }
        // Trimming drops the leading space of an unnamed view. An unnamed plain layout therefore
        // prints nothing, but its children are still visited one level deeper.
        if (!line.trim().isEmpty()) {
            System.out.println(indent + line.trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
