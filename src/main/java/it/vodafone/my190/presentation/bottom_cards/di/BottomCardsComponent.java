/*
 * Declares the one injection entry point that fills a BottomCardsFragment.
 */
package it.vodafone.my190.presentation.bottom_cards.di;

import it.vodafone.my190.presentation.bottom_cards.BottomCardsFragment;

public interface BottomCardsComponent {
    void inject(BottomCardsFragment fragment);
}
