/*
 * Keeps the DynamicTutorialView passed to its constructor and, on each providePresenter call,
 * builds a new FragmentPresenterFactory from that view and the given ImageDownloader; the
 * package-private method is reached through TutorialFactory.
 */
package it.vodafone.my190.presentation.main.home.sim.dynamicTutorial.injection;

import it.vodafone.my190.domain.image.ImageDownloader;
import it.vodafone.my190.presentation.main.home.sim.dynamicTutorial.DynamicTutorialView;
import it.vodafone.my190.presentation.main.home.sim.dynamicTutorial.FragmentPresenterFactory;

public class TutorialModule {

    private final DynamicTutorialView view;

    public TutorialModule(DynamicTutorialView view) {
        this.view = view;
    }

    FragmentPresenterFactory providePresenter(ImageDownloader oneShotUseCase) {
        return new FragmentPresenterFactory(view, oneShotUseCase);
    }
}
