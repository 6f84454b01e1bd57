/*
 * Binds a NewsCitation to the citation block. setCitation stores the value, sets bit 0x1 and
 * requests a rebind. executeBindings reads the citation's rich text and hands it to the HTML text
 * adapter for citationText. The two images are located by id, but no values are bound to them. A
 * full invalidation uses bit 0x2, and either bit makes executeBindings refresh the text.
 */
package it.vodafone.mynews.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.vodafone.mynews.BR;
import it.vodafone.mynews.R;
import it.vodafone.mynews.bindingAdapters.MyVfNewsBASpannableTextKt;
import it.vodafone.mynews.components.newsCitation.model.NewsCitation;

public class NewsCitationBindingImpl extends NewsCitationBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 2 and 3 get the views with ids vnNewsItemCoverImage and vnNewsItemCoverImage2. Slot 0
    // is the root and slot 1 the text view; both are found by binding tags, which is why they are
    // cleared below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vnNewsItemCoverImage, 2);
    sViewsWithIds.put(R.id.vnNewsItemCoverImage2, 3);
  }

  private long mDirtyFlags = -1L;

  public NewsCitationBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private NewsCitationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (AppCompatTextView) bindings[1]
        );
    this.citationLayout.setTag(null);
    this.citationText.setTag(null);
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any other id is ignored and reported as not set, so a caller can tell that the layout has no
    // such variable.
    if (BR.citation == variableId) {
      setCitation((NewsCitation) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCitation(NewsCitation Citation) {
    this.mCitation = Citation;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.citation);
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
      // The flags are read and reset together, so a setCitation that arrives while bindings run
      // leaves its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String citationRichText = null;
    NewsCitation citation = mCitation;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null citation, null rich text is passed to the adapter.
        if (citation != null) {
            // read citation.richText
            citationRichText = citation.getRichText();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        MyVfNewsBASpannableTextKt.setHtmlText(this.citationText, citationRichText);
    }
  }
}
