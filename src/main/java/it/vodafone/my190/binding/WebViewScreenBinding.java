/*
 * Binds a web view screen layout, holding a WebView and a progress container, to a
 * WebViewHybridViewModel. The view model is only stored: no LiveData is observed, onFieldChange
 * ignores every change, and executeBindings clears the dirty flags without touching any view.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import it.vodafone.my190.R;
import it.vodafone.my190.databinding.DynamicHeightHybridBinding;
import it.vodafone.my190.presentation.webviews.WebViewHybridViewModel;

public class WebViewScreenBinding extends DynamicHeightHybridBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	private final FrameLayout rootLayout;
	private long mDirtyFlags = -1;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slots 1 and 2 come from view ids, and slot 0 is the root FrameLayout.
		sViewsWithIds.put(R.id.webview, 1);
		sViewsWithIds.put(R.id.progress_container, 2);
	}

	public WebViewScreenBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private WebViewScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero observer slots, consistent with onFieldChange having no cases.
		super(bindingComponent, root, 0
				, (FrameLayout) bindings[2]
				, (WebView) bindings[1]);
		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 1 marks a full rebind, which executeBindings clears without further work.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Only variable id 23 is accepted.
		if (23 == variableId) {
			setViewModel((WebViewHybridViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(WebViewHybridViewModel ViewModel) {
		// No dirty bit or rebind follows, so the new view model reaches no view through this
		// binding.
		this.viewModel = ViewModel;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
}
