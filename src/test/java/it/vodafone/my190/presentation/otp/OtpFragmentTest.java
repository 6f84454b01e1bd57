package it.vodafone.my190.presentation.otp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.Launch;
import it.vodafone.my190.R;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.home.HomeFragment;
import it.vodafone.my190.login.LoginFragment;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.welcome.ui.WelcomeFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import stubserver.LoginRoutes;
import stubserver.StubServer;

/**
 * Job: the older password-change screen on route otp (myvfit://view/native/otp, MainActivity.showOtp), filled in as a
 * user does after signing in on the login screen; and the forced form a sign-in with a temporary password opens.
 */
@RunWith(HostRunner.class)
public class OtpFragmentTest {

  @Test public void otpRouteChangesTheSignedInUsersPassword() {
    MainActivity a = AppHarness.launch();
    View form = openAfterSignIn(a);

    // the new password and its confirmation differ: the form says so, nothing is sent
    fill(form, "Stub1234!", "New1234!", "Other123!");
    tap(form, "Otp submit button");
    AppHarness.idle(5);
    assertTrue(AppHarness.findText(form, "Otp password mismatch").isShown());
    assertFalse(StubServer.INSTANCE.getReceived().contains("POST /legacy/api/v3/user/password"));

    // they match but the current password is wrong: the service refuses, its message is shown, nothing changes
    fill(form, "Wrong123!", "New1234!", "New1234!");
    tap(form, "Otp submit button");
    AppHarness.await(() -> dialog(a, "dialog_otpFailed") != null && dialog(a, "dialog_otpFailed").getView() != null);
    View failed = dialog(a, "dialog_otpFailed").getView();
    assertEquals("Password errata", ((TextView) failed.findViewById(R.id.dialog_message)).getText().toString());
    failed.findViewById(R.id.dialog_ok_button).performClick();
    AppHarness.await(() -> dialog(a, "dialog_otpFailed") == null);
    LoginRoutes.Account user = LoginRoutes.INSTANCE.getAccounts().get("stubuser");
    assertEquals("Stub1234!", user.getPassword());

    // with the right one: the service's success is shown and the new password holds
    fill(form, "Stub1234!", "New1234!", "New1234!");
    tap(form, "Otp submit button");
    AppHarness.await(() -> dialog(a, "dialog_otpPerformed") != null || dialog(a, "dialog_otpFailed") != null);
    assertNull(dialog(a, "dialog_otpFailed"));
    assertEquals("New1234!", user.getPassword());
  }

  /** A typed password field shows its toggle (icon and label); a tap shows the password in plain text, a second masks it. */
  @Test public void passwordToggleShowsAndMasksTheTypedPassword() {
    MainActivity a = AppHarness.launch();
    View form = openAfterSignIn(a);
    type(form, "Otp new password hint", "New1234!");
    EditText field = AppHarness.findView((View) AppHarness.findText(form, "Otp new password hint").getParent(), EditText.class);
    View icon = ((View) field.getParent()).findViewById(R.id.toggle_image);
    TextView label = ((View) field.getParent()).findViewById(R.id.tv_toggle_label);
    AppHarness.idle(5);
    assertTrue(icon.isShown() && icon.getWidth() > 0 && label.isShown() && label.getWidth() > 0);
    assertEquals("Show", label.getText().toString());
    icon.performClick();
    assertNull(field.getTransformationMethod());
    assertEquals("Hide", label.getText().toString());
    assertTrue(AppHarness.<Boolean>field(AppHarness.find(a, OtpFragment.class), "showPasswordTracked"));
    icon.performClick();
    assertTrue(field.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
  }

  /** The stored account with a temporary password: its sign-in opens the forced form, where a new one is set. */
  @Test public void temporaryPasswordSignInOpensTheForcedFormThatReplacesIt() {
    MainActivity a = AppHarness.launch();
    signIn(a, "stubtemp", "Temp1234!");
    View form = form(a);
    assertNotNull(a.getSupportFragmentManager().findFragmentByTag("OverlayForcedMode"));
    fill(form, "Temp1234!", "New1234!", "New1234!");
    tap(form, "Otp submit button");
    AppHarness.await(() -> dialog(a, "dialog_otpPerformed") != null || dialog(a, "dialog_otpFailed") != null);
    assertNull(dialog(a, "dialog_otpFailed"));
    LoginRoutes.Account user = LoginRoutes.INSTANCE.getAccounts().get("stubtemp");
    assertEquals("New1234!", user.getPassword());
    assertFalse(user.getTemporaryPassword());
  }

  /** Signs in on the login screen (route login) as a user does: types the credentials, taps the login button. */
  private static void signIn(MainActivity a, String username, String password) {
    // the start flow ends first (a fresh install: the welcome terms), else it would replace the login opened below
    AppHarness.await(() -> AppHarness.find(a, WelcomeFragment.class) != null);
    AppHarness.<DeepLinkExecutor>field(a, "deepLinkExecutor").executeAnchor("myvfit://view/native/login", null, null);
    AppHarness.await(() -> AppHarness.find(a, LoginFragment.class) != null && AppHarness.find(a, LoginFragment.class).getView() != null
        && Launch.fields(AppHarness.find(a, LoginFragment.class).getView(), new ArrayList<>()).size() == 2);
    View login = AppHarness.find(a, LoginFragment.class).getView();
    List<Object> fields = Launch.fields(login, new ArrayList<>());
    Launch.type(fields.get(0), username);
    Launch.type(fields.get(1), password);
    AppHarness.idle(5);
    assertTrue(Launch.click(login, "Label button login"));
  }

  /** Signs in as stubuser, then opens route otp from the home. */
  private static View openAfterSignIn(MainActivity a) {
    signIn(a, "stubuser", "Stub1234!");
    AppHarness.await(() -> AppHarness.find(a, HomeFragment.class) != null && AppHarness.find(a, HomeFragment.class).isResumed());
    AppHarness.<DeepLinkExecutor>field(a, "deepLinkExecutor").executeAnchor("myvfit://view/native/otp", null, null);
    return form(a);
  }

  private static View form(MainActivity a) {
    AppHarness.await(() -> AppHarness.find(a, OtpFragment.class) != null && AppHarness.find(a, OtpFragment.class).getView() != null);
    return AppHarness.find(a, OtpFragment.class).getView();
  }

  /** Types the current, new and repeated password, each into the field its hint names. */
  private static void fill(View form, String current, String password, String confirmation) {
    type(form, "Otp current password hint", current);
    type(form, "Otp new password hint", password);
    type(form, "Otp confirm password hint", confirmation);
  }

  private static void type(View form, String hint, String text) {
    Launch.type(AppHarness.findView((View) AppHarness.findText(form, hint).getParent(), EditText.class), text);
  }

  /** Taps the control showing TEXT as a finger does: it must be on screen, sized and enabled. */
  private static void tap(View root, String text) {
    AppHarness.idle(5);
    TextView control = AppHarness.findText(root, text);
    assertTrue(text, control != null && control.isShown() && control.getWidth() > 0 && control.isEnabled());
    control.performClick();
  }

  private static Fragment dialog(MainActivity a, String tag) {
    for (Fragment f : AppHarness.fragments(a.getSupportFragmentManager())) if (tag.equals(f.getTag())) return f;
    return null;
  }
}
