/*
 * Shared lifecycle for home tests. A test starts the server and may store a token, then launch()
 * builds MainActivity and keeps its first fragment as home. idleUntil pumps the main looper while
 * background loads finish, nextStarted pops intents the activity started, and stopServer frees
 * port 8808 after each test.
 */
package britenex.fragment;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;

import backend.BackendServer;
import britenex.buddha.activity.MainActivity;
import britenex.buddha.utils.PreferencesUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the backend stand-in on the port server_url names with the test's own data, and the
 * launcher activity with its HomeFragment.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeTestBase {

    protected BackendServer server;
    protected ActivityController<MainActivity> controller;
    protected HomeFragment home;

    protected void startServer(String json) throws Exception {
        File data = File.createTempFile("backend", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), json.getBytes(StandardCharsets.UTF_8));
        server = BackendServer.start(8808, data);
    }

    protected void login(String token) {
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "token", token);
    }

    protected HomeFragment launch() throws Exception {
        // setup() drives create, start, resume and visible. The first fragment is cast to
        // HomeFragment, so any other first fragment fails here.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        home = (HomeFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        idleUntilLoaded();
        return home;
    }

    /** Runs the main looper until every load of the fragment has delivered its result. */
    protected void idleUntilLoaded() throws Exception {
        idleUntil(this::loaded);
    }

    protected void idleUntil(Callable<Boolean> done) throws Exception {
        // Runs up to 500 rounds, each idling the looper and sleeping 10 ms so that worker threads
        // and the server can progress. On timeout it returns quietly and leaves failure to the
        // caller's assertions; the last idle delivers what was posted during the final sleep.
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(getMainLooper()).idle();
    }

    private boolean loaded() throws Exception {
        for (Field field : HomeFragment.class.getDeclaredFields()) {
            // Only HomeFragment's own fields of an AsyncTask type count. A null field counts as
            // done, but a task still PENDING keeps this false until the timeout.
            if (AsyncTask.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                AsyncTask<?, ?, ?> task = (AsyncTask<?, ?, ?>) field.get(home);
                if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                    return false;
                }
            }
        }
        return true;
    }

    protected Intent nextStarted() {
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }
}
