/*
 * Declares the counters list screen's cards, list, error views and progress animation, plus the
 * CountersListViewModel variable whose setter a subclass provides. The static bind methods attach
 * a binding to a view already inflated from fragment_counters_list instead of inflating a new one.
 * The views are final and set once in the constructor. The view model is a protected field that
 * the subclass reads on each rebind.
 */
package it.vodafone.my190.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import it.vodafone.my190.R;
import it.vodafone.my190.counters.counterslist.CountersListViewModel;

public abstract class FragmentCountersListBinding extends ViewDataBinding {

    public final CardView firstCardView;
    public final NestedScrollView counterListScrollView;
    public final RecyclerView counterRecyclerView;
    public final CardView secondCardView;
    public final ImageView errorIcon;
    public final TextView errorText;
    public final LottieAnimationView progressAnimation;
    protected CountersListViewModel mCountersListViewModel;

    protected FragmentCountersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          CardView firstCardView, NestedScrollView counterListScrollView, RecyclerView counterRecyclerView, CardView secondCardView, ImageView errorIcon, TextView errorText, LottieAnimationView progressAnimation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCardView = firstCardView;
        this.counterListScrollView = counterListScrollView;
        this.counterRecyclerView = counterRecyclerView;
        this.secondCardView = secondCardView;
        this.errorIcon = errorIcon;
        this.errorText = errorText;
        this.progressAnimation = progressAnimation;
    }

    public static FragmentCountersListBinding bind(View view) {
        // Uses the default binding component registered through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCountersListBinding bind(View view, Object component) {
        // The layout id selects which binding class is created, and the result is cast to this
        // type.
        return (FragmentCountersListBinding)ViewDataBinding.bind(component, view, R.layout.fragment_counters_list);
    }

    public abstract void setCountersListViewModel(CountersListViewModel countersListViewModel);
}
