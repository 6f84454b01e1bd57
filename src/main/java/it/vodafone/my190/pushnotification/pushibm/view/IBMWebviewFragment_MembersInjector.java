/*
 * Assigns an IBMWebviewFragment's ibmUtils and presenter fields from two providers. injectMembers
 * takes one value from each provider per call, in the order shown. The static inject methods each
 * do a single direct field assignment and can be called on their own.
 */
package it.vodafone.my190.pushnotification.pushibm.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.pushnotification.pushibm.IBMUtils;
import it.vodafone.my190.pushnotification.pushibm.viewmodel.IBMPushPresenter;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IBMWebviewFragment_MembersInjector implements MembersInjector<IBMWebviewFragment> {
  private final Provider<IBMUtils> ibmUtilsProvider;

  private final Provider<IBMPushPresenter> ibmPushPresenterProvider;

  public IBMWebviewFragment_MembersInjector(Provider<IBMUtils> ibmUtilsProvider,
      Provider<IBMPushPresenter> ibmPushPresenterProvider) {
    this.ibmUtilsProvider = ibmUtilsProvider;
    this.ibmPushPresenterProvider = ibmPushPresenterProvider;
  }

  // Each call invokes get() on both providers, so whether a fresh instance is made depends on how
  // each provider was bound.
  @Override
  public void injectMembers(IBMWebviewFragment instance) {
    injectIbmUtils(instance, ibmUtilsProvider.get());
    injectIbmPushPresenter(instance, ibmPushPresenterProvider.get());
  }

  public static void injectIbmUtils(IBMWebviewFragment instance, IBMUtils ibmUtils) {
    instance.ibmUtils = ibmUtils;
  }

  public static void injectIbmPushPresenter(IBMWebviewFragment instance,
      IBMPushPresenter ibmPushPresenter) {
    instance.presenter = ibmPushPresenter;
  }
}
