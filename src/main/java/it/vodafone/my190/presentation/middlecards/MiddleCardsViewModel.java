/*
 * Turns the profile bus's middle-card response into a layout and many bindable text and visibility
 * fields, and drives the card auto-slide timer. The constructor maps the bus data into cardData,
 * so each emission clears the fields and reports a state to the event hub. The fragment then calls
 * showContent, which copies card texts into the fields and posts the left card's background images
 * as cardLines. refreshCards reports LOADING and sends a request to the messaging service keyed by
 * the session's line kind and line id. setAutoSlide keeps one interval subscription that posts
 * autoSlideTick; each call cancels the previous one, and so does onCleared.
 */
package it.vodafone.my190.presentation.middlecards;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.core.TrackingPaths;
import it.vodafone.my190.domain.messaging.MessagingService;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.events.SingleLiveEvent;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.middlecards.model.MiddleCard;
import it.vodafone.my190.model.net.middlecards.model.MiddleCardLayout;
import it.vodafone.my190.model.net.middlecards.model.MiddleCardResponse;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.presentation.LoadingState;
import it.vodafone.my190.store.ProfileBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MiddleCardsViewModel extends ViewModel {

    /**
     * A single-shot event carrying the URL-encoded event name and the page URL; the fragment opens
     * the URL with icmp set to the name.
     */
    public SingleLiveEvent<Pair<String, String>> anchorClick = new SingleLiveEvent<>();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * Posted true on every interval tick; LiveData notifies observers on each post even though the
     * value never changes.
     */
    public MutableLiveData<Boolean> autoSlideTick = new MutableLiveData<>();
    public MutableLiveData<Boolean> isContentVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> isErrorVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSecondaryVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> isDetailVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> isFooterVisible = new MutableLiveData<>();
    public MutableLiveData<String> simTitle = new MutableLiveData<>();
    public MutableLiveData<String> simSection = new MutableLiveData<>();
    public MutableLiveData<String> simSubtitle = new MutableLiveData<>();
    public MutableLiveData<String> simButtonText = new MutableLiveData<>();
    public MutableLiveData<String> simLink = new MutableLiveData<>();
    public MutableLiveData<String> landlineTitle = new MutableLiveData<>();
    public MutableLiveData<String> landlineSubtitle = new MutableLiveData<>();
    public MutableLiveData<String> provisioningTitle = new MutableLiveData<>();
    public MutableLiveData<String> provisioningSubtitle = new MutableLiveData<>();
    public MutableLiveData<String> simDetailTitle = new MutableLiveData<>();
    public MutableLiveData<String> simDetailSubtitle = new MutableLiveData<>();
    public MutableLiveData<String> landlineDetailTitle = new MutableLiveData<>();
    public MutableLiveData<String> landlineDetailSubtitle = new MutableLiveData<>();
    public MutableLiveData<String> provisioningDetailTitle = new MutableLiveData<>();
    public MutableLiveData<String> provisioningDetailSubtitle = new MutableLiveData<>();
    public MutableLiveData<String> simDetailLabel = new MutableLiveData<>();
    public MutableLiveData<String> simDetailValue = new MutableLiveData<>();
    /**
     * The left card's background images; each non-null list becomes the fragment's pager pages.
     */
    public MutableLiveData<List<String>> cardLines = new MutableLiveData<>();
    public MutableLiveData<String> simHeader = new MutableLiveData<>();
    public MutableLiveData<String> simFooter = new MutableLiveData<>();
    public MutableLiveData<String> landlineFooter = new MutableLiveData<>();
    public MutableLiveData<String> provisioningHeader = new MutableLiveData<>();
    public MutableLiveData<String> provisioningFooter = new MutableLiveData<>();
    public MutableLiveData<String> provisioningExtra = new MutableLiveData<>();

    public MutableLiveData<String> simFooterExtra = new MutableLiveData<>();
    public MutableLiveData<String> provisioningFooterExtra = new MutableLiveData<>();
    public MutableLiveData<String> simLinkText = new MutableLiveData<>();

    public MutableLiveData<String> simDetailExtra = new MutableLiveData<>();
    public MutableLiveData<Boolean> isPageChangeEnabled = new MutableLiveData<>();
     /**
      * Holds at most the one interval subscription created by setAutoSlide.
      */
     private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Seconds between slides, taken from the left card's display time. It keeps its last value
     * when a later layout has no left card, and becomes 3 in setAutoSlide when still null.
     */
    private Integer autoSlideInterval;
    /**
     * Replaced in the constructor by the mapped LiveData; the mapping, including resetFields, runs
     * only while something observes it, as the fragment does.
     */
    public LiveData<MiddleCardLayout> cardData = new MutableLiveData<>();
    private final MessagingService cardUseCase;
    private final AppViewModel eventHub;
    private SessionManager userSession;


    /**
     * observeCardData must run here so that cardData is already the mapped LiveData when the
     * fragment binds and observes it.
     */
    MiddleCardsViewModel(MessagingService cardUseCase, AppViewModel eventHub, SessionManager userSession) {
        this.cardUseCase = cardUseCase;
        this.eventHub = eventHub;
        this.userSession = userSession;
        observeCardData();
    }


    private void showState(LoadingState state, String simTitle, String landlineTitle, String provisioningTitle) {
        // The tags land in CardMessage as title (left), subtitle (right-top) and buttonText
        // (right-bottom).
        CardMessage message = new CardMessage(simTitle, landlineTitle, provisioningTitle);
        postState(state, message);
    }

    private void postState(LoadingState state, CardMessage message) {
        eventHub.setCardByScreen(state, message);
    }

    void refreshCards() {
        // LOADING carries no message.
        postState(LoadingState.LOADING, null);
        try {
            // Only the first matching session flag picks the category; if none match, no request
            // is sent and the state stays LOADING.
            if (this.userSession.getSession().isSim()) {
                logService("sim");
            } else if (this.userSession.getSession().isLandline()) {
                logService("landline");
            } else if (this.userSession.getSession().isProvisioning()) {
                logService("provisioning");
            }
        } catch (Throwable e) {
            Logger2.info("MiddleCardsViewModel",e);
            showState(LoadingState.ERROR, null, null, null);
        }
    }


    private void logService(String category) {
        // The request is keyed by the category and the session's line id.
        cardUseCase.sendSimple(category, userSession.getSession().getLineId());
    }


    /**
     * Every emission first clears all fields, so text from an earlier layout never survives. A
     * null input yields null and reports no state. A failed response, or one without a result or
     * a middle card layout, reports ERROR, fires backEvent and yields null. Any layout reports
     * COMPLETED with the tags of the cards it has (null for a missing one) and is passed on;
     * showContent fills the card fields only when all three cards are present.
     */
    private void observeCardData() {
        cardData = Transformations.map(ProfileBus.getInstance().getData(), new kotlin.jvm.functions.Function1<MiddleCardResponse, MiddleCardLayout>() {
            @Override
            public MiddleCardLayout invoke(MiddleCardResponse input) {
                resetFields();
                if (input != null) {
                    if (ApiClient.isSuccess(input) && input.result != null) {
                        MiddleCardLayout result = input.result.middleCard;
                        if (result != null){
                            String simTitle = null;
                            String landlineTitle = null;
                            String provisioningTitle = null;
                            if (result.getLeft() != null) {
                                simTitle = result.getLeft().getTag();
                            }
                            if (result.getLeft() != null) {
                                // getDisplayTime may leave the field null, in which case
                                // setAutoSlide falls back to 3 seconds.
                                autoSlideInterval = result.getLeft().getDisplayTime();
                            }
                            if (result.getRightTop() != null) {
                                landlineTitle = result.getRightTop().getTag();
                            }
                            if (result.getRightBottom() != null) {
                                provisioningTitle = result.getRightBottom().getTag();
                            }
                            showState(LoadingState.COMPLETED, simTitle, landlineTitle, provisioningTitle);
                            return result;
                        }
                    }
                    showState(LoadingState.ERROR, null, null, null);
                    // The fragment's backEvent observer responds by calling showLoadingState.
                    eventHub.backEvent.call();
                }
                return null;
            }
        });

    }


    /**
     * Uses setValue, so it must run on the main thread, where Transformations.map invokes its
     * function. It leaves every flag false, so nothing is visible until showContent or
     * showLoadingState runs.
     */
    private void resetFields() {
        isLoading.setValue(false);
        isContentVisible.setValue(false);
        simTitle.setValue(null);
        simButtonText.setValue(null);
        simLinkText.setValue(null);
        simSubtitle.setValue(null);
        simLink.setValue(null);
        simDetailLabel.setValue(null);
        simDetailValue.setValue(null);
        simDetailExtra.setValue(null);
        simDetailTitle.setValue(null);
        simDetailSubtitle.setValue(null);
        cardLines.setValue(null);
        simSection.setValue(null);
        isErrorVisible.setValue(false);
        isSecondaryVisible.setValue(false);
        landlineTitle.setValue(null);
        landlineSubtitle.setValue(null);
        simHeader.setValue(null);
        simFooter.setValue(null);

        landlineDetailTitle.setValue(null);
        landlineDetailSubtitle.setValue(null);
        simFooterExtra.setValue(null);
        landlineFooter.setValue(null);
        isDetailVisible.setValue(false);
        isFooterVisible.setValue(false);
        provisioningTitle.setValue(null);
        provisioningHeader.setValue(null);
        provisioningFooter.setValue(null);
        provisioningSubtitle.setValue(null);
        provisioningDetailTitle.setValue(null);
        provisioningDetailSubtitle.setValue(null);
        provisioningFooterExtra.setValue(null);
        provisioningExtra.setValue(null);
    }

    /**
     * Called on backEvent: isLoading, isErrorVisible and isDetailVisible become true, and content,
     * secondary and footer are hidden.
     */
    void showLoadingState() {
        isLoading.setValue(true);
        isErrorVisible.setValue(true);
        isDetailVisible.setValue(true);
        isContentVisible.setValue(false);
        isSecondaryVisible.setValue(false);
        isFooterVisible.setValue(false);
    }

    /**
     * The card fields are filled only when the layout and its left, right-top and right-bottom
     * cards are all present; otherwise they keep the nulls resetFields left.
     */
    void showContent() {
        // These flags are set at once with setValue, while the card texts below use postValue and
        // reach observers on a later main-thread pass, so the fragment receives cardLines only
        // after this method returns.
        isLoading.setValue(false);
        isErrorVisible.setValue(false);
        isDetailVisible.setValue(false);
        isContentVisible.setValue(true);
        isSecondaryVisible.setValue(true);
        isFooterVisible.setValue(true);

        MiddleCardLayout layout = cardData.getValue();
        if (layout != null && layout.getLeft() != null && layout.getRightTop() != null && layout.getRightBottom() != null) {
            MiddleCard left = layout.getLeft();
            MiddleCard sm = layout.getRightTop();
            MiddleCard xl = layout.getRightBottom();
            simTitle.postValue(left.getTitle());
            simSubtitle.postValue(left.getSubtitle());
            if (left.getInfo() != null) {
                simDetailLabel.postValue(left.getInfo().getLabel());
                simDetailValue.postValue(left.getInfo().getValue());
                simDetailExtra.postValue(left.getInfo().getExtra());
            }
            // The button text and link fields receive the left card's title colour and subtitle
            // colour values.
            simButtonText.postValue(left.getTitleColor());
            simLink.postValue(left.getSubtitleColor());

            if (left.getInfo() != null) {
                simDetailTitle.postValue(left.getInfo().getDetailTitle());
                simDetailSubtitle.postValue(left.getInfo().getDetailSubtitle());
            }
            // The landline and provisioning title and subtitle fields likewise receive the colour
            // values of their cards.
            landlineTitle.postValue(sm.getTitleColor());
            landlineSubtitle.postValue(sm.getSubtitleColor());

            if (sm.getInfo() != null) {
                landlineDetailTitle.postValue(sm.getInfo().getDetailTitle());
                landlineDetailSubtitle.postValue(sm.getInfo().getDetailSubtitle());
            }
            provisioningTitle.postValue(xl.getTitleColor());
            provisioningSubtitle.postValue(xl.getSubtitleColor());

            if (xl.getInfo() != null) {
                provisioningDetailTitle.postValue(xl.getInfo().getDetailTitle());
                provisioningDetailSubtitle.postValue(xl.getInfo().getDetailSubtitle());
            }
            if (left.getInfo() != null && left.getInfo().getExtra() != null) {
                simLinkText.postValue(left.getInfo().getExtra());
            }

            simHeader.postValue(sm.getTitle());
            // Label and value are joined with no separator and missing parts are skipped. For
            // example, label "Total " and value "10" give "Total 10", and with no info the footer
            // is "" rather than null.
            String simFullFooter = "";
            if (sm.getInfo() != null && sm.getInfo().getLabel() != null) {
                simFullFooter += sm.getInfo().getLabel();
            }
            if (sm.getInfo() != null && sm.getInfo().getValue() != null) {
                simFullFooter += sm.getInfo().getValue();
            }
            simFooter.postValue(simFullFooter);

            // Posts "" rather than null when there is no extra.
            String simExtra = "";
            if (sm.getInfo() != null && sm.getInfo().getExtra() != null) {
                simExtra += sm.getInfo().getExtra();
            }
            simFooterExtra.postValue(simExtra);

            provisioningHeader.postValue(xl.getTitle());
            String provisioningFullFooter = "";
            if (xl.getInfo() != null && xl.getInfo().getLabel() != null) {
                provisioningFullFooter += xl.getInfo().getLabel();
            }
            if (xl.getInfo() != null && xl.getInfo().getValue() != null) {
                provisioningFullFooter += xl.getInfo().getValue();
            }
            provisioningFooter.postValue(provisioningFullFooter);


            String provisioningExtra = "";
            if (xl.getInfo() != null && xl.getInfo().getExtra() != null) {
                provisioningExtra += xl.getInfo().getExtra();
            }
            provisioningFooterExtra.postValue(provisioningExtra);

            // Posting cardLines makes the fragment build a new pager adapter.
            cardLines.postValue(left.getBackgroundImages());
            simSection.postValue(left.getIcon());
            landlineFooter.postValue(sm.getIcon());
            this.provisioningExtra.postValue(xl.getIcon());

        }

    }

    /**
     * Tracks the card tag under eventName, then emits anchorClick only when the card's action has
     * a non-empty page URL. A null card or action throws inside the try and is only logged.
     */
    public void onAnchorClicked(String eventName, MiddleCard card) {
        try {
            String path = TrackingPaths.PageNameBuilder.joinPath(Utils.format(card.getTag()));
            AnalyticsTracker.getInstance().trackPageInContext(path, eventName);

            String param = card.getAction().getPageUrl();
            Log.d("MiddleCardsViewModel", "anchor clicked: " + param);
            if (!TextUtils.isEmpty(param)) {
                // For example, "HOME_Component2" has only letters, digits and an underscore, so
                // URLEncoder leaves it unchanged.
                anchorClick.setValue(new Pair<>(encodeParam(eventName), param));
            }
        } catch (Throwable e) {
            Logger2.info("MiddleCardsViewModel", e.getMessage());
        }
    }

    /**
     * Returns "" only when UTF-8 is unsupported, which the Java platform rules out because every
     * implementation must support it.
     */
    private String encodeParam(String param) {
        String value = "";
        try {
            value = URLEncoder.encode(param, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * position is not used; the result is the left card's tag, or "" when the layout, the left
     * card or its tag is missing.
     */
    public String getCardTitle(Integer position) {
        if (this.cardData.getValue() != null && this.cardData.getValue().getLeft() != null && this.cardData.getValue().getLeft().getTag() != null) {
            return this.cardData.getValue().getLeft().getTag();
        }
        return "";
    }


    public void setAutoSlide(boolean autoSlide) {
        if (disposables == null) disposables = new CompositeDisposable();
        // Clearing first keeps at most one timer running; a false argument just cancels it.
        disposables.clear();
        if (autoSlide) {
            // Interval in seconds from the left card, 3 when not provided
            autoSlideInterval = (autoSlideInterval != null) ? autoSlideInterval : 3;
            // For example, a display time of 5 gives a first tick after 5000 ms and then one every
            // 5000 ms, counted on the io scheduler and delivered on the main thread.
            Disposable subscribe = Observable.interval(autoSlideInterval * 1000, autoSlideInterval * 1000, TimeUnit.MILLISECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            autoSlideTick.postValue(true);
                        }
                    });

            disposables.add(subscribe);
        }

    }

    @Override
    protected void onCleared() {
        // Stops the timer when the view model's scope ends.
        if (disposables != null) disposables.clear();
        super.onCleared();
    }


}
