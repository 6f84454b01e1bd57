/*
 * Holds typed references to the views of the home screen layout and a slot for the home view
 * model, and offers static factories that inflate that layout into a binding. Both inflate
 * overloads end in the data binding library's inflateInternal with the home layout resource. The
 * library then builds the concrete subclass, which fills every view field once in its constructor.
 * After that the caller hands over a HomeViewModel through setViewModel, and the subclass pushes
 * its values into the views on the next binding pass.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.vodafone.my190.R;
import it.vodafone.my190.banner.happycarousel.view.HappyCarousel;
import it.vodafone.my190.banner.middlecards.view.LeftMiddleCardView;
import it.vodafone.my190.banner.middlecards.view.RightBottomMiddleCardView;
import it.vodafone.my190.banner.middlecards.view.RightTopMiddleCardView;
import it.vodafone.my190.counters.view.CountersView;
import it.vodafone.my190.customview.MyVfSwipeRefreshLayout;
import it.vodafone.my190.home.HomeViewModel;
import it.vodafone.my190.news.storiescircles.StoriesCirclesView;

/**
 * Abstract so that the layout-specific wiring, dirty tracking and view updates live in the
 * subclass; callers see only the public final view fields and setViewModel.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so a reference taken from a
     * binding stays the same view for that binding's lifetime.
     */
    public final AppBarLayout appBarLayout;
    public final AppCompatTextView titleText;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CardView countersCardView;
    public final CountersView countersView;
    /**
     * The three guidelines are exposed, but the binding pass never reads or writes them.
     */
    public final Guideline endGuideline;
    public final HappyCarousel happyCarousel;
    public final RecyclerView recyclerView;
    public final NestedScrollView homeScroll;
    public final View homeScrollBackground;
    public final ConstraintLayout homeScrollContent;
    public final CardView leftMiddleCardContainer;
    public final LeftMiddleCardView leftMiddleCardView;
    public final CardView rightBottomMiddleCardContainer;
    public final RightBottomMiddleCardView rightBottomMiddleCardView;
    public final CardView rightTopMiddleCardContainer;
    public final RightTopMiddleCardView rightTopMiddleCardView;
    public final Guideline startGuideline;
    public final StoriesCirclesView storiesCirclesView;
    public final MyVfSwipeRefreshLayout swipeRefreshLayout;
    public final Guideline verticalGuideline;
    /**
     * Null until setViewModel is called; the subclass reads it at the start of each binding pass,
     * so views receive null sub-models until a model is set.
     */
    protected HomeViewModel mViewModel;

    /**
     * Only stores views the subclass has already located; _localFieldCount tells the base class
     * how many observable slots to reserve.
     */
    protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppBarLayout appBarLayout, AppCompatTextView titleText,
                                  CollapsingToolbarLayout collapsingToolbar, CardView countersCardView,
                                  CountersView countersView, Guideline endGuideline, HappyCarousel happyCarousel,
                                  RecyclerView recyclerView, NestedScrollView homeScroll,
                                  View homeScrollBackground, ConstraintLayout homeScrollContent,
                                  CardView leftMiddleCardContainer, LeftMiddleCardView leftMiddleCardView,
                                  CardView rightBottomMiddleCardContainer,
                                  RightBottomMiddleCardView rightBottomMiddleCardView,
                                  CardView rightTopMiddleCardContainer, RightTopMiddleCardView rightTopMiddleCardView,
                                  Guideline startGuideline, StoriesCirclesView storiesCirclesView,
                                  MyVfSwipeRefreshLayout swipeRefreshLayout, Guideline verticalGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.titleText = titleText;
        this.collapsingToolbar = collapsingToolbar;
        this.countersCardView = countersCardView;
        this.countersView = countersView;
        this.endGuideline = endGuideline;
        this.happyCarousel = happyCarousel;
        this.recyclerView = recyclerView;
        this.homeScroll = homeScroll;
        this.homeScrollBackground = homeScrollBackground;
        this.homeScrollContent = homeScrollContent;
        this.leftMiddleCardContainer = leftMiddleCardContainer;
        this.leftMiddleCardView = leftMiddleCardView;
        this.rightBottomMiddleCardContainer = rightBottomMiddleCardContainer;
        this.rightBottomMiddleCardView = rightBottomMiddleCardView;
        this.rightTopMiddleCardContainer = rightTopMiddleCardContainer;
        this.rightTopMiddleCardView = rightTopMiddleCardView;
        this.startGuideline = startGuideline;
        this.storiesCirclesView = storiesCirclesView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.verticalGuideline = verticalGuideline;
    }

    /**
     * The subclass stores the model and requests a rebind; the views change on the next binding
     * pass, not inside this call.
     */
    public abstract void setViewModel(HomeViewModel viewModel);

    /**
     * Convenience overload that uses the default binding component.
     */
    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
                                              boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
                                              boolean attachToRoot, Object component) {
        // The cast holds because the library maps the home layout resource to a subclass of this
        // type; attachToRoot true adds the inflated root to the given parent.
        return (HomeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }
}
