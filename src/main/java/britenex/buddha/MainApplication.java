/*
 * Stores the running Application in a static field when it is created, so non-UI code can reach
 * resources and preferences through getInstance.
 */
package britenex.buddha;

import android.app.Application;

public class MainApplication extends Application {

    /**
     * Shared response sign that every new call carries; it starts empty.
     */
    public static String responseSign = "";
    private static MainApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MainApplication getInstance() {
        return instance;
    }
}
