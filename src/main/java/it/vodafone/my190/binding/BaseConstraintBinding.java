package it.vodafone.my190.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding that exposes the ConstraintLayout root. Subclasses pass it in from their bound view
 * array.
 */
public abstract class BaseConstraintBinding extends ViewDataBinding {

    public final android.support.constraint.ConstraintLayout rootLayout;

    protected BaseConstraintBinding(android.databinding.e bindingComponent, View root, int localFieldCount
            , android.support.constraint.ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }


}
