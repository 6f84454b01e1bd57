/*
 * Contract for writing a CountersListFragment's dependencies into it, implemented by
 * CountersListComponent.
 */
package it.vodafone.my190.presentation.counters.counters_list.di;

import it.vodafone.my190.presentation.counters.counters_list.CountersListFragment;

public interface CountersListInjector {

    void inject(CountersListFragment fragment);

}
