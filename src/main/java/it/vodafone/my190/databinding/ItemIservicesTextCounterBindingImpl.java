/*
 * Binds a nullable Boolean and an ActiveOffersCounterModel to an icon and a title inside a
 * ConstraintLayout. The setters record a dirty bit and request a rebind: 0x1 for the Boolean, 0x2
 * for the model and 0x4 for full invalidation. executeBindings consumes the bits, sets icon and
 * title from the model's counter item, and sets the root's bottom margin from the Boolean. Unlike
 * the chart counter binding, bit 0x1 here is the Boolean, not the model.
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

import com.lorrania.foundation.utils.BindingAdapters;

import it.vodafone.my190.iservices.activeoffers.bindingadapters.ActiveOffersBindingAdaptersKt;
import it.vodafone.my190.iservices.activeoffers.models.ActiveOffersCounterModel;
import it.vodafone.my190.iservices.activeoffers.models.CounterItem;

public class ItemIservicesTextCounterBindingImpl extends ItemIservicesTextCounterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemIservicesTextCounterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three views: the root at index 0, the icon at 1 and the title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemIservicesTextCounterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first pass writes icon 0, a null title and the margin for false
        // even when nothing has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (60 == variableId) {
            setModel((ActiveOffersCounterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable ActiveOffersCounterModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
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
        final Boolean enabled = mEnabled;
        final ActiveOffersCounterModel model = mModel;
        CounterItem modelCounterItem = null;
        boolean enabledBoolean = false;
        int counterItemIcon = 0;
        String counterItemTitle = null;

        // Mask 0x5 means the Boolean bit or a full invalidation, and safeUnbox maps a null Boolean
        // to false.
        if ((dirtyFlags & 0x5L) != 0) {


                enabledBoolean = safeUnbox(enabled);
        }
        // Mask 0x6 covers the model bit. For example, setModel alone leaves flags at 0x2: 0x2 &
        // 0x6 is nonzero, so icon and title rebind, while 0x2 & 0x5 is zero, so the margin is not
        // touched.
        if ((dirtyFlags & 0x6L) != 0) {


                // Either a null model or a null counter item leaves icon 0 and a null title, and
                // these are still pushed to the views.
                if (model != null) {
                    modelCounterItem = model.getCounter();
                }


                if (modelCounterItem != null) {
                    counterItemIcon = modelCounterItem.getIcon();
                    counterItemTitle = modelCounterItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setImageFromResource(this.icon, counterItemIcon);
            TextViewBindingAdapter.setText(this.title, counterItemTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Only the root margin depends on the Boolean.
            ActiveOffersBindingAdaptersKt.setItemBottomMargin(this.mboundView0, enabledBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enabled
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
