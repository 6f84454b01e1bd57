/*
 * Holds sticky feeds in a LiveData map keyed by feed id, shared through one static instance.
 * updateFeeds merges a list into a copy of the current map and posts it, so observers receive the
 * result on the main thread; a null list reposts the current contents unchanged.
 */
package it.vodafone.my190.stickyfeed.data.models;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.vodafone.common.MyVFLog;
import it.vodafone.my190.datamodels.DataModel;
import it.vodafone.my190.stickyfeed.data.datasources.models.StickyFeedResponse;
import it.vodafone.my190.stickyfeed.data.datasources.models.StickyFeedResponse.StickyFeed;

import java.util.HashMap;
import java.util.List;

public class StickyFeedDataModel implements DataModel {
    private static final String TAG = "StickyFeedDataModel";

    private static StickyFeedDataModel INSTANCE = new StickyFeedDataModel();

    private final MutableLiveData<HashMap<String, StickyFeed>> feeds;

    /**
     * Returns the eagerly created shared instance; the null check only rebuilds it if the static
     * field is ever empty.
     */
    public static StickyFeedDataModel getInstance() {
        if (INSTANCE == null) INSTANCE = new StickyFeedDataModel();
        return INSTANCE;
    }

    private StickyFeedDataModel() {
        feeds = new MutableLiveData<>(new HashMap<>());
    }

    public LiveData<HashMap<String, StickyFeed>> getFeeds() {
        return feeds;
    }

    public void updateFeeds(List<StickyFeed> feedList) {
        HashMap<String, StickyFeed> newFeeds = new HashMap<>();
        // A non-empty held map is copied, and the copy is updated and posted.
        // Otherwise a fresh map is used.
        if (feeds.getValue() != null && !feeds.getValue().isEmpty()) newFeeds = new HashMap<>(feeds.getValue());
        try {
            if (feedList != null) {
                // The redirect placeholder goes in before the list entries, so a fetched feed
                // whose id is "redirect" replaces it.
                newFeeds.put("redirect", createRedirectFeed());
                for (StickyFeed feed : feedList) {
                    // Null entries are skipped; a feed whose id is already in the map overwrites
                    // the older entry.
                    if (feed != null) newFeeds.put(feed.getId(), feed);
                }
            }
            feeds.postValue(newFeeds);
        } catch (Exception e) {
            // If building the map throws, the entries put so far are still posted, and only then
            // is the exception logged.
            feeds.postValue(newFeeds);
            MyVFLog.w(TAG, e.getMessage(), e);
        }
    }

    /**
     * StickyFeed is an inner class, so it needs an enclosing StickyFeedResponse to be created;
     * only id, title and type are set here.
     */
    private StickyFeed createRedirectFeed() {
        StickyFeedResponse response = new StickyFeedResponse();
        StickyFeed feed = response.new StickyFeed();
        feed.setId("redirect");
        feed.setTitle("Ti stiamo reindirizzando...");
        feed.setType("NEUTRAL");
        return feed;
    }
}
