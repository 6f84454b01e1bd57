/*
 * Defines the operations callers use to load, mock, sort and flag counters and to track the
 * loading state.
 */
package it.vodafone.my190.domain.counters;

import it.vodafone.my190.domain.counters.model.ChartModelBase;

import java.util.List;

public interface CounterManagerContract {

    void loadMockCounters();

    void sortCounters(List<ChartModelBase> counters);

    void setFavourite(String id, boolean value);

    boolean isLoading();

    void setLoading(boolean loading);

    void refreshCounters();

}
