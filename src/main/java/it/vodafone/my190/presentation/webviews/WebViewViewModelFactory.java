/*
 * Builds hybrid web view models through a WebViewModule, either from providers held in fields or
 * from service instances passed in directly. get reads each provider afresh and delegates through
 * the static methods down to provideViewModel, which turns a null model into an error.
 */
package it.vodafone.my190.presentation.webviews;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.vodafone.my190.domain.config.ConfigSource;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.presentation.notifications.NotificationsRepository;

import javax.inject.Provider;

public final class WebViewViewModelFactory implements Factory<WebViewHybridViewModel> {
    /**
     * Set once in the constructor and used by every get call.
     */
    private WebViewModule module;
    private Provider<ConfigSource> domainProvider;
    private Provider<NotificationsRepository> notificationsProvider;
    private Provider<SessionManager> userProvider;

    public WebViewViewModelFactory(WebViewModule module,
                                   Provider<ConfigSource> domainProvider,
                                   Provider<NotificationsRepository> notificationsProvider,
                                   Provider<SessionManager> userProvider) {
        this.module = module;
        this.domainProvider = domainProvider;
        this.notificationsProvider = notificationsProvider;
        this.userProvider = userProvider;
    }

    @Override
    public WebViewHybridViewModel get() {
        // Builds a new model on each call; nothing is cached.
        return createViewModel();
    }

    public WebViewHybridViewModel createViewModel() {
        return createViewModel(module, domainProvider, notificationsProvider, userProvider);
    }

    public static WebViewHybridViewModel createViewModel(WebViewModule module,
                                                               Provider<ConfigSource> domainProvider,
                                                               Provider<NotificationsRepository> notificationsProvider,
                                                               Provider<SessionManager> userProvider) {
        // Providers are read in the order config, notifications, session, each once per model.
        return WebViewViewModelFactory.provideViewModel(module, domainProvider.get(), notificationsProvider.get(), userProvider.get());
    }

    public static WebViewHybridViewModel provideViewModel(WebViewModule webViewModule,
                                                                ConfigSource configSource,
                                                                NotificationsRepository notificationsRepository,
                                                                SessionManager sessionManager) {
        // A null result from the module throws NullPointerException with the given message instead
        // of being returned.
        return Preconditions.checkNotNull(
                webViewModule.provideViewModel(configSource, notificationsRepository, sessionManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
