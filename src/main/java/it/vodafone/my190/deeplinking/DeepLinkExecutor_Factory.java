/*
 * Dagger factory that creates a new DeepLinkExecutor on every get. It asks the context and
 * performer providers for their values at that moment. newInstance builds the same object from
 * values passed in directly.
 */
package it.vodafone.my190.deeplinking;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.activity.OnActivityPerformer;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DeepLinkExecutor_Factory implements Factory<DeepLinkExecutor> {
  // Stored as raw Provider, so get casts each result; the suppressed unchecked and rawtypes
  // warnings cover these casts.
  private Provider contextProvider;

  private Provider performerProvider;

  public DeepLinkExecutor_Factory(
      Provider<Context> contextProvider, Provider<OnActivityPerformer> performerProvider) {
    this.contextProvider = contextProvider;
    this.performerProvider = performerProvider;
  }

  @Override
  public DeepLinkExecutor get() {
    return newInstance(
        (Context) contextProvider.get(), (OnActivityPerformer) performerProvider.get());
  }

  public static DeepLinkExecutor newInstance(
      Context context, OnActivityPerformer performer) {
    return new DeepLinkExecutor(context, performer);
  }
}
