/*
 * Shows a row of token cells for a DonutChartData and opens the counters detail screen on request.
 * newInstance stores the data in the fragment arguments; onCreate reads it back, injects a
 * view-model factory built around it and obtains the ThresholdTokenPageViewModel. onCreateView
 * inflates the data-bound layout, attaches an empty BindingAdapter to the RecyclerView and
 * registers observers that fill the adapter from tokenList and react to detailsEvent.
 */
package it.vodafone.my190.presentation.counters.threshold_token_page;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvozo.util.CollectionUtils2;

import it.vodafone.my190.BindingAdapter;
import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.binding.ThresholdTokenPageBinding;
import it.vodafone.my190.core.UriRouter;
import it.vodafone.my190.domain.counters.model.DonutChartData;
import it.vodafone.my190.presentation.anchor.DeepLinkUtils;
import it.vodafone.my190.presentation.counters.threshold_token_page.di.ThresholdTokenPageMembersInjector;
import it.vodafone.my190.presentation.counters.threshold_token_page.di.ThresholdTokenPageModule;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class ThresholdTokenPageFragment extends Fragment {

    @Inject
    ThresholdTokenPageViewModelFactory viewModelFactory;
    ThresholdTokenPageViewModel viewModel;

    private static String ARG_DONUT_CHART_DATA = "DONUT_CHART_DATA";

    public ThresholdTokenPageBinding binding;
    BindingAdapter adapter;
    RecyclerView recyclerView;

    /**
     * The data travels as a Parcelable argument, so it survives when the framework recreates the
     * fragment.
     */
    public static ThresholdTokenPageFragment newInstance(DonutChartData data){
        Bundle args = new Bundle();
        ThresholdTokenPageFragment fragment = new ThresholdTokenPageFragment();
        args.putParcelable(ARG_DONUT_CHART_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DonutChartData chartData = null;

        Bundle argsBundle;
        // Missing arguments or a missing entry leave chartData null; the view model is still
        // built, and its try blocks turn that null into a null token list and subtext.
        if ((argsBundle = getArguments()) != null){
            if (argsBundle.getParcelable(ARG_DONUT_CHART_DATA) != null){
                chartData = argsBundle.getParcelable(ARG_DONUT_CHART_DATA);
            }
        }

        // Injection must run before the ViewModelProvider call below, because it is what fills
        // viewModelFactory.
        ThresholdTokenPageMembersInjector.builder()
                .setModule(new ThresholdTokenPageModule(chartData))
                .setAppComponent(ComponentHolder.getInstance())
                .build().injectMembers(this);

        // ViewModelProvider returns the view model already kept for this fragment when one exists,
        // such as after a configuration change, so the factory and its data matter only the first
        // time.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ThresholdTokenPageViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_threshold_token_page, container, false);
        binding.setFragment(this);
        binding.setViewModel(viewModel);

        recyclerView = binding.itemList;
        recyclerView.setHasFixedSize(true);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);               // 1.048.576 => View.DRAWING_CACHE_QUALITY_HIGH = (0x00100000)
        // The adapter starts empty and only receives items once tokenList delivers a non-empty
        // list.
        adapter = new BindingAdapter(
                new ArrayList<>(),
                R.layout.item_token_list,
                24,
                null,
                new HashMap<>());
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);

        // Runs on every onCreateView; tying observers to getViewLifecycleOwner removes them when
        // that view is destroyed, so they are not stacked.
        observeViewModel();

        return binding.getRoot();
    }

    public void observeViewModel() {

        viewModel.tokenList.observe(getViewLifecycleOwner(), new Observer<ArrayList<Integer>>() {
            @Override
            public void onChanged(ArrayList<Integer> list) {
                if (CollectionUtils2.isNotEmpty(list)){
                    // The span count equals the list size, so all tokens share one grid row: a
                    // five-item list gives five columns and a view cache of five. A new layout
                    // manager replaces the old one on each non-empty update.
                    recyclerView.setItemViewCacheSize(list.size());
                    recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), list.size()));
                    adapter.setItems(list);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        viewModel.detailsEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Opens the counters detail route with the icmp and overlayType pairs attached,
                // using the fragment's context.
                DeepLinkUtils.openUri(getContext(), DeepLinkUtils.buildAnchorUri(UriRouter.Route.COUNTERS_DETAIL, new Pair<>("icmp", "HOME_Component1"), new Pair<>("overlayType", "forced")));
            }
        });

    }
}
