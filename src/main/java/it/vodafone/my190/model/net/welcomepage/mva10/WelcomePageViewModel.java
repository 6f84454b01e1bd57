/*
 * Exposes the welcome page as LiveData derived from WelcomeStore's welcome data, mapping each
 * response either to its page data or to null.
 */
package it.vodafone.my190.model.net.welcomepage.mva10;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.store.WelcomeStore;

public class WelcomePageViewModel extends ViewModel {

    /**
     * Starts as an empty placeholder that loadWelcomePage replaces, so observe it only after that
     * call; observers of the old object receive nothing.
     */
    public LiveData<WelcomePageData> welcomePage = new MutableLiveData<>();

    public void loadWelcomePage() {
        WelcomeStore welcomeStore = WelcomeStore.getInstance();

        welcomePage = Transformations.map(welcomeStore.getWelcomeData(), new kotlin.jvm.functions.Function1<WelcomeResponse, WelcomePageData>() {
            @Override
            public WelcomePageData invoke(WelcomeResponse input) {

                // Emits null, after logging, for an unsuccessful response or a successful one
                // without welcome data, so observers must handle null.
                if (ApiClient.isSuccessful(input)) {
                    if (input.getWelcome() != null) {
                        return input.getWelcome();
                    }
                }

                Logger2.error("onWelcomePageViewModel()", "apply() called with: input = [" + input + "]");

                return null;
            }
        });
    }

}
