/*
 * Dagger factory for QuickActionDialogModelFactory: get() resolves a DeepLinkExecutor from its
 * provider and passes it through newInstance to the constructor.
 */
package it.vodafone.my190.quickactiondialog.basic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.deeplinking.DeepLinkExecutor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuickActionDialogModelFactory_Factory implements Factory<QuickActionDialogModelFactory> {
  private final Provider<DeepLinkExecutor> executorProvider;

  public QuickActionDialogModelFactory_Factory(Provider<DeepLinkExecutor> executorProvider) {
    this.executorProvider = executorProvider;
  }

  @Override
  public QuickActionDialogModelFactory get() {
    // The executor is resolved on every call, and this factory keeps no instance of its own.
    return newInstance(executorProvider.get());
  }

  /**
   * Static entry point that works without any provider.
   */
  public static QuickActionDialogModelFactory newInstance(DeepLinkExecutor executor) {
    return new QuickActionDialogModelFactory(executor);
  }
}
