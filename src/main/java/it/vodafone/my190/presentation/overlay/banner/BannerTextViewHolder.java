/*
 * Binds an expandable text row and animates its expand/collapse. Whenever the view model's
 * expanded flag changes, a delayed transition starts on the whole RecyclerView, so the next layout
 * pass animates neighbouring rows too. Holders are recycled, so each bind detaches the observer
 * from the previously bound flag before attaching a new one.
 */
package it.vodafone.my190.presentation.overlay.banner;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import android.transition.TransitionManager;

import it.vodafone.my190.BindingViewHolder;
import it.vodafone.my190.binding.OverlayItemBinding;
import it.vodafone.my190.presentation.overlay.BannerOverlayItemViewModel;

public class BannerTextViewHolder extends BindingViewHolder<OverlayItemBinding> {

    private LiveData<Boolean> observedExpanded;
    private Observer<Boolean> expandedObserver;

    BannerTextViewHolder(OverlayItemBinding binding) {
        super(binding);
    }

    public void bind(BannerOverlayItemViewModel viewModel, final RecyclerView recyclerView) {
        OverlayItemBinding binding = getBinding();
        binding.setVariable(23, viewModel);

        // A null flag defaults to collapsed. postValue applies this later on the main thread, not
        // before this method returns.
        if (viewModel.expanded.getValue() == null) {
            viewModel.expanded.postValue(false);
        }

        // Without this, a recycled holder would also animate when the flag of a row it no longer
        // shows changes.
        if (observedExpanded != null) {
            observedExpanded.removeObserver(expandedObserver);
            observedExpanded = null;
        }

        if (null == binding.getLifecycleOwner()) {
            return;
        }

        expandedObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean expanded) {
                TransitionManager.beginDelayedTransition(recyclerView);
            }
        };
        observedExpanded = viewModel.expanded;
        viewModel.expanded.observe(binding.getLifecycleOwner(), expandedObserver);
    }
}
