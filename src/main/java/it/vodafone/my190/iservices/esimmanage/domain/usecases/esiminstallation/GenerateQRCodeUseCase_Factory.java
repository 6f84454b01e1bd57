/*
 * Creates GenerateQRCodeUseCase objects, which take no dependencies, so get() and the static
 * newInstance() both end in the no-argument constructor and return a new use case on each call.
 */
package it.vodafone.my190.iservices.esimmanage.domain.usecases.esiminstallation;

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
public final class GenerateQRCodeUseCase_Factory implements Factory<GenerateQRCodeUseCase> {
  // Private, so code outside this class cannot construct the factory; InstanceHolder builds the
  // only instance.
  private GenerateQRCodeUseCase_Factory() {
  }

  @Override
  public GenerateQRCodeUseCase get() {
    return newInstance();
  }

  public static GenerateQRCodeUseCase newInstance() {
    return new GenerateQRCodeUseCase();
  }

  private static final class InstanceHolder {
    private static final GenerateQRCodeUseCase_Factory INSTANCE = new GenerateQRCodeUseCase_Factory();
  }
}
