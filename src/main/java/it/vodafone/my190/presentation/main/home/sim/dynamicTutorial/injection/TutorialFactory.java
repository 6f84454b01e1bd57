/*
 * Supplies FragmentPresenterFactory instances for the tutorial screen. The constructor keeps a
 * TutorialModule and an ImageDownloader provider, and get and create fetch a downloader from that
 * provider on every call. The static createPresenter lets callers that already hold a downloader
 * skip the provider.
 */
package it.vodafone.my190.presentation.main.home.sim.dynamicTutorial.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.vodafone.my190.domain.image.ImageDownloader;
import it.vodafone.my190.presentation.main.home.sim.dynamicTutorial.FragmentPresenterFactory;

public final class TutorialFactory implements Factory<FragmentPresenterFactory> {
    private TutorialModule tutorialModule;
    private javax.inject.Provider<ImageDownloader> tutorialUseCaseProvider;

    /**
     * Both arguments are stored as given without a null check, so a null module or provider only
     * shows up when get runs.
     */
    public TutorialFactory(TutorialModule tutorialModule, javax.inject.Provider<ImageDownloader> tutorialUseCaseProvider) {
        this.tutorialModule = tutorialModule;
        this.tutorialUseCaseProvider = tutorialUseCaseProvider;
    }

    @Override
    public FragmentPresenterFactory get() {
        return create();
    }

    public FragmentPresenterFactory create() {
        return createWithProvider(tutorialModule, tutorialUseCaseProvider);
    }

    public static FragmentPresenterFactory createWithProvider(TutorialModule tutorialModule, javax.inject.Provider<ImageDownloader> oneShotUseCaseProvider) {
        return createPresenter(tutorialModule, oneShotUseCaseProvider.get());
    }

    public static FragmentPresenterFactory createPresenter(TutorialModule tutorialModule, ImageDownloader oneShotUseCase) {
        // providePresenter builds a new factory each time; a null result is turned into a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(tutorialModule.providePresenter(oneShotUseCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
