/*
 * Creates IServiceTaggingUseCase instances, which take no dependencies. get delegates to the
 * static newInstance, so every call produces a new use case.
 */
package it.vodafone.my190.iservices.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IServiceTaggingUseCase_Factory implements Factory<IServiceTaggingUseCase> {
  @Override
  public IServiceTaggingUseCase get() {
    return newInstance();
  }

  public static IServiceTaggingUseCase newInstance() {
    return new IServiceTaggingUseCase();
  }

  /**
   * Initialized once, on first access to the holder, per Java class-initialization rules.
   */
  private static final class InstanceHolder {
    private static final IServiceTaggingUseCase_Factory INSTANCE = new IServiceTaggingUseCase_Factory();
  }
}
