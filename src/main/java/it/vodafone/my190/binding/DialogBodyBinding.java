/*
 * Maps two views, the root constraint layout and the body frame that becomes the inherited
 * container, and accepts an OverlayPresenter under variable id 1; the dirty flags only record
 * whether a pass is pending, since no view reads any data.
 */
package it.vodafone.my190.binding;

import android.view.View;

import it.vodafone.my190.R;
import it.vodafone.my190.presentation.dialog.OverlayPresenter;

/**
 * Binds no data. It keeps only the body frame and a presenter reference, and executeBindings() just clears the
 * flags.
 */
public class DialogBodyBinding extends DialogBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // R.id.body is looked up by id into slot 1 of the bindings array, which the constructor
        // passes up as container.
        sViewsWithIds.put(R.id.body, 1);
    }

    // bit set of pending binding updates
    private long dirtyFlags = -1L;

    // views

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogBodyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills two slots: the root layout in slot 0 and the id-matched body frame in
        // slot 1.
        this( bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DialogBodyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange(int, Object, int) has no case to handle and always returns
        // false.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value makes hasPendingBindings() report true until executeBindings()
            // clears it; no bit is tested, so 0x2 only marks the pass as pending.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the only accepted variable; any other id returns false and leaves the binding
        // unchanged.
        if (1 == variableId) {
            setDialogActions((OverlayPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDialogActions(OverlayPresenter DialogActions) {
        // Only stores the presenter: no bit is set and no rebind requested, because no view reads
        // it.
        this.dialogActions = DialogActions;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the same lock hasPendingBindings() uses means one pass makes it
            // return false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
