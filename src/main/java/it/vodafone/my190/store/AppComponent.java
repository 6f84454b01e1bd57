/*
 * A lazily created singleton holding two LiveData channels of banner responses: one for the
 * regular banner, one for the overlay. The setters use postValue, so any thread may call them.
 * Observers see only the latest value.
 */
package it.vodafone.my190.store;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.vodafone.my190.model.net.overlay.model.BannerResponse;

public class AppComponent {

    private static AppComponent instance;
    private MutableLiveData<BannerResponse> banner;
    private MutableLiveData<BannerResponse> bannerOverlay;

    private AppComponent() {
        banner = new MutableLiveData<>();
        bannerOverlay = new MutableLiveData<>();
    }

    public static AppComponent getInstance() {
        if (instance == null) {
            instance = new AppComponent();
        }
        return instance;
    }

    public LiveData<BannerResponse> getBanner() {
        return banner;
    }

    public void setBanner(BannerResponse data) {
        this.banner.postValue(data);
    }

    public LiveData<BannerResponse> getBannerOverlay() {
        return bannerOverlay;
    }

    public void setBannerOverlay(BannerResponse data) {
        this.bannerOverlay.postValue(data);
    }

    /**
     * setValue requires the main thread. A value posted just before this call is still delivered
     * afterwards and replaces the null.
     */
    public void clear(){
        this.banner.setValue((BannerResponse) null);
        this.bannerOverlay.setValue((BannerResponse) null);
    }
}
