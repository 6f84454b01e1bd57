/*
 * Holds one banner action for display. The constructor copies the action's fields into LiveData
 * for binding. onAnchorClick records a page view and then, if a destination exists, emits a
 * one-shot event that pairs the URL-encoded source with that destination. Failures in the click
 * path are logged, not thrown.
 */
package it.vodafone.my190.presentation.overlay;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.core.TrackingPaths;
import it.vodafone.my190.events.SingleLiveEvent;
import it.vodafone.my190.model.net.banners.BannerData;
import it.vodafone.my190.model.utils.Utils;

import java.net.URLEncoder;

public class BannerOverlayItemActionViewModel extends ViewModel {

    public MutableLiveData<BannerData.BannerAction> bannerData = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasAction = new MutableLiveData<>();
    public MutableLiveData<String> title = new MutableLiveData<>();
    public SingleLiveEvent<Pair<String, String>> anchorClickEvent = new SingleLiveEvent<>();
    public MutableLiveData<String> source = new MutableLiveData<>();
    public MutableLiveData<String> anchorUrl = new MutableLiveData<>();
    public MutableLiveData<String> subtitle = new MutableLiveData<>();
    public MutableLiveData<String> actionUrl = new MutableLiveData<>();
    public MutableLiveData<String> iconUrl = new MutableLiveData<>();

    /**
     * Uses setValue, so it must be constructed on the main thread; a null action throws
     * NullPointerException. hasAction is true only when the action has a border color.
     */
    public BannerOverlayItemActionViewModel(String source, BannerData.BannerAction action) {

        this.bannerData.setValue(action);
        this.title.setValue(action.label);
        this.hasAction.setValue(action.borderColor != null);
        this.source.setValue(source);
        this.anchorUrl.setValue(action.destination);
        this.subtitle.setValue(action.backgroundColor);
        this.actionUrl.setValue(action.borderColor);
        this.iconUrl.setValue(action.textColor);
    }


    /**
     * The page path joins the formatted source and the title. Any throwable, including one from
     * tracking, is caught and logged, so a click never propagates an exception.
     */
    public void onAnchorClick() {

        try {
            final String pagePath = TrackingPaths.PageNameBuilder.joinPath(
                    Utils.format(source.getValue()),
                    this.title.getValue());

            AnalyticsTracker.getInstance().trackPageInContext(pagePath, "HomeOverlay");

            Log.d("BannerOverlayItemAction", "anchor clicked: " + anchorUrl.getValue());
            // A null or empty destination sends no event, so nothing is emitted for navigation.
            if (!TextUtils.isEmpty(anchorUrl.getValue()))
                this.anchorClickEvent.setValue(new Pair<>(encodeUrl(source.getValue()), anchorUrl.getValue()));
        } catch (Throwable t) {
            Logger2.info("BannerOverlayItemAction", "anchorClick() FAILED; Message = " + t.getMessage());
        }
    }

    /**
     * Encodes as UTF-8 form data, so "Home Page" becomes "Home+Page". On any failure, including a
     * null input, it logs the error and returns an empty string.
     */
    private String encodeUrl(String s) {
        String result = "";
        try {
            result = URLEncoder.encode(s, "UTF-8");
        } catch (Throwable tr) {
            Logger2.error("BannerOverlayItemAction", "getIcmp FAILED; Message = " + tr.getMessage());
        }
        return result ;
    }
}
