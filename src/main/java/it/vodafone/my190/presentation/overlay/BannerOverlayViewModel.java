package it.vodafone.my190.presentation.overlay;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import it.vodafone.my190.core.UpdateNoticePolicy;
import it.vodafone.my190.domain.notifier.Notifier;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.events.SingleLiveEvent;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.overlay.model.BannerContent;
import it.vodafone.my190.model.net.overlay.model.BannerResponse;
import it.vodafone.my190.store.BannerStore;

/**
 * Exposes the shared banners for the overlay screen. The store comes from the BannerStore
 * singleton, not from the constructor.
 */
public class BannerOverlayViewModel extends ViewModel {

    public BannerStore tracker;

    protected final Notifier useCase;

    protected final AppViewModel eventBus;

    public LiveData<BannerContent> bannerData;

    public MutableLiveData<Float> appBarAlpha = new MutableLiveData<>();

    protected final SessionManager userRepository;

    public SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();

    public BannerOverlayViewModel(Notifier insiemeUseCase, SessionManager userRepository, AppViewModel eventBus) {
        this.useCase = insiemeUseCase;
        this.tracker = BannerStore.getInstance();
        this.userRepository = userRepository;
        this.eventBus = eventBus;

        initBanner();
    }

    private void initBanner() {

        // The app bar stays fully opaque until it reports an offset.
        appBarAlpha.a(1.0f);
        // only successful responses carrying a content with a header are shown
        bannerData = Transformations.map(tracker.getBanners(), new Function<BannerResponse, BannerContent>() {
            @Override
            public BannerContent apply(BannerResponse input) {
                if (ApiClient.isSuccess(input)
                        && input.result != null
                        && input.result.content != null) {
                    if (input.result.content.getHeader() != null) {
                        return input.result.content;
                    }
                }
                // Observers receive null here and treat it as nothing to show.
                return null;
            }
        });

    }

    /**
     * The flag lasts for the current session only.
     */
    public void markSeen() {
        UpdateNoticePolicy.getInstance().setShownThisSession(true);
    }

    /**
     * closeEvent is delivered once, and the fragment reacts by closing the overlay.
     */
    public void close() {
        closeEvent.call();
    }
}
