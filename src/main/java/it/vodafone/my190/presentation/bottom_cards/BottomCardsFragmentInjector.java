/*
 * Writes the given factory into the fragment's package-visible viewModelFactory field during
 * component injection.
 */
package it.vodafone.my190.presentation.bottom_cards;

public final class BottomCardsFragmentInjector {
    public static void inject(BottomCardsFragment instance, BottomCardsViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
