package it.vodafone.my190.presentation.simselector;

import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.binding.SimSelectorBinding;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Job: the older line picker on route user_selector (myvfit://view/native/user_selector). */
@RunWith(HostRunner.class)
public class SimSelectorFragmentTest {

  @Test public void userSelectorRouteOpensTheLinePicker() {
    MainActivity a = AppHarness.launch();
    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    executor.executeAnchor("myvfit://view/native/user_selector", null, null);
    AppHarness.await(() -> AppHarness.find(a, SimSelectorFragment.class) != null && AppHarness.find(a, SimSelectorFragment.class).getView() != null);
    SimSelectorFragment f = AppHarness.find(a, SimSelectorFragment.class);
    SimSelectorBinding picker = DataBindingUtil.getBinding(f.getView());
    assertTrue(picker.menuSelectorBody.getBackground() instanceof android.graphics.drawable.TransitionDrawable);
  }
}
