/*
 * Sets the dialog's package-private iconProvider field directly, without going through
 * ComponentHolder.
 */
package it.vodafone.my190.ui.cortana;

import it.vodafone.my190.domain.u.AvatarSource;

public final class CortanaDialogInjector {

    public static void injectIconProvider( CortanaDialog fragment, AvatarSource iconProvider ) {
        fragment.iconProvider = iconProvider;
    }

}
