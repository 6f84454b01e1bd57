/*
 * Shows a page for one DonutChartData. newInstance stores the data in the fragment arguments;
 * onCreate reads it back, builds a NoBundlePageComponent around it to inject viewModelFactory, and
 * then obtains the NoBundlePageViewModel. onCreateView inflates the data-binding layout and binds
 * that ViewModel, so it relies on onCreate having run first, as the fragment lifecycle ensures.
 */
package it.vodafone.my190.presentation.counters.no_bundle_page;

import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.binding.NoBundlePageBinding;
import it.vodafone.my190.domain.counters.model.DonutChartData;
import it.vodafone.my190.presentation.counters.no_bundle_page.di.NoBundlePageComponent;
import it.vodafone.my190.presentation.counters.no_bundle_page.di.NoBundlePageModule;

import javax.inject.Inject;

public class NoBundlePageFragment extends Fragment {
    /**
     * Key under which newInstance stores the chart data and onCreate reads it back.
     */
    private static String DATA_KEY = "NO_BUNDLE_DATA";

    @Inject
    NoBundlePageViewModelFactory viewModelFactory;

    NoBundlePageBinding binding;
    NoBundlePageViewModel viewModel;


    public static NoBundlePageFragment newInstance(DonutChartData data) {
        final Bundle args = new Bundle();
        final NoBundlePageFragment frag = new NoBundlePageFragment();
        args.putParcelable(DATA_KEY, data);
        frag.setArguments(args);
        return frag;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // Missing arguments or a missing entry give null data, which the module accepts; the
        // ViewModel's text then comes out null, because buildText catches the failure.
        DonutChartData data = args != null && args.getParcelable(DATA_KEY) != null ? (DonutChartData) args.getParcelable(DATA_KEY) : null;

        // Injection must happen before the next line, because ViewModelProvider needs
        // viewModelFactory. On a re-created fragment the provider may return the retained
        // ViewModel, in which case the new factory is not used.
        NoBundlePageComponent.builder().factoryModule(new NoBundlePageModule(data)).appComponent(ComponentHolder.getInstance()).build().inject(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(NoBundlePageViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_no_bundle_page, container, false);
        // Without a lifecycle owner, the bound LiveData values would not update the layout.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }


}
