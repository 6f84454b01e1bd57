/*
 * Builds DeactSurveyTaggingHelper instances around a tracker. get takes a tracker from the stored
 * provider and hands it to newInstance, which calls the helper's constructor; create is a static
 * equivalent of the constructor.
 */
package it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.viewmodels.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeactSurveyTaggingHelper_Factory implements Factory<DeactSurveyTaggingHelper> {
  private Provider<TealiumTracker> trackerProvider;

  public DeactSurveyTaggingHelper_Factory(Provider<TealiumTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static DeactSurveyTaggingHelper_Factory create(Provider<TealiumTracker> trackerProvider) {
    return new DeactSurveyTaggingHelper_Factory(trackerProvider);
  }

  @Override
  public DeactSurveyTaggingHelper get() {
    // A tracker is requested on every call, so whether helpers share one tracker depends on the
    // provider's scope.
    return newInstance(trackerProvider.get());
  }

  public static DeactSurveyTaggingHelper newInstance(TealiumTracker tracker) {
    return new DeactSurveyTaggingHelper(tracker);
  }
}
