/*
 * Builds StickyFeedViewModel instances for a view model provider, carrying the two use cases and
 * the feed key into the view model's package-private constructor. The nested AssistedFactory lets
 * Dagger inject the use cases while the caller supplies only the feed key.
 */
package it.vodafone.my190.stickyfeed.ui.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.stickyfeed.domain.usecases.StickyFeedUseCase;

public class StickyFeedViewModelFactory implements ViewModelProvider.Factory {
    private final StickyFeedUseCase stickyFeedUseCase;
    private final UserUseCase userUseCase;
    private final String feedKey;

    /**
     *
     * @param stickyFeedUseCase - uc injected in the vm
     * @param userUseCase       - uc injected in the vm
     * @param feedKey           - feed identifier
     */
    public StickyFeedViewModelFactory(StickyFeedUseCase stickyFeedUseCase, UserUseCase userUseCase, String feedKey) {
        this.stickyFeedUseCase = stickyFeedUseCase;
        this.userUseCase = userUseCase;
        this.feedKey = feedKey;
    }

    /**
     * Ignores modelClass and always returns a StickyFeedViewModel, so use this factory only for
     * that type; each call builds a new instance with the stored use cases and key.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new StickyFeedViewModel(stickyFeedUseCase, userUseCase, feedKey);
    }

    /**
     * Callers get one StickyFeedViewModelFactory per feed key through this interface.
     */
    @dagger.assisted.AssistedFactory
    public interface AssistedFactory {
        StickyFeedViewModelFactory create(String feedKey);
    }
}
