/*
 * Abstract binding base that stores one ConstraintLayout, received from a subclass, in the final
 * rootLayout field; it declares no variables, so a subclass supplies only that view and its
 * observed-field count.
 */
package it.vodafone.my190.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

public abstract class BaseConstraintBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    protected BaseConstraintBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }


}
