/*
 * Binds a PassionsBindingModel to the title view of a layout built from an array of root views.
 * The model's leadText ObservableField is observed in slot 0, so both a new model (bit 0x2) and a
 * change to that field (bit 0x1) queue a pass that sets the title text. The RecyclerView only has
 * its tag cleared here and gets no bound values.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.my190.counters.bindingmodels.PassionsBindingModel;

public class PassionsViewBindingImpl extends PassionsViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public PassionsViewBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings walks every root and fills two slots: titleView in 0 and recyclerView in 1.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private PassionsViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root becomes the binding's root; the 1 is the observer slot count, used for
        // leadText.
        super(bindingComponent, roots[0]
            , 1
            , (RecyclerView) bindings[1]
            , (TextView) bindings[0]
            );
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        // setRootTag receives every root, not only the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; the mask 0x7 in executeBindings includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 60 is the variable id for model; other ids return false.
        if (60 == variableId) {
            setModel((PassionsBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(PassionsBindingModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(ObservableField<java.lang.String> ModelTitle, int fieldId) {
        // Only the BR._all id marks 0x1; returning true requests a rebind.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.String> modelTitle = null;
        java.lang.String modelTitleJavaLangObjectNullModelTitleString = null;
        PassionsBindingModel model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.leadText
                    modelTitle = model.getLeadText();
                }
                // Registering slot 0 with the current leadText replaces the previous field's
                // observer; with no model, null is registered and the title receives null.
                updateRegistration(0, modelTitle);


                if (modelTitle != null) {
                    // read model.leadText.get()
                    modelTitleJavaLangObjectNullModelTitleString = modelTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any of the three bits rewrites the title.
            TextViewBindingAdapter.setText(this.titleView, modelTitleJavaLangObjectNullModelTitleString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.leadText
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
