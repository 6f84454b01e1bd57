package it.vodafone.my190.counters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import it.vodafone.my190.counters.bindingmodels.CountersPageBindingModel;
import it.vodafone.my190.counters.bindingmodels.PassionsBindingModel;
import it.vodafone.my190.counters.bindingmodels.ThresholdBindingModel;
import it.vodafone.my190.domain.counters.model.DonutChartModel;
import it.vodafone.my190.home.HomeViewModel;
import java.time.LocalDate;
import android.view.View;
import it.vodafone.my190.counters.view.ThresholdTokenView;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.home.HomeFragment;
import it.vodafone.my190.home.HomeHarness;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.presentation.counters.CountersFragment;
import it.vodafone.my190.presentation.counters.HomeCounterViewModel;
import it.vodafone.my190.counters.counterslist.CountersListFragment;
import it.vodafone.my190.counters.counterslist.CountersListViewModel;
import it.vodafone.my190.databinding.ItemThresholdListBinding;
import it.vodafone.my190.databinding.ItemThresholdTokenListBinding;
import it.vodafone.my190.model.net.counters.model.Counter;
import it.vodafone.my190.counters.counterslist.models.CounterListItemThreshold;
import it.vodafone.my190.datamodels.CountersDataModel;
import it.vodafone.my190.domain.counters.CountersUseCase;
import it.vodafone.my190.domain.counters.model.ChartModel;
import it.vodafone.my190.testsupport.LmnApp;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import it.vodafone.my190.HostRunner;
import stubserver.Lines;

@RunWith(HostRunner.class)
public class CountersTest {

  private static List<?> counters() {
    CountersDataModel.INSTANCE.clear();
    CountersUseCase useCase = LmnApp.call(LmnApp.viewModelComponent(null), "countersUseCase");
    useCase.refreshCounters();
    CountersListViewModel list = LmnApp.viewModel(CountersListViewModel.class);
    list.getCountersData().observeForever(v -> { });
    LmnApp.await(() -> list.getCountersData().getValue() != null);
    return list.getCountersData().getValue();
  }

  private static String values(List<?> charts) {
    StringBuilder sb = new StringBuilder();
    for (Object chart : charts) sb.append(((ChartModel) chart).getValue()).append(' ');
    return sb.toString().trim();
  }

  /** Job: the counters list shows a SIM's Giga, minutes and SMS with what is left of each, from the line's usage. */
  @Test public void simCounters() {
    LmnApp.login("K900", "sim:3479000001:prepaid");
    Lines.Line line = Lines.INSTANCE.line("3479000001", "sim");
    line.setDataUsedMb(line.getTotalDataGb() * 1024.0 - 2048);
    List<?> charts = counters();
    assertEquals("Giga Minuti SMS", values(charts));
    // a signed-in SIM user takes the SIM counters, not the fixed line's (FWA)
    assertTrue(stubserver.StubServer.INSTANCE.getReceived().contains("GET /prod/api/v3/sim/3479000001/counters"));
    // The Giga donut shows the share left: 2 GB of the plan.
    assertEquals(Math.round(2.0 / line.getTotalDataGb() * 100), ((ChartModel) charts.get(0)).getPercentage());
    // The list's row of each bundle names its product (only a token counter's row adds its text to the name).
    String row = new CounterListItemThreshold(((DonutChartModel) charts.get(0)).getItems().get(0), null).getTitle();
    assertEquals(line.getPlanName(), row);
    // The card is titled with the counter's name (held as the subtitle).
    assertEquals(((ChartModel) charts.get(0)).getSubtitle(), ((ChartModel) charts.get(0)).getTitle());
  }

  /** A row of the counters list as the list card binds it (CountersListFragment.addThresholdItems and its adapter). */
  @SuppressWarnings("unchecked")
  private static androidx.databinding.ViewDataBinding row(ChartModel chart, int position) {
    androidx.recyclerview.widget.RecyclerView rows = new androidx.recyclerview.widget.RecyclerView(LmnApp.app());
    CountersListFragment.addThresholdItems(rows, chart, chart.isPassion());
    androidx.recyclerview.widget.RecyclerView.Adapter<it.vodafone.my190.CustomViewHolder<?>> adapter =
        (androidx.recyclerview.widget.RecyclerView.Adapter<it.vodafone.my190.CustomViewHolder<?>>) rows.getAdapter();
    it.vodafone.my190.CustomViewHolder<?> holder = adapter.onCreateViewHolder(rows, adapter.getItemViewType(position));
    adapter.onBindViewHolder(holder, position);
    return holder.getBinding();
  }

  /**
   * Job: the list's rows. An unlimited counter (Minuti) takes the plain row, shown as unlimited (value, no
   * title), its text's <bold> markup read, not shown; a token counter takes the token row, whose grid has a
   * cell per token, full up to the one in use, which is filled by the share consumed.
   */
  @Test public void counterRows() {
    LmnApp.login("K906", "sim:3479000006:prepaid");
    Lines.INSTANCE.line("3479000006", "sim").setVoiceMinutes(0);
    List<?> charts = counters();
    androidx.databinding.ViewDataBinding minutes = row((ChartModel) charts.get(1), 0);
    assertTrue(minutes.getClass().getName(), minutes instanceof ItemThresholdListBinding);
    assertEquals(View.VISIBLE, ((ItemThresholdListBinding) minutes).value.getVisibility());
    assertEquals(View.GONE, ((ItemThresholdListBinding) minutes).title.getVisibility());
    // its bar is a bar, which shows the share it is given, not a spinner
    assertTrue(!((ItemThresholdListBinding) minutes).progressBar.isIndeterminate());
    List<DonutChartModel> next = CountersDataModel.INSTANCE.toDonutModels(CountersDataModel.INSTANCE.getCountersResponse().getValue().getCountersNext());
    assertEquals("Min illimitati", ((ItemThresholdListBinding) row(next.get(1), 0)).subtitle.getText().toString());
    Counter counter = new com.google.gson.Gson().fromJson("{id:'tok',name:'Giga a gettoni',type:'threshold',homeVisible:true,"
        + "threshold:{values:[{ghiera_label:'Giga',value:'2',residual_value:'3',threshold:'5',unit:'GB',show_threshold:false,used_tokens:3,"
        + "total_tokens:5,thresholdMessage:'Gettone 3 di 5. 2 GB usati'}]}}", Counter.class);
    androidx.databinding.ViewDataBinding tokens = row(CountersDataModel.INSTANCE.toChartModels(new java.util.ArrayList<>(List.of(counter))).get(0), 0);
    assertTrue(tokens.getClass().getName(), tokens instanceof ItemThresholdTokenListBinding);
    androidx.recyclerview.widget.RecyclerView grid = ((ItemThresholdTokenListBinding) tokens).tokenList;
    LmnApp.await(() -> grid.getAdapter() != null);
    assertEquals(5, ((androidx.recyclerview.widget.GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    List<?> cells = ((it.vodafone.my190.BindAdapterGeneral<?>) grid.getAdapter()).getObjects();
    assertEquals(5, cells.size());
    assertEquals(List.of(100, 100, 40, 0, 0), cells);
  }

  /** A Next line's donut keeps its type, amounts, id, icon and expiry through a parcel (saved state, a fragment's arguments). */
  @Test public void nextDonutThroughParcel() {
    LmnApp.login("K912", "sim:3479000012:prepaid");
    counters();
    DonutChartModel donut = CountersDataModel.INSTANCE.toDonutModels(CountersDataModel.INSTANCE.getCountersResponse().getValue().getCountersNext()).get(0);
    android.os.Parcel parcel = android.os.Parcel.obtain();
    donut.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    DonutChartModel back = DonutChartModel.CREATOR.createFromParcel(parcel);
    parcel.recycle();
    assertEquals(donut.getType(), back.getType());
    assertEquals(donut.getPercentage(), back.getPercentage());
    assertEquals(donut.getId(), back.getId());
    assertEquals(donut.getIcon(), back.getIcon());
    assertEquals(donut.getExpiryText(), back.getExpiryText());
  }

  /** A fixed line's counters (internet and calls) come from the landline counters. */
  @Test public void landlineCounters() {
    LmnApp.login("K901", "landline:0619000001:postpaid");
    assertEquals("Internet Minuti", values(counters()));
  }

  /** Job: a pass (passion add-on) shows in the counters list as a passion counter, not as Giga of the plan. */
  @Test public void passionCounter() {
    LmnApp.login("K903", "sim:3479000003:prepaid");
    Lines.Line line = Lines.INSTANCE.line("3479000003", "sim");
    int giga = line.getTotalDataGb();
    line.getAddOns().add(new Lines.AddOn("PASS-0003", "Social Pass", 0, 4.99, true));
    List<?> charts = counters();
    assertEquals("Giga Minuti SMS Social Pass", values(charts));
    DonutChartModel pass = (DonutChartModel) charts.get(3);
    assertTrue(pass.getItems().get(0).isPassion());
    assertEquals(giga, line.getTotalDataGb());
    // the home has its passions page
    assertEquals("Threshold Threshold Threshold Passions", homePages());
    // each page and the pass's tile are named by their counter
    assertEquals("Giga", ((ThresholdBindingModel) home.getCountersBindingModel().getCountersBindingModelList().get().get(0)).getTitle().get());
    assertEquals("Social Pass", ((PassionsBindingModel) home.getCountersBindingModel().getCountersBindingModelList().get().get(3)).getPassions().get(0).getLabel());
  }

  /** The home's counters box as the home fragment fills it: a chart model is bound, none makes it ask for the counters. */
  private static HomeViewModel home;

  private static String homePages() {
    CountersDataModel.INSTANCE.clear();
    home = LmnApp.viewModel(HomeViewModel.class);
    androidx.lifecycle.Observer<ChartModel> fragment = m -> { if (m != null) home.updateChartModel(m); else home.reloadCounters(); };
    home.getChartModelLiveData().observeForever(fragment);
    LmnApp.await(() -> home.getCountersBindingModel().getCountersBindingModelList().get() != null);
    // The counters model outlives the test: a later clear must not make this box ask again.
    home.getChartModelLiveData().removeObserver(fragment);
    StringBuilder sb = new StringBuilder();
    for (CountersPageBindingModel page : home.getCountersBindingModel().getCountersBindingModelList().get()) {
      sb.append(page.getClass().getSimpleName().replace("BindingModel", "")).append(' ');
    }
    return sb.toString().trim();
  }

  /** Job: Giga used abroad (no bundle covers them) get the home's no-bundle page before the plan's thresholds. */
  @Test public void noBundlePage() {
    LmnApp.login("K904", "sim:3479000004:prepaid");
    Lines.Line line = Lines.INSTANCE.line("3479000004", "sim");
    assertEquals("Threshold Threshold Threshold", homePages());
    // A threshold page's value text reads the server's <bold> markup, not shows it.
    String text = ((it.vodafone.my190.counters.bindingmodels.ThresholdBindingModel) home.getCountersBindingModel().getCountersBindingModelList().get().get(0)).getNotifyDescription().get();
    assertTrue(text, text.contains("disponibili") && !text.contains("<"));
    line.setRoaming(true);
    line.setRoamingDataUsedMb(2048);
    assertEquals("NoBundle Threshold Threshold Threshold", homePages());
    // the roaming page reads the Giga used abroad
    assertEquals("2 GB", ((it.vodafone.my190.counters.bindingmodels.NoBundleBindingModel) home.getCountersBindingModel().getCountersBindingModelList().get().get(0)).getBody().get());
  }

  /** A threshold page whose value has no unit and no threshold (a count: "5") shows it, the number enlarged. */
  @Test public void thresholdPageValueWithoutUnit() {
    it.vodafone.my190.domain.counters.model.DonutChartData data = new it.vodafone.my190.domain.counters.model.DonutChartData();
    data.setValue(5);
    assertEquals("5", new ThresholdBindingModel(data).getFormattedValue().get().toString());
  }

  /** A Next counter's amount with many decimals (2/3 GB) is shown as it is, a whole one without its ".0"; neither crashes. */
  @Test public void nextQuotaWithManyDecimals() {
    assertEquals("0.6666666666666666", it.vodafone.my190.model.net.counters.model.next.CounterNext.Companion.formatQuota(2.0 / 3, "GB"));
    assertEquals("12", it.vodafone.my190.model.net.counters.model.next.CounterNext.Companion.formatQuota(12.0, "GB"));
  }

  /** A token page whose value has no threshold ("7 GB") shows the amount and its unit joined, as a limited one. */
  @Test public void tokenPageValueWithoutThreshold() {
    it.vodafone.my190.domain.counters.model.DonutChartData data = new it.vodafone.my190.domain.counters.model.DonutChartData();
    data.setValue(7);
    data.setUnit("GB");
    CharSequence value = new it.vodafone.my190.counters.bindingmodels.ThresholdTokenBindingModel(data).getFormattedValue().get();
    assertEquals("7GB", value.toString());
  }

  /** A Next counters chart whose counters' models are missing (no countersNext) binds no pages on the home, it does not crash it. */
  @Test public void emptyDonutChartBindsNoPages() {
    LmnApp.login("K909", "sim:3479000009:prepaid");
    HomeViewModel vm = LmnApp.viewModel(HomeViewModel.class);
    vm.updateChartModel(new DonutChartModel());
    LmnApp.await(() -> vm.getCountersBindingModel().getCountersBindingModelList().get() != null);
    assertTrue(vm.getCountersBindingModel().getCountersBindingModelList().get().isEmpty());
  }

  /**
   * Job: a legacy (not Next) account's home and list read the plan's counter as the server sends it: a pass
   * gets the home's passions page, a token plan's Giga the list's token row.
   */
  @Test public void legacyPassionPageAndTokenRow() {
    Lines.Line line = Lines.INSTANCE.line("3479000007", "sim");
    line.getAddOns().clear();
    line.setDataGb(10);
    line.getAddOns().add(new Lines.AddOn("PASS-0007", "Social Pass", 0, 4.99, true));
    assertFalse(LmnApp.login(false, "K907", "sim:3479000007:prepaid").getUser().isAuthenticated());
    assertEquals("Threshold Threshold Threshold Passions", homePages());
    line.getAddOns().clear();
    line.setTokenGb(2);
    line.setDataUsedMb(3 * 1024);
    // the home's token page: its value, the Giga left of the plan's, with the amount then its unit enlarged
    assertEquals("ThresholdToken Threshold Threshold", homePages());
    CharSequence value = ((it.vodafone.my190.counters.bindingmodels.ThresholdTokenBindingModel) home.getCountersBindingModel().getCountersBindingModelList().get().get(0)).getFormattedValue().get();
    assertEquals("7GB di 10 GB", value.toString());
    assertEquals(1, ((android.text.Spanned) value).getSpanEnd(((android.text.Spanned) value).getSpans(0, 1, Object.class)[0]));
    // the page's title is the amount's whole part
    assertEquals("7", home.getCountersBindingModel().getChartTitle().get());
    androidx.databinding.ViewDataBinding tokens = row((ChartModel) counters().get(0), 0);
    assertTrue(tokens instanceof ItemThresholdTokenListBinding);
    // 10 GB in tokens of 2, a cell each; 3 GB used: the second is in use
    androidx.recyclerview.widget.RecyclerView grid = ((ItemThresholdTokenListBinding) tokens).tokenList;
    LmnApp.await(() -> grid.getAdapter() != null);
    assertEquals(List.of(100, 100, 100, 30, 0), ((it.vodafone.my190.BindAdapterGeneral<?>) grid.getAdapter()).getObjects());
  }

  /** The home's token page opens the counters list when tapped, not as soon as the home shows it. */
  @Test public void tokenPageOpensTheListWhenTapped() {
    Lines.Line line = Lines.INSTANCE.line("3479000008", "sim");
    line.getAddOns().clear();
    line.setDataGb(10);
    line.setTokenGb(2);
    LmnApp.login(false, "K908", "sim:3479000008:prepaid");
    MainActivity a = HomeHarness.open("myvfit://view/native/home");
    HomeHarness.await(() -> AppHarness.find(a, HomeFragment.class) != null && AppHarness.find(a, HomeFragment.class).getView() != null);
    AppHarness.<LiveEventManager>field(a, "liveEventManager").triggerRefresh();
    View[] page = new View[1];
    HomeHarness.await(() -> (page[0] = AppHarness.findView(a.getWindow().getDecorView(), ThresholdTokenView.class)) != null);
    HomeHarness.await(() -> true);
    assertNull(AppHarness.find(a, CountersListFragment.class));
    page[0].performClick();
    HomeHarness.await(() -> AppHarness.find(a, CountersListFragment.class) != null);
  }

  /** Job: a line with no counters yet (activated this week) gets the home's empty chart page, linking to its services. */
  @Test public void emptyChartPage() {
    Lines.INSTANCE.line("3479000005", "sim").setActivationDate(LocalDate.now().minusDays(1));
    LmnApp.login("K905", "sim:3479000005:prepaid");
    assertEquals("ChartEmpty", homePages());
  }

  private static CountersFragment homeCounterCard(MainActivity a) {
    CountersFragment f = new CountersFragment();
    a.getSupportFragmentManager().beginTransaction().add(f, "counters").commitNow();
    return f;
  }

  private static void showConvergencePage(CountersFragment f) {
    AppHarness.<HomeCounterViewModel>field(f, "viewModel").phoneNumber.setValue("https://example.com/convergence");
    AppHarness.idle(5);
  }

  /** Job: the home counters card shows a convergent line's page in its web view container. */
  @Test public void homeCounterCardShowsTheConvergencePage() {
    CountersFragment f = homeCounterCard(AppHarness.launch());
    showConvergencePage(f);
    assertEquals(1, f.getChildFragmentManager().getFragments().size());
  }

  /** Job: the card's view, once destroyed (the card on the back stack), is no longer held by the card's model. */
  @Test public void homeCounterCardDestroyedViewIsReleased() {
    MainActivity a = AppHarness.launch();
    CountersFragment f = homeCounterCard(a);
    a.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
    assertFalse(AppHarness.<HomeCounterViewModel>field(f, "viewModel").phoneNumber.hasObservers());
  }

  /** When the card's view is rebuilt, a page already shown is not added twice. */
  @Test public void homeCounterCardRebuiltShowsTheConvergencePageOnce() {
    MainActivity a = AppHarness.launch();
    CountersFragment f = homeCounterCard(a);
    showConvergencePage(f);
    a.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
    a.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
    AppHarness.idle(5);
    assertEquals(1, f.getChildFragmentManager().getFragments().size());
  }
}
