/*
 * OkHttp interceptor that rebuilds every outgoing request with identification headers before
 * passing it down the chain. The application id, client id and app name come from abstract methods
 * that a subclass supplies, and the subclass can add more headers through addCustomHeaders, which
 * runs after all base headers. The installation id, session id, widget token and auth token are
 * instance state set through setters. The three session values are sent only while non-null, and
 * clearSessionData resets them while keeping the installation id.
 */
package it.vodafone.my190.model.net.interceptor;

import android.text.TextUtils;

import com.lorvozo.util.DeviceUtils;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.model.preferences.AppPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class AbstractHeaderInterceptor implements Interceptor
{
    private String installationId;
    private String sessionId;
    private String widgetToken;
    private String authToken;

    @Override
    public final Response intercept(Chain chain) throws IOException
    {
        Request request = chain.request();
        Request.Builder newRequest = request.newBuilder();

        newRequest.addHeader("X-Bwb-AppId", getAppId());

        // Preferences are read only while no id is cached; once a non-empty id is stored, it is
        // reused for every later request until setInstallationId changes it.
        if (TextUtils.isEmpty(installationId))
        {
            installationId = AppPreferences.getInstance().getInstallationId();
        }
        if (!TextUtils.isEmpty(installationId))
        {
            newRequest.addHeader("X-Bwb-InstallationId", installationId);
            newRequest.addHeader("X-Device-Id", installationId);
        }
        if (sessionId != null)
        {
            newRequest.addHeader("X-Bwb-SessionId", sessionId);
        }
        String environment = "";
        if (!TextUtils.isEmpty(environment))
        {
            newRequest.addHeader("x-bwb-environment", environment);
        }

        if (widgetToken != null)
        {
            newRequest.addHeader("X-Widget-Token", widgetToken);
        }

        if (authToken != null)
        {
            newRequest.addHeader("X-Auth-Token", authToken);
        }
        newRequest.addHeader("clientId", getClientId());

        String userAgent = DeviceUtils.getUserAgent(MyVodafoneApplication.getAppContext(), getAppName());

        newRequest.addHeader("X-Bwb-User-Agent", userAgent);
        newRequest.addHeader("X-Device-UserAgent", userAgent);
        // header replaces any Connection value already present, unlike the addHeader calls above,
        // which append.
        newRequest.header("Connection", "keep-alive");
        // Runs last, so a subclass that calls header can replace any value set above.
        addCustomHeaders(newRequest);
        return chain.proceed(newRequest.build());
    }

    public abstract void addCustomHeaders(Request.Builder newRequest);
    public abstract String getAppName();
    public abstract String getAppId();

    public abstract String getClientId();

    public void setInstallationId(String installationId)
    {
        this.installationId = installationId;
    }

    public void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
    }

    public void setWidgetToken(String widgetToken)
    {
        this.widgetToken = widgetToken;
    }

    public void setAuthToken(String authToken)
    {
        this.authToken = authToken;
    }

    public void clearSessionData()
    {
        this.setSessionId(null);
        this.setAuthToken(null);
        this.setWidgetToken(null);
    }

}
