/*
 * Dagger factory that builds the widget ApiClient by calling AppModule.provideWidgetRetrofit with
 * a WidgetConfig from the injected provider. get resolves the config through provideInstance, then
 * provideWidgetService rejects a null result. In AppComponent2 both the config and this client are
 * cached, so obtainInteractor combines one client with the same config it was built from.
 */
package it.vodafone.my190;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.widget.config.WidgetConfig;

import javax.inject.Provider;

public final class WidgetServiceFactory implements Factory<ApiClient> {
  private final AppModule module;

  private final Provider<WidgetConfig> widgetProvider;

  public WidgetServiceFactory(AppModule module, Provider<WidgetConfig> widgetProvider) {
    this.module = module;
    this.widgetProvider = widgetProvider;
  }

  @Override
  public ApiClient get() {
    return provideInstance(module, widgetProvider);
  }

  public static ApiClient provideInstance(AppModule module,
      Provider<WidgetConfig> widgetProvider) {
    // The config is fetched from the provider on each call; caching depends on the provider that
    // was passed in.
    return provideWidgetService(module, widgetProvider.get());
  }

  public static WidgetServiceFactory create(AppModule module,
      Provider<WidgetConfig> widgetProvider) {
    return new WidgetServiceFactory(module, widgetProvider);
  }

  public static ApiClient provideWidgetService(AppModule instance, WidgetConfig widget) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideWidgetRetrofit(widget), "Cannot return null from a non-@Nullable @Provides method");
  }
}
