/*
 * Base binding for a footer layout whose root is a ConstraintLayout. It declares no variables and
 * only exposes that view to callers.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TransparentRecyclerFooterBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;

    protected TransparentRecyclerFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
    }
}
