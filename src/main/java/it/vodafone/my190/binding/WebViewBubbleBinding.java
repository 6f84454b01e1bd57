/*
 * Abstract binding for a screen that shows a web view and a help bubble, with the three views
 * received from a subclass and kept in final fields. The web-view model and the bubble model have
 * abstract setters, so a subclass controls whether a new value triggers a rebind. The fragment is
 * set and read directly here, without any dirty flag or rebind.
 */
package it.vodafone.my190.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import it.vodafone.my190.model.tobi.TobiBubbleViewModel;
import it.vodafone.my190.presentation.webviews.WebViewHybridViewModel;
import it.vodafone.my190.presentation.webviews.WebViewHybridFragment;

public abstract class WebViewBubbleBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout rootLayout;
    public final it.vodafone.my190.presentation.view.HelpBubbleView helpBubble;
    public final android.webkit.WebView webView;

    /**
     * Both stay null until a subclass setter stores them.
     */
    protected WebViewHybridViewModel webViewModel;
    protected TobiBubbleViewModel bubbleViewModel;

    protected WebViewBubbleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.RelativeLayout rootLayout, it.vodafone.my190.presentation.view.HelpBubbleView helpBubble, android.webkit.WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.helpBubble = helpBubble;
        this.webView = webView;
    }
    public abstract void setWebViewModel(WebViewHybridViewModel webViewModel);

    public abstract void setBubbleViewModel(TobiBubbleViewModel bubbleViewModel);

    /**
     * Layout variable that no expression reads: the binding only holds it for the screen.
     */
    protected WebViewHybridFragment mFragment;

    /**
     * Only stores the reference; the views are not refreshed.
     */
    public void setFragment(WebViewHybridFragment fragment) {
        this.mFragment = fragment;
    }

    public WebViewHybridFragment getFragment() {
        return mFragment;
    }
}
