/*
 * Abstract binding for the native sticky dialog layout. It exposes the two buttons, title, icon
 * and body views and a NativeStickyModel slot. Its static inflate methods build the concrete
 * binding through DataBindingUtil.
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
import it.vodafone.my190.nativeSticky.models.NativeStickyModel;

public abstract class NativeStickyDialogLayoutBinding extends ViewDataBinding {

    /**
     * Stored by the subclass's setModel and read both when binding and at click time.
     */
    protected NativeStickyModel mModel;
    public final AppCompatButton dismissButton;
    public final AppCompatButton primaryButton;
    public final AppCompatTextView titleText;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView bodyText;

    protected NativeStickyDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton dismissButton, AppCompatButton primaryButton
        , AppCompatTextView titleText, AppCompatImageView iconImage
        , AppCompatTextView bodyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dismissButton = dismissButton;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.bodyText = bodyText;
    }

    public static NativeStickyDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static NativeStickyDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal returns the binding registered for this layout. The cast relies on that
        // binding being this type.
        return (NativeStickyDialogLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.native_sticky_dialog_layout, root, attachToRoot, bindingComponent);
    }

    public abstract void setModel(NativeStickyModel Model);
}
