/*
 * Keeps the feed name given at construction and puts it into each view-model factory it creates,
 * alongside the given loader and session manager.
 */
package it.vodafone.my190.presentation.stickyfeed.injection;

import it.vodafone.my190.domain.profile.ProfileLoader;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.presentation.stickyfeed.StickyFeedViewModelFactory;

public class StickyFeedModule {

    private final String feedName;

    public StickyFeedModule(String feedName) {
        this.feedName = feedName;
    }

    StickyFeedViewModelFactory createPresenter(ProfileLoader profileLoader, SessionManager sessionManager) {
        return new StickyFeedViewModelFactory(profileLoader, sessionManager, feedName);
    }

}
