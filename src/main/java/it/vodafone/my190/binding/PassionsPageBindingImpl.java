/*
 * Binds a PassionsPageViewModel to a page with a title, a separator view and a recycler. The title
 * comes from a plain getter, not LiveData, so nothing is observed. setViewModel and invalidateAll
 * mark bits and request a rebind, and executeBindings then copies the title into titleText. A
 * click on the separator calls close on the view model.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import it.vodafone.my190.R;
import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.presentation.counters.passions_page.PassionsPageViewModel;

public class PassionsPageBindingImpl extends PassionsPageBinding implements ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the recycler is found by id, in slot 3; the root, titleText and separatorView take
        // slots 0 to 2.
        sViewsWithIds.put(R.id.passionsRecycler, 3);
    }

    // views
    private final ConstraintLayout rootLayout;
    private final View separatorView;
    private final View.OnClickListener mCallback;
    // variables
    private long mDirtyFlags = -1L;

    public PassionsPageBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4,
                sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("UnusedDeclaration")
    private PassionsPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]    //passionsRecycler
                , (TextView) bindings[1]    //titleText
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.separatorView = (View) bindings[2];
        this.separatorView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ItemClickListener(this, 1); //separatorView
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x02 is full invalidation and also attaches the separator listener; 0x01 marks a new
            // view model.
            mDirtyFlags = 0x02L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            setViewModel((PassionsPageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PassionsPageViewModel viewModel) {
        // Marks 0x01, which rebinds the title without reattaching the separator listener.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x01L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered here, so there is no field change to route.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String viewModelTitle = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PassionsPageViewModel viewModel = this.viewModel;

        // 0x03 covers both bits. A null view model leaves the title null, and a title changed
        // inside the view model shows only after setViewModel or invalidateAll runs again.
        if ((0x03L & dirtyFlags) != 0) {  // read viewModel
            // read viewModel.getTitle()
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
        }

        if ((dirtyFlags & 0x02L) != 0) {
            // The listener is attached only on a full invalidation.
            this.separatorView.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 0x03L) != 0) {  // read viewModel.getTitle()
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View callbackView) {
        // sourceId is not checked since only one listener exists; with no view model the click is
        // ignored.
        PassionsPageViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = false;
        viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.close();
        }
    }
}
