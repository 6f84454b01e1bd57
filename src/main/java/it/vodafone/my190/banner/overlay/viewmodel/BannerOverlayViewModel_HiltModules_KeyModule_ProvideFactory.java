/*
 * Exposes the key module's isEnabled result, which is fixed at true, through Dagger's Factory
 * interface; get boxes the primitive returned by provideEnabled.
 */
package it.vodafone.my190.banner.overlay.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BannerOverlayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return BannerOverlayViewModel_HiltModules.KeyModule.isEnabled();
  }

  /**
   * Holder idiom: the single instance is created only when InstanceHolder is first touched,
   * through class initialization.
   */
  private static final class InstanceHolder {
    private static final BannerOverlayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BannerOverlayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
