/*
 * Provides the TopPageData for the consents page by calling
 * ConsentsOppositionModule.createConsentsTopPageData, which takes no inputs, so get needs only the
 * module field.
 */
package it.vodafone.my190.consentsoppositions.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.consentsoppositions.ui.common.models.TopPageData;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsentsOppositionModule_GetConsentsTopPageDataFactory implements Factory<TopPageData> {
  private ConsentsOppositionModule module;

  @Override
  public TopPageData get() {
    return provideConsentsTopPageData(module);
  }

  public static TopPageData provideConsentsTopPageData(ConsentsOppositionModule instance) {
    // Throws a NullPointerException instead of returning null if the module yields no TopPageData.
    return Preconditions.checkNotNullFromProvides(instance.createConsentsTopPageData());
  }
}
