/*
 * Wires a HomeFragment's dependencies from an AppComponent. The Builder requires an AppComponent
 * and falls back to a default HomeModule, and the private constructor copies both into fields.
 * Each inject call builds a fresh HomeViewModelFactory through HomeModuleFactory from four
 * services taken from the AppComponent. It then hands that factory and the app view model to
 * HomeFragmentInjector.
 */
package it.vodafone.my190.presentation.home.injection;

import dagger.internal.Preconditions;
import it.vodafone.my190.AppComponent;
import it.vodafone.my190.presentation.home.HomeFragment;
import it.vodafone.my190.presentation.home.HomeFragmentInjector;
import it.vodafone.my190.presentation.home.HomeViewModelFactory;

public final class DaggerHomeComponent implements HomeComponent {
  private HomeModule homeModule;

  private AppComponent appComponent;

  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks the AppComponent for the main service, refreshable, messaging service and notifier on
   * every call, in that order. Any null result throws a NullPointerException, and each injected
   * fragment gets its own new factory.
   */
  private HomeViewModelFactory createPresenter() {
    HomeViewModelFactory modelFactory =
        HomeModuleFactory.providePresenter(
            homeModule,
            Preconditions.checkNotNull(
                appComponent.provideMainService(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(appComponent.provideRefreshable(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(appComponent.provideMessagingService(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(appComponent.provideNotifier(), "Cannot return null from a non-@Nullable component method"));
    return modelFactory;
  }

  private void initialize(final Builder builder) {

    this.homeModule = builder.homeModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  /**
   * The view model factory is set before the app state, both through HomeFragmentInjector, and the
   * same instance passed in is returned.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragmentInjector.injectViewModelFactory(instance, createPresenter());
    HomeFragmentInjector.injectAppState(
        instance,
        Preconditions.checkNotNull(
            appComponent.provideAppViewModel(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing HomeModule is quietly replaced by a new one. A missing AppComponent throws
     * IllegalStateException naming the AppComponent class, so appComponent(...) must be called
     * before build().
     */
    public HomeComponent build() {
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    /**
     * A null argument fails here with a NullPointerException rather than later in build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
