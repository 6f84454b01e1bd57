/*
 * Data access for the widget: counters for an MSISDN, a guest login, SIM balance and widget
 * counters, all returned through Callback2. It also offers a direct list of MSISDNs and a cache
 * clear.
 */
package it.vodafone.my190.widget;

import it.vodafone.my190.model.Callback2;
import it.vodafone.my190.model.net.device.dto.GuestAuthResponse;
import it.vodafone.my190.model.net.balance.SimBalanceResponse;
import it.vodafone.my190.model.net.counters.model.CountersResponse;
import it.vodafone.my190.widget.api.response.WidgetCountersResponse;

import java.util.List;

public interface WidgetRepository {
    void getCounters(String msisdn, Callback2<CountersResponse> callback);
    void guestLogin(Callback2<GuestAuthResponse> callback);
    void getSimBalance(Callback2<SimBalanceResponse> callback);
    void getWidgetCounters(Callback2<WidgetCountersResponse> callback);
    List<String> getMsisdns();
    void clearCache();
}
