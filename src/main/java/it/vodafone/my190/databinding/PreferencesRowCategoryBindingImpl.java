/*
 * Writes a section's group label into the category title. setSection marks bit 0x1 and requests a
 * rebind, and invalidateAll sets the full-rebind bit 0x2. executeBindings takes and clears the
 * flags under the lock, then reads the label and sets the text when either bit was present. A null
 * section gives a null label.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PreferencesRowCategoryBindingImpl extends PreferencesRowCategoryBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Null because no view is looked up by id; the title is the only bound view, at slot 0 of the
     * one-slot array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public PreferencesRowCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludedLayouts, sViewsWithIds));
    }

    private PreferencesRowCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
        );
        this.categoryTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 54 is the id setSection reports; other ids return false and nothing is stored.
        if (54 == variableId) {
            setSection((it.vodafone.my190.model.net.configuration.preferences.SectionsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSection(it.vodafone.my190.model.net.configuration.preferences.SectionsItem Section) {
        this.section = Section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The section is read once into a local, so one pass uses a single section; a setSection
        // during the pass sets a new bit and triggers another pass.
        it.vodafone.my190.model.net.configuration.preferences.SectionsItem Section = section;
        java.lang.String SectionGroupLabel = null;
        if((dirtyFlags & 0x3L) != 0) {



                if (Section != null) {
                    // read Section.getGroupLabel()
                    SectionGroupLabel = Section.getGroupLabel();
                }
        }
        // 0x3 covers section change and full rebind; with neither, the title keeps its current
        // text.
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.categoryTitle, SectionGroupLabel);
        }
    }

    // dirty flag: 0x1 section changed, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
