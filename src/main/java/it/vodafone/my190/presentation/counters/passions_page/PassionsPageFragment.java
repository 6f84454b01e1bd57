/*
 * Shows a list of counters as a four-column grid. newInstance stores the list in the fragment
 * arguments. onCreate reads it back, passes it through a Dagger component into the injected view
 * model factory, and obtains the view model, so onCreate must run before onCreateView uses
 * viewModel. onCreateView binds the layout, installs an empty adapter and then subscribes:
 * counters updates fill the grid, and closeEvent opens the counters detail deep link.
 */
package it.vodafone.my190.presentation.counters.passions_page;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.DataBindingUtil;
import android.net.Uri;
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
import it.vodafone.my190.binding.PassionsPageBinding;
import it.vodafone.my190.core.UriRouter;
import it.vodafone.my190.domain.counters.model.DonutChartData;
import it.vodafone.my190.presentation.anchor.DeepLinkUtils;
import it.vodafone.my190.presentation.counters.passions_page.di.DaggerPassionsPageComponent;
import it.vodafone.my190.presentation.counters.passions_page.di.PassionsPageModule;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class PassionsPageFragment extends Fragment {

    private static String ARGS_KEY = "PASSIONS";

    @Inject PassionsPageViewModelFactory viewModelFactory;

    PassionsPageViewModel viewModel;

    public PassionsPageBinding binding;

    BindingAdapter adapter;

    public static PassionsPageFragment newInstance(ArrayList<DonutChartData> donutChartData) {
        Bundle args = new Bundle();
        PassionsPageFragment fragment = new PassionsPageFragment();
        // Keeping the list in the arguments Bundle lets the framework restore it when it recreates
        // the fragment.
        args.putParcelableArrayList(ARGS_KEY, donutChartData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        ArrayList<DonutChartData> parcelable = null;
        // A missing bundle or list leaves parcelable null, and that null goes into
        // PassionsPageModule without a check.
        if (args != null && args.getParcelableArrayList(ARGS_KEY) != null) {
            parcelable = args.getParcelableArrayList(ARGS_KEY);
        }

        // build() throws IllegalStateException unless both the module and the app component are
        // set. inject then assigns viewModelFactory, which has to happen before the
        // ViewModelProvider call below.
        DaggerPassionsPageComponent.builder()
                .pageModule(new PassionsPageModule(parcelable))
                .appComponent(ComponentHolder.getInstance())
                .build()
                .inject(this);

        // ViewModelProvider keeps one view model per fragment across configuration changes. The
        // factory, and with it the list from the arguments, is used only when no view model exists
        // yet.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PassionsPageViewModel.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_passions_page, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        RecyclerView recyclerView = binding.passionsRecycler;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        // 13 is the data binding variable id of the item layout
        adapter = new BindingAdapter(new ArrayList<DonutChartData>(), R.layout.passions_item, 13, this, new HashMap<>());
        recyclerView.setAdapter(adapter);

        // Must follow the adapter setup, because the counters observer calls adapter.setItems.
        // LiveData delivers the list it already holds once the view lifecycle is started.
        observeViewModel();

        return binding.getRoot();
    }

    public void observeViewModel() {
        // Observing with the view lifecycle owner drops these observers when the view is
        // destroyed, so a recreated view gets no duplicate observers.
        viewModel.closeEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                Uri anchorDetailsUri = DeepLinkUtils.buildAnchorUri(
                        UriRouter.Route.COUNTERS_DETAIL,
                        new Pair<>("icmp", "HOME_Component1"),
                        new Pair<>("overlayType", "forced")
                );
                DeepLinkUtils.openUri(getContext(), anchorDetailsUri);
            }
        });

        viewModel.counters.observe(getViewLifecycleOwner(), new Observer<ArrayList<DonutChartData>>() {
            @Override
            public void onChanged(ArrayList<DonutChartData> donutChartData) {
                // An empty update is skipped, so the grid keeps its previous items instead of
                // being cleared.
                if (CollectionUtils2.isNotEmpty(donutChartData)) {
                    adapter.setItems(donutChartData);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
