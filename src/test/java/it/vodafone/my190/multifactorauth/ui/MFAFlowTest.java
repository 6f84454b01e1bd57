/*
 * Drives the MFA enrolment dialog end to end in a launched MainActivity, pressing Compose buttons
 * through their semantics nodes. openFlow signs a customer in, opens the MFA settings by deep
 * link, presses the page's first button and passes the info and landing steps. step() waits until
 * the dialog tagged twoFactorAuthStartFlow shows the wanted child screen with clickable nodes.
 * pick() chooses a masked number, and enterCodeAndFinish() enters the OTP the stub server issued
 * and closes the summary. Each test then checks the account the stub server holds and what the
 * settings and numbers screens show.
 */
package it.vodafone.my190.multifactorauth.ui;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import com.lorrania.foundation.localization.VFGContentManager;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.R;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.multifactorauth.ui.info.MFAInfoFragment;
import it.vodafone.my190.multifactorauth.ui.insertmanually.MFAInsertManuallyFragment;
import it.vodafone.my190.multifactorauth.ui.landingpage.MFALandingPageFragment;
import it.vodafone.my190.multifactorauth.ui.numberselection.MFANumberSelectionFragment;
import it.vodafone.my190.multifactorauth.ui.otp.MFAOtpFragment;
import it.vodafone.my190.multifactorauth.ui.settings.MFASettingsFragment;
import it.vodafone.my190.multifactorauth.ui.settings.authnumber.MFANumbersFragment;
import it.vodafone.my190.multifactorauth.ui.settings.authnumber.MFANumbersViewModel;
import it.vodafone.my190.multifactorauth.ui.summary.MFASummaryFragment;
import it.vodafone.my190.multifactorauth.utils.TwoFactorAuthExtensionKt;
import it.vodafone.my190.testsupport.LmnApp;
import java.util.ArrayDeque;
import java.util.List;
import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.junit.runner.RunWith;
import stubserver.LoginRoutes;
import stubserver.StubServer;

/**
 * Job: MFA enrolment through the flow's dialog, as the 2FA settings start it for a signed-in customer:
 * info, landing, number selection (the line's recommended numbers), OTP, summary.
 */
@RunWith(HostRunner.class)
public class MFAFlowTest {

  /** The shown step of the flow's dialog, once its view is there. */
  @SuppressWarnings("unchecked")
  private static <T extends Fragment> T step(MainActivity a, Class<T> type) {
    // The wait covers the view and at least one clickable node as well as the type, since a
    // Compose screen may not be laid out yet and a click before that would find no buttons.
    AppHarness.await(() -> {
      Fragment f = current(a);
      return type.isInstance(f) && f.getView() != null && clickables(f.getView()).size() > 0;
    });
    // The unchecked cast holds because the wait above has just checked isInstance.
    return (T) current(a);
  }

  private static Fragment current(MainActivity a) {
    DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("twoFactorAuthStartFlow");
    // Null while the dialog is absent or not yet added, so step() can poll before the flow opens;
    // otherwise it is the child shown in the dialog's container.
    return dialog == null || !dialog.isAdded() ? null : dialog.getChildFragmentManager().findFragmentById(R.id.quick_action_dialog_view_container);
  }

  /** The clickable nodes of a compose screen with their (merged) texts. */
  private static List<SemanticsNode> clickables(View compose) {
    List<SemanticsNode> found = new java.util.ArrayList<>();
    // An empty list when the view has no child yet, so callers can keep polling instead of
    // failing.
    if (!(compose instanceof ViewGroup) || ((ViewGroup) compose).getChildCount() == 0) return found;
    ArrayDeque<SemanticsNode> nodes = new ArrayDeque<>();
    // The Compose view's first child is taken as the root whose semantics tree is searched.
    nodes.add(((ViewRootForTest) ((ViewGroup) compose).getChildAt(0)).getSemanticsOwner().getRootSemanticsNode());
    // Breadth-first walk over the whole tree, so nested buttons are found too; each node carrying
    // an OnClick action is kept.
    while (!nodes.isEmpty()) {
      SemanticsNode n = nodes.poll();
      if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) found.add(n);
      nodes.addAll(n.getChildren());
    }
    return found;
  }

  @SuppressWarnings("unchecked")
  private static void click(Fragment screen, String text) {
    for (SemanticsNode n : clickables(screen.getView())) {
      // Matches by containment in the node's text, so an empty string matches the first clickable
      // node that has any text; the summary step is closed that way.
      if (n.getConfig().contains(SemanticsProperties.INSTANCE.getText())
          && n.getConfig().get(SemanticsProperties.INSTANCE.getText()).toString().contains(text)) {
        ((AccessibilityAction<Function0<Boolean>>) n.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        // Lets the click's effects settle before the next lookup.
        AppHarness.idle(3);
        return;
      }
    }
    fail("no button '" + text + "' on " + screen);
  }

  private static MainActivity openFlow(String contactId, String msisdn) {
    // The line is given as "sim:" + number + ":prepaid"; for 3478700001 that is
    // "sim:3478700001:prepaid".
    LmnApp.login(contactId, "sim:" + msisdn + ":prepaid");
    MainActivity a = AppHarness.launch();
    // The executor is read from the activity's field, so links go through the app's own handling.
    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    executor.executeAnchor("myvfit://view/native/settings_mfa", null, null);
    // Waits until the settings page has laid out its buttons, then presses its first clickable
    // node to start the flow.
    AppHarness.await(() -> AppHarness.find(a, MFASettingsFragment.class) != null
        && AppHarness.find(a, MFASettingsFragment.class).getView() != null
        && !clickables(AppHarness.find(a, MFASettingsFragment.class).getView()).isEmpty());
    ((AccessibilityAction<Function0<Boolean>>) clickables(AppHarness.find(a, MFASettingsFragment.class).getView()).get(0)
        .getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
    // a customer who signed in with a password and has no second factor: the info step first, then the landing
    click(step(a, MFAInfoFragment.class), VFGContentManager.INSTANCE.getValueById(R.string.mfa_configure_number_info_view_primary_button_label, null));
    click(step(a, MFALandingPageFragment.class), "Configura");
    return a;
  }

  private static void enterCodeAndFinish(MainActivity a) {
    MFAOtpFragment otp = step(a, MFAOtpFragment.class);
    // Both conditions must hold: the stub server has issued a code and has received the enrollment
    // request.
    AppHarness.await(() -> LoginRoutes.INSTANCE.getLastOtp() != null && StubServer.INSTANCE.getReceived().contains("POST /prod/authorization/v1/enrollment"));
    // The code goes straight to the view model instead of being typed into the field.
    otp.getViewModel().updateOtp(LoginRoutes.INSTANCE.getLastOtp(), true);
    MFASummaryFragment summary = step(a, MFASummaryFragment.class);
    // the summary is left only through its button: its sheet can't be dragged away
    com.google.android.material.bottomsheet.BottomSheetDialog sheet = (com.google.android.material.bottomsheet.BottomSheetDialog)
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("twoFactorAuthStartFlow")).getDialog();
    // The summary's bottom sheet must not be draggable.
    assertFalse(com.google.android.material.bottomsheet.BottomSheetBehavior.from(sheet.findViewById(R.id.design_bottom_sheet)).isDraggable());
    // An empty text matches the summary's first clickable node with text.
    click(summary, "");
    // The flow is over once its dialog is gone from the activity's fragment manager.
    AppHarness.await(() -> a.getSupportFragmentManager().findFragmentByTag("twoFactorAuthStartFlow") == null);
  }

  /** Picks a listed number on the flow's number selection and confirms it with the step's button. */
  private static void pick(MainActivity a, String msisdn, String button) {
    MFANumberSelectionFragment numbers = step(a, MFANumberSelectionFragment.class);
    // The list fills in after loading, so this waits until a clickable node mentions the masked
    // number before pressing it and then the confirming button.
    AppHarness.await(() -> clickables(numbers.getView()).stream().anyMatch(n -> n.getConfig().toString().contains(TwoFactorAuthExtensionKt.maskNumber(msisdn))));
    click(numbers, TwoFactorAuthExtensionKt.maskNumber(msisdn));
    click(numbers, button);
  }

  @Test public void enrolOnARecommendedNumber() {
    String msisdn = "3478700001";
    MainActivity a = openFlow("K870", msisdn);
    pick(a, msisdn, VFGContentManager.INSTANCE.getValueById(R.string.quick_action_dialog_2fa_selection_number_send_otp, null));
    enterCodeAndFinish(a);
    // The stub server keeps this account under the key "userk870".
    LoginRoutes.Account account = LoginRoutes.INSTANCE.getAccounts().get("userk870");
    assertEquals("VALIDATED", account.getMfaStatus());
    // The stored factor carries the "+39" prefix ahead of the number that was picked.
    assertEquals("+39" + msisdn, account.getFactors().get(0).getMsisdn());
  }

  /** Activation from the settings page ends on that page again, which now offers to manage the second factor. */
  @Test public void activationReopensTheSettingsPage() {
    String msisdn = "3478730001";
    MainActivity a = openFlow("K873", msisdn);
    pick(a, msisdn, VFGContentManager.INSTANCE.getValueById(R.string.quick_action_dialog_2fa_selection_number_send_otp, null));
    enterCodeAndFinish(a);
    String manage = VFGContentManager.INSTANCE.getValueById(R.string.settings_manage_2fa_button, null);
    // Waits until a settings page offers the manage button, which shows that MFA is now on.
    AppHarness.await(() -> AppHarness.fragments(a.getSupportFragmentManager()).stream().anyMatch(f -> f instanceof MFASettingsFragment
        && f.getView() != null && clickables(f.getView()).stream().anyMatch(n -> n.getConfig().toString().contains(manage))));
    // Only the settings page comes back; the numbers screen is not opened.
    assertNull(AppHarness.find(a, MFANumbersFragment.class));
  }

  /** Manual entry: a malformed number is refused on the page; a valid one of another line gets the code. */
  @Test public void enrolOnANumberEnteredByHand() {
    // The account's own line differs from the number typed later, 3478719999.
    MainActivity a = openFlow("K871", "3478710001");
    click(step(a, MFANumberSelectionFragment.class), "Inserisci manualmente");
    MFAInsertManuallyFragment manual = step(a, MFAInsertManuallyFragment.class);
    String send = a.getString(R.string.quick_action_dialog_2fa_selection_number_send_otp);
    // the empty field asks for the number; a typed number follows the country prefix
    assertTrue(fieldTexts(manual), fieldTexts(manual).contains(a.getString(R.string.edit_box_insert_your_number_hint)));
    // Five digits make a malformed number; the send button must leave the screen in place.
    type(manual, "12345");
    assertTrue(fieldTexts(manual), fieldTexts(manual).contains(a.getString(R.string.quick_action_dialog_italian_phone_number_prefix)));
    click(manual, send);
    // Still the same manual-entry screen after pressing send.
    assertSame(manual, current(a));
    type(manual, "3478719999");
    click(manual, send);
    enterCodeAndFinish(a);
    LoginRoutes.Account account = LoginRoutes.INSTANCE.getAccounts().get("userk871");
    assertEquals("VALIDATED", account.getMfaStatus());
    assertTrue(account.getFactors().get(0).getMsisdn().endsWith("3478719999"));
  }

  /** The texts the screen's text field shows (placeholder, prefix, value). */
  private static String fieldTexts(Fragment screen) {
    // The first node accepting SetText is taken as the field; its text, or "" when it has none, is
    // returned.
    ArrayDeque<SemanticsNode> nodes = new ArrayDeque<>();
    nodes.add(((ViewRootForTest) ((ViewGroup) screen.getView()).getChildAt(0)).getSemanticsOwner().getRootSemanticsNode());
    while (!nodes.isEmpty()) {
      SemanticsNode n = nodes.poll();
      // Nodes with a SetText action are treated as text fields.
      if (n.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
        return n.getConfig().contains(SemanticsProperties.INSTANCE.getText()) ? n.getConfig().get(SemanticsProperties.INSTANCE.getText()).toString() : "";
      }
      nodes.addAll(n.getChildren());
    }
    return "";
  }

  @SuppressWarnings("unchecked")
  private static void type(Fragment screen, String text) {
    // The same breadth-first search as fieldTexts, so both act on the same field.
    ArrayDeque<SemanticsNode> nodes = new ArrayDeque<>();
    nodes.add(((ViewRootForTest) ((ViewGroup) screen.getView()).getChildAt(0)).getSemanticsOwner().getRootSemanticsNode());
    while (!nodes.isEmpty()) {
      SemanticsNode n = nodes.poll();
      if (n.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
        ((AccessibilityAction<kotlin.jvm.functions.Function1<androidx.compose.ui.text.AnnotatedString, Boolean>>) n.getConfig()
            .get(SemanticsActions.INSTANCE.getSetText())).getAction().invoke(new androidx.compose.ui.text.AnnotatedString(text, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
        // Lets the new value reach the screen before the next step.
        AppHarness.idle(3);
        return;
      }
      nodes.addAll(n.getChildren());
    }
    // Reached only when the screen has no text field.
    fail("no text field on " + screen);
  }

  /**
   * Authorised numbers (route auth_numbers_2fa): a number entered by hand is added to the enrolled account; once
   * the flow closes the screen lists it (the flow refreshes the signed-in user's numbers), and "change the default
   * number" makes it the default.
   */
  @Test public void addANumberAndMakeItTheDefault() {
    // "line" is the account's own number, enrolled first; "other" is added by hand later.
    String line = "3478720001", other = "3478729999";
    MainActivity a = openFlow("K872", line);
    pick(a, line, VFGContentManager.INSTANCE.getValueById(R.string.quick_action_dialog_2fa_selection_number_send_otp, null));
    enterCodeAndFinish(a);
    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    executor.executeAnchor("myvfit://view/native/auth_numbers_2fa", null, null);
    // Waits until the numbers screen has laid out its buttons before pressing "add".
    AppHarness.await(() -> AppHarness.find(a, MFANumbersFragment.class) != null && AppHarness.find(a, MFANumbersFragment.class).getView() != null
        && !clickables(AppHarness.find(a, MFANumbersFragment.class).getView()).isEmpty());
    click(AppHarness.find(a, MFANumbersFragment.class), a.getString(R.string.settings_2fa_auth_number_add));
    click(step(a, MFANumberSelectionFragment.class), "Inserisci manualmente");
    MFAInsertManuallyFragment manual = step(a, MFAInsertManuallyFragment.class);
    type(manual, other);
    click(manual, a.getString(R.string.quick_action_dialog_2fa_selection_number_send_otp));
    enterCodeAndFinish(a);
    LoginRoutes.Account account = LoginRoutes.INSTANCE.getAccounts().get("userk872");
    // After the second flow the account holds two factors, the new one last.
    assertEquals(2, account.getFactors().size());
    assertTrue(account.getFactors().get(1).getVerified() && account.getFactors().get(1).getMsisdn().endsWith(other));
    MFANumbersFragment numbers = AppHarness.find(a, MFANumbersFragment.class);
    // A provider built on the fragment returns the fragment's own view model, so the state read
    // here is the one the screen shows.
    MFANumbersViewModel shown = new ViewModelProvider(numbers).get(MFANumbersViewModel.class);
    // The list refreshes asynchronously after the flow closes, so the test waits for the new
    // number.
    AppHarness.await(() -> shown.getUiState().getFactors().contains(other));
    click(numbers, a.getString(R.string.settings_2fa_auth_number_change));
    // The same number picker confirms with the update label instead of the send label.
    pick(a, other, VFGContentManager.INSTANCE.getValueById(R.string.quick_action_dialog_2fa_selection_number_update, null));
    click(step(a, MFASummaryFragment.class), "");
    AppHarness.await(() -> a.getSupportFragmentManager().findFragmentByTag("twoFactorAuthStartFlow") == null);
    // The stub server's default factor is now the second one.
    assertEquals(account.getFactors().get(1).getId(), account.getDefaultFactorId());
    // The screen must show the new default and still list the original number.
    AppHarness.await(() -> other.equals(shown.getUiState().getDefaultFactor()) && shown.getUiState().getFactors().contains(line));
  }
}
