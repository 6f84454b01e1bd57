package com.lorrania.mva10.framework.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the shimmer placeholder layout, with no variables and no exposed views.
 */
public abstract class LayoutMyPlansShimmeringBinding extends ViewDataBinding {
    protected LayoutMyPlansShimmeringBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
