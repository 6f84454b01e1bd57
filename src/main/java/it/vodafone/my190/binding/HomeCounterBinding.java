/*
 * Abstract base for a home counter binding: it holds the ten views of the layout and the
 * HomeCounterViewModel variable. The views include a card, a frame, a ViewPager with a
 * RadioIndicator, an icon and a Lottie animation. A subclass finds the views, passes them to the
 * constructor, and implements setViewModel and the binding logic.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import it.vodafone.my190.presentation.counters.HomeCounterViewModel;
import it.vodafone.my190.presentation.view.RadioIndicator;

public abstract class HomeCounterBinding extends ViewDataBinding {
    // variables
    protected HomeCounterViewModel mViewModel;
    // views
    public final androidx.appcompat.widget.AppCompatTextView counterName;
    /**
     * The views are public and final, so callers reach them directly through the binding once it
     * is built.
     */
    public final androidx.appcompat.widget.AppCompatTextView counterValue;
    public final android.widget.FrameLayout counterFrame;
    public final androidx.appcompat.widget.AppCompatTextView counterUnit;
    public final RadioIndicator radioIndicator;
    public final androidx.viewpager.widget.ViewPager pager;
    public final androidx.appcompat.widget.AppCompatImageView counterIcon;
    public final androidx.appcompat.widget.AppCompatTextView counterLabel;
    public final androidx.cardview.widget.CardView counterCard;
    public final com.airbnb.lottie.LottieAnimationView counterAnimation;


    /**
     * Views are stored in parameter order, and four of them share the AppCompatTextView type. A
     * subclass that swaps counterName, counterValue, counterUnit or counterLabel still compiles
     * but binds the wrong view.
     */
    protected HomeCounterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatTextView counterName, androidx.appcompat.widget.AppCompatTextView counterValue, android.widget.FrameLayout counterFrame, androidx.appcompat.widget.AppCompatTextView counterUnit, RadioIndicator radioIndicator, androidx.viewpager.widget.ViewPager pager, androidx.appcompat.widget.AppCompatImageView counterIcon, androidx.appcompat.widget.AppCompatTextView counterLabel, androidx.cardview.widget.CardView counterCard, com.airbnb.lottie.LottieAnimationView counterAnimation) {
        // localFieldCount tells ViewDataBinding how many observed fields the subclass uses.
        super(bindingComponent, root, localFieldCount);
        this.counterName = counterName;
        this.counterValue = counterValue;
        this.counterFrame = counterFrame;
        this.counterUnit = counterUnit;
        this.radioIndicator = radioIndicator;
        this.pager = pager;
        this.counterIcon = counterIcon;
        this.counterLabel = counterLabel;
        this.counterCard = counterCard;
        this.counterAnimation = counterAnimation;
    }

    public abstract void setViewModel(HomeCounterViewModel viewModel);

}
