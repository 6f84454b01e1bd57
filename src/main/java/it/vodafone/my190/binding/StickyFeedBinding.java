/*
 * Holds the views of a sticky feed layout (a button list, an icon, a Lottie animation and two text
 * views) plus the view model and fragment variables. A subclass fills the view fields once in the
 * constructor and implements setViewModel so that a new model schedules a rebind.
 */
package it.vodafone.my190.binding;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import it.vodafone.my190.presentation.stickyfeed.StickyFeedViewModel;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;
import it.vodafone.my190.presentation.stickyfeed.StickyFeedFragment;

public abstract class StickyFeedBinding extends ViewDataBinding {
    public final RecyclerView buttonsRecycler;
    public final AppCompatImageView iconImage;
    public final LottieAnimationView animationView;
    public final MyVodafoneTextView titleText;
    public final MyVodafoneTextView subtitleText;
    /**
     * Set only through the subclass's setViewModel. A null value is allowed and makes every bound
     * LiveData read as absent.
     */
    protected StickyFeedViewModel viewModel;

    protected StickyFeedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView buttonsRecycler, AppCompatImageView iconImage, LottieAnimationView animationView, MyVodafoneTextView titleText, MyVodafoneTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.buttonsRecycler = buttonsRecycler;
        this.iconImage = iconImage;
        this.animationView = animationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Implementations must store the model and mark it dirty, so the next rebind reads its
     * LiveData and registers observers on it.
     */
    public abstract void setViewModel(StickyFeedViewModel stickyFeedViewModel);

    /**
     * Layout variable that no expression reads: the binding only holds it for the screen.
     */
    protected StickyFeedFragment mFragment;

    public void setFragment(StickyFeedFragment fragment) {
        this.mFragment = fragment;
    }

    public StickyFeedFragment getFragment() {
        return mFragment;
    }
}
