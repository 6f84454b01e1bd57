/*
 * Entry point for inflating the loading-button layout as a data binding. The short inflate
 * overload passes the default binding component to the long one. The long one has
 * ViewDataBinding.inflateInternal inflate the layout and build its binding, and the result is cast
 * to this base type.
 */
package com.lorrania.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrania.foundation.R;

/**
 * Base binding for R.layout.layout_loading_button_custom_view. The layout binds no views and
 * declares no variables.
 */
public abstract class LayoutLoadingButtonCustomViewBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observables the subclass watches; the subclass passes 0.
     */
    protected LayoutLoadingButtonCustomViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static LayoutLoadingButtonCustomViewBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutLoadingButtonCustomViewBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutLoadingButtonCustomViewBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_loading_button_custom_view, root, attachToRoot, component);
    }
}
