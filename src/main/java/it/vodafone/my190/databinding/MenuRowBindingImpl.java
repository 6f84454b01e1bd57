/*
 * Binds a MenuEntry and an AnchorClickHandler to a row made of a title, two images and a clickable
 * root. The setters store their value, set a dirty bit and request a rebind, and executeBindings
 * then derives the tint, alpha, title colour and image from the entry. A click on the root reaches
 * _internalCallbackOnClick, which forwards the entry to the handler. The row registers no
 * observables, so it updates only when a variable is set or invalidateAll runs.
 */
package it.vodafone.my190.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.vodafone.my190.R;
import it.vodafone.my190.generated.callback.OnClickListener;
import it.vodafone.my190.model.net.menu.model.MenuEntry;
import it.vodafone.my190.presentation.deeplinking.AnchorClickHandler;
import it.vodafone.my190.utils.BindingUtilsKt;

public class MenuRowBindingImpl extends MenuRowBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private final View.OnClickListener mCallback1;

  public MenuRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MenuRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (AppCompatImageView) bindings[3]
      , (AppCompatImageView) bindings[1]
      , (AppCompatTextView) bindings[2]
      , (ConstraintLayout) bindings[0]
      );
    this.iconView.setTag(null);
    this.arrowView.setTag(null);
    this.titleView.setTag(null);
    this.rootView.setTag(null);
    setRootTag(root);
    // Source id 1 is the id handed back to _internalCallbackOnClick when the root is clicked.
    mCallback1 = new OnClickListener(this, 1);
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
      // 6 and 30 are the same property ids that the setters pass to notifyPropertyChanged; an
      // object of the wrong type for either id throws ClassCastException.
      case 6 :
        setHandler((AnchorClickHandler) variable);
        return true;
      case 30 :
        setEntry((MenuEntry) variable);
        return true;
    }
    return false;
  }

  /**
   * Sets bit 0x1, which no view write depends on: the handler is read only at click time, so
   * changing it repaints nothing.
   */
  public void setHandler(@Nullable AnchorClickHandler Handler) {
    this.handler = Handler;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  public void setEntry(@Nullable MenuEntry Entry) {
    this.entry = Entry;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean entryIsDisabled = false;
    int entryTitleColor = 0;
    String entryIcon = null;
    String entryIconOrNull = null;
    String entryTitle = null;
    float entryIconAlpha = 0;
    int entryTintColor = 0;
    MenuEntry entry = this.entry;
    boolean entryInactive = false;
    boolean entryLinkEmpty = false;
    boolean entryIconNull = false;

    // 0x6 covers a new entry (0x2) and a full refresh (0x4). With a null entry, the title and icon
    // stay null and entryIsDisabled stays false.
    if ((dirtyFlags & 0x6L) != 0) {
      if (entry != null) {
        // entryIsDisabled is taken from isActionAvailable(). When it is true, the arrow gets alpha
        // 0.4 and the title darkerGreyAlpha40; otherwise the arrow gets alpha 1.0 and the title
        // darkerGrey.
        entryIsDisabled = entry.isActionAvailable();
        entryTitle = entry.getTitle();
        entryIcon = entry.getIcon();
      }
      if ((dirtyFlags & 0x6L) != 0) {
        if (entryIsDisabled) {
          dirtyFlags |= 0x1000L;
        }
        else {
          // 0x800 marks that the action URL must be read. It is set only when entryIsDisabled is
          // false, so getActionUrl is called only for those entries.
          dirtyFlags |= 0x800L;
        }
      }
      if ((dirtyFlags & 0x6L) != 0) {
        if (entryIsDisabled) {
          dirtyFlags |= 0x140L;
        }
        else {
          dirtyFlags |= 0xa0L;
        }
      }
          entryIconNull = (entryIcon) == (null);

        if (entryIsDisabled) {
          entryIconAlpha = 0.4f;
        } else {
          entryIconAlpha = 1.0f;
        }
        entryTitleColor = getColorFromResource(this.titleView,
            entryIsDisabled ? R.color.darkerGreyAlpha40 : R.color.darkerGrey);
        if((dirtyFlags & 0x6)!= 0) {
          if(entryIconNull) {
            dirtyFlags |= 0x400;
          }
          else {
            dirtyFlags |= 0x200;
          }
        }
        entryIconOrNull = entryIconNull ? null : entryIcon;
    }
        if ((dirtyFlags & 0x800L) != 0) {
          // Worked case: a null entry leaves entryIsDisabled false and sets 0x800, and
          // isEmpty(null) is true, so entryInactive becomes true and the icon is tinted redAlpha40
          // instead of colorPrimary.
          entryLinkEmpty = TextUtils.isEmpty(entry != null ? entry.getActionUrl() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
          // A disabled entry, or one without a link, gets the faded tint
          if(entryIsDisabled) {

              entryInactive = true;
          }
          else {

              entryInactive = entryLinkEmpty;
          }
        if ((dirtyFlags & 0x6L) != 0) {
          if (entryInactive) {
            dirtyFlags |= 0x10L;
          }
          else {
            dirtyFlags |= 0x8L;
          }
        }
        if (entryInactive) {
          entryTintColor = getColorFromResource(this.iconView, R.color.redAlpha40);
        }
        else {
          entryTintColor = getColorFromResource(this.iconView, R.color.colorPrimary);
        }
        }
    if ((dirtyFlags & 0x6L) != 0) {

      BindingUtilsKt.setTint(this.iconView, entryTintColor);
      BindingUtilsKt.loadIcon(this.arrowView, entryIconOrNull);
      TextViewBindingAdapter.setText(this.titleView, entryTitle);
      this.titleView.setTextColor(entryTitleColor);
      // View.setAlpha exists only from API 11 on, so older builds skip the alpha.
      if (getBuildSdkInt() >= 11) {

        this.arrowView.setAlpha(entryIconAlpha);
      }
    }
    // The click listener is attached only on a full refresh, that is, the first pass and any later
    // invalidateAll; setEntry alone leaves the existing listener in place.
    if ((dirtyFlags & 0x4L) != 0) {

      this.rootView.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Reads the fields at click time, so the most recently set handler and entry are used. With no
    // handler the click does nothing, while a null entry is still passed on.
    AnchorClickHandler handler = this.handler;
    MenuEntry entry = this.entry;

    if (handler != null) {


      handler.handleEntryClick(entry);
    }
  }
  /**
   * Bit 0x1 is the handler, 0x2 the entry and 0x4 full refresh; the field starts as all ones until
   * the constructor's invalidateAll sets 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
