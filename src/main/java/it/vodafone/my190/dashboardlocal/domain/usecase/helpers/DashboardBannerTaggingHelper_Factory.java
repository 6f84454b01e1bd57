/*
 * Builds DashboardBannerTaggingHelper objects for Dagger. The factory keeps a Provider of
 * TealiumTracker, and each get() asks that provider for a tracker and hands it to newInstance,
 * which calls the helper's constructor. The static create and newInstance let callers build the
 * factory, or the helper itself, without going through get().
 */
package it.vodafone.my190.dashboardlocal.domain.usecase.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DashboardBannerTaggingHelper_Factory implements Factory<DashboardBannerTaggingHelper> {
 private Provider<TealiumTracker> trackerProvider;

 public DashboardBannerTaggingHelper_Factory(Provider<TealiumTracker> trackerProvider) {
  this.trackerProvider = trackerProvider;
 }

 public static DashboardBannerTaggingHelper_Factory create(Provider<TealiumTracker> trackerProvider) {
  return new DashboardBannerTaggingHelper_Factory(trackerProvider);
 }

 @Override
 public DashboardBannerTaggingHelper get() {
  // The provider is asked again on every call, so each helper gets whatever tracker the provider
  // returns at that moment.
  return newInstance(trackerProvider.get());
 }

 public static DashboardBannerTaggingHelper newInstance(TealiumTracker tracker) {
  return new DashboardBannerTaggingHelper(tracker);
 }
}
