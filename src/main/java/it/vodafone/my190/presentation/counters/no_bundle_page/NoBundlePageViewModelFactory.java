package it.vodafone.my190.presentation.counters.no_bundle_page;

import android.arch.lifecycle.t;
import android.arch.lifecycle.u;

import it.vodafone.my190.domain.counters.model.DonutChartData;

/**
 * Creates NoBundlePageViewModel instances carrying the fragment's data, which may be null.
 */
public class NoBundlePageViewModelFactory implements u.b_2 {
    private DonutChartData data;

    public NoBundlePageViewModelFactory(DonutChartData data) {
        this.data = data;
    }


    /**
     * Every request gets a NoBundlePageViewModel, whatever modelClass is asked for.
     */
    @Override
    public <T extends t> T a(Class<T> modelClass) {
        return (T) new NoBundlePageViewModel(data);
    }
}
