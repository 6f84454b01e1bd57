/*
 * Holds the icon, two text views and progress bar of a threshold page layout together with its
 * view model. A subclass assigns the views once and implements setViewModel so that a new model
 * schedules a rebind.
 */
package it.vodafone.my190.binding;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;
import android.widget.ProgressBar;

import it.vodafone.my190.presentation.counters.threshold_page.ThresholdPageViewModel;

public abstract class ThresholdPageBinding extends ViewDataBinding {
    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final ProgressBar progressBar;
    /**
     * Exposed through getViewModel. It may be null, in which case the bound views read absent
     * data.
     */
    protected ThresholdPageViewModel viewModel;

    protected ThresholdPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatTextView subtitleText, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
    }

    public ThresholdPageViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Implementations store the model and mark it dirty.
     */
    public abstract void setViewModel(ThresholdPageViewModel thresholdPageViewModel);
}
