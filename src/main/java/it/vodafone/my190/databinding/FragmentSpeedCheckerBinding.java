/*
 * Abstract binding for a layout whose only view is a frame layout exposed as container; it
 * declares no binding variables.
 */
package it.vodafone.my190.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentSpeedCheckerBinding extends ViewDataBinding {
    public final FrameLayout container;

    protected FragmentSpeedCheckerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}
