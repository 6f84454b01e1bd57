/*
 * Holds the seven views of the deactivation_dialog_thank_you layout and the
 * ProductDeactivationDialogResult that drives them. The inflate overloads return the binding for
 * that layout through ViewDataBinding.inflateInternal. Callers then pass a result through
 * setResult, and the concrete subclass sets texts, visibilities, the icon and the button actions
 * from it.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;
import it.vodafone.my190.iservices.activeoffersdetails.models.ProductDeactivationDialogResult;

public abstract class DeactivationDialogThankYouBinding extends ViewDataBinding {

    public final AppCompatButton confirmButton;
    public final AppCompatImageView iconImage;
    public final AppCompatButton cancelButton;
    public final AppCompatTextView titleText;
    public final AppCompatTextView messageText;
    public final AppCompatTextView footerText;
    /**
     * Kept as a plain View reference; the subclass locates it by id and never binds data to it.
     */
    public final View separator;

    /**
     * The subclass reads this when binding and again at each button click.
     */
    protected ProductDeactivationDialogResult mResult;

    protected DeactivationDialogThankYouBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton confirmButton, AppCompatImageView iconImage, AppCompatButton cancelButton, AppCompatTextView titleText, AppCompatTextView messageText, AppCompatTextView footerText, View separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.iconImage = iconImage;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.footerText = footerText;
        this.separator = separator;
    }

    public abstract void setResult(ProductDeactivationDialogResult result);

    public static DeactivationDialogThankYouBinding inflate(LayoutInflater inflater,
                                                            ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DeactivationDialogThankYouBinding inflate(LayoutInflater inflater,
                                                            ViewGroup root, boolean attachToRoot,
                                                            Object bindingComponent) {
        // Casts the binding that inflateInternal builds for the thank-you layout.
        return (DeactivationDialogThankYouBinding) ViewDataBinding.inflateInternal(inflater, R.layout.deactivation_dialog_thank_you, root, attachToRoot, bindingComponent);
    }
}
