/*
 * Creates RefreshInfoSimTabSharedViewModel instances, which need no dependencies. get forwards to
 * the static newInstance, which calls the no-argument constructor, so each call returns a new
 * object.
 */
package it.vodafone.my190.iservices.shared.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RefreshInfoSimTabSharedViewModel_Factory implements Factory<RefreshInfoSimTabSharedViewModel> {
  @Override
  public RefreshInfoSimTabSharedViewModel get() {
    return newInstance();
  }

  public static RefreshInfoSimTabSharedViewModel newInstance() {
    return new RefreshInfoSimTabSharedViewModel();
  }

  /**
   * The JVM initializes this single factory instance once, on first access to the holder class.
   */
  private static final class InstanceHolder {
    private static final RefreshInfoSimTabSharedViewModel_Factory INSTANCE = new RefreshInfoSimTabSharedViewModel_Factory();
  }
}
