package it.vodafone.my190.pushibm;

import it.vodafone.my190.model.Callback2;
import it.vodafone.my190.domain.Counter;
import it.vodafone.my190.presentation.base.BasePresenter;
import it.vodafone.my190.pushnotification.pushibm.view.IBMPushView;

import java.util.List;

import push.inbox.client.api.InboxMessageStore;
import push.inbox.client.api.RequestParams;

/**
 * Presenter of the message-center page (IbmPushWebFragment): keeps the opened message's state in the inbox copy
 * and reports its reading, to the message center for inbox messages and to the app backend for RTM and CVM
 * campaigns.
 */
public class IBMPushPresenter extends BasePresenter<IBMPushView> {

    private final PushIbmService service;

    public IBMPushPresenter(IBMPushView view) {
        super(view);
        this.service = new PushIbmService(it.vodafone.my190.ComponentHolder.getInstance().provideApiClient());
    }

    /** Puts the message (by id) in the process's inbox copy in place of the stored one. */
    public void updateMessage(RequestParams message) {
        List<RequestParams> messages = InboxMessageStore.getInstance().getMessages();
        for (int i = 0; i < messages.size(); i++) {
            if (message.getMessageId() != null && message.getMessageId().equals(messages.get(i).getMessageId())) {
                messages.set(i, message);
                return;
            }
        }
    }

    public void markRead(RequestParams message) {
        PushMessageHelper.reportById(message.getMessageId(), null);
    }

    public void markRtmRead(RequestParams message) {
        service.fetchMessage(message, new Callback2<ReadRtmResponse>() {
            @Override
            public void onSuccess(ReadRtmResponse result) {
            }

            @Override
            public void onError(Counter apiError) {
                showError(apiError);
            }
        });
    }

    public void markCvmRead(RequestParams message) {
        service.trackCampaignSource(message, new Callback2<ReadCvmResponse>() {
            @Override
            public void onSuccess(ReadCvmResponse result) {
            }

            @Override
            public void onError(Counter apiError) {
                showError(apiError);
            }
        });
    }
}
