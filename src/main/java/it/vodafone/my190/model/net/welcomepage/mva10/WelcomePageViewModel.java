package it.vodafone.my190.model.net.welcomepage.mva10;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.n;
import android.arch.lifecycle.s;
import android.arch.lifecycle.t;

import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.store.WelcomeStore;

public class WelcomePageViewModel extends t {

    public LiveData<WelcomePageData> welcomePage = new n<>();

    /**
     * Replaces the welcomePage reference with a mapped view of the store data. Observers attached
     * before this call keep watching the old instance.
     */
    public void loadWelcomePage() {
        WelcomeStore welcomeStore = WelcomeStore.getInstance();

        welcomePage = s.a(welcomeStore.getWelcomeData(), new android.arch.a.c.a_2<WelcomeResponse, WelcomePageData>() {
            @Override
            public WelcomePageData a(WelcomeResponse input) {

                // Yields null when the response failed or had no welcome block. The input is
                // logged in both cases.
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
