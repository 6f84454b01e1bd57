/*
 * Abstract binding that holds a single ProgressBar and the int progress bound to it; a subclass
 * applies the value.
 */
package it.vodafone.my190.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTokenListBinding extends ViewDataBinding {
    public final ProgressBar progressBar;

    /**
     * 0 until a subclass sets it.
     */
    protected int mProgress;

    protected ItemTokenListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }
}
