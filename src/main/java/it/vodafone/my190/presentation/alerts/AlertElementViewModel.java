/*
 * Turns a banner's texts, colours and first action into LiveData for the alert layout, and handles
 * taps on the alert. The constructor runs populate once: it fills the text fields, enables the
 * action button only when a first action exists, and lets applyBanner decide whether the banner is
 * media only. onClick records an analytics event. It then either posts the action's URL to
 * clickEvent for the fragment to open, or, when there is no URL, sends an alternate message and
 * publishes the tapped view through AppViewModel. Subclasses change the placement, the tagging
 * prefix and the media-only rule.
 */
package it.vodafone.my190.presentation.alerts;

import androidx.lifecycle.MutableLiveData;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.lorvozo.util.CollectionUtils2;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.core.TrackingPaths;
import it.vodafone.my190.domain.messaging.MessagingService;
import it.vodafone.my190.domain.w.SessionManagerImpl;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.events.SingleLiveEvent;
import it.vodafone.my190.model.net.banners.BannerData;
import it.vodafone.my190.model.utils.Utils;

public class AlertElementViewModel extends BaseBannerViewModel {

    private static String TAG2 = "AlertElementViewModel";
    private MessagingService tracker;

    /**
     * populate runs here, after the superclass has filled the background fields, so any
     * applyBanner override also runs inside this constructor.
     */
    AlertElementViewModel(BannerData banner, MessagingService tracker) {
        super(banner);
        this.banner = banner;
        this.tracker = tracker;
        populate();
    }

    public MutableLiveData<Spanned> title = new MutableLiveData<>();
    public MutableLiveData<Spanned> subtitle = new MutableLiveData<>();
    public MutableLiveData<String> titleColor = new MutableLiveData<>();
    public MutableLiveData<String> subtitleColor = new MutableLiveData<>();
    public MutableLiveData<Spanned> actionText = new MutableLiveData<>();
    public MutableLiveData<String> actionTextColor = new MutableLiveData<>();
    public MutableLiveData<String> actionBackgroundColor = new MutableLiveData<>();
    public MutableLiveData<Boolean> actionVisible = new MutableLiveData<>();
    /** Whether the alert's web view is shown; the carousel fades it only while this is true. */
    public MutableLiveData<Boolean> webViewVisible = new MutableLiveData<>(false);

    public SingleLiveEvent<Pair<String, String>> clickEvent = new SingleLiveEvent<>();

    private void populate() {
        if (banner != null) {
            title.setValue(Utils.fromHtml(banner.title));
            subtitle.setValue(Utils.fromHtml(banner.subtitle));
            titleColor.setValue(banner.titleColor);
            subtitleColor.setValue(banner.subtitleColor);
            // Only the first action is used. A null or empty action list makes get(0) throw, which
            // hides the action button; missing text and background colours fall back to fixed
            // defaults.
            try {
                actionText.setValue(Utils.fromHtml(banner.actions.get(0).label));
                actionVisible.setValue(true);
                String textColor = banner.actions.get(0).textColor;
                actionTextColor.setValue(textColor == null ? "#000000" : textColor);
                String backgroundColor = banner.actions.get(0).backgroundColor;
                actionBackgroundColor.setValue(backgroundColor == null ? "#FFFFFF" : backgroundColor);
            } catch (Throwable th) {
                actionVisible.setValue(false);
            }
            applyBanner();
        }
    }

    protected void applyBanner() {
        // Media only: a background image or animation with no actions, title or subtitle turns on
        // background, image and animation visibility. banner is non-null here because populate
        // checks it first.
        if ((banner.backgroundImage != null || banner.lottieUrl != null) && CollectionUtils2.isEmpty(banner.actions) && banner.title == null && banner.subtitle == null) {
            backgroundVisible.setValue(true);
            imageVisible.setValue(true);
            lottieVisible.setValue(true);
        }
    }

    protected String getTaggingPrefix() {
        return "T_";
    }

    /**
     * Joins the prefix, the tagging id, "_" and the first action's label; for example "T_" with id
     * "abc" and label "Scopri" gives "T_abc_Scopri". With no first action the failure is logged
     * and an empty string is returned.
     */
    String getAlertIcmp() {
        String alertIcmp = "";
        try {
            String alertText = banner.actions.get(0).label;
            String composite = getTaggingPrefix() +
                    banner.taggingId + "_" +
                    alertText;
            alertIcmp = composite;
        } catch (Throwable th) {
            Logger2.error(TAG2, "getAlertIcmp() FAILED; Message = " + th.getMessage());
        }
        return alertIcmp;
    }

    protected String getPlacement() {
        return "TopBanner";
    }

    /**
     * Any failure, such as a banner without actions, is logged and the tap is ignored.
     */
    public void onClick(final View view) {
        try {
            String taggingId = banner.taggingId != null ? banner.taggingId : "";
            // The analytics path joins the placement, the tagging id (empty when absent) and the
            // formatted first action label. It is tracked in the "Home" context before any
            // navigation.
            String event = TrackingPaths.PageNameBuilder.joinPath(getPlacement(), taggingId, Utils.formatParam(banner.actions.get(0).label));
            AnalyticsTracker.getInstance().trackPageInContext(event, "Home");
            String url = banner.actions.get(0).destination;
            if (!TextUtils.isEmpty(url)) {
                clickEvent.setValue(new Pair<>(getAlertIcmp(), url));
            } else {
                SessionManagerImpl session = new SessionManagerImpl();
                String msisdn = session.getSession().getMsisdn();
                trackAndNavigate(msisdn, banner.name, view);
            }
        } catch (Throwable th) {
            Logger2.info(getLogTag(), th.getMessage());
        }
    }

    @Override
    protected String getLogTag() {
        return TAG2;
    }

    /**
     * Sends the alternate message with the line number and the banner name, then publishes the
     * tapped view on the app-wide viewEvent.
     */
    private void trackAndNavigate(String msisdn, String ctaLabel, final View view) {
        tracker.sendAlternate(msisdn, ctaLabel);
        AppViewModel.getInstance().viewEvent.setValue(view);
    }
}
