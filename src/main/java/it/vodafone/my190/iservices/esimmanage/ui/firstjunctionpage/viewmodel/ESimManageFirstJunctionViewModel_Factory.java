/*
 * Builds the first junction page view model from three injected dependencies. create and the
 * constructor only store the three providers. Each get call pulls a value from every provider and
 * passes the values to newInstance, which calls the view model constructor directly.
 */
package it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.viewmodel.helpers.ESimManageFirstJunctionPageTaggingHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimManageFirstJunctionViewModel_Factory implements Factory<ESimManageFirstJunctionViewModel> {
  /**
   * These fields hold providers rather than instances, so no dependency is resolved until get
   * runs.
   */
  private Provider<StringProvider> stringProviderProvider;

  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  private Provider<ESimManageFirstJunctionPageTaggingHelper> taggingHelperProvider;

  public ESimManageFirstJunctionViewModel_Factory(Provider<StringProvider> stringProviderProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider,
      Provider<ESimManageFirstJunctionPageTaggingHelper> taggingHelperProvider) {
    this.stringProviderProvider = stringProviderProvider;
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
    this.taggingHelperProvider = taggingHelperProvider;
  }

  public static ESimManageFirstJunctionViewModel_Factory create(
      Provider<StringProvider> stringProviderProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider,
      Provider<ESimManageFirstJunctionPageTaggingHelper> taggingHelperProvider) {
    return new ESimManageFirstJunctionViewModel_Factory(stringProviderProvider, deepLinkExecutorProvider, taggingHelperProvider);
  }

  @Override
  public ESimManageFirstJunctionViewModel get() {
    // Arguments are read in constructor order: string provider, deep link executor, tagging
    // helper. Any sharing of instances is decided by the providers' scopes, not here.
    return newInstance(stringProviderProvider.get(), deepLinkExecutorProvider.get(), taggingHelperProvider.get());
  }

  /**
   * Being static, this lets callers that already hold the three instances build the view model
   * without providers.
   */
  public static ESimManageFirstJunctionViewModel newInstance(StringProvider stringProvider,
      DeepLinkExecutor deepLinkExecutor, ESimManageFirstJunctionPageTaggingHelper taggingHelper) {
    return new ESimManageFirstJunctionViewModel(stringProvider, deepLinkExecutor, taggingHelper);
  }
}
