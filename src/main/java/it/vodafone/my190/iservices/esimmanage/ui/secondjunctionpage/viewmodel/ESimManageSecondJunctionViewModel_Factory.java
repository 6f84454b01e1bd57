/*
 * Builds ESimManageSecondJunctionViewModel instances for Dagger. The constructor, or the static
 * create(), stores three providers. Each get() asks every provider for a value, in the order
 * string provider, tagging helper, deep-link executor, and passes them to newInstance, which calls
 * the view model's constructor.
 */
package it.vodafone.my190.iservices.esimmanage.ui.secondjunctionpage.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.iservices.esimmanage.ui.secondjunctionpage.viewmodel.helpers.ESimManageSecondJunctionPageTaggingHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimManageSecondJunctionViewModel_Factory implements Factory<ESimManageSecondJunctionViewModel> {
  /**
   * Source of the StringProvider given to the view model. It is set once in the constructor and
   * read on every get().
   */
  private Provider<StringProvider> stringProvider;

  private Provider<ESimManageSecondJunctionPageTaggingHelper> taggingHelperProvider;

  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  public ESimManageSecondJunctionViewModel_Factory(Provider<StringProvider> stringProvider,
      Provider<ESimManageSecondJunctionPageTaggingHelper> taggingHelperProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider) {
    this.stringProvider = stringProvider;
    this.taggingHelperProvider = taggingHelperProvider;
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same three providers in the same order.
   */
  public static ESimManageSecondJunctionViewModel_Factory create(Provider<StringProvider> stringProvider,
      Provider<ESimManageSecondJunctionPageTaggingHelper> taggingHelperProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider) {
    return new ESimManageSecondJunctionViewModel_Factory(stringProvider, taggingHelperProvider, deepLinkExecutorProvider);
  }

  @Override
  public ESimManageSecondJunctionViewModel get() {
    // Every call yields a new view model. The dependencies it receives are whatever the providers
    // return, so their sharing depends on each provider's scope.
    return newInstance(stringProvider.get(), taggingHelperProvider.get(), deepLinkExecutorProvider.get());
  }

  /**
   * Usable without a factory instance when the dependencies are already available. Arguments reach
   * the constructor as given, with no null checks.
   */
  public static ESimManageSecondJunctionViewModel newInstance(StringProvider stringProvider,
      ESimManageSecondJunctionPageTaggingHelper taggingHelper, DeepLinkExecutor deepLinkExecutor) {
    return new ESimManageSecondJunctionViewModel(stringProvider, taggingHelper, deepLinkExecutor);
  }
}
