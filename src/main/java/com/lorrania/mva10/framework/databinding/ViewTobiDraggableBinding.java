/*
 * Declares the binding for view_tobi_draggable as a holder of six view references: icon, group,
 * notification badge, Flow helper, TobiView and label. It has no data variables or model, so
 * callers work the views directly through these public fields. Either inflate overload inflates
 * the layout and casts the result to this type.
 */
package com.lorrania.mva10.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.R;

public abstract class ViewTobiDraggableBinding extends ViewDataBinding {

    protected ViewTobiDraggableBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView iconView
            , androidx.constraintlayout.widget.Group groupView
            , com.lorrania.foundation.ui.notificationbadge.NotificationBadgeCustomView badgeView
            , androidx.constraintlayout.helper.widget.Flow flowView
            , com.lorrania.foundation.ui.tobi.TobiView tobiView
            , android.widget.TextView labelView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        
        this.iconView = iconView;
        
        this.groupView = groupView;
        
        this.badgeView = badgeView;
        
        this.flowView = flowView;
        
        this.tobiView = tobiView;
        
        this.labelView = labelView;
        
    }
    
    
    
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    
    /**
     * A ConstraintLayout Group applies visibility and elevation changes to all its referenced
     * views together.
     */
    public final androidx.constraintlayout.widget.Group groupView;
    
    public final com.lorrania.foundation.ui.notificationbadge.NotificationBadgeCustomView badgeView;
    
    /**
     * A ConstraintLayout Flow lays out its referenced views in a chain or grid, inside the same
     * parent.
     */
    public final androidx.constraintlayout.helper.widget.Flow flowView;
    
    public final com.lorrania.foundation.ui.tobi.TobiView tobiView;
    
    public final android.widget.TextView labelView;
    
    
        /**
         * Supplies the default DataBindingComponent and delegates to the four-argument overload.
         */
        public static ViewTobiDraggableBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
    
    
    
    public static ViewTobiDraggableBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
            // Inflates view_tobi_draggable and returns its binding, attaching to root only when
            // attachToRoot is true.
            return (ViewTobiDraggableBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_tobi_draggable, root, attachToRoot, bindingComponent);
        }
        
    
}
