package it.vodafone.my190.presentation.counters.counters_list;

import android.arch.lifecycle.o;
import android.arch.lifecycle.v;
import android.content.res.Resources;
import android.databinding.f;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.f.j;
import android.support.v4.view.s;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import b.b.k;
import b.b.l;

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
     * The icmp value is read back in onCreateView and used for tracking. If it is null or empty, a
     * fixed default is tracked instead.
     */
    public static CountersListFragment newInstance(String icmp) {
        CountersListFragment fragment = new CountersListFragment();
        Bundle args = new Bundle();

        args.putString("icmp", icmp);

        fragment.setArguments(args);
        return fragment;
    }



    public static void setItemHeight(ConstraintLayout itemRoot, boolean isFullBanner) {
        if (itemRoot != null) {
            ViewGroup.LayoutParams root_params = itemRoot.getLayoutParams();
            Resources res = itemRoot.getContext().getResources();

            root_params.height = res.getDimensionPixelSize(isFullBanner ? R.dimen.counters_list_vertical_item_height_small : R.dimen.counters_list_vertical_item_height_full);
            itemRoot.setLayoutParams(root_params);
        }
    }



    /**
     * Only DonutChartModel data is handled; other chart types leave the view unchanged.
     * Highlighted entries are left out, and an empty result hides the view.
     */
    public static void loadDonutChart(RecyclerView dataView, ChartModelBase charData) {
        if (dataView != null && charData != null) {
            if (charData instanceof DonutChartModel) {
                k.a(new Callable<ArrayList<ItemThresholdModel>>() {
                    @Override
                    public ArrayList<ItemThresholdModel> call() throws Exception {
                        return toThresholdItems(((DonutChartModel) charData).getItems());
                    }
                })
                        .b(b.b.h.a_2.b())
                        .a(b.b.a.b.a_2.a())
                        .a(new l<ArrayList<ItemThresholdModel>>() {
                            @Override
                            public void a(b.b.b.b_2 disposable) {

                            }

                            @Override
                            public void a(ArrayList<ItemThresholdModel> datas) {
                                if (!datas.isEmpty()) {
                                    // The cache is sized to the item count, so every row stays
                                    // cached.
                                    dataView.setItemViewCacheSize(datas.size());
                                    dataView.setDrawingCacheEnabled(true);
                                    dataView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

                                    dataView.setVisibility(View.VISIBLE);

                                    ThresholdTokenAdapter adapter = new ThresholdTokenAdapter(datas, R.layout.item_threshold_list, 19, null, new HashMap<Integer, Object>());
                                    adapter.a(true);

                                    dataView.setLayoutManager(new LinearLayoutManager(dataView.getContext()));
                                    dataView.setAdapter(adapter);
                                } else {
                                    dataView.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void a(Throwable e) {

                            }
                        });
            }
        }
    }

    /**
     * Keeps the non-highlighted entries only; splitPassions takes the highlighted ones. A null
     * list throws.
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
     * Lays out one token per unit of item.limit, colored by buildTokenColors.
     */
    public static void loadTokens(RecyclerView dataView, ItemThresholdModel item) {
        if (dataView != null && item != null) {
            k.a(new Callable<ArrayList<Integer>>() {
                @Override
                public ArrayList<Integer> call() throws Exception {
                    return buildTokenColors(item);
                }
            })
                    .b(b.b.h.a_2.b())
                    .a(b.b.a.b.a_2.a())
                    .a(new l<ArrayList<Integer>>() {
                        @Override
                        public void a(b.b.b.b_2 disposable) {

                        }

                        @Override
                        public void a(ArrayList<Integer> tokens) {
                            dataView.setHasFixedSize(true);
                            dataView.setItemViewCacheSize(tokens.size());
                            dataView.setDrawingCacheEnabled(true);
                            dataView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

                            BindingAdapter adapter = new BindingAdapter(tokens, R.layout.item_token_list, 24, null, new HashMap<Integer, Object>());
                            adapter.a(true);

                            // limit is parsed again as the span count, so all tokens share one
                            // row. It must be numeric and at least 1, because GridLayoutManager
                            // rejects spans below 1.
                            dataView.setLayoutManager(new GridLayoutManager(dataView.getContext(), Integer.valueOf(item.limit)));
                            dataView.setAdapter(adapter);
                        }

                        @Override
                        public void a(Throwable e) {

                        }
                    });
        }
    }

    /**
     * Both limit and subtitle must parse as integers, or NumberFormatException is thrown. Tokens
     * run from limit down to 1: 100 before the threshold position, item.threshold at it, 0 after
     * it. Example: limit 5, subtitle 3 gives [100, 100, threshold, 0, 0]. A subtitle outside
     * 1..limit gives all 100s, and a limit of 0 or less gives an empty list.
     */
    public static ArrayList<Integer> buildTokenColors(ItemThresholdModel item) {
        int limit = Integer.valueOf(item.limit);
        int threshold = Integer.valueOf(item.subtitle);

        ArrayList<Integer> tokens = new ArrayList<>();

        boolean hasConsumed = false;

        int token = 100;
        int unconsumedToken = 0;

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
     * There are three outcomes. A single highlighted item with no other entries shows a vertical
     * list and hides the text. Otherwise, any highlighted items show in a four-column grid with
     * the text visible. If there are none, both views are hidden.
     */
    public static void loadPassions(RecyclerView dataView, ChartModelBase charData, TextView unsuccessful) {
        if (dataView != null && unsuccessful != null && charData != null) {
            if (charData instanceof DonutChartModel) {
                k.a(new Callable<Pair<List<CounterItem>, Boolean>>() {
                    @Override
                    public Pair<List<CounterItem>, Boolean> call() throws Exception {
                        return splitPassions(((DonutChartModel) charData).getItems());
                    }
                })
                        .b(b.b.h.a_2.b())
                        .a(b.b.a.b.a_2.a())
                        .a(new l<Pair<List<CounterItem>, Boolean>>() {
                            @Override
                            public void a(b.b.b.b_2 disposable) {

                            }

                            @Override
                            public void a(Pair<List<CounterItem>, Boolean> passion) {
                                List<CounterItem> items = passion.first;
                                boolean hasUnconsumed = passion.second;

                                dataView.setHasFixedSize(true);
                                dataView.setDrawingCacheEnabled(true);
                                dataView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

                                // isSingle is checked first, so a lone highlighted item next to
                                // non-highlighted ones falls through to the grid branch.
                                if (CollectionUtils2.isSingle(items) && !hasUnconsumed) {
                                    dataView.setItemViewCacheSize(items.size());

                                    unsuccessful.setVisibility(View.GONE);
                                    dataView.setVisibility(View.VISIBLE);

                                    BindingAdapter adapter = new BindingAdapter(items, R.layout.item_passion_list_vertical, 19, null, new HashMap<Integer, Object>());
                                    adapter.a(true);

                                    dataView.setLayoutManager(new LinearLayoutManager(dataView.getContext()));
                                    dataView.setAdapter(adapter);
                                } else if (!items.isEmpty()) {
                                    dataView.setItemViewCacheSize(items.size());

                                    dataView.setVisibility(View.VISIBLE);
                                    unsuccessful.setVisibility(View.VISIBLE);

                                    // The text comes from the first highlighted item only; items
                                    // is non-empty here.
                                    unsuccessful.setText(items.get(0).description);

                                    BindingAdapter adapter = new BindingAdapter(items, R.layout.item_passion_list, 19, null, new HashMap<Integer, Object>());
                                    adapter.a(true);

                                    dataView.setLayoutManager(new GridLayoutManager(dataView.getContext(), 4));
                                    dataView.setAdapter(adapter);
                                } else {
                                    dataView.setVisibility(View.GONE);
                                    unsuccessful.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void a(Throwable e) {

                            }
                        });
            }
        }
    }

    /**
     * Returns the highlighted entries, plus true if at least one entry was not highlighted.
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





    CountersListViewModel viewModel;

    @Inject
    CountersListViewModelFactory viewModelFactory;


    private String icmp;

    CountersListBinding binding;

    private CountersAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CountersListComponent.builder()
                .initialize(ComponentHolder.getInstance())
                .build()
                .inject(this);

        // Injection has to come first, because viewModelFactory is null until inject(this)
        // returns.
        viewModel = v.a(this, viewModelFactory).a(CountersListViewModel.class);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = f.a(view);

        binding.a(this);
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
        s.c(dataView, false);

        Map<Integer, Object> params = new HashMap<>();
        // Every row receives the screen view model, so row layouts can call its banner and donut
        // helpers.
        params.put(6, viewModel);


        // Starts empty and is filled only by the counters observer in onShake.
        adapter = new CountersAdapter(new ArrayList(), R.layout.item_counters_list, 3, this, params);
        adapter.a(true);

        dataView.setAdapter(adapter);

        // Observers are registered only after the adapter exists, because the counters observer
        // writes into it.
        onShake();

        return view;
    }


    private void onShake() {

        viewModel.counters.a(this, new o<List<ChartModelBase>>() {
            @Override
            public void a(List<ChartModelBase> counters) {
                // A null list means error or a pending retry, so the adapter keeps its current
                // content.
                if (counters != null) {
                    adapter.setItems(counters);

                    // This is the only place isLoaded is set to true.
                    viewModel.isLoaded.b(true);

                    adapter.d();

                    // Tracking runs on every non-null list, including the one that arrives after a
                    // retry.
                    trackDataLoaded2(counters);
                }
            }
        });

        viewModel.bannerClickEvent.a(this, new o<j<String, String>>() {
            @Override
            public void a(j<String, String> data) {
                if (data != null) {
                    String url = data.a;
                    String trackText = data.b;

                    // Both parts are required. A banner with an empty subtitle neither tracks nor
                    // opens its url.
                    if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(trackText)) {
                        trackDetail(trackText);

                        DeepLinkUtils.openUrl(getContext(), url);
                    }
                }
            }
        });


    }




    /**
     * Names come from the shared view model. The fallback to counter subtitles runs only if
     * reading them throws, not if the read returns an empty list.
     */
    private void trackDataLoaded2(List<ChartModelBase> counters) {
        List<String> names = new ArrayList<>();

        try {
            //noinspection unchecked
            names = (List<String>) AppViewModel.getInstance().listByScreen.a().names;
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

        // Nothing is tracked when no names are available.
        if (CollectionUtils2.isNotEmpty(names)) {
            HashMap<String, Object> params2 = getTrackingParams();

            params2.put ("page.category.subCategory2", "Counters");

            String subCategory2 = "A_";
            String prefix = null;
            String suffix = ";";

            params2.put ("page.pageInfo.counters", TrackingPaths.joinWithSeparators (names, subCategory2, prefix, suffix));



            if (!TextUtils.isEmpty(icmp)) {
                params2.put ("page.attributes.icmp", icmp);
            } else {
                // Fixed value used when the fragment was created without an icmp.
                params2.put ("page.attributes.icmp", "HOME_Component1");
            }

            AnalyticsTracker.getInstance ().trackScreenWithData ("Contatori", "Contatori", params2);
        }
    }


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
