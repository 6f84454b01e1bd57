/*
 * Shared widget state, reached through the WidgetModel singleton. It holds the status code that
 * chooses what the widget draws, the selected MSISDN, the recharge balance and link, the counter
 * list and header text, the last update text and the notification count.
 */
package it.vodafone.my190.widget;

import java.util.List;

public interface WidgetData {

    int getState();
    void setState(int state);

    void setRefreshKey(String key);
    void reset();
    boolean isReady();

    int getRefreshInterval();
    int getNotificationCount();

    String getMsisdn();
    void setMsisdn(String msisdn);

    boolean isRechargeable();
    void setRechargeable(boolean rechargeable);
    String getBalance();
    void setBalance(String balance);
    String getBalanceUnit();
    void setBalanceUnit(String unit);
    String getRechargeUrl();
    void setRechargeUrl(String url);

    void setCounterIndex(int index);
    String getCounterName();
    void setCounterName(String name);
    List<CounterItem> getCounters();
    void setCounters(List<CounterItem> counters);
    String getCounterValidity();

    void setLastUpdate(String date);
    String getLastUpdate();

    void setRefreshStatus(int status);
}
