/*
 * Dagger members injector for WebViewDialogFragment. injectMembers takes a WebViewPinningUtils
 * from its provider and writes it into the fragment's package-visible pinningUtils field through
 * injectPinningUtils.
 */
package it.vodafone.my190.presentation.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.utils.WebViewPinningUtils;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewDialogFragment_MembersInjector implements MembersInjector<WebViewDialogFragment> {
  private final Provider<WebViewPinningUtils> pinningUtilsProvider;

  public WebViewDialogFragment_MembersInjector(Provider<WebViewPinningUtils> pinningUtilsProvider) {
    this.pinningUtilsProvider = pinningUtilsProvider;
  }

  @Override
  public void injectMembers(WebViewDialogFragment instance) {
    // get() is called on each injection, and whether it returns a shared instance depends on the
    // binding's scope.
    injectPinningUtils(instance, pinningUtilsProvider.get());
  }

  public static void injectPinningUtils(WebViewDialogFragment instance,
      WebViewPinningUtils pinningUtils) {
    // A direct field write, which works only because this class is in the fragment's package.
    instance.pinningUtils = pinningUtils;
  }
}
