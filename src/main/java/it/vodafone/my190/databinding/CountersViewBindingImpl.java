/*
 * Binds a CountersBindingModel and a page-change callback to a layout of 22 views: a pager with
 * its page indicator, header and footer texts, a loading animation, an error icon with text, and
 * paired detail rows that show only when expanded. Setters and observable listeners OR bits into
 * two long masks under the object lock and then call requestRebind. executeBindings snapshots and
 * clears the masks and reads only the observables whose bits are set. It registers each one in its
 * slot so later sets come back through onFieldChange, and it writes only the views whose inputs
 * changed. Bits above 19 record branch outcomes that decide which deferred values are fetched.
 */
package it.vodafone.my190.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.vodafone.my190.counters.CountersPageChangeCallback;
import it.vodafone.my190.counters.bindingmodels.CountersBindingModel;
import it.vodafone.my190.counters.view.CountersViewKt;
import it.vodafone.my190.utils.BindingUtilsKt;

import java.util.List;

/**
 * The view fields and the bindingModel and pageChangeCallback variables come from
 * CountersViewBinding, since none is declared here. This class fills them and keeps them in step
 * with the model.
 */
public class CountersViewBindingImpl extends CountersViewBinding   {
    /**
     * Both maps are null, so mapBindings fills the bindings array from tagged views alone, with no
     * included layouts and no id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;
    private static final SparseIntArray sViewsWithIds =  null;
    // bit sets of the bindings that still have to be evaluated
    private long dirtyFlags = -1L;
    /**
     * Holds the branch-outcome bits that don't fit in dirtyFlags. No setter or listener ever sets
     * it. It is zeroed by invalidateAll and at the start of each executeBindings, so its -1 start
     * value is overwritten in the constructor.
     */
    private long dirtyFlagsExt = -1L;

    /**
     * mapBindings walks the root views and returns an array of 22 entries indexed by binding
     * position. The private constructor casts those entries into the typed view fields.
     */
    public CountersViewBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 22, sIncludes, sViewsWithIds));
    }
    private CountersViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // 17 is the number of observable slots (0 to 16) that executeBindings registers. The
        // indices that follow map binding positions to superclass fields, with index 0 being the
        // ViewPager2.
        super(bindingComponent, roots[0], 17
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.lorrania.foundation.ui.bubblepagerindicator.BubblePageIndicator) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]);
        // Each mapped view's tag is cleared once mapBindings has located it.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.footerText.setTag(null);
        this.pageIndicator.setTag(null);
        this.pager.setTag(null);
        this.counterText1.setTag(null);
        this.counterText2.setTag(null);
        this.counterText3.setTag(null);
        this.divider1.setTag(null);
        this.divider2.setTag(null);
        this.iconImage.setTag(null);
        this.detailText1.setTag(null);
        this.detailText2.setTag(null);
        this.animationView.setTag(null);
        this.actionText1.setTag(null);
        this.actionText2.setTag(null);
        this.actionText3.setTag(null);
        this.actionText4.setTag(null);
        this.actionText5.setTag(null);
        this.actionText6.setTag(null);
        // setRootTag stores this binding on the roots so it can be found from them. invalidateAll
        // then queues the first full evaluation, which replaces the -1 start masks.
        setRootTag(roots);
        invalidateAll();
    }

    /**
     * Setting only bit 19 is enough to force a full pass, because every section mask in
     * executeBindings includes 0x80000. dirtyFlagsExt is zeroed because its bits are derived
     * during the pass and are not inputs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80000l;
                dirtyFlagsExt = 0x0l;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter, listener or invalidateAll call until executeBindings clears
     * both masks. The check happens under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            if (dirtyFlagsExt != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the variable id: 2 for the binding model and 46 for the page-change callback.
     * Any other id leaves all state untouched and returns false. A value of the wrong type fails
     * the cast with a ClassCastException before anything is assigned.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (2 == variableId) {
                setBindingModel((CountersBindingModel) variable);
            }
            else if (46 == variableId) {
                setPageChangeCallback((CountersPageChangeCallback) variable);
                }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Bit 17 appears in every section mask, so a new model makes the next pass re-read all 17
     * observables and re-register each slot against the new model's objects. This includes a null
     * model, in which case every slot is registered with null and the texts and flags fall back to
     * null or false.
     */
    @Override
    public void setBindingModel(CountersBindingModel BindingModel) {
        this.bindingModel = BindingModel;
        synchronized(this) {
            dirtyFlags |= 0x20000l;
        }
        // notifyPropertyChanged informs observers of this binding's own properties. The view
        // update itself waits for the rebind requested next.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 18 is in only one mask, 0xe00a0, so replacing the callback re-runs just the pager
     * adapter binding and leaves every other view untouched.
     */
    @Override
    public void setPageChangeCallback(CountersPageChangeCallback PageChangeCallback) {
        this.pageChangeCallback = PageChangeCallback;
        synchronized(this) {
            dirtyFlags |= 0x40000l;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and each
        // handler below marks bit 1 << slot. Slots map to getters as follows: 0 getEmptyStateTitle,
        // 1 getConvMsisdn, 2 getChartVisible, 3 getExpanded, 4 getConvDeactivationDate, 5
        // getChartTitle, 6 getConvActivationDate, 7 getCountersBindingModelList, 8
        // getInfoDetailConvergenceVisible, 9 getConvDeactivationReason, 10 getConvSubtitle, 11
        // getConvTitle, 12 getConvDescription, 13 getChartTitleVisible, 14 getChartSubtitle, 15
        // getLoading, 16 getInvalidChartVisible. An unknown slot returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            // Each cast must match the type the slot was registered with in executeBindings. Slot
            // 7 holds an ObservableField of List, slots 2, 3, 8, 13, 15 and 16 hold
            // ObservableBoolean, and the rest hold ObservableField of String.
            case 0 :
                return onField0Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onField1Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onBoolean2Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onBoolean3Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onField4Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onField5Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onField6Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onField7Changed((androidx.databinding.ObservableField<java.util.List>) object, fieldId);
            case 8 :
                return onBoolean8Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onField9Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onField10Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onField11Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onField12Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onBoolean13Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onField14Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onBoolean15Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onBoolean16Changed((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only when fieldId equals BR._all and ignores any other id. It marks bit
     * 1 << slot and returns true so the base class schedules a rebind. Bit 0 feeds titleText's
     * text (mask 0xa0001) and, when the footer is empty, titleText's visibility.
     */
    private boolean onField0Changed(androidx.databinding.ObservableField<java.lang.String> bindingModelEmptyStateTitleText, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 drives actionText3's text (mask 0xa0002) and the shared visibility of actionText3 and
     * actionText4 (mask 0xa010a).
     */
    private boolean onField1Changed(androidx.databinding.ObservableField<java.lang.String> bindingModelTitleSourceText, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 drives pager and indicator visibility (mask 0xa0004). Through extrasVisible it also
     * drives the fades of footerText and titleText (masks 0xa4004 and 0xa4005).
     */
    private boolean onBoolean2Changed(androidx.databinding.ObservableBoolean bindingModelTitleVisible, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 is in labelText's text mask 0xa0008 and in every detail-row visibility mask, so one
     * toggle re-evaluates all the paired rows and divider1.
     */
    private boolean onBoolean3Changed(androidx.databinding.ObservableBoolean bindingModelChartVisible, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 drives actionText5's text (mask 0xa0010) and the shared visibility of actionText5 and
     * actionText6 (mask 0xa0118).
     */
    private boolean onField4Changed(androidx.databinding.ObservableField<java.lang.String> bindingModelValueText, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 shares mask 0xe00a0 with bit 7 and the callback bit, so a new value re-runs
     * bindPagerAdapter with all three.
     */
    private boolean onField5Changed(androidx.databinding.ObservableField<java.lang.String> bindingModelChartSubtitle, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x20l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 drives actionText1's text (mask 0xa0040) and the shared visibility of actionText1 and
     * actionText2 (mask 0xa0148).
     */
    private boolean onField6Changed(androidx.databinding.ObservableField<java.lang.String> bindingModelExpandText, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x40l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 re-runs bindPagerAdapter with the current list, title and callback.
     */
    private boolean onField7Changed(androidx.databinding.ObservableField<java.util.List> bindingModelPageModelsList, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x80l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 is in every detail-row visibility mask and in 0xa0100, which alone controls labelText
     * and divider2.
     */
    private boolean onBoolean8Changed(androidx.databinding.ObservableBoolean bindingModelDetailVisible, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x100l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 drives detailText2's text (mask 0xa0200) and its visibility (mask 0xa0308).
     */
    private boolean onField9Changed(androidx.databinding.ObservableField<java.lang.String> bindingModelDeactivationDetailText, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x200l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 drives counterText3's text (mask 0xa0400) and its visibility (mask 0xa0508).
     */
    private boolean onField10Changed(androidx.databinding.ObservableField<java.lang.String> bindingModelDeactivationText, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x400l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 drives counterText1's text (mask 0xa0800) and the shared visibility of counterText1
     * and counterText2 (mask 0xa0908).
     */
    private boolean onField11Changed(androidx.databinding.ObservableField<java.lang.String> bindingModelConvergenceTitle, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x800l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 drives subtitleText's text (mask 0xa1000) and the shared visibility of subtitleText
     * and valueText (mask 0xa1108).
     */
    private boolean onField12Changed(androidx.databinding.ObservableField<java.lang.String> bindingModelConvergenceSubtitle, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 decides whether footerText shows the slot 14 string or a single space (mask 0xa6000).
     */
    private boolean onBoolean13Changed(androidx.databinding.ObservableBoolean bindingModelExpanded, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 is in the footer masks 0xa6000, 0xa4004 and 0xa4005. Its string is fetched only when
     * a branch bit, ext bit 1 or bit 21 or 43, says it is needed.
     */
    private boolean onField14Changed(androidx.databinding.ObservableField<java.lang.String> bindingModelChartTitle, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 re-runs bindLoadingAnimation with the current flag and model (mask 0xa8000).
     */
    private boolean onBoolean15Changed(androidx.databinding.ObservableBoolean bindingModelLoading, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 switches iconImage and detailText1 together between VISIBLE and GONE (mask 0xb0000).
     */
    private boolean onBoolean16Changed(androidx.databinding.ObservableBoolean bindingModelInvalidVisible, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x10000l;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in phases: it reads model observables for the dirty sections, resolves deferred values
     * gated by branch bits, combines flags into visibilities, then writes views. Each section mask
     * is bit 19 (full pass) plus bit 17 (new model) plus the slots the value depends on. For
     * example, 0xa0001 = bits 19, 17 and 0.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlagsExt;
        // The masks are snapshotted and cleared under the lock, so a listener firing during the
        // pass sets bits for the next pass instead of being lost. From here on the locals shadow
        // the fields.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
            dirtyFlagsExt = this.dirtyFlagsExt;
            this.dirtyFlagsExt = 0;
        }
        // Both variables are read once so the whole pass uses one model and one callback, even if
        // a setter runs meanwhile.
        CountersBindingModel model = bindingModel;
        CountersPageChangeCallback callback = pageChangeCallback;
        ObservableBoolean bindingModelDetailVisible;
        boolean detailVisible;
        boolean hasSubtitle;
        boolean footerVisible;
        String secondActionValue;
        String subtitleValue;
        boolean loading;
        List pageModels;
        String firstActionValue;
        boolean hasSecondAction;
        boolean pagerVisible;
        String pagerTitle;
        ObservableField bindingModelShowAllText;
        // visibilities: 0 = VISIBLE, 8 = GONE
        int detailToggleVisibility;
        boolean hasThirdAction;
        String expandLabel;
        boolean expanded;
        String counterValue;
        boolean hasDetail;
        boolean hasCounter;
        boolean hasFirstAction;
        boolean hasCounterSub;
        String showAllValue;
        String thirdActionValue;
        String detailValue;
        boolean showAllValueEmpty;
        String counterSubValue;
        ObservableBoolean bindingModelExpanded;
        int errorVisibility;
        // 0xfffff covers every input bit, 0 to 19. When none is set, the else branch assigns
        // neutral defaults and all later masks test zero, so no view is written.
        if ((0xfffffL & dirtyFlags) != 0L) {
            // Reads the empty-state title from slot 0 and records an empty string in ext bit 3, or
            // anything else in ext bit 2. A null value is not treated as empty: showAllValueEmpty
            // stays false for null.
            long showAllDirty = dirtyFlags & 0xa0001L;
            if (showAllDirty != 0L) {
                if (model != null) {
                    bindingModelShowAllText = model.getEmptyStateTitle();
                } else {
                    bindingModelShowAllText = null;
                }
                // updateRegistration moves slot 0's listener to this object, or drops it for null,
                // so onFieldChange will hear future sets.
                updateRegistration(0, bindingModelShowAllText);
                if (bindingModelShowAllText != null) {
                    showAllValue = (String) bindingModelShowAllText.get();
                } else {
                    showAllValue = null;
                }
                if (showAllValue != null) {
                    showAllValueEmpty = showAllValue.isEmpty();
                } else {
                    showAllValueEmpty = false;
                }
                if (showAllDirty != 0L) {
                    dirtyFlagsExt |= showAllValueEmpty ? 8L : 4L;
                }
            } else {
                showAllValueEmpty = false;
                bindingModelShowAllText = null;
                showAllValue = null;
            }
            // Reads the second action row from getConvMsisdn. Mask 0xa010a adds bits 3 and 8
            // because the row's visibility also depends on expanded and the detail flag. Bit 55
            // records a non-empty value and bit 54 an empty one, and bit 55 later triggers a fresh
            // read of expanded.
            long secondActionDirty = dirtyFlags & 0xa010aL;
            if (secondActionDirty != 0L) {
                ObservableField observableText;
                if (model != null) {
                    observableText = model.getConvMsisdn();
                } else {
                    observableText = null;
                }
                updateRegistration(1, observableText);
                if (observableText != null) {
                    secondActionValue = (String) observableText.get();
                } else {
                    secondActionValue = null;
                }
                boolean valueEmpty;
                if (secondActionValue != null) {
                    valueEmpty = secondActionValue.isEmpty();
                } else {
                    valueEmpty = false;
                }
                hasSecondAction = !valueEmpty;
                if (secondActionDirty != 0L) {
                    dirtyFlags |= !valueEmpty ? 36028797018963968L : 18014398509481984L;
                }
            } else {
                secondActionValue = null;
                hasSecondAction = false;
            }
            // Reads the chart flag. Mask 0xa4005 also holds slots 0 and 14 because the titleText
            // fade depends on this flag. Bit 45 (visible) starts the extras calculation in the
            // deferred phase, and bit 44 records hidden.
            long pagerVisibleDirty = dirtyFlags & 0xa4005L;
            if (pagerVisibleDirty != 0L) {
                ObservableBoolean observableFlag;
                if (model != null) {
                    observableFlag = model.getChartVisible();
                } else {
                    observableFlag = null;
                }
                updateRegistration(2, observableFlag);
                if (observableFlag != null) {
                    pagerVisible = observableFlag.get();
                } else {
                    pagerVisible = false;
                }
                if (pagerVisibleDirty != 0L) {
                    if (pagerVisible) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
            } else {
                pagerVisible = false;
            }
            // The expanded flag picks labelText's string: "Chiudi" when true, and "Maggiori
            // dettagli" when false or when no observable exists. Bits 57 and 56 record true and
            // false.
            long expandedDirty = dirtyFlags & 0xa0008L;
            if (expandedDirty != 0L) {
                if (model != null) {
                    bindingModelExpanded = model.getExpanded();
                } else {
                    bindingModelExpanded = null;
                }
                updateRegistration(3, bindingModelExpanded);
                if (bindingModelExpanded != null) {
                    expanded = bindingModelExpanded.get();
                } else {
                    expanded = false;
                }
                if (expandedDirty != 0L) {
                    if (expanded) {
                        dirtyFlags |= 0x200000000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000000L;
                    }
                }
                if (expanded) {
                    expandLabel = "Chiudi";
                } else {
                    expandLabel = "Maggiori dettagli";
                }
            } else {
                expandLabel = null;
                bindingModelExpanded = null;
                expanded = false;
            }
            // Reads the third action row from getConvDeactivationDate, in the same pattern as the
            // second row. Bit 53 records non-empty and bit 52 empty.
            long thirdActionDirty = dirtyFlags & 0xa0118L;
            if (thirdActionDirty != 0L) {
                ObservableField observableText;
                if (model != null) {
                    observableText = model.getConvDeactivationDate();
                } else {
                    observableText = null;
                }
                updateRegistration(4, observableText);
                if (observableText != null) {
                    thirdActionValue = (String) observableText.get();
                } else {
                    thirdActionValue = null;
                }
                boolean valueEmpty;
                if (thirdActionValue != null) {
                    valueEmpty = thirdActionValue.isEmpty();
                } else {
                    valueEmpty = false;
                }
                hasThirdAction = !valueEmpty;
                if (thirdActionDirty != 0L) {
                    dirtyFlags |= !valueEmpty ? 9007199254740992L : 4503599627370496L;
                }
            } else {
                thirdActionValue = null;
                hasThirdAction = false;
            }
            // Title and page list feed one adapter call, so both are read together whenever either
            // slot, the model or the callback (bit 18) is dirty.
            if ((dirtyFlags & 0xe00a0L) != 0L) {
                ObservableField observableTitle;
                ObservableField observableModels;
                if (model != null) {
                    observableTitle = model.getChartTitle();
                    observableModels = model.getCountersBindingModelList();
                } else {
                    observableModels = null;
                    observableTitle = null;
                }
                updateRegistration(5, observableTitle);
                updateRegistration(7, observableModels);
                if (observableTitle != null) {
                    pagerTitle = (String) observableTitle.get();
                } else {
                    pagerTitle = null;
                }
                if (observableModels != null) {
                    pageModels = (List) observableModels.get();
                } else {
                    pageModels = null;
                }
            } else {
                pageModels = null;
                pagerTitle = null;
            }
            // Reads the first action row from getConvActivationDate. Its outcome goes to
            // dirtyFlagsExt: bit 11 for non-empty, bit 10 for empty.
            long firstActionDirty = dirtyFlags & 0xa0148L;
            if (firstActionDirty != 0L) {
                ObservableField observableText;
                if (model != null) {
                    observableText = model.getConvActivationDate();
                } else {
                    observableText = null;
                }
                updateRegistration(6, observableText);
                if (observableText != null) {
                    firstActionValue = (String) observableText.get();
                } else {
                    firstActionValue = null;
                }
                boolean valueEmpty;
                if (firstActionValue != null) {
                    valueEmpty = firstActionValue.isEmpty();
                } else {
                    valueEmpty = false;
                }
                hasFirstAction = !valueEmpty;
                if (firstActionDirty != 0L) {
                    dirtyFlagsExt |= !valueEmpty ? 2048L : 1024L;
                }
            } else {
                firstActionValue = null;
                hasFirstAction = false;
            }
            // The detail flag from slot 8 gates every expandable row. Bits 35 and 34 record it
            // under the narrower mask 0xa0100, and bits 47 and 46 under 0xa0108. Bit 47 later
            // forces a fresh read of expanded in the footer phase.
            if ((dirtyFlags & 0xa0108L) != 0L) {
                if (model != null) {
                    bindingModelDetailVisible = model.getInfoDetailConvergenceVisible();
                } else {
                    bindingModelDetailVisible = null;
                }
                updateRegistration(8, bindingModelDetailVisible);
                if (bindingModelDetailVisible != null) {
                    detailVisible = bindingModelDetailVisible.get();
                } else {
                    detailVisible = false;
                }
                if ((dirtyFlags & 0xa0100L) != 0L) {
                    dirtyFlags |= detailVisible ? 34359738368L : 17179869184L;
                }
                if ((dirtyFlags & 0xa0108L) != 0L) {
                    if (detailVisible) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                // labelText and divider2 are hidden only when the detail flag is itself dirty and
                // false. If only bit 3 changed, this stays VISIBLE but is never written, because
                // their write requires mask 0xa0100.
                if ((dirtyFlags & 0xa0100L) != 0L && !detailVisible) {
                    detailToggleVisibility = View.GONE;
                } else {
                    detailToggleVisibility = View.VISIBLE;
                }
            } else {
                bindingModelDetailVisible = null;
                detailVisible = false;
                detailToggleVisibility = 0;
            }
            // Reads the deactivation reason for detailText2. Bit 37 records non-empty and bit 36
            // empty, with null counted as non-empty.
            long detailDirty = dirtyFlags & 0xa0308L;
            if (detailDirty != 0L) {
                ObservableField observableText;
                if (model != null) {
                    observableText = model.getConvDeactivationReason();
                } else {
                    observableText = null;
                }
                updateRegistration(9, observableText);
                if (observableText != null) {
                    detailValue = (String) observableText.get();
                } else {
                    detailValue = null;
                }
                boolean valueEmpty;
                if (detailValue != null) {
                    valueEmpty = detailValue.isEmpty();
                } else {
                    valueEmpty = false;
                }
                hasDetail = !valueEmpty;
                if (detailDirty != 0L) {
                    dirtyFlags |= !valueEmpty ? 137438953472L : 68719476736L;
                }
            } else {
                detailValue = null;
                hasDetail = false;
            }
            // Reads the subtitle for counterText3. Ext bit 13 records non-empty and ext bit 12
            // empty.
            long counterSubDirty = dirtyFlags & 0xa0508L;
            if (counterSubDirty != 0L) {
                ObservableField observableText;
                if (model != null) {
                    observableText = model.getConvSubtitle();
                } else {
                    observableText = null;
                }
                updateRegistration(10, observableText);
                if (observableText != null) {
                    counterSubValue = (String) observableText.get();
                } else {
                    counterSubValue = null;
                }
                boolean valueEmpty;
                if (counterSubValue != null) {
                    valueEmpty = counterSubValue.isEmpty();
                } else {
                    valueEmpty = false;
                }
                hasCounterSub = !valueEmpty;
                if (counterSubDirty != 0L) {
                    dirtyFlagsExt |= !valueEmpty ? 8192L : 4096L;
                }
            } else {
                counterSubValue = null;
                hasCounterSub = false;
            }
            // Reads the title for counterText1. Bit 29 records non-empty and bit 28 empty.
            long counterDirty = dirtyFlags & 0xa0908L;
            if (counterDirty != 0L) {
                ObservableField observableText;
                if (model != null) {
                    observableText = model.getConvTitle();
                } else {
                    observableText = null;
                }
                updateRegistration(11, observableText);
                if (observableText != null) {
                    counterValue = (String) observableText.get();
                } else {
                    counterValue = null;
                }
                boolean valueEmpty;
                if (counterValue != null) {
                    valueEmpty = counterValue.isEmpty();
                } else {
                    valueEmpty = false;
                }
                hasCounter = !valueEmpty;
                if (counterDirty != 0L) {
                    dirtyFlags |= !valueEmpty ? 536870912L : 268435456L;
                }
            } else {
                counterValue = null;
                hasCounter = false;
            }
            // Reads the description for subtitleText. Bit 39 records non-empty and bit 38 empty.
            long subtitleDirty = dirtyFlags & 0xa1108L;
            if (subtitleDirty != 0L) {
                ObservableField observableText;
                if (model != null) {
                    observableText = model.getConvDescription();
                } else {
                    observableText = null;
                }
                updateRegistration(12, observableText);
                if (observableText != null) {
                    subtitleValue = (String) observableText.get();
                } else {
                    subtitleValue = null;
                }
                boolean valueEmpty;
                if (subtitleValue != null) {
                    valueEmpty = subtitleValue.isEmpty();
                } else {
                    valueEmpty = false;
                }
                hasSubtitle = !valueEmpty;
                if (subtitleDirty != 0L) {
                    dirtyFlags |= !valueEmpty ? 549755813888L : 274877906944L;
                }
            } else {
                subtitleValue = null;
                hasSubtitle = false;
            }
            // Reads the chart title flag, which decides the footer text. Ext bit 1, set when it is
            // true, is what makes the deferred phase fetch slot 14.
            long footerVisibleDirty = dirtyFlags & 0xa6000L;
            if (footerVisibleDirty != 0L) {
                ObservableBoolean observableFlag;
                if (model != null) {
                    observableFlag = model.getChartTitleVisible();
                } else {
                    observableFlag = null;
                }
                updateRegistration(13, observableFlag);
                if (observableFlag != null) {
                    footerVisible = observableFlag.get();
                } else {
                    footerVisible = false;
                }
                if (footerVisibleDirty != 0L) {
                    dirtyFlagsExt |= footerVisible ? 2L : 1L;
                }
            } else {
                footerVisible = false;
            }
            // The loading flag feeds only the animation call, so no branch bit is recorded.
            if ((dirtyFlags & 0xa8000L) != 0L) {
                ObservableBoolean observableFlag;
                if (model != null) {
                    observableFlag = model.getLoading();
                } else {
                    observableFlag = null;
                }
                updateRegistration(15, observableFlag);
                if (observableFlag != null) {
                    loading = observableFlag.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
            // The invalid-chart flag maps directly to VISIBLE or GONE for the error icon and its
            // text. Ext bits 7 and 6 record true and false.
            long errorDirty = dirtyFlags & 0xb0000L;
            if (errorDirty != 0L) {
                ObservableBoolean observableFlag;
                if (model != null) {
                    observableFlag = model.getInvalidChartVisible();
                } else {
                    observableFlag = null;
                }
                updateRegistration(16, observableFlag);
                boolean errorVisible;
                if (observableFlag != null) {
                    errorVisible = observableFlag.get();
                } else {
                    errorVisible = false;
                }
                dirtyFlagsExt = errorDirty != 0L ? dirtyFlagsExt | (errorVisible ? 128L : 64L) : dirtyFlagsExt;
                errorVisibility = errorVisible ? View.VISIBLE : View.GONE;
            } else {
                errorVisibility = 0;
            }
        } else {
            // No input bit is set, so every derived value takes a neutral default. Java requires
            // these locals to be definitely assigned before the later phases read them.
            footerVisible = false;
            pageModels = null;
            counterValue = null;
            counterSubValue = null;
            detailToggleVisibility = 0;
            expandLabel = null;
            errorVisibility = 0;
            pagerTitle = null;
            subtitleValue = null;
            thirdActionValue = null;
            hasThirdAction = false;
            pagerVisible = false;
            expanded = false;
            bindingModelExpanded = null;
            firstActionValue = null;
            bindingModelShowAllText = null;
            showAllValue = null;
            loading = false;
            showAllValueEmpty = false;
            hasSecondAction = false;
            bindingModelDetailVisible = null;
            hasFirstAction = false;
            detailVisible = false;
            detailValue = null;
            hasDetail = false;
            hasCounterSub = false;
            hasCounter = false;
            hasSubtitle = false;
            secondActionValue = null;
        }
        boolean showExtras;
        String footerValue;
        ObservableField bindingModelFooterText;
        // The deferred phase runs only if some row has non-empty text (bits 55, 53, 39, 37, 29 and
        // ext 13, 11), the chart is visible (bit 45) or the chart title is visible (ext bit 1).
        // Otherwise footer text and extras stay null or false.
        if ((dirtyFlags & 0xa020a020000000L) == 0L && (dirtyFlagsExt & 0x2802L) == 0L) {
            bindingModelFooterText = null;
            showExtras = false;
            footerValue = null;
        } else {
            // With the chart visible, getUserEligibleConv decides the extras: true hides them
            // unless getUserFlaggedConv later says otherwise. safeUnbox turns a null Boolean into
            // false, so a null eligibility shows the extras.
            long pagerShownDirty = dirtyFlags & 0x200000000000L;
            if (pagerShownDirty != 0L) {
                boolean hideExtras = ViewDataBinding.safeUnbox(model != null ? model.getUserEligibleConv() : false);
                showExtras = !hideExtras;
                if (pagerShownDirty != 0L) {
                    // Bit 59 records extras not hidden and bit 58 extras hidden. With bit 58,
                    // getUserFlaggedConv decides instead.
                    dirtyFlags |= !hideExtras ? 576460752303423488L : 288230376151711744L;
                }
            } else {
                showExtras = false;
            }
            // Rows with non-empty text need expanded even when slot 3 was not dirty, for example
            // when only slot 1 changed, so expanded is re-read here and slot 3 re-registered. If
            // the observable is null, expanded keeps its earlier value.
            if ((dirtyFlags & 0xa000a020000000L) != 0L || (dirtyFlagsExt & 0x2800L) != 0L) {
                bindingModelExpanded = model != null ? model.getExpanded() : bindingModelExpanded;
                updateRegistration(3, bindingModelExpanded);
                if (bindingModelExpanded != null) {
                    expanded = bindingModelExpanded.get();
                }
                if ((dirtyFlags & 0xa0008L) != 0L) {
                    if (expanded) {
                        dirtyFlags |= 0x200000000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000000L;
                    }
                }
            }
            // The footer string from slot 14 is fetched only when the chart title is visible (ext
            // bit 1). Otherwise footerValue stays null.
            if ((dirtyFlagsExt & 2L) == 0L) {
                footerValue = null;
                bindingModelFooterText = null;
            } else {
                if (model != null) {
                    bindingModelFooterText = model.getChartSubtitle();
                } else {
                    bindingModelFooterText = null;
                }
                updateRegistration(14, bindingModelFooterText);
                if (bindingModelFooterText != null) {
                    footerValue = (String) bindingModelFooterText.get();
                } else {
                    footerValue = null;
                }
            }
        }
        // Each row's flag from here on is non-empty AND expanded. Bits 61 and 60 record it for the
        // counter row, and bit 61 later forces a fresh read of the detail flag.
        long counterExpandedDirty = dirtyFlags & 0xa0908L;
        boolean counterExpanded;
        if (counterExpandedDirty != 0L) {
            if (hasCounter) {
                counterExpanded = expanded;
            } else {
                counterExpanded = false;
            }
            if (counterExpandedDirty != 0L) {
                dirtyFlags |= counterExpanded ? 2305843009213693952L : 1152921504606846976L;
            }
        } else {
            counterExpanded = false;
        }
        // Detail row outcome: bit 63 is the sign bit, so true is written as Long.MIN_VALUE and
        // false as bit 62.
        long detailExpandedDirty = dirtyFlags & 0xa0308L;
        boolean detailExpanded;
        if (detailExpandedDirty != 0L) {
            if (hasDetail) {
                detailExpanded = expanded;
            } else {
                detailExpanded = false;
            }
            if (detailExpandedDirty != 0L) {
                dirtyFlags |= detailExpanded ? Long.MIN_VALUE : 4611686018427387904L;
            }
        } else {
            detailExpanded = false;
        }
        // Subtitle row outcome goes to ext bits 15 and 14.
        long subtitleExpandedDirty = dirtyFlags & 0xa1108L;
        boolean subtitleExpanded;
        if (subtitleExpandedDirty != 0L) {
            if (hasSubtitle) {
                subtitleExpanded = expanded;
            } else {
                subtitleExpanded = false;
            }
            if (subtitleExpandedDirty != 0L) {
                dirtyFlagsExt |= subtitleExpanded ? 32768L : 16384L;
            }
        } else {
            subtitleExpanded = false;
        }
        // Third action row outcome goes to ext bits 5 and 4.
        long thirdActionExpandedDirty = dirtyFlags & 0xa0118L;
        boolean thirdActionExpanded;
        if (thirdActionExpandedDirty != 0L) {
            if (hasThirdAction) {
                thirdActionExpanded = expanded;
            } else {
                thirdActionExpanded = false;
            }
            if (thirdActionExpandedDirty != 0L) {
                dirtyFlagsExt |= thirdActionExpanded ? 32L : 16L;
            }
        } else {
            thirdActionExpanded = false;
        }
        // Second action row outcome goes to bits 33 and 32.
        long secondActionExpandedDirty = dirtyFlags & 0xa010aL;
        boolean secondActionExpanded;
        if (secondActionExpandedDirty != 0L) {
            if (hasSecondAction) {
                secondActionExpanded = expanded;
            } else {
                secondActionExpanded = false;
            }
            if (secondActionExpandedDirty != 0L) {
                dirtyFlags |= secondActionExpanded ? 8589934592L : 4294967296L;
            }
        } else {
            secondActionExpanded = false;
        }
        // The footer shows the chart subtitle when the title flag is true and a single space when
        // it is false. It is null when the footer section is not dirty, and then footerText is not
        // written. Example: flag false gives " ", while flag true with subtitle "x" gives "x".
        String footerDisplayValue = (dirtyFlags & 0xa6000L) != 0L ? (footerVisible ? footerValue : " ") : null;
        // First action row outcome goes to ext bits 19 and 18.
        long firstActionExpandedDirty = dirtyFlags & 0xa0148L;
        boolean firstActionExpanded;
        if (firstActionExpandedDirty != 0L) {
            if (hasFirstAction) {
                firstActionExpanded = expanded;
            } else {
                firstActionExpanded = false;
            }
            if (firstActionExpandedDirty != 0L) {
                dirtyFlagsExt |= firstActionExpanded ? 524288L : 262144L;
            }
        } else {
            firstActionExpanded = false;
        }
        // Counter subtitle row outcome goes to ext bits 17 and 16.
        long counterSubExpandedDirty = dirtyFlags & 0xa0508L;
        boolean counterSubExpanded;
        if (counterSubExpandedDirty != 0L) {
            if (hasCounterSub) {
                counterSubExpanded = expanded;
            } else {
                counterSubExpanded = false;
            }
            if (counterSubExpandedDirty != 0L) {
                dirtyFlagsExt |= counterSubExpanded ? 131072L : 65536L;
            }
        } else {
            counterSubExpanded = false;
        }
        boolean extrasVisible;
        // Any expanded-row bit (63, 61, 33 and ext 19, 17, 15, 5) forces a fresh read of the
        // detail flag, because the row visibilities below need it even when slot 8 was not dirty.
        // Bit 58 (extras hidden by eligibility) adds the flagged check.
        if ((dirtyFlags & 0xa400000200000000L) != 0L || (dirtyFlagsExt & 0xa8020L) != 0L) {
            if ((dirtyFlags & 0xa000000200000000L) != 0L || (dirtyFlagsExt & 0xa8020L) != 0L) {
                ObservableBoolean observableFlag = model != null ? model.getInfoDetailConvergenceVisible() : bindingModelDetailVisible;
                updateRegistration(8, observableFlag);
                if (observableFlag != null) {
                    detailVisible = observableFlag.get();
                }
                if ((dirtyFlags & 0xa0100L) != 0L) {
                    dirtyFlags |= detailVisible ? 34359738368L : 17179869184L;
                }
                if ((dirtyFlags & 0xa0108L) != 0L) {
                    if (detailVisible) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
            }
            // Only when eligibility hid the extras (bit 58) does getUserFlaggedConv decide, and a
            // null value unboxes to false.
            if ((dirtyFlags & 0x400000000000000L) != 0L) {
                extrasVisible = ViewDataBinding.safeUnbox(model != null ? model.getUserFlaggedConv() : false);
            } else {
                extrasVisible = false;
            }
        } else {
            extrasVisible = false;
        }
        int secondActionVisibility;
        if ((dirtyFlags & 0xa010aL) != 0L) {
            // A row is VISIBLE only if its text is non-empty, expanded is true and the detail flag
            // is true. Example: value "a", expanded true and detail false gives GONE.
            secondActionVisibility = (secondActionExpanded ? detailVisible : false) ? View.VISIBLE : View.GONE;
        } else {
            secondActionVisibility = 0;
        }
        // Merges the two extras sources. With the chart visible, not being eligible forces true;
        // otherwise the flagged value stands. Without bit 45 the extras are false. Example: chart
        // visible and eligible true, then flagged true gives true and flagged false gives false.
        if ((dirtyFlags & 0x200000000000L) != 0L) {
            if (showExtras) {
                extrasVisible = true;
            }
        } else {
            extrasVisible = false;
        }
        // counterText1 and counterText2 share one visibility: the expanded counter row AND the
        // detail flag. Bits 51 and 50 record it.
        long counterVisibilityDirty = dirtyFlags & 0xa0908L;
        int counterVisibility;
        if (counterVisibilityDirty != 0L) {
            boolean visible;
            if (counterExpanded) {
                visible = detailVisible;
            } else {
                visible = false;
            }
            if (counterVisibilityDirty != 0L) {
                dirtyFlags |= visible ? 2251799813685248L : 1125899906842624L;
            }
            counterVisibility = visible ? View.VISIBLE : View.GONE;
        } else {
            counterVisibility = 0;
        }
        // detailText2's visibility is the expanded detail row AND the detail flag. Bits 49 and 48
        // record it.
        long detailVisibilityDirty = dirtyFlags & 0xa0308L;
        int detailTextVisibility;
        if (detailVisibilityDirty != 0L) {
            boolean visible;
            if (detailExpanded) {
                visible = detailVisible;
            } else {
                visible = false;
            }
            if (detailVisibilityDirty != 0L) {
                dirtyFlags |= visible ? 562949953421312L : 281474976710656L;
            }
            detailTextVisibility = visible ? View.VISIBLE : View.GONE;
        } else {
            detailTextVisibility = 0;
        }
        // actionText5 and actionText6 follow the same rule as the second action row, using the
        // third row's flag.
        int thirdActionVisibility;
        if ((dirtyFlags & 0xa0118L) != 0L) {
            thirdActionVisibility = (thirdActionExpanded ? detailVisible : false) ? View.VISIBLE : View.GONE;
        } else {
            thirdActionVisibility = 0;
        }
        // subtitleText and valueText share one visibility. Bits 27 and 26 record it.
        long subtitleVisibilityDirty = dirtyFlags & 0xa1108L;
        int subtitleVisibility;
        if (subtitleVisibilityDirty != 0L) {
            boolean visible;
            if (subtitleExpanded) {
                visible = detailVisible;
            } else {
                visible = false;
            }
            if (subtitleVisibilityDirty != 0L) {
                dirtyFlags |= visible ? 134217728L : 67108864L;
            }
            subtitleVisibility = visible ? View.VISIBLE : View.GONE;
        } else {
            subtitleVisibility = 0;
        }
        // counterText3's visibility is the expanded counter subtitle row AND the detail flag. Bits
        // 25 and 24 record it.
        long counterSubVisibilityDirty = dirtyFlags & 0xa0508L;
        int counterSubVisibility;
        if (counterSubVisibilityDirty != 0L) {
            boolean visible;
            if (counterSubExpanded) {
                visible = detailVisible;
            } else {
                visible = false;
            }
            if (counterSubVisibilityDirty != 0L) {
                dirtyFlags |= visible ? 33554432L : 16777216L;
            }
            counterSubVisibility = visible ? View.VISIBLE : View.GONE;
        } else {
            counterSubVisibility = 0;
        }
        // actionText1 and actionText2 share one visibility. Bits 41 and 40 record it.
        long firstActionVisibilityDirty = dirtyFlags & 0xa0148L;
        int firstActionVisibility;
        if (firstActionVisibilityDirty != 0L) {
            boolean visible;
            if (firstActionExpanded) {
                visible = detailVisible;
            } else {
                visible = false;
            }
            if (firstActionVisibilityDirty != 0L) {
                dirtyFlags |= visible ? 2199023255552L : 1099511627776L;
            }
            firstActionVisibility = visible ? View.VISIBLE : View.GONE;
        } else {
            firstActionVisibility = 0;
        }
        // A hidden chart always clears extrasVisible. Bits 21/20 and 43/42 record the result under
        // the footer-fade and title-fade masks, and bit 21 or 43 makes the next block read the
        // footer string.
        if ((dirtyFlags & 0xa4005L) != 0L) {
            if (!pagerVisible) {
                extrasVisible = false;
            }
            if ((dirtyFlags & 0xa4004L) != 0L) {
                dirtyFlags |= extrasVisible ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 0xa4005L) != 0L) {
                dirtyFlags |= extrasVisible ? 8796093022208L : 4398046511104L;
            }
        } else {
            extrasVisible = false;
        }
        boolean showFooter;
        boolean hasFooter;
        // Runs only when the detail flag was true (bit 47) or the extras are visible (bits 43,
        // 21).
        if ((dirtyFlags & 0x880000200000L) != 0L) {
            // With the detail flag true, expanded is refreshed from slot 3 so divider1 below uses
            // the current value even if slot 3 was not dirty.
            if ((dirtyFlags & 0x800000000000L) != 0L) {
                ObservableBoolean observableFlag = model != null ? model.getExpanded() : bindingModelExpanded;
                updateRegistration(3, observableFlag);
                if (observableFlag != null) {
                    expanded = observableFlag.get();
                }
                if ((dirtyFlags & 0xa0008L) != 0L) {
                    dirtyFlags |= !expanded ? 72057594037927936L : 144115188075855872L;
                }
            }
            // The footer string is fetched again here because the deferred phase read it only when
            // the chart title was visible. With a null model, whatever observable was read earlier
            // is kept.
            if ((dirtyFlags & 0x80000200000L) != 0L) {
                if (model != null) {
                    bindingModelFooterText = model.getChartSubtitle();
                }
                updateRegistration(14, bindingModelFooterText);
                if (bindingModelFooterText != null) {
                    footerValue = (String) bindingModelFooterText.get();
                }
                // showFooter uses TextUtils.isEmpty, which treats null as empty, while hasFooter
                // below treats null as non-empty. Example: a null footer gives showFooter false
                // but hasFooter true.
                showFooter = (dirtyFlags & 0x200000L) != 0L ? !TextUtils.isEmpty(footerValue) : false;
                long hasFooterDirty = dirtyFlags & 0x80000000000L;
                if (hasFooterDirty != 0L) {
                    boolean valueEmpty;
                    if (footerValue != null) {
                        valueEmpty = footerValue.isEmpty();
                    } else {
                        valueEmpty = false;
                    }
                    hasFooter = !valueEmpty;
                    if (hasFooterDirty != 0L) {
                        dirtyFlags |= !valueEmpty ? 8388608L : 4194304L;
                    }
                } else {
                    hasFooter = false;
                }
            } else {
                showFooter = false;
                hasFooter = false;
            }
        } else {
            showFooter = false;
            hasFooter = false;
        }
        // footerText can fade in only while its mask is dirty and the extras are visible. Every
        // other path forces false here.
        if ((dirtyFlags & 0xa4004L) == 0L || !extrasVisible) {
            showFooter = false;
        }
        long expandedDetailDirty = dirtyFlags & 0xa0108L;
        int expandedDetailVisibility;
        if (expandedDetailDirty != 0L) {
            // divider1 shows only when expanded and the detail flag are both true. Bits 31 and 30
            // record the result.
            if (!detailVisible) {
                expanded = false;
            }
            if (expandedDetailDirty != 0L) {
                dirtyFlags |= expanded ? 2147483648L : 1073741824L;
            }
            expandedDetailVisibility = expanded ? View.VISIBLE : View.GONE;
        } else {
            expandedDetailVisibility = 0;
        }
        boolean showAllVisible;
        // Bit 22 means the footer string was empty, so titleText falls back to the empty-state
        // title and shows if that string is non-empty. Example: footer "" and title "abc" gives
        // true, and with the extras visible it stays true below.
        if ((dirtyFlags & 0x400000L) != 0L) {
            ObservableField observableText = model != null ? model.getEmptyStateTitle() : bindingModelShowAllText;
            updateRegistration(0, observableText);
            if (observableText != null) {
                showAllValue = (String) observableText.get();
            }
            if (showAllValue != null) {
                showAllValueEmpty = showAllValue.isEmpty();
            }
            showAllVisible = !showAllValueEmpty;
        } else {
            showAllVisible = false;
        }
        // With the extras visible, a non-empty footer shows titleText outright. Without bit 43,
        // titleText stays hidden.
        if ((dirtyFlags & 0x80000000000L) != 0L) {
            if (hasFooter) {
                showAllVisible = true;
            }
        } else {
            showAllVisible = false;
        }
        long showAllVisibilityDirty = dirtyFlags & 0xa4005L;
        // Final gate: titleText can fade in only while its mask is dirty and the extras are
        // visible.
        if (showAllVisibilityDirty == 0L || !extrasVisible) {
            showAllVisible = false;
        }
        long showAllTextDirty = dirtyFlags & 0xa0001L;
        String showAllDisplayValue;
        if (showAllTextDirty != 0L) {
            // titleText shows "Vedi tutti" when the empty-state title is an empty string. A null
            // title is written as null, since null is not treated as empty.
            showAllDisplayValue = showAllValueEmpty ? "Vedi tutti" : showAllValue;
        } else {
            showAllDisplayValue = null;
        }
        // View writes start here. Each one is guarded by the mask of the values it uses, so views
        // whose inputs did not change are not touched.
        if (showAllTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleText, showAllDisplayValue);
        }
        if (showAllVisibilityDirty != 0L) {
            BindingUtilsKt.showWithFadeAnim(this.titleText, showAllVisible, Boolean.TRUE);
        }
        if ((dirtyFlags & 0xa1000L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
        }
        if ((dirtyFlags & 0xa1108L) != 0L) {
            this.subtitleText.setVisibility(subtitleVisibility);
            this.valueText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0xa0008L) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, expandLabel);
        }
        if ((dirtyFlags & 0xa0100L) != 0L) {
            // labelText and divider2 depend on the detail flag alone, not on expanded.
            BindingUtilsKt.setViewVisibility(this.labelText, detailToggleVisibility, null, null);
            BindingUtilsKt.setViewVisibility(this.divider2, detailToggleVisibility, null, null);
        }
        if ((0xa6000L & dirtyFlags) != 0L) {
            // When the chart title is hidden, setTextEx receives the single space rather than
            // null.
            BindingUtilsKt.setTextEx(this.footerText, footerDisplayValue);
        }
        if ((0xa4004L & dirtyFlags) != 0L) {
            BindingUtilsKt.showWithFadeAnim(this.footerText, showFooter, Boolean.TRUE);
        }
        if ((0xa0004L & dirtyFlags) != 0L) {
            // The indicator and the pager fade with the chart flag alone; extras and footer play
            // no part. The indicator is the only call here that passes FALSE.
            BindingUtilsKt.showWithFadeAnim(this.pageIndicator, pagerVisible, Boolean.FALSE);
            BindingUtilsKt.showWithFadeAnim(this.pager, pagerVisible, Boolean.TRUE);
        }
        if ((0xe00a0L & dirtyFlags) != 0L) {
            // Passes the callback read at the start of the pass. A null list or title is passed
            // through unchanged.
            CountersViewKt.bindPagerAdapter(this.pager, pageModels, callback, pagerTitle);
        }
        if ((0xa0800L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.counterText1, counterValue);
        }
        if ((dirtyFlags & 0xa0908L) != 0L) {
            this.counterText1.setVisibility(counterVisibility);
            this.counterText2.setVisibility(counterVisibility);
        }
        if ((0xa0400L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.counterText3, counterSubValue);
        }
        if ((dirtyFlags & 0xa0508L) != 0L) {
            this.counterText3.setVisibility(counterSubVisibility);
        }
        if ((dirtyFlags & 0xa0108L) != 0L) {
            this.divider1.setVisibility(expandedDetailVisibility);
        }
        if ((0xb0000L & dirtyFlags) != 0L) {
            // The icon and its text always share one visibility.
            BindingUtilsKt.setViewVisibility(this.iconImage, errorVisibility, null, null);
            BindingUtilsKt.setViewVisibility(this.detailText1, errorVisibility, null, null);
        }
        if ((0xa0200L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.detailText2, detailValue);
        }
        if ((dirtyFlags & 0xa0308L) != 0L) {
            this.detailText2.setVisibility(detailTextVisibility);
        }
        if ((0xa8000L & dirtyFlags) != 0L) {
            // Receives the whole model along with the flag; when the model is null it receives
            // null.
            CountersViewKt.bindLoadingAnimation(this.animationView, loading, model);
        }
        if ((0xa0040L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.actionText1, firstActionValue);
        }
        if ((dirtyFlags & 0xa0148L) != 0L) {
            this.actionText1.setVisibility(firstActionVisibility);
            this.actionText2.setVisibility(firstActionVisibility);
        }
        if ((0xa0002L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.actionText3, secondActionValue);
        }
        if ((dirtyFlags & 0xa010aL) != 0L) {
            this.actionText3.setVisibility(secondActionVisibility);
            this.actionText4.setVisibility(secondActionVisibility);
        }
        if ((0xa0010L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.actionText5, thirdActionValue);
        }
        if ((dirtyFlags & 0xa0118L) != 0L) {
            this.actionText5.setVisibility(thirdActionVisibility);
            this.actionText6.setVisibility(thirdActionVisibility);
        }
    }

}
