/*
 * Binds a NoBundleBindingModel to an icon image and two text views, and on each pass re-runs only
 * the parts whose inputs changed. Each input owns one bit of mDirtyFlags: 0x1, 0x2 and 0x4 for the
 * observables in local field slots 0, 1 and 2, 0x8 for a new model, and 0x10 for invalidateAll.
 * Setters and field-change callbacks only set bits and request a rebind. executeBindings later
 * takes and clears the bits, re-reads the model, re-registers the observables and pushes the
 * values into the views.
 */
package it.vodafone.my190.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.vodafone.my190.counters.bindingmodels.NoBundleBindingModel;
import it.vodafone.my190.model.net.ApiKt;
import it.vodafone.my190.utils.BindingUtilsKt;

public class NoBundleViewBindingImpl extends NoBundleViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so any bit test passes until the constructor's invalidateAll
     * narrows the flags to 0x10.
     */
    private long mDirtyFlags = -1L;

    public NoBundleViewBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings collects the 3 bound views from the roots; with no includes and no id map,
        // it finds them only by their binding tags.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    private NoBundleViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 3
                , (ImageView) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Clearing the tags after mapping removes the binding markers, so the views carry no
        // leftover tag.
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(roots);
        // Schedules the first full bind; until executeBindings runs, hasPendingBindings reports
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits with 0x10, which every group
            // mask in executeBindings includes, so all three groups re-read the model.
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean returnVal = true;
        // Only variable id 60 is accepted; any other id returns false, so the caller knows this
        // binding has no such variable.
        if (60 == variableId) {
            setModel((NoBundleBindingModel) variable);
        } else {
            returnVal = false;
        }
        return returnVal;
    }

    @Override
    public void setModel(NoBundleBindingModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x8 is in every group mask (0x19, 0x1a and 0x1c), so a new model, even null,
            // refreshes all three views and re-registers all three observables.
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings: slot 0 holds
        // model.getBody(), slot 1 holds model.getLabelText() and slot 2 holds
        // model.getSpannedTitle(). Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField) object, fieldId);
            case 1:
                return onSubtitleChanged((ObservableField) object, fieldId);
            case 2:
                return onBodyChanged((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField ModelTitle, int fieldId) {
        // Only BR._all is handled, because an ObservableField reports a change of its value with
        // that id; other ids are ignored and return false.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                // Bit 0x1 is only in mask 0x19, so a change in slot 0 rewrites only bodyText.
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(ObservableField ModelSubtitle, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                // Bit 0x2 is only in mask 0x1a, so a change in slot 1 only reloads the icon image.
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onBodyChanged(ObservableField ModelBody, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                // Bit 0x4 is only in mask 0x1c, so a change in slot 2 only rewrites titleText.
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelSubtitleGet = null;
        String modelIconName = null;
        ObservableField modelBody = null;
        String modelBodyGet = null;
        Spannable modelTitleGet = null;
        ObservableField modelTitle = null;
        ObservableField modelSubtitle = null;
        NoBundleBindingModel model = mModel;

        // 0x1f is the union of all five bits; when none of them is set, no value is read.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.body
                        modelBody = model.getBody();
                    }
                    // Registering even when modelBody is null drops the listener on any earlier
                    // observable in slot 0, so an old model's field can no longer mark this
                    // binding dirty.
                    updateRegistration(0, modelBody);

                if (modelBody != null) {
                    // read model.body.get()
                    modelBodyGet = (String) modelBody.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        modelSubtitle = model.getLabelText();
                        modelIconName = model.getIconName();
                    }
                    // Slot 1 is re-registered the same way. The icon name is a plain value, so it
                    // triggers no rebind by itself, only through a new model or invalidateAll.
                    updateRegistration(1, modelSubtitle);

                if (modelSubtitle != null) {
                    modelSubtitleGet = (String) modelSubtitle.get();
                }

                // The URL input is the label text value followed directly by the icon name, with
                // no separator. For example, label value "a/" and icon name "b.png" give
                // buildImageUrl("a/b.png").
                modelSubtitleGet = ApiKt.buildImageUrl(modelSubtitleGet + modelIconName);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        modelTitle = model.getSpannedTitle();
                    }
                    updateRegistration(2, modelTitle);

                if (modelTitle != null) {
                    modelTitleGet = (Spannable) modelTitle.get();
                }
            }
        }
        // The view writes repeat the group masks, so each view is touched only when its own inputs
        // changed. For example, an update to slot 1 alone gives dirtyFlags 0x2, which matches 0x1a
        // but not 0x1c or 0x19, so only the icon reloads.
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingUtilsKt.loadImage(this.iconImage, modelSubtitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, modelTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.bodyText, modelBodyGet);
        }
    }
}
