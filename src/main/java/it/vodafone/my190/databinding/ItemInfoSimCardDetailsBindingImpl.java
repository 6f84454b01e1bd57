/*
 * Binds one InfoSimCardDetails value to a row with three texts, a spacer view and an action
 * button. setDetails stores the value and raises dirty bit 0x1, and invalidateAll raises 0x2; both
 * ask for a rebind. executeBindings later takes and clears those bits under the lock and, if
 * either is set, copies the value's strings and flags into the views. The button is enabled and
 * clickable only when the value's data is non-null, and its clicks reach _internalCallbackOnClick,
 * which passes the clicked view to the value's actionClick function.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import it.vodafone.my190.R;
import it.vodafone.my190.generated.callback.OnClickListener;
import it.vodafone.my190.iservices.infosim.bindingadapters.InfoSimBindingAdaptersKt;
import it.vodafone.my190.iservices.infosim.model.InfoSimCardDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ItemInfoSimCardDetailsBindingImpl extends ItemInfoSimCardDetailsBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three layout ids to slots 6, 7 and 8 of the array mapBindings fills; those slots become
     * the two barriers and the guideline, which executeBindings never touches.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textGroupTop, 6);
        sViewsWithIds.put(R.id.textGroupBottom, 7);
        sViewsWithIds.put(R.id.textGroupCenter, 8);
    }
    private final ConstraintLayout rootLayout;
    /**
     * Built once in the constructor with this binding as its listener and source id 1;
     * executeBindings reattaches it to the button on every pass that binds the details.
     */
    private final View.OnClickListener onClickListener;
    /**
     * Bit 0x1 marks new details and 0x2 a full rebind; starting at -1 keeps hasPendingBindings
     * true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemInfoSimCardDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 9 views, slots 0 to 8, which the private constructor casts by
        // position; slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemInfoSimCardDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            );
        // Clears the tags the layout used to locate these views during mapBindings.
        this.spacerView.setTag(null);
        this.actionButton.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can return it for that
        // view.
        setRootTag(root);
        // listeners
        onClickListener = new OnClickListener(this, 1);
        // The first pass runs even before setDetails; with no details the texts are null, the
        // spacer and second text are GONE and the button is disabled.
        invalidateAll();
    }

    /**
     * Replaces every bit with 0x2, which lies inside the 0x3 mask executeBindings checks, so all
     * views are bound again from the current details.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 20, the same id setDetails notifies; a value that isn't an
     * InfoSimCardDetails throws ClassCastException, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setDetails((it.vodafone.my190.iservices.infosim.model.InfoSimCardDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before raising bit 0x1, so the scheduled pass reads the new object; null is
     * accepted and binds every view to its empty state.
     */
    public void setDetails(it.vodafone.my190.iservices.infosim.model.InfoSimCardDetails Details) {
        this.details = Details;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Always false: the super constructor gets 0 local fields, so changes inside a details object
     * show only after setDetails or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the bits in one locked step, so a setter running during this pass
        // raises a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InfoSimCardDetails details = this.details;
        int detailsDetailedDescriptionViewGONEViewVISIBLE = 0;
        String detailsButtonLabel = null;
        String detailsDataLabel = null;
        String detailsLabel = null;
        boolean detailsDataNotNull = false;
        String detailsDetailedDescription = null;
        int detailsShowDividerViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                String detailsData = null;
                boolean detailsShowDivider = false;

                // With null details every read is skipped, so the strings stay null, data counts
                // as missing and the divider flag stays false.
                if (details != null) {
                    // read details.detailedDescription
                    detailsDetailedDescription = details.getDetailedDescription();
                    // read details.data
                    detailsData = details.getData();
                    // read details.showDivider
                    detailsShowDivider = details.getShowDivider();
                    // read details.buttonLabel
                    detailsButtonLabel = details.getButtonLabel();
                    // read details.label
                    detailsLabel = details.getLabel();
                    // read details.dataLabel
                    detailsDataLabel = details.getDataLabel();
                }


                // read details.detailedDescription == null
                boolean detailsDetailedDescriptionIsNull = (detailsDetailedDescription) == (null);
                // read details.data != null
                detailsDataNotNull = (detailsData) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(detailsDetailedDescriptionIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(!detailsShowDivider) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read details.detailedDescription == null ? View.GONE : View.VISIBLE
                detailsDetailedDescriptionViewGONEViewVISIBLE = (detailsDetailedDescriptionIsNull) ? (View.GONE) : (View.VISIBLE);
                // read details.showDivider ? View.VISIBLE : View.GONE
                detailsShowDividerViewVISIBLEViewGONE = (detailsShowDivider) ? (View.VISIBLE) : (View.GONE);
        }
        // Example: data set, detailedDescription null and showDivider true give an enabled,
        // clickable button, a GONE second text and a VISIBLE spacer.
        if ((dirtyFlags & 0x3L) != 0) {
            this.spacerView.setVisibility(detailsShowDividerViewVISIBLEViewGONE);
            this.actionButton.setEnabled(detailsDataNotNull);
            TextViewBindingAdapter.setText(this.actionButton, detailsButtonLabel);
            InfoSimBindingAdaptersKt.setButtonEnabledStyle(this.actionButton, detailsDataNotNull);
            // Sets the listener and then setClickable with the same flag, so with null data the
            // button keeps its listener but is neither clickable nor enabled.
            ViewBindingAdapter.setOnClick(this.actionButton, onClickListener, detailsDataNotNull);
            TextViewBindingAdapter.setText(this.firstText, detailsDataLabel);
            TextViewBindingAdapter.setText(this.secondText, detailsDetailedDescription);
            this.secondText.setVisibility(detailsDetailedDescriptionViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.thirdText, detailsLabel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        InfoSimCardDetails details = this.details;

        // Reads details once into a local so the null check and the call use one object; a click
        // does nothing when details or its actionClick is null, and the Unit result is dropped.
        if (details != null) {
            // read details.getActionClick()
            Function1 detailsGetActionClick = details.getActionClick();
            if (detailsGetActionClick != null) {
                // read details.getActionClick().invoke(callbackArg_0)
                Unit detailsGetActionClickInvoke = (Unit) detailsGetActionClick.invoke(callbackArg_0);
            }
        }
    }
}
