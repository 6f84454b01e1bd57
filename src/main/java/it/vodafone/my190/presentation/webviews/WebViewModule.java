/*
 * Builds hybrid web view models bound to the callbacks object given at construction.
 */
package it.vodafone.my190.presentation.webviews;

import it.vodafone.my190.domain.config.ConfigSource;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.presentation.notifications.NotificationsRepository;

public class WebViewModule {
    /**
     * Passed as the view of every model this module builds, so all of them report to the same
     * callbacks.
     */
    private final WebViewCallbacks provider;

    public WebViewModule(WebViewCallbacks provider) {
        this.provider = provider;
    }

    /*package*/ WebViewHybridViewModel provideViewModel(ConfigSource configSource,
                                                        NotificationsRepository notificationsRepository,
                                                        SessionManager sessionManager) {
        return new WebViewHybridViewModel(provider, configSource, notificationsRepository, sessionManager);
    }
}
