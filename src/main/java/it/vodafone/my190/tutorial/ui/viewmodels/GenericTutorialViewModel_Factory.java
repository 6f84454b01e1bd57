/*
 * Creates GenericTutorialViewModel objects that combine values known only at call time with
 * injected ones. get takes pagePath and pageName from its caller and resolves the tagging helper,
 * use case, deep-link executor and string provider from their providers. It passes all six to
 * newInstance in constructor order. It does not implement Factory, because get needs arguments;
 * GenericTutorialViewModel_Factory_Impl calls it instead.
 */
package it.vodafone.my190.tutorial.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.tutorial.domain.usecases.GetGenericTutorialUseCase;
import it.vodafone.my190.tutorial.ui.viewmodels.helpers.GenericTutorialTaggingHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GenericTutorialViewModel_Factory {
  private Provider<GenericTutorialTaggingHelper> taggingHelperProvider;

  private Provider<GetGenericTutorialUseCase> useCaseProvider;

  private Provider<DeepLinkExecutor> executorProvider;

  private Provider<StringProvider> stringProvider;

  public GenericTutorialViewModel get(String pagePath, String pageName) {
    return newInstance(pagePath, pageName, taggingHelperProvider.get(), useCaseProvider.get(), executorProvider.get(), stringProvider.get());
  }

  public static GenericTutorialViewModel newInstance(String pagePath, String pageName,
      GenericTutorialTaggingHelper taggingHelper, GetGenericTutorialUseCase getGenericTutorialUseCase,
      DeepLinkExecutor deepLinkExecutor, StringProvider stringProvider) {
    return new GenericTutorialViewModel(pagePath, pageName, taggingHelper, getGenericTutorialUseCase, deepLinkExecutor, stringProvider);
  }
}
