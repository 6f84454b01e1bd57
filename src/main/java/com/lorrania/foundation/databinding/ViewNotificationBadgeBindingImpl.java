/*
 * Shows a notification badge from a NotificationBadgeModel: the model's visible LiveData sets
 * badgeLayout to VISIBLE or GONE and its text LiveData fills badgeText. setModel and the two
 * LiveData observers set dirty bits and request a rebind. executeBindings copies and clears the
 * bits under the lock and updates only the affected view.
 */
package com.lorrania.foundation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrania.foundation.BR;

public class ViewNotificationBadgeBindingImpl extends ViewNotificationBadgeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // No views are found by id: both slots are filled from binding tags.
        viewIdMap = null;
    }

    /**
     * Bit 0x1 marks the visible LiveData, 0x2 the text LiveData, 0x4 a new model and 0x8 a full
     * invalidate; it starts with every bit set until invalidateAll assigns 0x8.
     */
    private long mDirtyFlags = -1L;

    public ViewNotificationBadgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }
    private ViewNotificationBadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // badgeLayout is bindings[0], the root view itself; the 2 local fields are the two
        // LiveData slots.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.badgeLayout.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 is enough, since both masks tested in executeBindings (0xd and 0xe)
            // include it.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the visible LiveData and slot 1 the text LiveData, matching the
        // updateLiveDataRegistration calls; each marks its bit only for BR._all and returns false
        // otherwise.
        switch (localFieldId) {
            case 0 :
                return onChangeModelVisible((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelText((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelVisible(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelText(androidx.lifecycle.MediatorLiveData<java.lang.String> ModelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false.
        if (BR.model == variableId) {
            setModel((com.lorrania.foundation.ui.notificationbadge.NotificationBadgeModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    /**
     * Setting 0x4 makes both blocks re-read from the new model and move their observers to its
     * LiveData.
     */
    @Override
    public void setModel(@Nullable com.lorrania.foundation.ui.notificationbadge.NotificationBadgeModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Example: a text change sets 0x2, which meets 0xe but not 0xd, so only badgeText is reset;
     * visibility reruns only for 0x1, 0x4 or 0x8.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrania.foundation.ui.notificationbadge.NotificationBadgeModel model = this.model;
        // model.getText().getValue()
        java.lang.String modelTextGetValue = null;
        // safeUnbox(model.getVisible().getValue()) ? View.VISIBLE : View.GONE
        int modelVisibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


                // A null model, LiveData or value unboxes to false, so the badge becomes GONE.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read model.getVisible()
                        androidx.lifecycle.LiveData<java.lang.Boolean> modelVisible = null;
                        // read model.getVisible().getValue()
                        java.lang.Boolean modelVisibleGetValue = null;
                        // read safeUnbox(model.getVisible().getValue())
                        boolean modelVisibleSafeUnbox = false;

                        if (model != null) {
                            // read model.getVisible()
                            modelVisible = model.getVisible();
                        }


                        // The observer is attached through the binding's lifecycle owner; with no
                        // owner set, value changes do not set 0x1.
                        updateLiveDataRegistration(0, modelVisible);


                        if (modelVisible != null) {
                            // read model.getVisible().getValue()
                            modelVisibleGetValue = modelVisible.getValue();
                        }


                        // read safeUnbox(model.getVisible().getValue())
                        modelVisibleSafeUnbox = ViewDataBinding.safeUnbox(modelVisibleGetValue);
                    if((dirtyFlags& 0xdL) != 0) {
                        if(modelVisibleSafeUnbox) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read safeUnbox(model.getVisible().getValue()) ? View.VISIBLE : View.GONE
                        modelVisibleViewVISIBLEViewGONE = (modelVisibleSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
                // With a null model, LiveData or value, null is what reaches setText.
                if ((dirtyFlags & 0xeL) != 0) {

                        // read model.getText()
                        androidx.lifecycle.LiveData<java.lang.String> modelText = null;

                        if (model != null) {
                            // read model.getText()
                            modelText = model.getText();
                        }


                        updateLiveDataRegistration(1, modelText);


                        if (modelText != null) {
                            // read model.getText().getValue()
                            modelTextGetValue = modelText.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.badgeLayout.setVisibility(modelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, modelTextGetValue);
        }
    }
}
