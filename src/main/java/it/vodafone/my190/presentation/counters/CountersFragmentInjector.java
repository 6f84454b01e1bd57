package it.vodafone.my190.presentation.counters;

import it.vodafone.my190.events.AppViewModel;

public final class CountersFragmentInjector {

    public static void injectViewModelFactory(CountersFragment instance, CountersViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectRepository(CountersFragment instance, AppViewModel repository) {
        instance.repository = repository;
    }

}
