/*
 * Builds IBMPushPresenter instances for injection from four providers: the application, the event
 * manager, the push use case and the user use case.
 */
package it.vodafone.my190.pushnotification.pushibm.viewmodel;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.eventmanager.LiveEventManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IBMPushPresenter_Factory implements Factory<IBMPushPresenter> {
    /**
     * Providers are kept and asked again on every get, so each presenter receives whatever they
     * return at that time.
     */
    private Provider<Application> applicationProvider;

    private Provider<LiveEventManager> eventManagerProvider;

    private Provider<IBMPushUseCase> pushUseCaseProvider;

    private Provider<UserUseCase> userUseCaseProvider;

    public IBMPushPresenter_Factory(Provider<Application> applicationProvider, Provider<LiveEventManager> eventManagerProvider, Provider<IBMPushUseCase> pushUseCaseProvider, Provider<UserUseCase> userUseCaseProvider) {
        this.applicationProvider = applicationProvider;
        this.eventManagerProvider = eventManagerProvider;
        this.pushUseCaseProvider = pushUseCaseProvider;
        this.userUseCaseProvider = userUseCaseProvider;
    }

    @Override
    public IBMPushPresenter get() {
        // Resolves all four providers in constructor order and builds a new presenter on each
        // call; no instance is kept.
        return newInstance((Application) this.applicationProvider.get(), (LiveEventManager) this.eventManagerProvider.get(), (IBMPushUseCase) this.pushUseCaseProvider.get(), (UserUseCase) this.userUseCaseProvider.get());
    }

    /**
     * Builds a presenter directly from dependencies that are already resolved, without the
     * providers.
     */
    public static IBMPushPresenter newInstance(Application application, LiveEventManager eventManager, IBMPushUseCase pushUseCase, UserUseCase userUseCase) {
        return new IBMPushPresenter(application, eventManager, pushUseCase, userUseCase);
    }
}
