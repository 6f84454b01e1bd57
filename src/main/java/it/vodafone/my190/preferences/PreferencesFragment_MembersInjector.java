/*
 * Fills PreferencesFragment's replacer field. injectMembers fetches a PlaceHolderReplacer from the
 * held provider and hands it to the static injectPlaceHolderReplacer, which assigns it.
 */
package it.vodafone.my190.preferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.PlaceHolderReplacer;

@QualifierMetadata
@DaggerGenerated
public final class PreferencesFragment_MembersInjector implements MembersInjector<PreferencesFragment> {
  private final javax.inject.Provider<PlaceHolderReplacer> replacerProvider;

  public PreferencesFragment_MembersInjector(javax.inject.Provider<PlaceHolderReplacer> replacerProvider) {
    this.replacerProvider = replacerProvider;
  }

  public static MembersInjector<PreferencesFragment> create(javax.inject.Provider<PlaceHolderReplacer> replacerProvider) {
    return new PreferencesFragment_MembersInjector(replacerProvider);
  }

  @Override
  public void injectMembers(PreferencesFragment instance) {
    // The provider is asked on every injection, so any sharing of the replacer depends on its
    // scope.
    injectPlaceHolderReplacer(instance, replacerProvider.get());
  }

  public static void injectPlaceHolderReplacer(PreferencesFragment instance,
      PlaceHolderReplacer replacer) {
    // This direct assignment requires the field to be visible from this package.
    instance.replacer = replacer;
  }
}
