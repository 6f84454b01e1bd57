/*
 * Factory for ESimErrorsDataSourceImpl, which needs no dependencies, so get and newInstance both
 * just call its no-argument constructor.
 */
package it.vodafone.my190.iservices.esimswap.data.datasources.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ESimErrorsDataSourceImpl_Factory implements Factory<ESimErrorsDataSourceImpl> {
  @Override
  public ESimErrorsDataSourceImpl get() {
    return newInstance();
  }

  public static ESimErrorsDataSourceImpl newInstance() {
    return new ESimErrorsDataSourceImpl();
  }

  // Holder idiom: the stateless factory singleton is built only on the first access to
  // InstanceHolder.
  private static final class InstanceHolder {
    private static final ESimErrorsDataSourceImpl_Factory INSTANCE = new ESimErrorsDataSourceImpl_Factory();
  }
}
