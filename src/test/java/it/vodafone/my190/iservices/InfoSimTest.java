package it.vodafone.my190.iservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import it.vodafone.my190.HostRunner;
import it.vodafone.my190.datamodels.SimProfileDataModel;
import it.vodafone.my190.domain.swapsim.SwapSimUseCase;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.iservices.infosim.model.InfoSim;
import it.vodafone.my190.iservices.infosim.model.InfoSimCard;
import it.vodafone.my190.iservices.infosim.model.InfoSimCardDetails;
import it.vodafone.my190.iservices.infosim.viewmodel.InfoSimViewModel;
import it.vodafone.my190.model.net.simProfileMenuNotification.SimProfileMenuNotificationResponse;
import it.vodafone.my190.testsupport.LmnApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import stubserver.LoginRoutes;

@RunWith(HostRunner.class)
public class InfoSimTest {

  /** Job: the SIM information tab shows the line's serial number and PUK. */
  @Test public void showsSimDetails() {
    LmnApp.login("K820", "sim:3478200001:prepaid");
    InfoSimViewModel vm = LmnApp.viewModel(InfoSimViewModel.class);
    vm.getInfoSims().observeForever(v -> { });
    LmnApp.await(() -> vm.getInfoSims().getValue() != null && !vm.getInfoSims().getValue().isEmpty());
    InfoSimCard card = vm.getInfoSims().getValue().get(0).getInfoSimCardList().get(0);
    assertEquals("3478200001", card.getMsisdn());
    InfoSimCardDetails serial = card.getInfoSimDetailsList().get(0);
    InfoSimCardDetails puk = card.getInfoSimDetailsList().get(card.getInfoSimDetailsList().size() - 1);
    assertTrue(serial.getData(), serial.getData().startsWith("8939"));
    assertTrue(String.valueOf(puk.getData()), puk.getData() != null && puk.getData().matches("\\d{8}"));
  }

  private static SimProfileMenuNotificationResponse switchTo(SwapSimUseCase swap, UserUseCase user, String msisdn) {
    SimProfileDataModel.INSTANCE.clear();
    swap.startSwapSim();
    user.onMsisdnSelected(msisdn);
    swap.refreshSwapSim();
    // A profile answer still on its way from the login may land before or after this line's: ask again until this
    // line's answer (or a failure) stands.
    LmnApp.await(() -> {
      SimProfileMenuNotificationResponse a = SimProfileDataModel.INSTANCE.getSimProfile().getValue();
      if (a == null || a.result == null || a.result.info == null || msisdn.equals(a.result.info.msisdn)) return a != null;
      SimProfileDataModel.INSTANCE.clear();
      swap.refreshSwapSim();
      return false;
    });
    SimProfileMenuNotificationResponse answer = SimProfileDataModel.INSTANCE.getSimProfile().getValue();
    swap.handleSwapResponse(answer);
    return answer;
  }

  /** Switching line loads the new line's profile; when the server has no profile for it, the old line comes back. */
  @Test public void lineSwitchWithRollback() {
    UserUseCase user = LmnApp.login("K821", "sim:3478210001:prepaid", "sim:3478210002:prepaid");
    SwapSimUseCase swap = LmnApp.call(LmnApp.viewModelComponent(null), "swapSimUseCase");
    long settled = System.currentTimeMillis() + 1000;   // the login's own answers land first
    LmnApp.await(() -> System.currentTimeMillis() > settled);
    switchTo(swap, user, "3478210002");
    assertEquals("3478210002", user.getUser().getCurrentMsisdn());
    assertEquals("3478210002", user.getUser().getProfile().msisdn);
    // The first line leaves the account on the server: switching to it fails and the switch is rolled back.
    LoginRoutes.INSTANCE.getAccounts().get("userk821").getLines().removeIf(l -> l.getMsisdn().equals("3478210001"));
    assertTrue(!switchTo(swap, user, "3478210001").isSuccess());
    assertEquals("3478210002", user.getUser().getCurrentMsisdn());
    assertNotNull(user.getUser().getProfile());
    assertEquals("3478210002", user.getUser().getProfile().msisdn);
  }

  /** After the eSIM line's card, the physical SIM line's card has the SIM section title, not the eSIM one. */
  @Test public void simTitleAfterEsimLine() {
    UserUseCase user = LmnApp.login("K822", "sim:3478220001:prepaid:esim", "sim:3478220002:prepaid");
    InfoSimViewModel vm = LmnApp.viewModel(InfoSimViewModel.class);
    vm.getInfoSims().observeForever(v -> { });
    String[] titles = new String[2];
    LmnApp.await(() -> (titles[0] = titleOf(vm, "3478220001", true)) != null);
    switchTo(LmnApp.call(LmnApp.viewModelComponent(null), "swapSimUseCase"), user, "3478220002");
    user.updateSelectedUserItem(user.getUser().getActiveUserItem());
    vm.loadData(false);
    LmnApp.await(() -> (titles[1] = titleOf(vm, "3478220002", false)) != null);
    assertNotEquals(titles[0], titles[1]);
  }

  /** The section title of the view model's card once it is the given line's (eSIM or not), else null. */
  private static String titleOf(InfoSimViewModel vm, String msisdn, boolean esim) {
    if (vm.getInfoSims().getValue() == null || vm.getInfoSims().getValue().isEmpty()) return null;
    InfoSim sim = vm.getInfoSims().getValue().get(0);
    InfoSimCard card = sim.getInfoSimCardList().get(0);
    return msisdn.equals(card.getMsisdn()) && card.getEsimFlag() == esim ? sim.getTitle() : null;
  }
}
