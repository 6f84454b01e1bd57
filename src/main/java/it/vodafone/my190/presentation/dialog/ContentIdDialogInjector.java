/*
 * Sets ContentIdDialog's package-private injected ApiClient field directly, bypassing
 * ComponentHolder.
 */
package it.vodafone.my190.presentation.dialog;

import it.vodafone.my190.model.net.ApiClient;

public final class ContentIdDialogInjector {

    public static void injectApiClient(ContentIdDialog contentIdDialog, ApiClient apiClient) {
        contentIdDialog.apiClient = apiClient;
    }
}
