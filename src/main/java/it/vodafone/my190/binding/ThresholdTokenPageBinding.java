/*
 * Holds the icon, two text views and item list of a threshold token page layout, plus its view
 * model and fragment variables. A subclass assigns the views once and implements setViewModel.
 */
package it.vodafone.my190.binding;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import it.vodafone.my190.presentation.counters.threshold_token_page.ThresholdTokenPageViewModel;
import it.vodafone.my190.presentation.counters.threshold_token_page.ThresholdTokenPageFragment;

public abstract class ThresholdTokenPageBinding extends ViewDataBinding {
    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final RecyclerView itemList;
    /**
     * Set only through setViewModel; null makes every bound LiveData read as absent.
     */
    protected ThresholdTokenPageViewModel viewModel;

    /**
     * Implementations store the model and flag it, so the next rebind rereads its LiveData.
     */
    public abstract void setViewModel(ThresholdTokenPageViewModel thresholdTokenPageViewModel);

    protected ThresholdTokenPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatTextView subtitleText, RecyclerView itemList) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.itemList = itemList;
    }

    /**
     * Layout variable that no expression reads: the binding only holds it for the screen.
     */
    protected ThresholdTokenPageFragment mFragment;

    /**
     * Plain holder: setting the fragment neither marks anything dirty nor requests a rebind.
     */
    public void setFragment(ThresholdTokenPageFragment fragment) {
        this.mFragment = fragment;
    }

    public ThresholdTokenPageFragment getFragment() {
        return mFragment;
    }
}
