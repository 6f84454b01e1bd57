package it.vodafone.my190.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import it.vodafone.my190.presentation.counters.HomeCounterViewModel;
import it.vodafone.my190.presentation.view.RadioIndicator;

/**
 * Base binding for a home counter card. The ten views are fixed once in the constructor, and the
 * subclass supplies the observed-field count.
 */
public abstract class HomeCounterBinding extends ViewDataBinding {
    // variables
    protected HomeCounterViewModel mViewModel;
    // views
    public final android.support.v7.widget.AppCompatTextView counterName;
    public final android.support.v7.widget.AppCompatTextView counterValue;
    public final android.widget.FrameLayout counterFrame;
    public final android.support.v7.widget.AppCompatTextView counterUnit;
    public final RadioIndicator radioIndicator;
    public final android.support.v4.view.ViewPager pager;
    public final android.support.v7.widget.AppCompatImageView counterIcon;
    public final android.support.v7.widget.AppCompatTextView counterLabel;
    public final android.support.v7.widget.CardView counterCard;
    public final com.airbnb.lottie.LottieAnimationView counterAnimation;


    /**
     * counterName, counterValue, counterUnit and counterLabel share the AppCompatTextView type, so
     * swapping them still compiles but binds the wrong view. Callers must keep this parameter
     * order.
     */
    protected HomeCounterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.support.v7.widget.AppCompatTextView counterName, android.support.v7.widget.AppCompatTextView counterValue, android.widget.FrameLayout counterFrame, android.support.v7.widget.AppCompatTextView counterUnit, RadioIndicator radioIndicator, android.support.v4.view.ViewPager pager, android.support.v7.widget.AppCompatImageView counterIcon, android.support.v7.widget.AppCompatTextView counterLabel, android.support.v7.widget.CardView counterCard, com.airbnb.lottie.LottieAnimationView counterAnimation) {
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

    /**
     * mViewModel is protected so the subclass can read it during a bind.
     */
    public abstract void setViewModel(HomeCounterViewModel viewModel);

}
