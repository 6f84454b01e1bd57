/*
 * Shows the counter list in a RecyclerView fed by the view model's counters LiveData, and supplies
 * static helpers that fill the nested RecyclerViews inside each counter row. onCreate injects the
 * factory and gets the view model; onCreateView binds the layout and builds the CountersAdapter,
 * and then onShake subscribes to counters and banner clicks on the view lifecycle. Each counters
 * emission replaces the adapter's items, marks the list loaded and sends a screen-tracking event.
 * Each banner click tracks a detail event and opens the banner url. The static loaders build their
 * lists on an RxJava io thread and touch views only on the Android main thread.
 */
package it.vodafone.my190.presentation.counters.counters_list;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import android.content.res.Resources;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import com.lorvozo.util.CollectionUtils2;

import it.vodafone.my190.BindingAdapter;
import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.binding.CountersListBinding;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.core.TrackingPaths;
import it.vodafone.my190.domain.counters.model.ChartModelBase;
import it.vodafone.my190.domain.counters.model.DonutChartData;
import it.vodafone.my190.domain.counters.model.DonutChartModel;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.anchor.DeepLinkUtils;
import it.vodafone.my190.presentation.base.BaseFragment;
import it.vodafone.my190.presentation.counters.counters_list.di.CountersListComponent;
import it.vodafone.my190.presentation.counters.counters_list.model.CounterItem;
import it.vodafone.my190.presentation.counters.counters_list.model.ItemThresholdModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class CountersListFragment extends BaseFragment {


    /**
     * Stores the optional icmp value in the arguments; onCreateView reads it back, and
     * trackDataLoaded sends it or a fixed default when it is empty.
     */
    public static CountersListFragment newInstance(String icmp) {
        CountersListFragment fragment = new CountersListFragment();
        Bundle args = new Bundle();

        args.putString("icmp", icmp);

        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Sets the row root's height from one of two dimension resources, chosen by isFullBanner; a
     * null root is ignored.
     */
    public static void setItemHeight(ConstraintLayout itemRoot, boolean isFullBanner) {
        if (itemRoot != null) {
            ViewGroup.LayoutParams root_params = itemRoot.getLayoutParams();
            Resources res = itemRoot.getContext().getResources();

            root_params.height = res.getDimensionPixelSize(isFullBanner ? R.dimen.counters_list_vertical_item_height_small : R.dimen.counters_list_vertical_item_height_full);
            itemRoot.setLayoutParams(root_params);
        }
    }



    /**
     * Lists the donut's entries that are not highlighted in dataView, one threshold row each. Null
     * arguments, or a chart that is not a DonutChartModel, leave the view unchanged. The list is
     * built on the io scheduler and the adapter is installed on the main thread.
     */
    public static void loadDonutChart(RecyclerView dataView, ChartModelBase charData) {
        if (dataView != null && charData != null) {
            if (charData instanceof DonutChartModel) {
                Single.fromCallable(new Callable<ArrayList<ItemThresholdModel>>() {
                    @Override
                    public ArrayList<ItemThresholdModel> call() throws Exception {
                        return toThresholdItems(((DonutChartModel) charData).getItems());
                    }
                })
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<ArrayList<ItemThresholdModel>>() {
                            @Override
                            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                            }

                            @Override
                            public void onSuccess(ArrayList<ItemThresholdModel> datas) {
                                // An empty result hides the view, so a donut whose entries are all
                                // highlighted shows no threshold rows.
                                if (!datas.isEmpty()) {
                                    // Caching as many views as there are rows keeps every
                                    // threshold row built once it has been shown.
                                    dataView.setItemViewCacheSize(datas.size());
                                    dataView.setDrawingCacheEnabled(true);
                                    dataView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

                                    dataView.setVisibility(View.VISIBLE);

                                    // ThresholdTokenAdapter gives rows that have a limit their own
                                    // token layout; no lifecycle owner is passed to it.
                                    ThresholdTokenAdapter adapter = new ThresholdTokenAdapter(datas, R.layout.item_threshold_list, 19, null, new HashMap<Integer, Object>());
                                    adapter.setHasStableIds(true);

                                    dataView.setLayoutManager(new LinearLayoutManager(dataView.getContext()));
                                    dataView.setAdapter(adapter);
                                } else {
                                    dataView.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        });
            }
        }
    }

    /**
     * Keeps only the entries that are not highlighted, which is the complement of what
     * splitPassions keeps; for example, entries [highlighted, plain, plain] give two threshold
     * items.
     */
    private static ArrayList<ItemThresholdModel> toThresholdItems(List<DonutChartData> datas) {
        ArrayList<ItemThresholdModel> results = new ArrayList<>();

        for (DonutChartData data : datas) {
            if (!data.isHighlighted()) {
                results.add(new ItemThresholdModel(data));
            }
        }
        return results;
    }




    /**
     * Shows one grid cell per token value of item; null arguments do nothing. buildTokenColors
     * runs on the io scheduler, so a string that does not parse ends in onError, which leaves the
     * view as it was.
     */
    public static void loadTokens(RecyclerView dataView, ItemThresholdModel item) {
        if (dataView != null && item != null) {
            Single.fromCallable(new Callable<ArrayList<Integer>>() {
                @Override
                public ArrayList<Integer> call() throws Exception {
                    return buildTokenColors(item);
                }
            })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<ArrayList<Integer>>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                        }

                        @Override
                        public void onSuccess(ArrayList<Integer> tokens) {
                            dataView.setHasFixedSize(true);
                            dataView.setItemViewCacheSize(tokens.size());
                            dataView.setDrawingCacheEnabled(true);
                            dataView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

                            BindingAdapter adapter = new BindingAdapter(tokens, R.layout.item_token_list, 24, null, new HashMap<Integer, Object>());
                            adapter.setHasStableIds(true);

                            // limit is parsed again as the span count, at least 1 (GridLayoutManager
                            // rejects spans below 1), so all tokens share one row.
                            dataView.setLayoutManager(new GridLayoutManager(dataView.getContext(), Math.max(1, Integer.valueOf(item.limit))));
                            dataView.setAdapter(adapter);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }

    /**
     * Builds limit entries while x walks down from limit to 1. The entry where x equals the parsed
     * subtitle gets the parsed threshold value, entries before it get 100 and entries after it get
     * 0. Example: limit "5", subtitle "3" and threshold "7" give [100, 100, 7, 0, 0]. If subtitle
     * is outside 1..limit, every entry is 100, and a limit of 0 or less gives an empty list. Any
     * of the three strings that is not an integer makes Integer.valueOf throw
     * NumberFormatException.
     */
    public static ArrayList<Integer> buildTokenColors(ItemThresholdModel item) {
        int limit = Integer.valueOf(item.limit);
        int threshold = Integer.valueOf(item.subtitle);

        ArrayList<Integer> tokens = new ArrayList<>();

        boolean hasConsumed = false;

        int token = 100;
        int unconsumedToken = 0;

        // Counting down puts the position equal to limit first in the list.
        for (int x = limit; x > 0; x--) {
            if (x == threshold) {
                tokens.add(Integer.valueOf(item.threshold));
                hasConsumed = true;
            } else {
                tokens.add(hasConsumed ? unconsumedToken : token);
            }
        }
        return tokens;
    }





    /**
     * Shows the highlighted entries of a donut chart, either as a vertical list or as a
     * four-column grid; in the grid case the unsuccessful text view is also shown. Null arguments,
     * or a chart that is not a DonutChartModel, change nothing.
     */
    public static void loadPassions(RecyclerView dataView, ChartModelBase charData, TextView unsuccessful) {
        if (dataView != null && unsuccessful != null && charData != null) {
            if (charData instanceof DonutChartModel) {
                Single.fromCallable(new Callable<Pair<List<CounterItem>, Boolean>>() {
                    @Override
                    public Pair<List<CounterItem>, Boolean> call() throws Exception {
                        return splitPassions(((DonutChartModel) charData).getItems());
                    }
                })
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<Pair<List<CounterItem>, Boolean>>() {
                            @Override
                            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                            }

                            @Override
                            public void onSuccess(Pair<List<CounterItem>, Boolean> passion) {
                                List<CounterItem> items = passion.first;
                                boolean hasUnconsumed = passion.second;

                                dataView.setHasFixedSize(true);
                                dataView.setDrawingCacheEnabled(true);
                                dataView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

                                // The vertical layout is used only when CollectionUtils2.isSingle
                                // accepts the highlighted list and no entry was left out. Example:
                                // two highlighted entries plus one plain entry go to the grid
                                // branch, with the message shown.
                                if (CollectionUtils2.isSingle(items) && !hasUnconsumed) {
                                    dataView.setItemViewCacheSize(items.size());

                                    unsuccessful.setVisibility(View.GONE);
                                    dataView.setVisibility(View.VISIBLE);

                                    BindingAdapter adapter = new BindingAdapter(items, R.layout.item_passion_list_vertical, 19, null, new HashMap<Integer, Object>());
                                    adapter.setHasStableIds(true);

                                    dataView.setLayoutManager(new LinearLayoutManager(dataView.getContext()));
                                    dataView.setAdapter(adapter);
                                } else if (!items.isEmpty()) {
                                    dataView.setItemViewCacheSize(items.size());

                                    dataView.setVisibility(View.VISIBLE);
                                    unsuccessful.setVisibility(View.VISIBLE);

                                    // The message comes from the first highlighted item; this
                                    // branch runs only for a non-empty list, so get(0) has an
                                    // element.
                                    unsuccessful.setText(items.get(0).description);

                                    BindingAdapter adapter = new BindingAdapter(items, R.layout.item_passion_list, 19, null, new HashMap<Integer, Object>());
                                    adapter.setHasStableIds(true);

                                    dataView.setLayoutManager(new GridLayoutManager(dataView.getContext(), 4));
                                    dataView.setAdapter(adapter);
                                } else {
                                    // With no highlighted entries, both views are hidden, even
                                    // when plain entries exist.
                                    dataView.setVisibility(View.GONE);
                                    unsuccessful.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        });
            }
        }
    }

    /**
     * Returns the highlighted entries as CounterItems, paired with whether any entry was not
     * highlighted; an empty input gives an empty list and false.
     */
    private static Pair<List<CounterItem>, Boolean> splitPassions(List<DonutChartData> datas) {
        List<CounterItem> items = new ArrayList<>();
        boolean hasUnconsumed = false;

        for (DonutChartData data : datas) {
            if (data.isHighlighted()) {
                items.add(new CounterItem(data));
            } else {
                hasUnconsumed = true;
            }
        }
        return new Pair<>(items, hasUnconsumed);
    }





    /**
     * Set in onCreate and then read by the binding, the row params and both observers, so it has
     * to exist before onCreateView runs.
     */
    CountersListViewModel viewModel;

    /**
     * Filled by the component injection at the start of onCreate, before the provider uses it to
     * build the view model.
     */
    @Inject
    CountersListViewModelFactory viewModelFactory;


    /**
     * Read from the arguments; when null or empty, trackDataLoaded sends a fixed default instead.
     */
    private String icmp;

    CountersListBinding binding;

    /**
     * Created in onCreateView and refilled by the counters observer, which needs it to be non-null
     * when LiveData delivers.
     */
    private CountersAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first, because the provider call below uses viewModelFactory.
        CountersListComponent.builder()
                .appComponent(ComponentHolder.getInstance())
                .build()
                .inject(this);

        // Scoped to the fragment, so the same view model outlives view recreation; its constructor
        // starts loading the counters.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(CountersListViewModel.class);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // DataBindingUtil.bind attaches the generated binding to the view built by the base class.
        binding = DataBindingUtil.bind(view);

        // With the fragment as lifecycle owner, LiveData used in the layout updates the views.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        Bundle args = getArguments();

        if (args != null) {
            icmp = args.getString("icmp");
        }

        RecyclerView dataView = binding.recyclerView;

        dataView.setItemViewCacheSize(10);
        dataView.setDrawingCacheEnabled(true);
        dataView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        dataView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ViewCompat.setNestedScrollingEnabled(dataView, false);

        Map<Integer, Object> params = new HashMap<>();
        // Every row binding receives the view model under variable id 6, in addition to its item
        // under id 3.
        params.put(6, viewModel);


        // Starts empty; the counters observer supplies the items.
        adapter = new CountersAdapter(new ArrayList(), R.layout.item_counters_list, 3, this, params);
        adapter.setHasStableIds(true);

        dataView.setAdapter(adapter);

        // Observers are registered only after adapter is assigned, since the counters observer may
        // fire at once if a value is already held.
        onShake();

        return view;
    }


    private void onShake() {

        // Tied to the view lifecycle, so these observers are dropped when the view is destroyed,
        // and a recreated view registers fresh ones.
        viewModel.counters.observe(getViewLifecycleOwner(), new Observer<List<ChartModelBase>>() {
            @Override
            public void onChanged(List<ChartModelBase> counters) {
                // The view model maps a missing or failed counter response to null; in that case
                // the list is left as it is and no tracking is sent.
                if (counters != null) {
                    adapter.setItems(counters);

                    viewModel.isLoaded.setValue(true);

                    // The full refresh follows setItems so that every row rebinds against the new
                    // list.
                    adapter.notifyDataSetChanged();

                    trackDataLoaded(counters);
                }
            }
        });

        // Emitted by the view model's onBannerClick, with the banner url first and the counter
        // subtitle second.
        viewModel.bannerClickEvent.observe(getViewLifecycleOwner(), new Observer<androidx.core.util.Pair<String, String>>() {
            @Override
            public void onChanged(androidx.core.util.Pair<String, String> data) {
                if (data != null) {
                    String url = data.first;
                    String trackText = data.second;

                    // Both parts must be non-empty: the subtitle names the tracking event, and the
                    // url is opened after it.
                    if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(trackText)) {
                        trackDetail(trackText);

                        DeepLinkUtils.openUrl(getContext(), url);
                    }
                }
            }
        });


    }




    /**
     * Sends one screen-tracking event listing counter names, taken from the third element of
     * AppViewModel's listByScreen. If reading that throws, for example because the LiveData holds
     * no value yet, the catch falls back to the subtitles of the non-null counters. Nothing is
     * sent if no names remain.
     */
    private void trackDataLoaded(List<ChartModelBase> counters) {
        List<String> names = new ArrayList<>();

        try {
            names = AppViewModel.getInstance().listByScreen.getValue().third;
        }catch(Throwable e) {
            Logger2.info("CountersListFragment", "trackDataLoaded() FAILED; message = " + e.getMessage());

            // Names could not be read, so take them from the counters that are not null
            if (CollectionUtils2.isNotEmpty(counters)) {
                for (ChartModelBase counter : counters) {
                    if (counter != null) {
                        names.add(counter.getSubtitle());
                    }
                }
            }
        }

        if (CollectionUtils2.isNotEmpty(names)) {
            HashMap<String, Object> params2 = getTrackingParams();

            params2.put ("page.category.subCategory2", "Counters");

            String subCategory2 = "A_";
            String prefix = null;
            String suffix = ";";

            // The names and the three separator strings above are combined into a single value by
            // TrackingPaths.joinWithSeparators.
            params2.put ("page.pageInfo.counters", TrackingPaths.joinWithSeparators (names, subCategory2, prefix, suffix));



            // A missing or empty icmp argument is replaced by a fixed default.
            if (!TextUtils.isEmpty(icmp)) {
                params2.put ("page.attributes.icmp", icmp);
            } else {
                params2.put ("page.attributes.icmp", "HOME_Component1");
            }

            AnalyticsTracker.getInstance ().trackScreenWithData ("Contatori", "Contatori", params2);
        }
    }


    /**
     * Sends a detail event whose tool name is built from the counter subtitle; an empty name sends
     * nothing.
     */
    private void trackDetail(String contentName) {
        if (!TextUtils.isEmpty(contentName)) {
            AnalyticsTracker.getInstance ().trackEvent ("Contatori", TrackingPaths.PageNameBuilder.joinPath ("Dettaglio"),
                    TrackingPaths.ToolNameBuilder.joinPath (contentName), getTrackingParams ());
        }
    }


    @Override
    public boolean showsTitle() {
        return false;
    }


    // ================
    // Fragment details
    // ================

    @Override
    protected int getLayoutId() {
        // Must be a layout whose generated binding is CountersListBinding, because onCreateView
        // assigns the result of DataBindingUtil.bind to that type.
        return R.layout.fragment_counters_list;
    }

    @Override
    protected String getScreenTag() {
        return null;
    }

    /**
     * @return the name of the screen as it will be shown on Analytics
     */
    @Override
    public String getPageName() {
        return null;
    }
    /**
     * @return the name of the section as it will be shown on Analytics
     */
    @Override
    public String getSectionName() {
        return null;
    }
}
