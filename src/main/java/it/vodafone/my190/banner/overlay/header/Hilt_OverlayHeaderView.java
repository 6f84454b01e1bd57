/*
 * Base view that gives OverlayHeaderView Hilt member injection while keeping the BindingView
 * data-binding behaviour. The constructor runs inject, which asks componentManager for the
 * component, creating a ViewComponentManager on first use. inject then hands this view to the
 * OverlayHeaderView_GeneratedInjector entry point. The injected flag makes later inject calls do
 * nothing.
 */
package it.vodafone.my190.banner.overlay.header;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.ViewDataBinding;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import it.vodafone.common.BindingModel;
import it.vodafone.common.BindingView;

public abstract class Hilt_OverlayHeaderView<B extends ViewDataBinding, BM extends BindingModel> extends BindingView<B, BM> implements GeneratedComponentManagerHolder {
  /**
   * This view has been injected.
   */
  private boolean injected = false;

  /**
   * Created lazily by componentManager and reused afterwards, so each view holds at most one
   * manager.
   */
  private ViewComponentManager componentManager;

  Hilt_OverlayHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  /**
   * Runs from the superclass constructor path, before subclass fields are initialized, so an
   * override must not rely on them.
   */
  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((OverlayHeaderView_GeneratedInjector) generatedComponent()).inject((OverlayHeaderView) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
