/*
 * Abstract binding for the app-language layout. It holds the AppLanguageViewModel reference that a
 * subclass sets and its executeBindings reads, and offers static inflate helpers that return a
 * typed binding for R.layout.layout_app_languages.
 */
package com.lorrania.mva10.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.R;

public abstract class LayoutAppLanguagesBinding extends ViewDataBinding {
    @androidx.annotation.Nullable
    protected  com.lorrania.mva10.framework.settings.ui.settings.applanguage.AppLanguageViewModel mViewModel;

    protected LayoutAppLanguagesBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations store the model, mark it dirty and request a rebind, as
     * LayoutAppLanguagesBindingImpl does.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable com.lorrania.mva10.framework.settings.ui.settings.applanguage.AppLanguageViewModel ViewModel);

    public com.lorrania.mva10.framework.settings.ui.settings.applanguage.AppLanguageViewModel getViewModel() {
        return mViewModel;
    }
    @androidx.annotation.NonNull
    public static LayoutAppLanguagesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot
) {
        // When no component is given, DataBindingUtil.getDefaultComponent() is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static LayoutAppLanguagesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot
, @androidx.annotation.Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, which is added to root when
        // attachToRoot is true. The cast assumes that layout is bound to this class.
        return ((LayoutAppLanguagesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_app_languages, root, attachToRoot, component)
        );
    }
}
