/*
 * Holds the consents screen's root ConstraintLayout for a binding with no variables and no
 * observed data. The subclass only clears the root's tag and runs empty rebinds.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentConsentsBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    protected FragmentConsentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
