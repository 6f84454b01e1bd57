/*
 * Assigns the fragment's package-private viewModelFactory field directly, which works only because
 * both classes share a package.
 */
package it.vodafone.my190.presentation.counters.counters_list;

public final class CountersListFragmentInjector {
    public static void injectViewModelFactory(CountersListFragment instance, CountersListViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
