/*
 * Binds a PrimaryCardModel to the plan primary card and its included expanded card. setPrimaryCard
 * and listeners on four ObservableFields of the model (toggle label, show toggle, expanded, has
 * details) each set their own dirty bit. executeBindings snapshots those bits, reruns only the
 * groups of reads and view updates whose masks match, and re-registers each observable it reads so
 * later set calls return through onFieldChange. Clicks on the remodulation text and the upgrade
 * button reach _internalCallbackOnClick, which calls into the model. The included binding is
 * invalidated, checked, given the lifecycle owner and executed together with this one.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemPlanPrimaryCardBindingImpl extends ItemPlanPrimaryCardBinding implements it.vodafone.my190.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen binding slots; the include is declared under slot 1 (rootLayout) and fills slot
        // 13 with a binding of layout_expanded_primary_card.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"layout_expanded_primary_card"},
            new int[] {13},
            new int[] {it.vodafone.my190.R.layout.layout_expanded_primary_card});
        sViewsWithIds = new android.util.SparseIntArray();
        // divider1 carries no expression, so it is located by id into slot 14.
        sViewsWithIds.put(it.vodafone.my190.R.id.divider1, 14);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardRoot;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ItemPlanPrimaryCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemPlanPrimaryCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observable fields, numbered 0 to 4 as in onFieldChange and the
        // updateRegistration calls. Slot order for the base constructor: divider1 14, spacers 7,
        // 8, 9, include 13, offers list 11, benefits list 10, description 3, subtitle 4, value 12,
        // value label 5, remodulation text 6, button 2.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (it.vodafone.my190.databinding.LayoutExpandedPrimaryCardBinding) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[2]
            );
        // Views with binding expressions carried tags for mapBindings, and these calls clear them;
        // divider1 is skipped because it was found by id.
        this.spacerBottom.setTag(null);
        this.spacerMiddle.setTag(null);
        this.spacerTop.setTag(null);
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Registers the included binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.expandedPrimaryCard);
        this.offersRecyclerView.setTag(null);
        this.primaryBenefitsPreviewRecyclerView.setTag(null);
        this.primaryCardDescription.setTag(null);
        this.primaryCardSubtitle.setTag(null);
        this.primaryCardValue.setTag(null);
        this.primaryValueLabel.setTag(null);
        this.remodulationInfo.setTag(null);
        this.upgradePlanButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new it.vodafone.my190.generated.callback.OnClickListener(this, 2);
        mCallback7 = new it.vodafone.my190.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit. It selects every group in executeBindings,
                // including the one that sets localized texts and click listeners, which no other
                // bit triggers.
                mDirtyFlags = 0x40L;
        }
        // The included card is invalidated too, so it redraws fully on the next pass.
        expandedPrimaryCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card also counts as pending here.
        if (expandedPrimaryCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false.
        if (3 == variableId) {
            setPrimaryCard((it.vodafone.my190.iservices.activeoffers.models.PrimaryCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included card observes with the same lifecycle.
        expandedPrimaryCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setPrimaryCard(@Nullable it.vodafone.my190.iservices.activeoffers.models.PrimaryCardModel PrimaryCard) {
        this.mPrimaryCard = PrimaryCard;
        synchronized(this) {
            // Bit 0x20 marks a new model. It is part of every group mask in executeBindings except
            // the 0x40-only one, so a model change refreshes all model-derived views but does not
            // reset the listeners or the localized texts.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id to its dirty bit: 0 toggle label 0x1, 1 show toggle 0x2, 2
        // expanded 0x4, 3 included card 0x8, 4 has details 0x10. Returning true tells the base
        // class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryCardToggleLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePrimaryCardShowToggle((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePrimaryCardExpanded((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeExpandedPrimaryCard((it.vodafone.my190.databinding.LayoutExpandedPrimaryCardBinding) object, fieldId);
            case 4 :
                return onChangePrimaryCardHasDetails((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrimaryCardToggleLabel(androidx.databinding.ObservableField<java.lang.String> PrimaryCardToggleLabel, int fieldId) {
        // Reacts only to BR._all, the id that a whole-value change on an ObservableField reports;
        // other property ids return false and cause no rebind.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryCardShowToggle(androidx.databinding.ObservableField<java.lang.Boolean> PrimaryCardShowToggle, int fieldId) {
        // Same rule as the toggle label handler, for local field 1 and bit 0x2.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryCardExpanded(androidx.databinding.ObservableField<java.lang.Boolean> PrimaryCardExpanded, int fieldId) {
        // Same rule, for local field 2 and bit 0x4.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpandedPrimaryCard(it.vodafone.my190.databinding.LayoutExpandedPrimaryCardBinding ExpandedPrimaryCard, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryCardHasDetails(androidx.databinding.ObservableField<java.lang.Boolean> PrimaryCardHasDetails, int fieldId) {
        // Same rule, for local field 4 and bit 0x10.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so bits that listeners set during this
            // pass remain for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float primaryCardPercentage = null;
        java.lang.Boolean primaryCardShowToggleGet = null;
        androidx.databinding.ObservableField<java.lang.String> primaryCardToggleLabel = null;
        int primaryCardNoPercentageViewGONEViewVISIBLE = 0;
        int primaryCardShowToggleViewVISIBLEViewGONE = 0;
        java.lang.Boolean primaryCardExpandedGet = null;
        java.lang.Boolean primaryCardHasDetailsGet = null;
        java.lang.String PrimaryCardSubtitle = null;
        java.lang.String primaryCardToggleLabelGet = null;
        java.lang.String PrimaryCardTitle = null;
        java.util.List primaryCardVisibleDiscounts = null;
        int primaryCardExpandedViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> primaryCardHasDetails = null;
        int primaryCardHasDetailsViewVISIBLEViewGONE = 0;
        java.util.List primaryCardDiscounts = null;
        androidx.databinding.ObservableField<java.lang.Boolean> primaryCardExpanded = null;
        it.vodafone.my190.iservices.activeoffers.models.PrimaryCardModel primaryCardModel = this.mPrimaryCard;
        int primaryCardButtonVisibility = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> primaryCardShowToggle = null;
        boolean primaryCardNoPercentage = false;
        boolean safeUnboxPrimaryCardShowToggleGet = false;
        boolean safeUnboxPrimaryCardExpandedGet = false;
        boolean safeUnboxPrimaryCardHasDetailsGet = false;

        // 0x77 is every bit except 0x8, so a change reported only by the included card computes
        // nothing here and only reaches executeBindingsOn at the end.
        if ((dirtyFlags & 0x77L) != 0) {

                // Toggle label group: runs on a label change (0x1), a new model (0x20) or
                // invalidate-all (0x40).
                if ((dirtyFlags & 0x61L) != 0) {

                        if (primaryCardModel != null) {
                            // read PrimaryCard.toggleLabel
                            primaryCardToggleLabel = primaryCardModel.getToggleLabel();
                        }
                        // Moves the listener for local field 0 to the label field of the current
                        // model; with a null model the field is null and no label field stays
                        // observed.
                        updateRegistration(0, primaryCardToggleLabel);


                        if (primaryCardToggleLabel != null) {
                            // read PrimaryCard.toggleLabel.get()
                            primaryCardToggleLabelGet = primaryCardToggleLabel.get();
                        }
                }
                // Show toggle group (0x2 | 0x60). For example, after showToggle.set(true) the
                // snapshot is 0x2, only this group and the 0x62 view update run, and
                // remodulationInfo becomes VISIBLE.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (primaryCardModel != null) {
                            // read PrimaryCard.showToggle
                            primaryCardShowToggle = primaryCardModel.getShowToggle();
                        }
                        updateRegistration(1, primaryCardShowToggle);


                        if (primaryCardShowToggle != null) {
                            // read PrimaryCard.showToggle.get()
                            primaryCardShowToggleGet = primaryCardShowToggle.get();
                        }


                        // a missing value counts as false
                        safeUnboxPrimaryCardShowToggleGet = primaryCardShowToggleGet != null ? primaryCardShowToggleGet : false;
                        dirtyFlags |= safeUnboxPrimaryCardShowToggleGet ? 0x4000L : 0x2000L;


                        // read PrimaryCard.showToggle.get() ? View.VISIBLE : View.GONE
                        primaryCardShowToggleViewVISIBLEViewGONE = ((safeUnboxPrimaryCardShowToggleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // These plain model properties have no observable, so this group runs only for a
                // new model or invalidate-all. With a null model they all stay null, 0 or false,
                // so hasNoPercentage reads as false and the value views become VISIBLE.
                if ((dirtyFlags & 0x60L) != 0) {

                        if (primaryCardModel != null) {
                            // read PrimaryCard.percentage
                            primaryCardPercentage = primaryCardModel.getPercentage();
                            // read PrimaryCard.subtitle
                            PrimaryCardSubtitle = primaryCardModel.getSubtitle();
                            // read PrimaryCard.title
                            PrimaryCardTitle = primaryCardModel.getTitle();
                            // read PrimaryCard.discounts
                            primaryCardDiscounts = primaryCardModel.getDiscounts();
                            // read PrimaryCard.buttonVisibility
                            primaryCardButtonVisibility = primaryCardModel.getButtonVisibility();
                            // read PrimaryCard.hasNoPercentage
                            primaryCardNoPercentage = primaryCardModel.hasNoPercentage();
                            // read PrimaryCard.visibleDiscounts
                            primaryCardVisibleDiscounts = primaryCardModel.getVisibleDiscounts();
                        }
                        dirtyFlags |= primaryCardNoPercentage ? 0x100L : 0x80L;


                        // read PrimaryCard.hasNoPercentage ? View.GONE : View.VISIBLE
                        primaryCardNoPercentageViewGONEViewVISIBLE = ((primaryCardNoPercentage) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // Expanded group (0x4 | 0x60), registered as local field 2; a null field or a null
                // value gives View.GONE.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (primaryCardModel != null) {
                            // read PrimaryCard.expanded
                            primaryCardExpanded = primaryCardModel.getExpanded();
                        }
                        updateRegistration(2, primaryCardExpanded);


                        if (primaryCardExpanded != null) {
                            // read PrimaryCard.expanded.get()
                            primaryCardExpandedGet = primaryCardExpanded.get();
                        }


                        // a missing value counts as false
                        safeUnboxPrimaryCardExpandedGet = primaryCardExpandedGet != null ? primaryCardExpandedGet : false;
                        dirtyFlags |= safeUnboxPrimaryCardExpandedGet ? 0x1000L : 0x800L;


                        // read PrimaryCard.expanded.get() ? View.VISIBLE : View.GONE
                        primaryCardExpandedViewVISIBLEViewGONE = ((safeUnboxPrimaryCardExpandedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Has-details group (0x10 | 0x60), registered as local field 4; a null field or a
                // null value hides the offers list with View.GONE.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (primaryCardModel != null) {
                            // read PrimaryCard.hasDetails
                            primaryCardHasDetails = primaryCardModel.getHasDetails();
                        }
                        updateRegistration(4, primaryCardHasDetails);


                        if (primaryCardHasDetails != null) {
                            // read PrimaryCard.hasDetails.get()
                            primaryCardHasDetailsGet = primaryCardHasDetails.get();
                        }


                        // a missing value counts as false
                        safeUnboxPrimaryCardHasDetailsGet = primaryCardHasDetailsGet != null ? primaryCardHasDetailsGet : false;
                        dirtyFlags |= safeUnboxPrimaryCardHasDetailsGet ? 0x400L : 0x200L;


                        // read PrimaryCard.hasDetails.get() ? View.VISIBLE : View.GONE
                        primaryCardHasDetailsViewVISIBLEViewGONE = ((safeUnboxPrimaryCardHasDetailsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Applied only for a new model or invalidate-all. buttonVisibility is used directly as a
        // View visibility value for both upper spacers and the button, while hasNoPercentage hides
        // the bottom spacer, the value and its label together.
        if ((dirtyFlags & 0x60L) != 0) {

            this.spacerBottom.setVisibility(primaryCardNoPercentageViewGONEViewVISIBLE);
            this.spacerMiddle.setVisibility(primaryCardButtonVisibility);
            this.spacerTop.setVisibility(primaryCardButtonVisibility);
            // Hands the model to the included card; its views are refreshed by executeBindingsOn
            // at the end of this pass.
            this.expandedPrimaryCard.setPrimaryCard(primaryCardModel);
            // The offers list gets visibleDiscounts, while the benefits preview gets the full
            // discounts list.
            it.vodafone.my190.iservices.activeoffers.bindingadapters.ActiveOffersBindingAdaptersKt.setPlanDetailsEntries(this.offersRecyclerView, primaryCardVisibleDiscounts);
            it.vodafone.my190.iservices.activeoffers.bindingadapters.ActiveOffersBindingAdaptersKt.setCounters(this.primaryBenefitsPreviewRecyclerView, primaryCardDiscounts);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryCardDescription, PrimaryCardTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryCardSubtitle, PrimaryCardSubtitle);
            this.primaryCardValue.setVisibility(primaryCardNoPercentageViewGONEViewVISIBLE);
            it.vodafone.my190.iservices.activeoffers.bindingadapters.ActiveOffersBindingAdaptersKt.setCurrencyValue(this.primaryCardValue, primaryCardPercentage);
            this.primaryValueLabel.setVisibility(primaryCardNoPercentageViewGONEViewVISIBLE);
            this.upgradePlanButton.setVisibility(primaryCardButtonVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The include is shown or hidden through its root view, following the expanded flag.
            this.expandedPrimaryCard.getRoot().setVisibility(primaryCardExpandedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.offersRecyclerView.setVisibility(primaryCardHasDetailsViewVISIBLEViewGONE);
        }
        // Only invalidate-all reaches this group, so the localized texts and click listeners are
        // set once per full rebind rather than on every model change.
        if ((dirtyFlags & 0x40L) != 0) {

            com.lorrania.foundation.localization.LocalizationBindingAdapters.setTextFromKey(this.primaryValueLabel, "my_plan_primary_card_price_label", null);
            this.remodulationInfo.setOnClickListener(mCallback6);
            this.upgradePlanButton.setOnClickListener(mCallback7);
            com.lorrania.foundation.localization.LocalizationBindingAdapters.setTextFromKey(this.upgradePlanButton, "my_plan_primary_card_upgrade_plan", null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // remodulationInfo takes its text from toggleLabel and its visibility from showToggle,
            // each in its own group, so either can change without resetting the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remodulationInfo, primaryCardToggleLabelGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.remodulationInfo.setVisibility(primaryCardShowToggleViewVISIBLEViewGONE);
        }
        // Runs the included card's pending bindings in the same pass, after setPrimaryCard above
        // has given it the model.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.expandedPrimaryCard);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 2 comes from mCallback6 on remodulationInfo and toggles the expanded
            // state.
            case 2: {
                // primaryCard != null
                boolean primaryCardJavaLangObjectNull = false;
                // primaryCard
                it.vodafone.my190.iservices.activeoffers.models.PrimaryCardModel primaryCard = mPrimaryCard;



                primaryCardJavaLangObjectNull = (primaryCard) != (null);
                if (primaryCardJavaLangObjectNull) {




                    primaryCard.toggleExpanded();
                }
                break;
            }
            // Source id 1 comes from mCallback7 on upgradePlanButton and passes the clicked view
            // to the model.
            case 1: {
                // primaryCard != null
                boolean primaryCardJavaLangObjectNull = false;
                // primaryCard
                it.vodafone.my190.iservices.activeoffers.models.PrimaryCardModel primaryCard = mPrimaryCard;




                primaryCardJavaLangObjectNull = (primaryCard) != (null);
                if (primaryCardJavaLangObjectNull) {


                    primaryCard.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): primaryCard.toggleLabel
        flag 1 (0x2L): primaryCard.showToggle
        flag 2 (0x4L): primaryCard.expanded
        flag 3 (0x8L): expandedPrimaryCard
        flag 4 (0x10L): primaryCard.hasDetails
        flag 5 (0x20L): primaryCard
        flag 6 (0x40L): null
        flag 7 (0x80L): primaryCard.hasNoPercentage ? View.GONE : View.VISIBLE
        flag 8 (0x100L): primaryCard.hasNoPercentage ? View.GONE : View.VISIBLE
        flag 9 (0x200L): primaryCard.hasDetails.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): primaryCard.hasDetails.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): primaryCard.expanded.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): primaryCard.expanded.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): primaryCard.showToggle.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): primaryCard.showToggle.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
