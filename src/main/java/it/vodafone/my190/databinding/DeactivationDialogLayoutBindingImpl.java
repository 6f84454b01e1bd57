/*
 * Fills the deactivation confirmation dialog from a ProductDeactivationConfirmation: its
 * description goes to messageText, its secondary button text to the cancel button, and the two
 * buttons' clicks are forwarded to the confirmation's cancel and deactivation actions.
 * setConfirmation marks bit 0x1 and requests a rebind. executeBindings then copies the texts, and
 * on the full-rebind pass it also attaches the two click listeners. No observable fields are
 * watched, so the views change only when setConfirmation or invalidateAll is called.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.vodafone.my190.generated.callback.OnClickListener;
import it.vodafone.my190.iservices.activeoffersdetails.models.ProductDeactivationConfirmation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DeactivationDialogLayoutBindingImpl extends DeactivationDialogLayoutBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1: confirmation changed, 0x2: full rebind
    private long dirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public DeactivationDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots: 0 is the root ConstraintLayout, 1 the message text, 2 the
        // cancel button and 3 the confirm button, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DeactivationDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[3]
            , (AppCompatButton) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.messageText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The listeners are built once and carry ids 1 and 2 back to _internalCallbackOnClick;
        // they exist before invalidateAll schedules the pass that attaches them.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the only one that attaches the click listeners, so it is set on
            // construction and on every invalidateAll.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 48 is the only variable this binding accepts; any other id returns false, so the
        // caller can tell the value was not applied.
        if (48 == variableId) {
            setConfirmation((ProductDeactivationConfirmation) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setConfirmation(ProductDeactivationConfirmation Confirmation) {
        this.mConfirmation = Confirmation;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means a setConfirmation that arrives during this pass sets a
            // new bit and triggers another pass.
            this.dirtyFlags = 0;
        }
        String ConfirmationMessage = null;
        String ConfirmationLeftActionName = null;
        ProductDeactivationConfirmation Confirmation = mConfirmation;

        // With a null confirmation both texts stay null, so the message and the cancel label are
        // cleared rather than left showing old values.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Confirmation != null) {
                ConfirmationMessage = Confirmation.getDescription();
                ConfirmationLeftActionName = Confirmation.getSecondaryButtonTextValue();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // This runs only on the full-rebind pass; a later setConfirmation needs no
            // re-attachment, because the click handler reads mConfirmation when the click happens.
            this.confirmButton.setOnClickListener(mCallback2);
            this.cancelButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The cancel button shows the secondary button text. The confirm button's label is not set
            // by this class.
            TextViewBindingAdapter.setText(this.cancelButton, ConfirmationLeftActionName);
            TextViewBindingAdapter.setText(this.messageText, ConfirmationMessage);
        }
    }

    // callback 1 belongs to the cancel button, callback 2 to the confirm button
    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
        // Each branch reads mConfirmation at click time and does nothing if it or its action is
        // null, so a click before any confirmation is set is ignored.
        if (callbackId == 1) {
            ProductDeactivationConfirmation Confirmation = mConfirmation;
            if (Confirmation != null) {
                Function1<View, Unit> ConfirmationLeftAction = Confirmation.getCancelClick();
                if (ConfirmationLeftAction != null) {
                    ConfirmationLeftAction.invoke(callbackArg_0);
                }
            }
        } else if (callbackId == 2) {
            ProductDeactivationConfirmation Confirmation = mConfirmation;
            if (Confirmation != null) {
                Function1<View, Unit> ConfirmationRightAction = Confirmation.getDeactivationClick();
                if (ConfirmationRightAction != null) {
                    ConfirmationRightAction.invoke(callbackArg_0);
                }
            }
        }
    }

}
