package it.vodafone.my190.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.R;
import it.vodafone.my190.home.HomeHarness;
import it.vodafone.my190.model.preferences.AppPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import stubserver.Lines;
import stubserver.StubServer;

/** The home-screen widgets (part K): a refresh runs the update service's flow for the chosen line and draws its counters. */
@RunWith(HostRunner.class)
public class WidgetTest {

  /** The refresh as the widget's button sends it, then the update service the provider starts, as the system runs it. */
  static int refresh(String msisdn) {
    Application app = RuntimeEnvironment.getApplication();
    AppPreferences.getInstance().setWidgetSelectedMsisdn(msisdn);
    AppPreferences.getInstance().setWidgetMsisdnType(2);
    new FullWidgetProvider().onReceive(app, new Intent("it.vodafone.my190.intent.action.REFRESH_WIDGET"));
    Intent started = Shadows.shadowOf(app).getAllStartedServices().stream()
        .filter(i -> WidgetUpdateService.class.getName().equals(i.getComponent().getClassName())).reduce((x, y) -> y).orElse(null);
    assertNotNull("the provider starts the update service", started);
    Robolectric.buildService(WidgetUpdateService.class, started).create().startCommand(0, 1);
    HomeHarness.await(() -> Shadows.shadowOf(app).getBroadcastIntents().stream()
        .anyMatch(i -> "it.vodafone.my190.intent.action.STARTUP_FLOW_ENDED".equals(i.getAction())));
    Intent ended = Shadows.shadowOf(app).getBroadcastIntents().stream()
        .filter(i -> "it.vodafone.my190.intent.action.STARTUP_FLOW_ENDED".equals(i.getAction())).reduce((x, y) -> y).get();
    new FullWidgetProvider().onReceive(app, ended);
    return WidgetModel.getInstance().getState();
  }

  /** Job: the widget (here the full size, placed on the home screen) shows the chosen line's counters and, for a top-up SIM, its credit. */
  @Test public void widgetShowsTheLinesCounters() {
    String msisdn = null;
    for (int i = 0; msisdn == null; i++) {
      Lines.Line l = Lines.INSTANCE.line("34740000" + (10 + i), "sim");
      if (l.getPrepaid()) msisdn = l.getMsisdn();
    }
    AppWidgetManager widgets = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
    int placed = Shadows.shadowOf(widgets).createWidget(FullWidgetProvider.class, R.layout.widget_initial_layout);
    // The light size's last one removed: it clears the installed flag, and the full-size one's refresh still runs.
    new LightWidgetProvider().onDisabled(RuntimeEnvironment.getApplication());
    assertEquals(1, refresh(msisdn));
    assertNotNull(Shadows.shadowOf(widgets).getViewFor(placed).findViewById(R.id.counter_data_list));
    WidgetData model = WidgetModel.getInstance();
    assertEquals(msisdn, model.getMsisdn());
    assertFalse(model.getCounters().isEmpty());
    assertTrue(model.isRechargeable());
    assertEquals(String.format(java.util.Locale.ITALY, "%.2f", Lines.INSTANCE.line(msisdn, "sim").getCredit()), model.getBalance());
  }

  /** Flow outcomes: a line the server refuses draws "no data"; a line of another type draws the type error without a request. */
  @Test public void refusedLineAndWrongTypeShowTheirStates() {
    AppPreferences.getInstance().setWidgetInstalled(true);
    assertEquals(3, refresh("12"));   // not a line number: the server refuses the counters
    int asked = StubServer.INSTANCE.getReceived().size();
    AppPreferences.getInstance().setWidgetSelectedMsisdn("3470000099");   // a new choice, so the refresh is due
    AppPreferences.getInstance().setWidgetMsisdnType(3);
    new FullWidgetProvider().onReceive(RuntimeEnvironment.getApplication(), new Intent("it.vodafone.my190.intent.action.REFRESH_WIDGET"));
    assertEquals(6, WidgetModel.getInstance().getState());
    assertEquals(asked, StubServer.INSTANCE.getReceived().size());
  }
}
