/*
 * Factory that builds an OverlayViewModel through its no-argument constructor and needs no
 * dependencies.
 */
package it.vodafone.my190.overlay.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OverlayViewModel_Factory implements Factory<OverlayViewModel> {
  @Override
  public OverlayViewModel get() {
    // Each call creates a new view model; nothing is cached.
    return newInstance();
  }

  public static OverlayViewModel newInstance() {
    return new OverlayViewModel();
  }

  private static final class InstanceHolder {
    private static final OverlayViewModel_Factory INSTANCE = new OverlayViewModel_Factory();
  }
}
