/*
 * Supplies ApiResponseAdapterFactory objects, which need no dependencies. get() forwards to
 * newInstance, and each call builds a separate instance with the no-argument constructor.
 */
package it.vodafone.my190.network;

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
public final class ApiResponseAdapterFactory_Factory implements Factory<ApiResponseAdapterFactory> {
  @Override
  public ApiResponseAdapterFactory get() {
    return newInstance();
  }

  // Static, so callers can build one without holding a factory instance.
  public static ApiResponseAdapterFactory newInstance() {
    return new ApiResponseAdapterFactory();
  }

  private static final class InstanceHolder {
    private static final ApiResponseAdapterFactory_Factory INSTANCE = new ApiResponseAdapterFactory_Factory();
  }
}
