/*
 * Builds QuickActionDialogManager instances for Dagger by taking a model factory, a tracker and an
 * activity performer from three providers and passing them to the manager's constructor. get()
 * resolves the providers on each call, while newInstance lets a caller that already holds the
 * three dependencies build the manager directly.
 */
package it.vodafone.my190.quickactiondialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.activity.OnActivityPerformer;
import it.vodafone.my190.quickactiondialog.basic.QuickActionDialogModelFactory;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuickActionDialogManager_Factory implements Factory<QuickActionDialogManager> {
  private final Provider<QuickActionDialogModelFactory> modelFactoryProvider;

  private final Provider<TealiumTracker> trackerProvider;

  private final Provider<OnActivityPerformer> performerProvider;

  public QuickActionDialogManager_Factory(
      Provider<QuickActionDialogModelFactory> modelFactoryProvider,
      Provider<TealiumTracker> trackerProvider, Provider<OnActivityPerformer> performerProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.performerProvider = performerProvider;
  }

  @Override
  public QuickActionDialogManager get() {
    // Each provider is asked again on every call, so whether the dependencies are shared or fresh
    // depends on how those providers are bound, not on this factory.
    return newInstance(modelFactoryProvider.get(), trackerProvider.get(), performerProvider.get());
  }

  public static QuickActionDialogManager newInstance(
      QuickActionDialogModelFactory modelFactory, TealiumTracker tracker,
      OnActivityPerformer performer) {
    return new QuickActionDialogManager(modelFactory, tracker, performer);
  }
}
