/*
 * Declares the binding for the settings_sub_item layout. It holds the title, icon and value views
 * plus the bound SettingsSubItemViewModel, and its inflate overloads cast what inflateInternal
 * returns to this type. The model is set through setModel, which the subclass implements by
 * flagging and scheduling a rebind.
 */
package com.lorrania.mva10.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.R;

public abstract class SettingsSubItemBinding extends ViewDataBinding {

    protected SettingsSubItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleView
            , androidx.appcompat.widget.AppCompatImageView iconView
            , android.widget.TextView valueView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        
        this.titleView = titleView;
        
        this.iconView = iconView;
        
        this.valueView = valueView;
        
    }
    
    /**
     * Protected so the subclass can assign it in setModel; getModel returns the last model set, or
     * null before any is set.
     */
    protected com.lorrania.mva10.framework.settings.ui.settings.SettingsSubItemViewModel mModel;
    
    public final android.widget.TextView titleView;
    
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    
    public final android.widget.TextView valueView;
    
    
    public abstract void setModel(com.lorrania.mva10.framework.settings.ui.settings.SettingsSubItemViewModel Model);

    
    
    public com.lorrania.mva10.framework.settings.ui.settings.SettingsSubItemViewModel getModel() {
    
    
        return mModel;
    
    
    }
    
    
        /**
         * Uses the default DataBindingComponent for callers that supply none.
         */
        public static SettingsSubItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
    
    
    
    public static SettingsSubItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
            // inflateInternal inflates settings_sub_item and creates its binding in one step,
            // adding the view to root only when attachToRoot is true.
            return (SettingsSubItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_sub_item, root, attachToRoot, bindingComponent);
        }
        
    
}
