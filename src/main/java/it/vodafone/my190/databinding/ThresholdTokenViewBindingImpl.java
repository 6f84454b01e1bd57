/*
 * Fills the threshold-token icon and two texts from a ThresholdTokenBindingModel. setModel and
 * changes to the model's three observable fields set bits in mDirtyFlags and request a rebind; the
 * bits are 0x1 title, 0x2 subtitle, 0x4 spannable, 0x8 model and 0x10 full invalidation.
 * executeBindings takes the bits, reads only the affected values, re-registers for changes and
 * writes the views. The icon address is built from the title plus a suffix, while the title view
 * shows the spannable text.
 */
package it.vodafone.my190.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.vodafone.my190.counters.bindingmodels.ThresholdTokenBindingModel;
import it.vodafone.my190.model.net.ApiKt;
import it.vodafone.my190.utils.BindingUtilsKt;

public class ThresholdTokenViewBindingImpl extends ThresholdTokenViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // variables
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ThresholdTokenViewBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings collects the 4 tagged views. The private constructor declares 3 observable
        // slots: 0 title, 1 subtitle, 2 spannable.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }

    private ThresholdTokenViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 3
                , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.tokensList.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in every mask in executeBindings, so a full invalidation rewrites the icon
            // and both texts.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot ids match the updateRegistration calls in executeBindings, not the handler
                // names. Each handler only sets its bit for BR._all.
                return onTitleChanged((ObservableField) object, fieldId);
            case 1:
                return onValueChanged((ObservableField) object, fieldId);
            case 2:
                return onSpannableChanged((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField Title, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onValueChanged(ObservableField Value, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSpannableChanged(ObservableField Spannable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 60 matches the id setModel passes to notifyPropertyChanged. Any other id returns false.
        if (60 == variableId) {
            setModel((it.vodafone.my190.counters.bindingmodels.ThresholdTokenBindingModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(ThresholdTokenBindingModel Model) {
        this.mBindingModel = Model;
        synchronized (this) {
            // Bit 0x8 lies in all three read masks, so a new model (including null) re-reads every
            // value.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a change arriving during the writes sets
        // new bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        ObservableField title = null;
        java.lang.String modelValueGet = null;
        java.lang.String modelGetSuffix = null;
        ObservableField spannable = null;
        ObservableField value = null;
        java.lang.String titleGetJavaLangStringIt = null;
        // model
        ThresholdTokenBindingModel model = mBindingModel;

        java.lang.CharSequence spannableGet = null;
        java.lang.String titleGet = null;
        java.lang.String valueGet = null;

        if ((((dirtyFlags & 0x1fL)) != (0))) {


            // 0x19 means a title change, a new model or invalidation. getSuffix is a plain call,
            // not an observable, so it is read again only in those cases.
            if ((dirtyFlags & 0x19L) != 0) {

                if (model != null) {
                    // read model.Title
                    title = model.getTitle();
                    // read model.getSuffix()
                    modelGetSuffix = model.getSuffix();
                }
                updateRegistration(0, title);


                if (title != null) {
                    // read model.Title.get()
                    titleGet = (String) title.get();
                }


                // Java concatenation turns a null side into "null". A title of "data" with suffix
                // "_on" gives "data_on", while a null model gives "nullnull".
                titleGetJavaLangStringIt = titleGet + modelGetSuffix;
                // read buildImageUrl(model.Title.get() + model.getSuffix())
                modelValueGet = ApiKt.buildImageUrl(titleGetJavaLangStringIt);
            }
            // 0x1c means a spannable change, a new model or invalidation.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (model != null) {
                    // read model.Spannable
                    spannable = model.getSpannable();
                }
                updateRegistration(2, spannable);


                if (spannable != null) {
                    // read model.Spannable.get()
                    spannableGet = (Spannable) spannable.get();
                }
            }
            // 0x1a means a subtitle change, a new model or invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (model != null) {
                    // read model.Subtitle
                    value = model.getSubtitle();
                }
                updateRegistration(1, value);


                if (value != null) {
                    // read model.Subtitle.get()
                    valueGet = (String) value.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // The address built above goes to the icon whenever the title, the model or everything
            // changed.
            BindingUtilsKt.setIconUrl(this.iconImage, modelValueGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // titleText shows the spannable field, not the Title field; the title only feeds the
            // icon address.
            TextViewBindingAdapter.setText(this.titleText, spannableGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // valueText shows the model's Subtitle field.
            TextViewBindingAdapter.setText(this.valueText, valueGet);
        }
    }
}
