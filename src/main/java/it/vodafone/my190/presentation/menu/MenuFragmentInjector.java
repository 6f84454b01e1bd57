/*
 * Static setters that write dependencies into MenuFragment's package-private fields;
 * MenuComponentImpl calls all four from injectMenuFragment. Because those fields have package
 * visibility, the setters must live in the fragment's package, not in the di package.
 */
package it.vodafone.my190.presentation.menu;

import it.vodafone.my190.PlaceholderResolver;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;

/**
 * The purpose of this class is to inject forwarded dependency in {@link it.vodafone.my190.presentation.menu.MenuFragment}.
 */
public final class MenuFragmentInjector {

    public static void injectViewModelFactory(final MenuFragment target, final MenuViewModelFactory menuViewModelFactory) {

        target.viewModelFactory = menuViewModelFactory;
    }

    public static void injectUserRepository(final MenuFragment target, final AppViewModel userRepository) {

        target.userRepository = userRepository;
    }

    public static void injectSettings(final MenuFragment target, final PlaceholderResolver settings) {

        target.settings = settings;
    }

    /**
     * Becomes menuUseCase, the source of the selected SIM id.
     */
    public static void injectMenuUseCase(final MenuFragment target, final SessionManager menuUseCase) {

        target.menuUseCase = menuUseCase;
    }
}
