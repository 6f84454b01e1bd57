package com.lorrania.mva10.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.R;

/**
 * Base type for the settings_item layout. The icon, list, title and subtitle fields are assigned
 * once in the constructor and never change.
 */
public abstract class SettingsItemBinding extends ViewDataBinding {

    protected SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView icon
            , androidx.recyclerview.widget.RecyclerView list
            , android.widget.TextView title
            , android.widget.TextView subtitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        
        this.icon = icon;
        
        this.list = list;
        
        this.title = title;
        
        this.subtitle = subtitle;
        
    }
    
    /**
     * This is written only through setViewModel, which also schedules the rebind that reads it.
     */
    protected com.lorrania.mva10.framework.settings.ui.settings.SettingsItemViewModel mViewModel;
    
    public final androidx.appcompat.widget.AppCompatImageView icon;
    
    public final androidx.recyclerview.widget.RecyclerView list;
    
    public final android.widget.TextView title;
    
    public final android.widget.TextView subtitle;
    
    
    public abstract void setViewModel(com.lorrania.mva10.framework.settings.ui.settings.SettingsItemViewModel ViewModel);
    
    
        public static SettingsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
            // Uses the app-wide default DataBindingComponent. Call the four-argument form to
            // supply another one.
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
    
    
    
    public static SettingsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
            // The cast holds only while settings_item maps to this binding type.
            return (SettingsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_item, root, attachToRoot, bindingComponent);
        }
        
    
}
