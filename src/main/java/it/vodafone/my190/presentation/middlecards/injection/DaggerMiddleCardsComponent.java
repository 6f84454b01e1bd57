/*
 * Builds the middle-cards injector by hand. Builder insists on an AppComponent and always supplies
 * a default MiddleCardsModule. Each inject call asks the AppComponent for the messaging service,
 * app view model and main service, turns them into a view-model factory through
 * MiddleCardsPresenterFactory, and stores that factory in the fragment.
 */
package it.vodafone.my190.presentation.middlecards.injection;

import it.vodafone.my190.AppComponent;
import it.vodafone.my190.presentation.middlecards.MiddleCardsFragment;
import it.vodafone.my190.presentation.middlecards.MiddleCardsFragmentInjector;
import it.vodafone.my190.presentation.middlecards.MiddleCardsViewModelFactory;

public final class DaggerMiddleCardsComponent implements MiddleCardsComponent {
  private MiddleCardsModule module;

  private AppComponent activityComponent;

  private DaggerMiddleCardsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new factory on every call; checkNotNull throws NullPointerException with the given
   * message if the AppComponent returns null for any dependency.
   */
  private MiddleCardsViewModelFactory providePresenter() {
    return MiddleCardsPresenterFactory.provide(
        module,
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.provideMessagingService(),
            "Cannot return null from a non-@Nullable component method"),
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.provideAppViewModel(),
            "Cannot return null from a non-@Nullable component method"),
        dagger.internal.Preconditions.checkNotNull(
            activityComponent.provideMainService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.module = builder.module;

    this.activityComponent = builder.appComponent;
  }

  @Override
  public void inject(MiddleCardsFragment fragment) {
    injectCards(fragment);
  }

  /**
   * Returns the instance for chaining; inject ignores the return value.
   */
  private MiddleCardsFragment injectCards(MiddleCardsFragment instance) {
    MiddleCardsFragmentInjector.injectViewModelFactory(instance, providePresenter());
    return instance;
  }

  public static final class Builder {
    private MiddleCardsModule module;

    private AppComponent appComponent;

    private Builder() {}

    public MiddleCardsComponent build() {
      // The Builder has no module setter, so the module is always this default instance.
      if (module == null) {
        this.module = new MiddleCardsModule();
      }
      // A missing AppComponent fails here at build time rather than later during inject.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMiddleCardsComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected right away instead of at build.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
