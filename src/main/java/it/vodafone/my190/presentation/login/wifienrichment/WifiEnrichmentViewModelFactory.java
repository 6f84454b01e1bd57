/*
 * Returns a WifiEnrichmentViewModel whatever class is requested, so it fits only requests for that
 * class, as the fragment's are.
 */
package it.vodafone.my190.presentation.login.wifienrichment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class WifiEnrichmentViewModelFactory implements ViewModelProvider.Factory {

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new WifiEnrichmentViewModel();
    }
}
