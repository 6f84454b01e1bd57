/*
 * Concrete binding for one language row: it maps the row's views, tracks pending changes in
 * mDirtyFlags and, in executeBindings, pushes the model's icon name and title key into the image
 * and text views. setModel and invalidateAll set bits and request a rebind. executeBindings later
 * takes and clears those bits under the same lock, reads the model once, and applies both adapters
 * when either bit is set. The radio button is only looked up by id and gets no data here.
 */
package com.lorrania.mva10.framework.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrania.foundation.localization.LocalizationBindingAdapters;
import com.lorrania.mva10.framework.BR;
import com.lorrania.mva10.framework.R;
import com.lorrania.mva10.framework.settings.models.AppLanguageItemModel;
import com.lorrania.mva10.framework.utils.BindingAdapters;

public class AppLanguageItemBindingImpl extends AppLanguageItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the radio button is looked up by id; it lands in bindings[3], matching the cast in the
    // private constructor.
    sViewsWithIds.put(R.id.radioButton, 3);
  }

  private final LinearLayout mboundView0;

  // Pending-change bits: 0x1 model, 0x2 full rebind; -1 forces the first binding.
  private long mDirtyFlags = -1L;

  public AppLanguageItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 4 is the size of the bindings array: root layout at 0, icon at 1, text at 2, radio button at
    // 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AppLanguageItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (TextView) bindings[2],
        (AppCompatRadioButton) bindings[3]);

    // Tags are cleared once the views are mapped, leaving them free for other use.
    this.languageIcon.setTag(null);
    this.languageText.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with a full rebind, so the first executeBindings applies the model even while it is
    // still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites rather than ORs the flags; 0x2 alone still passes the 0x3 mask in
      // executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the model variable is accepted; any other id returns false so the caller knows it was
    // ignored.
    if (BR.model == variableId) {
      setModel((AppLanguageItemModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(AppLanguageItemModel Model) {
    this.mAppLanguageItem = Model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding, then schedules the rebind rather than running it now.
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched (local field count 0), so nothing here ever marks the
    // binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a change that arrives during binding sets
    // fresh bits and causes another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelIcon = null;
    AppLanguageItemModel Model = mAppLanguageItem;
    java.lang.String modelTitleKey = null;

    if ((dirtyFlags & 0x3L) != 0) {

      // With a null model both values stay null and the adapters below still receive them as
      // nulls.
      if (Model != null) {
        // read model.icon
        modelIcon = Model.getIcon();
        // read model.titleKey
        modelTitleKey = Model.getTitleKey();
      }
    }
    // Both 0x1 (model set) and 0x2 (full rebind) fall under 0x3; for example dirtyFlags 0x1 & 0x3
    // = 0x1, so both views are updated.
    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdapters.bindDrawableByName(this.languageIcon, modelIcon);
      LocalizationBindingAdapters.setTextFromKey(this.languageText, modelTitleKey, null);
    }
  }
}
