/*
 * Exercises call interception end to end on Robolectric with the stub server. The test seeds a
 * line's intercept policy with a PUT and fakes permissions, a subscriber id and a Wi-Fi network.
 * It then loads the policy through AuthRepository and feeds outgoing-call broadcasts to
 * PhonecallReceiver, checking that only the call to 190 starts OutgoingCallActivity. Next it
 * drives that screen: the policy's text and anchors are shown, a tapped anchor is audited on the
 * stub line and opened, and the call button opens the dialer. await pumps the main looper while
 * background work completes.
 */
package it.vodafone.my190.callintercept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.model.Callback2;
import it.vodafone.my190.model.auth.AuthRepository;
import it.vodafone.my190.model.net.intercept.dto.InterceptResponse;
import it.vodafone.my190.model.preferences.AppPreferences;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import it.vodafone.my190.HostRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import stubserver.DeviceFeaturesRoutes;
import stubserver.StubServer;

/**
 * Call intercept: the login reads the line's intercept policy; a call to 190 is ended and the intercept screen
 * shows the line's status and self-care actions; the action picked is audited and opened instead of the call.
 */
@RunWith(HostRunner.class)
public class CallInterceptTest {

  /** A device's VM names itself in "http.agent" (the app's older network layer sends it as User-Agent). */
  @BeforeClass public static void device() {
    System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
  }

  @Test public void aCallTo190IsReplacedByTheSelfCareActionsAndThePickIsAudited() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // A random suffix gives each run its own stub line, so audits left by earlier runs cannot
    // satisfy the later checks.
    String identification = "enrich-" + UUID.randomUUID();
    // The balance view must show the content text, the two anchors become the two rows, and the
    // ids P1 and TOPUP must reappear in the audit.
    put("callintercept/v1/lines/" + identification, "{\"msisdn\":\"3471234567\",\"policy\":{\"id\":\"P1\",\"name\":\"Self care\","
        + "\"content\":{\"title\":\"Credito\",\"text\":\"Credito residuo 5 euro\"},\"anchors\":["
        + "{\"code\":\"TOPUP\",\"name\":\"Ricarica\",\"url\":\"myvfit://view/native/topup\"},"
        + "{\"code\":\"OFFERS\",\"name\":\"Offerte\",\"url\":\"myvfit://view/native/offers\"}]}}");
    // Keeps a handle on the stub line so the audits it receives can be read after the tap.
    DeviceFeaturesRoutes.InterceptLine line = DeviceFeaturesRoutes.INSTANCE.getInterceptLines().get(identification);
    AppPreferences.getInstance().removeKey(identification);   // the line's enrichment token
    // Granted up front so that the permission checks on the call path pass under Robolectric.
    shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
        Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.ANSWER_PHONE_CALLS);
    TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
    // A non-null subscriber id; the last step sets it to null to show that a call then goes
    // through.
    shadowOf(tm).setSubscriberId("222101234567890");
    // the phone is on Wi-Fi (the intercept needs a fast network)
    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

    // the login reads the line's intercept configuration
    boolean[] read = new boolean[1];
    // The callback writes into a one-element array because an anonymous class can capture only
    // effectively final locals. onError is empty, so a failed read shows up as the await timing
    // out.
    new AuthRepository(ComponentHolder.getInstance().provideApiClient()).callIntercept(new Callback2<InterceptResponse>() {
      @Override public void onSuccess(InterceptResponse result) { read[0] = true; }
      @Override public void onError(it.vodafone.my190.domain.Counter apiError) { }
    });
    await(() -> read[0]);
    // A successful read must leave the intercept info stored in preferences.
    assertNotNull(AppPreferences.getInstance().getCiInfo());

    // another number goes through; 190 is ended and the intercept screen opens instead
    PhonecallReceiver receiver = new PhonecallReceiver();
    // Each call is replayed in three steps: NEW_OUTGOING_CALL with the number, a phone-state
    // broadcast, then the shadow's call state going off-hook.
    receiver.onReceive(app, new Intent("android.intent.action.NEW_OUTGOING_CALL").putExtra(Intent.EXTRA_PHONE_NUMBER, "191"));
    receiver.onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
    shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "191");
    // The call to 191 must start no activity at all.
    assertNull(shadowOf(app).getNextStartedActivity());
    // The call state returns to idle so that the 190 call starts from a fresh idle state.
    shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
    receiver.onReceive(app, new Intent("android.intent.action.NEW_OUTGOING_CALL").putExtra(Intent.EXTRA_PHONE_NUMBER, "190"));
    receiver.onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
    shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "190");
    // getNextStartedActivity removes and returns the oldest started intent, so this is the
    // intercept screen's intent, with the dialed number in CALL_NUMBER.
    Intent screen = shadowOf(app).getNextStartedActivity();
    assertEquals(OutgoingCallActivity.class.getName(), screen.getComponent().getClassName());
    assertEquals("190", screen.getStringExtra("CALL_NUMBER"));

    // The activity is built from the captured intent so that it receives the same extras.
    OutgoingCallActivity activity = Robolectric.buildActivity(OutgoingCallActivity.class, screen).setup().get();
    TextView balance = activity.findViewById(R.id.outgoing_call_balance);
    // The balance text arrives asynchronously, so the test waits for it instead of asserting at
    // once.
    await(() -> "Credito residuo 5 euro".contentEquals(balance.getText()));
    assertEquals("3471234567", ((TextView) activity.findViewById(R.id.outgoing_call_target)).getText().toString());
    RecyclerView actions = activity.findViewById(R.id.call_intercept_recycler_view);
    await(() -> actions.getChildCount() > 0);
    // The two anchors in the policy give two items, and the first row keeps the policy's order,
    // Ricarica.
    assertEquals(2, actions.getAdapter().getItemCount());
    assertEquals("Ricarica", ((TextView) actions.getChildAt(0).findViewById(R.id.anchor_title)).getText().toString());

    // the user picks "Ricarica": audited with the status' authorization, and opened
    actions.getChildAt(0).performClick();
    // The audit arrives after background work; its first entry must carry the tapped anchor's code
    // and the policy id from the seeded JSON.
    await(() -> !line.getAudits().isEmpty());
    JsonObject audit = line.getAudits().get(0);
    assertEquals("TOPUP", audit.get("selected_anchor").getAsString());
    assertEquals("P1", audit.get("policy_intercept_id").getAsString());
    // The next started intent after the tap carries the anchor's URL as its data.
    Intent opened = shadowOf(app).getNextStartedActivity();
    assertEquals("myvfit://view/native/topup", opened.getDataString());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.outgoing_call_retry).getVisibility());

    // "call anyway": after a short delay the dialer opens on customer care, and that call is let through
    activity.findViewById(R.id.outgoing_call_button).performClick();
    // The one-element array lets the lambda keep the first intent it finds, and the condition
    // stops polling once the array is set. await advances the looper clock 100 ms per round, which
    // lets the delayed dial run.
    Intent[] dial = new Intent[1];
    await(() -> dial[0] != null || (dial[0] = shadowOf(app).getNextStartedActivity()) != null);
    assertEquals(Intent.ACTION_DIAL, dial[0].getAction());
    assertEquals("tel:555", dial[0].getDataString());
    // After "call anyway" the static flag is false; it is reset to true so the next step and later
    // tests run with interception on.
    assertFalse(CallInterceptConfig.enabled);
    CallInterceptConfig.enabled = true;

    // a phone that gives no subscriber id lets a call to 190 through, with no intercept screen
    shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
    // With no subscriber id, the same 190 sequence must start no intercept screen.
    shadowOf(tm).setSubscriberId(null);
    receiver.onReceive(app, new Intent("android.intent.action.NEW_OUTGOING_CALL").putExtra(Intent.EXTRA_PHONE_NUMBER, "190"));
    receiver.onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
    shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "190");
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  @Test public void theQuestionIsEncodedIntoTheAssistantAddress() {
    // fillQuestion puts the form-encoded question into every placeholder: a space becomes "+" and
    // the rest of the template is kept. A null question fills every placeholder with an empty
    // string.
    assertEquals("ciao+mondo?x", InterceptPresenter.fillQuestion("{user_question}?x", "ciao mondo"));
    assertEquals("q=&r=", InterceptPresenter.fillQuestion("q={user_question}&r={user_question}", null));
  }

  private static void await(BooleanSupplier done) throws InterruptedException {
    // Runs up to 100 rounds. Each round advances the main looper clock by 100 ms, so delayed posts
    // run, and sleeps 50 ms for background threads: about 5 s of real time and 10 s of looper time
    // in all.
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
      Thread.sleep(50);
    }
    // A last idle runs anything posted during the final round before the condition is asserted.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(done.getAsBoolean());
  }

  private static void put(String path, String json) throws Exception {
    // Uses a plain HttpURLConnection outside the app's client; the path is appended as given, with
    // no leading slash.
    HttpURLConnection c = (HttpURLConnection) new URL(StubServer.INSTANCE.getBaseUrl() + path).openConnection();
    c.setRequestMethod("PUT");
    c.setDoOutput(true);
    // try-with-resources closes the body before getResponseCode sends the request and waits for
    // the reply; any status other than 200 fails the test.
    try (OutputStream out = c.getOutputStream()) { out.write(json.getBytes(StandardCharsets.UTF_8)); }
    assertEquals(200, c.getResponseCode());
  }
}
