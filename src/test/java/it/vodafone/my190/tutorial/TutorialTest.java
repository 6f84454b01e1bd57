package it.vodafone.my190.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.ui.PlayerView;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.banner.overlay.tutorial.TutorialFragment;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.home.HomeFragment;
import it.vodafone.my190.home.HomeHarness;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.main.MainPresenter;
import it.vodafone.my190.tutorial.ui.models.GenericTutorialUIState;
import it.vodafone.my190.tutorial.ui.viewmodels.GenericTutorialViewModel;
import it.vodafone.my190.tutorial.ui.views.GenericTutorialFragment;
import kotlin.Lazy;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Tutorials (part K): route tutorial, with a page path the generic tutorial from the content host. */
@RunWith(HostRunner.class)
public class TutorialTest {

  @SuppressWarnings("unchecked")
  static GenericTutorialViewModel generic(MainActivity a) {
    HomeHarness.await(() -> AppHarness.find(a, GenericTutorialFragment.class) != null && AppHarness.find(a, GenericTutorialFragment.class).isResumed());
    GenericTutorialViewModel vm = ((Lazy<GenericTutorialViewModel>) AppHarness.field(AppHarness.find(a, GenericTutorialFragment.class), "viewModel$delegate")).getValue();
    HomeHarness.await(() -> vm.getUiState().getValue() instanceof GenericTutorialUIState.Success || vm.getUiState().getValue() instanceof GenericTutorialUIState.Error);
    return vm;
  }

  /** Job: route tutorial opens the app tutorial (for a signed-in user on the home, the home's slides); with pagePath it opens that generic tutorial, page by page. */
  @Test public void tutorialRouteOpensTheTutorialOfThePage() {
    HomeHarness.login(new it.vodafone.my190.login.JobHarness(), "K1005", "sim:3471000003:prepaid");
    MainActivity a = HomeHarness.open("myvfit://view/native/tutorial");
    HomeHarness.await(() -> AppHarness.find(a, TutorialFragment.class) != null && AppHarness.find(a, TutorialFragment.class).isResumed());
    it.vodafone.my190.banner.overlay.tutorial.TutorialViewModel slides =
        ((Lazy<it.vodafone.my190.banner.overlay.tutorial.TutorialViewModel>) AppHarness.field(AppHarness.find(a, TutorialFragment.class), "viewModel$delegate")).getValue();
    assertEquals(a.getString(it.vodafone.my190.R.string.tutorial_legacy_title_1), slides.getTutorialConfig().getValue().getList().get(0).getTitle());
    // its slides are pictures, shown without a video player or its preview
    HomeHarness.await(() -> AppHarness.findView(AppHarness.find(a, TutorialFragment.class).getView(), PlayerView.class) != null);
    assertFalse(AppHarness.findView(AppHarness.find(a, TutorialFragment.class).getView(), PlayerView.class).isShown());
    assertFalse(AppHarness.find(a, TutorialFragment.class).getView().findViewById(it.vodafone.my190.R.id.tutorialVideoPreview).isShown());
    GenericTutorialViewModel vm = generic(HomeHarness.open("myvfit://view/native/tutorial?pagePath=content/tutorial/esim.json&tutorialPageName=eSIM"));
    GenericTutorialUIState.Success state = (GenericTutorialUIState.Success) vm.getUiState().getValue();
    assertEquals(3, state.getSuccessData().getCards().size());
    assertEquals("Cos'è l'eSIM", state.getSuccessData().getCards().get(0).getHeader().getTitle());
  }

  /**
   * The tutorial's close button over the home reloads the app: the signed-in user (credentials remembered) is signed in again
   * and lands on the home, not on the login; the line's profile that comes again opens the home link: one home, none over it.
   */
  @Test public void closingTheTutorialReloadsTheSignedInUsersHome() {
    HomeHarness.login(new it.vodafone.my190.login.JobHarness(), "K1006", "sim:3471000004:prepaid");
    MainActivity a = HomeHarness.open("myvfit://view/native/home");
    MainPresenter presenter = AppHarness.field(a, "presenter");
    HomeHarness.await(() -> AppHarness.find(a, HomeFragment.class) != null && AppHarness.find(a, HomeFragment.class).isResumed());
    AppHarness.<DeepLinkExecutor>field(a, "deepLinkExecutor").executeAnchor("myvfit://view/native/tutorial", null, null);
    HomeHarness.await(() -> AppHarness.find(a, TutorialFragment.class) != null && AppHarness.find(a, TutorialFragment.class).isResumed()
        && presenter.menuResponse.getValue() != null);
    Object menu = presenter.menuResponse.getValue();
    assertTrue(it.vodafone.my190.Launch.click(a.getWindow().getDecorView(), a.getString(it.vodafone.my190.R.string.tutorial_legacy_button_close)));
    HomeHarness.await(() -> AppHarness.find(a, HomeFragment.class) != null && AppHarness.find(a, HomeFragment.class).isResumed()
        && AppHarness.find(a, TutorialFragment.class) == null && presenter.menuResponse.getValue() != menu);
    AppHarness.idle(10);
    assertEquals(1, AppHarness.fragments(a.getSupportFragmentManager()).stream().filter(f -> f instanceof HomeFragment).count());
    it.vodafone.my190.login.LoginFragment login = AppHarness.find(a, it.vodafone.my190.login.LoginFragment.class);
    assertTrue(login == null || !login.isResumed());
  }

  /** A tutorial the content host does not have gives the error page. */
  @Test public void missingTutorialShowsTheErrorPage() {
    GenericTutorialViewModel vm = generic(HomeHarness.open("myvfit://view/native/tutorial?pagePath=content/tutorial/none.json"));
    assertTrue(vm.getUiState().getValue() instanceof GenericTutorialUIState.Error);
  }
}
