/*
 * Supplies InAppReviewManager instances built around an OnActivityPerformer; the constructor or
 * the static create stores the performer provider, and each get resolves it and hands the result
 * to newInstance.
 */
package it.vodafone.my190.inappreview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.activity.OnActivityPerformer;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InAppReviewManager_Factory implements Factory<InAppReviewManager> {
  private Provider<OnActivityPerformer> performerProvider;

  public InAppReviewManager_Factory(Provider<OnActivityPerformer> performerProvider) {
    this.performerProvider = performerProvider;
  }

  public static InAppReviewManager_Factory create(
      Provider<OnActivityPerformer> performerProvider) {
    return new InAppReviewManager_Factory(performerProvider);
  }

  @Override
  public InAppReviewManager get() {
    // The performer is fetched when get runs, not when the factory is built, so a factory created
    // early still receives whatever the provider yields later.
    return newInstance(performerProvider.get());
  }

  public static InAppReviewManager newInstance(OnActivityPerformer performer) {
    return new InAppReviewManager(performer);
  }
}
