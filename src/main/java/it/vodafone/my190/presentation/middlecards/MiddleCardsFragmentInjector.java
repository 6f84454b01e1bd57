/*
 * Writes the given factory into the fragment's package-private viewModelFactory field, which
 * onCreate needs before building the view model.
 */
package it.vodafone.my190.presentation.middlecards;

public final class MiddleCardsFragmentInjector {
    public static void injectViewModelFactory(MiddleCardsFragment instance, MiddleCardsViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
