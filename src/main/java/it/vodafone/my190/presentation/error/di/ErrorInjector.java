/*
 * Contract for injecting dependencies into an ErrorFragment; the implementer decides what gets
 * set.
 */
package it.vodafone.my190.presentation.error.di;

import it.vodafone.my190.presentation.error.ErrorFragment;

public interface ErrorInjector {
    void injectMembers(ErrorFragment errorFragment);
}
