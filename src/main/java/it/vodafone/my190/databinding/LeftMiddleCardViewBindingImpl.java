/*
 * Binds a LeftMiddleCardBindingModel to a card layout of two groups, two image views and six text
 * views, and keeps them in step with the model's twelve observables. setViewModel and
 * invalidateAll set dirty bits and request a rebind, and each observable's change callback, routed
 * through onFieldChange, sets a bit of its own. executeBindings then takes a snapshot of the bits
 * and reads only the observables whose bit, or the model or full-refresh bit, is set. It moves the
 * change listeners onto those observables and writes the matching view properties. After
 * construction, every read and write of mDirtyFlags happens under the instance lock, so
 * observables that fire on other threads can flag changes while a pass is running.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.vodafone.my190.R;
import it.vodafone.my190.banner.middlecards.bindingmodels.LeftMiddleCardBindingModel;
import it.vodafone.my190.utils.BindingUtilsKt;

public class LeftMiddleCardViewBindingImpl extends LeftMiddleCardViewBinding  {

    /**
     * Both lookup tables are null because the layout has no included layouts and no views that are
     * found only by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public LeftMiddleCardViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Collects the ten bound views from the root views into a ten-slot array, and the private
        // constructor then picks each view out by index.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }
    private LeftMiddleCardViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // 12 is the number of observable slots, one for each model observable, and it matches the
        // localFieldId values 0 to 11 that onFieldChange handles and that updateRegistration
        // receives. The array indices do not follow field order: firstText is index 7, for
        // example, and secondGroup is index 8.
        super(bindingComponent, roots[0], 12
            , (Group) bindings[9]
            , (Group) bindings[8]
            , (ImageView) bindings[0]
            , (AppCompatTextView) bindings[1]
            , (TextView) bindings[7]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // Clears each view's tag, which held its binding marker, once the view is stored in a
        // field.
        this.firstGroup.setTag(null);
        this.secondGroup.setTag(null);
        this.firstIcon.setTag(null);
        this.firstTitle.setTag(null);
        this.firstText.setTag(null);
        this.secondIcon.setTag(null);
        this.secondTitle.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        // Ties the root views to this binding so the binding can be found again from them.
        setRootTag(roots);
        // Replaces the all-ones starting flags with the single full-refresh bit 0x2000 and
        // schedules the first pass, so the first executeBindings writes every view.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any set bit means the views are stale, including a change that arrived after the last
        // snapshot in executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the bit rather than OR-ing it in. 0x2000 is part of every block mask, so it
            // alone makes every read and write block run, and any bits set earlier are covered by
            // it.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted, and the object is cast without a check, so a value that is not a
        // LeftMiddleCardBindingModel throws ClassCastException. Any other id changes nothing and
        // returns false.
        if (2 == variableId) {
            setViewModel((LeftMiddleCardBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration for the observable that
        // fired. Slot n maps to dirty bit 1 << n, so slot 9 (valueDescription), for example, sets
        // 0x200. An unknown slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0: {
                return onField0Changed((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return onField1Changed((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return onField2Changed((ObservableBoolean) object, fieldId);
            }
            case 3: {
                return onField3Changed((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return onField4Changed((ObservableField<String>) object, fieldId);
            }
            case 5: {
                return onField5Changed((ObservableField<String>) object, fieldId);
            }
            case 6: {
                return onField6Changed((ObservableField<String>) object, fieldId);
            }
            case 7: {
                return onField7Changed((ObservableField<String>) object, fieldId);
            }
            case 8: {
                return onField8Changed((ObservableField<String>) object, fieldId);
            }
            case 9: {
                return onField9Changed((ObservableField<String>) object, fieldId);
            }
            case 10: {
                return onField10Changed((ObservableField<String>) object, fieldId);
            }
            case 11: {
                return onField11Changed((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, a change of the whole observable value; any other fieldId is
     * ignored and returns false. Every onFieldNChanged below follows the same pattern and differs
     * only in its bit.
     */
    private boolean onField0Changed(ObservableField<String> PresentationField0, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onField1Changed(ObservableField<String> PresentationField1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * isVisible is an ObservableBoolean, and its bit 0x4 drives firstGroup's visibility.
     */
    private boolean onField2Changed(ObservableBoolean info, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onField3Changed(ObservableField<String> PresentationField3, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onField4Changed(ObservableField<String> PresentationField4, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onField5Changed(ObservableField<String> PresentationField5, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onField6Changed(ObservableField<String> PresentationField6, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onField7Changed(ObservableField<String> PresentationField7, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onField8Changed(ObservableField<String> PresentationField8, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onField9Changed(ObservableField<String> PresentationField9, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onField10Changed(ObservableField<String> PresentationField10, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * isLoading's bit 0x800 drives secondGroup's visibility.
     */
    private boolean onField11Changed(ObservableBoolean info, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LeftMiddleCardBindingModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1000 marks the model itself as replaced. It is part of every block mask, so a new
            // model, or null, makes the pass re-read all twelve observables and move their
            // listeners.
            mDirtyFlags |= 0x1000L;
        }
        // Notifies property 2, the same id that setVariable accepts, before the rebind is
        // scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change flagged while the views are
        // being written sets new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String PresentationField0Get = null;
        String PresentationField1Get = null;
        boolean ViewModelIsVisibleGet = false;
        String PresentationField3Get = null;
        String PresentationField4Get = null;
        String PresentationField5Get = null;
        String PresentationField6Get = null;
        String PresentationField7Get = null;
        String PresentationField8Get = null;
        String PresentationField9Get = null;
        String PresentationField10Get = null;
        boolean ViewModelIsLoadingGet = false;
        int ViewModelIsLoadingViewVISIBLEViewGONE = 0;
        // Reads the model once into a local, so one pass works against a single model even if
        // setViewModel runs on another thread in the meantime.
        LeftMiddleCardBindingModel ViewModel = mViewModel;
        int ViewModelIsVisibleViewVISIBLEViewGONE = 0;
        ObservableField<String> PresentationField0 = null;
        ObservableField<String> PresentationField1 = null;
        ObservableBoolean ViewModelIsVisible = null;
        ObservableField<String> PresentationField3 = null;
        ObservableField<String> PresentationField4 = null;
        ObservableField<String> PresentationField5 = null;
        ObservableField<String> PresentationField6 = null;
        ObservableField<String> PresentationField7 = null;
        ObservableField<String> PresentationField8 = null;
        ObservableField<String> PresentationField9 = null;
        ObservableField<String> PresentationField10 = null;
        ObservableBoolean ViewModelIsLoading = null;

        // 0x3fff spans bits 0 to 13: all twelve slot bits, plus the model bit 0x1000 and the
        // full-refresh bit 0x2000.
        if ((dirtyFlags & 0x3fff) != 0) {


            // Each block runs when its own slot bit, 0x1000 or 0x2000 is set; for valueColor the
            // mask is 0x3001 = 0x2000 | 0x1000 | 0x1. With a null model the observable stays null,
            // so its string stays null and, in the boolean blocks, the flag stays false.
            if ((dirtyFlags & 0x3001) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.valueColor
                            PresentationField0 = ViewModel.getValueColor();
                        }
                        // Moves slot 0's listener onto the current observable. Passing null, as
                        // happens with a null model, drops the listener from the old observable,
                        // so that observable no longer marks this binding dirty.
                        updateRegistration(0, PresentationField0);


                        if (PresentationField0 != null) {
                            // read ViewModel.valueColor.get()
                            PresentationField0Get = PresentationField0.get();
                        }
            }
            if ((dirtyFlags & 0x3002) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.titleColor
                            PresentationField1 = ViewModel.getTitleColor();
                        }
                        updateRegistration(1, PresentationField1);


                        if (PresentationField1 != null) {
                            // read ViewModel.titleColor.get()
                            PresentationField1Get = PresentationField1.get();
                        }
            }
            if ((dirtyFlags & 0x3004) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.isVisible
                            ViewModelIsVisible = ViewModel.isVisible();
                        }
                        updateRegistration(2, ViewModelIsVisible);


                        if (ViewModelIsVisible != null) {
                            // read ViewModel.isVisible.get()
                            ViewModelIsVisibleGet = ViewModelIsVisible.get();
                        }
                        // A false value, a null observable and a null model all fall to View.GONE;
                        // only true gives View.VISIBLE.
                        ViewModelIsVisibleViewVISIBLEViewGONE = ViewModelIsVisibleGet
                            ? View.VISIBLE
                            : View.GONE;
            }
            if ((dirtyFlags & 0x3008) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.valueUnit
                            PresentationField3 = ViewModel.getValueUnit();
                        }
                        updateRegistration(3, PresentationField3);


                        if (PresentationField3 != null) {
                            // read ViewModel.valueUnit.get()
                            PresentationField3Get = PresentationField3.get();
                        }
            }
            if ((dirtyFlags & 0x3010) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.subtitleColor
                            PresentationField4 = ViewModel.getSubtitleColor();
                        }
                        updateRegistration(4, PresentationField4);


                        if (PresentationField4 != null) {
                            // read ViewModel.subtitleColor.get()
                            PresentationField4Get = PresentationField4.get();
                        }
            }
            if ((dirtyFlags & 0x3020) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.title
                            PresentationField5 = ViewModel.getTitle();
                        }
                        updateRegistration(5, PresentationField5);


                        if (PresentationField5 != null) {
                            // read ViewModel.title.get()
                            PresentationField5Get = PresentationField5.get();
                        }
            }
            if ((dirtyFlags & 0x3040) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.valueDescriptionColor
                            PresentationField6 = ViewModel.getValueDescriptionColor();
                        }
                        updateRegistration(6, PresentationField6);


                        if (PresentationField6 != null) {
                            // read ViewModel.valueDescriptionColor.get()
                            PresentationField6Get = PresentationField6.get();
                        }
            }
            if ((dirtyFlags & 0x3080) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.icon
                            PresentationField7 = ViewModel.getIcon();
                        }
                        updateRegistration(7, PresentationField7);


                        if (PresentationField7 != null) {
                            // read ViewModel.icon.get()
                            PresentationField7Get = PresentationField7.get();
                        }
            }
            if ((dirtyFlags & 0x3100) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.value
                            PresentationField8 = ViewModel.getValue();
                        }
                        updateRegistration(8, PresentationField8);


                        if (PresentationField8 != null) {
                            // read ViewModel.value.get()
                            PresentationField8Get = PresentationField8.get();
                        }
            }
            if ((dirtyFlags & 0x3200) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.valueDescription
                            PresentationField9 = ViewModel.getValueDescription();
                        }
                        updateRegistration(9, PresentationField9);


                        if (PresentationField9 != null) {
                            // read ViewModel.valueDescription.get()
                            PresentationField9Get = PresentationField9.get();
                        }
            }
            if ((dirtyFlags & 0x3400) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.subtitle
                            PresentationField10 = ViewModel.getSubtitle();
                        }
                        updateRegistration(10, PresentationField10);


                        if (PresentationField10 != null) {
                            // read ViewModel.subtitle.get()
                            PresentationField10Get = PresentationField10.get();
                        }
            }
            // Works like the isVisible block, but for isLoading in slot 11, and its result drives
            // secondGroup.
            if ((dirtyFlags & 0x3800) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.isLoading
                            ViewModelIsLoading = ViewModel.isLoading();
                        }
                        updateRegistration(11, ViewModelIsLoading);


                        if (ViewModelIsLoading != null) {
                            // read ViewModel.isLoading.get()
                            ViewModelIsLoadingGet = ViewModelIsLoading.get();
                        }
                        ViewModelIsLoadingViewVISIBLEViewGONE = ViewModelIsLoadingGet
                            ? View.VISIBLE
                            : View.GONE;
            }
        }
        // The write blocks reuse the read masks, so a view is touched only when the value read for
        // it in this pass is fresh. For example, after onField2Changed sets 0x4, only firstGroup
        // changes, and the other locals, still null, are never written to their views.
        if ((dirtyFlags & 0x3004) != 0) {

            this.firstGroup.setVisibility(ViewModelIsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3800) != 0) {

            this.secondGroup.setVisibility(ViewModelIsLoadingViewVISIBLEViewGONE);
        }
        // firstText takes its text from valueDescription (slot 9) and its colour from
        // valueDescriptionColor (slot 6).
        if ((dirtyFlags & 0x3200) != 0) {

            TextViewBindingAdapter.setText(this.firstText, PresentationField9Get);
        }
        if ((dirtyFlags & 0x3040) != 0) {

            // Passes the colour string together with darkerGrey, resolved through
            // getColorFromResource on the view itself.
            BindingUtilsKt.setTextColorOrDefault(this.firstText, PresentationField6Get, getColorFromResource(this.firstText, R.color.darkerGrey));
        }
        if ((dirtyFlags & 0x3080) != 0) {

            // secondIcon is filled from the icon string through loadImage; the string is null when
            // the model or its icon observable is null.
            BindingUtilsKt.loadImage(this.secondIcon, PresentationField7Get);
        }
        // secondTitle shows subtitle (slot 10) coloured by subtitleColor (slot 4), and secondText
        // shows title (slot 5) coloured by titleColor (slot 1).
        if ((dirtyFlags & 0x3400) != 0) {

            TextViewBindingAdapter.setText(this.secondTitle, PresentationField10Get);
        }
        if ((dirtyFlags & 0x3010) != 0) {

            BindingUtilsKt.setTextColorOrDefault(this.secondTitle, PresentationField4Get, getColorFromResource(this.secondTitle, R.color.darkerGrey));
        }
        if ((dirtyFlags & 0x3020) != 0) {

            TextViewBindingAdapter.setText(this.secondText, PresentationField5Get);
        }
        if ((dirtyFlags & 0x3002) != 0) {

            BindingUtilsKt.setTextColorOrDefault(this.secondText, PresentationField1Get, getColorFromResource(this.secondText, R.color.darkerGrey));
        }
        // thirdText shows valueUnit (slot 3).
        if ((dirtyFlags & 0x3008) != 0) {

            TextViewBindingAdapter.setText(this.thirdText, PresentationField3Get);
        }
        // valueColor (slot 0) colours both thirdText and fourthText, so one change to it repaints
        // both views.
        if ((dirtyFlags & 0x3001) != 0) {

            BindingUtilsKt.setTextColorOrDefault(this.thirdText, PresentationField0Get, getColorFromResource(this.thirdText, R.color.darkerGrey));
            BindingUtilsKt.setTextColorOrDefault(this.fourthText, PresentationField0Get, getColorFromResource(this.fourthText, R.color.darkerGrey));
        }

        // fourthText shows value (slot 8); its colour comes from the valueColor block above.
        if ((dirtyFlags & 0x3100) != 0) {

            TextViewBindingAdapter.setText(this.fourthText, PresentationField8Get);
        }
    }
    /**
     * Dirty bits 0x1 to 0x800 are observable slots 0 to 11, 0x1000 is the model and 0x2000 is full
     * refresh. The field starts as all ones until the constructor's invalidateAll replaces it with
     * 0x2000.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
