package it.vodafone.my190.preferences;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The generated base fragment casts to this type inside inject() to fill its fields.
 */
@OriginatingElement
@GeneratedEntryPoint
@InstallIn
public interface PreferencesFragment_GeneratedInjector {
  void inject(PreferencesFragment preferencesFragment);
}
