/*
 * Binds the application-wide objects for injection: the Context, three ApiClient instances, two
 * DeviceHeaderInterceptor instances told apart by @Named qualifiers, a WidgetConfig and a
 * PlaceholderResolver. Each ApiClient gets the same base address passed through
 * LegacyHosts.rewrite. The clients differ only in their second argument: the plain interceptor,
 * the call-intercept interceptor or the WidgetConfig. Every provider except provideContext is
 * @Singleton, so one instance of each is shared.
 */
package it.vodafone.my190;

import it.vodafone.my190.application.MyVodafoneApplication;
import android.content.Context;

import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.interceptor.DeviceHeaderInterceptor;
import it.vodafone.my190.widget.config.WidgetConfig;

import javax.inject.Named;
import javax.inject.Singleton;

public class AppModule {

    /**
     * Set once in the constructor and returned by provideContext, which is where both interceptors
     * get their Context.
     */
    MyVodafoneApplication application;

    public AppModule(MyVodafoneApplication application) {
        this.application = application;
    }

    Context provideContext() {
        return application;
    }

    @Singleton
    ApiClient provideRetrofit(DeviceHeaderInterceptor headerInterceptor) {
        return new ApiClient(it.vodafone.my190.model.net.LegacyHosts.rewrite("https://app.example:443/"), headerInterceptor);
    }

    /**
     * The qualifier keeps this client apart from the default one, so code asking for this name
     * gets a client whose headers come from its own interceptor instance.
     */
    @Singleton
    @Named("CALL_INTERCEPT_RETROFIT_WORKER")
    ApiClient provideCallInterceptRetrofit(@Named("CALL_INTERCEPT_HEADER_INTERCEPTOR") DeviceHeaderInterceptor headerInterceptor) {
        return new ApiClient(it.vodafone.my190.model.net.LegacyHosts.rewrite("https://app.example:443/"), headerInterceptor);
    }

    @Singleton
    @Named("WIDGET_RETROFIT_WORKER")
    ApiClient provideWidgetRetrofit(WidgetConfig widgetConfig) {
        return new ApiClient(it.vodafone.my190.model.net.LegacyHosts.rewrite("https://app.example:443/"), widgetConfig);
    }

    @Singleton
    DeviceHeaderInterceptor provideHeaderInterceptor(Context context) {
        return new DeviceHeaderInterceptor(context);
    }

    /**
     * A separate object from the unqualified interceptor, even though both are built the same way
     * from the same Context.
     */
    @Singleton
    @Named("CALL_INTERCEPT_HEADER_INTERCEPTOR")
    DeviceHeaderInterceptor provideCallInterceptHeaderInterceptor(Context context) {
        return new DeviceHeaderInterceptor(context);
    }

    @Singleton
    WidgetConfig provideWidgetInterceptor() {
        return new WidgetConfig();
    }

    /**
     * Needs SessionManager from the graph, so that binding must be resolvable wherever the
     * resolver is requested.
     */
    @Singleton
    PlaceholderResolver provideRouter(SessionManager sessionManager) {
        return new PlaceholderResolver(sessionManager);
    }
}
