package com.mirenix.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.google.firebase.messaging.RemoteMessage;
import com.mirenix.sdk.common.Preferences;
import com.mirenix.sdk.model.CampaignInfo;
import com.mirenix.sdk.services.PicUpMessageHandlerService;
import com.mirenix.sdk.workers.PushHandleWorker;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.mobileservices.cloudmessaging.MessagingService;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A PicUp push reaching the app's FCM service is handed to the caller-ID SDK's push worker; the worker's handling
 * of a campaign push stores the organization's new campaign.
 */
@RunWith(HostRunner.class)
public class PicUpPushTest {

  @Test public void aPicUpPushIsQueuedForTheSdkAndItsCampaignStored() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    MessagingService fcm = Robolectric.setupService(MessagingService.class);
    String campaign = "{\"orgCode\":\"ORG1\",\"contactName\":\"Assistenza\"}";
    fcm.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("pushType", "2")
        .addData("senderTimeStamp", "1700000000").addData("info", campaign).build());
    // a push that is no PicUp push ("pushType" missing) is not handed on
    fcm.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("info", "{}").build());
    List<WorkInfo> queued = WorkManager.getInstance(app).getWorkInfosByTag(PushHandleWorker.class.getName()).get();
    assertEquals(1, queued.size());

    PicUpMessageHandlerService.handlePush(app, "sender@fcm.googleapis.com", "2", "1700000000", campaign);
    assertEquals("Assistenza", CampaignInfo.parse(Preferences.getInstance(app).getString("campaign_info", null)).getContactName());
    // an unreadable campaign leaves the stored one
    PicUpMessageHandlerService.handlePush(app, "sender@fcm.googleapis.com", "2", "1700000001", "{\"contactName\":");
    assertEquals("Assistenza", CampaignInfo.parse(Preferences.getInstance(app).getString("campaign_info", null)).getContactName());
  }
}
