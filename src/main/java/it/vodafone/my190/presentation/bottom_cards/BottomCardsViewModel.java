/*
 * Turns two shared stores into LiveData for the bottom cards screen and sends section tracking.
 * The banner list is mapped from BottomCardsBus responses, and each mapping also pushes a loading
 * state and the joined tagging ids to the app view model and sets hasBanners. The title is mapped
 * from ActionUrlStore guest auth responses. Both mappings are built once in the constructor, so
 * getBanners and bannerTitle return non-null LiveData from construction on.
 */
package it.vodafone.my190.presentation.bottom_cards;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.lorvozo.util.CollectionUtils2;

import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.domain.messaging.MessagingService;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.banners.BannerData;
import it.vodafone.my190.model.net.bottomcards.model.BottomCardsResponse;
import it.vodafone.my190.model.net.device.dto.GuestAuthResponse;
import it.vodafone.my190.presentation.LoadingState;
import it.vodafone.my190.store.ActionUrlStore;
import it.vodafone.my190.store.BottomCardsBus;

import java.util.List;

public class BottomCardsViewModel extends ViewModel {
    private LiveData<List<BannerData>> banners;
    public LiveData<String> bannerTitle;

    public LiveData<List<BannerData>> getBanners() {
        return banners;
    }

    private BottomCardsBus config;
    private ActionUrlStore settings;
    private final MessagingService tracker;
    private final SessionManager userInfo;
    /**
     * Set only inside the banner mapping, so it stays empty until the banners LiveData is observed
     * and a response arrives.
     */
    public MutableLiveData<Boolean> hasBanners = new MutableLiveData<>();

    /* Bound by the bottom cards layout: the same LiveData as hasBanners and bannerTitle. */
    public final MutableLiveData<Boolean> visible = hasBanners;
    /**
     * Assigned the same LiveData as bannerTitle in observeData.
     */
    public LiveData<String> title;
    private final AppViewModel viewState;


    BottomCardsViewModel(MessagingService messagingService, SessionManager sessionManager, AppViewModel appViewModel) {
        this.tracker = messagingService;
        this.userInfo = sessionManager;
        this.viewState = appViewModel;
        config = BottomCardsBus.getInstance();
        settings = ActionUrlStore.getInstance();
        observeData();
    }

    /**
     * Joins the non-empty tagging ids with ";" separators in list order; for ids "a", null, "b"
     * the result is "a;b". A null list, an empty list or a list with no usable id yields
     * "NoBannerAvailable".
     */
    private String joinTaggingIds(List<BannerData> banners) {
        String s = "";
        if (banners != null && banners.size() > 0) {
            int i = 0;
            for (BannerData o : banners) {
                String taggingId = o.taggingId;
                if (!TextUtils.isEmpty(taggingId)) {
                    // The separator goes before each id after the first one appended.
                    if (i > 0) {
                        s += ";";
                    }
                    s += taggingId;
                    i++;
                }
            }
        }

        if (TextUtils.isEmpty(s)) {
            s = "NoBannerAvailable";
        }
        return s;
    }

    private void observeData() {
        banners = Transformations.map(config.getData(), new kotlin.jvm.functions.Function1<BottomCardsResponse, List<BannerData>>() {
            @Override
            public List<BannerData> invoke(BottomCardsResponse response) {
                // Runs on the main thread each time the bus emits while banners is observed, which
                // allows setValue below. A success sets the subtitle to COMPLETED with the joined
                // ids and hasBanners to whether the list has entries.
                if (response != null && ApiClient.isSuccess(response)) {
                    try {
                        final List<BannerData> banners = response.result.bottomCards;
                        viewState.setSubtitleByScreen(LoadingState.COMPLETED, joinTaggingIds(banners));
                        hasBanners.setValue(CollectionUtils2.isNotEmpty(banners));
                        return banners;
                    } catch (Throwable e) {
                        Logger2.error("BottomCardsViewModel", "bottomCardsData Transformations FAILED; message = " +
                                e.getMessage());
                    }
                }

                // error
                hasBanners.setValue(false);
                viewState.setSubtitleByScreen(LoadingState.ERROR, null);
                return null;
            }
        });

        bannerTitle = Transformations.map(settings.getSummary(), new kotlin.jvm.functions.Function1<GuestAuthResponse, String>() {
            @Override
            public String invoke(GuestAuthResponse guestAuthResponse) {
                // Any throwable while walking session, content and bottomCards is logged and
                // yields a null title, as does a null or unsuccessful response.
                if (guestAuthResponse != null && ApiClient.isSuccess(guestAuthResponse))
                    try {
                        return guestAuthResponse.getSession().getContent().bottomCards.getTitle();
                    } catch (Throwable e) {
                        Logger2.error("BottomCardsViewModel", "startFlowDataModel bottomCardsTitle Transformations FAILED; message = " +
                                e.getMessage());
                    }
                return null;
            }
        });
        title = bannerTitle;
    }


    /**
     * Sends one tracking event chosen by the first matching profile type, checked as sim, then
     * landline, then provisioning; no match sends nothing. Any throwable is only logged at info
     * level.
     */
    void trackCurrentSection() {


        try {

            if (userInfo.getProfile().isSim())
                track("sim", "home", userInfo.getActiveLine());
            else  if (userInfo.getProfile().isLandline())
            track("landline", "home_inlife", userInfo.getActiveLine());
             else if (userInfo.getProfile().isProvisioning())
            track("provisioning", "home_provisioning", userInfo.getActiveLine());


        } catch (Throwable e) {
            Logger2.info("BottomCardsViewModel", e);
        }

    }


    /**
     * Clears the shared banner bus, then passes the first argument, the third (the active line)
     * and the second ("home", "home_inlife" or "home_provisioning") to sendSecondary in that
     * order.
     */
    private void track(final String trackAction1, final String trackAction2, final String trackAction3) {
        BottomCardsBus.getInstance().clear();

        tracker.sendSecondary(trackAction1, trackAction3, trackAction2);
    }


}
