/*
 * Abstract binding for a layout with a WebView and a FrameLayout progress container. The
 * constructor fixes both views, and the class also holds a WebViewHybridViewModel field for
 * subclasses.
 */
package it.vodafone.my190.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import it.vodafone.my190.presentation.webviews.WebViewHybridViewModel;

public abstract class DynamicHeightHybridBinding extends ViewDataBinding {

	public final FrameLayout progressContainer;
	public final WebView webView;
	/**
	 * Starts as null, and nothing in this class assigns it.
	 */
	protected WebViewHybridViewModel viewModel;

	protected DynamicHeightHybridBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout progressContainer, WebView webView) {
		super(bindingComponent, root, localFieldCount);
		this.progressContainer = progressContainer;
		this.webView = webView;
	}

}
