/*
 * Holds the MainView given at construction and uses it to build a new MainViewModelFactory on each
 * newPresenter call. The ten services are passed through in the same order they arrive.
 * MainPresenterProvider.provideInstance is the caller, and MainActivityComponent's builder
 * requires an instance of this module.
 */
package it.vodafone.my190.presentation.main.di;

import it.vodafone.my190.domain.image.ImageDownloader;
import it.vodafone.my190.domain.flow.ContractsRepository;
import it.vodafone.my190.domain.service.ServiceHolder;
import it.vodafone.my190.domain.remote.RemoteHolder;
import it.vodafone.my190.domain.u.AvatarSource;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.presentation.main.MainView;
import it.vodafone.my190.presentation.main.MainViewModelFactory;
import it.vodafone.my190.presentation.notifications.NotificationsRepository;
import it.vodafone.my190.pushibm.PushManager;

public class MainPresenterModule {

    /**
     * Set once and shared by every factory this module builds; it is not checked for null.
     */
    private final MainView view;

    public MainPresenterModule(MainView view) {
        this.view = view;
    }

    /**
     * Package-private, so only code in this package, such as MainPresenterProvider, can call it.
     */
    MainViewModelFactory newPresenter(
            ApiClient apiService,
            SessionManager userRepository,
            NotificationsRepository notificationManager,
            ContractsRepository analyticsTracker,
            ImageDownloader billingRepository,
            RemoteHolder contractRepository,
            AvatarSource locationProvider,
            ServiceHolder sessionManager,
            PushManager pushManager,
            AppViewModel appConfig){
        return new MainViewModelFactory(view, apiService, userRepository, notificationManager, analyticsTracker, billingRepository, contractRepository, locationProvider, sessionManager, pushManager, appConfig);
    }
}
