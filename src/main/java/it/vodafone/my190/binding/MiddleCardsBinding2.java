/*
 * Binds a three-card layout to a MiddleCardsViewModel. Thirty LiveData fields of the view model
 * drive the text, text color, image and group visibility of the card views, and taps on the three
 * cards go back to the view model. Each LiveData change sets one bit in the shared mDirtyFlags
 * word and requests a rebind. executeBindings then takes and clears that word under the object
 * lock, rereads only the dirty values and writes only the views that depend on them. Bit 30 marks
 * a new view model and bit 31 a full refresh; every value read and view write except the click
 * listeners checks both bits, so either one refreshes every view.
 */
package it.vodafone.my190.binding;

import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.cardview.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import it.vodafone.my190.BindingUtils;
import it.vodafone.my190.R;
import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.model.net.middlecards.model.MiddleCardLayout;
import it.vodafone.my190.presentation.middlecards.MiddleCardsViewModel;
import it.vodafone.my190.presentation.middlecards.customview.SwipingCallbackViewPager;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

/**
 * Binding for the middle-cards layout that also receives card taps. Each of the three
 * ItemClickListener instances calls back into onItemClick with its own source id, so one method
 * serves all cards.
 */
public class MiddleCardsBinding2 extends MiddleCardsBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Null because the layout has no included layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to fixed slots 24 to 32 of the
     * bindings array. mapBindings uses it to place those views; slots 0 to 23 hold the views that
     * have bound expressions.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.centerGuide, 24);
        sViewsWithIds.put(R.id.left_error, 25);
        sViewsWithIds.put(R.id.viewPager, 26);
        sViewsWithIds.put(R.id.homeLeftBoxErrorIcon, 27);
        sViewsWithIds.put(R.id.homeLeftBoxErrorText, 28);
        sViewsWithIds.put(R.id.topright_error, 29);
        sViewsWithIds.put(R.id.homeRightTopBoxErrorText, 30);
        sViewsWithIds.put(R.id.bottomright_error, 31);
        sViewsWithIds.put(R.id.homeRightBottomBoxErrorText, 32);
    }
    /**
     * Click listener built with source id 2. It is attached to thirdCard, and onItemClick sends
     * the right-top part of the card data for it.
     */
    private final View.OnClickListener mCallback2;
    /**
     * Source id 1, attached to firstCard; onItemClick sends the left part of the card data.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Source id 3, attached to secondCard; onItemClick sends the right-bottom part of the card
     * data.
     */
    private final View.OnClickListener mCallback3;

    /**
     * Public entry point. mapBindings walks the inflated root and fills a 33-slot array, one slot
     * per referenced view, and passes it to the private constructor.
     */
    public MiddleCardsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to the superclass view field in the order the superclass constructor
     * declares them, so reordering the arguments would wire the wrong views. The value 30 is the
     * number of observable slots, matching local field ids 0 to 29 used by
     * updateLiveDataRegistration and onFieldChange.
     */
    private MiddleCardsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 30
            , (ConstraintLayout) bindings[31]
            , (Guideline) bindings[24]
            , (ConstraintLayout) bindings[0]
            , (CardView) bindings[1]
            , (Group) bindings[3]
            , (Group) bindings[2]
            , (ImageView) bindings[27]
            , (MyVodafoneTextView) bindings[28]
            , (CardView) bindings[17]
            , (MyVodafoneTextView) bindings[32]
            , (CardView) bindings[10]
            , (MyVodafoneTextView) bindings[30]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[25]
            , (ImageView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (Group) bindings[22]
            , (TextView) bindings[21]
            , (Group) bindings[23]
            , (ImageView) bindings[18]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (Group) bindings[16]
            , (TextView) bindings[14]
            , (Group) bindings[15]
            , (ImageView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[29]
            , (SwipingCallbackViewPager) bindings[26]
            );
        // mapBindings found these bound views through their tags. Setting each tag back to null
        // clears those markers now that the views are held in fields.
        this.cardsLayout.setTag(null);
        this.firstCard.setTag(null);
        this.firstGroup.setTag(null);
        this.secondGroup.setTag(null);
        this.secondCard.setTag(null);
        this.thirdCard.setTag(null);
        this.firstAmount.setTag(null);
        this.secondIcon.setTag(null);
        this.secondAmount.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.thirdAmount.setTag(null);
        this.thirdGroup.setTag(null);
        this.fourthLabel.setTag(null);
        this.fourthGroup.setTag(null);
        this.thirdIcon.setTag(null);
        this.fourthAmount.setTag(null);
        this.fifthLabel.setTag(null);
        this.fifthGroup.setTag(null);
        this.sixthLabel.setTag(null);
        this.sixthGroup.setTag(null);
        this.fourthIcon.setTag(null);
        this.seventhLabel.setTag(null);
        this.eighthLabel.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // The listeners must exist before the first executeBindings, which attaches them only when
        // bit 31 is set.
        mCallback2 = new ItemClickListener(this, 2);
        mCallback1 = new ItemClickListener(this, 1);
        mCallback3 = new ItemClickListener(this, 3);
        // Schedules the first full pass, which reads every LiveData, registers an observer on each
        // and sets the click listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 31 alone rather than adding to them, which is still enough for a
     * full refresh because every check in executeBindings includes bit 31. For example, 0x80000000
     * & 0xc0000001 is nonzero, so the first value block runs, and 0x80000000 & 0x80000000 sets the
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. With no included layouts there are no
     * child bindings to ask.
     */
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
     * Accepts only variable id 23. Any other id leaves the binding untouched and returns false, so
     * the caller learns the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 23 is the binding id of the view model variable
        if (23 == variableId) {
            setViewModel((MiddleCardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before raising bit 30 so the next executeBindings sees the new
     * instance. Bit 30 is part of every value mask, so all thirty LiveData fields are reread and
     * their observers move to the new instance's LiveData. With null, every slot is registered
     * against null and texts and colors receive null values. The click listeners are not
     * reattached, because onItemClick reads mViewModel when the tap happens.
     */
    @Override
    public void setViewModel(MiddleCardsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        // Tells observers of this binding that variable 23 changed, before the rebind is
        // requested.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Dispatches a LiveData change by the slot it was registered under in executeBindings. Each
     * slot has its own handler that sets bit 1 << slot; for example, a change on slot 5, the
     * simSubtitle registration, sets 0x20. Slots outside 0 to 29 return false, meaning no rebind
     * is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLandlineTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLandlineDetailSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelProvisioningDetailTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsFooterVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelProvisioningTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSimSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSimDetailTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelProvisioningDetailSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelProvisioningHeader((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelProvisioningFooterExtra((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelLandlineFooter((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelProvisioningFooter((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelSimTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelSimHeader((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelSimLink((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelSimFooter((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelSimFooterExtra((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelIsContentVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelIsDetailVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelSimButtonText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelIsErrorVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeViewModelSimDetailValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewModelSimDetailLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeViewModelSimSection((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeViewModelIsSecondaryVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onChangeViewModelSimDetailExtra((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 27 :
                return onChangeViewModelProvisioningExtra((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 28 :
                return onChangeViewModelLandlineDetailTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 29 :
                return onChangeViewModelSimDetailSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the field id a LiveData change is reported with, counts as a change. It sets
     * bit 0, which the next pass uses to recolor eighthLabel. Returning true lets the base class
     * schedule the rebind; any other field id returns false and nothing is marked.
     */
    private boolean onChangeViewModelLandlineTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelLandlineTitle, int fieldId) {
        switch (fieldId) {
            case it.vodafone.my190.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 1 (0x2) on a BR._all change; the next pass recolors sixthLabel from
     * landlineDetailSubtitle.
     */
    private boolean onChangeViewModelLandlineDetailSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelLandlineDetailSubtitle, int fieldId) {
        switch (fieldId) {
            case it.vodafone.my190.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 2 (0x4); the rebind recolors fourthAmount from provisioningDetailTitle.
     */
    private boolean onChangeViewModelProvisioningDetailTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelProvisioningDetailTitle, int fieldId) {
        switch (fieldId) {
            case it.vodafone.my190.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 3 (0x8); the rebind recomputes thirdGroup visibility, with a null value treated as
     * false.
     */
    private boolean onChangeViewModelIsFooterVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsFooterVisible, int fieldId) {
        switch (fieldId) {
            case it.vodafone.my190.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 4 (0x10); the rebind recolors fifthLabel.
     */
    private boolean onChangeViewModelProvisioningTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelProvisioningTitle, int fieldId) {
        switch (fieldId) {
            case it.vodafone.my190.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 5 (0x20); the rebind replaces secondAmount's text.
     */
    private boolean onChangeViewModelSimSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSimSubtitle, int fieldId) {
        switch (fieldId) {
            case it.vodafone.my190.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 6 (0x40). This one value colors two views, thirdLabel and thirdAmount, so both
     * update together.
     */
    private boolean onChangeViewModelSimDetailTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSimDetailTitle, int fieldId) {
        switch (fieldId) {
            case it.vodafone.my190.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 7 (0x80); the rebind recolors fourthLabel.
     */
    private boolean onChangeViewModelProvisioningDetailSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelProvisioningDetailSubtitle, int fieldId) {
        switch (fieldId) {
            case it.vodafone.my190.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 8 (0x100); the rebind replaces fifthLabel's text.
     */
    private boolean onChangeViewModelProvisioningHeader(androidx.lifecycle.LiveData<java.lang.String> ViewModelProvisioningHeader, int fieldId) {
        switch (fieldId) {
            case it.vodafone.my190.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 9 (0x200); the rebind replaces fourthLabel's text.
     */
    private boolean onChangeViewModelProvisioningFooterExtra(androidx.lifecycle.LiveData<java.lang.String> ViewModelProvisioningFooterExtra, int fieldId) {
        switch (fieldId) {
            case it.vodafone.my190.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 10 (0x400); the rebind reloads fourthIcon's image through BindingUtils.loadImage.
     */
    private boolean onChangeViewModelLandlineFooter(androidx.lifecycle.LiveData<java.lang.String> ViewModelLandlineFooter, int fieldId) {
        switch (fieldId) {
            case it.vodafone.my190.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 11 (0x800); the rebind replaces fourthAmount's text.
     */
    private boolean onChangeViewModelProvisioningFooter(androidx.lifecycle.LiveData<java.lang.String> ViewModelProvisioningFooter, int fieldId) {
        switch (fieldId) {
            case it.vodafone.my190.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 12 (0x1000); the rebind replaces secondLabel's text.
     */
    private boolean onChangeViewModelSimTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSimTitle, int fieldId) {
        switch (fieldId) {
            case it.vodafone.my190.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 13 (0x2000); the rebind replaces eighthLabel's text.
     */
    private boolean onChangeViewModelSimHeader(androidx.lifecycle.LiveData<java.lang.String> ViewModelSimHeader, int fieldId) {
        switch (fieldId) {
            case it.vodafone.my190.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 14 (0x4000); the rebind recolors secondAmount.
     */
    private boolean onChangeViewModelSimLink(androidx.lifecycle.LiveData<java.lang.String> ViewModelSimLink, int fieldId) {
        switch (fieldId) {
            case it.vodafone.my190.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 15 (0x8000); the rebind replaces seventhLabel's text.
     */
    private boolean onChangeViewModelSimFooter(androidx.lifecycle.LiveData<java.lang.String> ViewModelSimFooter, int fieldId) {
        switch (fieldId) {
            case it.vodafone.my190.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 16 (0x10000); the rebind replaces sixthLabel's text.
     */
    private boolean onChangeViewModelSimFooterExtra(androidx.lifecycle.LiveData<java.lang.String> ViewModelSimFooterExtra, int fieldId) {
        switch (fieldId) {
            case it.vodafone.my190.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 17 (0x20000); the rebind recomputes firstGroup visibility.
     */
    private boolean onChangeViewModelIsContentVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsContentVisible, int fieldId) {
        switch (fieldId) {
            case it.vodafone.my190.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 18 (0x40000); the rebind recomputes fourthGroup visibility.
     */
    private boolean onChangeViewModelIsDetailVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsDetailVisible, int fieldId) {
        switch (fieldId) {
            case it.vodafone.my190.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 19 (0x80000); the rebind recolors secondLabel.
     */
    private boolean onChangeViewModelSimButtonText(androidx.lifecycle.LiveData<java.lang.String> ViewModelSimButtonText, int fieldId) {
        switch (fieldId) {
            case it.vodafone.my190.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x80000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 20 (0x100000); the rebind recomputes sixthGroup visibility.
     */
    private boolean onChangeViewModelIsErrorVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsErrorVisible, int fieldId) {
        switch (fieldId) {
            case it.vodafone.my190.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x100000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 21 (0x200000); the rebind replaces thirdLabel's text.
     */
    private boolean onChangeViewModelSimDetailValue(androidx.lifecycle.LiveData<java.lang.String> ViewModelSimDetailValue, int fieldId) {
        switch (fieldId) {
            case it.vodafone.my190.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x200000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 22 (0x400000); the rebind replaces thirdAmount's text.
     */
    private boolean onChangeViewModelSimDetailLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelSimDetailLabel, int fieldId) {
        switch (fieldId) {
            case it.vodafone.my190.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x400000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 23 (0x800000); the rebind reloads secondIcon's image.
     */
    private boolean onChangeViewModelSimSection(androidx.lifecycle.LiveData<java.lang.String> ViewModelSimSection, int fieldId) {
        switch (fieldId) {
            case it.vodafone.my190.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x800000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 24 (0x1000000); the rebind recomputes fifthGroup visibility.
     */
    private boolean onChangeViewModelIsSecondaryVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSecondaryVisible, int fieldId) {
        switch (fieldId) {
            case it.vodafone.my190.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 25 (0x2000000); the rebind replaces firstAmount's text.
     */
    private boolean onChangeViewModelSimDetailExtra(androidx.lifecycle.LiveData<java.lang.String> ViewModelSimDetailExtra, int fieldId) {
        switch (fieldId) {
            case it.vodafone.my190.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 26 (0x4000000); the rebind recomputes secondGroup visibility.
     */
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            case it.vodafone.my190.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 27 (0x8000000); the rebind reloads thirdIcon's image.
     */
    private boolean onChangeViewModelProvisioningExtra(androidx.lifecycle.LiveData<java.lang.String> ViewModelProvisioningExtra, int fieldId) {
        switch (fieldId) {
            case it.vodafone.my190.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 28 (0x10000000), which matches the mask 0xd0000000 (this bit plus bits 30 and 31)
     * that guards the seventhLabel color.
     */
    private boolean onChangeViewModelLandlineDetailTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelLandlineDetailTitle, int fieldId) {
        switch (fieldId) {
            case it.vodafone.my190.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 29 (0x20000000), which matches the mask 0xe0000000 guarding the firstAmount color.
     * Bit 29 is the highest value bit, just below the view-model bit.
     */
    private boolean onChangeViewModelSimDetailSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSimDetailSubtitle, int fieldId) {
        switch (fieldId) {
            case it.vodafone.my190.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs in two phases. First it reads every dirty value into locals and refreshes that value's
     * observer registration; then it writes only the views whose source bit, bit 30 or bit 31 is
     * set. A LiveData whose bit is clear is neither reread nor reregistered, and its views keep
     * what they show.
     */
    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one locked step means a change arriving while views are
        // written sets a fresh bit and schedules another pass, instead of being wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null, false or 0 and keep those values when the view model or a
        // LiveData is null, so the matching text, color or image call then receives null.
        java.lang.String viewModelLandlineTitleGetValue = null;
        java.lang.String viewModelLandlineDetailSubtitleGetValue = null;
        java.lang.String viewModelProvisioningDetailTitleGetValue = null;
        int viewModelIsFooterVisibleViewVISIBLEViewGONE = 0;
        // Read once so every block in this pass uses the same view model even if setViewModel runs
        // on another thread meanwhile.
        MiddleCardsViewModel viewModel = mViewModel;
        java.lang.String viewModelProvisioningTitleGetValue = null;
        java.lang.String viewModelSimSubtitleGetValue = null;
        java.lang.String viewModelSimDetailTitleGetValue = null;
        java.lang.String viewModelProvisioningDetailSubtitleGetValue = null;
        java.lang.String viewModelProvisioningHeaderGetValue = null;
        java.lang.String viewModelProvisioningFooterExtraGetValue = null;
        boolean viewModelIsContentVisibleGetValue2 = false;
        java.lang.String viewModelLandlineFooterGetValue = null;
        java.lang.String viewModelProvisioningFooterGetValue = null;
        java.lang.String viewModelSimTitleGetValue = null;
        java.lang.String viewModelSimHeaderGetValue = null;
        java.lang.String viewModelSimLinkGetValue = null;
        int viewModelIsContentVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSimFooterExtraGetValue = null;
        java.lang.String viewModelSimFooterGetValue = null;
        int viewModelIsDetailVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSimButtonTextGetValue = null;
        int viewModelIsErrorVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSimDetailValueGetValue = null;
        java.lang.String viewModelSimDetailLabelGetValue = null;
        java.lang.String viewModelSimSectionGetValue = null;
        int viewModelIsSecondaryVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSimDetailExtraGetValue = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelProvisioningExtraGetValue = null;
        java.lang.String viewModelLandlineDetailTitleGetValue = null;
        boolean viewModelIsContentVisibleGetValue = false;
        boolean viewModelIsFooterVisibleGetValue = false;
        java.lang.String viewModelSimDetailSubtitleGetValue = null;
        java.lang.Boolean viewModelIsSecondaryVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsContentVisible = null;
        java.lang.Boolean viewModelIsDetailVisibleGetValue = null;
        java.lang.Boolean viewModelIsErrorVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLandlineTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLandlineDetailSubtitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelProvisioningDetailTitle = null;
        boolean viewModelIsLoadingGetValue = false;
        java.lang.Boolean viewModelIsContentVisibleGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFooterVisible = null;
        java.lang.Boolean viewModelIsLoadingGetValue1 = null;
        java.lang.Boolean viewModelIsFooterVisibleGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLandlineFooter = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelProvisioningTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSimSubtitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSimDetailTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelProvisioningDetailSubtitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelProvisioningHeader = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelProvisioningFooterExtra = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelProvisioningFooter = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSimTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSimHeader = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSimLink = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSimFooter = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSimFooterExtra = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsDetailVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSimButtonText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsErrorVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSimDetailValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSimDetailLabel = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSimSection = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSecondaryVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSimDetailExtra = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelProvisioningExtra = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLandlineDetailTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSimDetailSubtitle = null;

        // The read phase runs only if at least one of bits 0 to 31 is set.
        if ((dirtyFlags & 0xffffffffL) != 0) {

            // How the masks work: 0xc0000001 is bit 0 (landlineTitle) plus bits 30 and 31. So this
            // block runs on a landlineTitle change, a new view model or a full refresh, and on no
            // other LiveData's change.
            if ((dirtyFlags & 0xc0000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.landlineTitle
                        viewModelLandlineTitle = viewModel.landlineTitle;
                    }
                    // Points slot 0 at the LiveData the view model holds now, so a replaced
                    // LiveData instance is followed and a null one leaves the slot unobserved.
                    // Without this call, later changes would never reach
                    // onChangeViewModelLandlineTitle.
                    updateLiveDataRegistration(0, viewModelLandlineTitle);


                    // getValue can return null before any value is set; that null goes to the
                    // eighthLabel color call unchanged.
                    if (viewModelLandlineTitle != null) {
                        // read viewModel.landlineTitle.getValue()
                        viewModelLandlineTitleGetValue = viewModelLandlineTitle.getValue();
                    }
            }
            // Slot 1 follows the same pattern: read the field, re-register slot 1, then read its
            // current value.
            if ((dirtyFlags & 0xc0000002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.landlineDetailSubtitle
                        viewModelLandlineDetailSubtitle = viewModel.landlineDetailSubtitle;
                    }
                    updateLiveDataRegistration(1, viewModelLandlineDetailSubtitle);


                    if (viewModelLandlineDetailSubtitle != null) {
                        // read viewModel.landlineDetailSubtitle.getValue()
                        viewModelLandlineDetailSubtitleGetValue = viewModelLandlineDetailSubtitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0000004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.provisioningDetailTitle
                        viewModelProvisioningDetailTitle = viewModel.provisioningDetailTitle;
                    }
                    updateLiveDataRegistration(2, viewModelProvisioningDetailTitle);


                    if (viewModelProvisioningDetailTitle != null) {
                        // read viewModel.provisioningDetailTitle.getValue()
                        viewModelProvisioningDetailTitleGetValue = viewModelProvisioningDetailTitle.getValue();
                    }
            }
            // Boolean values are first read boxed. safeUnbox turns null into false, so an unset
            // isFooterVisible hides thirdGroup: null, then false, then View.GONE.
            if ((dirtyFlags & 0xc0000008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFooterVisible
                        viewModelIsFooterVisible = viewModel.isFooterVisible;
                    }
                    updateLiveDataRegistration(3, viewModelIsFooterVisible);


                    if (viewModelIsFooterVisible != null) {
                        // read viewModel.isFooterVisible.getValue()
                        viewModelIsFooterVisibleGetValue1 = viewModelIsFooterVisible.getValue();
                    }


                    // read safeUnbox(viewModel.isFooterVisible.getValue())
                    viewModelIsFooterVisibleGetValue = safeUnbox(viewModelIsFooterVisibleGetValue1);
                if((dirtyFlags & 0xc0000008L) != 0) {
                    if(viewModelIsFooterVisibleGetValue) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                    // read safeUnbox(viewModel.isFooterVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsFooterVisibleViewVISIBLEViewGONE = ((viewModelIsFooterVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 4 feeds only the fifthLabel color; fifthLabel's text comes from slot 8.
            if ((dirtyFlags & 0xc0000010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.provisioningTitle
                        viewModelProvisioningTitle = viewModel.provisioningTitle;
                    }
                    updateLiveDataRegistration(4, viewModelProvisioningTitle);


                    if (viewModelProvisioningTitle != null) {
                        // read viewModel.provisioningTitle.getValue()
                        viewModelProvisioningTitleGetValue = viewModelProvisioningTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0000020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.simSubtitle
                        viewModelSimSubtitle = viewModel.simSubtitle;
                    }
                    updateLiveDataRegistration(5, viewModelSimSubtitle);


                    if (viewModelSimSubtitle != null) {
                        // read viewModel.simSubtitle.getValue()
                        viewModelSimSubtitleGetValue = viewModelSimSubtitle.getValue();
                    }
            }
            // simDetailTitle is read once here and used for two views in the write phase.
            if ((dirtyFlags & 0xc0000040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.simDetailTitle
                        viewModelSimDetailTitle = viewModel.simDetailTitle;
                    }
                    updateLiveDataRegistration(6, viewModelSimDetailTitle);


                    if (viewModelSimDetailTitle != null) {
                        // read viewModel.simDetailTitle.getValue()
                        viewModelSimDetailTitleGetValue = viewModelSimDetailTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0000080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.provisioningDetailSubtitle
                        viewModelProvisioningDetailSubtitle = viewModel.provisioningDetailSubtitle;
                    }
                    updateLiveDataRegistration(7, viewModelProvisioningDetailSubtitle);


                    if (viewModelProvisioningDetailSubtitle != null) {
                        // read viewModel.provisioningDetailSubtitle.getValue()
                        viewModelProvisioningDetailSubtitleGetValue = viewModelProvisioningDetailSubtitle.getValue();
                    }
            }
            // Slot 8 provides fifthLabel's text, which is separate from its color in slot 4.
            if ((dirtyFlags & 0xc0000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.provisioningHeader
                        viewModelProvisioningHeader = viewModel.provisioningHeader;
                    }
                    updateLiveDataRegistration(8, viewModelProvisioningHeader);


                    if (viewModelProvisioningHeader != null) {
                        // read viewModel.provisioningHeader.getValue()
                        viewModelProvisioningHeaderGetValue = viewModelProvisioningHeader.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.provisioningFooterExtra
                        viewModelProvisioningFooterExtra = viewModel.provisioningFooterExtra;
                    }
                    updateLiveDataRegistration(9, viewModelProvisioningFooterExtra);


                    if (viewModelProvisioningFooterExtra != null) {
                        // read viewModel.provisioningFooterExtra.getValue()
                        viewModelProvisioningFooterExtraGetValue = viewModelProvisioningFooterExtra.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0000400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.landlineFooter
                        viewModelLandlineFooter = viewModel.landlineFooter;
                    }
                    updateLiveDataRegistration(10, viewModelLandlineFooter);


                    if (viewModelLandlineFooter != null) {
                        // read viewModel.landlineFooter.getValue()
                        viewModelLandlineFooterGetValue = viewModelLandlineFooter.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0000800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.provisioningFooter
                        viewModelProvisioningFooter = viewModel.provisioningFooter;
                    }
                    updateLiveDataRegistration(11, viewModelProvisioningFooter);


                    if (viewModelProvisioningFooter != null) {
                        // read viewModel.provisioningFooter.getValue()
                        viewModelProvisioningFooterGetValue = viewModelProvisioningFooter.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0001000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.simTitle
                        viewModelSimTitle = viewModel.simTitle;
                    }
                    updateLiveDataRegistration(12, viewModelSimTitle);


                    if (viewModelSimTitle != null) {
                        // read viewModel.simTitle.getValue()
                        viewModelSimTitleGetValue = viewModelSimTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0002000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.simHeader
                        viewModelSimHeader = viewModel.simHeader;
                    }
                    updateLiveDataRegistration(13, viewModelSimHeader);


                    if (viewModelSimHeader != null) {
                        // read viewModel.simHeader.getValue()
                        viewModelSimHeaderGetValue = viewModelSimHeader.getValue();
                    }
            }
            // simLink is used only as a color source for secondAmount, not as text.
            if ((dirtyFlags & 0xc0004000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.simLink
                        viewModelSimLink = viewModel.simLink;
                    }
                    updateLiveDataRegistration(14, viewModelSimLink);


                    if (viewModelSimLink != null) {
                        // read viewModel.simLink.getValue()
                        viewModelSimLinkGetValue = viewModelSimLink.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0008000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.simFooter
                        viewModelSimFooter = viewModel.simFooter;
                    }
                    updateLiveDataRegistration(15, viewModelSimFooter);


                    if (viewModelSimFooter != null) {
                        // read viewModel.simFooter.getValue()
                        viewModelSimFooterGetValue = viewModelSimFooter.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0010000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.simFooterExtra
                        viewModelSimFooterExtra = viewModel.simFooterExtra;
                    }
                    updateLiveDataRegistration(16, viewModelSimFooterExtra);


                    if (viewModelSimFooterExtra != null) {
                        // read viewModel.simFooterExtra.getValue()
                        viewModelSimFooterExtraGetValue = viewModelSimFooterExtra.getValue();
                    }
            }
            // Only a true isContentVisible shows firstGroup; false and null both give View.GONE.
            if ((dirtyFlags & 0xc0020000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isContentVisible
                        viewModelIsContentVisible = viewModel.isContentVisible;
                    }
                    updateLiveDataRegistration(17, viewModelIsContentVisible);


                    if (viewModelIsContentVisible != null) {
                        // read viewModel.isContentVisible.getValue()
                        viewModelIsContentVisibleGetValue1 = viewModelIsContentVisible.getValue();
                    }


                    // read safeUnbox(viewModel.isContentVisible.getValue())
                    viewModelIsContentVisibleGetValue2 = safeUnbox(viewModelIsContentVisibleGetValue1);
                if((dirtyFlags & 0xc0020000L) != 0) {
                    if(viewModelIsContentVisibleGetValue2) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }


                    // read safeUnbox(viewModel.isContentVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsContentVisibleViewVISIBLEViewGONE = ((viewModelIsContentVisibleGetValue2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isDetailVisible controls fourthGroup; a null value hides it, just as false does.
            if ((dirtyFlags & 0xc0040000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDetailVisible
                        viewModelIsDetailVisible = viewModel.isDetailVisible;
                    }
                    updateLiveDataRegistration(18, viewModelIsDetailVisible);


                    if (viewModelIsDetailVisible != null) {
                        // read viewModel.isDetailVisible.getValue()
                        viewModelIsDetailVisibleGetValue = viewModelIsDetailVisible.getValue();
                    }


                    // read safeUnbox(viewModel.isDetailVisible.getValue())
                    viewModelIsContentVisibleGetValue = safeUnbox(viewModelIsDetailVisibleGetValue);
                if((dirtyFlags & 0xc0040000L) != 0) {
                    if(viewModelIsContentVisibleGetValue) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }


                    // read safeUnbox(viewModel.isDetailVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsDetailVisibleViewVISIBLEViewGONE = ((viewModelIsContentVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // simButtonText is used only as secondLabel's color source.
            if ((dirtyFlags & 0xc0080000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.simButtonText
                        viewModelSimButtonText = viewModel.simButtonText;
                    }
                    updateLiveDataRegistration(19, viewModelSimButtonText);


                    if (viewModelSimButtonText != null) {
                        // read viewModel.simButtonText.getValue()
                        viewModelSimButtonTextGetValue = viewModelSimButtonText.getValue();
                    }
            }
            // isErrorVisible drives sixthGroup with the same null-to-GONE rule.
            if ((dirtyFlags & 0xc0100000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isErrorVisible
                        viewModelIsErrorVisible = viewModel.isErrorVisible;
                    }
                    updateLiveDataRegistration(20, viewModelIsErrorVisible);


                    if (viewModelIsErrorVisible != null) {
                        // read viewModel.isErrorVisible.getValue()
                        viewModelIsErrorVisibleGetValue = viewModelIsErrorVisible.getValue();
                    }


                    // read safeUnbox(viewModel.isErrorVisible.getValue())
                    viewModelIsContentVisibleGetValue = safeUnbox(viewModelIsErrorVisibleGetValue);
                if((dirtyFlags & 0xc0100000L) != 0) {
                    if(viewModelIsContentVisibleGetValue) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                    // read safeUnbox(viewModel.isErrorVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsErrorVisibleViewVISIBLEViewGONE = ((viewModelIsContentVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc0200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.simDetailValue
                        viewModelSimDetailValue = viewModel.simDetailValue;
                    }
                    updateLiveDataRegistration(21, viewModelSimDetailValue);


                    if (viewModelSimDetailValue != null) {
                        // read viewModel.simDetailValue.getValue()
                        viewModelSimDetailValueGetValue = viewModelSimDetailValue.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0400000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.simDetailLabel
                        viewModelSimDetailLabel = viewModel.simDetailLabel;
                    }
                    updateLiveDataRegistration(22, viewModelSimDetailLabel);


                    if (viewModelSimDetailLabel != null) {
                        // read viewModel.simDetailLabel.getValue()
                        viewModelSimDetailLabelGetValue = viewModelSimDetailLabel.getValue();
                    }
            }
            // simSection is passed to BindingUtils.loadImage for secondIcon; a null value is
            // passed on as is.
            if ((dirtyFlags & 0xc0800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.simSection
                        viewModelSimSection = viewModel.simSection;
                    }
                    updateLiveDataRegistration(23, viewModelSimSection);


                    if (viewModelSimSection != null) {
                        // read viewModel.simSection.getValue()
                        viewModelSimSectionGetValue = viewModelSimSection.getValue();
                    }
            }
            // isSecondaryVisible controls fifthGroup; unset hides it.
            if ((dirtyFlags & 0xc1000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSecondaryVisible
                        viewModelIsSecondaryVisible = viewModel.isSecondaryVisible;
                    }
                    updateLiveDataRegistration(24, viewModelIsSecondaryVisible);


                    if (viewModelIsSecondaryVisible != null) {
                        // read viewModel.isSecondaryVisible.getValue()
                        viewModelIsSecondaryVisibleGetValue = viewModelIsSecondaryVisible.getValue();
                    }


                    // read safeUnbox(viewModel.isSecondaryVisible.getValue())
                    viewModelIsContentVisibleGetValue = safeUnbox(viewModelIsSecondaryVisibleGetValue);
                if((dirtyFlags & 0xc1000000L) != 0) {
                    if(viewModelIsContentVisibleGetValue) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }


                    // read safeUnbox(viewModel.isSecondaryVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsSecondaryVisibleViewVISIBLEViewGONE = ((viewModelIsContentVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc2000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.simDetailExtra
                        viewModelSimDetailExtra = viewModel.simDetailExtra;
                    }
                    updateLiveDataRegistration(25, viewModelSimDetailExtra);


                    if (viewModelSimDetailExtra != null) {
                        // read viewModel.simDetailExtra.getValue()
                        viewModelSimDetailExtraGetValue = viewModelSimDetailExtra.getValue();
                    }
            }
            // isLoading controls secondGroup: true shows it, false or null hides it.
            if ((dirtyFlags & 0xc4000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading;
                    }
                    updateLiveDataRegistration(26, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue1 = viewModelIsLoading.getValue();
                    }


                    // read safeUnbox(viewModel.isLoading.getValue())
                    viewModelIsLoadingGetValue = safeUnbox(viewModelIsLoadingGetValue1);
                if((dirtyFlags & 0xc4000000L) != 0) {
                    if(viewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }


                    // read safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // provisioningExtra supplies thirdIcon's image.
            if ((dirtyFlags & 0xc8000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.provisioningExtra
                        viewModelProvisioningExtra = viewModel.provisioningExtra;
                    }
                    updateLiveDataRegistration(27, viewModelProvisioningExtra);


                    if (viewModelProvisioningExtra != null) {
                        // read viewModel.provisioningExtra.getValue()
                        viewModelProvisioningExtraGetValue = viewModelProvisioningExtra.getValue();
                    }
            }
            // Mask 0xd0000000 is bit 28 plus bits 30 and 31; with hex digit d = 1101 the bit-29
            // position is left out.
            if ((dirtyFlags & 0xd0000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.landlineDetailTitle
                        viewModelLandlineDetailTitle = viewModel.landlineDetailTitle;
                    }
                    updateLiveDataRegistration(28, viewModelLandlineDetailTitle);


                    if (viewModelLandlineDetailTitle != null) {
                        // read viewModel.landlineDetailTitle.getValue()
                        viewModelLandlineDetailTitleGetValue = viewModelLandlineDetailTitle.getValue();
                    }
            }
            // Mask 0xe0000000 is bit 29 plus bits 30 and 31 (e = 1110), leaving bit 28 out.
            if ((dirtyFlags & 0xe0000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.simDetailSubtitle
                        viewModelSimDetailSubtitle = viewModel.simDetailSubtitle;
                    }
                    updateLiveDataRegistration(29, viewModelSimDetailSubtitle);


                    if (viewModelSimDetailSubtitle != null) {
                        // read viewModel.simDetailSubtitle.getValue()
                        viewModelSimDetailSubtitleGetValue = viewModelSimDetailSubtitle.getValue();
                    }
            }
        }
        // Listeners are set only on a full refresh (bit 31), not on a view model change, because
        // they read the view model at tap time. The ids are not in card order: firstCard gets id
        // 1, secondCard gets id 3 and thirdCard gets id 2.
        if ((dirtyFlags & 0x80000000L) != 0) {

            this.firstCard.setOnClickListener(mCallback1);
            this.secondCard.setOnClickListener(mCallback3);
            this.thirdCard.setOnClickListener(mCallback2);
        }
        // Each view write below uses the same mask as the read that produced its value. So a view
        // is touched only when its own source changed, the view model changed, or a full refresh
        // runs.
        if ((dirtyFlags & 0xc0020000L) != 0) {

            this.firstGroup.setVisibility(viewModelIsContentVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4000000L) != 0) {

            this.secondGroup.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2000000L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so repeated passes do not reset it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstAmount, viewModelSimDetailExtraGetValue);
        }
        if ((dirtyFlags & 0xe0000000L) != 0) {

            // firstAmount's color comes from simDetailSubtitle, passed to
            // BindingUtils.setTextColor together with darkerGrey resolved from the view's
            // resources. Its text comes from simDetailExtra, under a different bit.
            BindingUtils.setTextColor(this.firstAmount, viewModelSimDetailSubtitleGetValue, getColorFromResource(this.firstAmount, R.color.darkerGrey));
        }
        if ((dirtyFlags & 0xc0800000L) != 0) {

            // secondIcon's image is loaded by BindingUtils.loadImage from the simSection value.
            BindingUtils.loadImage(this.secondIcon, viewModelSimSectionGetValue);
        }
        if ((dirtyFlags & 0xc0000020L) != 0) {

            // secondAmount's text comes from simSubtitle; its color, set next, comes from simLink.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondAmount, viewModelSimSubtitleGetValue);
        }
        if ((dirtyFlags & 0xc0004000L) != 0) {

            BindingUtils.setTextColor(this.secondAmount, viewModelSimLinkGetValue, getColorFromResource(this.secondAmount, R.color.darkerGrey));
        }
        if ((dirtyFlags & 0xc0001000L) != 0) {

            // secondLabel's text comes from simTitle; its color comes from simButtonText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabel, viewModelSimTitleGetValue);
        }
        if ((dirtyFlags & 0xc0080000L) != 0) {

            BindingUtils.setTextColor(this.secondLabel, viewModelSimButtonTextGetValue, getColorFromResource(this.secondLabel, R.color.darkerGrey));
        }
        if ((dirtyFlags & 0xc0200000L) != 0) {

            // thirdLabel's text comes from simDetailValue, while thirdAmount's text comes from
            // simDetailLabel.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdLabel, viewModelSimDetailValueGetValue);
        }
        if ((dirtyFlags & 0xc0000040L) != 0) {

            // One simDetailTitle value colors both thirdLabel and thirdAmount, each with
            // darkerGrey from its own view's resources.
            BindingUtils.setTextColor(this.thirdLabel, viewModelSimDetailTitleGetValue, getColorFromResource(this.thirdLabel, R.color.darkerGrey));
            BindingUtils.setTextColor(this.thirdAmount, viewModelSimDetailTitleGetValue, getColorFromResource(this.thirdAmount, R.color.darkerGrey));
        }
        if ((dirtyFlags & 0xc0400000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdAmount, viewModelSimDetailLabelGetValue);
        }
        if ((dirtyFlags & 0xc0000008L) != 0) {

            // thirdGroup visibility comes from isFooterVisible.
            this.thirdGroup.setVisibility(viewModelIsFooterVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0000200L) != 0) {

            // fourthLabel's text comes from provisioningFooterExtra and its color from
            // provisioningDetailSubtitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthLabel, viewModelProvisioningFooterExtraGetValue);
        }
        if ((dirtyFlags & 0xc0000080L) != 0) {

            BindingUtils.setTextColor(this.fourthLabel, viewModelProvisioningDetailSubtitleGetValue, getColorFromResource(this.fourthLabel, R.color.darkerGrey));
        }
        if ((dirtyFlags & 0xc0040000L) != 0) {

            // fourthGroup visibility comes from isDetailVisible.
            this.fourthGroup.setVisibility(viewModelIsDetailVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8000000L) != 0) {

            // thirdIcon's image comes from provisioningExtra.
            BindingUtils.loadImage(this.thirdIcon, viewModelProvisioningExtraGetValue);
        }
        if ((dirtyFlags & 0xc0000800L) != 0) {

            // fourthAmount's text comes from provisioningFooter and its color from
            // provisioningDetailTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthAmount, viewModelProvisioningFooterGetValue);
        }
        if ((dirtyFlags & 0xc0000004L) != 0) {

            BindingUtils.setTextColor(this.fourthAmount, viewModelProvisioningDetailTitleGetValue, getColorFromResource(this.fourthAmount, R.color.darkerGrey));
        }
        if ((dirtyFlags & 0xc0000100L) != 0) {

            // fifthLabel's text comes from provisioningHeader and its color from
            // provisioningTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthLabel, viewModelProvisioningHeaderGetValue);
        }
        if ((dirtyFlags & 0xc0000010L) != 0) {

            BindingUtils.setTextColor(this.fifthLabel, viewModelProvisioningTitleGetValue, getColorFromResource(this.fifthLabel, R.color.darkerGrey));
        }
        if ((dirtyFlags & 0xc1000000L) != 0) {

            // fifthGroup visibility comes from isSecondaryVisible.
            this.fifthGroup.setVisibility(viewModelIsSecondaryVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0010000L) != 0) {

            // sixthLabel's text comes from simFooterExtra and its color from
            // landlineDetailSubtitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sixthLabel, viewModelSimFooterExtraGetValue);
        }
        if ((dirtyFlags & 0xc0000002L) != 0) {

            BindingUtils.setTextColor(this.sixthLabel, viewModelLandlineDetailSubtitleGetValue, getColorFromResource(this.sixthLabel, R.color.darkerGrey));
        }
        if ((dirtyFlags & 0xc0100000L) != 0) {

            // sixthGroup visibility comes from isErrorVisible.
            this.sixthGroup.setVisibility(viewModelIsErrorVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0000400L) != 0) {

            // fourthIcon's image comes from landlineFooter.
            BindingUtils.loadImage(this.fourthIcon, viewModelLandlineFooterGetValue);
        }
        if ((dirtyFlags & 0xc0008000L) != 0) {

            // seventhLabel's text comes from simFooter and its color from landlineDetailTitle,
            // under mask 0xd0000000.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seventhLabel, viewModelSimFooterGetValue);
        }
        if ((dirtyFlags & 0xd0000000L) != 0) {

            BindingUtils.setTextColor(this.seventhLabel, viewModelLandlineDetailTitleGetValue, getColorFromResource(this.seventhLabel, R.color.darkerGrey));
        }
        if ((dirtyFlags & 0xc0002000L) != 0) {

            // eighthLabel's text comes from simHeader and its color from landlineTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eighthLabel, viewModelSimHeaderGetValue);
        }
        if ((dirtyFlags & 0xc0000001L) != 0) {

            BindingUtils.setTextColor(this.eighthLabel, viewModelLandlineTitleGetValue, getColorFromResource(this.eighthLabel, R.color.darkerGrey));
        }
    }

    /**
     * Routes a tap by source id to viewModel.onAnchorClicked with a fixed component tag and one
     * part of the current card data. Id 1 sends getLeft with HOME_Component2, id 2 sends
     * getRightTop with HOME_Component3, and id 3 sends getRightBottom with HOME_Component4. If the
     * view model, its cardData or the current value is null, the tap does nothing; other ids are
     * ignored.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel.cardData
                LiveData<MiddleCardLayout> viewModelCardData = null;
                // viewModel.cardData.getValue()
                MiddleCardLayout viewModelCardDataGetValue = null;
                // viewModel
                MiddleCardsViewModel viewModel = mViewModel;
                // viewModel.cardData != null
                boolean viewModelCardDataJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.cardData.getValue() != null
                boolean viewModelCardDataGetValueJavaLangObjectNull = false;



                // A tap that comes before any view model is bound is dropped here.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelCardData = viewModel.cardData;

                    viewModelCardDataJavaLangObjectNull = (viewModelCardData) != (null);
                    if (viewModelCardDataJavaLangObjectNull) {


                        // Uses the card data current at tap time, not a value captured during
                        // binding, so it needs no dirty bit or observer.
                        viewModelCardDataGetValue = viewModelCardData.getValue();

                        viewModelCardDataGetValueJavaLangObjectNull = (viewModelCardDataGetValue) != (null);
                        if (viewModelCardDataGetValueJavaLangObjectNull) {


                            // Reached from secondCard, which was given id 3.
                            viewModel.onAnchorClicked("HOME_Component4", viewModelCardDataGetValue.getRightBottom());
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel.cardData
                LiveData<MiddleCardLayout> viewModelCardData = null;
                // viewModel.cardData.getValue()
                MiddleCardLayout viewModelCardDataGetValue = null;
                // viewModel
                MiddleCardsViewModel viewModel = mViewModel;
                // viewModel.cardData != null
                boolean viewModelCardDataJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.cardData.getValue() != null
                boolean viewModelCardDataGetValueJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelCardData = viewModel.cardData;

                    viewModelCardDataJavaLangObjectNull = (viewModelCardData) != (null);
                    if (viewModelCardDataJavaLangObjectNull) {


                        viewModelCardDataGetValue = viewModelCardData.getValue();

                        viewModelCardDataGetValueJavaLangObjectNull = (viewModelCardDataGetValue) != (null);
                        if (viewModelCardDataGetValueJavaLangObjectNull) {


                            // Reached from thirdCard, which was given id 2.
                            viewModel.onAnchorClicked("HOME_Component3", viewModelCardDataGetValue.getRightTop());
                        }
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel.cardData
                LiveData<MiddleCardLayout> viewModelCardData = null;
                // viewModel
                MiddleCardsViewModel viewModel = mViewModel;
                // viewModel.cardData != null
                boolean viewModelCardDataJavaLangObjectNull = false;
                // viewModel.cardData.getValue()
                MiddleCardLayout viewModelCardDataGetValue = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.cardData.getValue() != null
                boolean viewModelCardDataGetValueJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelCardData = viewModel.cardData;

                    viewModelCardDataJavaLangObjectNull = (viewModelCardData) != (null);
                    if (viewModelCardDataJavaLangObjectNull) {


                        // firstCard's tap reads cardData the same way as the other cases.
                        viewModelCardDataGetValue = viewModelCardData.getValue();

                        viewModelCardDataGetValueJavaLangObjectNull = (viewModelCardDataGetValue) != (null);
                        if (viewModelCardDataGetValueJavaLangObjectNull) {


                            // Reached from firstCard, which was given id 1; it sends the left part
                            // of the card data.
                            viewModel.onAnchorClicked("HOME_Component2", viewModelCardDataGetValue.getLeft());
                        }
                    }
                }
                break;
            }
        }
    }
    // one bit per observed value (bits 0-29), the view model (bit 30) and the initial binding (bit 31)
    private  long mDirtyFlags = -1L;
}
