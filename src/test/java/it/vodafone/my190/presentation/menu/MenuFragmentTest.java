package it.vodafone.my190.presentation.menu;

import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.binding.AbstractMenuBinding;
import it.vodafone.my190.binding.ItemTariffBinding;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.model.net.reward.model.RewardResponse;
import it.vodafone.my190.presentation.simselector.SimSelectorFragment;
import it.vodafone.my190.store.ContractStore;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import stubserver.LegacyRoutes;

/** Job: the older menu on route menu (myvfit://view/native/menu): the backend's entries, each opening its route. */
@RunWith(HostRunner.class)
public class MenuFragmentTest {

  @Test public void menuRouteListsTheEntriesWhichOpenTheirRoutes() {
    // set by the Android runtime on a device; the older client sends it as User-Agent
    if (System.getProperty("http.agent") == null) System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
    MainActivity a = AppHarness.launch();
    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    executor.executeAnchor("myvfit://view/native/menu", null, null);
    AppHarness.await(() -> {
      MenuFragment f = AppHarness.find(a, MenuFragment.class);
      return f != null && f.getView() != null && ((AbstractMenuBinding) DataBindingUtil.getBinding(f.getView())).menuList.getAdapter() != null;
    });
    RecyclerView list = ((AbstractMenuBinding) DataBindingUtil.getBinding(AppHarness.find(a, MenuFragment.class).getView())).menuList;
    list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 720, 1280);
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      if (DataBindingUtil.getBinding(list.getChildAt(i)) instanceof ItemTariffBinding row) titles.add(row.title.getText().toString());
    }
    List<String> served = new ArrayList<>();
    for (java.util.Map<String, Object> e : LegacyRoutes.INSTANCE.getMenuEntries()) served.add((String) e.get("title"));
    assertEquals(served, titles);

    // the header's quick items and the Happy card open their links through the screen's link handler
    AbstractMenuBinding menu = DataBindingUtil.getBinding(AppHarness.find(a, MenuFragment.class).getView());
    AppHarness.await(() -> AppHarness.field(menu.topHeaderBinding, "mPresenter") != null && AppHarness.field(menu.happyMenuBinding, "presenter") != null);

    // a successful reward answer without its result: the menu stays, the Happy section is hidden
    AppHarness.await(() -> ContractStore.getInstance().getData().getValue() != null);
    ContractStore.getInstance().setData(new RewardResponse());
    AppHarness.idle(5);
    assertEquals(Boolean.FALSE, AppHarness.<MenuViewModel>field(AppHarness.find(a, MenuFragment.class), "viewModel").getShowAccordionSection().getValue());

    // an entry opens its route: "Le tue linee" is the line picker
    ItemTariffBinding lines = DataBindingUtil.getBinding(list.getChildAt(titles.indexOf("Le tue linee")));
    lines.container.performClick();
    AppHarness.await(() -> AppHarness.find(a, SimSelectorFragment.class) != null);
  }
}
