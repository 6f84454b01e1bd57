/*
 * Copies a NewsParagraph's title and rich text into the two text views. setParagraph and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock and, if either bit was set, reads the paragraph and
 * writes both views. A null paragraph writes null into both views.
 */
package it.vodafone.mynews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.vodafone.mynews.BR;

/**
 * Dirty flags: bit 0 paragraph, bit 1 full rebind. The title goes in as plain text, the rich text as HTML.
 */
public class NewsParagraphBindingImpl extends NewsParagraphBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewsParagraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the inflated tree: the root at 0 and the two
        // text views at 1 and 2, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NewsParagraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags mapBindings used to place the views are cleared, and setRootTag then ties the
        // root view to this binding.
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.spannableTextView.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to the full-rebind bit, so the first pass writes the
        // views even if setParagraph is never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than adding to them; 0b10 alone is enough because
            // executeBindings tests both bits together.
            mDirtyFlags = 0b10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.paragraph == variableId) {
            setParagraph((it.vodafone.mynews.components.newsParagraph.model.NewsParagraph) variable);
        } else {
            // Any other id returns false so the caller knows the variable does not belong to this
            // layout; a value of the wrong type for paragraph fails in the cast.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setParagraph(@Nullable it.vodafone.mynews.components.newsParagraph.model.NewsParagraph Paragraph) {
        // The field is assigned before bit 0 is set, so a rebind triggered by that bit reads the
        // new paragraph.
        this.paragraph = Paragraph;
        synchronized (this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(BR.paragraph);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a change made after this
            // point sets a fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }
        it.vodafone.mynews.components.newsParagraph.model.NewsParagraph paragraph = this.paragraph;
        java.lang.String paragraphTitle = null;
        java.lang.String paragraphRichText = null;

        // With flags 0b01 after setParagraph or 0b10 after invalidateAll, the mask 0b11 gives a
        // non-zero result and both getters run.
        if ((dirtyFlags & 0b11L) != 0) {

            if (paragraph != null) {
                // read paragraph.title
                paragraphTitle = paragraph.getTitle();
                // read paragraph.richText
                paragraphRichText = paragraph.getRichText();
            }
        }
        if ((dirtyFlags & 0b11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, paragraphTitle);
            it.vodafone.mynews.bindingAdapters.MyVfNewsBASpannableTextKt.setHtmlText(this.spannableTextView, paragraphRichText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): paragraph
        flag 1 (0x2L): null
    flag mapping end*/
}
