/*
 * Builds ScanDocumentHelper instances for the injector. The factory keeps three providers, and
 * each get() pulls one value from each of them. It passes those values to the constructor through
 * newInstance in this order: tagging key, string provider, feedback screen provider. create does
 * nothing more than call the public constructor, while newInstance lets a caller that already
 * holds the three values skip the providers entirely.
 */
package it.vodafone.my190.iservices.esimswap.ui.scandocument.viewmodels.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.iservices.esimswap.ui.FeedbackScreenProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScanDocumentHelper_Factory implements Factory<ScanDocumentHelper> {
  private Provider<String> taggingKeyProvider;

  private Provider<StringProvider> stringProvider;

  private Provider<FeedbackScreenProvider> feedbackScreenProvider;

  public ScanDocumentHelper_Factory(Provider<String> taggingKeyProvider,
      Provider<StringProvider> stringProvider,
      Provider<FeedbackScreenProvider> feedbackScreenProvider) {
    this.taggingKeyProvider = taggingKeyProvider;
    this.stringProvider = stringProvider;
    this.feedbackScreenProvider = feedbackScreenProvider;
  }

  public static ScanDocumentHelper_Factory create(Provider<String> taggingKeyProvider,
      Provider<StringProvider> stringProvider,
      Provider<FeedbackScreenProvider> feedbackScreenProvider) {
    return new ScanDocumentHelper_Factory(taggingKeyProvider, stringProvider, feedbackScreenProvider);
  }

  @Override
  public ScanDocumentHelper get() {
    // All three providers are read on every call and no helper is cached, so whether the
    // dependencies are shared or fresh depends only on how the bound providers are scoped.
    return newInstance(taggingKeyProvider.get(), stringProvider.get(), feedbackScreenProvider.get());
  }

  public static ScanDocumentHelper newInstance(String taggingKey, StringProvider stringProvider,
      FeedbackScreenProvider feedbackScreenProvider) {
    return new ScanDocumentHelper(taggingKey, stringProvider, feedbackScreenProvider);
  }
}
