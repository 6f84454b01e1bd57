/*
 * Creates the sticky feed view model from the loader, session manager and feed id given at
 * construction.
 */
package it.vodafone.my190.presentation.stickyfeed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.vodafone.my190.domain.profile.ProfileLoader;
import it.vodafone.my190.domain.w.SessionManager;

public class StickyFeedViewModelFactory implements ViewModelProvider.Factory {
    private final ProfileLoader feedUseCase;
    private final SessionManager simCardRepository;
    private String feedId;

    public StickyFeedViewModelFactory(ProfileLoader feedUseCase, SessionManager simCardRepository, String feedId) {
        this.feedUseCase = feedUseCase;
        this.simCardRepository = simCardRepository;
        this.feedId = feedId;
    }

    /**
     * The requested class is not checked: every call builds a new StickyFeedViewModel from the
     * stored arguments.
     */
    @Override public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new StickyFeedViewModel(feedUseCase, simCardRepository, feedId);
    }
}
