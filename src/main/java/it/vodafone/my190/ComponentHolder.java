package it.vodafone.my190;

/**
 * Process-wide holder. getInstance returns null until setInstance has been called.
 */
public class ComponentHolder {
    private static AppComponent instance;
    public static AppComponent getInstance() {
        return instance;
    }
    public static void setInstance(AppComponent instance) {
        ComponentHolder.instance = instance;
    }

}
