package it.vodafone.my190.presentation.simselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import it.vodafone.my190.BindingAdapter;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.binding.SimSelectorBaseBinding2;
import it.vodafone.my190.binding.SimSelectorBinding;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.model.net.EnvironmentInfo;
import it.vodafone.my190.testsupport.LmnApp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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

  /** After the app's login, the picker lists the user's lines (the user use case's), the current one marked; the main screen switches to a picked line. */
  @Test public void afterTheLoginThePickerListsTheUsersLines() {
    UserUseCase user = LmnApp.login("19", "landline:0619000002:postpaid", "sim:3471900001:prepaid");
    MainActivity a = AppHarness.launch();
    AppHarness.<DeepLinkExecutor>field(a, "deepLinkExecutor").executeAnchor("myvfit://view/native/user_selector", null, null);
    AppHarness.await(() -> AppHarness.find(a, SimSelectorFragment.class) != null && AppHarness.find(a, SimSelectorFragment.class).getView() != null
        && ((SimSelectorBinding) DataBindingUtil.getBinding(AppHarness.find(a, SimSelectorFragment.class).getView())).selectorRecycler.getAdapter() != null);
    SimSelectorBinding picker = DataBindingUtil.getBinding(AppHarness.find(a, SimSelectorFragment.class).getView());
    List<String> numbers = new ArrayList<>();
    for (Object line : ((BindingAdapter) picker.selectorRecycler.getAdapter()).getItems()) numbers.add(((EnvironmentInfo) line).getValue());
    assertEquals(Arrays.asList("0619000002", "3471900001"), numbers);
    // the list scrolls to the current line (the prepaid one): its row is marked red, the other row is not
    RecyclerView list = picker.selectorRecycler;
    AppHarness.await(() -> list.getChildCount() > 0 && list.getChildAdapterPosition(list.getChildAt(list.getChildCount() - 1)) == 1);
    for (int i = 0; i < list.getChildCount(); i++) {
      SimSelectorBaseBinding2 row = DataBindingUtil.getBinding(list.getChildAt(i));
      assertEquals(list.getChildAdapterPosition(list.getChildAt(i)) == 1, row.editText.getCurrentTextColor() == a.getColor(it.vodafone.my190.R.color.red));
    }
    // a name given in a row is the one the list reads
    SimSelectorViewModel picked = AppHarness.field(AppHarness.find(a, SimSelectorFragment.class), "viewModel");
    picked.updateSimAlias("0619000002", "Casa");
    assertEquals("Casa", AppHarness.<it.vodafone.my190.user.UserItemUseCase>field(picked, "userItemUseCase").getItemLabel(user.getUser().findUserItem("0619000002")));
    // picking the landline: the picker closes, the main screen switches to it and asks for its profile
    picked.selectSim((EnvironmentInfo) ((BindingAdapter) list.getAdapter()).getItem(0));
    AppHarness.await(() -> AppHarness.find(a, SimSelectorFragment.class) == null);
    assertEquals("0619000002", user.getCurrentMsisdn());
    AppHarness.await(() -> stubserver.StubServer.INSTANCE.getReceived().stream().anyMatch(r -> r.contains("/landline/0619000002")));
  }
}
