/*
 * Fills the deepLinkExecutor field of an ESimOtpFragment. injectMembers pulls one DeepLinkExecutor
 * from the provider given at construction and hands it to the static setter, which writes the
 * field directly.
 */
package it.vodafone.my190.iservices.esimswap.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.deeplinking.DeepLinkExecutor;

@QualifierMetadata
@DaggerGenerated
public final class ESimOtpFragment_MembersInjector implements MembersInjector<ESimOtpFragment> {
  private javax.inject.Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  public ESimOtpFragment_MembersInjector(javax.inject.Provider<DeepLinkExecutor> deepLinkExecutorProvider) {
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
  }

  public static MembersInjector<ESimOtpFragment> create(javax.inject.Provider<DeepLinkExecutor> deepLinkExecutorProvider) {
    return new ESimOtpFragment_MembersInjector(deepLinkExecutorProvider);
  }

  public static void injectDeepLinkExecutor(ESimOtpFragment instance, DeepLinkExecutor deepLinkExecutor) {
    instance.deepLinkExecutor = deepLinkExecutor;
  }

  @Override
  public void injectMembers(ESimOtpFragment instance) {
    // The provider is asked again on every injection, so whether fragments share an executor
    // depends on how that provider is scoped.
    injectDeepLinkExecutor(instance, deepLinkExecutorProvider.get());
  }
}
