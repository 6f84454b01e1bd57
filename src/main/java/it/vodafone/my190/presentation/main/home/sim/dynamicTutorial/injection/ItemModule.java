/*
 * Keeps the page view passed to its constructor and, on each provideItemPresenter call, builds a
 * new PagePresenterFactory from that view and the given ImageDownloader; the package-private
 * method is reached through ItemFactory.
 */
package it.vodafone.my190.presentation.main.home.sim.dynamicTutorial.injection;

import it.vodafone.my190.domain.image.ImageDownloader;
import it.vodafone.my190.presentation.main.home.sim.dynamicTutorial.DynamicTutorialPageView;
import it.vodafone.my190.presentation.main.home.sim.dynamicTutorial.PagePresenterFactory;

public class ItemModule {

    private final DynamicTutorialPageView view;

    public ItemModule(DynamicTutorialPageView view) {
        this.view = view;
    }

    PagePresenterFactory provideItemPresenter(ImageDownloader oneShotUseCase) {
        return new PagePresenterFactory(view, oneShotUseCase);
    }
}
