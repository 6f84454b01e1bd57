/*
 * Checks data binding three ways. The first test walks every R.layout field, keeps those the
 * merged mapper knows, inflates each one, and checks the binding. The next three launch
 * MainActivity through AppHarness, fire a deep link through the activity's DeepLinkExecutor, and
 * wait until the fragment's view exists before reading its binding. The clickable helper searches
 * a Compose view's semantics tree breadth-first for its first click action, and isMerge reads a
 * layout's root tag.
 */
package it.vodafone.my190;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import it.vodafone.my190.accountsandpreferences.AccountsAndPreferencesFragment;
import it.vodafone.my190.banner.data.BannerData;
import it.vodafone.my190.banner.overlay.header.OverlayHeaderBindingModel;
import it.vodafone.my190.banner.overlay.header.OverlayHeaderView;
import it.vodafone.my190.banner.overlay.view.BannerOverlayFragment;
import it.vodafone.my190.databinding.FragmentAccountsAndPreferencesBinding;
import it.vodafone.my190.databinding.FragmentBannerOverlayBinding;
import it.vodafone.my190.databinding.QuickActionDialogContainerBinding;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.multifactorauth.ui.settings.MFASettingsFragment;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/**
 * Every layout that the app's mappers bind (my190's and the module mappers it collects) inflates through DataBindingUtil
 * into its binding class: the layout holds the tags, ids and view types that class reads, included layouts included.
 */
@RunWith(HostRunner.class)
public class DataBinderMapperImplTest {
  /** Layouts holding Hilt views, which inflate only inside their Hilt screen (those screens' tests inflate them). */
  private static final List<String> HILT_HOSTED = Arrays.asList("fragment_home", "fragment_banner_overlay");

  @Test public void everyBindingLayoutInflatesIntoItsBinding() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    // The application's theme is applied so that themed attributes in the layouts resolve during
    // inflation.
    LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, app.getApplicationInfo().theme));
    MergedDataBinderMapper mappers = new MergedDataBinderMapper();
    mappers.addMapper(new DataBinderMapperImpl());
    List<String> failed = new ArrayList<>();
    int bound = 0;
    for (Field f : R.layout.class.getFields()) {
      int id = f.getInt(null);
      // The mapper gives the id for the tag "layout/<name>_0". A layout whose tag maps to a
      // different id, for example 0 when unknown, has no binding here and is skipped.
      if (mappers.getLayoutId("layout/" + f.getName() + "_0") != id || HILT_HOSTED.contains(f.getName())) continue;
      try {
        // a <merge> layout binds the views it adds to the parent it is inflated into (a custom view)
        boolean merge = isMerge(app, id);
        // A merge layout has no root of its own, so it is attached to the FrameLayout. Other
        // layouts only take layout params from it.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(inflater.getContext()), merge);
        if (binding == null) { failed.add(f.getName() + ": no binding"); continue; }
        // The binding must be registered on its root view, so getBinding finds the same object.
        assertEquals(binding, DataBindingUtil.getBinding(binding.getRoot()));
        bound++;
      } catch (Throwable e) {
        // The deepest cause is recorded, because an inflation error usually wraps the real one.
        Throwable c = e; while (c.getCause() != null) c = c.getCause();
        failed.add(f.getName() + ": " + c);
      }
    }
    // Failures are collected rather than thrown on the first one, so a single run lists every
    // broken layout.
    assertTrue(failed.size() + " failed:\n" + String.join("\n", failed), failed.isEmpty());
    // Guards against a vacuous pass if the mapper lookup matched nothing: more than 150 layouts
    // must bind.
    assertTrue("bound only " + bound, bound > 150);
  }

  /**
   * The routes native/banner_overlay (part K) and native/account_and_preferences (part N) open their screens, whose
   * layouts are bound by DataBindingUtil through the mapper.
   */
  @Test public void routesBindTheirScreensLayouts() {
    MainActivity a = AppHarness.launch();
    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    executor.executeAnchor("myvfit://view/native/banner_overlay", null, null);
    // Both the fragment and its view must exist, because the binding hangs on the view.
    AppHarness.await(() -> AppHarness.find(a, BannerOverlayFragment.class) != null && AppHarness.find(a, BannerOverlayFragment.class).getView() != null);
    View root = AppHarness.find(a, BannerOverlayFragment.class).getView();
    assertTrue(String.valueOf(DataBindingUtil.getBinding(root)), DataBindingUtil.getBinding(root) instanceof FragmentBannerOverlayBinding);
    executor.executeAnchor("myvfit://view/native/account_and_preferences", null, null);
    AppHarness.await(() -> AppHarness.find(a, AccountsAndPreferencesFragment.class) != null && AppHarness.find(a, AccountsAndPreferencesFragment.class).getView() != null);
    View menu = AppHarness.find(a, AccountsAndPreferencesFragment.class).getView();
    assertTrue(String.valueOf(DataBindingUtil.getBinding(menu)), DataBindingUtil.getBinding(menu) instanceof FragmentAccountsAndPreferencesBinding);
  }

  /** The overlay screen's header, bound to a banner with an action, shows the banner's title on the action's colour. */
  @Test public void overlayHeaderShowsTheActionsColour() {
    MainActivity a = AppHarness.launch();
    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    executor.executeAnchor("myvfit://view/native/banner_overlay", null, null);
    AppHarness.await(() -> AppHarness.find(a, BannerOverlayFragment.class) != null && AppHarness.find(a, BannerOverlayFragment.class).getView() != null);
    BannerOverlayFragment page = AppHarness.find(a, BannerOverlayFragment.class);
    // headerView is the header's field in the overlay fragment's binding.
    OverlayHeaderView header = ((FragmentBannerOverlayBinding) DataBindingUtil.getBinding(page.getView())).headerView;
    BannerData banner = new Gson().fromJson("{\"title\":\"Offerta\",\"actions\":[{\"label\":\"Scopri\",\"backgroundColor\":\"#E60000\"}]}", BannerData.class);
    // The tracker is the fragment's own, read from its field.
    header.bind(new OverlayHeaderBindingModel(banner, AppHarness.field(page, "tealiumTracker")));
    // Applies the bound values now instead of on the next frame.
    header.getBinding().executePendingBindings();
    AppCompatTextView text = header.getBinding().headerText;
    assertEquals("Offerta", text.getText().toString());
    assertTrue(String.valueOf(text.getBackground()), text.getBackground() instanceof GradientDrawable);
    // "#E60000" has no alpha, so it is read as opaque: 0xFFE60000.
    assertEquals(0xFFE60000, ((GradientDrawable) text.getBackground()).getColor().getDefaultColor());
  }

  /** The 2FA settings' action, for a customer without a session, opens the MFA flow's dialog, whose container is bound. */
  @Test public void mfaSettingsActionOpensTheFlowDialog() {
    MainActivity a = AppHarness.launch();
    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    executor.executeAnchor("myvfit://view/native/settings_mfa", null, null);
    // Waits until the Compose content has a clickable node, not just until the fragment exists.
    AppHarness.await(() -> AppHarness.find(a, MFASettingsFragment.class) != null && clickable(AppHarness.find(a, MFASettingsFragment.class).getView()) != null);
    // Invoking the click action stands in for a tap on the button.
    clickable(AppHarness.find(a, MFASettingsFragment.class).getView()).getAction().invoke();
    AppHarness.await(() -> {
      Fragment d = a.getSupportFragmentManager().findFragmentByTag("twoFactorAuthStartFlow");
      return d != null && d.getView() != null && d.getView().findViewById(R.id.quick_action_dialog_view_container) != null;
    });
    View container = a.getSupportFragmentManager().findFragmentByTag("twoFactorAuthStartFlow").getView().findViewById(R.id.quick_action_dialog_view_container);
    assertTrue(DataBindingUtil.getBinding(container) instanceof QuickActionDialogContainerBinding);
  }

  /** The click action of a compose screen's first clickable node (its button). */
  @SuppressWarnings("unchecked")
  private static AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> clickable(View composeView) {
    // Returns null while the Compose content is not attached yet, and the await above retries.
    if (!(composeView instanceof ViewGroup) || ((ViewGroup) composeView).getChildCount() == 0) return null;
    java.util.ArrayDeque<SemanticsNode> nodes = new java.util.ArrayDeque<>();
    // The first child is cast to the Compose root, and the search starts from its root semantics
    // node.
    nodes.add(((ViewRootForTest) ((ViewGroup) composeView).getChildAt(0)).getSemanticsOwner().getRootSemanticsNode());
    while (!nodes.isEmpty()) {
      SemanticsNode n = nodes.poll();
      // The first node in breadth-first order whose config holds OnClick wins.
      if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) return (AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>) n.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
      nodes.addAll(n.getChildren());
    }
    return null;
  }

  private static boolean isMerge(Context c, int layout) throws Exception {
    try (XmlResourceParser p = c.getResources().getLayout(layout)) {
      // Skips events before the first start tag, which is the layout's root element.
      while (p.next() != XmlPullParser.START_TAG) { }
      return "merge".equals(p.getName());
    }
  }
}
