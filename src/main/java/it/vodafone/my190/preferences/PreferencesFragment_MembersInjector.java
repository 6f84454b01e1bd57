package it.vodafone.my190.preferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.PlaceHolderReplacer;

@QualifierMetadata
@DaggerGenerated
public final class PreferencesFragment_MembersInjector implements MembersInjector<PreferencesFragment> {
  /**
   * Assigns the field directly, so replacer must stay non-private and visible within this package.
   */
  public static void injectPlaceHolderReplacer(PreferencesFragment instance,
      PlaceHolderReplacer replacer) {
    instance.replacer = replacer;
  }
}
