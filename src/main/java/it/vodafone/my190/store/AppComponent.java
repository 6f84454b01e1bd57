package it.vodafone.my190.store;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.n;

import it.vodafone.my190.model.net.overlay.model.BannerResponse;

/**
 * Single holder of two independent banner values, the main banner and the overlay. clear resets
 * both.
 */
public class AppComponent {

    private static AppComponent instance;
    private n<BannerResponse> banner;
    private n<BannerResponse> bannerOverlay;

    private AppComponent() {
        banner = new n<>();
        bannerOverlay = new n<>();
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
        this.banner.a(data);
    }

    public LiveData<BannerResponse> getBannerOverlay() {
        return bannerOverlay;
    }

    public void setBannerOverlay(BannerResponse data) {
        this.bannerOverlay.a(data);
    }

    public void clear(){
        this.banner.b((BannerResponse) null);
        this.bannerOverlay.b((BannerResponse) null);
    }
}
