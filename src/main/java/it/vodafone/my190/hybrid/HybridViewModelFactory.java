/*
 * Creates HybridViewModel instances for a ViewModelProvider. It carries eight shared collaborators
 * plus a per-screen session key into the view model's package-private constructor. The graph
 * supplies everything except the session key, which callers pass through AssistedFactory.create.
 */
package it.vodafone.my190.hybrid;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.model.net.NetConfigInfoProvider;
import it.vodafone.my190.notification.notifications.SimNotificationsUseCase;
import it.vodafone.my190.storage.StorageManager;
import it.vodafone.my190.tealium.TealiumTracker;

public class HybridViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final HybridUseCase hybridUseCase;
    private final SimNotificationsUseCase simNotificationsUseCase;
    private final UserUseCase userUseCase;
    private final StorageManager storageManager;
    private final TealiumTracker tealiumTracker;
    private final DeepLinkExecutor deepLinkExecutor;
    /**
     * Per-factory key, handed unchanged to every view model this factory creates.
     */
    private final String sessionKey;
    private final NetConfigInfoProvider netConfigInfoProvider;

    @dagger.assisted.AssistedFactory
    public interface AssistedFactory {
        /**
         * Only the session key is given at call time, and each call yields a new factory bound to
         * that key.
         */
        HybridViewModelFactory create(String sessionKey);
    }

    public HybridViewModelFactory(
            Application application,
            HybridUseCase hybridUseCase,
            SimNotificationsUseCase simNotificationsUseCase,
            UserUseCase userUseCase,
            StorageManager storageManager,
            TealiumTracker tealiumTracker,
            DeepLinkExecutor deepLinkExecutor,
            String sessionKey,
            NetConfigInfoProvider netConfigInfoProvider
    ) {
        this.application = application;
        this.hybridUseCase = hybridUseCase;
        this.simNotificationsUseCase = simNotificationsUseCase;
        this.userUseCase = userUseCase;
        this.storageManager = storageManager;
        this.tealiumTracker = tealiumTracker;
        this.deepLinkExecutor = deepLinkExecutor;
        this.sessionKey = sessionKey;
        this.netConfigInfoProvider = netConfigInfoProvider;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Ignores which class was requested and always builds a HybridViewModel. The cast throws a
        // ClassCastException if modelClass is not HybridViewModel or one of its supertypes.
        return modelClass.cast(new HybridViewModel(
                application,
                hybridUseCase,
                simNotificationsUseCase,
                userUseCase,
                storageManager,
                tealiumTracker,
                deepLinkExecutor,
                sessionKey,
                netConfigInfoProvider
        ));
    }
}
