/*
 * Binds an alert layout's ten bound views to two variables: an AppViewModel item that supplies
 * transparency and a log message, and an AlertElementViewModel that supplies texts, colours,
 * visibility flags, gradient settings and media URLs through LiveData. Setters and LiveData
 * callbacks never touch views; they only set bits in a shared 64-bit dirty mask and request a
 * rebind. executeBindings later takes and clears that mask, re-reads only the LiveData whose bits
 * (or whose owning variable's bit) are set, re-registers them in their observer slots, and pushes
 * the values to the views. Bits 0 to 24 stand for the 25 LiveData slots, bit 25 for the item, bit
 * 26 for the view model and bit 27 for a full invalidation, which is what the constructor starts
 * from. Clicks on titleText come back through onItemClick and reach the view model's onClick
 * together with the root layout.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.BindingUtils;
import it.vodafone.my190.R;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.presentation.alerts.AlertElementFragment;
import it.vodafone.my190.presentation.alerts.AlertElementViewModel;
import it.vodafone.my190.presentation.alerts.BaseBannerFragment;

/**
 * Implements ItemClickCallback so the single ItemClickListener built in the constructor can route
 * clicks back here; all masks below are tested against the same dirty mask, and a view update
 * always reuses the mask of the block that computed its value.
 */
public class AlertElementBindingImpl extends AlertElementBinding implements ItemClickListener.ItemClickCallback {

    /**
     * No included layouts, so mapBindings receives null and no child bindings exist.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to their index in the bindings array; the two
     * guidelines take indexes 10 and 11, after the ten bound views at indexes 0 to 9.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_guideline, 10);
        sViewsWithIds.put(R.id.right_guideline, 11);
    }
    /**
     * Click listener with source id 1; built once in the constructor and attached to titleText
     * only on a pass that carries bit 27.
     */
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks root and fills a 12-element array (indexes 0 to 11) that the private
     * constructor then casts into the typed view fields.
     */
    public AlertElementBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AlertElementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 25 passed to super is the number of LiveData observer slots, matching cases 0 to 24
        // in onFieldChange. Each cast assumes the view at that index has that type; a layout with
        // a different view there fails here with ClassCastException.
        super(bindingComponent, root, 25
            , (it.vodafone.my190.presentation.view.MyVodafoneTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (it.vodafone.my190.presentation.view.MyVodafoneTextView) bindings[8]
            , (android.webkit.WebView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (it.vodafone.my190.presentation.view.MyVodafoneTextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (it.vodafone.my190.presentation.view.MyVodafoneTextView) bindings[7]
            );
        // Clearing the tags removes the markers mapBindings used to locate the bound views,
        // leaving each view's tag free once mapping is done.
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.webView.setTag(null);
        this.closeIcon.setTag(null);
        this.alertIcon.setTag(null);
        this.arrowIcon.setTag(null);
        this.animationView.setTag(null);
        this.bodyText.setTag(null);
        this.descriptionText.setTag(null);
        // Links root back to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        // Sets only bit 27, and every mask in executeBindings contains that bit, so the first pass
        // reads every LiveData, registers every slot and sets every view property, including the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any bits already pending are dropped, which
                // loses nothing because bit 27 alone already selects every block.
                mDirtyFlags = 0x8000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even a single LiveData bit; there are no child
            // bindings whose state would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Known ids are 10 for the item and 23 for the view model, the same ids each setter passes
        // to notifyPropertyChanged. A value of the wrong type throws ClassCastException from the
        // cast; null is accepted and clears that variable.
        boolean variableSet = true;
        if (10 == variableId) {
            setAlertElementItem((AppViewModel) variable);
        }
        else if (23 == variableId) {
            setAlertElementViewModel((AlertElementViewModel) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id, and
            // nothing is marked dirty.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlertElementItem(AppViewModel AlertElementItem) {
        // Only bit 25 is set here; the old item's LiveData stay in slots 16 and 22 until the next
        // executeBindings calls updateLiveDataRegistration with the new item's LiveData, or with
        // null when the item is null.
        this.mAlertElementItem = AlertElementItem;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        // Listeners on this binding are told about id 10 at once, while the view update waits for
        // the rebind that requestRebind schedules.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setAlertElementViewModel(AlertElementViewModel AlertElementViewModel) {
        // Bit 26 is part of every view-model mask, so the next pass re-reads all 23 view-model
        // slots (0 to 15, 17 to 21, 23 and 24) and reapplies each value to its view.
        this.mAlertElementViewModel = AlertElementViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used in updateLiveDataRegistration, so case n always
        // marks dirty bit 1 << n. A true result makes the base class schedule a rebind; ids
        // outside 0 to 24 fall through to false.
        switch (localFieldId) {
            case 0 :
                return onObservable0Changed((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 1 :
                return onObservable1Changed((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 2 :
                return onObservable2Changed((androidx.lifecycle.LiveData<Spanned>) object, fieldId);
            case 3 :
                return onObservable3Changed((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 4 :
                return onObservable4Changed((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 5 :
                return onObservable5Changed((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 6 :
                return onObservable6Changed((androidx.lifecycle.LiveData<GradientDrawable.Orientation>) object, fieldId);
            case 7 :
                return onObservable7Changed((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 8 :
                return onObservable8Changed((androidx.lifecycle.LiveData<Spanned>) object, fieldId);
            case 9 :
                return onObservable9Changed((androidx.lifecycle.LiveData<Float>) object, fieldId);
            case 10 :
                return onObservable10Changed((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 11 :
                return onObservable11Changed((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 12 :
                return onObservable12Changed((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 13 :
                return onObservable13Changed((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 14 :
                return onObservable14Changed((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 15 :
                return onObservable15Changed((androidx.lifecycle.LiveData<Float>) object, fieldId);
            case 16 :
                return onObservable16Changed((androidx.lifecycle.LiveData<Float>) object, fieldId);
            case 17 :
                return onObservable17Changed((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 18 :
                return onObservable18Changed((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 19 :
                return onObservable19Changed((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 20 :
                return onObservable20Changed((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 21 :
                return onObservable21Changed((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 22 :
                return onObservable22Changed((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 23 :
                return onObservable23Changed((androidx.lifecycle.LiveData<Spanned>) object, fieldId);
            case 24 :
                return onObservable24Changed((androidx.lifecycle.LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the bit, and that is the id a LiveData change arrives with. Example: slot
     * 0 sets 0x1, which appears only in masks 0xdbeffff and 0xc000001, so the next pass re-reads
     * subtitleColor and recolours descriptionText alone.
     */
    private boolean onObservable0Changed(androidx.lifecycle.LiveData<String> Observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is actionBackgroundColor; bit 0x2 drives the background style of titleText and
     * nothing else.
     */
    private boolean onObservable1Changed(androidx.lifecycle.LiveData<String> Observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is the view model's title, which is shown in bodyText, not in titleText.
     */
    private boolean onObservable2Changed(androidx.lifecycle.LiveData<Spanned> Observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is mediaVisible; bit 0x8 updates only the visibility of arrowIcon.
     */
    private boolean onObservable3Changed(androidx.lifecycle.LiveData<Boolean> Observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is gradientEndColor, one of five slots (4, 6, 9, 11 and 15, mask 0x8a50) read
     * together, so its change re-reads the whole gradient.
     */
    private boolean onObservable4Changed(androidx.lifecycle.LiveData<String> Observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservable5Changed(androidx.lifecycle.LiveData<Boolean> Observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is gradientOrientation; like the other gradient slots its bit re-runs the full
     * setBackgroundGradient call.
     */
    private boolean onObservable6Changed(androidx.lifecycle.LiveData<GradientDrawable.Orientation> Observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservable7Changed(androidx.lifecycle.LiveData<Boolean> Observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservable8Changed(androidx.lifecycle.LiveData<Spanned> Observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is gradientEndPosition, also a member of the gradient group in mask 0x8a50.
     */
    private boolean onObservable9Changed(androidx.lifecycle.LiveData<Float> Observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is backgroundVisible, which shares its block with slot 20 (lottieUrl) under mask
     * 0xc100400, so either change reloads the animation.
     */
    private boolean onObservable10Changed(androidx.lifecycle.LiveData<Boolean> Observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservable11Changed(androidx.lifecycle.LiveData<String> Observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservable12Changed(androidx.lifecycle.LiveData<String> Observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservable13Changed(androidx.lifecycle.LiveData<String> Observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservable14Changed(androidx.lifecycle.LiveData<String> Observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 is gradientStartPosition, the last member of the gradient group.
     */
    private boolean onObservable15Changed(androidx.lifecycle.LiveData<Float> Observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 holds the item's transparency, not a view-model value, so its bit 0x10000 is handled
     * in the item section and is absent from mask 0xdbeffff.
     */
    private boolean onObservable16Changed(androidx.lifecycle.LiveData<Float> Observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservable17Changed(androidx.lifecycle.LiveData<Boolean> Observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservable18Changed(androidx.lifecycle.LiveData<Boolean> Observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservable19Changed(androidx.lifecycle.LiveData<Boolean> Observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservable20Changed(androidx.lifecycle.LiveData<String> Observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservable21Changed(androidx.lifecycle.LiveData<String> Observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22 holds the item's log message; like slot 16 it is read only in the item section,
     * under mask 0xa400000.
     */
    private boolean onObservable22Changed(androidx.lifecycle.LiveData<String> Observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservable23Changed(androidx.lifecycle.LiveData<Spanned> Observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24 is backgroundColor; its bit 0x1000000 is the only slot bit in mask 0xd000000 and
     * recolours closeIcon.
     */
    private boolean onObservable24Changed(androidx.lifecycle.LiveData<Integer> Observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The copy and the reset happen under one lock, so a change that arrives while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals so every block of this pass works on the same
        // objects even if a setter runs meanwhile.
        AppViewModel alertElementItemObserver = mAlertElementItem;
        AlertElementViewModel alertElementViewModelObserver = mAlertElementViewModel;
        // A local keeps its default (null, 0 or false) when its block is skipped; that is never
        // applied to a view, because each view update below tests the same mask as the block that
        // fills its value.
        String logMessageValue = null;
        float alertElementItemTransparency = 0f;
        String subtitleColorValue = null;
        String actionBackgroundColorValue = null;
        Spanned titleValue = null;
        int mediaVisibility = 0;
        String gradientStartColorValue = null;
        float gradientStartPositionValue = 0f;
        String gradientEndColorValue = null;
        float gradientEndPositionValue = 0f;
        GradientDrawable.Orientation gradientOrientationValue = null;
        int gifVisibility = 0;
        int lottieVisibility = 0;
        Spanned actionTextValue = null;
        String lottieUrlValue = null;
        boolean backgroundVisibility = false;
        String titleColorValue = null;
        String actionTextColorValue = null;
        String backgroundImageUrlValue = null;
        int actionVisibility = 0;
        boolean gradientVisibility = false;
        Drawable imageRes = null;
        String gifUrlValue = null;
        Spanned subtitleValue = null;
        Integer backgroundColorValue = null;

        // Item section, entered for bit 25, bit 27 or slots 16 and 22. Example: a transparency
        // change sets 0x10000, which enters this section and the 0xa010000 sub-block but skips the
        // log-message sub-block.
        if ((dirtyFlags & 0xa410000L) != 0) {
                if ((dirtyFlags & 0xa010000L) != 0) {
                        androidx.lifecycle.LiveData<Float> transparencyObserver = null;
                        if (alertElementItemObserver != null) {
                            // read alertElementItem.transparency
                            transparencyObserver = alertElementItemObserver.transparency;
                        }
                        // Puts the current transparency LiveData in slot 16, replacing any earlier
                        // one; passing null when there is no item stops observing that slot.
                        updateLiveDataRegistration(16, transparencyObserver);

                    // safeUnbox turns a missing item or a null value into 0f, so without an item
                    // both text views below get alpha 0.
                    alertElementItemTransparency = ViewDataBinding.safeUnbox(transparencyObserver != null ? transparencyObserver.getValue() : null);
                }
                if ((dirtyFlags & 0xa400000L) != 0) {
                        androidx.lifecycle.LiveData<String> logMessageObserver = null;
                        if (alertElementItemObserver != null) {
                            // read alertElementItem.getLogMessage()
                            logMessageObserver = alertElementItemObserver.getLogMessage();
                        }
                        // Same pattern for slot 22; with no item the log-message value stays null.
                        updateLiveDataRegistration(22, logMessageObserver);

                    if (logMessageObserver != null) {
                        logMessageValue = logMessageObserver.getValue();
                    }
                }
        }
        // 0xdbeffff covers bits 0 to 15, 17 to 21, 23, 24, 26 and 27, that is every view-model
        // slot plus the view-model and full bits; it leaves out 16, 22 and 25, so an item change
        // alone skips this section.
        if ((dirtyFlags & 0xdbeffffL) != 0) {

                if ((dirtyFlags & 0xc000001L) != 0) {
                        androidx.lifecycle.LiveData<String> subtitleColorObserver = null;
                        if (alertElementViewModelObserver != null) {
                            subtitleColorObserver = alertElementViewModelObserver.subtitleColor;
                        }
                        // Each view-model block registers its LiveData in the slot whose bit is in
                        // its own mask, so the next change of that LiveData returns as exactly
                        // that bit.
                        updateLiveDataRegistration(0, subtitleColorObserver);

                    if (subtitleColorObserver != null) {
                        subtitleColorValue = subtitleColorObserver.getValue();
                    }
                }
                if ((dirtyFlags & 0xc000002L) != 0) {
                        androidx.lifecycle.LiveData<String> actionBackgroundColorObserver = null;
                        if (alertElementViewModelObserver != null) {
                            actionBackgroundColorObserver = alertElementViewModelObserver.actionBackgroundColor;
                        }
                        updateLiveDataRegistration(1, actionBackgroundColorObserver);

                    if (actionBackgroundColorObserver != null) {
                        actionBackgroundColorValue = actionBackgroundColorObserver.getValue();
                    }
                }
                if ((dirtyFlags & 0xc000004L) != 0) {
                        androidx.lifecycle.LiveData<Spanned> titleObserver = null;
                        if (alertElementViewModelObserver != null) {
                            titleObserver = alertElementViewModelObserver.title;
                        }
                        updateLiveDataRegistration(2, titleObserver);

                    if (titleObserver != null) {
                        titleValue = titleObserver.getValue();
                    }
                }
                if ((dirtyFlags & 0xc000008L) != 0) {
                        androidx.lifecycle.LiveData<Boolean> mediaVisibleObserver = null;
                        if (alertElementViewModelObserver != null) {
                            mediaVisibleObserver = alertElementViewModelObserver.mediaVisible;
                        }
                        updateLiveDataRegistration(3, mediaVisibleObserver);

                    // A null Boolean unboxes to false, so with no view model or no value yet
                    // arrowIcon is hidden with GONE.
                    boolean mediaVisible = ViewDataBinding.safeUnbox(mediaVisibleObserver != null ? mediaVisibleObserver.getValue() : null);
                if((dirtyFlags & 0xc000008L) != 0) {
                    if(mediaVisible) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }

                    // mediaVisible ? View.VISIBLE : View.GONE
                    mediaVisibility = ((mediaVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The five gradient LiveData share one block under mask 0x8a50 because
                // setBackgroundGradient needs them all at once; a change to any one re-reads and
                // reapplies all five.
                if ((dirtyFlags & 0xc008a50L) != 0) {
                        androidx.lifecycle.LiveData<String> gradientEndColorObserver = null;
                        androidx.lifecycle.LiveData<GradientDrawable.Orientation> gradientOrientationObserver = null;
                        androidx.lifecycle.LiveData<Float> gradientEndPositionObserver = null;
                        androidx.lifecycle.LiveData<String> gradientStartColorObserver = null;
                        androidx.lifecycle.LiveData<Float> gradientStartPositionObserver = null;
                        if (alertElementViewModelObserver != null) {
                            gradientEndColorObserver = alertElementViewModelObserver.gradientEndColor;
                            gradientOrientationObserver = alertElementViewModelObserver.gradientOrientation;
                            gradientEndPositionObserver = alertElementViewModelObserver.gradientEndPosition;
                            gradientStartColorObserver = alertElementViewModelObserver.gradientStartColor;
                            gradientStartPositionObserver = alertElementViewModelObserver.gradientStartPosition;
                        }
                        updateLiveDataRegistration(4, gradientEndColorObserver);
                        updateLiveDataRegistration(6, gradientOrientationObserver);
                        updateLiveDataRegistration(9, gradientEndPositionObserver);
                        updateLiveDataRegistration(11, gradientStartColorObserver);
                        updateLiveDataRegistration(15, gradientStartPositionObserver);

                    gradientEndColorValue = gradientEndColorObserver != null ? gradientEndColorObserver.getValue() : null;
                    if (gradientOrientationObserver != null) {
                        gradientOrientationValue = gradientOrientationObserver.getValue();
                    }
                    Float gradientEndPosition = gradientEndPositionObserver != null ? gradientEndPositionObserver.getValue() : null;
                    gradientStartColorValue = gradientStartColorObserver != null ? gradientStartColorObserver.getValue() : null;
                    Float gradientStartPosition = gradientStartPositionObserver != null ? gradientStartPositionObserver.getValue() : null;

                    // Null positions become 0f, while null colours and a null orientation are
                    // passed on unchanged as null.
                    gradientEndPositionValue = ViewDataBinding.safeUnbox(gradientEndPosition);
                    gradientStartPositionValue = ViewDataBinding.safeUnbox(gradientStartPosition);
                }
                if ((dirtyFlags & 0xc000020L) != 0) {
                        androidx.lifecycle.LiveData<Boolean> isGifObserver = null;
                        if (alertElementViewModelObserver != null) {
                            isGifObserver = alertElementViewModelObserver.isGif;
                        }
                        updateLiveDataRegistration(5, isGifObserver);

                    // As with mediaVisible, a missing value counts as false and hides webView with
                    // GONE.
                    boolean isGif = ViewDataBinding.safeUnbox(isGifObserver != null ? isGifObserver.getValue() : null);
                if((dirtyFlags & 0xc000020L) != 0) {
                    if(isGif) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }

                    // isGif ? View.VISIBLE : View.GONE
                    gifVisibility = ((isGif) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xc000080L) != 0) {
                        androidx.lifecycle.LiveData<Boolean> lottieVisibleObserver = null;
                        if (alertElementViewModelObserver != null) {
                            lottieVisibleObserver = alertElementViewModelObserver.lottieVisible;
                        }
                        updateLiveDataRegistration(7, lottieVisibleObserver);

                    // Same rule for animationView: no value means GONE.
                    boolean lottieVisible = ViewDataBinding.safeUnbox(lottieVisibleObserver != null ? lottieVisibleObserver.getValue() : null);
                if((dirtyFlags & 0xc000080L) != 0) {
                    if(lottieVisible) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }

                    // lottieVisible ? View.VISIBLE : View.GONE
                    lottieVisibility = ((lottieVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xc000100L) != 0) {
                        androidx.lifecycle.LiveData<Spanned> actionTextObserver = null;
                        if (alertElementViewModelObserver != null) {
                            actionTextObserver = alertElementViewModelObserver.actionText;
                        }
                        updateLiveDataRegistration(8, actionTextObserver);

                    if (actionTextObserver != null) {
                        actionTextValue = actionTextObserver.getValue();
                    }
                }
                // backgroundVisible and lottieUrl are read together because loadLottie takes both;
                // a change in either slot calls it again with both current values.
                if ((dirtyFlags & 0xc100400L) != 0) {
                        androidx.lifecycle.LiveData<Boolean> backgroundVisibleObserver = null;
                        androidx.lifecycle.LiveData<String> lottieUrlObserver = null;
                        if (alertElementViewModelObserver != null) {
                            backgroundVisibleObserver = alertElementViewModelObserver.backgroundVisible;
                            lottieUrlObserver = alertElementViewModelObserver.lottieUrl;
                        }
                        updateLiveDataRegistration(10, backgroundVisibleObserver);
                        updateLiveDataRegistration(20, lottieUrlObserver);

                    Boolean backgroundVisible = backgroundVisibleObserver != null ? backgroundVisibleObserver.getValue() : null;
                    if (lottieUrlObserver != null) {
                        lottieUrlValue = lottieUrlObserver.getValue();
                    }

                    // A null backgroundVisible reaches loadLottie as false.
                    backgroundVisibility = ViewDataBinding.safeUnbox(backgroundVisible);
                }
                if ((dirtyFlags & 0xc001000L) != 0) {
                        androidx.lifecycle.LiveData<String> titleColorObserver = null;
                        if (alertElementViewModelObserver != null) {
                            titleColorObserver = alertElementViewModelObserver.titleColor;
                        }
                        updateLiveDataRegistration(12, titleColorObserver);

                    if (titleColorObserver != null) {
                        titleColorValue = titleColorObserver.getValue();
                    }
                }
                if ((dirtyFlags & 0xc002000L) != 0) {
                        androidx.lifecycle.LiveData<String> actionTextColorObserver = null;
                        if (alertElementViewModelObserver != null) {
                            actionTextColorObserver = alertElementViewModelObserver.actionTextColor;
                        }
                        updateLiveDataRegistration(13, actionTextColorObserver);

                    if (actionTextColorObserver != null) {
                        actionTextColorValue = actionTextColorObserver.getValue();
                    }
                }
                if ((dirtyFlags & 0xc004000L) != 0) {
                        androidx.lifecycle.LiveData<String> backgroundImageUrlObserver = null;
                        if (alertElementViewModelObserver != null) {
                            backgroundImageUrlObserver = alertElementViewModelObserver.backgroundImageUrl;
                        }
                        updateLiveDataRegistration(14, backgroundImageUrlObserver);

                    if (backgroundImageUrlObserver != null) {
                        backgroundImageUrlValue = backgroundImageUrlObserver.getValue();
                    }
                }
                if ((dirtyFlags & 0xc020000L) != 0) {
                        androidx.lifecycle.LiveData<Boolean> actionVisibleObserver = null;
                        if (alertElementViewModelObserver != null) {
                            actionVisibleObserver = alertElementViewModelObserver.actionVisible;
                        }
                        updateLiveDataRegistration(17, actionVisibleObserver);

                    // Unlike the other visibility flags, false here maps to INVISIBLE, so
                    // titleText keeps its place in the layout while hidden.
                    boolean actionVisible = ViewDataBinding.safeUnbox(actionVisibleObserver != null ? actionVisibleObserver.getValue() : null);
                if((dirtyFlags & 0xc020000L) != 0) {
                    if(actionVisible) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }

                    // actionVisible ? View.VISIBLE : View.INVISIBLE
                    actionVisibility = ((actionVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                if ((dirtyFlags & 0xc040000L) != 0) {
                        androidx.lifecycle.LiveData<Boolean> gradientVisibleObserver = null;
                        if (alertElementViewModelObserver != null) {
                            gradientVisibleObserver = alertElementViewModelObserver.gradientVisible;
                        }
                        updateLiveDataRegistration(18, gradientVisibleObserver);

                    // This flag stays a boolean and is handed to bindGradientVisible instead of
                    // being turned into a View constant.
                    gradientVisibility = ViewDataBinding.safeUnbox(gradientVisibleObserver != null ? gradientVisibleObserver.getValue() : null);
                }
                if ((dirtyFlags & 0xc080000L) != 0) {
                        androidx.lifecycle.LiveData<Boolean> imageVisibleObserver = null;
                        if (alertElementViewModelObserver != null) {
                            imageVisibleObserver = alertElementViewModelObserver.imageVisible;
                        }
                        updateLiveDataRegistration(19, imageVisibleObserver);

                    boolean imageVisible = ViewDataBinding.safeUnbox(imageVisibleObserver != null ? imageVisibleObserver.getValue() : null);
                if((dirtyFlags & 0xc080000L) != 0) {
                    if(imageVisible) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }

                    // When imageVisible is false or unset, imageRes stays null and the
                    // setBackground call below clears arrowIcon's background.
                    if (imageVisible) {
                        // The boolean is a resource, so it follows the configuration qualifiers of
                        // the current device.
                        boolean isTablet = this.arrowIcon.getResources().getBoolean(R.bool.isTablet);
                        // the alert image depends on the device type
                        imageRes = (isTablet) ? (getDrawableFromResource(this.arrowIcon, R.drawable.alert_tablet)) : (getDrawableFromResource(this.arrowIcon, R.drawable.alert_phone));
                    }
                }
                if ((dirtyFlags & 0xc200000L) != 0) {
                        androidx.lifecycle.LiveData<String> gifUrlObserver = null;
                        if (alertElementViewModelObserver != null) {
                            gifUrlObserver = alertElementViewModelObserver.gifUrl;
                        }
                        updateLiveDataRegistration(21, gifUrlObserver);

                    if (gifUrlObserver != null) {
                        gifUrlValue = gifUrlObserver.getValue();
                    }
                }
                if ((dirtyFlags & 0xc800000L) != 0) {
                        androidx.lifecycle.LiveData<Spanned> subtitleObserver = null;
                        if (alertElementViewModelObserver != null) {
                            subtitleObserver = alertElementViewModelObserver.subtitle;
                        }
                        updateLiveDataRegistration(23, subtitleObserver);

                    if (subtitleObserver != null) {
                        subtitleValue = subtitleObserver.getValue();
                    }
                }
                // Mask 0xd000000 is bits 24, 26 and 27: slot 24, the view model and a full pass.
                if ((dirtyFlags & 0xd000000L) != 0) {
                        androidx.lifecycle.LiveData<Integer> backgroundColorObserver = null;
                        if (alertElementViewModelObserver != null) {
                            backgroundColorObserver = alertElementViewModelObserver.backgroundColor;
                        }
                        updateLiveDataRegistration(24, backgroundColorObserver);

                    if (backgroundColorObserver != null) {
                        backgroundColorValue = backgroundColorObserver.getValue();
                    }
                }
        }
        // Apply phase: each update re-tests the mask of the block that computed its value, so
        // views whose inputs did not change are left alone.
        if ((dirtyFlags & 0xc000100L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, actionTextValue);
        }
        if ((dirtyFlags & 0xc020000L) != 0) {
            this.titleText.setVisibility(actionVisibility);
        }
        // Only a full invalidation attaches the listener; later partial passes leave it in place.
        if ((dirtyFlags & 0x8000000L) != 0) {
            this.titleText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xc000002L) != 0) {
            // Only the colour argument is supplied; the other two are passed as null.
            BindingUtils.setBackgroundStyle(this.titleText, (java.lang.String) null, actionBackgroundColorValue, (java.lang.Float) null);
        }
        if ((dirtyFlags & 0xc002000L) != 0) {
            BindingUtils.setTextColor(this.titleText, actionTextColorValue, (java.lang.Integer) null);
        }
        // Text of subtitleText comes from the item's log message, not from the view model.
        if ((dirtyFlags & 0xa400000L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, logMessageValue);
        }
        if ((dirtyFlags & 0xc000020L) != 0) {
            this.webView.setVisibility(gifVisibility);
        }
        if ((dirtyFlags & 0xc200000L) != 0) {
            // Visibility (slot 5) and URL (slot 21) live in separate blocks, so a new URL reloads
            // the WebView without touching its visibility, and the reverse.
            BaseBannerFragment.loadGif(this.webView, gifUrlValue, alertElementViewModelObserver);
        }
        if ((dirtyFlags & 0xd000000L) != 0) {
            // A null backgroundColor unboxes to 0, giving a colour drawable of 0, which is fully
            // transparent.
            ViewBindingAdapter.setBackground(this.closeIcon, Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(backgroundColorValue)));
        }
        if ((dirtyFlags & 0xc008a50L) != 0) {
            // Values come from the gradient block, which always fills all five together.
            BindingUtils.setBackgroundGradient(this.alertIcon, gradientStartColorValue, gradientStartPositionValue, gradientEndColorValue, gradientEndPositionValue, gradientOrientationValue);
        }
        if ((dirtyFlags & 0xc000008L) != 0) {
            this.arrowIcon.setVisibility(mediaVisibility);
        }
        if ((dirtyFlags & 0xc080000L) != 0) {
            // On a full pass arrowIcon receives this drawable first and then loadBackgroundImage
            // runs on the same view.
            ViewBindingAdapter.setBackground(this.arrowIcon, imageRes);
        }
        if ((dirtyFlags & 0xc004000L) != 0) {
            AlertElementFragment.loadBackgroundImage(this.arrowIcon, backgroundImageUrlValue, alertElementViewModelObserver);
        }
        if ((dirtyFlags & 0xc000080L) != 0) {
            this.animationView.setVisibility(lottieVisibility);
        }
        if ((dirtyFlags & 0xc100400L) != 0) {
            // animationView is driven by three independent blocks: visibility (slot 7), this load
            // (slots 10 and 20) and gradient visibility (slot 18).
            AlertElementFragment.loadLottie(this.animationView, lottieUrlValue, backgroundVisibility, alertElementViewModelObserver);
        }
        if ((dirtyFlags & 0xc040000L) != 0) {
            BaseBannerFragment.bindGradientVisible(this.animationView, gradientVisibility, alertElementViewModelObserver);
        }
        if ((dirtyFlags & 0xc000004L) != 0) {
            TextViewBindingAdapter.setText(this.bodyText, titleValue);
        }
        // View.setAlpha exists from API level 11, hence the SDK check; both text views share the
        // single transparency value of the item.
        if (((dirtyFlags & 0xa010000L) != 0) && (getBuildSdkInt() >= 11)) {
            this.bodyText.setAlpha(alertElementItemTransparency);
            this.descriptionText.setAlpha(alertElementItemTransparency);
        }
        if ((dirtyFlags & 0xc001000L) != 0) {
            BindingUtils.setTextColor(this.bodyText, titleColorValue, (java.lang.Integer) null);
        }
        // descriptionText is the text view that shows the subtitle. Its colour is bound
        // separately, from slot 0.
        if ((dirtyFlags & 0xc800000L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, subtitleValue);
        }
        if ((dirtyFlags & 0xc000001L) != 0) {
            BindingUtils.setTextColor(this.descriptionText, subtitleColorValue, (java.lang.Integer) null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackView) {

        // sourceId and callbackView are unused because this binding has only the one listener with
        // id 1; the view model gets rootLayout rather than the clicked view, and with no view
        // model the click does nothing.
        AlertElementViewModel alertElementViewModelObserver = mAlertElementViewModel;

        if (alertElementViewModelObserver != null) {
            alertElementViewModelObserver.onClick(rootLayout);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
