package it.vodafone.my190.binding;

import android.view.View;

import it.vodafone.my190.R;
import it.vodafone.my190.presentation.dialog.OverlayPresenter;

/**
 * Binds no data. It keeps only the body frame and a presenter reference, and f() just clears the
 * flags.
 */
public class DialogBodyBinding extends DialogBaseBinding {

    private static final android.databinding.ViewDataBinding.b_2 sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.body, 1);
    }

    // bit set of pending binding updates
    private long dirtyFlags = -1L;

    // views

    private final android.support.constraint.ConstraintLayout rootLayout;

    public DialogBodyBinding(android.databinding.e bindingComponent, View root) {
        // Two slots: 0 is the root layout, and 1 is the body frame from sViewsWithIds, passed on
        // as container.
        this( bindingComponent, root, a(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DialogBodyBinding(android.databinding.e bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so a(int, Object, int) has no case to handle and always returns
        // false.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
        );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        g();
    }

    @Override
    public void g() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        j();
    }

    @Override
    public boolean h() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setDialogActions((OverlayPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDialogActions(OverlayPresenter DialogActions) {
        // Only stores the presenter. No flag is set, since no view depends on it.
        this.dialogActions = DialogActions;
    }

    @Override
    protected void f() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
