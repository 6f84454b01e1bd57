/*
 * Declares the application's dependency-injection entry points. The inject methods fill the fields
 * of the application, the outgoing-call activity, two dialogs, two welcome fragments, the tutorial
 * presenter and the widget update service. The provide methods hand out shared objects such as
 * ApiClient, SessionManager and the repositories directly. The interface carries the same
 * @Singleton scope as the bindings in AppModule, so callers that go through one component instance
 * share those objects.
 */
package it.vodafone.my190;

import it.vodafone.my190.application.MyVodafoneApplication;
import android.content.Context;

import it.vodafone.my190.callintercept.OutgoingCallActivity;
import it.vodafone.my190.domain.u.AvatarSource;
import it.vodafone.my190.domain.config.ConfigSource;
import it.vodafone.my190.domain.counters.CounterManagerContract;
import it.vodafone.my190.domain.config2.ConfigFetcher;
import it.vodafone.my190.domain.flow.ContractsRepository;
import it.vodafone.my190.domain.image.ImageDownloader;
import it.vodafone.my190.domain.messaging.MessagingService;
import it.vodafone.my190.domain.notifier.Notifier;
import it.vodafone.my190.domain.profile.ProfileLoader;
import it.vodafone.my190.domain.probe.Refreshable;
import it.vodafone.my190.domain.remote.RemoteHolder;
import it.vodafone.my190.domain.service.ServiceHolder;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.domain.sync.ProfileSyncTask;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.launch.termsandconditions.TermsAndConditionsLoader;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.interceptor.DeviceHeaderInterceptor;
import it.vodafone.my190.presentation.dialog.ContentIdDialog;
import it.vodafone.my190.presentation.notifications.NotificationsRepository;
import it.vodafone.my190.presentation.tutorial.TutorialPresenter;
import it.vodafone.my190.presentation.welcome.WelcomeRetryFragment;
import it.vodafone.my190.presentation.welcome.WelcomeTermsFragment;
import it.vodafone.my190.pushibm.PushManager;
import it.vodafone.my190.ui.cortana.CortanaDialog;
import it.vodafone.my190.widget.WidgetUpdateService;
import it.vodafone.my190.widget.config.WidgetConfig;

import javax.inject.Singleton;

@Singleton
public interface AppComponent {

    /**
     * AppModule binds Context to the application object, so holding this value does not tie
     * anything to an activity's lifetime.
     */
    Context provideContext();
    
    /**
     * Injected fields of the application stay unset until this is called, so it must run before
     * any of them is read.
     */
    void inject(MyVodafoneApplication application);

    void inject(OutgoingCallActivity activity);

    void inject(CortanaDialog cortanaDialog);

    void inject(ContentIdDialog contentIdDialog);

    void inject(WelcomeRetryFragment welcomeRetryFragment);

    void inject(WelcomeTermsFragment welcomeTermsFragment);

    void inject(TutorialPresenter tutorialPresenter);

    void inject(WidgetUpdateService widgetUpdateService);

    ContractsRepository provideWidgetService();

    SessionManager provideMainService();

    NotificationsRepository provideNotificationsService();

    ImageDownloader provideImageDownloader();

    RemoteHolder provideRemoteHolder();

    Refreshable provideRefreshable();

    MessagingService provideMessagingService();

    ConfigFetcher provideConfigFetcher();

    ProfileSyncTask provideProfileSyncTask();

    AvatarSource provideAvatarSource();

    CounterManagerContract provideCounterManager();

    ApiClient provideApiClient();

    /**
     * Also unqualified, so it returns the shared interceptor rather than the call-intercept
     * instance.
     */
    DeviceHeaderInterceptor provideDeviceHeaderInterceptor();

    ServiceHolder provideServiceHolder();

    PushManager providePushManager();

    WidgetConfig provideWidgetConfig();

    ConfigSource provideConfigSource();

    AppViewModel provideAppViewModel();

    /**
     * AppModule builds PlaceholderResolver as a singleton from SessionManager, so every caller of
     * this method gets the same resolver.
     */
    PlaceholderResolver provideRouter();

    ProfileLoader provideProfileLoader();

    TermsAndConditionsLoader provideTermsAndConditionsLoader();

    Notifier provideNotifier();
}
