/*
 * Binds a threshold page view model to an icon, two text views, a progress bar and a root click.
 * donutChartData, thresholdExceeded and subtext are observed as LiveData in slots 0 to 2. The
 * change callbacks and setViewModel OR bits into a shared mask; executeBindings takes and clears
 * it, rereads the affected LiveData and writes only the views whose masks are hit. Chart data
 * supplies the image, the label shown in subtitleText and the progress bar visibility, and subtext
 * fills titleText. Chart data, the exceeded flag and the model's percentage drive
 * ThresholdPageFragment.animateProgress, and a root click calls close() on the model.
 */
package it.vodafone.my190.binding;

import androidx.lifecycle.LiveData;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import it.vodafone.my190.BindingUtils;
import it.vodafone.my190.domain.counters.model.DonutChartData;
import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.model.net.ImageUrls;
import it.vodafone.my190.presentation.counters.threshold_page.ThresholdPageFragment;
import it.vodafone.my190.presentation.counters.threshold_page.ThresholdPageViewModel;

public class ThresholdPageBindingImpl extends ThresholdPageBinding implements ItemClickListener.ItemClickCallback {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Built once in the constructor around this binding as its callback, with 1 as the id, and
     * attached to the root on the full-rebind pass.
     */
    private final View.OnClickListener mCallback7;
    /**
     * -1 marks every bit until invalidateAll narrows the mask to the full-rebind bit 16.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    @Override
    public final void onItemClick(int position, View view) {
        // With no model set, the click does nothing.
        ThresholdPageViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.close();
        }
    }

    private ThresholdPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are 0 root, 1 icon, 2 subtitleText, 3 titleText and 4 progress bar; 3 is the
        // number of observed LiveData slots.
        super(bindingComponent, root, 3, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (ProgressBar) bindings[4]);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Must be assigned before invalidateAll(), since the full-rebind pass is what attaches it to the root.
        this.mCallback7 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    public ThresholdPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are no included layouts and no id-only views, so all five slots come from tagged
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough: every section mask includes it, and it is the only bit that
            // attaches the root click listener.
            this.dirtyFlags = 16;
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
        // Only variable id 23 is accepted; other ids return false.
        if (23 != variableId) {
            return false;
        }
        setViewModel((ThresholdPageViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(ThresholdPageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 3 reruns every section except attaching the click listener, which tests only bit
            // 16.
            this.dirtyFlags |= 8;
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
                return onChangeThresholdExceeded((LiveData) object, fieldId);
            case 2:
                return onChangeSummary((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDonutData(LiveData<DonutChartData> liveData, int fieldId) {
        // Only whole-value LiveData notifications (BR._all) are counted; the other two handlers
        // use the same rule.
        if (fieldId != it.vodafone.my190.BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 0 hits masks 25 and 27: the image, label, progress visibility and the progress
            // animation.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeThresholdExceeded(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != it.vodafone.my190.BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is only in mask 27, so a thresholdExceeded change reruns the animation without
            // reloading the image or the label.
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeSummary(LiveData<Spannable> liveData, int fieldId) {
        if (fieldId != it.vodafone.my190.BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 2 is only in mask 28, which rewrites titleText.
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing under the lock means bits set during the pass schedule another
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThresholdPageViewModel viewModel = this.viewModel;
        String imageUrl;
        int percentage;
        int progressVisibility;
        DonutChartData data;
        boolean thresholdExceeded;
        Spannable summary;
        String label;
        // Bits 0-2 mark changed LiveData fields, bit 3 a new view model and bit 4 a full rebind.
        if ((dirtyFlags & 31) != 0) {
            // 27 is bits 0, 1, 3 and 4. Both LiveData are registered here together, so a change to
            // either refreshes both observers.
            if ((dirtyFlags & 27) != 0) {
                LiveData<DonutChartData> donutChartData;
                LiveData<Boolean> exceeded;
                if (viewModel != null) {
                    donutChartData = viewModel.donutChartData;
                    exceeded = viewModel.thresholdExceeded;
                    // percentage comes from a plain getter and is not observed. A change to it
                    // alone updates nothing until a pass hits mask 27.
                    percentage = viewModel.getPercentage();
                } else {
                    donutChartData = null;
                    exceeded = null;
                    percentage = 0;
                }
                updateLiveDataRegistration(0, donutChartData);
                updateLiveDataRegistration(1, exceeded);
                if (donutChartData != null) {
                    // The chart value is read even when only bit 1 is set, because animateProgress
                    // below needs the current data.
                    data = (DonutChartData) donutChartData.getValue();
                } else {
                    data = null;
                }
                Boolean exceededValue = exceeded != null ? exceeded.getValue() : null;
                // 25 is bits 0, 3 and 4; the view-facing chart values are derived only for these.
                long dataDirty = dirtyFlags & 25;
                if (dataDirty != 0) {
                    boolean hasData = data != null;
                    if (dataDirty != 0) {
                        if (hasData) {
                            dirtyFlags |= 64;
                        } else {
                            dirtyFlags |= 32;
                        }
                    }
                    String imageName;
                    if (data != null) {
                        imageName = data.getImageName();
                        label = data.getLabel();
                    } else {
                        imageName = null;
                        label = null;
                    }
                    // For example, null chart data hides the progress bar with GONE, and any
                    // non-null value shows it.
                    progressVisibility = hasData ? View.VISIBLE : View.GONE;
                    // With null data, imageName is null and Java string concatenation passes
                    // "null_new" to thresholdImageUrl.
                    imageUrl = ImageUrls.thresholdImageUrl(imageName + "_new");
                } else {
                    imageUrl = null;
                    progressVisibility = 0;
                    label = null;
                }
                // A null LiveData or a null value unboxes to false.
                thresholdExceeded = ViewDataBinding.safeUnbox(exceededValue);
            } else {
                // For a skipped section the locals keep defaults, and the writes below use the
                // same masks, so those views are left as they are.
                progressVisibility = 0;
                data = null;
                percentage = 0;
                imageUrl = null;
                thresholdExceeded = false;
                label = null;
            }
            // 28 is bits 2, 3 and 4.
            if ((dirtyFlags & 28) != 0) {
                LiveData<Spannable> subtext;
                if (viewModel != null) {
                    subtext = viewModel.subtext;
                } else {
                    subtext = null;
                }
                updateLiveDataRegistration(2, subtext);
                if (subtext != null) {
                    // This Spannable becomes titleText's content below; it is null when the model
                    // or its subtext is null.
                    summary = subtext.getValue();
                } else {
                    summary = null;
                }
            } else {
                summary = null;
            }
        } else {
            label = null;
            progressVisibility = 0;
            summary = null;
            thresholdExceeded = false;
            data = null;
            percentage = 0;
            imageUrl = null;
        }
        if ((dirtyFlags & 25) != 0) {
            // The image, label and progress visibility are written together under mask 25.
            BindingUtils.loadImage(this.iconImage, imageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, label);
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 28) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, summary);
        }
        if ((dirtyFlags & 16) != 0) {
            // Attached only on a full rebind (bit 16). A new view model keeps the existing
            // listener, and onItemClick reads the current model at click time.
            this.rootLayout.setOnClickListener(this.mCallback7);
        }
        if ((dirtyFlags & 27) != 0) {
            // Runs on any pass with bit 0, 1, 3 or 4, passing the model's percentage, the unboxed
            // exceeded flag and the raw chart data, which may be null.
            ThresholdPageFragment.animateProgress(this.progressBar, percentage, thresholdExceeded, data);
        }
    }
}
