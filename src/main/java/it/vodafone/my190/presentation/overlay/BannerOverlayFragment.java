/*
 * Shows the home overlay of banners. onCreate injects a view-model factory and obtains the
 * BannerOverlayViewModel. onCreateView binds the layout, sets up the recycler and the app-bar
 * listener, then subscribes to the view model's banner and close streams. Each non-null banner
 * content fills the adapter, records a screen view and adds a header banner fragment. A close
 * event, or a check() call, records a close page view and asks the parent OverlayFragment to
 * dismiss. onCreate must run before onCreateView, because the view model it creates is bound
 * there.
 */
package it.vodafone.my190.presentation.overlay;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.vodafone.my190.R;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.Checker;
import it.vodafone.my190.core.TrackingPaths;
import it.vodafone.my190.binding.OverlayBannerBinding;
import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.presentation.alerts.BaseBannerFragment;
import it.vodafone.my190.presentation.base.BaseFragment;
import it.vodafone.my190.presentation.dialog.OverlayFragment;
import it.vodafone.my190.presentation.overlay.banner.BannerOverlayAdapter;
import it.vodafone.my190.presentation.overlay.injection.DaggerBannerOverlayComponent;
import it.vodafone.my190.model.net.overlay.model.BannerContent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class BannerOverlayFragment extends BaseFragment implements Checker {

    private BannerOverlayAdapter adapter;
    private OverlayBannerBinding binding;

    BannerOverlayViewModel viewModel;

    @Inject
    BannerOverlayViewModelFactory viewModelFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen before the ViewModelProvider call below, which needs
        // viewModelFactory to be set.
        DaggerBannerOverlayComponent.builder().appComponent(ComponentHolder.getInstance()).build().injectBannerOverlayAction(this);

        // Scoped to this fragment, so the same view model instance survives configuration changes
        // and is shared by the binding and the observers.
        viewModel = new ViewModelProvider(BannerOverlayFragment.this, viewModelFactory).get(BannerOverlayViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_banner_overlay;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Wraps the view built by the base class in the layout's binding, which every later step
        // in this method uses.
        binding = DataBindingUtil.bind(super.onCreateView(inflater, container, savedInstanceState));

        binding.setFragment(this);

        binding.setViewModel(viewModel);

        binding.overlaysRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.overlaysRecycler.setDrawingCacheEnabled(true);
        binding.overlaysRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // fade out while the app bar collapses
                float alpha = 1f - Math.abs(((float)i)/ appBarLayout.getTotalScrollRange());
                // With a scroll range of 200 and an offset of -50, the posted alpha is 1 - 50/200
                // = 0.75; fully collapsed at -200, it is 0.
                viewModel.appBarAlpha.postValue(alpha);
            }
        });

        adapter = new BannerOverlayAdapter(BannerOverlayFragment.this);

        binding.overlaysRecycler.setAdapter(adapter);

        // Observers are registered only after the adapter exists, since the banner observer feeds
        // it; they use the view lifecycle, so they stop when the view is destroyed.
        onShake();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    void onShake() {
        viewModel.bannerData.observe(getViewLifecycleOwner(), new Observer<BannerContent>() {
            @Override
            public void onChanged(BannerContent bannersContent) {
                if (bannersContent != null) {
                    if (adapter != null) {
                        adapter.setBanners(bannersContent.getActions());
                        adapter.setPageData(bannersContent);
                        // Sizes the view cache to the item count so item views are kept rather
                        // than rebound; with no item list, the cache size stays unchanged.
                        if (bannersContent.getItems() != null)
                            binding.overlaysRecycler.setItemViewCacheSize(bannersContent.getItems().size());
                    }
                    HashMap<String, Object> tagsMarketo = new HashMap<>();
                    tagsMarketo.put("page.category.subCategory1", "Sales");
                    tagsMarketo.put("page.category.subCategory2", "Overlay");
                    // The screen name carries the content's tag, so a tag of Promo is tracked as
                    // HomeOverlay:Promo.
                    AnalyticsTracker.getInstance().trackScreenWithData("HomeOverlay", "HomeOverlay:" + bannersContent.getTag(), tagsMarketo);

                    // Each emission adds another header banner fragment to alertsContainer, tagged
                    // with its class name. getHeader() is non-null here because the view model
                    // maps headerless content to null.
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    BaseBannerFragment item = BaseBannerFragment.newInstance(bannersContent.getHeader().toBannerData());
                    transaction.add(R.id.alertsContainer, item , item.getClass().getCanonicalName());
                    transaction.commit();
                }
            }
        });

        viewModel.closeEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                closeOverlay();
            }
        });
    }

    /**
     * No page name, section name or screen tag is reported for this screen.
     */
    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public String getSectionName() {
        return null;
    }

    @Override
    protected String getScreenTag() {
        return null;
    }

    /**
     * Closes the overlay and reports true to the caller.
     */
    @Override
    public boolean check() {
        closeOverlay();
        return true;
    }


    public void closeOverlay() {
        final String pagePath = TrackingPaths.PageNameBuilder.joinPath("Close");
        AnalyticsTracker.getInstance().trackPageInContext(pagePath, "Overlay");

        // The cast expects an OverlayFragment parent. With no parent, the close is still tracked
        // but nothing is dismissed.
        OverlayFragment parentFragment = (OverlayFragment) getParentFragment();
        if (parentFragment == null) return;

        parentFragment.onDismiss();
    }
}
