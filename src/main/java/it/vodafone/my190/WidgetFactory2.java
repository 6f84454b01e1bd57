/*
 * Dagger factory that returns AppModule.provideWidgetInterceptor as the WidgetConfig and rejects
 * null. AppComponent2 caches it, and it feeds WidgetServiceFactory and obtainInteractor.
 */
package it.vodafone.my190;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.vodafone.my190.widget.config.WidgetConfig;

public final class WidgetFactory2 implements Factory<WidgetConfig> {
  private final AppModule module;

  public WidgetFactory2(AppModule module) {
    this.module = module;
  }

  @Override
  public WidgetConfig get() {
    return provideInstance(module);
  }

  public static WidgetConfig provideInstance(AppModule module) {
    return provideWidget(module);
  }

  public static WidgetFactory2 create(AppModule module) {
    return new WidgetFactory2(module);
  }

  public static WidgetConfig provideWidget(AppModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideWidgetInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
