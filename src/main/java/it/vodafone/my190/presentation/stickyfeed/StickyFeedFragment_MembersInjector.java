/*
 * Writes the view model factory directly into the fragment's package-visible field.
 */
package it.vodafone.my190.presentation.stickyfeed;

public final class StickyFeedFragment_MembersInjector {
  public static void injectViewModelFactory(
      StickyFeedFragment instance, StickyFeedViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
