package it.vodafone.my190.presentation.menu.di;

import it.vodafone.my190.presentation.menu.MenuFragment;

/**
 * Injects the dependencies of the menu screen.
 */
public interface MenuComponent {

    void inject(final MenuFragment fragment);
}
