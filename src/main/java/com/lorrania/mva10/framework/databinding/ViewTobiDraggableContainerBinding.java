/*
 * Declares the binding for view_tobi_draggable_container, exposing its one TobiDraggableCustomView
 * as draggableView with no data variables. Either inflate overload inflates that layout and casts
 * the result to this type.
 */
package com.lorrania.mva10.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.R;

public abstract class ViewTobiDraggableContainerBinding extends ViewDataBinding {

    protected ViewTobiDraggableContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.lorrania.mva10.framework.mva12.tobi.TobiDraggableCustomView draggableView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        
        this.draggableView = draggableView;
        
    }
    
    
    
    /**
     * The only view reference; callers drive the draggable view through it directly.
     */
    public final com.lorrania.mva10.framework.mva12.tobi.TobiDraggableCustomView draggableView;
    
    
        public static ViewTobiDraggableContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
            // Supplies the default DataBindingComponent to the four-argument overload.
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
    
    
    
    public static ViewTobiDraggableContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
            // Inflates the container layout and returns its binding, adding it to root only when
            // attachToRoot is true.
            return (ViewTobiDraggableContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_tobi_draggable_container, root, attachToRoot, bindingComponent);
        }
        
    
}
