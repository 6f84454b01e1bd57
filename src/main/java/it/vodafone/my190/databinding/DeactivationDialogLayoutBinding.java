/*
 * Holds the views of the deactivation_dialog_layout layout (a confirm button, a cancel button and
 * a message text) and the ProductDeactivationConfirmation that fills them. The inflate overloads
 * return the binding for that layout via ViewDataBinding.inflateInternal, and callers then hand it
 * a confirmation through setConfirmation.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;
import it.vodafone.my190.iservices.activeoffersdetails.models.ProductDeactivationConfirmation;

public abstract class DeactivationDialogLayoutBinding extends ViewDataBinding {

    public final AppCompatButton confirmButton;
    public final AppCompatButton cancelButton;
    public final AppCompatTextView messageText;

    /**
     * The subclass reads this both when binding text and at click time, so replacing it also
     * changes what later clicks do.
     */
    protected ProductDeactivationConfirmation mConfirmation;

    protected DeactivationDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton confirmButton, AppCompatButton cancelButton, AppCompatTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.messageText = messageText;
    }

    public abstract void setConfirmation(ProductDeactivationConfirmation confirmation);

    public static DeactivationDialogLayoutBinding inflate(LayoutInflater inflater,
                                                          ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component registered on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DeactivationDialogLayoutBinding inflate(LayoutInflater inflater,
                                                          ViewGroup root, boolean attachToRoot,
                                                          Object bindingComponent) {
        return (DeactivationDialogLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.deactivation_dialog_layout, root, attachToRoot, bindingComponent);
    }
}
