/*
 * Supplies a StartupFlow by resolving an ApiClient and a WidgetConfig and passing both to
 * AppModule2.provideWidgetWorker. Instances are built through the static create method, and each
 * get repeats the provider lookups and the module call.
 */
package it.vodafone.my190;

import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.widget.StartupFlow;
import it.vodafone.my190.widget.config.WidgetConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WidgetFactory implements Factory<StartupFlow> {
  private AppModule2 module;
  private Provider<ApiClient> apiClientProvider;
  private Provider<WidgetConfig> widgetConfigProvider;

  @Override
  public StartupFlow get() {
    return createInstance();
  }

  /**
   * The only code in the class that sets the three fields. A WidgetFactory made with new directly
   * has null fields, and its get fails at the first provider call.
   */
  public static WidgetFactory create(AppModule2 module, Provider<ApiClient> apiClientProvider, Provider<WidgetConfig> widgetConfigProvider) {
    WidgetFactory factory = new WidgetFactory();
    factory.module = module;
    factory.apiClientProvider = apiClientProvider;
    factory.widgetConfigProvider = widgetConfigProvider;
    return factory;
  }

  public StartupFlow createInstance() {
    return createInstance(module, apiClientProvider, widgetConfigProvider);
  }

  public static StartupFlow createInstance(AppModule2 module, Provider<ApiClient> apiClientProvider, Provider<WidgetConfig> widgetConfigProvider) {
    // ApiClient is resolved before WidgetConfig, matching the argument order of
    // provideWidgetWorker.
    return createInstance(module, apiClientProvider.get(), widgetConfigProvider.get());
  }

  public static StartupFlow createInstance(AppModule2 module, ApiClient apiClient, WidgetConfig widgetConfig) {
    // A null StartupFlow from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideWidgetWorker(apiClient, widgetConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
