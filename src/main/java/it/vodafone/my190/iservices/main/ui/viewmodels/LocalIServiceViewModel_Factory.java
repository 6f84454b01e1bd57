/*
 * Dagger factory for LocalIServiceViewModel that keeps five providers: the header use case, user
 * data, Tealium tracking, the tab use cases and strings. get() pulls one value from each, in
 * constructor order, and newInstance passes them to the view model constructor. create() wraps the
 * same providers in a new factory. The header and tab inputs are the GetIServiceHeaderUseCase and
 * GetTabsUseCases objects built by their own factories.
 */
package it.vodafone.my190.iservices.main.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.iservices.main.domain.usecases.GetIServiceHeaderUseCase;
import it.vodafone.my190.iservices.main.domain.usecases.GetTabsUseCases;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalIServiceViewModel_Factory implements Factory<LocalIServiceViewModel> {
    /**
     * Each provider field is set once in the constructor and read on every get().
     */
    private Provider<GetIServiceHeaderUseCase> iServiceHeaderUseCaseProvider;

    private Provider<UserUseCase> userUseCaseProvider;

    private Provider<TealiumTracker> trackerProvider;

    private Provider<GetTabsUseCases> tabsUseCasesProvider;

    private Provider<StringProvider> stringProvider;

    public LocalIServiceViewModel_Factory(Provider<GetIServiceHeaderUseCase> iServiceHeaderUseCaseProvider,
                                          Provider<UserUseCase> userUseCaseProvider, Provider<TealiumTracker> trackerProvider,
                                          Provider<GetTabsUseCases> tabsUseCasesProvider, Provider<StringProvider> stringProvider) {
        this.iServiceHeaderUseCaseProvider = iServiceHeaderUseCaseProvider;
        this.userUseCaseProvider = userUseCaseProvider;
        this.trackerProvider = trackerProvider;
        this.tabsUseCasesProvider = tabsUseCasesProvider;
        this.stringProvider = stringProvider;
    }

    /**
     * Static shortcut for the constructor, taking the same five providers in the same order.
     */
    public static LocalIServiceViewModel_Factory create(Provider<GetIServiceHeaderUseCase> iServiceHeaderUseCaseProvider,
                                                        Provider<UserUseCase> userUseCaseProvider, Provider<TealiumTracker> trackerProvider,
                                                        Provider<GetTabsUseCases> tabsUseCasesProvider, Provider<StringProvider> stringProvider) {
        return new LocalIServiceViewModel_Factory(iServiceHeaderUseCaseProvider, userUseCaseProvider, trackerProvider, tabsUseCasesProvider, stringProvider);
    }

    @Override
    public LocalIServiceViewModel get() {
        // Builds a new view model on each call; if any provider throws, the later providers are
        // not queried.
        return newInstance(iServiceHeaderUseCaseProvider.get(), userUseCaseProvider.get(), trackerProvider.get(), tabsUseCasesProvider.get(), stringProvider.get());
    }

    /**
     * The parameter order must match get() and the view model constructor, because all five values
     * are passed by position.
     */
    public static LocalIServiceViewModel newInstance(GetIServiceHeaderUseCase iServiceHeaderUseCase,
                                                     UserUseCase userUseCase, TealiumTracker tracker, GetTabsUseCases tabsUseCases,
                                                     StringProvider stringProvider) {
        return new LocalIServiceViewModel(iServiceHeaderUseCase, userUseCase, tracker, tabsUseCases, stringProvider);
    }
}
