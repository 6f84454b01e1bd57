/*
 * Binds a threshold token page view model to an icon, two text views, an item list's visibility
 * and a root click. chartData and subtext are observed as LiveData in slots 0 and 1. The change
 * callbacks and setViewModel OR bits into a shared mask; executeBindings takes and clears it,
 * rereads only what the set bits cover and writes the matching views. Chart data gives the image,
 * the label in subtitleText and whether the list is shown, and subtext fills titleText. A root
 * click calls onDetailsClick on the model.
 */
package it.vodafone.my190.binding;

import androidx.lifecycle.LiveData;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.domain.counters.model.DonutChartData;
import it.vodafone.my190.model.net.ImageUrls;
import it.vodafone.my190.presentation.counters.threshold_token_page.ThresholdTokenPageViewModel;
import it.vodafone.my190.BindingUtils;

public class ThresholdTokenPageBindingImpl extends ThresholdTokenPageBinding implements ItemClickListener.ItemClickCallback {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Wraps this binding as its callback, with 1 as the id, and is attached to the root only on a
     * full rebind.
     */
    private final View.OnClickListener mCallback1;
    /**
     * -1 marks every bit until invalidateAll narrows the mask to bit 8.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    @Override
    public final void onItemClick(int position, View view) {
        ThresholdTokenPageViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        // With no model set, the click is ignored.
        if (viewModelNotNull) {
            viewModel.onDetailsClick();
        }
    }

    private ThresholdTokenPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are 0 root, 1 icon, 2 subtitleText, 3 titleText and 4 item list; 2 is the number
        // of observed LiveData slots.
        super(bindingComponent, root, 2, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (RecyclerView) bindings[4]);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemList.setTag(null);
        setRootTag(root);
        // Must be assigned before invalidateAll(), since the full-rebind pass is what attaches it to the root.
        this.mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    public ThresholdTokenPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask and is the only bit that attaches the click listener.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (23 != variableId) {
            return false;
        }
        setViewModel((ThresholdTokenPageViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(ThresholdTokenPageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 reruns both LiveData sections but does not reattach the listener.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDonutData((LiveData) object, fieldId);
            case 1:
                return onChangeSummary((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDonutData(LiveData<DonutChartData> liveData, int fieldId) {
        if (fieldId != it.vodafone.my190.BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 0 is only in mask 13: the image, label and list visibility.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSummary(LiveData<Spannable> liveData, int fieldId) {
        if (fieldId != it.vodafone.my190.BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is only in mask 14: titleText.
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing under the lock means changes during the pass schedule another
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThresholdTokenPageViewModel viewModel = this.viewModel;
        // 0 is View.VISIBLE, so the list shows unless the chart data is missing.
        int visibility = 0;
        // Stays null when the model or its subtext is null, which clears titleText on a pass with
        // mask 14.
        Spannable summary = null;
        String label;
        String imageUrl;
        // Bits 0-1 mark changed LiveData fields, bit 2 a new view model and bit 3 a full rebind.
        if ((15 & dirtyFlags) != 0) {
            // 13 is bits 0, 2 and 3.
            long dataDirty = dirtyFlags & 13;
            if (dataDirty != 0) {
                LiveData<DonutChartData> chartData;
                if (viewModel != null) {
                    chartData = viewModel.chartData;
                } else {
                    chartData = null;
                }
                updateLiveDataRegistration(0, chartData);
                DonutChartData donutChartData = chartData != null ? (DonutChartData) chartData.getValue() : null;
                boolean hasData = donutChartData != null;
                if (dataDirty != 0) {
                    if (hasData) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                String imageName;
                if (donutChartData != null) {
                    imageName = donutChartData.getImageName();
                    label = donutChartData.getLabel();
                } else {
                    imageName = null;
                    label = null;
                }
                // For example, a null chartData value sets visibility to GONE, while any value
                // leaves it at 0, which is VISIBLE.
                if (!hasData) {
                    visibility = View.GONE;
                }
                // A null imageName becomes the text "null" before "_new" is appended.
                imageUrl = ImageUrls.thresholdImageUrl(imageName + "_new");
            } else {
                imageUrl = null;
                label = null;
            }
            // 14 is bits 1, 2 and 3.
            if ((14 & dirtyFlags) != 0) {
                LiveData<Spannable> subtext;
                if (viewModel != null) {
                    subtext = viewModel.subtext;
                } else {
                    subtext = null;
                }
                updateLiveDataRegistration(1, subtext);
                if (subtext != null) {
                    summary = subtext.getValue();
                }
            }
        } else {
            // With no bit from 0 to 3 set, every write below is skipped.
            imageUrl = null;
            label = null;
        }
        if ((13 & dirtyFlags) != 0) {
            BindingUtils.loadImage(this.iconImage, imageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, label);
            // Written with the image and the label, so the list is hidden or shown in the same
            // pass as the new chart data.
            this.itemList.setVisibility(visibility);
        }
        if ((14 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, summary);
        }
        if ((dirtyFlags & 8) != 0) {
            // A new view model keeps this listener, because onItemClick reads the current model at
            // click time.
            this.rootLayout.setOnClickListener(this.mCallback1);
        }
    }
}
