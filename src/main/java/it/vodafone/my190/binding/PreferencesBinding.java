/*
 * Abstract base that keeps the preferences recycler view and a protected view model; the subclass
 * supplies the concrete setViewModel.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import it.vodafone.my190.presentation.impostazioni.PreferencesViewModel;

public abstract class PreferencesBinding extends ViewDataBinding {

    public final RecyclerView preferencesRecycler;

    /**
     * Stored here by the subclass; no binding expression shown reads it.
     */
    protected PreferencesViewModel viewModel;

    protected PreferencesBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , RecyclerView preferencesRecycler) {
        super(bindingComponent, root_, localFieldCount);
        this.preferencesRecycler = preferencesRecycler;
    }

    public abstract void setViewModel(PreferencesViewModel viewModel);
}
