/*
 * Builds InAppReviewManager for injection, which, unlike the other factories in this package,
 * depends on an OnActivityPerformer rather than a Retrofit. get() resolves that dependency and
 * passes it to ServiceModule's shared instance, and the result is null-checked.
 */
package it.vodafone.my190.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.activity.OnActivityPerformer;
import it.vodafone.my190.inappreview.InAppReviewManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ProvideInAppReviewManagerFactory implements Factory<InAppReviewManager> {
  // This provider is resolved on every get() call, and no scope is declared, so each request
  // passes the provider's current OnActivityPerformer to a fresh module call.
  private final Provider<OnActivityPerformer> onActivityPerformerProvider;

  public ServiceModule_ProvideInAppReviewManagerFactory(Provider<OnActivityPerformer> onActivityPerformerProvider) {
    this.onActivityPerformerProvider = onActivityPerformerProvider;
  }

  @Override
  public InAppReviewManager get() {
    return provideInAppReviewManager(onActivityPerformerProvider.get());
  }

  public static ServiceModule_ProvideInAppReviewManagerFactory create(Provider<OnActivityPerformer> onActivityPerformerProvider) {
    return new ServiceModule_ProvideInAppReviewManagerFactory(onActivityPerformerProvider);
  }

  public static InAppReviewManager provideInAppReviewManager(OnActivityPerformer onActivityPerformer) {
    // checkNotNullFromProvides throws a NullPointerException if provideInAppReviewManager returns
    // null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideInAppReviewManager(onActivityPerformer));
  }
}
