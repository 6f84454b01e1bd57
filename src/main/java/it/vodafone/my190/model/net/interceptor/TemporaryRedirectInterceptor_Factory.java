/*
 * Dagger factory for TemporaryRedirectInterceptor. Both get and newInstance build a fresh
 * interceptor with no arguments, so separate calls share no instance.
 */
package it.vodafone.my190.model.net.interceptor;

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
public final class TemporaryRedirectInterceptor_Factory implements Factory<TemporaryRedirectInterceptor> {
  @Override
  public TemporaryRedirectInterceptor get() {
    return newInstance();
  }

  public static TemporaryRedirectInterceptor newInstance() {
    return new TemporaryRedirectInterceptor();
  }

  // Keeps a single factory instance, created the first time this nested holder class is
  // initialised.
  private static final class InstanceHolder {
    private static final TemporaryRedirectInterceptor_Factory INSTANCE = new TemporaryRedirectInterceptor_Factory(
        );
  }
}
