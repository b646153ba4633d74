/*
 * Wraps one request-and-answer cycle whose typed result starts as the default passed to the
 * constructor.
 */
package britenex.buddha.appCenter;

import java.io.IOException;
import java.lang.reflect.Type;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Posts a call and keeps the raw answer and its result. The result stays the default
 * given to the constructor when the server answers an error.
 */
public class DataHandle<T> {

    /**
     * Maps lower-camel fields such as contents to upper-camel keys such as Contents; AppCall's
     * fields are already upper camel, so their keys stay the same.
     */
    private static final Gson GSON = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();
    private T result;
    private String appcallJson;

    public DataHandle(T defaultResult) {
        result = defaultResult;
    }

    public DataHandle<T> appCallPost(AppCall appCall, Type type) throws IOException {
        appcallJson = AppCallPost.post(appCall);
        // Result is first read as generic maps and lists, then turned back into a JSON tree and
        // read again as the requested type.
        AppCall answer = GSON.fromJson(appcallJson, AppCall.class);
        // A missing Error counts the same as an empty one.
        String error = answer.Error == null ? "" : answer.Error;
        // A null Result also keeps the default, so an error answer or an empty answer both leave
        // the constructor's value in place.
        if ("".equals(error) && answer.Result != null) {
            result = GSON.fromJson(GSON.toJsonTree(answer.Result), type);
        }
        return this;
    }

    public String getAppcallJson() {
        return appcallJson;
    }

    public T getResult() {
        return result;
    }
}
