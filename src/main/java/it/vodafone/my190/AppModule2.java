/*
 * Declares how the app's data-layer objects are built: each method takes collaborators that are
 * already built, mostly the ApiClient, and returns an implementation behind an interface or a
 * concrete type. The Factory classes call these methods, so changing a signature here means
 * changing the matching factory. Outputs feed other methods: the SessionManager goes into the
 * notifications repository, the profile sync task and the config source, and the
 * NotificationsRepository goes into both the messaging and the notifier objects.
 */
package it.vodafone.my190;

import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.domain.w.SessionManagerImpl;
import it.vodafone.my190.domain.flow.ContractsRepository;
import it.vodafone.my190.domain.messaging.MessagingFacade;
import it.vodafone.my190.domain.messaging.MessagingService;
import it.vodafone.my190.domain.notifier.Notifier;
import it.vodafone.my190.domain.notifier.NotifierImpl;
import it.vodafone.my190.domain.config2.ConfigFetcher;
import it.vodafone.my190.domain.sync.ProfileSyncTask;
import it.vodafone.my190.domain.v.ImageFetcher;
import it.vodafone.my190.domain.u.AvatarSource;
import it.vodafone.my190.domain.u.AvatarSourceImpl;
import it.vodafone.my190.domain.counters.CounterManager;
import it.vodafone.my190.domain.counters.CounterManagerContract;
import it.vodafone.my190.domain.image.ImageDownloader;
import it.vodafone.my190.domain.remote.RemoteHolder;
import it.vodafone.my190.domain.probe.Refreshable;
import it.vodafone.my190.domain.probe.ProbeController;
import it.vodafone.my190.domain.config.ConfigSource;
import it.vodafone.my190.domain.config.ConfigSourceImpl;
import it.vodafone.my190.domain.service.ServiceHolder;
import it.vodafone.my190.domain.profile.ProfileLoader;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.launch.termsandconditions.TermsAndConditionsLoader;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.interceptor.DeviceHeaderInterceptor;
import it.vodafone.my190.presentation.notifications.NotificationsRepository;
import it.vodafone.my190.pushibm.PushManager;
import it.vodafone.my190.widget.config.WidgetConfig;
import it.vodafone.my190.widget.StartupFlow;

import javax.inject.Named;
import javax.inject.Singleton;

public class AppModule2 {
    /**
     * The flow StartupFlow is written fully qualified because the widget StartupFlow imported
     * above has the same simple name; this one is returned as a ContractsRepository.
     */
    ContractsRepository provideContractsRepository(final ApiClient retro, final DeviceHeaderInterceptor interceptor, final AppViewModel evm, final ServiceHolder shr) {
        return new it.vodafone.my190.domain.flow.StartupFlow(retro, interceptor, evm, shr);
    }

    SessionManager provideUserSession() {
        return new SessionManagerImpl();
    }

    NotificationsRepository provideNotificationsPresenter(final ApiClient retro, final SessionManager manager) {
        return new NotificationsRepository(retro, manager);
    }

    ImageDownloader provideFeatureRepository(final ApiClient retro) {
        return new ImageDownloader(retro);
    }

    RemoteHolder provideOffersRepository(final ApiClient retro) {
        return new RemoteHolder(retro);
    }

    Refreshable provideRechargeRepository(final ApiClient retro) {
        return new ProbeController(retro);
    }

    /**
     * This method and provideNotificationUseCase take the same pair, an ApiClient plus a
     * NotificationsRepository, but build different classes: MessagingFacade here and NotifierImpl
     * below.
     */
    MessagingService provideActionUseCase(final ApiClient retro, final NotificationsRepository repository) {
        return new MessagingFacade(retro, repository);
    }

    Notifier provideNotificationUseCase(final ApiClient retro, final NotificationsRepository repository) {
        return new NotifierImpl(retro, repository);
    }

    ConfigFetcher provideChangeRepository(final ApiClient retro) {
        return new ConfigFetcher(retro);
    }

    ProfileSyncTask provideServiceStatusRepository(final SessionManager manager, final ApiClient retro) {
        return new ProfileSyncTask(manager, retro);
    }

    ImageFetcher provideValidationUseCase() {
        return new ImageFetcher();
    }

    @Singleton
    AvatarSource provideUsageUseCase() {
        return new AvatarSourceImpl();
    }

    CounterManagerContract provideCountersRepository(final ApiClient retro) {
        return new CounterManager(retro);
    }

    ServiceHolder provideSettingsUseCase(final ApiClient retro) {
        return new ServiceHolder(retro);
    }

    /**
     * Takes the ApiClient bound under the name WIDGET_RETROFIT_WORKER, not the unnamed one the
     * other methods receive, along with a WidgetConfig.
     */
    StartupFlow provideWidgetWorker(@Named("WIDGET_RETROFIT_WORKER") final ApiClient retro, final WidgetConfig overlayConfig) {
        return new StartupFlow(retro, overlayConfig);
    }

    ConfigSource provideProfileStore(final SessionManager session) {
        return new ConfigSourceImpl(session);
    }

    /**
     * Returns whatever PushManager.getInstance() holds instead of constructing an object, so
     * PushManager itself controls its lifetime.
     */
    PushManager providePushManager() {
        return PushManager.getInstance();
    }

    ProfileLoader provideSupportRepository(final ApiClient retro) {
        return new ProfileLoader(retro);
    }

    TermsAndConditionsLoader provideTermsAndConditionsRepository(final ApiClient retro) {
        return new TermsAndConditionsLoader(retro);
    }
}
