/*
 * Binds a ChartEmptyPageViewModel to the action text view and makes the root layout clickable. No
 * LiveData is observed, so the model's displayCta() and getActionText() are read only when a
 * rebind runs. setViewModel sets bit 1 and invalidateAll sets bit 2. executeBindings refreshes the
 * action view for either bit, and attaches the root click listener only for bit 2. A click on the
 * root calls the model's onActionClicked.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.R;
import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.presentation.counters.chart_empty_page.ChartEmptyPageViewModel;

public class ChartEmptyPageBindingImpl extends ChartEmptyPageBinding implements ItemClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root ConstraintLayout, which receives the single click listener.
     */
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;
    // holds the last bitmask
    private long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        // The title and message views are found by id at slots 2 and 3. Neither is bound to any
        // expression.
        sViewsWithIds.put(R.id.message, 3);
    }

    public ChartEmptyPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ChartEmptyPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slots, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        this.dirtyFlags = -1;
        this.actionView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.clickListener = new ItemClickListener(this, 1);
        // Replaces the starting value of -1 with bit 2, which covers both the text mask 3 and the
        // listener mask 2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 23 is the only variable id handled. Any other id returns false.
        if (23 == variableId) {
            setViewModel((ChartEmptyPageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ChartEmptyPageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 hits mask 3, so the next pass re-reads displayCta and the action text from the
            // new model.
            this.dirtyFlags |= 1;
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
        String viewModelAction = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChartEmptyPageViewModel viewModel = this.viewModel;
        int actionViewVisibility = 0;
        // The model holds no LiveData, so a later change to what displayCta or getActionText
        // returns shows only after setViewModel or invalidateAll runs again.
        if ((3 & dirtyFlags) != 0) {
            boolean viewModelDisplayCta;
            if (viewModel != null) {
                viewModelDisplayCta = viewModel.displayCta();
                viewModelAction = viewModel.getActionText();
            } else {
                viewModelAction = null;
                viewModelDisplayCta = false;
            }
            if ((dirtyFlags & 3) != 0) {
                if (viewModelDisplayCta) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // Visibility stays 0 (View.VISIBLE) when displayCta is true and becomes View.GONE
            // otherwise. A null model also gives GONE.
            if (!viewModelDisplayCta) {
                actionViewVisibility = View.GONE;
            }
        }
        if ((3 & dirtyFlags) != 0) {
            // The text is set even when the view is hidden, so it is already in place if
            // displayCta later turns true.
            TextViewBindingAdapter.setText(this.actionView, viewModelAction);
            this.actionView.setVisibility(actionViewVisibility);
        }
        if ((dirtyFlags & 2) != 0) {
            // Attached only on a full invalidation, because the listener is final and reads
            // this.viewModel when clicked.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        boolean viewModelNotNull = true;
        // The position argument is ignored, since only one listener exists. A click with no model
        // does nothing.
        ChartEmptyPageViewModel chartEmptyPageViewModel = this.viewModel;
        if (chartEmptyPageViewModel == null) {
            viewModelNotNull = false;
        }
        if (viewModelNotNull) {
            chartEmptyPageViewModel.onActionClicked();
        }
    }
}
