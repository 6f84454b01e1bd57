package it.vodafone.my190.presentation.tutorial;

import it.vodafone.my190.domain.v.ImageFetcher;

/**
 * Writes TutorialPresenter's package-private interactor field directly, so it has to stay in the
 * same package.
 */
public final class TutorialPresenterInjector {

    /**
     * Sets the image fetcher of the given presenter.
     *
     * @param presenter  Presenter whose field is to be injected.
     * @param interactor ImageFetcher to inject.
     */
    public static void injectInteractor(TutorialPresenter presenter, ImageFetcher interactor) {
        presenter.interactor = interactor;
    }
}
