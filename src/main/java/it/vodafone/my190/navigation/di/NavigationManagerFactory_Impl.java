/*
 * Implements NavigationManagerFactory by forwarding each createNavigationManager call to a
 * NavigationManager_Factory, which adds its provider-supplied dependencies to the caller's
 * activity and filters map.
 */
package it.vodafone.my190.navigation.di;

import dagger.internal.DaggerGenerated;

import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.navigation.NavigationManager;
import it.vodafone.my190.navigation.NavigationManager_Factory;

import java.util.HashMap;

/**
 *
 * this class is the implementation of {@link NavigationManagerFactory}
 *
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationManagerFactory_Impl implements NavigationManagerFactory {
  private final NavigationManager_Factory delegateFactory;

  // Package-private, so only code in this package can construct it and supply its delegate.
  NavigationManagerFactory_Impl(NavigationManager_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NavigationManager createNavigationManager(MainActivity activity, HashMap<?, ?> filters) {
    return delegateFactory.get(activity, filters);
  }
}
