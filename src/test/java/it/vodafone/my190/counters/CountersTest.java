package it.vodafone.my190.counters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import it.vodafone.my190.counters.counterslist.CountersListViewModel;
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
    // The Giga donut shows the share left: 2 GB of the plan.
    assertEquals(Math.round(2.0 / line.getTotalDataGb() * 100), ((ChartModel) charts.get(0)).getPercentage());
  }

  /** A fixed line's counters (internet and calls) come from the landline counters. */
  @Test public void landlineCounters() {
    LmnApp.login("K901", "landline:0619000001:postpaid");
    assertEquals("Internet Minuti", values(counters()));
  }
}
