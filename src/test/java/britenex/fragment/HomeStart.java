package britenex.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start, not a test: the Home tab against the backend stand-in's sample data
 * (stubs/backend-data.json), logged in when -Dtoken names a user's token. Prints each shown
 * text with its view id, each list's items and the hidden sections, and draws target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1500dp-xhdpi")
public class HomeStart extends HomeTestBase {

    @Test
    public void show() throws Exception {
        if (System.getProperty("token") != null) {
            login(System.getProperty("token"));
        }
        server = BackendServer.start(8808, new File("stubs/backend-data.json"));
        launch();
        idleUntil(() -> false);
        View root = controller.get().getWindow().getDecorView();
        print(home.getView(), "");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen drawn to target/home.png");
    }

    private void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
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
        } else if (view instanceof ViewFlipper) {
            line += ((ViewFlipper) view).isFlipping() ? ": flipping" : ": still";
        }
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
