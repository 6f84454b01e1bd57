/*
 * Builds GenericErrorInterceptor instances for Dagger. The two Provider fields are handed in once,
 * through the constructor or create. Each get call asks both providers for a current value and
 * passes them to newInstance, which calls the interceptor's constructor.
 */
package it.vodafone.my190.network.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.activity.OnActivityPerformer;
import it.vodafone.my190.quickactiondialog.QuickActionDialogManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GenericErrorInterceptor_Factory implements Factory<GenericErrorInterceptor> {
  private Provider<QuickActionDialogManager> quickActionDialogManagerProvider;

  private Provider<OnActivityPerformer> onActivityPerformerProvider;

  public GenericErrorInterceptor_Factory(
      Provider<QuickActionDialogManager> quickActionDialogManagerProvider,
      Provider<OnActivityPerformer> onActivityPerformerProvider) {
    this.quickActionDialogManagerProvider = quickActionDialogManagerProvider;
    this.onActivityPerformerProvider = onActivityPerformerProvider;
  }

  public static GenericErrorInterceptor_Factory create(
      Provider<QuickActionDialogManager> quickActionDialogManagerProvider,
      Provider<OnActivityPerformer> onActivityPerformerProvider) {
    return new GenericErrorInterceptor_Factory(quickActionDialogManagerProvider, onActivityPerformerProvider);
  }

  @Override
  public GenericErrorInterceptor get() {
    // Resolves the dialog manager before the activity performer, matching the constructor's
    // argument order. Whether each call returns a shared or a fresh dependency depends on how the
    // providers were bound.
    return newInstance(quickActionDialogManagerProvider.get(), onActivityPerformerProvider.get());
  }

  // Static, so callers already holding both dependencies can build an interceptor without the
  // factory or its providers.
  public static GenericErrorInterceptor newInstance(
      QuickActionDialogManager quickActionDialogManager, OnActivityPerformer onActivityPerformer) {
    return new GenericErrorInterceptor(quickActionDialogManager, onActivityPerformer);
  }
}
