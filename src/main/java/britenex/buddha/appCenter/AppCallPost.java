/*
 * Builds call envelopes for named server methods and posts them. Every builder goes through call,
 * which stamps the stored login token and the shared response sign, and page adds paging on top.
 * post then serializes one envelope to JSON, sends it in a single POST and returns the answer body
 * as text for a caller such as DataHandle to parse.
 */
package britenex.buddha.appCenter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import britenex.buddha.MainApplication;
import britenex.buddha.R;
import britenex.buddha.entity.UserInfo;

import com.google.gson.Gson;

public class AppCallPost {

    public static AppCall ListMessageVip(int pageIndex, int pageSize) {
        return page("ListMessageVip", pageIndex, pageSize);
    }

    public static AppCall GetNotReadMessageNums() {
        return call("GetNotReadMessageNums");
    }

    public static AppCall getTextBanner() {
        return call("getTextBanner");
    }

    public static AppCall ListByType(int type) {
        AppCall appCall = call("ListByType");
        appCall.Params.put("Type", type);
        return appCall;
    }

    public static AppCall ListCurSit(int pageIndex, int pageSize) {
        return page("ListCurSit", pageIndex, pageSize);
    }

    public static AppCall SitStart() {
        return call("SitStart");
    }

    public static AppCall ListRecomSoundSheet(int pageIndex, int pageSize) {
        return page("ListRecomSoundSheet", pageIndex, pageSize);
    }

    /**
     * Paging builders put PageIndex and PageSize beside the method, so ListRecomSoundSheet(1, 10)
     * sends PageIndex 1 and PageSize 10.
     */
    static AppCall page(String method, int pageIndex, int pageSize) {
        AppCall appCall = call(method);
        appCall.Params.put("PageIndex", pageIndex);
        appCall.Params.put("PageSize", pageSize);
        return appCall;
    }

    private static AppCall call(String method) {
        AppCall appCall = new AppCall();
        appCall.Method = method;
        // Null when no token is stored; the SitStart test shows the server then answering with a
        // not-logged-in error.
        appCall.Token = UserInfo.getToken();
        // Read when the call is built, so a sign set later reaches only calls built after it.
        appCall.ResponseSign = MainApplication.responseSign;
        return appCall;
    }

    /**
     * Posts the call to the server named by the server_url setting and returns the raw answer.
     */
    public static String post(AppCall appCall) throws IOException {
        URL url = new URL(MainApplication.getInstance().getString(R.string.server_url));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Connecting may take 5 s and each read 10 s before a timeout, itself an IOException,
        // reaches the caller.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        // The body is fully written and closed before getInputStream, which completes the request
        // and waits for the answer.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new Gson().toJson(appCall).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            // Runs even when reading fails, including the IOException that getInputStream throws
            // for an HTTP error status.
            connection.disconnect();
        }
    }
}
