/*
 * Abstract base for the error layout binding: it holds the three views found in the layout and the
 * ErrorViewModel variable. A subclass such as ErrorContentBinding supplies the view lookup, the
 * setter and the binding logic.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import it.vodafone.my190.presentation.error.ErrorViewModel;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

public abstract class ErrorBinding extends ViewDataBinding {
    // variables
    protected ErrorViewModel mViewModel;
    // views
    public final MyVodafoneTextView errorTitle;
    public final androidx.appcompat.widget.AppCompatImageView errorIcon;
    public final MyVodafoneTextView errorText;


    /**
     * Subclasses pass views already cast from their bindings array; localFieldCount is the number
     * of LiveData slots they observe.
     */
    protected ErrorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, MyVodafoneTextView errorTitle, androidx.appcompat.widget.AppCompatImageView errorIcon, MyVodafoneTextView errorText) {
        super(bindingComponent, root, localFieldCount);
        this.errorTitle = errorTitle;
        this.errorIcon = errorIcon;
        this.errorText = errorText;
    }

    public abstract void setViewModel(ErrorViewModel viewModel);

}
