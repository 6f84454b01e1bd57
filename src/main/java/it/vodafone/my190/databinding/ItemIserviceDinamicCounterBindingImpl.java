/*
 * Binds an ActiveOffersCounterModel and a highlighted flag to a counter row. Each setter stores
 * its value, raises its own dirty bit and asks for a rebind; executeBindings then updates only the
 * views whose inputs those bits cover. The model feeds the icon, title and subtitle, while the
 * flag feeds the root layout's bottom margin through
 * ActiveOffersBindingAdaptersKt.setItemBottomMargin.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorrania.foundation.utils.BindingAdapters;

import it.vodafone.my190.iservices.activeoffers.bindingadapters.ActiveOffersBindingAdaptersKt;
import it.vodafone.my190.iservices.activeoffers.models.ActiveOffersCounterModel;
import it.vodafone.my190.iservices.activeoffers.models.CounterItem;

public class ItemIserviceDinamicCounterBindingImpl extends ItemIserviceDinamicCounterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 tracks highlighted, 0x2 the model and 0x4 a full rebind; -1 keeps hasPendingBindings
     * true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemIserviceDinamicCounterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: 0 is the root ConstraintLayout and 1 to 3 are icon, title and subtitle; no
        // views are reached by id alone, so sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemIserviceDinamicCounterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 lies in both the 0x5 and 0x6 masks, so a full rebind refreshes the margin and all three
     * model views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
     * Id 22 routes to setHighlighted and 60 to setModel, matching the ids each setter notifies;
     * any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else if (60 == variableId) {
            setModel((it.vodafone.my190.iservices.activeoffers.models.ActiveOffersCounterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHighlighted(Boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setModel(ActiveOffersCounterModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setter running during the pass raises a fresh
        // bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean highlighted = this.highlighted;
        ActiveOffersCounterModel model = this.model;
        boolean androidxDatabindingViewDataBindingSafeUnboxHighlighted = false;
        String modelValueTitle = null;
        String modelSubtitle = null;
        int modelValueIcon = 0;

        // Only a highlighted change or a full rebind recomputes the margin flag; safeUnbox turns a
        // null Boolean into false.
        if ((dirtyFlags & 0x5L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(highlighted)
                androidxDatabindingViewDataBindingSafeUnboxHighlighted = ViewDataBinding.safeUnbox(highlighted);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                CounterItem modelValue = null;

                // A null model leaves the strings null and the icon 0; a model whose counter is
                // null still supplies the subtitle.
                if (model != null) {
                    // read model.counter
                    modelValue = model.getCounter();
                    // read model.consumptionText
                    modelSubtitle = model.getConsumptionText();
                }
                if (modelValue != null) {
                    // read model.counter.title
                    modelValueTitle = modelValue.getTitle();
                    // read model.counter.icon
                    modelValueIcon = modelValue.getIcon();
                }
        }
        // Example: after setHighlighted(true) alone the bits are 0x1, so this block is skipped and
        // only the margin adapter below runs.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setImageFromResource(this.icon, modelValueIcon);
            TextViewBindingAdapter.setText(this.title, modelValueTitle);
            TextViewBindingAdapter.setText(this.subtitle, modelSubtitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ActiveOffersBindingAdaptersKt.setItemBottomMargin(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxHighlighted);
        }
    }
}
