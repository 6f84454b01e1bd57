/*
 * Supplies a CountersViewModelFactory from a CountersModule and four providers. create resolves
 * each provider with get and passes the values to provideInstance, which asks the module for the
 * factory and rejects a null result.
 */
package it.vodafone.my190.presentation.counters.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.vodafone.my190.domain.counters.CounterManagerContract;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.domain.sync.ProfileSyncTask;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.counters.CountersViewModelFactory;

import javax.inject.Provider;

public final class CountersPresenterFactory implements Factory<CountersViewModelFactory> {
  private CountersModule module;

  private Provider<AppViewModel> sessionProvider;

  private Provider<SessionManager> countersUseCaseProvider;

  private Provider<CounterManagerContract> countersRepositoryProvider;

  private Provider<ProfileSyncTask> profileUseCaseProvider;

  @Override
  public CountersViewModelFactory get() {
    return create();
  }

  public CountersViewModelFactory create() {
    // The providers are passed in the order of the module's parameters: AppViewModel,
    // SessionManager, CounterManagerContract, ProfileSyncTask.
    return create(module, sessionProvider, countersUseCaseProvider, countersRepositoryProvider, profileUseCaseProvider);
  }

  public static CountersViewModelFactory create(
          CountersModule module,
          Provider<AppViewModel> sessionProvider,
          Provider<SessionManager> countersUseCaseProvider,
          Provider<CounterManagerContract> countersRepositoryProvider,
          Provider<ProfileSyncTask> profileUseCaseProvider) {
    // Each provider's get is called once per create call, so every call builds a new factory from
    // whatever the providers return at that moment.
    return provideInstance(
            module,
            sessionProvider.get(),
            countersUseCaseProvider.get(),
            countersRepositoryProvider.get(),
            profileUseCaseProvider.get());
  }

  public static CountersViewModelFactory provideInstance(
          CountersModule module,
          AppViewModel sessionViewModel,
          SessionManager sessionManager,
          CounterManagerContract counterManager,
          ProfileSyncTask profileSync) {
    // checkNotNull throws with this message if the module returns null; the module builds the
    // factory with new, so the check passes.
    return Preconditions.checkNotNull(
            module.provideCountersPresenter(sessionViewModel, sessionManager, counterManager, profileSync),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
