/*
 * Fills LocalIServiceFragment's injected fields. injectMembers draws a DeepLinkExecutor from the
 * provider and writes it into the fragment's deepLinkExecutor field through
 * injectDeepLinkExecutor.
 */
package it.vodafone.my190.iservices.main.ui.views;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.deeplinking.DeepLinkExecutor;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LocalIServiceFragment_MembersInjector implements MembersInjector<LocalIServiceFragment> {
  public LocalIServiceFragment_MembersInjector(
      Provider<DeepLinkExecutor> deepLinkExecutorProvider) {
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
  }

  public static MembersInjector<LocalIServiceFragment> create(
      Provider<DeepLinkExecutor> deepLinkExecutorProvider) {
    return new LocalIServiceFragment_MembersInjector(deepLinkExecutorProvider);
  }

  @Override
  public void injectMembers(LocalIServiceFragment instance) {
    // get() is called on every injection, so whether fragments share one executor depends on the
    // provider's scope.
    injectDeepLinkExecutor(instance, deepLinkExecutorProvider.get());
  }

  /**
   * Static, so callers holding an executor can set the field without an injector instance. The
   * field must be visible from this package.
   */
  public static void injectDeepLinkExecutor(LocalIServiceFragment instance,
      DeepLinkExecutor deepLinkExecutor) {
    instance.deepLinkExecutor = deepLinkExecutor;
  }

  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;
}
