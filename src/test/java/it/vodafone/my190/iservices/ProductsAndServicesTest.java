package it.vodafone.my190.iservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import it.vodafone.my190.Launch;
import it.vodafone.my190.R;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import android.net.Uri;
import it.vodafone.my190.hybrid.hybridscrollable.HybridScrollableFragment;
import it.vodafone.my190.iservices.activeoffers.ActiveOffersFragment;
import it.vodafone.my190.iservices.iserviceenum.IServiceSectionEnum;
import it.vodafone.my190.iservices.main.ui.viewmodels.LocalIServiceViewModel;
import it.vodafone.my190.iservices.main.ui.views.LocalIServiceFragment;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.testsupport.LmnApp;
import it.vodafone.my190.iservices.infosim.InfoSimFragment;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import androidx.fragment.app.Fragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import it.vodafone.my190.HostRunner;
import org.robolectric.Shadows;
import stubserver.Lines;
import stubserver.StubServer;

@RunWith(HostRunner.class)
public class ProductsAndServicesTest {

  private static LocalIServiceViewModel open(String msisdn) {
    LocalIServiceViewModel vm = LmnApp.viewModel(LocalIServiceViewModel.class);
    if (msisdn != null) vm.setMsisdn(msisdn);
    vm.loadData();
    LmnApp.await(() -> vm.getState().getValue().getHeaderUiModel() != null || vm.getState().getValue().getErrorMessage() != null);
    return vm;
  }

  /** Job: the products page of a line shows the tabs of its kind; a route's tab name selects its section. */
  @Test public void tabsPerLine() {
    LmnApp.login("K800", "sim:3478000001:prepaid", "landline:0618000001:postpaid");
    LocalIServiceViewModel sim = open(null);
    List<String> tabs = sim.getState().getValue().getTabsList();
    assertEquals(6, tabs.size());
    assertEquals("3478000001", sim.getState().getValue().getHeaderUiModel().getHeaderTitle());
    // A prepaid line's header tells when its SIM expires (the item's expiration date).
    assertEquals(LmnApp.app().getString(R.string.iservice_expiration_label, Lines.INSTANCE.line("3478000001", "sim").getSimExpiration().format(DateTimeFormatter.ofPattern("dd/MM/yy"))),
        sim.getState().getValue().getHeaderUiModel().getPhoneNumber());
    for (String route : new String[] {"active-offers", "offers", "credit", "costs", "traffic", "info-sim"}) {
      assertTrue(route, tabs.contains(sim.getTabTitle(route)));
    }
    assertEquals(IServiceSectionEnum.CREDIT, sim.toSection(sim.getTabTitle("credit")));
    assertEquals(IServiceSectionEnum.INFO_SIM, sim.toSection(sim.getTabTitle("info-sim")));
    // An unknown route tab opens the active offers.
    assertEquals(IServiceSectionEnum.ACTIVE_OFFERS, sim.toSection(sim.getTabTitle("nothing")));
    // The fixed line (chosen in the product selector) has no credit tab, and its page is about that line.
    LocalIServiceViewModel landline = open("0618000001");
    assertFalse(landline.getState().getValue().getTabsList().contains(sim.getTabTitle("credit")));
    assertEquals("0618000001", landline.getState().getValue().getHeaderUiModel().getHeaderTitle());
  }

  /** The texts a page's views show, once the screen has drawn a frame (Compose lays out the views it holds as it draws). */
  private static List<String> shown(MainActivity a, Class<? extends Fragment> page) {
    a.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
    Fragment f = AppHarness.find(a, page);
    return f == null || f.getView() == null ? new ArrayList<>() : texts(f.getView(), new ArrayList<>());
  }

  private static List<String> texts(View v, List<String> out) {
    if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    return out;
  }

  /**
   * Job: after a login, the route native/iservice opens the products page on its active offers tab, which lists the
   * line's plan, and takes the link's outside campaign (ecmp) for its tracking; the route native/iservice/info-sim lists
   * the SIM's details (serial number).
   */
  @Test public void iserviceRoute() {
    LmnApp.login("K801", "sim:3478010001:prepaid");
    MainActivity a = AppHarness.launch();
    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    executor.executeAnchor("myvfit://view/native/iservice?ecmp=NEWSLETTER", null, null);
    AppHarness.await(() -> shown(a, ActiveOffersFragment.class).contains("Piano della linea 3478010001"));
    assertEquals("NEWSLETTER", AppHarness.find(a, LocalIServiceFragment.class).requireArguments().getString("page.attributes.querystring.ecmp"));
    // Back on a tab already visited, that tab's page shows again.
    LocalIServiceFragment page = AppHarness.find(a, LocalIServiceFragment.class);
    LocalIServiceViewModel vm = new ViewModelProvider(page).get(LocalIServiceViewModel.class);
    assertTrue(Launch.click(page.getView(), vm.getTabTitle("info-sim")));
    AppHarness.await(() -> shown(a, InfoSimFragment.class).stream().anyMatch(t -> t.startsWith("8939")));
    assertTrue(Launch.click(page.getView(), vm.getTabTitle("active-offers")));
    AppHarness.await(() -> shown(a, ActiveOffersFragment.class).contains("Piano della linea 3478010001"));
    executor.executeAnchor("myvfit://view/native/iservice/info-sim", null, null);
    AppHarness.await(() -> shown(a, InfoSimFragment.class).stream().anyMatch(t -> t.startsWith("8939")));
  }

  /** Opens a route of the products page and gives the address (without query) of the page its web tab loads. */
  private static String webTabPage(String route) {
    MainActivity a = AppHarness.launch();
    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    executor.executeAnchor(route, null, null);
    AppHarness.await(() -> {
      HybridScrollableFragment f = AppHarness.find(a, HybridScrollableFragment.class);
      return f != null && f.getView() != null && Shadows.shadowOf(f.webView).getLastLoadedUrl() != null;
    });
    Uri loaded = Uri.parse(Shadows.shadowOf(AppHarness.find(a, HybridScrollableFragment.class).webView).getLastLoadedUrl());
    return loaded.buildUpon().clearQuery().build().toString();
  }

  /** Job: a web tab of the products page (route native/iservice/costs) loads the page the remote config names for it. */
  @Test public void webTabLoadsItsPage() {
    LmnApp.login("K802", "sim:3478020001:prepaid");
    assertEquals(StubServer.INSTANCE.getBaseUrl() + "content/hybrid/products-costs", webTabPage("myvfit://view/native/iservice/costs"));
  }

  /** Job: the invoices tab (route native/iservice/invoices) of a postpaid SIM loads the invoices page. */
  @Test public void invoicesTab() {
    LmnApp.login("K803", "sim:3478030001:postpaid");
    assertEquals(StubServer.INSTANCE.getBaseUrl() + "content/hybrid/products-invoices", webTabPage("myvfit://view/native/iservice/invoices"));
  }

  /**
   * Job: the family tab (route native/iservice/family) of a SIM that is a member of the account's family group
   * (two Infinito SIMs: 3478040003, activated first, is the group's primary line) loads the family page.
   */
  @Test public void familyTab() {
    LmnApp.login("K804", "sim:3478040004:prepaid", "sim:3478040003:prepaid");
    assertEquals(StubServer.INSTANCE.getBaseUrl() + "content/hybrid/products-family-member",
        webTabPage("myvfit://view/native/iservice/family?x-m=3478040004&ignore_type_check=true"));
  }
}
