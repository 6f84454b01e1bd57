/*
 * Contract for giving a hybrid web view fragment its view model.
 */
package it.vodafone.my190.presentation.webviews;

public interface WebViewMembersInjector {
    void injectMembers(WebViewHybridFragment webViewFragment);
}
