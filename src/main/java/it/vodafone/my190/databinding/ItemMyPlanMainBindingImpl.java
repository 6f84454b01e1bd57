/*
 * Binds a UISection and a deactivation request to a header with a title and subtitle, plus a
 * RecyclerView of product cards. Dirty bit 0x1 marks the section, 0x2 the request and 0x4 a full
 * invalidation. executeBindings rebinds the list when any of the three bits is set (mask 0x7), but
 * rebinds the texts only for the section or a full invalidation (mask 0x5). The list needs both
 * variables, so a change to the request alone still re-reads the section's product cards.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.my190.iservices.activeoffers.bindingadapters.ActiveOffersBindingAdaptersKt;
import it.vodafone.my190.iservices.activeoffers.models.UISection;
import it.vodafone.my190.iservices.activeoffersdetails.models.ProductDeactivationRequestInterface;

import java.util.List;

public class ItemMyPlanMainBindingImpl extends ItemMyPlanMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemMyPlanMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views: the root at 0, the subtitle at 1, the title at 2 and the list at 3, matching
        // the base constructor order of list, title, subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMyPlanMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.list.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // The first pass with nothing set passes a null card list and null texts, and hides both
        // text views.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 32 routes to the section and id 49 to the deactivation request; any other id returns
        // false.
        if (32 == variableId) {
            setSection((UISection) variable);
        }
        else if (49 == variableId) {
            setDeactivationRequest((ProductDeactivationRequestInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeactivationRequest(@Nullable ProductDeactivationRequestInterface DeactivationRequest) {
        this.mDeactivationRequest = DeactivationRequest;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setSection(@Nullable UISection Section) {
        this.mSection = Section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps bits set by a setter during this pass
        // for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ProductDeactivationRequestInterface deactivationRequest = mDeactivationRequest;
        final UISection section = mSection;
        boolean sectionTitleNotNull = false;
        boolean sectionSubtitleNotNull = false;
        String sectionSubtitle = null;
        String sectionTitle = null;
        List sectionProductCards = null;
        int titleVisibility = 0;
        int subtitleVisibility = 0;

        // For example, after setDeactivationRequest alone the flags are 0x2. 0x2 & 0x7 is nonzero,
        // so the cards are read again, while 0x2 & 0x5 is zero, so the title and subtitle stay as
        // they are.
        if ((dirtyFlags & 0x7L) != 0) {


                if (section != null) {
                    sectionProductCards = section.getProductCards();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {


                // A null section leaves both texts null.
                if (section != null) {
                    sectionTitle = section.getTitle();
                    sectionSubtitle = section.getSubTitle();
                }


            // Visibility depends only on null. An empty string still shows the view (0,
            // View.VISIBLE), while null hides it (8, View.GONE).
            sectionTitleNotNull = sectionTitle != null;
            sectionSubtitleNotNull = sectionSubtitle != null;
            if((dirtyFlags & 0x5L) != 0) {
                if(sectionTitleNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            if((dirtyFlags & 0x5L) != 0) {
                if(sectionSubtitleNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            titleVisibility = ((sectionTitleNotNull) ? (0) : (8));
            subtitleVisibility = ((sectionSubtitleNotNull) ? (0) : (8));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The card list is null when the section is null, and setProductCards receives it as
            // is, together with the current request.
            ActiveOffersBindingAdaptersKt.setProductCards(this.list, sectionProductCards, deactivationRequest);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.title, sectionTitle);
            this.title.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.subtitle, sectionSubtitle);
            this.subtitle.setVisibility(subtitleVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): section
        flag 1 (0x2L): deactivationRequest
        flag 2 (0x4L): null
        flag 3 (0x8L): section.getSubtitle() != null ? View.VISIBLE : View.GONE
        flag 4 (0x10L): section.getSubtitle() != null ? View.VISIBLE : View.GONE
        flag 5 (0x20L): section.getTitle() != null ? View.VISIBLE : View.GONE
        flag 6 (0x40L): section.getTitle() != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
