/*
 * Binds a threshold row to a ThresholdBindingModel: an icon loaded from an image URL, a title
 * label, a description text and a progress bar. setBindingModel or a change in one of the model's
 * five ObservableFields sets a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * reads only the fields whose bits are set and updates only the views that depend on them. The
 * registration slots 0 to 4 used in executeBindings must match the cases in onFieldChange, because
 * that is how a field's change is routed back to its bit.
 */
package it.vodafone.my190.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.vodafone.my190.counters.bindingmodels.ThresholdBindingModel;
import it.vodafone.my190.model.net.ApiKt;
import it.vodafone.my190.utils.BindingUtilsKt;

public class ThresholdViewBindingImpl extends ThresholdViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit meanings: 0x1 progress, 0x2 isExceeded, 0x4 label, 0x8 image prefix, 0x10
     * notifyDescription, 0x20 a new binding model, 0x40 full invalidation. Starting at -1 marks
     * every bit dirty until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public ThresholdViewBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // Four views are mapped from the first root. With no includes and no id table, only views
        // tagged in the layout land in the bindings array.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ThresholdViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 5 reserves one observer slot for each ObservableField. The indexes into bindings set
        // which view fills which field: 0 icon, 1 value text, 2 title, 3 progress bar.
        super(bindingComponent, roots[0]
            , 5
            , (AppCompatImageView) bindings[0]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (ProgressBar) bindings[3]
            );
        // The tags that the mapping step relied on are cleared so the views can carry other tags
        // afterwards.
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(roots);
        // Schedules the first bind, so the views are filled even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask in executeBindings includes 0x40, so this makes the next pass recompute
            // and apply all five view values.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the variable id 60 is accepted, and the value is cast to ThresholdBindingModel. Any
        // other id returns false so the caller knows the variable does not belong to this layout.
        if (60 == variableId) {
                setBindingModel((ThresholdBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindingModel(ThresholdBindingModel BindingModel) {
        this.mBindingModel = BindingModel;
        synchronized(this) {
            // 0x20 is part of every mask, so a new model refreshes all views and moves each field
            // registration to the new model's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so slot 3 is the image prefix
        // field, not the image itself.
        switch (localFieldId) {
            case 0 :
                return onFieldProgressChanged((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onFieldIsExceededChanged((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onFieldLabelChanged((ObservableField<SpannableString>) object, fieldId);
            case 3 :
                return onFieldImageChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onFieldNotifyDescriptionChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onFieldProgressChanged(ObservableField<Integer> ThresholdBindingModelProgress, int fieldId) {
        // Only a whole-value notification (BR._all) marks the bit. Any other field id returns
        // false and leaves the flags unchanged.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldLabelChanged(ObservableField<SpannableString> ThresholdBindingModelLabel, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldIsExceededChanged(ObservableField<Boolean> ThresholdBindingModelIsExceeded, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldImageChanged(ObservableField<String> ThresholdBindingModelImage, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldNotifyDescriptionChanged(ObservableField<String> ThresholdBindingModelNotifyDescription, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // binding runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imageUrl = null;
        int progress = 0;
        int progressVisibility = 0;
        SpannableString label = null;
        String notifyDescription = null;
        ThresholdBindingModel bindingModel = mBindingModel;

        // 0x7f covers every real dependency bit. 0x80 and 0x100 are only ever set below, never
        // tested.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x68L) != 0) {
                String imageSuffix = null;
                ObservableField<String> imagePrefixField = null;
                if (bindingModel != null) {
                    imageSuffix = bindingModel.getImageSuffix();
                    imagePrefixField = bindingModel.getImagePrefix();
                }
                // The prefix field is registered in slot 3 before it is read, so a later change to
                // it sets bit 0x8. A null field clears the slot.
                updateRegistration(3, imagePrefixField);
                // The URL is the prefix value followed by getImageSuffix. Only the prefix is
                // observable, so a suffix change alone does not trigger a rebind.
                imageUrl = ApiKt.buildImageUrl((imagePrefixField != null ? imagePrefixField.get() : null) + imageSuffix);
            }
            // Example: a progress change sets only 0x1, 0x1 & 0x61 is nonzero, and every other
            // mask misses, so only bindProgress runs.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<Integer> progressField = null;
                if (bindingModel != null) {
                    progressField = bindingModel.getProgress();
                }
                updateRegistration(0, progressField);
                // safeUnbox turns a missing model, field or value into 0.
                progress = ViewDataBinding.safeUnbox(progressField != null ? progressField.get() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<Boolean> isExceededField = null;
                if (bindingModel != null) {
                    isExceededField = bindingModel.isExceeded();
                }
                updateRegistration(1, isExceededField);
                // A null model, field or value unboxes to false, so the bar is hidden.
                boolean isExceeded = ViewDataBinding.safeUnbox(isExceededField != null ? isExceededField.get() : null);
                if((dirtyFlags & 0x62L) != 0) {
                    if(isExceeded) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // The bar is VISIBLE only when isExceeded is true and GONE otherwise. Its fill
                // comes separately from the progress bit.
                progressVisibility = isExceeded ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<SpannableString> labelField = null;
                if (bindingModel != null) {
                    labelField = bindingModel.getLabel();
                }
                updateRegistration(2, labelField);
                // With no label field, label stays null and the title text is set to null.
                if (labelField != null) {
                    label = labelField.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<String> notifyDescriptionField = null;
                if (bindingModel != null) {
                    notifyDescriptionField = bindingModel.getNotifyDescription();
                }
                updateRegistration(4, notifyDescriptionField);
                if (notifyDescriptionField != null) {
                    notifyDescription = notifyDescriptionField.get();
                }
            }
        }
        // The views are updated after all values have been read, each under the same mask that
        // guarded computing its value.
        if ((dirtyFlags & 0x68L) != 0) {
            BindingUtilsKt.bindImageUrl(this.iconImage, imageUrl);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, label);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, notifyDescription);
        }
        // Visibility and progress are applied independently, so a progress change alone never
        // alters visibility.
        if ((dirtyFlags & 0x62L) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            BindingUtilsKt.bindProgress(this.progressBar, progress);
        }
    }
}
