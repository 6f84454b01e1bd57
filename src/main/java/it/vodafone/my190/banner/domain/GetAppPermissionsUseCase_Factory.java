/*
 * Supplies GetAppPermissionsUseCase objects wrapping an AndroidPermissionsHelper. get() fetches
 * the helper from its provider and builds a new use case through newInstance() on every call.
 */
package it.vodafone.my190.banner.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.AndroidPermissionsHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetAppPermissionsUseCase_Factory implements Factory<GetAppPermissionsUseCase> {
  private final Provider<AndroidPermissionsHelper> helperProvider;

  public GetAppPermissionsUseCase_Factory(Provider<AndroidPermissionsHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public GetAppPermissionsUseCase get() {
    return newInstance(helperProvider.get());
  }

  /**
   * Direct construction path that takes an already-resolved helper, for callers without a
   * Provider.
   */
  public static GetAppPermissionsUseCase newInstance(AndroidPermissionsHelper helper) {
    return new GetAppPermissionsUseCase(helper);
  }
}
