/*
 * Declares the fields and abstract setters shared by menu screen bindings. A concrete subclass
 * stores five layout variables in the protected fields and implements the setters. The constructor
 * records the views and included bindings that the subclass pulled out of the inflated layout.
 * Each of the three included bindings is passed to setContainedBinding so this binding is set as
 * its container.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import it.vodafone.my190.PlaceholderResolver;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.EnvironmentInfo;
import it.vodafone.my190.presentation.anchor.AnchorPresenter;
import it.vodafone.my190.presentation.menu.MenuViewModel;
import it.vodafone.my190.presentation.menu.MenuFragment;

public abstract class AbstractMenuBinding extends ViewDataBinding {
    protected PlaceholderResolver settings;
    protected AnchorPresenter headerState;
    protected MenuViewModel menuViewModel;
    protected AppViewModel detailState;
    protected EnvironmentInfo menuModel;
    public final BaseMenuBinding topHeaderBinding;
    public final ConstraintLayout rootLayout;
    public final RecyclerView menuList;
    public final SimSelectorBaseBinding simSelectorBinding;
    public final MenuHeaderBinding happyMenuBinding;
    public final NestedScrollView scrollView;

    /**
     * The subclass passes views it has already located, in this parameter order. Only the three
     * included bindings go through setContainedBinding; the plain views are just stored in their
     * final fields.
     */
    protected AbstractMenuBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , BaseMenuBinding topHeaderBinding
        , RecyclerView menuList
        , SimSelectorBaseBinding simSelectorBinding
        , MenuHeaderBinding happyMenuBinding
        , NestedScrollView scrollView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.topHeaderBinding = topHeaderBinding;
        setContainedBinding(this.topHeaderBinding);
        this.menuList = menuList;
        this.simSelectorBinding = simSelectorBinding;
        setContainedBinding(this.simSelectorBinding);
        this.happyMenuBinding = happyMenuBinding;
        setContainedBinding(this.happyMenuBinding);
        this.scrollView = scrollView;
    }
    public abstract void setSettings(PlaceholderResolver Settings);
    /**
     * setDetailState is overloaded, and the argument type picks the overload at compile time. A
     * bare null argument does not compile without a cast, because both overloads accept it.
     */
    public abstract void setDetailState(AnchorPresenter DetailState);
    public abstract void setMenuViewModel(MenuViewModel MenuViewModel);
    public abstract void setDetailState(AppViewModel DetailState);
    public abstract void setMenuModel(EnvironmentInfo MenuModel);

    /**
     * Layout variable that no expression reads: the binding only holds it for the screen.
     */
    protected MenuFragment mFragment;

    /**
     * Only stores the fragment. Unlike the layout variable setters, it marks nothing dirty and
     * requests no rebind.
     */
    public void setFragment(MenuFragment fragment) {
        this.mFragment = fragment;
    }

    public MenuFragment getFragment() {
        return mFragment;
    }

    /**
     * The link handler of the top header and the Happy card (setDetailState(AnchorPresenter)).
     */
    public void setMenuNavigator(AnchorPresenter menuNavigator) {
        // The value goes wherever the subclass's AnchorPresenter setter puts it. In MenuBinding
        // that is headerState, with dirty bit 0x200 and a rebind request.
        setDetailState(menuNavigator);
    }
}
