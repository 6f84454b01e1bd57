package it.vodafone.my190.deeplinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.net.Uri;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.deeplinking.domain.DeepLinkAnchorStatsUseCase;
import it.vodafone.my190.domain.user.IUser;
import it.vodafone.my190.domain.user.User;
import it.vodafone.my190.domain.user.UserItem;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.multifactorauth.domain.usecase.MFAUserUseCase;
import it.vodafone.my190.testsupport.LmnApp;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Which links open at once and which wait for sign-in, by the link's auth level and the customer's kind. */
@RunWith(HostRunner.class)
public class DeepLinkUseCaseTest {

  /** What the main screen's presenter would be told. */
  private static final class Outcome implements DeepLinkCallback {
    final List<String> calls = new ArrayList<>();
    @Override public void onLoginRequired() { calls.add("login"); }
    @Override public void onDeepLinkHandled(DeepLink link) { calls.add("open"); }
    @Override public void onEnrichedRequired() { calls.add("enriched"); }
    @Override public void onLineFound(String msisdn) { calls.add("line " + msisdn); }
    @Override public void onItemMismatch(String msisdn) { calls.add("mismatch " + msisdn); }
    @Override public void onDeepLinkDeferred(DeepLink link) { calls.add("deferred"); }
    @Override public void onShowMessage(int messageId) { calls.add("message"); }
  }

  private static String outcome(Object presenter, User.AuthenticationState state, String anchor, boolean keptForLater) {
    UserUseCase users = AppHarness.field(presenter, "userUseCase");
    MFAUserUseCase mfa = AppHarness.field(presenter, "mfaUseCase");
    DeepLinkAnchorStatsUseCase stats = AppHarness.field(AppHarness.field(presenter, "deepLinkUseCase"), "anchorStatsUseCase");
    users.getUser().setAuthenticationState(state);
    Outcome outcome = new Outcome();
    DeepLinkUseCase useCase = new DeepLinkUseCase(outcome, users, mfa, stats);
    DeepLink link = DeepLinkingUtilsKt.parseDeepLink(Uri.parse(anchor));
    useCase.handleDeepLink(link);
    DeepLink kept = useCase.consumePendingLink();
    if (keptForLater) assertSame(link, kept); else assertNull(kept);
    assertEquals(1, outcome.calls.size());
    return outcome.calls.get(0);
  }

  @Test public void authLevelsDecide() {
    MainActivity a = AppHarness.launch();
    Object presenter = AppHarness.field(a, "presenter");
    String logged = "myvfit://view/native/user_info?x-a=logged";
    String enriched = "myvfit://view/native/user_info?x-a=enriched";
    String all = "myvfit://view/native/user_info?x-a=All";
    // no auth level: opens for anybody
    assertEquals("open", outcome(presenter, User.AuthenticationState.ANONYMOUS, "myvfit://view/native/user_info", false));
    // a visitor: All opens; logged asks to sign in, enriched to be recognised, both kept for after
    assertEquals("open", outcome(presenter, User.AuthenticationState.ANONYMOUS, all, false));
    assertEquals("login", outcome(presenter, User.AuthenticationState.ANONYMOUS, logged, true));
    assertEquals("enriched", outcome(presenter, User.AuthenticationState.ANONYMOUS, enriched, true));
    // a recognised (enriched) customer: enriched opens, logged asks to sign in
    assertEquals("open", outcome(presenter, User.AuthenticationState.ENRICHED, enriched, false));
    assertEquals("login", outcome(presenter, User.AuthenticationState.ENRICHED, logged, true));
    // a signed-in customer: logged opens
    assertEquals("open", outcome(presenter, User.AuthenticationState.LOGGED, logged, false));
  }

  /** A link for the customer's other line asks to switch to it and is kept for after the switch, without opening on the active line. */
  @Test public void aLinkForTheOtherLineSwitchesToIt() {
    LmnApp.login("K1902", "sim:3471902001:prepaid", "sim:3471902002:prepaid");
    MainActivity a = AppHarness.launch();
    Object presenter = AppHarness.field(a, "presenter");
    IUser user = AppHarness.<UserUseCase>field(presenter, "userUseCase").getUser();
    UserItem active = user.getActiveUserItem();
    UserItem other = null;
    for (UserItem item : user.getAvailableLines()) if (!item.equals(active)) other = item;
    String link = "myvfit://view/native/user_info?x-a=All&x-m=" + other.getMsisdn() + "&x-t=" + active.getType();
    assertEquals("mismatch " + other.getMsisdn(), outcome(presenter, User.AuthenticationState.LOGGED, link, true));
  }
}
