/*
 * Shows an empty-state chart page whose content comes from a ChartEmptyModel passed in the
 * fragment arguments. newInstance packs the model into the arguments, and onCreate reads it back.
 * onCreate then builds a per-fragment injection component that supplies a view model factory
 * holding that model, and gets the view model from it. onCreateView inflates the data-bound
 * layout, binds the view model and starts observing the click event, which opens the emitted URL.
 * onCreate must run before onCreateView, because the binding and the observer both use the view
 * model set there.
 */
package it.vodafone.my190.presentation.counters.chart_empty_page;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.binding.ChartEmptyPageBinding;
import it.vodafone.my190.domain.counters.model.ChartEmptyModel;
import it.vodafone.my190.presentation.anchor.DeepLinkUtils;
import it.vodafone.my190.presentation.counters.chart_empty_page.di.ChartEmptyPageModule;
import it.vodafone.my190.presentation.counters.chart_empty_page.di.DaggerChartEmptyPageComponent;

import javax.inject.Inject;

public class ChartEmptyPageFragment extends Fragment{

    /**
     * Key under which newInstance stores the model and onCreate reads it back; both sides must use
     * the same key.
     */
    private static String modelArgKey = "CHART_EMPTY_DATA";

    @Inject
    ChartEmptyPageViewModelFactory viewModelFactory;

    ChartEmptyPageViewModel viewModel;
    ChartEmptyPageBinding binding;

    public static ChartEmptyPageFragment newInstance(ChartEmptyModel model) {
        Bundle bundle = new Bundle();
        ChartEmptyPageFragment instance = new ChartEmptyPageFragment();
        // Keeping the model in the arguments rather than in a field lets the framework restore it
        // when it recreates the fragment.
        bundle.putParcelable(modelArgKey, model);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // A missing bundle and a missing entry both yield a null model, which is still passed on
        // to the module; the view model's getters then catch the resulting failure and return null
        // or false.
        ChartEmptyModel model = args!=null&&args.getParcelable(modelArgKey)!=null ?
                (ChartEmptyModel)args.getParcelable(modelArgKey) : null;

        // Injection has to finish before the ViewModelProvider call below, because
        // viewModelFactory stays null until injectFragment sets it.
        DaggerChartEmptyPageComponent.builder()
                .chartEmptyPageModule(new ChartEmptyPageModule(model))
                .appComponent(ComponentHolder.getInstance())
                .build()
                .injectFragment(this);

        // Scoped to this fragment, so the same view model comes back across configuration changes,
        // and the factory only runs when no instance exists yet.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ChartEmptyPageViewModel.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chart_empty_page, container, false);
        // The lifecycle owner lets LiveData values bound in the layout refresh while the fragment
        // is active.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        observeToast();

        return binding.getRoot();
    }

    /**
     * Observe the CTA click event and open the received link
     */
    public void observeToast() {
        // With the view lifecycle as owner, delivery stops once the view is destroyed. Null URLs are ignored.
        viewModel.counterClickEvent.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String url) {
                if (url != null) {
                    DeepLinkUtils.openUrl(getContext(), url);
                }

            }
        });
    }
}
