/*
 * Declares the binding for one bottom navigation tab item: it holds the title, icon and label
 * views and leaves the setters for tab data, tab listener, tab presenter and main presenter to a
 * concrete subclass. The constructor passes the binding component, root view and local field count
 * to ViewDataBinding and keeps the three views as final fields.
 */
package it.vodafone.my190.binding;

import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;

import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.menu.dto.MenuItem2;
import it.vodafone.my190.presentation.anchor.AnchorPresenter;
import it.vodafone.my190.presentation.main.MainPresenter;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

public abstract class BottomNavigationViewItemBinding extends ViewDataBinding {

    public final MyVodafoneTextView titleView;

    protected AppViewModel mTabListener;

    protected AnchorPresenter mTabPresenter;

    protected MainPresenter mMainPresenter;

    public final AppCompatImageView iconView;

    public final MyVodafoneTextView labelView;

    protected LiveData<MenuItem2> mTabData;

    /**
     * localFieldCount is the number of observable fields the concrete binding tracks, and it is
     * passed unchanged to ViewDataBinding.
     */
    protected BottomNavigationViewItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, MyVodafoneTextView titleView, AppCompatImageView iconView, MyVodafoneTextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public abstract void setTabData(LiveData<MenuItem2> tabData);

    public abstract void setTabListener(AppViewModel tabListener);

    public abstract void setTabPresenter(AnchorPresenter presenter);

    public abstract void setMainPresenter(MainPresenter presenter);
}
