package it.vodafone.my190.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.R;
import it.vodafone.my190.banner.happycarousel.data.BannerHappyResponse;
import it.vodafone.my190.banner.middlecards.data.source.remote.MiddleCardCluster;
import it.vodafone.my190.databinding.HomeFragmentBinding;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.login.JobHarness;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.banner.overlay.BannerOverlayDataModel;
import it.vodafone.my190.banner.overlay.data.source.remote.BannerOverlayResponse;
import it.vodafone.my190.banner.overlay.tutorial.TutorialFragment;
import it.vodafone.my190.banner.overlay.view.BannerOverlayFragment;
import it.vodafone.my190.banner.overlay.viewmodel.BannerOverlayViewModel;
import it.vodafone.my190.eventmanager.EventEnum;
import it.vodafone.my190.eventmanager.EventPriorityManager;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.model.net.configuration.HomeConfigurations;
import it.vodafone.my190.model.net.simProfileMenuNotification.HomeItem;
import it.vodafone.my190.stickyfeed.ui.StickyFeedFragment;
import it.vodafone.my190.storage.StorageManager;
import it.vodafone.my190.stickyfeed.ui.viewmodels.StickyFeedViewModel;
import org.junit.Test;
import org.robolectric.Shadows;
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
    // as in a new process: no earlier test's line's banners
    it.vodafone.my190.datamodels.DataModelUtils.clearCountersAndBanners();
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

  /** A new prepaid SIM's user signed in, on the home route; the home loads on the refresh that follows a fresh line profile (MainPresenter). */
  private static MainActivity signedInHome(String contactId, String msisdn) {
    HomeHarness.login(new JobHarness(), contactId, "sim:" + msisdn + ":prepaid");
    MainActivity a = HomeHarness.open("myvfit://view/native/home");
    HomeHarness.await(() -> AppHarness.find(a, HomeFragment.class) != null && AppHarness.find(a, HomeFragment.class).getView() != null);
    AppHarness.<LiveEventManager>field(a, "liveEventManager").triggerRefresh();
    return a;
  }

  /**
   * The home shows the line's bottom (discover) cards in its list, below the counters and the middle cards (it scrolls);
   * a tap on a card's picture opens its link (the offers card, the products page's offers).
   */
  @Test public void homeListsTheBottomCards() {
    MainActivity a = signedInHome("K1006", "3471000006");
    androidx.recyclerview.widget.RecyclerView list = AppHarness.<HomeFragmentBinding>field(AppHarness.find(a, HomeFragment.class), "binding").recyclerView;
    HomeHarness.await(() -> list.getAdapter() != null && list.getChildCount() > 0);
    assertEquals(list.getAdapter().getItemCount(), list.getChildCount());
    HomeHarness.await(() -> offersCard(list) != null && offersCard(list).getHeight() > 0);
    View card = offersCard(list);
    long now = android.os.SystemClock.uptimeMillis();
    card.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, card.getWidth() / 2f, card.getHeight() / 2f, 0));
    card.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, card.getWidth() / 2f, card.getHeight() / 2f, 0));
    HomeHarness.await(() -> AppHarness.find(a, it.vodafone.my190.iservices.main.ui.views.LocalIServiceFragment.class) != null);
  }

  private static View offersCard(View v) {
    if (v instanceof it.vodafone.my190.banner.bottomcard.discover.DiscoverCardView) {
      Object model = AppHarness.field(AppHarness.field(v, "binding"), "bindingModel");
      return model != null && ((it.vodafone.my190.banner.bottomcard.discover.DiscoverCardBindingModel) model).getTargetUrl().contains("iservice/offers") ? v : null;
    }
    for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
      View card = offersCard(((android.view.ViewGroup) v).getChildAt(i));
      if (card != null) return card;
    }
    return null;
  }

  /** A page of the happy carousel (a line subscribed to the reward) opens its prize's page when tapped. */
  @Test public void happyCarouselPageOpensItsPrize() {
    MainActivity a = signedInHome("K1008", "3471000006");
    androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.containerCarouselCard);
    HomeHarness.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3 && pager.getChildCount() > 0);
    pager.getChildAt(0).performClick();
    HomeHarness.await(() -> AppHarness.find(a, it.vodafone.my190.hybrid.HybridFragment.class) != null);
  }

  /** A middle card opens its action's link when tapped: the offers card, the products page's offers. */
  @Test public void middleCardOpensItsLink() {
    MainActivity a = signedInHome("K1007", "3471000007");
    HomeHarness.await(() -> {
      View card = AppHarness.findView(a.getWindow().getDecorView(), it.vodafone.my190.banner.middlecards.view.RightBottomMiddleCardView.class);
      return card != null && AppHarness.findText(card, "Offerte") != null;
    });
    // a tap while the cards load again (a later refresh) is let go: tapped until it opens
    View card = AppHarness.findView(a.getWindow().getDecorView(), it.vodafone.my190.banner.middlecards.view.RightBottomMiddleCardView.class);
    HomeHarness.await(() -> card.performClick() && AppHarness.find(a, it.vodafone.my190.iservices.main.ui.views.LocalIServiceFragment.class) != null);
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

  /** Job: the splash tutorial, then the overlay banner. On a device that has not seen the tutorial, the home opens it
   *  first; closed, it is seen. A running campaign puts an OVERLAY section in the signed-in line's home: the home fetches
   *  the overlay next, the main screen opens banner_overlay, and that screen shows it (its title and items). */
  @Test public void homesOverlayOpensAndShowsBannerOverlay() {
    JobHarness h = new JobHarness();
    String msisdn = HomeHarness.simWithOverlay();
    // the welcome terms accepted, the main screen's start ends on its login page, where the user signs in
    StorageManager.getInstance().setTermsAndConditionAccepted();
    MainActivity a = HomeHarness.open(null);
    HomeHarness.login(h, "K1003", "sim:" + msisdn + ":" + (Lines.INSTANCE.line(msisdn, "sim").getPrepaid() ? "prepaid" : "postpaid"));
    HomeHarness.await(() -> AppHarness.find(a, TutorialFragment.class) != null && AppHarness.find(a, TutorialFragment.class).isResumed());
    assertNull(AppHarness.find(a, BannerOverlayFragment.class));
    AppHarness.find(a, TutorialFragment.class).onBackPressed();
    assertEquals("14.4.0", StorageManager.getInstance().getLatestTutorialVersionViewed());
    HomeHarness.await(() -> AppHarness.find(a, BannerOverlayFragment.class) != null
        && AppHarness.find(a, BannerOverlayFragment.class).getViewModel().getTitle().getValue() != null);
    assertTrue(AppHarness.<LiveEventManager>field(a, "liveEventManager").getConfiguration().getValue().hasSection("OVERLAY"));
    BannerOverlayViewModel overlay = AppHarness.find(a, BannerOverlayFragment.class).getViewModel();
    assertEquals("OVL_overlay_happy", overlay.getTitle().getValue());
    assertFalse(overlay.getOverlay().getValue().getSecond().isEmpty());
    // its list shows the campaign's items (its picture, its text) and, at its end, a button that reads the action's label
    // in the action's text colour
    View root = AppHarness.find(a, BannerOverlayFragment.class).getView();
    androidx.recyclerview.widget.RecyclerView list = AppHarness.findView(root, androidx.recyclerview.widget.RecyclerView.class);
    HomeHarness.await(() -> AppHarness.findText(root, "Vodafone Happy") != null);
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    HomeHarness.await(() -> AppHarness.findText(root, "Scopri") != null);
    assertEquals(0xFFFFFFFF, AppHarness.findText(root, "Scopri").getCurrentTextColor());
  }

  /** Loading the home runs its event chain up to the overlay, the tutorial seen; a home without an OVERLAY section lets the chain go on. */
  @Test public void homeLoadRunsTheOverlayEventOfTheChain() {
    JobHarness h = new JobHarness();
    HomeHarness.login(h, "K1004", "sim:3471000002:prepaid");
    StorageManager.getInstance().setLatestTutorialVersionViewed("14.4.0");
    HomeViewModel vm = h.viewModel(HomeViewModel.class);
    EventPriorityManager chain = AppHarness.field(vm, "eventPriorityManager");
    java.util.List<Object> fired = new java.util.ArrayList<>();
    chain.getLiveData(EventEnum.TUTORIAL).observeForever(fired::add);
    chain.getLiveData(EventEnum.BANNER_OVERLAY).observeForever(fired::add);
    vm.loadHome();
    assertEquals(java.util.List.of(EventEnum.BANNER_OVERLAY), fired);
    vm.fetchOverlays();
    assertEquals(EventEnum.APP_UPDATE, AppHarness.field(chain, "currentEvent"));
  }

  /** An overlay the server cannot be asked for lets the chain go on, as one the home does not show. */
  @Test public void failedOverlayLetsTheChainGoOn() {
    JobHarness h = new JobHarness();
    HomeHarness.login(h, "K1005", "sim:" + HomeHarness.simWithOverlay() + ":prepaid");
    StorageManager.getInstance().setLatestTutorialVersionViewed("14.4.0");
    HomeViewModel vm = h.viewModel(HomeViewModel.class);
    EventPriorityManager chain = AppHarness.field(vm, "eventPriorityManager");
    vm.loadHome();
    HomeConfigurations home = new HomeConfigurations();
    home.setSections(java.util.List.of(new HomeItem(null, "overlay", null)));
    ((LiveEventManager) ((javax.inject.Provider<?>) JobHarness.binding(h.singleton, "getLiveEventManagerProvider")).get()).setConfiguration(home);
    StubServer.INSTANCE.stop();
    try {
      vm.fetchOverlays();
      HomeHarness.await(() -> EventEnum.APP_UPDATE == AppHarness.field(chain, "currentEvent"));
    } finally {
      StubServer.INSTANCE.start();
    }
  }

  /** Job: the sticky feed. The route myvfit://sticky/{id} shows the message of that id over the main screen (here the
   *  reminder to turn the notifications on); a message the server does not hold shows the generic error, which closes itself
   *  when its duration is over. */
  @Test public void stickyRouteShowsTheMessageOfItsId() {
    MainActivity a = HomeHarness.open("myvfit://sticky/enable_notifications_reminder");
    HomeHarness.await(() -> AppHarness.find(a, StickyFeedFragment.class) != null
        && "Attiva le notifiche".equals(AppHarness.<StickyFeedViewModel>field(AppHarness.find(a, StickyFeedFragment.class), "viewModel").title.getValue()));
    View container = a.findViewById(R.id.evaFeedbackContainer);
    assertEquals(View.VISIBLE, container.getVisibility());
    StickyFeedViewModel shown = AppHarness.field(AppHarness.find(a, StickyFeedFragment.class), "viewModel");
    // its own duration closes it, not the generic error's (which a second look at the feeds before the answer gave)
    assertEquals(10, shown.ctaLabel.getValue());
    assertEquals(false, shown.errorVisible.getValue());
    HomeHarness.await(() -> AppHarness.findText(AppHarness.find(a, StickyFeedFragment.class).getView(), "Attiva") != null);
    // a bar at the bottom, not a page over the whole screen
    HomeHarness.await(() -> container.getHeight() > 0);
    assertTrue(container.getHeight() < a.getWindow().getDecorView().getHeight() / 2);

    ((DeepLinkExecutor) AppHarness.field(a, "deepLinkExecutor")).executeAnchor("myvfit://sticky/none-such", null, null);
    HomeHarness.await(() -> AppHarness.find(a, StickyFeedFragment.class) != null
        && "Errore generico".equals(AppHarness.<StickyFeedViewModel>field(AppHarness.find(a, StickyFeedFragment.class), "viewModel").title.getValue()));
    // with its alert icon
    android.widget.ImageView icon = AppHarness.find(a, StickyFeedFragment.class).getView().findViewById(R.id.stickyfeed_image);
    HomeHarness.await(() -> icon.getDrawable() != null);
    assertEquals(R.drawable.ic_alert, Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());
    assertEquals(View.VISIBLE, container.getVisibility());
    HomeHarness.await(() -> container.getVisibility() == View.GONE && AppHarness.find(a, StickyFeedFragment.class) == null);
  }
}
