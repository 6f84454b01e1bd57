/*
 * Static setters that assign HomeFragment's two package-private injected fields, the view-model
 * factory and the shared app state, from outside the fragment.
 */
package it.vodafone.my190.presentation.home;

import it.vodafone.my190.events.AppViewModel;

// field injection for HomeFragment
public final class HomeFragmentInjector {
    public static void injectViewModelFactory(HomeFragment instance, HomeViewModelFactory factory) {
        instance.viewModelFactory = factory;
    }


    public static void injectAppState(HomeFragment instance, AppViewModel appState) {
        instance.appState = appState;
    }
}
