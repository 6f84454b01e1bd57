package it.vodafone.my190.dashboardlocal.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import it.vodafone.my190.HostRunner;
import it.vodafone.my190.dashboardlocal.ui.model.BannerUiState;
import it.vodafone.my190.dashboardlocal.ui.model.MenuUiState;
import it.vodafone.my190.dashboardlocal.ui.model.ProductSelectorUiState;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.home.HomeHarness;
import it.vodafone.my190.login.JobHarness;
import org.junit.Test;
import org.junit.runner.RunWith;
import stubserver.Lines;
import stubserver.StubServer;

/** The local dashboard of the line the user signed in with (part K). */
@RunWith(HostRunner.class)
public class LocalDashboardViewModelTest {

  /**
   * Job: right after a login (no line picked yet) the dashboard asks the product selector and the banners
   * (v1, or v2 with ff_retrieve_all_banners) for the active line and shows their answers; its header offers the logout.
   */
  @Test public void dashboardAfterLoginShowsTheActiveLine() {
    String msisdn = null;
    for (int i = 0; msisdn == null; i++) {
      if (Lines.INSTANCE.line("34730000" + (10 + i), "sim").getPrepaid()) msisdn = "34730000" + (10 + i);
    }
    for (String version : new String[] {"v1", "v2"}) {
      System.setProperty("remoteconfig.ff_retrieve_all_banners", String.valueOf(version.equals("v2")));
      StubServer.INSTANCE.getReceived().clear();
      JobHarness h = new JobHarness();
      UserUseCase user = HomeHarness.login(h, "K11" + version, "sim:" + msisdn + ":prepaid");
      assertEquals(msisdn, user.getCurrentMsisdn());

      LocalDashboardViewModel vm = h.viewModel(LocalDashboardViewModel.class);
      // a signed-in user's header offers the logout
      assertEquals("Logout", vm.getUiState().getValue().getLocalHeaderUiState().getPrimaryButtonText());
      ProductSelectorUiState selector = (ProductSelectorUiState) vm.getUiState().getValue().getItemsUiState().get(0);
      BannerUiState discover = (BannerUiState) vm.getUiState().getValue().getItemsUiState().get(4);
      HomeHarness.await(() -> !selector.getVisible().getValue() && !discover.getVisible().getValue());
      assertTrue(StubServer.INSTANCE.getReceived().contains("POST /prod/productselector/v1/retrieveProductSelector"));
      assertTrue(version, StubServer.INSTANCE.getReceived().contains("POST /prod/banners/" + version + "/retrieveBanners"));
      assertEquals(msisdn, selector.getItems().getValue().get(0).getHeader().getMsisdn());
      String shown = msisdn;
      assertTrue(version, discover.getItems().getValue().stream().anyMatch(c -> c.getItem().getName().equals("offers_" + shown)));
      // TOBi comes with the banners of the preferred line, which the dashboard reads for the active one
      String tobi = vm.getUiState().getValue().getTobiUiState().getIconUrl();
      assertTrue(version + " " + tobi, tobi != null && tobi.startsWith(StubServer.INSTANCE.getBaseUrl() + "content/images/tobi.png"));
    }
  }

  /** Job: with no settings card in the remote configuration, the dashboard's settings menu is titled "Impostazioni". */
  @Test public void settingsMenuWithoutRemoteCardKeepsItsTitle() {
    JobHarness h = new JobHarness();
    HomeHarness.login(h, "K1201", "sim:3471000012:prepaid");
    LocalDashboardViewModel vm = h.viewModel(LocalDashboardViewModel.class);
    assertEquals("Impostazioni", ((MenuUiState) vm.getUiState().getValue().getItemsUiState().get(5)).getSectionTitle());
  }

}
