/*
 * Declares the single entry point that fills a MiddleCardsFragment's injected fields.
 */
package it.vodafone.my190.presentation.middlecards.injection;

import it.vodafone.my190.presentation.middlecards.MiddleCardsFragment;

public interface MiddleCardsComponent {
  void inject(MiddleCardsFragment frag);
}
