/*
 * Abstract base for a business login page binding. It exposes five text views and holds a
 * BusinessPageViewModel and a BusinessFragment as layout variables. A subclass supplies the views
 * once through the constructor and implements setViewModel. The fragment accessors only store and
 * return the reference.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import it.vodafone.my190.presentation.login.business.BusinessPageViewModel;
import it.vodafone.my190.presentation.login.business.BusinessFragment;

public abstract class BusinessPageBinding extends ViewDataBinding {
    public final AppCompatTextView actionButton;
    public final AppCompatTextView contentView;
    public final AppCompatTextView descriptionView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;
    /**
     * Read by the subclass during binding and when a click is handled, so it may be null until
     * setViewModel is called.
     */
    protected BusinessPageViewModel viewModel;

    /**
     * localFieldCount is the number of observable slots the subclass uses in its
     * updateLiveDataRegistration calls.
     */
    protected BusinessPageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView descriptionView, AppCompatTextView actionButton, AppCompatTextView contentView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.actionButton = actionButton;
        this.contentView = contentView;
    }

    public abstract void setViewModel(BusinessPageViewModel businessPageViewModel);

    /**
     * Layout variable that no expression reads: the binding only holds it for the screen.
     */
    protected BusinessFragment mFragment;

    /**
     * Only stores the reference. It sets no dirty bit and requests no rebind, so nothing on screen
     * changes.
     */
    public void setFragment(BusinessFragment fragment) {
        this.mFragment = fragment;
    }

    public BusinessFragment getFragment() {
        return mFragment;
    }
}
