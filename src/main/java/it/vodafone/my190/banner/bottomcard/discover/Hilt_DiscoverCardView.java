/*
 * Base class for DiscoverCardView that performs Hilt field injection as soon as the view is built.
 * The constructor runs the BindingView setup and then inject(). inject() fetches the view
 * component lazily through componentManager(), casts it to DiscoverCardView_GeneratedInjector and
 * injects this view. The injected flag makes any later inject() call do nothing.
 */
package it.vodafone.my190.banner.bottomcard.discover;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.ViewDataBinding;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import it.vodafone.common.BindingModel;
import it.vodafone.common.BindingView;

public abstract class Hilt_DiscoverCardView<B extends ViewDataBinding, BM extends BindingModel> extends BindingView<B, BM> implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_DiscoverCardView(Context context, AttributeSet attrs) {
    super(context, attrs);

    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  /**
   * Overridable so a subclass can return another manager; componentManager() calls it at most once
   * per view and caches the result.
   */
  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeated call, including one made during injection,
      // returns early.
      injected = true;
      ((DiscoverCardView_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<DiscoverCardView>unsafeCast(this));
    }
  }
}
