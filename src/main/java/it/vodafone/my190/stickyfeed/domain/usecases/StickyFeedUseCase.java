/*
 * Fetches a sticky feed over the network and pushes the outcome into the shared
 * StickyFeedDataModel, which the UI observes. loadStickyFeed picks the item-scoped endpoint when
 * all three ids are given and the plain message endpoint otherwise. Each request builds a fresh
 * service from the RetrofitWorker and subscribes right away. A success stores the single result
 * feed; API errors and transport failures both pass null, which reposts the current map so
 * observers still receive a value.
 */
package it.vodafone.my190.stickyfeed.domain.usecases;

import it.vodafone.my190.model.net.RetrofitRequesterObserver;
import it.vodafone.my190.model.net.RetrofitWorker;
import it.vodafone.my190.stickyfeed.data.datasources.models.StickyFeedResponse;
import it.vodafone.my190.stickyfeed.data.datasources.remote.StickyFeedService;
import it.vodafone.my190.stickyfeed.data.models.StickyFeedDataModel;

import java.util.Collections;

import okhttp3.Headers;

public class StickyFeedUseCase {

    private final RetrofitWorker retrofitWorker;
    private final StickyFeedDataModel dataModel;

    public StickyFeedUseCase(RetrofitWorker retrofitWorker) {
        this.retrofitWorker = retrofitWorker;
        this.dataModel = StickyFeedDataModel.getInstance();
    }

    /**
     * Example: ("sim", "3331234567", "42") calls the item endpoint, while ("sim", null, "42")
     * falls back to the message endpoint with "42"; a null messageId always goes to
     * requestMessage.
     */
    public void loadStickyFeed(String itemType, String itemNumber, String messageId) {
        if (itemType != null && itemNumber != null && messageId != null)
            requestItemMessages(itemType, itemNumber, messageId);
        else
            requestMessage(messageId);
    }

    private void requestItemMessages(String itemType, String itemNumber, String messageId) {
        StickyFeedService service = retrofitWorker.createService(StickyFeedService.class);
        retrofitWorker.request(service.getItemMessages(itemType, itemNumber, messageId))
            .subscribe(new RetrofitRequesterObserver<StickyFeedResponse>() {
                @Override
                public void onApiSuccess(StickyFeedResponse stickyFeedResponse, Headers headers) {
                    // The result is wrapped as a one-element list; a null result is skipped by
                    // updateFeeds, but the redirect entry is still added.
                    dataModel.updateFeeds(Collections.singletonList(stickyFeedResponse.getResult()));
                }

                @Override
                public void onApiError(StickyFeedResponse stickyFeedResponse, Headers headers) {
                    // Null makes updateFeeds post the existing map without adding any entry.
                    dataModel.updateFeeds(null);
                }

                @Override
                public void onError(Throwable throwable) {
                    dataModel.updateFeeds(null);
                }
            });
    }

    private void requestMessage(String messageId) {
        // Same observer handling as requestItemMessages; only the endpoint differs.
        StickyFeedService service = retrofitWorker.createService(StickyFeedService.class);
        retrofitWorker.request(service.getMessage(messageId))
            .subscribe(new RetrofitRequesterObserver<StickyFeedResponse>() {
                @Override
                public void onApiSuccess(StickyFeedResponse stickyFeedResponse, Headers headers) {
                    dataModel.updateFeeds(Collections.singletonList(stickyFeedResponse.getResult()));
                }

                @Override
                public void onApiError(StickyFeedResponse stickyFeedResponse, Headers headers) {
                    dataModel.updateFeeds(null);
                }

                @Override
                public void onError(Throwable throwable) {
                    dataModel.updateFeeds(null);
                }
            });
    }
}
