/*
 * Keeps the view state of one sticky feed card, picked by the key passed in, in step with the
 * shared feeds map held by the StickyFeedDataModel singleton. Each time that map emits,
 * extractFeedActions copies the keyed feed into the title, subtitle, color, image and label
 * fields, clears loading and hands the feed's actions to feedLiveData. The first emission that
 * lacks the key asks the use case to load the feed. Any later miss falls back to the map's default
 * error entry, or else to a generic error feed built here. Action clicks are sent out through
 * actionEvent, paired with the current feed.
 */
package it.vodafone.my190.stickyfeed.ui.viewmodels;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.eventmanager.SingleLiveEvent;
import it.vodafone.my190.stickyfeed.data.datasources.models.StickyFeedResponse;
import it.vodafone.my190.stickyfeed.data.models.StickyFeedDataModel;
import it.vodafone.my190.stickyfeed.domain.usecases.StickyFeedUseCase;

import java.util.HashMap;
import java.util.List;

public class StickyFeedViewModel extends ViewModel {

    /**
     * Key of the fallback feed inside the same map; loadDefaultErrorFeed shows it when the
     * requested feed is still missing after the request.
     */
    private static final String DEFAULT_FEED_ERROR_MESSAGE = "default_error_message";
    private static final String LANDLINE = "landline";
    private static final String SIM = "sim";

    /**
     * Starts true in the constructor and turns false once a feed, the default error feed or the
     * generic error has been shown.
     */
    public MutableLiveData loading = new MutableLiveData();

    /**
     * Current StickyFeed on the card; onActionClicked pairs it with the clicked action, and only
     * the feed-handling methods of this class set it.
     */
    private final MutableLiveData feed = new MutableLiveData();
    public MutableLiveData imageUrl = new MutableLiveData();
    public MutableLiveData title = new MutableLiveData();
    public MutableLiveData subtitleColor = new MutableLiveData();
    public MutableLiveData subtitle = new MutableLiveData();
    public MutableLiveData ctaLabel = new MutableLiveData();

    /**
     * Emits the action list of the keyed feed, or null when the feed is missing; built once in
     * initFeedLiveData.
     */
    LiveData feedLiveData;
    SingleLiveEvent actionEvent = new SingleLiveEvent();
    public MutableLiveData errorVisible = new MutableLiveData();

    private final StickyFeedUseCase stickyFeedUseCase;
    private final UserUseCase userUseCase;
    private final String feedKey;
    private final StickyFeedDataModel stickyFeedDataModel;

    /**
     * Makes handleMissingFeed send a load only on the first miss; nothing resets it, so one view
     * model sends at most one request.
     */
    private boolean requestSent;

    /**
     * Package-private, so StickyFeedViewModelFactory builds it; loading starts true and
     * errorVisible false until the first feed emission decides what to show.
     */
    StickyFeedViewModel(StickyFeedUseCase stickyFeedUseCase, UserUseCase userUseCase, String key) {
        this.stickyFeedUseCase = stickyFeedUseCase;
        this.userUseCase = userUseCase;
        this.feedKey = key;
        stickyFeedDataModel = StickyFeedDataModel.getInstance();
        loading.setValue(true);
        this.requestSent = false;
        errorVisible.setValue(false);
        initFeedLiveData();
    }

    private void initFeedLiveData() {
        // The map function runs only while feedLiveData has an active observer. So the first
        // request is triggered by an observed emission, not by the constructor.
        // A MediatorLiveData, as Transformations.map now also maps an initialized source at once.
        MediatorLiveData feedActions = new MediatorLiveData();
        // Each emission of the shared feeds map is cast to HashMap and passed to
        // extractFeedActions, whose return value becomes the mediator's value; the UI fields are
        // set as a side effect of that call.
        feedActions.addSource(stickyFeedDataModel.getFeeds(), values -> feedActions.setValue(extractFeedActions((HashMap) values)));
        feedLiveData = feedActions;
    }

    /**
     * Example with feedKey "home": a null map, or one without "home", goes to handleMissingFeed
     * and returns null; a map holding "home" fills every field from that feed, sets loading false
     * and returns its actions.
     */
    private List extractFeedActions(HashMap values) {
        if (values == null) { handleMissingFeed(); } else if (!values.containsKey(feedKey)) {
            handleMissingFeed();
        } else if (feedKey != null) {
            feed.setValue(((HashMap<String, StickyFeedResponse.StickyFeed>) values).get(feedKey));
            imageUrl.setValue(((HashMap<String, StickyFeedResponse.StickyFeed>) values).get(feedKey).getIcon());
            title.setValue(((HashMap<String, StickyFeedResponse.StickyFeed>) values).get(feedKey).getTitle());
            subtitleColor.setValue(((HashMap<String, StickyFeedResponse.StickyFeed>) values).get(feedKey).getTypeColor());
            subtitle.setValue(((HashMap<String, StickyFeedResponse.StickyFeed>) values).get(feedKey).getText());
            ctaLabel.setValue(((HashMap<String, StickyFeedResponse.StickyFeed>) values).get(feedKey).getDuration());
            loading.setValue(false);
            return ((HashMap<String, StickyFeedResponse.StickyFeed>) values).get(feedKey).getActions();
        } else {
            handleMissingFeed();
        }

        // Every miss path ends here, so feedLiveData emits null whenever the keyed feed is absent,
        // including while the request is pending.
        return null;
    }

    /**
     * Shows the feed stored under the default error key of the current map, if there is one, and
     * reports whether it did; unlike showGenericError it leaves errorVisible untouched.
     */
    private boolean loadDefaultErrorFeed() {
        if (stickyFeedDataModel.getFeeds().getValue() != null && ((HashMap<String, StickyFeedResponse.StickyFeed>) stickyFeedDataModel.getFeeds().getValue()).get(DEFAULT_FEED_ERROR_MESSAGE) != null) {
            StickyFeedResponse.StickyFeed feed = ((HashMap<String, StickyFeedResponse.StickyFeed>) stickyFeedDataModel.getFeeds().getValue()).get(DEFAULT_FEED_ERROR_MESSAGE);
            this.feed.setValue(feed);
            title.setValue(feed.getTitle());
            subtitleColor.setValue(feed.getTypeColor());
            imageUrl.setValue(feed.getIcon());
            subtitle.setValue(feed.getText());
            ctaLabel.setValue(feed.getDuration());
            loading.setValue(false);
            return true;
        } else return false;
    }

    /**
     * Asks the use case to load this feed key, passing landline or sim from the current user's
     * isLandline flag, together with the user's current code.
     */
    private void requestFeed() {
        String sourceType = userUseCase.getUser().isLandline() ? LANDLINE : SIM;
        stickyFeedUseCase.loadStickyFeed(sourceType, userUseCase.getCurrentCode(), feedKey);
    }

    /**
     * First miss: send the request and remember it. Any later miss: show the map's default error
     * feed, or the generic error when the map has none.
     */
    private void handleMissingFeed() {
        if (requestSent) {
            if (!loadDefaultErrorFeed()) {
                showGenericError();
            }
        } else {
            requestFeed();
            requestSent = true;
        }
    }

    /**
     * Builds a warning feed locally, so an error shows even when the map has no default error
     * entry; imageUrl keeps its previous value because this feed sets no icon.
     */
    private void showGenericError() {
        errorVisible.setValue(true);
        StickyFeedResponse.StickyFeed feed = new StickyFeedResponse().new StickyFeed();
        feed.setTitle("Errore generico");
        feed.setType("WARNING");
        feed.setText("Ci dispiace, c'è stato un errore nel caricamento del messaggio");
        feed.setDuration(2);
        this.feed.setValue(feed);
        title.setValue(feed.getTitle());
        subtitleColor.setValue(feed.getTypeColor());
        subtitle.setValue(feed.getText());
        ctaLabel.setValue(feed.getDuration());
        loading.setValue(false);
    }

    /**
     * Handle of the live data callback
     */

    public SingleLiveEvent getActionEvent() {
        return actionEvent;
    }

    /**
     * Getters
     */

    public LiveData getFeedLiveData() {
        return feedLiveData;
    }

    /**
     * User events to handle
     */

    public void onActionClicked(StickyFeedResponse.StickyFeed.StickyFeedAction action) {
        // Ignored when the action is null or no feed has been set yet, so observers of actionEvent
        // always receive a non-null feed and action pair.
        if (action != null && feed != null && feed.getValue() != null)
            actionEvent.setValue(new Pair<StickyFeedResponse.StickyFeed, StickyFeedResponse.StickyFeed.StickyFeedAction>((StickyFeedResponse.StickyFeed) feed.getValue(), action));
    }

}
