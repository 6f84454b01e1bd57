package it.vodafone.my190.deleteAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import it.vodafone.my190.testsupport.LmnApp;
import it.vodafone.my190.userInfo.domain.UserInfoViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import it.vodafone.my190.HostRunner;
import stubserver.SettingsRoutes;

@RunWith(HostRunner.class)
public class DeleteAccountTest {

  private static String delete() {
    UserInfoViewModel vm = LmnApp.viewModel(UserInfoViewModel.class);
    vm.onDeleteAccountRequested();
    // The result is a kotlin.Result, which Java reads through the state's text: "deleteResult=Success(...)".
    LmnApp.await(() -> !vm.getState().getValue().toString().contains("deleteResult=null"));
    String state = vm.getState().getValue().toString();
    return state.substring(state.indexOf("deleteResult=") + "deleteResult=".length());
  }

  /** Job: the user-info page deletes the account; the request names the user's e-mail, username and line. */
  @Test public void deletesAccountOnce() {
    LmnApp.login("K300", "sim:3473000001:prepaid");
    assertTrue(delete().startsWith("Success"));
    SettingsRoutes.DeletedAccount deleted = SettingsRoutes.INSTANCE.getDeletedAccounts().get("m@mail.example");
    assertEquals("userK300", deleted.getUsername());
    assertEquals("3473000001", deleted.getFocusNumber());
    // A second request for the same account fails: the result carries the failure, no crash.
    assertTrue(delete().startsWith("Failure"));
  }
}
