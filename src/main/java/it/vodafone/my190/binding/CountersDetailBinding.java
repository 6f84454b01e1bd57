/*
 * Abstract base for the counters detail screen binding. It exposes a TabLayout and a
 * NoSwipingPager and holds a CountersDetailViewModel field that a subclass fills in.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;
import android.view.View;

import it.vodafone.my190.presentation.counters.counters_detail.CountersDetailViewModel;
import it.vodafone.my190.presentation.view.NoSwipingPager;

public abstract class CountersDetailBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final NoSwipingPager viewPager;
    /**
     * Declared without an abstract setter. The subclass adds its own setViewModel.
     */
    protected CountersDetailViewModel viewModel;

    protected CountersDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TabLayout tabLayout, NoSwipingPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
