/*
 * Holds the progress bar, help bubble and web view of the hybrid layout plus two model slots, one
 * for the bubble and one for the hybrid screen. Unlike the inflating bindings, it attaches to a
 * view that already exists: both bind overloads end in the library's bind call with the hybrid
 * layout resource, and the concrete subclass fills the fields.
 */
package it.vodafone.my190.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;
import it.vodafone.my190.hybrid.HybridViewModel;
import it.vodafone.my190.model.tobi.TobiBubbleViewModel;
import it.vodafone.my190.presentation.view.HelpBubbleView;

public abstract class HybridFragmentBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final HelpBubbleView helpBubbleView;
    public final WebView webView;
    protected TobiBubbleViewModel mTobiBubbleViewModel;
    protected HybridViewModel mHybridViewModel;

    protected HybridFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ProgressBar progressBar, HelpBubbleView helpBubbleView, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.helpBubbleView = helpBubbleView;
        this.webView = webView;
    }

    /**
     * Both setters are implemented by the subclass and take effect on the next binding pass.
     */
    public abstract void setTobiBubbleViewModel(TobiBubbleViewModel tobiBubbleViewModel);

    public abstract void setHybridViewModel(HybridViewModel hybridViewModel);

    public static HybridFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HybridFragmentBinding bind(View view, Object component) {
        return (HybridFragmentBinding) ViewDataBinding.bind(component, view, R.layout.hybrid_fragment);
    }
}
