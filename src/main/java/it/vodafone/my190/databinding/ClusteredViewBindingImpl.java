/*
 * Binds a ClusteredBindingModel to two text views: the model's title text goes to titleText and
 * its detail text to subtitleText, both as Spannable values held in ObservableFields. setModel and
 * the field listeners reached through onFieldChange only set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the views whose bits are set. It also re-registers the two observable fields on each relevant
 * pass, so a new model's fields replace the old ones as the objects that can mark the views dirty.
 */
package it.vodafone.my190.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.vodafone.my190.counters.bindingmodels.ClusteredBindingModel;

public class ClusteredViewBindingImpl extends ClusteredViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1: primary text field, 0x2: secondary text field, 0x4: model, 0x8: full rebind
    private long dirtyFlags = -1L;

    public ClusteredViewBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ClusteredViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 2 is the number of observable fields this binding can watch, matching the local
        // field ids 0 and 1 used by onFieldChange and updateRegistration.
        super(bindingComponent, roots[0], 2, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[0]);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x8 alone is enough, because both the 0xd and 0xe masks in executeBindings
            // include it, so both views are refreshed.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onModelPrimaryTextChanged((ObservableField<Spannable>) object, fieldId);
        case 1 :
            return onModelSecondaryTextChanged((ObservableField<Spannable>) object, fieldId);
        }
        return false;
    }
    private boolean onModelPrimaryTextChanged(ObservableField<Spannable> ModelPrimaryText, int fieldId) {
        // Only BR._all counts, which is the id ObservableField.set reports its change with;
        // returning true makes the base class schedule a rebind.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onModelSecondaryTextChanged(ObservableField<Spannable> ModelSecondaryText, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setModel((ClusteredBindingModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(ClusteredBindingModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 lies in both the 0xd and 0xe masks, so a new model refreshes both views; the
            // model object itself is not observed, only its two fields.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags together under the lock means a change that arrives
            // mid-pass sets fresh bits and causes another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        ObservableField<Spannable> ModelPrimaryText = null;
        ClusteredBindingModel Model = mModel;
        ObservableField<Spannable> ModelSecondaryText = null;
        Spannable ModelPrimaryTextGet = null;
        Spannable ModelSecondaryTextGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (Model != null) {
                    ModelPrimaryText = Model.getTitleText();
                }
                // With a null model the registration is set to null, which drops the old field's
                // listener so that field can no longer mark this binding dirty.
                updateRegistration(0, ModelPrimaryText);

                if (ModelPrimaryText != null) {
                    ModelPrimaryTextGet = ModelPrimaryText.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (Model != null) {
                    ModelSecondaryText = Model.getDetailText();
                }
                updateRegistration(1, ModelSecondaryText);

                if (ModelSecondaryText != null) {
                    ModelSecondaryTextGet = ModelSecondaryText.get();
                }
            }
        }
        // Example: if only the detail field changed, the flags are 0x2; 0x2 & 0xe is non-zero but
        // 0x2 & 0xd is zero, so only subtitleText is rewritten.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, ModelSecondaryTextGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, ModelPrimaryTextGet);
        }
    }
}
