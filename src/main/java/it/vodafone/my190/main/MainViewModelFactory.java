/*
 * ViewModelProvider.Factory that builds the main screen's MainPresenter. It receives twenty-two
 * collaborators once through its constructor, from use cases to trackers and network helpers, and
 * passes them all to a new MainPresenter each time create is called. The nested AssistedFactory
 * builds instances from a MainView and an IdentityProvider given per call.
 * MainActivity_MembersInjector stores such a factory in MainActivity.viewModelFactory.
 */
package it.vodafone.my190.main;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.vodafone.common.MyVFLog;
import it.vodafone.my190.authentication.domain.AppAuthenticationResultHelper;
import it.vodafone.my190.authentication.domain.AuthenticationUseCase;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.deeplinking.domain.DeepLinkAnchorStatsUseCase;
import it.vodafone.my190.deeplinking.domain.DeepLinkTrackUseCase;
import it.vodafone.my190.domain.swapsim.SwapSimUseCase;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.eventmanager.EventPriorityManager;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.login.identityprovider.data.IdentityProvider;
import it.vodafone.my190.model.net.RetrofitWorker;
import it.vodafone.my190.multifactorauth.domain.usecase.MFAUserUseCase;
import it.vodafone.my190.network.interceptor.HeaderInterceptor;
import it.vodafone.my190.notification.notifications.SimNotificationsUseCase;
import it.vodafone.my190.pushnotification.pushibm.IBMUtils;
import it.vodafone.my190.pushnotification.pushibm.viewmodel.IBMDeepLinkUseCase;
import it.vodafone.my190.startup.StartupUseCase;
import it.vodafone.my190.storage.StorageManager;
import it.vodafone.my190.tealium.TealiumTracker;
import it.vodafone.my190.utils.security.RootDetection;

public class MainViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    /**
     * Kept for the factory's whole lifetime and passed to every presenter it creates, so this
     * factory keeps the view reachable for as long as it lives.
     */
    private final MainView view;
    private final UserUseCase userUseCase;
    private final MFAUserUseCase mfaUserUseCase;
    private final EventPriorityManager eventPriorityManager;
    private final StartupUseCase startupUseCase;
    private final LiveEventManager liveEventManager;
    private final RetrofitWorker retrofitWorker;
    private final StorageManager storageManager;
    private final TealiumTracker tealiumTracker;
    private final SwapSimUseCase swapSimUseCase;
    private final SimNotificationsUseCase simNotificationsUseCase;
    private final IBMDeepLinkUseCase ibmDeepLinkUseCase;
    private final RootDetection rootDetection;
    /**
     * This is a factory rather than a use case: MainPresenter receives the factory itself.
     */
    private final AuthenticationUseCase.Factory authenticationUseCaseFactory;
    private final AppAuthenticationResultHelper authResultHelper;
    private final DeepLinkExecutor deepLinkExecutor;
    private final HeaderInterceptor headerInterceptor;
    private final IBMUtils ibmUtils;
    private final DeepLinkAnchorStatsUseCase anchorStatsUseCase;
    private final DeepLinkTrackUseCase deepLinkTrackUseCase;
    private final IdentityProvider identityProvider;

    /**
     * Every parameter has a distinct type, so swapping two arguments fails to compile. The order
     * here differs from the MainPresenter call in create, which must follow the presenter's own
     * signature instead.
     */
    public MainViewModelFactory(Application application, MainView view, RetrofitWorker retrofitWorker,
                                UserUseCase userUseCase, MFAUserUseCase mfaUserUseCase,
                                SimNotificationsUseCase simNotificationsUseCase, IBMDeepLinkUseCase ibmDeepLinkUseCase,
                                LiveEventManager liveEventManager,
                                HeaderInterceptor headerInterceptor,
                                EventPriorityManager eventPriorityManager,
                                SwapSimUseCase swapSimUseCase,
                                StorageManager storageManager,
                                TealiumTracker tealiumTracker, StartupUseCase startupUseCase,
                                RootDetection rootDetection,
                                AuthenticationUseCase.Factory authenticationUseCaseFactory,
                                AppAuthenticationResultHelper authResultHelper,
                                DeepLinkExecutor deepLinkExecutor,
                                IBMUtils ibmUtils, DeepLinkAnchorStatsUseCase anchorStatsUseCase, DeepLinkTrackUseCase deepLinkTrackUseCase,
                                IdentityProvider identityProvider) {
        this.application = application;
        this.view = view;
        this.retrofitWorker = retrofitWorker;
        this.userUseCase = userUseCase;
        this.mfaUserUseCase = mfaUserUseCase;
        this.simNotificationsUseCase = simNotificationsUseCase;
        this.ibmDeepLinkUseCase = ibmDeepLinkUseCase;
        this.liveEventManager = liveEventManager;
        this.headerInterceptor = headerInterceptor;
        this.eventPriorityManager = eventPriorityManager;
        this.swapSimUseCase = swapSimUseCase;
        this.storageManager = storageManager;
        this.tealiumTracker = tealiumTracker;
        this.startupUseCase = startupUseCase;
        this.rootDetection = rootDetection;
        this.authenticationUseCaseFactory = authenticationUseCaseFactory;
        this.authResultHelper = authResultHelper;
        this.deepLinkExecutor = deepLinkExecutor;
        this.ibmUtils = ibmUtils;
        this.anchorStatsUseCase = anchorStatsUseCase;
        this.deepLinkTrackUseCase = deepLinkTrackUseCase;
        this.identityProvider = identityProvider;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is only logged, and whatever class is asked for, a new MainPresenter is
        // built. Callers must request MainPresenter or one of its supertypes, because the cast to
        // T is unchecked and any other class fails with ClassCastException only where the caller
        // uses the result.
        MyVFLog.debug("FLOW_TAG", "create() called with: modelClass = [" + modelClass + "]");
        //noinspection unchecked
        return (T) new MainPresenter(application, view, userUseCase, mfaUserUseCase,
                simNotificationsUseCase, liveEventManager, ibmDeepLinkUseCase, retrofitWorker,
                headerInterceptor, eventPriorityManager, swapSimUseCase, storageManager, tealiumTracker,
                startupUseCase, rootDetection, authenticationUseCaseFactory, authResultHelper,
                deepLinkExecutor, ibmUtils, anchorStatsUseCase, deepLinkTrackUseCase, identityProvider);
    }

    /**
     * Dagger implements this interface; the implementation is what
     * MainActivity_MembersInjector.injectAssistedFactory stores on the activity.
     */
    @dagger.assisted.AssistedFactory
    public interface AssistedFactory {
        /**
         * Both arguments are given per call; view then serves as the MainView for every presenter
         * this factory creates.
         */
        MainViewModelFactory create(MainView view, IdentityProvider identityProvider);
    }
}
