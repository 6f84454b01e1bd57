/*
 * Dagger factory for InfoSimViewModel. It holds one provider per constructor dependency: user
 * data, SIM details, items, deep-link execution, clipboard copying and strings. get() asks every
 * provider for a value in constructor order and hands the values to newInstance, which calls the
 * view model constructor directly. create() only wraps the six providers in a new factory. The
 * static newInstance also builds the view model from ready instances, without any provider.
 */
package it.vodafone.my190.iservices.infosim.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.common.clipboard.CopyToClipboardUseCase;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.iservices.esimmanage.domain.usecases.esiminstallation.GetSimDetailsUseCase;
import it.vodafone.my190.user.item.domain.ItemUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InfoSimViewModel_Factory implements Factory<InfoSimViewModel> {
    /**
     * Each provider field is set once in the constructor and read on every get(); the field order
     * follows the InfoSimViewModel constructor parameters.
     */
    private Provider<UserUseCase> userUseCaseProvider;

    private Provider<GetSimDetailsUseCase> simDetailsUseCaseProvider;

    private Provider<ItemUseCase> itemUseCaseProvider;

    private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

    private Provider<CopyToClipboardUseCase> copyToClipboardUseCaseProvider;

    private Provider<StringProvider> stringProvider;

    public InfoSimViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
                                    Provider<GetSimDetailsUseCase> simDetailsUseCaseProvider, Provider<ItemUseCase> itemUseCaseProvider,
                                    Provider<DeepLinkExecutor> deepLinkExecutorProvider, Provider<CopyToClipboardUseCase> copyToClipboardUseCaseProvider,
                                    Provider<StringProvider> stringProvider) {
        this.userUseCaseProvider = userUseCaseProvider;
        this.simDetailsUseCaseProvider = simDetailsUseCaseProvider;
        this.itemUseCaseProvider = itemUseCaseProvider;
        this.deepLinkExecutorProvider = deepLinkExecutorProvider;
        this.copyToClipboardUseCaseProvider = copyToClipboardUseCaseProvider;
        this.stringProvider = stringProvider;
    }

    /**
     * Static shortcut for the constructor, taking the same six providers in the same order.
     */
    public static InfoSimViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider,
                                                  Provider<GetSimDetailsUseCase> simDetailsUseCaseProvider, Provider<ItemUseCase> itemUseCaseProvider,
                                                  Provider<DeepLinkExecutor> deepLinkExecutorProvider, Provider<CopyToClipboardUseCase> copyToClipboardUseCaseProvider,
                                                  Provider<StringProvider> stringProvider) {
        return new InfoSimViewModel_Factory(userUseCaseProvider, simDetailsUseCaseProvider, itemUseCaseProvider, deepLinkExecutorProvider, copyToClipboardUseCaseProvider, stringProvider);
    }

    @Override
    public InfoSimViewModel get() {
        // Providers are queried in constructor-argument order. If one provider throws, the later
        // ones are not called and no view model is built.
        return newInstance(userUseCaseProvider.get(), simDetailsUseCaseProvider.get(), itemUseCaseProvider.get(), deepLinkExecutorProvider.get(), copyToClipboardUseCaseProvider.get(), stringProvider.get());
    }

    /**
     * The parameter order must stay aligned with both get() and the InfoSimViewModel constructor,
     * because all six values are passed by position.
     */
    public static InfoSimViewModel newInstance(UserUseCase userUseCase,
                                               GetSimDetailsUseCase simDetailsUseCase, ItemUseCase itemUseCase, DeepLinkExecutor deepLinkExecutor,
                                               CopyToClipboardUseCase copyToClipboardUseCase, StringProvider stringProvider) {
        return new InfoSimViewModel(userUseCase, simDetailsUseCase, itemUseCase, deepLinkExecutor, copyToClipboardUseCase, stringProvider);
    }
}
