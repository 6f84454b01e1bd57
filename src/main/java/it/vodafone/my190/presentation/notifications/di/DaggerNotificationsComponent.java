/*
 * Builds a component that injects NotificationsFragment. The builder collects a
 * NotificationsModule and an AppComponent, and build() copies them into the component. Each inject
 * call then writes two fields into the fragment: a view model factory made from the module, and a
 * tracker taken from the AppComponent. The module is optional and gets a default; the AppComponent
 * is required.
 */
package it.vodafone.my190.presentation.notifications.di;

import it.vodafone.my190.AppComponent;
import it.vodafone.my190.presentation.notifications.NotificationsFragment;
import it.vodafone.my190.presentation.notifications.NotificationsFragment_MembersInjector;

public final class DaggerNotificationsComponent implements NotificationsComponent {
  private NotificationsModule notificationsModule;

  private AppComponent appComponent;

  private DaggerNotificationsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.notificationsModule = builder.notificationsModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(NotificationsFragment fragment) {
    injectNotificationsFragment(fragment);
  }

  private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
    // Each injection gets a fresh NotificationsViewModelFactory, because the module method
    // constructs a new one on every call.
    NotificationsFragment_MembersInjector.injectViewModelFactory(instance, NotificationsProvider.provideNotificationsProvider(notificationsModule));
    // A null from provideAppViewModel fails here with this message instead of leaving the tracker
    // field null.
    NotificationsFragment_MembersInjector.injectTracker(instance, dagger.internal.Preconditions.checkNotNull(appComponent.provideAppViewModel(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private NotificationsModule notificationsModule;

    private AppComponent appComponent;

    private Builder() {}

    public NotificationsComponent build() {
      if ((notificationsModule == null)) {
        this.notificationsModule = new NotificationsModule();
      }
      // build() throws IllegalStateException naming AppComponent if appComponent(...) was never
      // called; the setter already refuses null, so this only catches the omitted call.
      if ((appComponent == null)) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotificationsComponent(this);
    }

    public Builder notificationsModule(NotificationsModule notificationsModule) {
      this.notificationsModule = dagger.internal.Preconditions.checkNotNull(notificationsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
