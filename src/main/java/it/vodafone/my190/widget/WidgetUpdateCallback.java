package it.vodafone.my190.widget;

/**
 * How a {@link WidgetUpdater} run ended. UpdateService turns each call into the status it
 * broadcasts to the provider: failed = 3 (no data), finished = 4, ended = the given reason.
 */
public interface WidgetUpdateCallback {
    void onStartupFailed();

    void onStartupFinished();

    void onStartupEnded(int reason);
}
