package it.vodafone.my190.presentation.counters.di;

import it.vodafone.my190.presentation.counters.CountersFragment;

/**
 * Declares the injection entry point that fills the dependencies of a CountersFragment.
 */
public interface CountersComponent {

    void inject(CountersFragment fragment);
}
