/*
 * Single entry point for setting a StickyFeedFragment's dependencies.
 */
package it.vodafone.my190.presentation.stickyfeed.injection;

import it.vodafone.my190.presentation.stickyfeed.StickyFeedFragment;

public interface StickyFeedInjector {

    void inject(StickyFeedFragment fragment);
}
