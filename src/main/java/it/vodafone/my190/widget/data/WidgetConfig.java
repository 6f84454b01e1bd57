package it.vodafone.my190.widget.data;

import android.text.TextUtils;

import it.vodafone.my190.model.net.interceptor.AbstractHeaderInterceptor;
import okhttp3.Request;

/**
 * Request headers of the widget's API client: the widget identifies itself with its own client id
 * and, once the app has handed one over, the widget token (X-Widget-Token, set by the base class).
 */
public class WidgetConfig extends AbstractHeaderInterceptor {

    public static final String CLIENT_ID = "MyVodafoneWidget";
    public static final String APP_NAME = "MyVodafoneWidget";
    public static final String APP_ID = "MyVodafone";

    private String userAgent = System.getProperty("http.agent");

    @Override
    public void addCustomHeaders(Request.Builder newRequest) {
        if (!TextUtils.isEmpty(userAgent)) {
            newRequest.header("User-Agent", userAgent);
        }
        newRequest.header("X-Widget", "true");
    }

    @Override
    public String getAppName() {
        return APP_NAME;
    }

    @Override
    public String getAppId() {
        return APP_ID;
    }

    @Override
    public String getClientId() {
        return CLIENT_ID;
    }
}
