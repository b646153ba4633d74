/*
 * Fetches one page of the user's sitting records and parses the whole answer into an AppCall with
 * a default Gson, which leaves Result as generic maps and lists.
 */
package britenex.buddha.appCenter;

import java.io.IOException;

import com.google.gson.Gson;

public class SitInMeditation {

    /**
     * Posts the user's sitting records call and returns the answered call: Result holds
     * {"Rows": [...]} with one record a day, unless UsePool says the sent sign is still current.
     */
    public static AppCall sitInMeditationList(int pageIndex, int pageSize) throws IOException {
        return new Gson().fromJson(AppCallPost.post(AppCallPost.page("sitInMeditationList", pageIndex, pageSize)), AppCall.class);
    }
}
