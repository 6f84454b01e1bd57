/*
 * Exposes the preferences sections from the ActionUrlStore singleton as LiveData. The constructor
 * maps the store's summary LiveData once. It pulls the session config's preference sections out of
 * each GuestAuthResponse.
 */
package it.vodafone.my190.presentation.impostazioni;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.model.net.device.dto.GuestAuthResponse;
import it.vodafone.my190.model.net.preferences.SectionsItem;
import it.vodafone.my190.store.ActionUrlStore;

import java.util.List;

public class PreferencesViewModel extends ViewModel {

    private static final String TAG = PreferencesViewModel.class.getCanonicalName();

    private ActionUrlStore settingsRepository;

    LiveData<List<SectionsItem>> categories;

    public PreferencesViewModel() {

        settingsRepository = ActionUrlStore.getInstance();
        loadCategories();
    }

    private void loadCategories() {

        // The map function runs again on each summary emission while categories has an active
        // observer.
        categories = Transformations.map(settingsRepository.getSummary(), new kotlin.jvm.functions.Function1<GuestAuthResponse, List<SectionsItem>>() {
            @Override
            public List<SectionsItem> invoke(GuestAuthResponse response) {
                // Any failure along the chain, such as a null response, session or config, is
                // logged as a warning and yields null. PreferencesFragment ignores a null result.
                try {
                    return response.getSession().getConfig().preferences.getSections();
                } catch (Throwable e) {
                    Logger2.warn(TAG, e.getMessage());
                }

                return null;
            }
        });
    }
}
