/*
 * Declares the binding for settings_sub_item_with_toggle. It holds references to the toggle image,
 * the title, the icon and the subtitle views plus the bound SettingsSubItemWithToggleViewModel.
 * Both inflate overloads inflate that layout and cast to this type, the first using the default
 * DataBindingComponent.
 */
package com.lorrania.mva10.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.R;

public abstract class SettingsSubItemWithToggleBinding extends ViewDataBinding {

    protected SettingsSubItemWithToggleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView toggleIcon
            , android.widget.TextView titleView
            , androidx.appcompat.widget.AppCompatImageView iconView
            , android.widget.TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        
        this.toggleIcon = toggleIcon;
        
        this.titleView = titleView;
        
        this.iconView = iconView;
        
        this.subtitleView = subtitleView;
        
    }
    
    /**
     * Protected so the subclass can assign it in setModel; null until a model is set.
     */
    protected com.lorrania.mva10.framework.settings.ui.settings.SettingsSubItemWithToggleViewModel mModel;
    
    /**
     * A plain ImageView whose drawable shows the toggle state and which receives the toggle click.
     */
    public final android.widget.ImageView toggleIcon;
    
    public final android.widget.TextView titleView;
    
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    
    public final android.widget.TextView subtitleView;
    
    
    public abstract void setModel(com.lorrania.mva10.framework.settings.ui.settings.SettingsSubItemWithToggleViewModel Model);

    
    
    public com.lorrania.mva10.framework.settings.ui.settings.SettingsSubItemWithToggleViewModel getModel() {
    
    
        return mModel;
    
    
    }
    
    
        /**
         * Passes the default DataBindingComponent on to the four-argument overload.
         */
        public static SettingsSubItemWithToggleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
    
    
    
    public static SettingsSubItemWithToggleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
            // The cast holds because the inflated layout is the one this binding type belongs to;
            // the view is attached to root only when attachToRoot is true.
            return (SettingsSubItemWithToggleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_sub_item_with_toggle, root, attachToRoot, bindingComponent);
        }
        
    
}
