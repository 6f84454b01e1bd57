/*
 * Holds the counters list as LiveData, set once from the constructor, plus a one-shot closeEvent
 * that the fragment turns into navigation. getTitle reads the title from the first item.
 */
package it.vodafone.my190.presentation.counters.passions_page;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import it.vodafone.my190.domain.counters.model.DonutChartData;
import it.vodafone.my190.events.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

public class PassionsPageViewModel extends ViewModel {

    public MutableLiveData<ArrayList<DonutChartData>> counters = new MutableLiveData<>();

    public SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();

    public PassionsPageViewModel(ArrayList<DonutChartData> donutChartData) {
        this.counters.setValue(donutChartData);
    }

    public String getTitle() {
        List<DonutChartData> chartData = counters.getValue();
        // A null or empty list, or a null first item, gives an empty string; for example [null, x]
        // yields "" even though x exists.
        if (chartData != null && !chartData.isEmpty()) {
            DonutChartData firstItem = chartData.get(0);
            if (firstItem != null) {
                return firstItem.getText();
            }
        }
        return "";
    }

    public void close() {
        this.closeEvent.call();
    }
}
