/*
 * Shows a CounterListItemPassion as an icon loaded from its key and a title text inside a
 * ConstraintLayout. setPassion marks bit 0x1 and invalidateAll marks bit 0x2. executeBindings
 * clears the flags under the lock, and if either bit was set it passes the key to
 * BindingUtilsKt.loadImage and the title to the text view.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.vodafone.my190.counters.counterslist.models.CounterListItemPassion;
import it.vodafone.my190.utils.BindingUtilsKt;

public class ItemPassionListBindingImpl extends ItemPassionListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemPassionListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: the root at 0, the icon at 1 and the title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPassionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces a first pass, which calls loadImage with a null key until a passion is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 23 routes to setPassion. Other ids return false and mark nothing dirty.
        if (23 == variableId) {
            setPassion((CounterListItemPassion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Declared only in this subclass, not in the abstract base, so code holding the base type must
     * go through setVariable.
     */
    public void setPassion(@Nullable CounterListItemPassion Passion) {
        this.mPassion = Passion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CounterListItemPassion passion = mPassion;
        String passionKey = null;
        String passionTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null passion both key and title stay null and are still passed on to the
                // views.
                if (passion != null) {
                    passionKey = passion.getKey();
                    passionTitle = passion.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingUtilsKt.loadImage(this.icon, passionKey);
            TextViewBindingAdapter.setText(this.title, passionTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): passion
        flag 1 (0x2L): null
    flag mapping end*/
}
