/*
 * Binds one passion item: a ConstraintLayout row whose image is loaded from the passion's key and
 * whose title shows the description and the title joined by a space. setPassion stores the model
 * and sets dirty bit 0x1, and invalidateAll sets bit 0x2; both request a rebind. executeBindings
 * later takes and clears the bits under the object lock and pushes values to the icon and the
 * title only when either bit is set. All three views come from the array that mapBindings fills at
 * construction.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemPassionListVerticalBindingImpl extends ItemPassionListVerticalBinding  {

    /**
     * There are no included layouts and no views found only by id, so all three mapped views are
     * located through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemPassionListVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 is the root ConstraintLayout, 1 the icon and 2 the
        // title, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPassionListVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange never has a field to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views; setRootTag then ties the root
        // view to this binding.
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Starts with every binding marked stale, so the first executeBindings fills both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any pending bits with the invalidate-all
                // bit 0x2, which executeBindings treats like a passion change.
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
        // Only variable id 23 is accepted; any other id returns false so the caller can tell it
        // was not handled.
        if (23 == variableId) {
            setPassion((it.vodafone.my190.counters.counterslist.models.CounterListItemPassion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPassion(@Nullable it.vodafone.my190.counters.counterslist.models.CounterListItemPassion Passion) {
        this.mPassion = Passion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id that setVariable accepts, before the rebind is
        // scheduled.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen in one lock, so a flag set while this pass runs survives
            // for the next pass.
            mDirtyFlags = 0;
        }
        it.vodafone.my190.counters.counterslist.models.CounterListItemPassion passionValue = this.mPassion;
        java.lang.String PassionDescription = null;
        java.lang.String PassionTitle = null;
        java.lang.String PassionKey = null;
        java.lang.String StringConcat = null;

        // Mask 0x3 covers the passion bit and the invalidate-all bit. For example, after
        // setPassion the snapshot is 0x1, 0x1 & 0x3 is non-zero, and both views are rebound.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null passion, the key, title and description all stay null before the
                // concatenation below.
                if (passionValue != null) {
                    // read Passion.key
                    PassionKey = passionValue.getKey();
                    // read Passion.title
                    PassionTitle = passionValue.getTitle();
                    // read Passion.description
                    PassionDescription = passionValue.getDescription();
                }


                // read Passion.description + ' '
                StringConcat = (PassionDescription) + (" ");


                // read (Passion.description + ' ') + Passion.title
                StringConcat = (StringConcat) + (PassionTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            it.vodafone.my190.utils.BindingUtilsKt.loadImage(this.icon, PassionKey);
            it.vodafone.my190.utils.BindingUtilsKt.setFormattedText(this.title, StringConcat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): passion
        flag 1 (0x2L): null
    flag mapping end*/
}
