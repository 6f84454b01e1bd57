/*
 * Abstract binding for the settings layout: it exposes the layout's recycler view and holds the
 * settings view model for a concrete subclass. Both inflate overloads go through the data binding
 * library's internal inflater with the settings layout. The three-argument form uses the default
 * binding component. The subclass implements setViewModel and decides how the model reaches the
 * views.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.settings.SettingsViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView settingsRecycler;

    /**
     * Protected so the implementing subclass can read it during a rebind.
     */
    protected SettingsViewModel mViewModel;

    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView settingsRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsRecycler = settingsRecycler;
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater,
        android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component argument is passed straight to the inflater; the result is cast to this type,
     * so the layout must bind to a subclass of it.
     */
    public static FragmentSettingsBinding inflate(LayoutInflater inflater,
        android.view.ViewGroup root, boolean attachToRoot,
        Object component) {
        return ((FragmentSettingsBinding) ViewDataBinding.inflateInternal(inflater, it.vodafone.my190.R.layout.fragment_settings, root, attachToRoot, component)
        );
    }
    public abstract void setViewModel(SettingsViewModel viewModel);

}
