/*
 * Supplies a ProfileSyncTask by resolving a SessionManager and an ApiClient and passing them to
 * AppModule2.provideServiceStatusRepository. Every get resolves both providers again and calls the
 * module method again.
 */
package it.vodafone.my190;

import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.domain.sync.ProfileSyncTask;
import it.vodafone.my190.model.net.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileSyncTaskFactory implements Factory<ProfileSyncTask> {
  private AppModule2 module;
  private Provider<SessionManager> sessionManagerProvider;
  private Provider<ApiClient> apiClientProvider;

  @Override
  public ProfileSyncTask get() {
    return createInstance();
  }

  public ProfileSyncTask createInstance() {
    return createInstance(module, sessionManagerProvider, apiClientProvider);
  }

  public static ProfileSyncTask createInstance(AppModule2 module, Provider<SessionManager> sessionManagerProvider, Provider<ApiClient> apiClientProvider) {
    // SessionManager is resolved first, then ApiClient, matching the argument order of the module
    // method.
    return createInstance(module, sessionManagerProvider.get(), apiClientProvider.get());
  }

  public static ProfileSyncTask createInstance(AppModule2 module, SessionManager sessionManager, ApiClient apiClient) {
    // A null result raises NullPointerException with this message instead of returning null.
    return Preconditions.checkNotNull(
        module.provideServiceStatusRepository(sessionManager, apiClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
