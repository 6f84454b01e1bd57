/*
 * Supplies the Boolean from ConsentsViewModel_HiltModules.KeyModule.provideEnabled as an
 * injectable value. get boxes the primitive returned by provide, so it always yields true.
 */
package it.vodafone.my190.consentsoppositions.ui.consents.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ConsentsViewModel_HiltModules.KeyModule.provideEnabled();
  }

  // The JVM initializes a nested class on first use, so the single shared factory is created only
  // when the holder is first touched.
  private static final class InstanceHolder {
    private static final ConsentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConsentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
