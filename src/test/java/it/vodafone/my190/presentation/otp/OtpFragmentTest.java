package it.vodafone.my190.presentation.otp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.R;
import it.vodafone.my190.authentication.domain.AuthenticationState;
import it.vodafone.my190.binding.OtpBinding;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.login.JobHarness;
import it.vodafone.my190.main.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import stubserver.LoginRoutes;
import stubserver.StubServer;

/** Job: the older password-change screen on route otp (myvfit://view/native/otp, MainActivity.showOtp). */
@RunWith(HostRunner.class)
public class OtpFragmentTest {

  @Test public void otpRouteChangesTheSignedInUsersPassword() {
    // set by the Android runtime on a device; the older client sends it as User-Agent
    if (System.getProperty("http.agent") == null) System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
    MainActivity a = AppHarness.launch();
    long n = System.nanoTime() % 1000000;
    LoginRoutes.Account user = new LoginRoutes.Account("otp" + n, "Old1234!", "C" + n, "K" + n, "Luca", "Neri",
        "otp" + n + "@mail.example", "NRELCU80A01H501W", new ArrayList<>(List.of(new LoginRoutes.Line("347" + String.format("%07d", n), "sim", "prepaid", false))));
    LoginRoutes.INSTANCE.addAccount(user);
    JobHarness h = new JobHarness();
    assertSame(AuthenticationState.Success.INSTANCE,
        JobHarness.last(h.authentication().login(user.getUsername(), "Old1234!", false, "CarrierApp", "YOUR_CLIENT_ID", null)));
    // the line's profile that the login asks for opens the home page when it comes
    AppHarness.idle(100);

    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    executor.executeAnchor("myvfit://view/native/otp", null, null);
    AppHarness.await(() -> AppHarness.find(a, OtpFragment.class) != null && AppHarness.find(a, OtpFragment.class).getView() != null);
    OtpBinding form = DataBindingUtil.getBinding(AppHarness.find(a, OtpFragment.class).getView());

    // the new password and its confirmation differ: flagged on the form, nothing is sent
    form.thirdInput.setText("Old1234!");
    form.firstInput.setText("New1234!");
    form.secondInput.setText("Other123!");
    form.errorText.performClick();
    AppHarness.idle(5);
    assertEquals(View.VISIBLE, form.fifthRow.getVisibility());
    assertFalse(StubServer.INSTANCE.getReceived().contains("POST /legacy/api/v3/user/password"));

    // they match but the current password is wrong: the service refuses, its message is shown, nothing changes
    form.secondInput.setText("New1234!");
    form.thirdInput.setText("Wrong123!");
    form.errorText.performClick();
    AppHarness.await(() -> dialog(a, "dialog_otpFailed") != null && dialog(a, "dialog_otpFailed").getView() != null);
    View failed = dialog(a, "dialog_otpFailed").getView();
    assertEquals("Password errata", ((TextView) failed.findViewById(R.id.dialog_message)).getText().toString());
    failed.findViewById(R.id.dialog_ok_button).performClick();
    AppHarness.await(() -> dialog(a, "dialog_otpFailed") == null);
    assertEquals("Old1234!", user.getPassword());

    // with the right one: sent (encrypted) for the signed-in user; the service's success is shown and the new password holds
    form.thirdInput.setText("Old1234!");
    form.errorText.performClick();
    AppHarness.await(() -> dialog(a, "dialog_otpPerformed") != null || dialog(a, "dialog_otpFailed") != null);
    assertEquals(null, dialog(a, "dialog_otpFailed"));
    assertEquals("New1234!", user.getPassword());
  }

  private static Fragment dialog(MainActivity a, String tag) {
    for (Fragment f : AppHarness.fragments(a.getSupportFragmentManager())) if (tag.equals(f.getTag())) return f;
    return null;
  }
}
