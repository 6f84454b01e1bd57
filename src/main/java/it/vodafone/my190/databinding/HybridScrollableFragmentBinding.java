/*
 * Exposes the web view of the scrollable hybrid layout and inflates that layout into a binding;
 * with no model variables, the binding only gives typed access to the web view.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;

public abstract class HybridScrollableFragmentBinding extends ViewDataBinding {
    public final WebView webView;

    protected HybridScrollableFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    public static HybridScrollableFragmentBinding inflate(LayoutInflater inflater,
                                                          ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HybridScrollableFragmentBinding inflate(LayoutInflater inflater,
                                                          ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because the library maps this layout resource to a subclass of this type.
        return (HybridScrollableFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.hybrid_scrollable_fragment, root, attachToRoot, component);
    }
}
