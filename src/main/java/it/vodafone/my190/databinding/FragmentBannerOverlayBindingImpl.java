/*
 * Connects the banner overlay screen's views to a BannerOverlayViewModel. The constructor maps the
 * inflated tree into a seven-slot array, hands the named views to the base class and forces a
 * first full rebind. Setting the view model, or a change in its scale LiveData, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * instance lock and does only the work they cover. The scale value sets the background image's
 * alpha, and a click on that image reaches the view model's fireClose through one callback object.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.vodafone.my190.R;
import it.vodafone.my190.banner.overlay.header.OverlayHeaderView;
import it.vodafone.my190.banner.overlay.viewmodel.BannerOverlayViewModel;
import it.vodafone.my190.generated.callback.OnClickListener;

public class FragmentBannerOverlayBindingImpl extends FragmentBannerOverlayBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views with no expressions to slots 2 to 6. Slot 0 (root) and slot 1
     * (background image) are filled by the mapping step itself.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.overlayHeader, 4);
        sViewsWithIds.put(R.id.homeScrollBackground, 5);
        sViewsWithIds.put(R.id.overlaysRecycler, 6);
    }
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Created once in the constructor with source id 1, and attached only on a full rebind.
     */
    private final View.OnClickListener mCallback1;

    public FragmentBannerOverlayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root coordinator, the background image, and the five ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBannerOverlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: the scale LiveData in slot 0.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (CollapsingToolbarLayout) bindings[3]
            , (View) bindings[5]
            , (OverlayHeaderView) bindings[4]
            , (RecyclerView) bindings[6]
            );
        this.backgroundImage.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll so that the first executeBindings has a listener to
        // attach.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, folding bits 0 and 1 into the full-rebind bit 0x4,
                // which every mask in executeBindings includes.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change arriving during
            // this pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses the same view model even if setViewModel
        // runs meanwhile.
        BannerOverlayViewModel viewModel = mViewModel;
        // Any of bits 0 to 2 means the scale must be recomputed: new data, a new view model, or a
        // full rebind.
        long scaleFlags = dirtyFlags & 0x7L;
        float scale;

        if (scaleFlags != 0) {
                LiveData<Float> viewModelData = null;
                if (viewModel != null) {
                    viewModelData = viewModel.getScale();
                }
                // Points observed slot 0 at the current model's LiveData, or clears it when there
                // is none. Later value changes then come back through onFieldChange with local
                // field id 0.
                updateLiveDataRegistration(0, viewModelData);

                // A null view model, null LiveData or null value all unbox to 0f, which leaves the
                // image fully transparent.
                scale = ViewDataBinding.safeUnbox(viewModelData != null ? viewModelData.getValue() : null);
        } else {
                scale = 0f;
        }
        // View.setAlpha needs API level 11, so older builds skip it.
        if (scaleFlags != 0 && getBuildSdkInt() >= 11) {
            this.backgroundImage.setAlpha(scale);
        }
        // The listener never changes, so it is attached only on a full rebind. Setting a view
        // model alone (0x2 & 0x4 == 0) leaves it in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backgroundImage.setOnClickListener(mCallback1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeData((MutableLiveData<Float>) object, fieldId);
    }
    private boolean onChangeData(MutableLiveData<Float> Data, int fieldId) {
        // Only a whole-value change marks bit 0. Returning true tells the base class that a rebind
        // is needed.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 60 is the only one accepted; any other id returns false so the caller knows
        // it was not applied.
        if (60 == variableId) {
            setViewModel((BannerOverlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BannerOverlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers that variable 60 changed, then schedules the pass that re-registers
        // the scale LiveData.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        BannerOverlayViewModel viewModel = mViewModel;
        // sourceId is not checked because there is only one callback. Clicks made while no view
        // model is set do nothing.
        if (viewModel != null) {
            viewModel.fireClose();
        }
    }

    // bit 0: scale data, bit 1: view model, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
