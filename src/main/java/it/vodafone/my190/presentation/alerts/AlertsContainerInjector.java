/*
 * Assigns the given factory straight to the fragment's package-private viewModelFactory field, as
 * member injection would.
 */
package it.vodafone.my190.presentation.alerts;

/**
 * The injector for {@link AlertsContainerFragment}.
 */
public final class AlertsContainerInjector {

    public static void injectViewModelFactory(AlertsContainerFragment fragment, AlertsContainerViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
