/*
 * Binds an error panel's title text, message text and a click listener to views inside a
 * ConstraintLayout. Each setter stores its value, sets one dirty bit under the object lock and
 * requests a rebind. executeBindings later takes and clears those bits and pushes only the changed
 * values to the views. The constructor maps the views, clears their tags and marks everything
 * dirty, so the first pass applies all three values.
 */
package com.lorrania.mva10.framework.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorrania.mva10.framework.BR;
import com.lorrania.mva10.framework.R;

public class LayoutProductsServicesErrorBindingImpl extends LayoutProductsServicesErrorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // productsServicesImage has no binding expression, so it is found by its id and placed in
        // slot 3 of the bindings array; slots 1 and 2 are the two text views reached through
        // layout tags.
        sViewsWithIds.put(R.id.productsServicesImage, 3);
    }

    public LayoutProductsServicesErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: 0 is the root layout, 1 the title, 2 the message and 3 the image,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutProductsServicesErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are declared, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers used while mapping the views, so they carry no
        // leftover tag values.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with bit 0x8 alone, which every mask
        // in executeBindings includes, so the first pass writes all three values even if they are
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through to return false, so a caller can tell that the variable does
        // not belong to this layout.
        if (BR.messageText == variableId) {
            setMessageText((java.lang.String) variable);
        }
        else if (BR.retryListener == variableId) {
            setRetryListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.titleText == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titleText);
        super.requestRebind();
    }
    @Override
    public void setRetryListener(@Nullable android.view.View.OnClickListener RetryListener) {
        this.mRetryListener = RetryListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.retryListener);
        super.requestRebind();
    }
    @Override
    public void setMessageText(@Nullable java.lang.String MessageText) {
        this.mMessageText = MessageText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.messageText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @WorkerThread
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a setter that runs while the views are
            // being updated sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageText = this.mMessageText;
        android.view.View.OnClickListener retryListener = this.mRetryListener;
        java.lang.String titleText = this.mTitleText;
        // Mask 0xc is titleText (0x4) plus the full-invalidate bit (0x8); for example, after only
        // setMessageText the flags are 0x1, so 0x1 & 0xc is 0 and the title view is left
        // untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The retry listener is attached to messageView, the only view that gets a click
            // listener here, and a null listener is passed through as is.
            this.messageView.setOnClickListener(retryListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, messageText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageText
        flag 1 (0x2L): retryListener
        flag 2 (0x4L): titleText
        flag 3 (0x8L): null
    flag mapping end*/
}
