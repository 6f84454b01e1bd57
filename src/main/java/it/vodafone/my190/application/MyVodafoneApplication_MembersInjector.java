/*
 * Fills the tealiumTracker and zeroRatingManager fields of a MyVodafoneApplication instance from
 * two providers, either together through injectMembers or one at a time through the static
 * helpers.
 */
package it.vodafone.my190.application;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.tealium.TealiumTracker;
import it.vodafone.my190.zerorating.ZeroRatingManager;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyVodafoneApplication_MembersInjector implements MembersInjector<MyVodafoneApplication> {
  // Queried once per injectMembers call; whether repeated calls share one instance depends on the
  // binding's scope.
  private final Provider<TealiumTracker> tealiumTrackerProvider;

  private final Provider<ZeroRatingManager> zeroRatingManagerProvider;

  public MyVodafoneApplication_MembersInjector(Provider<TealiumTracker> tealiumTrackerProvider,
      Provider<ZeroRatingManager> zeroRatingManagerProvider) {
    this.tealiumTrackerProvider = tealiumTrackerProvider;
    this.zeroRatingManagerProvider = zeroRatingManagerProvider;
  }

  @Override
  public void injectMembers(MyVodafoneApplication instance) {
    // Assigns the tracker before the zero-rating manager; both fields are written directly, so
    // neither can be private.
    injectTealiumTracker(instance, tealiumTrackerProvider.get());
    injectZeroRatingManager(instance, zeroRatingManagerProvider.get());
  }

  public static void injectTealiumTracker(MyVodafoneApplication instance,
      TealiumTracker tealiumTracker) {
    // Overwrites any value already held, storing the argument unchanged.
    instance.tealiumTracker = tealiumTracker;
  }

  public static void injectZeroRatingManager(MyVodafoneApplication instance,
      ZeroRatingManager zeroRatingManager) {
    instance.zeroRatingManager = zeroRatingManager;
  }
}
