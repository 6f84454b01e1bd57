package it.vodafone.my190.binding;

import androidx.lifecycle.LiveData;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.BindingUtils;
import it.vodafone.my190.PlaceholderResolver;
import it.vodafone.my190.R;
import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.model.net.menu.dto.MenuItem2;
import it.vodafone.my190.presentation.anchor.AnchorPresenter;
import it.vodafone.my190.presentation.menu.MenuViewModel;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

/**
 * Binding class for a menu item row.
 *
 * @see MenuViewModel
 * @see MenuHeaderBinding
 */
public class MenuItemBinding
        extends MenuHeaderBinding
        implements ItemClickListener.ItemClickCallback {

    @SuppressWarnings("unused")
    private static final IncludedLayouts sIncludes = null;

    @SuppressWarnings({"all", "unused"})
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Flags of the bindings still to be executed.
     */
    private long mDirtyFlags = -1L;

    /**
     * Container field.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Listener to be notified of user "click" interaction of the header container.
     */
    private final View.OnClickListener onClickListenerPlan;

    /**
     * Listener to be notified of user "click" interaction of the content container.
     */
    private final View.OnClickListener onClickListenerOffer;

    /**
     * Default constructor.
     *
     * @param bindingComponent  the binding component.
     * @param root              the container view.
     */
    public MenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 covers bindings indices 0 through 7, which the private constructor reads. A new view
        // means changing this count and those casts together.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Constructor.
     * Create and set up all the components.
     * Finally mark all bindings as pending.
     */
    private MenuItemBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 7 matches local field ids 0 to 6, which executeBindings() registers and onFieldChange(int, Object, int)
        // dispatches. Index 0 is left for rootLayout, assigned below.
        super(bindingComponent, root, 7 , (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[6],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[5],
                (MyVodafoneTextView) bindings[2],
                (MyVodafoneTextView) bindings[4]
                , (MyVodafoneTextView) bindings[7]);

        this.menuIcon.setTag(null);
        this.arrowIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerContainer.setTag(null);
        this.contentContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // onItemClick maps source id 1 to primaryPlan (header) and 2 to secondaryPlan (content).
        // Both listeners are created before invalidateAll(), since executeBindings() attaches them when it handles 0x1000.
        onClickListenerPlan = new ItemClickListener(this, 1);
        onClickListenerOffer = new ItemClickListener(this, 2);

        invalidateAll();
    }

    /**
     * Marks all bindings as pending and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every guard in executeBindings() includes 0x1000, so this refreshes each view. Assigning
                // instead of OR-ing drops narrower pending bits, and this bit covers all of them.
                mDirtyFlags = 0x1000L;
        }

        requestRebind();
    }

    /**
     * Returns whether there are pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Sets the variable with the given id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet  = true;
        // Ids must match the ones each setter passes to a(int). An unknown id returns false. A
        // value of the wrong type throws ClassCastException at the cast.
        if (9 == variableId) {
            setSecondaryPlan((it.vodafone.my190.model.net.menu.dto.MenuItem2) variable);
        } else if (14 == variableId) {
            setPrimaryPlan((it.vodafone.my190.model.net.menu.dto.MenuItem2) variable);
        } else if (20 == variableId) {
            setState((PlaceholderResolver) variable);
        } else if (2 == variableId) {
            setPresenter((AnchorPresenter) variable);
        } else if (23 == variableId) {
            setViewModel((MenuViewModel) variable);
        } else {
            variableSet  = false;
        }

        return variableSet ;
    }

    /**
     * Sets the secondary plan, marks it dirty, notifies the change and requests a rebind.
     */
    @Override
    public void setSecondaryPlan(MenuItem2 var) {
        // There is no equality check, so setting the same plan again still marks it dirty and
        // requests a rebind. The same holds for every setter here.
        this.secondaryPlan = var;
        synchronized(this) {
            this.mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Sets the primary plan, marks it dirty, notifies the change and requests a rebind.
     */
    @Override
    public void setPrimaryPlan(MenuItem2 var) {
        this.primaryPlan = var;
        synchronized(this) {
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Sets the placeholder resolver, marks it dirty, notifies the change and requests a rebind.
     */
    @Override
    public void setState(PlaceholderResolver var) {
        this.state = var;
        synchronized(this) {
            this.mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Sets the {@link AnchorPresenter}, marks it dirty, notifies the change and requests a rebind.
     */
    @Override
    public void setPresenter(AnchorPresenter var) {
        this.presenter = var;
        synchronized(this) {
            this.mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Sets the view model, marks it dirty, notifies the change and requests a rebind.
     */
    @Override
    public void setViewModel(MenuViewModel var) {
        this.viewModel = var;
        synchronized(this) {
            this.mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Dispatches the change of an observed live data component to the matching handler.
     *
     * @param localFieldId      the index of the observed field.
     * @param observable        the reference to the live data component.
     * @param fieldId           the id of the changed property.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Case numbers are the local field ids passed to a(id, liveData) in executeBindings(), and each handler
        // sets bit 1 << id: case 3 sets 0x8, case 6 sets 0x40. An unknown id returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelFirstItemFlag((LiveData<Boolean>) observable, fieldId);
        case 1 :
            return onChangeViewModelSecondItemName((LiveData<String>) observable, fieldId);
        case 2 :
            return onChangeViewModelFirstItemValue((LiveData<String>) observable, fieldId);
        case 3 :
            return onChangeViewModelFirstItemName((LiveData<String>) observable, fieldId);
        case 4 :
            return onChangeViewModelSecondItemValue((LiveData<String>) observable, fieldId);
        case 5 :
            return onChangeViewModelSecondItemFlag((LiveData<Boolean>) observable, fieldId);
        case 6 :
            return onChangeViewModelFirstItemCode((LiveData<String>) observable, fieldId);
        }

        return false;
    }

    /**
     * Marks {@link MenuViewModel#firstItemFlag} dirty.
     *
     * @param observable    the live data observable with changing state.
     * @param fieldId       the id of the changed property.
     *
     * @return              {@code true} if the flag was set.
     */
    private boolean onChangeViewModelFirstItemFlag(LiveData<Boolean> observable, int fieldId) {
        // Only fieldId 0 marks the row dirty. Any other id returns false and leaves the flags
        // alone. The six handlers below follow the same rule.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    /**
     * Marks {@link MenuViewModel#secondItemName} dirty.
     *
     * @param observable    the live data observable with changing state.
     * @param fieldId       the id of the changed property.
     *
     * @return              {@code true} if the flag was set.
     */
    private boolean onChangeViewModelSecondItemName(LiveData<String> observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }

            return true;
        }

        return false;
    }

    /**
     * Marks {@link MenuViewModel#firstItemValue} dirty.
     *
     * @param observable    the live data observable with changing state.
     * @param fieldId       the id of the changed property.
     *
     * @return              {@code true} if the flag was set.
     */
    private boolean onChangeViewModelFirstItemValue(LiveData<String> observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }

            return true;
        }

        return false;
    }

    /**
     * Marks {@link MenuViewModel#firstItemName} dirty.
     *
     * @param observable    the live data observable with changing state.
     * @param fieldId       the id of the changed property.
     *
     * @return              {@code true} if the flag was set.
     */
    private boolean onChangeViewModelFirstItemName(LiveData<String> observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }

            return true;
        }

        return false;
    }

    /**
     * Marks {@link MenuViewModel#secondItemValue} dirty.
     *
     * @param observable    the live data observable with changing state.
     * @param fieldId       the id of the changed property.
     *
     * @return              {@code true} if the flag was set.
     */
    private boolean onChangeViewModelSecondItemValue(LiveData<String> observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }

            return true;
        }

        return false;
    }

    /**
     * Marks {@link MenuViewModel#secondItemFlag} dirty.
     *
     * @param observable    the live data observable with changing state.
     * @param fieldId       the id of the changed property.
     *
     * @return              {@code true} if the flag was set.
     */
    private boolean onChangeViewModelSecondItemFlag(LiveData<Boolean> observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }

            return true;
        }

        return false;
    }

    /**
     * Marks {@link MenuViewModel#firstItemCode} dirty.
     *
     * @param observable    the live data observable with changing state.
     * @param fieldId       the id of the changed property.
     *
     * @return              {@code true} if the flag was set.
     */
    private boolean onChangeViewModelFirstItemCode(LiveData<String> observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }

            return true;
        }

        return false;
    }

    /**
     * Assign value to mutable fields and setup transparency configuration.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock. Changes that arrive while this runs set fresh
            // bits for the next pass and are not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        float firstItemValueAplhaViewHelper = 0f;
        MenuItem2 secondaryPlan = this.secondaryPlan;
        float footerValueAplhaViewHelper = 0f;
        MenuItem2 primaryPlan = this.primaryPlan;
        LiveData<String> viewModelFirstItemName = null;
        LiveData<String> viewModelFirstItemCode = null;
        PlaceholderResolver state = this.state;
        String viewModelFirstItemNameGetValue = null;
        MenuViewModel viewModel = this.viewModel;
        LiveData<String> viewModelFirstItemValue = null;
        String viewModelFirstItemValueGetValue = null;
        AnchorPresenter presenter = this.presenter;
        LiveData<String> viewModelSecondItemName = null;
        LiveData<Boolean> viewModelFirstItemFlag = null;
        String secondItemValue = null;
        String state0 = null;
        String firstItemCode = null;
        LiveData<String> viewModelSecondItemValue = null;
        LiveData<Boolean> viewModelSecondItemFlag = null;

        // Bit layout: 0x1 to 0x40 are the seven view model fields (local ids 0 to 6), 0x80
        // secondaryPlan, 0x100 primaryPlan, 0x200 state, 0x400 presenter, 0x800 viewModel, 0x1000
        // full rebind. 0x1a7f leaves out 0x80, 0x100 and 0x400, so setting a plan or the presenter
        // alone refreshes no view. onItemClick reads those three when the click happens.
        if ((dirtyFlags & 0x1a7fL) != 0) {

            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstItemFlag
                        viewModelFirstItemFlag = viewModel.firstItemFlag;
                    }
                    // This runs even when viewModel is null, in which case id 0 gets null. The id
                    // must match case 0 in onFieldChange(int, Object, int).
                    updateLiveDataRegistration(0, viewModelFirstItemFlag);


                    // read firstItemFlag.getValue()
                    boolean viewModelFirstItemFlagGetValue = ViewDataBinding.safeUnbox(viewModelFirstItemFlag != null ? viewModelFirstItemFlag.getValue() : null);
                if((dirtyFlags & 0x1801L) != 0) {
                    if(viewModelFirstItemFlagGetValue) {
                            // Bits 0x2000 to 0x10000 exist only in this local copy and are not
                            // read again in this method.
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read firstItemFlag.getValue() ? 0.4f : 1.0f
                firstItemValueAplhaViewHelper = viewModelFirstItemFlagGetValue ? 0.4f : 1.0f;
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondItemName
                        viewModelSecondItemName = viewModel.secondItemName;
                    }
                    updateLiveDataRegistration(1, viewModelSecondItemName);


                    // read secondItemName.getValue()
                    state0 = viewModelSecondItemName != null ? viewModelSecondItemName.getValue() : null;
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstItemValue
                        viewModelFirstItemValue = viewModel.firstItemValue;
                    }
                    updateLiveDataRegistration(2, viewModelFirstItemValue);


                    // read firstItemValue.getValue()
                    viewModelFirstItemValueGetValue = viewModelFirstItemValue != null ? viewModelFirstItemValue.getValue() : null;
            }
            // 0x1a08 also includes the state bit 0x200. Setting only state gives dirtyFlags 0x200,
            // which matches here and at the titleText guard and nowhere else, so only the title is
            // re-resolved. With state null the title is bound as null even when firstItemName has
            // a value.
            if ((dirtyFlags & 0x1a08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstItemName
                        viewModelFirstItemName = viewModel.firstItemName;
                    }
                    updateLiveDataRegistration(3, viewModelFirstItemName);


                    // read firstItemName.getValue()
                    viewModelFirstItemNameGetValue = viewModelFirstItemName != null ? viewModelFirstItemName.getValue() : null;


                    // read state.resolvePlaceholders(firstItemName.getValue(), true)
                    viewModelFirstItemNameGetValue = state != null ? state.resolvePlaceholders(viewModelFirstItemNameGetValue, true) : null;
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondItemValue
                        viewModelSecondItemValue = viewModel.secondItemValue;
                    }
                    updateLiveDataRegistration(4, viewModelSecondItemValue);


                    // read secondItemValue.getValue()
                    secondItemValue = viewModelSecondItemValue != null ? viewModelSecondItemValue.getValue() : null;
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondItemFlag
                        viewModelSecondItemFlag = viewModel.secondItemFlag;
                    }
                    updateLiveDataRegistration(5, viewModelSecondItemFlag);


                    // read secondItemFlag.getValue()
                    boolean viewModelSecondItemFlagGetValue = ViewDataBinding.safeUnbox(viewModelSecondItemFlag != null ? viewModelSecondItemFlag.getValue() : null);
                if((dirtyFlags & 0x1820L) != 0) {
                    if(viewModelSecondItemFlagGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                // read secondItemFlag.getValue() ? 0.4f : 1.0f
                footerValueAplhaViewHelper = viewModelSecondItemFlagGetValue ? 0.4f : 1.0f;
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstItemCode
                        viewModelFirstItemCode = viewModel.firstItemCode;
                    }
                    updateLiveDataRegistration(6, viewModelFirstItemCode);


                    // read firstItemCode.getValue()
                    firstItemCode = viewModelFirstItemCode != null ? viewModelFirstItemCode.getValue() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1801L) != 0) {

                // api target 11

                if (getBuildSdkInt() >= 11) {

                        // Icon, title and subtitle share the firstItemFlag alpha: true gives 0.4,
                        // otherwise 1.0. It is applied only when b() returns at least 11.
                        this.menuIcon.setAlpha(firstItemValueAplhaViewHelper);
                        this.titleText.setAlpha(firstItemValueAplhaViewHelper);
                        this.subtitleText.setAlpha(firstItemValueAplhaViewHelper);
                }
        }
        if ((dirtyFlags & 0x1000L) != 0) {

                // Tint and click listeners depend on no variable, so they run only on the
                // full-rebind bit set by invalidateAll().
                BindingUtils.setTint(this.menuIcon, getColorFromResource(this.menuIcon, R.color.white));
                BindingUtils.setTint(this.arrowIcon, getColorFromResource(this.arrowIcon, R.color.white));
                this.headerContainer.setOnClickListener(this.onClickListenerPlan);
                this.contentContainer.setOnClickListener(this.onClickListenerOffer);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

                // Each text view has its own mask, so a change to one view model field rewrites
                // only the view bound to it.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, state0);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, firstItemCode);
        }
        if ((dirtyFlags & 0x1a08L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelFirstItemNameGetValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

                BindingUtils.loadImage(this.menuIcon, viewModelFirstItemValueGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

                // api target 11

                if (getBuildSdkInt() >= 11) {

                    // arrowIcon and footerText share the secondItemFlag alpha, separate from the
                    // first group.
                    this.arrowIcon.setAlpha(footerValueAplhaViewHelper);
                    this.footerText.setAlpha(footerValueAplhaViewHelper);
                }
        }
        if ((dirtyFlags & 0x1810L) != 0) {

                BindingUtils.loadImage(this.arrowIcon, secondItemValue);
        }
    }
    // callback impl for onItemClick interface
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // secondaryPlan
        MenuItem2 secondaryPlan = this.secondaryPlan;
        // presenter
        AnchorPresenter presenter = this.presenter;
        // primaryPlan
        MenuItem2 menuItemPlan = this.primaryPlan;

        // Fields were copied into locals once per click. A null presenter ignores the click. A
        // null plan is passed to openFromMenu as is. Any other source id does nothing.
        switch (sourceId) {
            case 1: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.openFromMenu(menuItemPlan);
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.openFromMenu(secondaryPlan);
                }
                break;
            }
        }
    }
}
