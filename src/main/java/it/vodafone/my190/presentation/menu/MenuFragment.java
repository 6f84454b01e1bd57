/*
 * Builds the menu screen by inflating a data-bound layout, handing it the view model, navigator
 * and injected objects, then setting up the list, the header cards and the data observers.
 * onCreate must run before onCreateView, because it fills the injected fields and creates the view
 * model and navigator that the binding receives. A scroll listener fades the SIM card and, while
 * the happy grid is hidden, the top card too, using a threshold measured on the first scroll
 * event. Three LiveData sources drive the content: the SIM list picks the selected SIM's model,
 * the menu response rebuilds the list adapter, and the reward response fills the happy grid.
 */
package it.vodafone.my190.presentation.menu;

import androidx.lifecycle.Observer;
import dagger.hilt.android.AndroidEntryPoint;
import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.BindingAdapter;
import it.vodafone.my190.PlaceholderResolver;
import it.vodafone.my190.R;
import it.vodafone.my190.binding.AbstractMenuBinding;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.EnvironmentInfo;
import it.vodafone.my190.model.net.menu.dto.MenuItem2;
import it.vodafone.my190.model.net.menu.dto.MenuResponse;
import it.vodafone.my190.model.net.reward.model.RewardResponse;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.presentation.anchor.AnchorPresenter;
import it.vodafone.my190.presentation.menu.di.MenuComponentImpl;
import it.vodafone.my190.presentation.menu.di.MenuModule;
import it.vodafone.my190.store.ContractStore;
import it.vodafone.my190.store.SimManager;

import com.lorvozo.util.CollectionUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Fragment showing the menu.
 */
@AndroidEntryPoint
public class MenuFragment extends Hilt_MenuFragment {

    /**
     * Page and section name of this screen
     */
    private static final String SECTION_NAME = "Menu";
    @Inject
    MenuViewModelFactory viewModelFactory;
    @Inject
    AppViewModel userRepository;
    @Inject
    PlaceholderResolver settings;
    /**
     * Supplies the selected SIM id that the SIM list observer compares against.
     */
    @Inject
    SessionManager menuUseCase;
    /* Injected by Hilt (MenuFragment_MembersInjector). */
    @Inject
    it.vodafone.my190.eventmanager.LiveEventManager liveEventManager;
    @Inject
    it.vodafone.my190.domain.user.UserUseCase userUseCase;
    @Inject
    it.vodafone.my190.PlaceHolderReplacer placeHolderReplacer;
    /**
     * Created in onCreate and scoped to this fragment by ViewModelProvider.
     */
    private MenuViewModel viewModel;
    /**
     * Goes to the binding and, under key 2 of the map built in observeData, to both
     * BindingAdapters.
     */
    private AnchorPresenter navigator;

    /**
     * Used for setting an alpha animation on the 2 cards
     */
    private int collapseThreshold;

    /**
     * Used for alpha animations for calculation the height that should
     * be crossed only the first time
     */
    private boolean heightMeasured = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills viewModelFactory, userRepository, settings and menuUseCase from the app component;
        // onCreateView later reads userRepository and settings.
        MenuComponentImpl
            .builder()
            .menuModule(new MenuModule())
            .appComponent(ComponentHolder.getInstance())
            .build()
            .inject(this);


        navigator = new AnchorPresenter(getActivity());
        // Hilt's factory (MenuViewModel_Factory), which hands the view model the signed-in user.
        viewModel = new ViewModelProvider(this).get(MenuViewModel.class);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment framework attaches the returned root to the
        // container itself.
        final AbstractMenuBinding binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_menu, container, false);

        final View view = binding.getRoot();

        binding.setFragment(this);
        // Ties layout-bound LiveData to the view's lifecycle, so updates stop when the view is
        // destroyed even if the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setMenuViewModel(viewModel);
        binding.setMenuNavigator(navigator);
        binding.setDetailState(userRepository);
        binding.setSettings(settings);

        // setupViews sets the layout managers and divider that the adapters created in observeData
        // rely on.
        setupViews(binding);
        observeData(binding);

        return view;
    }

    /**
     * Initialize the views, including the recyclerView and the 2 cards
     *
     * @param binding The binding of this layout
     */
    private void setupViews(final AbstractMenuBinding binding) {
        binding.menuList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The decoration draws this drawable between rows but not after the last attached row.
        binding.menuList.addItemDecoration(new MenuDividerDecoration(getActivity(), R.drawable.menu_list_divider_mva10));

        final CardView simCard = binding.simSelectorBinding.simCard;
        final CardView topCard = binding.topHeaderBinding.topCard;
        final NestedScrollView scrollView = binding.scrollView;
        final RecyclerView happyRecycler = binding.topHeaderBinding.happyRecycler;

        /* Set an alpha of 1.0 once the layout of the card grows */
        topCard.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(final View v, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
                // Only growth of the bottom edge restores full opacity; a shrinking or same-size
                // relayout keeps whatever alpha the scroll listener last set.
                if (bottom > oldBottom) {
                    v.setAlpha(1.0f);
                }
            }
        });

        // Gap in pixels added to each card's height when its fade range is computed.
        final int topMargin = scrollView.getContext().getResources().getDimensionPixelSize(R.dimen.actionlist_top_margin);

        /* This is for dynamically change the alpha of the 2 cards in the scroll
         * view
         */
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {


            @Override
            public void onScrollChanged() {
                int scrolled = scrollView.getScrollY();

                // Card heights are only known after layout, so the threshold is taken on the first
                // scroll event and never recomputed; for example, a 200px SIM card with a 16px
                // margin gives 216.
                if (!heightMeasured) {
                    heightMeasured = true;
                    collapseThreshold = simCard.getHeight() + topMargin;
                }

                // Passes the scroll offset and the range from 0 to collapseThreshold to
                // Utils.computeAlpha.
                simCard.setAlpha(Utils.computeAlpha(scrolled, 0, collapseThreshold, 0, false));

                // The top card fades only while the happy grid is GONE; otherwise it is kept fully
                // opaque.
                if (happyRecycler.getVisibility() == View.GONE) {
                    // Unlike collapseThreshold, this is recomputed on every scroll event, so it
                    // follows the top card's current height.
                    final int maxCollapseThreshold = topCard.getHeight() + topMargin;

                    // The top card's range starts at collapseThreshold, where the SIM card's range
                    // ends.
                    topCard.setAlpha(Utils.computeAlpha(scrolled, collapseThreshold, maxCollapseThreshold, collapseThreshold, false));
                } else {
                    topCard.setAlpha(1.0f);
                }
            }
        });
    }

    /**
     * Observes the data used for this layout
     */
    private void observeData(final AbstractMenuBinding binding) {

        SimManager.getInstance().getData().observe(getViewLifecycleOwner(), new Observer<List<EnvironmentInfo>>() {
            @Override
            public void onChanged(final List<EnvironmentInfo> environmentInfos) {
                // A null list leaves both the bound model and the SIM count unchanged.
                if (environmentInfos != null) {
                    for (final EnvironmentInfo environmentInfo : environmentInfos) {
                        // If several entries match the selected id, the last one wins because each
                        // match overwrites the model; if none match, the previous model stays.
                        if (environmentInfo != null &&
                            environmentInfo.getSimId() != null &&
                            environmentInfo.getSimId().equals(menuUseCase.getSelectedSimId())) {

                            binding.setMenuModel(environmentInfo);
                        }
                    }

                    // The count is the raw list size, null entries included.
                    viewModel.getSimCount().setValue(environmentInfos.size());
                }
            }
        });

        // Shared by both adapters, with the navigator stored under key 2.
        final Map<Integer, Object> map = new HashMap<>();
        map.put(2, navigator);

        viewModel.getMenu().observe(getViewLifecycleOwner(), new Observer<MenuResponse>() {

            @Override
            public void onChanged(final MenuResponse menuResponse) {
                // A null response or null sections gives an empty list, so the adapter is still
                // replaced and the list is emptied.
                final List<MenuItem2> items =
                    menuResponse != null
                        && menuResponse.getSections() != null
                            ? menuResponse.getSections().getMenuItems()
                            : new ArrayList<MenuItem2>();

                final RecyclerView menuList = binding.menuList;
                // A new adapter replaces the old one on every emission; the footer layout is
                // always chosen because needsTransparentFooter returns true.
                menuList.setAdapter(
                    new BindingAdapter(items,
                        R.layout.menu_row,
                        15,
                        MenuFragment.this, map, needsTransparentFooter()
                        ? R.layout.transparent_recycler_footer
                        : 0)
                );
            }
        });

        ContractStore.getInstance().getData().observe(getViewLifecycleOwner(), new Observer<RewardResponse>() {

            @Override
            public void onChanged(final RewardResponse rewardResponse) {
                // Only a non-empty happy item list sets up the grid; any other response keeps the
                // grid's current adapter and layout.
                if (rewardResponse != null
                    && rewardResponse.getData() != null
                    && rewardResponse.getData().getHappySection() != null
                    && CollectionUtils2.isNotEmpty(rewardResponse.getData().getHappySection().getItems())) {

                    setupHappyRecycler(
                        binding, rewardResponse.getData().getHappySection().getItems(), map);
                }
            }
        });

        viewModel.simItem.observe(getViewLifecycleOwner(), new Observer<MenuItem2>() {
            @Override
            public void onChanged(final MenuItem2 menuItem2) {
            }
        });
    }

    /**
     * Initialize recycler of the happy items
     *
     * @param binding The binding received by the view
     * @param items   The {@link MenuItem2} list to be rendered
     */
    private void setupHappyRecycler(final AbstractMenuBinding binding,
                                    final List<MenuItem2> items,
                                    final Map<Integer, Object> map) {

        final RecyclerView happyRecycler = binding.topHeaderBinding.happyRecycler;

        // Three columns, so the items fill rows of three.
        happyRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));

        // More than three items means more than one row, for example five items fill two rows. In
        // that case the horizontal padding is dropped and the bottom padding is set to the top
        // padding. Nothing restores the padding if a later list is shorter.
        if (items != null && items.size() > 3) {
            happyRecycler.setPadding(0, happyRecycler.getPaddingTop(), 0, happyRecycler.getPaddingTop());
        }

        // Uses the BindingAdapter constructor without a footer argument.
        happyRecycler.setAdapter(new BindingAdapter(items, R.layout.happy_2nd_level_element, 15, this, map));
    }

    public boolean showsTitle() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_menu;
    }

    protected String getScreenTag() {
        return "";
    }

    public String getPageName() {
        return SECTION_NAME;
    }

    public boolean supportsTracking() {
        return true;
    }

    public String getSectionName() {
        return SECTION_NAME;
    }

    /**
     * Category and action both come out as SECTION_NAME, through getPageName and getSectionName.
     */
    @Override
    public String getTrackingCategory() {
        return getPageName();
    }

    @Override
    public String getTrackingAction() {
        return getSectionName();
    }

    /**
     * The menu is shown above the bottom navigation bar, so the list always ends with a
     * transparent spacer that keeps its last rows reachable.
     */
    private boolean needsTransparentFooter() {
        return true;
    }
}
