/*
 * Abstract base for the passions page binding: it keeps the recycler and title views handed in by
 * the subclass constructor and a protected view model, and leaves setViewModel to the subclass.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import it.vodafone.my190.presentation.counters.passions_page.PassionsPageViewModel;

public abstract class PassionsPageBinding extends ViewDataBinding {

    public final RecyclerView passionsRecycler;

    public final TextView titleText;

    /**
     * Assigned only through the subclass's setViewModel; the subclass's executeBindings reads its
     * title.
     */
    protected PassionsPageViewModel viewModel;

    protected PassionsPageBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , RecyclerView passionsRecycler
            , TextView titleText) {
        super(bindingComponent, root_, localFieldCount);
        this.passionsRecycler = passionsRecycler;
        this.titleText = titleText;
    }

    public abstract void setViewModel(PassionsPageViewModel viewModel);
}
