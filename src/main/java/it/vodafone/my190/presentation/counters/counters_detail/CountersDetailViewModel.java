/*
 * Builds a fixed list of detail tabs once, at construction: a counters list shown in bold,
 * followed by three web view pages.
 */
package it.vodafone.my190.presentation.counters.counters_detail;

import androidx.lifecycle.ViewModel;

import it.vodafone.my190.presentation.counters.counters_list.CountersListFragment;
import it.vodafone.my190.presentation.webviews.WebViewHybridFragment;

import java.util.ArrayList;
import java.util.List;

public class CountersDetailViewModel extends ViewModel {

    List<CountersDetailItem> items = new ArrayList<>();

    public CountersDetailViewModel() {
        populateItems();
    }
    private void populateItems() {
        // Clearing first keeps the list at four entries even if population runs again.
        items.clear();
        items.add(new CountersDetailItem("Contatori", new CountersListFragment(), true));
        // The page fragments are created together with the view model and held in the list for as
        // long as it lives.
        items.add(new CountersDetailItem("Offerte Attive", WebViewHybridFragment.newInstance("https://selfcare.example/app/catalog/activations", true, true)));
        items.add(new CountersDetailItem("Spesa e Traffico", WebViewHybridFragment.newInstance("https://selfcare.example/app/consumi", true, true)));
        items.add(new CountersDetailItem("Storico ricariche", WebViewHybridFragment.newInstance("https://selfcare.example/app/consumi", true, true)));
    }

}
