/*
 * Abstract base for the main screen binding. It exposes the content FrameLayout and holds a
 * MainPresenter that a subclass stores through setPresenter.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

import it.vodafone.my190.presentation.main.MainPresenter;

public abstract class MainBinding extends ViewDataBinding {
    public final FrameLayout contentFrame;
    protected MainPresenter presenter;

    protected MainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout contentFrame) {
        super(bindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame;
    }

    public abstract void setPresenter(MainPresenter mainPresenter);
}
