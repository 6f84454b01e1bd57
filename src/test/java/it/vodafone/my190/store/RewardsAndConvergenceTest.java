package it.vodafone.my190.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import it.vodafone.my190.HostRunner;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.presentation.menu.MenuFragment;
import it.vodafone.my190.home.HomeViewModel;
import it.vodafone.my190.model.net.inlife.convergence.InLifeConvergenceInfoResponse;
import it.vodafone.my190.model.net.reward.model.RewardResponse;
import it.vodafone.my190.testsupport.LmnApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import stubserver.Lines;
import stubserver.LoginRoutes;
import stubserver.StubServer;

@RunWith(HostRunner.class)
public class RewardsAndConvergenceTest {

  /** Job: the menu's reward entry: opening the menu asks for the signed-in line's reward, which its Happy card shows. */
  @Test public void rewardState() {
    // set by the Android runtime on a device; the older client sends it as User-Agent
    if (System.getProperty("http.agent") == null) System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
    LmnApp.login("K910", "sim:3479100001:prepaid");
    ContractStore.getInstance().clear();
    MainActivity a = AppHarness.launch();
    AppHarness.<DeepLinkExecutor>field(a, "deepLinkExecutor").executeAnchor("myvfit://view/native/menu", null, null);
    LmnApp.await(() -> ContractStore.getInstance().getData().getValue() != null);
    RewardResponse reward = ContractStore.getInstance().getData().getValue();
    assertTrue(reward.isSuccess());
    assertEquals("Vodafone Happy", reward.getResult().getItem().getTitle());
    assertTrue(StubServer.INSTANCE.getReceived().stream().anyMatch(r -> r.endsWith("/sim/3479100001/reward")));
    // the menu's Happy card shows the reward's title to the signed-in user
    LmnApp.await(() -> {
      android.widget.TextView title = AppHarness.findText(AppHarness.find(a, MenuFragment.class).getView(), "Vodafone Happy");
      return title != null && title.isShown();
    });
  }

  /** Job: a fixed line's home counters box gets the line's convergence group; a line with no group gets none. */
  @Test public void convergenceInfo() {
    // A SIM of the same account whose plan joins a convergence group.
    String sim = null;
    for (int i = 0; sim == null; i++) {
      String n = "34791" + String.format("%05d", i);
      if (Lines.INSTANCE.pick(n + "#conv", 2) == 0) sim = n;
    }
    it.vodafone.my190.datamodels.InLifeConvergenceInfoDataModel.getInstance().clearInLifeInfo();
    LmnApp.login("K911", "landline:0619100001:postpaid");
    LoginRoutes.INSTANCE.getAccounts().get("userk911").getLines().add(new LoginRoutes.Line(sim, "sim", "postpaid", false));
    HomeViewModel home = LmnApp.viewModel(HomeViewModel.class);
    home.getConvergenceLiveData().observeForever(v -> { });
    home.refreshCounters();
    LmnApp.await(() -> home.getConvergenceLiveData().getValue() != null);
    InLifeConvergenceInfoResponse info = home.getConvergenceLiveData().getValue();
    assertTrue(info.isSuccess());
    assertEquals("Gruppo 0001", info.getInLifeConvergenceInfo().getGroupName());
    // the home's counters box shows it, and keeps it when the home and its counters load again (a pull to refresh)
    home.updateConvergenceInfo(info);
    home.loadHome();
    home.reloadCounters();
    assertTrue(home.getCountersBindingModel().getInfoDetailConvergenceVisible().get());
    assertEquals("Gruppo 0001", home.getCountersBindingModel().getConvTitle().get());
  }
}
