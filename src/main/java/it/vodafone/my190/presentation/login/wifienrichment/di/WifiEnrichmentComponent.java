/*
 * Builds an injector that gives a WifiEnrichmentFragment its view-model factory. The builder
 * requires an AppComponent and creates a WifiEnrichmentModule itself when none was given. build
 * copies the module into a new component. Each inject call then asks WifiEnrichmentProvider for a
 * factory made from that module and hands it to WifiEnrichmentFragmentInjector.
 */
package it.vodafone.my190.presentation.login.wifienrichment.di;

import dagger.internal.Preconditions;
import it.vodafone.my190.AppComponent;
import it.vodafone.my190.presentation.login.wifienrichment.WifiEnrichmentFragment;
import it.vodafone.my190.presentation.login.wifienrichment.WifiEnrichmentFragmentInjector;

public final class WifiEnrichmentComponent implements WifiEnrichmentInjector {
  private WifiEnrichmentModule module;

  private WifiEnrichmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.module = builder.module;
  }

  @Override
  public void inject(WifiEnrichmentFragment fragment) {
    injectView(fragment);
  }

  /**
   * Each call builds a new factory through the module's newProvider, so two injected fragments
   * never share one factory.
   */
  private WifiEnrichmentFragment injectView(WifiEnrichmentFragment instance) {
    WifiEnrichmentFragmentInjector.injectViewModelFactory(
        instance, WifiEnrichmentProvider.provideInstance(module));
    return instance;
  }

  public static final class Builder {
    private WifiEnrichmentModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module is not an error here, because a default one is made. A missing appComponent
     * is an error and throws IllegalStateException.
     */
    public WifiEnrichmentInjector build() {
      if (module == null) {
        this.module = new WifiEnrichmentModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new WifiEnrichmentComponent(this);
    }

    public Builder module(WifiEnrichmentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
