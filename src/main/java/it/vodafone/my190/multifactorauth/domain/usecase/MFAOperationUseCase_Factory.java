/*
 * Dagger factory for MFAOperationUseCase, which takes no dependencies; get and newInstance both
 * create a new use case on each call.
 */
package it.vodafone.my190.multifactorauth.domain.usecase;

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
public final class MFAOperationUseCase_Factory implements Factory<MFAOperationUseCase> {
  @Override
  public MFAOperationUseCase get() {
    return newInstance();
  }

  public static MFAOperationUseCase newInstance() {
    return new MFAOperationUseCase();
  }

  // The JVM creates INSTANCE only when this holder class is first used, so it is built lazily and
  // just once.
  private static final class InstanceHolder {
    private static final MFAOperationUseCase_Factory INSTANCE = new MFAOperationUseCase_Factory();
  }
}
