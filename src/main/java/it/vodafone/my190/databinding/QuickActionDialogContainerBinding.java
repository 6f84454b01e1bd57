/*
 * Gives typed access to the fragment container of the quick-action dialog layout and inflates that
 * layout through the data binding runtime. The three-argument inflate uses the default binding
 * component and delegates to the four-argument form, which inflates the layout resource and casts
 * the resulting binding.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import it.vodafone.my190.R;

public abstract class QuickActionDialogContainerBinding extends ViewDataBinding {

    // views
    public final FragmentContainerView fragmentContainer;

    protected QuickActionDialogContainerBinding(Object _bindingComponent, View root, int localFieldCount
        , FragmentContainerView fragmentContainer
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    public static QuickActionDialogContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on inflateInternal returning the binding registered for this layout
     * resource.
     */
    public static QuickActionDialogContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (QuickActionDialogContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.quick_action_dialog_container, root, attachToRoot, component);
    }

}
