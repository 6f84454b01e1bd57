package it.vodafone.my190.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import it.vodafone.my190.HostRunner;
import it.vodafone.my190.banner.happycarousel.data.BannerHappyResponse;
import it.vodafone.my190.banner.middlecards.data.source.remote.MiddleCardCluster;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.login.JobHarness;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.banner.overlay.BannerOverlayDataModel;
import it.vodafone.my190.banner.overlay.data.source.remote.BannerOverlayResponse;
import it.vodafone.my190.model.net.configuration.HomeConfigurations;
import it.vodafone.my190.model.net.simProfileMenuNotification.HomeItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import stubserver.Lines;
import stubserver.StubServer;

/** The home of the selected line (part K): its routes and the banners it shows. */
@RunWith(HostRunner.class)
public class HomeTest {

  /** Job: the routes home and home_inlife open the home. */
  @Test public void homeRoutesOpenTheHome() {
    MainActivity a = HomeHarness.open("myvfit://view/native/home");
    HomeHarness.await(() -> AppHarness.find(a, HomeFragment.class) != null && AppHarness.find(a, HomeFragment.class).isResumed());
    MainActivity b = HomeHarness.open("myvfit://view/native/home_inlife");
    HomeHarness.await(() -> AppHarness.find(b, HomeFragment.class) != null && AppHarness.find(b, HomeFragment.class).isResumed());
  }

  /** Job: the home's middle cards, bottom (discover) cards and happy carousel come from the line's banners. */
  @Test public void homeBannersComeFromTheLine() {
    JobHarness h = new JobHarness();
    String msisdn = "3471000001";
    Lines.Line line = Lines.INSTANCE.line(msisdn, "sim");
    HomeHarness.login(h, "K1001", "sim:" + msisdn + ":" + (line.getPrepaid() ? "prepaid" : "postpaid"));
    HomeViewModel vm = h.viewModel(HomeViewModel.class);
    vm.getMiddleCardListLiveData().observeForever(x -> { });
    vm.getBottomCardsLiveData().observeForever(x -> { });
    vm.loadHome();
    HomeHarness.await(() -> vm.getMiddleCardListLiveData().getValue() != null && vm.getBottomCardsLiveData().getValue() != null
        && vm.getHappyCarouselData().getValue() != null);
    MiddleCardCluster cards = vm.getMiddleCardListLiveData().getValue();
    vm.updateMiddleCards(cards);
    assertEquals(line.getPrepaid() ? "MC_credit" : "MC_invoice", cards.getLeftCard().getTag());
    assertEquals("MC_offers", cards.getBottomRightCard().getTag());
    BannerHappyResponse happy = vm.getHappyCarouselData().getValue();
    assertEquals(line.getRewardSubscribed() ? 3 : 0, happy.getResult().getHappyCarouselsItems().size());
    assertEquals(!vm.getBottomCardsLiveData().getValue().isEmpty(), vm.getIsVisible().getValue());
  }

  /** The overlay is asked for only when the home's configuration has an OVERLAY section; it then lands in the overlay data model. */
  @Test public void overlayIsAskedOnlyWithAnOverlaySection() {
    JobHarness h = new JobHarness();
    String msisdn = HomeHarness.simWithOverlay();
    HomeHarness.login(h, "K1002", "sim:" + msisdn + ":" + (Lines.INSTANCE.line(msisdn, "sim").getPrepaid() ? "prepaid" : "postpaid"));
    HomeViewModel vm = h.viewModel(HomeViewModel.class);
    it.vodafone.my190.eventmanager.LiveEventManager events = (it.vodafone.my190.eventmanager.LiveEventManager) ((javax.inject.Provider<?>) JobHarness.binding(h.singleton, "getLiveEventManagerProvider")).get();
    java.util.function.LongSupplier asked = () -> StubServer.INSTANCE.getReceived().stream().filter(r -> r.endsWith("/banners/overlay")).count();
    long before = asked.getAsLong();
    vm.fetchOverlays();
    HomeHarness.await(() -> true);
    assertEquals(before, asked.getAsLong());
    HomeConfigurations home = new HomeConfigurations();
    home.setSections(java.util.List.of(new HomeItem(null, "overlay", null)));
    events.setConfiguration(home);
    BannerOverlayDataModel.INSTANCE.getLiveData().setValue(null);
    vm.fetchOverlays();
    HomeHarness.await(() -> BannerOverlayDataModel.INSTANCE.getLiveData().getValue() != null);
    assertEquals(before + 1, asked.getAsLong());
    assertEquals("OVL_overlay_happy",
        ((BannerOverlayResponse) BannerOverlayDataModel.INSTANCE.getLiveData().getValue()).getResult().getBannerOverlay().getTag());
  }
}
