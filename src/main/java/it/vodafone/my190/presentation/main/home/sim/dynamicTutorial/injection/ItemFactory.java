/*
 * Supplies PagePresenterFactory instances for the tutorial page. get and create pull an
 * ImageDownloader from the provider and pass it to ItemModule. The static createPresenter lets
 * other code skip the provider when it already holds a downloader.
 */
package it.vodafone.my190.presentation.main.home.sim.dynamicTutorial.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.vodafone.my190.domain.image.ImageDownloader;
import it.vodafone.my190.presentation.main.home.sim.dynamicTutorial.PagePresenterFactory;

public final class ItemFactory implements Factory<PagePresenterFactory> {
    private ItemModule itemModule;
    private javax.inject.Provider<ImageDownloader> itemUseCaseProvider;

    @Override
    public PagePresenterFactory get() {
        return create();
    }

    public PagePresenterFactory create() {
        return createWithProvider(itemModule, itemUseCaseProvider);
    }

    public static PagePresenterFactory createWithProvider(ItemModule itemModule, javax.inject.Provider<ImageDownloader> oneShotUseCaseProvider) {
        return createPresenter(itemModule, oneShotUseCaseProvider.get());
    }

    public static PagePresenterFactory createPresenter(ItemModule itemModule, ImageDownloader oneShotUseCase) {
        // provideItemPresenter constructs a new factory on each call, so every get yields a fresh
        // instance; a null result throws NullPointerException with this message instead of being
        // passed on.
        return Preconditions.checkNotNull(itemModule.provideItemPresenter(oneShotUseCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
