/*
 * Keeps the stories RecyclerView in step with a StoriesUiState whose stories are an
 * ObservableField. setState sets bit 1, and executeBindings then registers state.getStories() as
 * observed local field 0. When that field later changes, onStateFieldChange sets bit 0 and the
 * list is bound again without a new setState. Each pass hands the current field object to
 * bindStoriesCircleItems.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.my190.dashboardlocal.ui.model.StoriesUiState;
import it.vodafone.my190.news.storiescircles.bindingAdapter.StoriesCirclesBindingAdapterKt;

import java.util.List;

public class LayoutDashboardStoriesBindingImpl extends LayoutDashboardStoriesBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // bit 0: stories field changed, bit 1: state changed, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public LayoutDashboardStoriesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LayoutDashboardStoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, matching the single slot 0 that
        // executeBindings uses in updateRegistration.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[0]);
        this.storiesList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes the 0x7 tests, so a full rebind re-reads the state and
            // re-registers its stories field.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field: the state's stories ObservableField.
                return onStateFieldChange((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onStateFieldChange(ObservableField State, int fieldId) {
        switch (fieldId) {
            // Field id 0 is what ObservableField.set reports for a whole-value change. Other ids
            // are ignored and return false, so they start no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 55 is the id this layout uses for state; other ids return false.
        if (55 == variableId) {
            setState((StoriesUiState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(StoriesUiState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoriesUiState state = mState;
        ObservableField stateStories = null;
        List stateStoriesGet = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // With a null state, null reaches both updateRegistration(0, ...) and the adapter.
                if (state != null) {
                    stateStories = state.getStories();
                }
            // Registering the new field, or null, replaces whatever slot 0 held before, so a
            // replaced state stops driving this list.
            updateRegistration(0, stateStories);


                if (stateStories != null) {
                    stateStoriesGet = (List) stateStories.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            StoriesCirclesBindingAdapterKt.bindStoriesCircleItems(this.storiesList, stateStories);
        }
    }
}
