/*
 * Provides the overlay fragment with banner content, the app bar alpha and a close event.
 * bannerData is derived from the banner overlay response and recomputed whenever that source
 * emits. A response that fails, lacks content or lacks a header becomes null, which the fragment
 * ignores. markSeen records in UpdateNoticePolicy that the notice has been shown in this session.
 */
package it.vodafone.my190.presentation.overlay;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import it.vodafone.my190.core.UpdateNoticePolicy;
import it.vodafone.my190.domain.notifier.Notifier;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.events.SingleLiveEvent;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.overlay.model.BannerContent;
import it.vodafone.my190.model.net.overlay.model.BannerResponse;
import it.vodafone.my190.store.AppComponent;

/**
 * Exposes the shared banners for the overlay screen. The store comes from the banner store (store.AppComponent)
 * singleton, not from the constructor.
 */
public class BannerOverlayViewModel extends ViewModel {

    public AppComponent tracker;

    protected final Notifier useCase;

    protected final AppViewModel eventBus;

    public LiveData<BannerContent> bannerData;

    public MutableLiveData<Float> appBarAlpha = new MutableLiveData<>();

    /** The same LiveData as appBarAlpha (bound by the overlay layout). */
    public final MutableLiveData<Float> alpha = appBarAlpha;

    protected final SessionManager userRepository;

    public SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();

    public BannerOverlayViewModel(Notifier insiemeUseCase, SessionManager userRepository, AppViewModel eventBus) {
        this.useCase = insiemeUseCase;
        this.tracker = AppComponent.getInstance();
        this.userRepository = userRepository;
        this.eventBus = eventBus;

        initBanner();
    }

    private void initBanner() {

        // Starts fully opaque until the fragment's app-bar listener posts a new value.
        appBarAlpha.postValue(1.0f);
        // only successful responses carrying a content with a header are shown
        bannerData = Transformations.map(tracker.getBannerOverlay(), new kotlin.jvm.functions.Function1<BannerResponse, BannerContent>() {
            @Override
            public BannerContent invoke(BannerResponse input) {
                if (ApiClient.isSuccess(input)
                        && input.result != null
                        && input.result.content != null) {
                    if (input.result.content.getHeader() != null) {
                        return input.result.content;
                    }
                }
                return null;
            }
        });

    }

    public void markSeen() {
        UpdateNoticePolicy.getInstance().setShownThisSession(true);
    }

    /**
     * Triggers the fragment's closeEvent observer, which closes the overlay.
     */
    public void close() {
        closeEvent.call();
    }
}
