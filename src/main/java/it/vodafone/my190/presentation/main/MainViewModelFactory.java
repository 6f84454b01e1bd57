/*
 * Supplies MainPresenter instances to the AndroidX ViewModelProvider. It holds the view and ten
 * services given by MainPresenterModule. On every create call it builds a new MainPresenter from
 * them, whatever class was asked for.
 */
package it.vodafone.my190.presentation.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.domain.image.ImageDownloader;
import it.vodafone.my190.domain.flow.ContractsRepository;
import it.vodafone.my190.domain.service.ServiceHolder;
import it.vodafone.my190.domain.remote.RemoteHolder;
import it.vodafone.my190.domain.u.AvatarSource;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.presentation.notifications.NotificationsRepository;
import it.vodafone.my190.pushibm.PushManager;

public class MainViewModelFactory implements ViewModelProvider.Factory {

    /**
     * The fields are passed to MainPresenter in a different order than the constructor takes them:
     * appConfig comes before pushManager, and apiService moves to the end. Check each position
     * against MainPresenter when adding a dependency.
     */
    private MainView view;
    private ApiClient apiService;
    private SessionManager userRepository;
    private NotificationsRepository notificationManager;
    private ContractsRepository analyticsTracker;
    private ImageDownloader billingRepository;
    private RemoteHolder contractRepository;
    private AvatarSource locationProvider;
    private ServiceHolder sessionManager;
    private PushManager pushManager;
    private AppViewModel appConfig;

    /**
     * Takes the view first, then the ten services in the order MainPresenterModule.newPresenter
     * passes them; nothing is null-checked here.
     */
    public MainViewModelFactory(MainView view,
                                ApiClient apiService,
                                SessionManager userRepository,
                                NotificationsRepository notificationManager,
                                ContractsRepository analyticsTracker,
                                ImageDownloader billingRepository,
                                RemoteHolder contractRepository,
                                AvatarSource locationProvider,
                                ServiceHolder sessionManager,
                                PushManager pushManager,
                                AppViewModel appConfig) {
        this.view = view;
        this.apiService = apiService;
        this.userRepository = userRepository;
        this.notificationManager = notificationManager;
        this.analyticsTracker = analyticsTracker;
        this.billingRepository = billingRepository;
        this.contractRepository = contractRepository;
        this.locationProvider = locationProvider;
        this.sessionManager = sessionManager;
        this.pushManager = pushManager;
        this.appConfig = appConfig;
    }

    /**
     * modelClass is only logged, and the result is always a new MainPresenter cast to T. Asking
     * for any other ViewModel class therefore fails with ClassCastException later, where the
     * result is used as that class, not here.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Logger2.info("FLOW_TAG", "create() called with: modelClass = [" + modelClass + "]");
        //noinspection unchecked
        return (T) new MainPresenter(view, userRepository, notificationManager, analyticsTracker, billingRepository, contractRepository, locationProvider, sessionManager, appConfig, pushManager, apiService);
    }
}
