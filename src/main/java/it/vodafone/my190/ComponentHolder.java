package it.vodafone.my190;

import it.vodafone.my190.application.MyVodafoneApplication;

/**
 * Process-wide holder of the older generation's Dagger component. The application may set it
 * with setInstance; when nothing was set, the first getInstance builds it from the application
 * (AppComponent2 with an AppModule over MyVodafoneApplication).
 */
public class ComponentHolder {
    private static AppComponent instance;

    public static synchronized AppComponent getInstance() {
        if (instance == null) {
            instance = AppComponent2.builder()
                    .appModule(new AppModule(MyVodafoneApplication.getInstance()))
                    .build();
        }
        return instance;
    }

    public static synchronized void setInstance(AppComponent instance) {
        ComponentHolder.instance = instance;
    }

}
