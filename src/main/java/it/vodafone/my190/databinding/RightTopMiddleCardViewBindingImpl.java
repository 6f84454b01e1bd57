/*
 * Applies a RightTopMiddleCardBindingModel to the card's views. Setting a model, or any change in
 * its observable fields, sets a dirty bit and asks for a rebind. executeBindings then takes and
 * clears the bits under the lock and re-reads only the model parts whose masks match. It
 * re-registers their observers so later changes return through onFieldChange, and only then writes
 * to the views. The dirty bits, guarded by synchronized(this), and the model reference are the
 * state shared between the setters and the binding pass.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.vodafone.my190.R;
import it.vodafone.my190.banner.middlecards.bindingmodels.RightTopMiddleCardBindingModel;
import it.vodafone.my190.utils.BindingUtilsKt;

/**
 * Binds a RightTopMiddleCardBindingModel to the right_top_middle_card_view card: the content group shows while the model is visible, the
 * loading group while it loads. Dirty bits 0x1 to 0x100 belong to the nine observable fields
 * (local field ids 0 to 8), 0x200 to a new model and 0x400 to a full invalidation.
 */
public class RightTopMiddleCardViewBindingImpl extends RightTopMiddleCardViewBinding  {

    /**
     * No included layouts, so mapBindings resolves only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A null id map means every bound view is found through its binding tag rather than an id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RightTopMiddleCardViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of view slots: the root at index 0 plus the seven bound views at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RightTopMiddleCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 counts local observable fields, ids 0 to 8, not views; the casts must keep slots 1 to
        // 7 in the order the base constructor takes its views.
        super(bindingComponent, root, 9
            , (AppCompatTextView) bindings[1]
            , (Group) bindings[2]
            , (TextView) bindings[3]
            , (Group) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing each tag after mapping frees the views' tags, which held the layout's binding
        // markers.
        this.mboundView0.setTag(null);
        this.headerText.setTag(null);
        this.topGroup.setTag(null);
        this.titleText.setTag(null);
        this.bottomGroup.setTag(null);
        this.imageView.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then queues the first full
        // bind.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing loses nothing, because every view mask in
                // executeBindings includes 0x400, so this pass covers any earlier bits.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some change has not yet been pushed to the views by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the same id setBindingModel reports through notifyPropertyChanged; any other id
        // is ignored and returns false, and a variable of another type fails the cast with
        // ClassCastException.
        if (2 == variableId) {
            setBindingModel((RightTopMiddleCardBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindingModel(@Nullable RightTopMiddleCardBindingModel BindingModel) {
        // The model is stored before the 0x200 bit is set, so the rebind reads the new model; with
        // null, the next pass registers null observers, hides both groups and sets the texts to
        // null.
        this.bindingModel = BindingModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to its own bit, e.g. id 3 sets 0x8, which the 0x618 mask in
        // executeBindings then picks up; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBindingModelFlag((ObservableBoolean) object, fieldId, 0x1L);
            case 1 :
                return onChangeBindingModelFlag((ObservableBoolean) object, fieldId, 0x2L);
            case 2 :
                return onChangeBindingModelField((ObservableField<String>) object, fieldId, 0x4L);
            case 3 :
                return onChangeBindingModelField((ObservableField<String>) object, fieldId, 0x8L);
            case 4 :
                return onChangeBindingModelField((ObservableField<String>) object, fieldId, 0x10L);
            case 5 :
                return onChangeBindingModelField((ObservableField<String>) object, fieldId, 0x20L);
            case 6 :
                return onChangeBindingModelField((ObservableField<String>) object, fieldId, 0x40L);
            case 7 :
                return onChangeBindingModelField((ObservableField<String>) object, fieldId, 0x80L);
            case 8 :
                return onChangeBindingModelField((ObservableField<String>) object, fieldId, 0x100L);
        }
        return false;
    }
    private boolean onChangeBindingModelFlag(ObservableBoolean BindingModelFlag, int fieldId, long bit) {
        // ObservableBoolean.set reports its change as BR._all; a change under any other field id
        // returns false and leaves the views as they are.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= bit;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingModelField(ObservableField<String> BindingModelField, int fieldId, long bit) {
        // Same rule as for the flags: only a BR._all change marks the bit and triggers a rebind.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= bit;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change arriving during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass works from a single model
        // reference.
        RightTopMiddleCardBindingModel model = bindingModel;
        ObservableBoolean bindingModelIsVisible = null;
        ObservableBoolean bindingModelIsLoading = null;
        ObservableField<String> bindingModelIcon = null;
        ObservableField<String> bindingModelTitle = null;
        ObservableField<String> bindingModelTitleColor = null;
        ObservableField<String> bindingModelValueAndUnit = null;
        ObservableField<String> bindingModelValueColor = null;
        ObservableField<String> bindingModelValueDescription = null;
        ObservableField<String> bindingModelValueDescriptionColor = null;
        int topGroupVisibility = 0;
        int bottomGroupVisibility = 0;
        String icon = null;
        String title = null;
        String titleColor = null;
        String valueAndUnit = null;
        String valueColor = null;
        String valueDescription = null;
        String valueDescriptionColor = null;

        // 0x7ff covers all eleven bits; each mask below also carries 0x600, so a new model or full
        // invalidation reruns every block, while a lone titleColor change (0x10) reruns only the
        // 0x618 block.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                if (model != null) {
                    bindingModelIsVisible = model.isVisible();
                }
                // Registering under id 0 ties the current isVisible observable to bit 0x1 and
                // drops the previous one; with a null model this registers null and listening
                // stops.
                updateRegistration(0, bindingModelIsVisible);
                // A null model or null observable counts as false; e.g. isVisible true and
                // isLoading false give topGroup VISIBLE and bottomGroup GONE, and both groups show
                // when both are true.
                boolean visible = bindingModelIsVisible != null && bindingModelIsVisible.get();
                topGroupVisibility = visible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                if (model != null) {
                    bindingModelIsLoading = model.isLoading();
                }
                updateRegistration(1, bindingModelIsLoading);
                boolean loading = bindingModelIsLoading != null && bindingModelIsLoading.get();
                bottomGroupVisibility = loading ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                if (model != null) {
                    bindingModelIcon = model.getIcon();
                }
                updateRegistration(2, bindingModelIcon);
                // A null icon field passes null on to loadImage.
                icon = bindingModelIcon != null ? bindingModelIcon.get() : null;
            }
            // 0x618 joins bits 0x8 and 0x10, so the title and its color are always re-read and
            // applied together.
            if ((dirtyFlags & 0x618L) != 0) {
                if (model != null) {
                    bindingModelTitle = model.getTitle();
                    bindingModelTitleColor = model.getTitleColor();
                }
                updateRegistration(3, bindingModelTitle);
                updateRegistration(4, bindingModelTitleColor);
                title = bindingModelTitle != null ? bindingModelTitle.get() : null;
                titleColor = bindingModelTitleColor != null ? bindingModelTitleColor.get() : null;
            }
            // 0x660 joins 0x20 and 0x40, so the value text and its color move together.
            if ((dirtyFlags & 0x660L) != 0) {
                if (model != null) {
                    bindingModelValueAndUnit = model.getValueAndUnit();
                    bindingModelValueColor = model.getValueColor();
                }
                updateRegistration(5, bindingModelValueAndUnit);
                updateRegistration(6, bindingModelValueColor);
                valueAndUnit = bindingModelValueAndUnit != null ? bindingModelValueAndUnit.get() : null;
                valueColor = bindingModelValueColor != null ? bindingModelValueColor.get() : null;
            }
            // 0x780 joins 0x80 and 0x100 for the description text and its color.
            if ((dirtyFlags & 0x780L) != 0) {
                if (model != null) {
                    bindingModelValueDescription = model.getValueDescription();
                    bindingModelValueDescriptionColor = model.getValueDescriptionColor();
                }
                updateRegistration(7, bindingModelValueDescription);
                updateRegistration(8, bindingModelValueDescriptionColor);
                valueDescription = bindingModelValueDescription != null ? bindingModelValueDescription.get() : null;
                valueDescriptionColor = bindingModelValueDescriptionColor != null ? bindingModelValueDescriptionColor.get() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x601L) != 0) {
            // Views are written only after every value is read, and only for blocks whose mask
            // matched, so an unchanged field keeps its current view state.
            this.topGroup.setVisibility(topGroupVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.bottomGroup.setVisibility(bottomGroupVisibility);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            BindingUtilsKt.loadImage(this.imageView, icon);
        }
        if ((dirtyFlags & 0x618L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, title);
            // The title goes to headerText, with the darkerGrey color resolved and passed as the
            // third argument of setTextColorOrDefault on every run of this block.
            BindingUtilsKt.setTextColorOrDefault(this.headerText, titleColor, getColorFromResource(this.headerText, R.color.darkerGrey));
        }
        if ((dirtyFlags & 0x660L) != 0) {
            // valueAndUnit goes to titleText, with the same darkerGrey argument.
            TextViewBindingAdapter.setText(this.titleText, valueAndUnit);
            BindingUtilsKt.setTextColorOrDefault(this.titleText, valueColor, getColorFromResource(this.titleText, R.color.darkerGrey));
        }
        if ((dirtyFlags & 0x780L) != 0) {
            // valueDescription and its color go to subtitleText.
            TextViewBindingAdapter.setText(this.subtitleText, valueDescription);
            BindingUtilsKt.setTextColorOrDefault(this.subtitleText, valueDescriptionColor, getColorFromResource(this.subtitleText, R.color.darkerGrey));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindingModel.isVisible
        flag 1 (0x2L): bindingModel.isLoading
        flag 2 (0x4L): bindingModel.icon
        flag 3 (0x8L): bindingModel.title
        flag 4 (0x10L): bindingModel.titleColor
        flag 5 (0x20L): bindingModel.valueAndUnit
        flag 6 (0x40L): bindingModel.valueColor
        flag 7 (0x80L): bindingModel.valueDescription
        flag 8 (0x100L): bindingModel.valueDescriptionColor
        flag 9 (0x200L): bindingModel
        flag 10 (0x400L): null
    flag mapping end*/
    //end
}
