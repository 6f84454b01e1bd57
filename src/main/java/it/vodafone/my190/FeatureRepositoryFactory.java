/*
 * Supplies an ImageDownloader to the dependency graph by asking the ApiClient provider for a
 * client and calling AppModule2.provideFeatureRepository with it.
 */
package it.vodafone.my190;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.vodafone.my190.domain.image.ImageDownloader;
import it.vodafone.my190.model.net.ApiClient;

import javax.inject.Provider;

public final class FeatureRepositoryFactory implements Factory<ImageDownloader> {
    private AppModule2 module;
    private Provider<ApiClient> apiProvider;

    public FeatureRepositoryFactory(AppModule2 module, Provider<ApiClient> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public ImageDownloader get() {
        return createFeatureRepository();
    }

    public ImageDownloader createFeatureRepository() {
        return createFeatureRepositoryFromProvider(module, apiProvider);
    }

    public static ImageDownloader createFeatureRepositoryFromProvider(AppModule2 module, Provider<ApiClient> apiProvider) {
        // There is no caching: each call resolves the provider again and, because the module
        // method uses new, returns a distinct ImageDownloader.
        return provideFeatureRepositoryInstance(module, apiProvider.get());
    }

    public static ImageDownloader provideFeatureRepositoryInstance(AppModule2 module, ApiClient api) {
        // Guards against the module returning null and fails with this message instead.
        return Preconditions.checkNotNull(module.provideFeatureRepository(api), "Cannot return null from a non-@Nullable @Provides method");
    }
}
