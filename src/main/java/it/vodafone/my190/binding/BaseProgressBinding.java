/*
 * Base for a single progress bar binding: it holds the ProgressBar view and the int mProgress that
 * ProgressBinding pushes into it, which is 0 until set.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ProgressBar;

public abstract class BaseProgressBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    protected int mProgress;

    protected BaseProgressBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ProgressBar progressBar
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.progressBar = progressBar;
    }
}
