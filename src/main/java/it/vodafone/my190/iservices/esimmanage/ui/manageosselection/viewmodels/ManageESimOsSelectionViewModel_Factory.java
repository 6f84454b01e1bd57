/*
 * Builds ManageESimOsSelectionViewModel instances for Dagger. The constructor, or the static
 * create(), stores three providers. Each get() call asks every provider for a value, in the order
 * string provider, tagging helper, deep-link executor, and hands the three values to newInstance,
 * which calls the view model's constructor.
 */
package it.vodafone.my190.iservices.esimmanage.ui.manageosselection.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.iservices.esimmanage.ui.manageosselection.viewmodels.helper.ManageESimOsSelectionTaggingHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManageESimOsSelectionViewModel_Factory implements Factory<ManageESimOsSelectionViewModel> {
  /**
   * Supplies the StringProvider passed as the first constructor argument. It is set once by the
   * constructor and read on every get().
   */
  private Provider<StringProvider> stringProvider;

  private Provider<ManageESimOsSelectionTaggingHelper> taggingHelperProvider;

  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  public ManageESimOsSelectionViewModel_Factory(Provider<StringProvider> stringProvider,
      Provider<ManageESimOsSelectionTaggingHelper> taggingHelperProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider) {
    this.stringProvider = stringProvider;
    this.taggingHelperProvider = taggingHelperProvider;
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
  }

  /**
   * Static entry point that does the same as calling the constructor with the same three
   * providers.
   */
  public static ManageESimOsSelectionViewModel_Factory create(
      Provider<StringProvider> stringProvider,
      Provider<ManageESimOsSelectionTaggingHelper> taggingHelperProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider) {
    return new ManageESimOsSelectionViewModel_Factory(stringProvider, taggingHelperProvider, deepLinkExecutorProvider);
  }

  @Override
  public ManageESimOsSelectionViewModel get() {
    // Each call builds a new view model. Whether the three dependencies are new objects as well
    // depends on how each Provider is scoped.
    return newInstance(stringProvider.get(), taggingHelperProvider.get(), deepLinkExecutorProvider.get());
  }

  /**
   * Callers that already hold the dependencies can use this without a factory instance. No null
   * checks are made here, so the arguments reach the constructor as given.
   */
  public static ManageESimOsSelectionViewModel newInstance(StringProvider stringProvider,
      ManageESimOsSelectionTaggingHelper taggingHelper, DeepLinkExecutor deepLinkExecutor) {
    return new ManageESimOsSelectionViewModel(stringProvider, taggingHelper, deepLinkExecutor);
  }
}
