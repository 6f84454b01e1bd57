/*
 * Sets MainActivity's own dependencies, each with a static method that assigns one argument to one
 * field of the activity. Some target fields are named differently from their methods:
 * injectIDSdkEventsManager writes idSdkEventsManager and injectAssistedFactory writes
 * viewModelFactory. None of the setters checks for null, and calling one again overwrites the
 * earlier value.
 */
package it.vodafone.my190.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.appsettings.AppSettingsManagerFactory;
import it.vodafone.my190.eventmanager.EventPriorityManager;
import it.vodafone.my190.login.identityprovider.events.IDSdkEventsManager;
import it.vodafone.my190.navigation.di.NavigationManagerFactory;
import it.vodafone.my190.utils.WebPagesQueryParamUtils;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are set through the static inject methods.
  }

  public static void injectAppSettingsManagerFactory(MainActivity instance,
      AppSettingsManagerFactory appSettingsManagerFactory) {
    instance.appSettingsManagerFactory = appSettingsManagerFactory;
  }

  public static void injectIDSdkEventsManager(MainActivity instance,
      IDSdkEventsManager iDSdkEventsManager) {
    // Method and field differ only in the case of the prefix, so a search for one name may miss
    // the other.
    instance.idSdkEventsManager = iDSdkEventsManager;
  }

  public static void injectAssistedFactory(MainActivity instance,
      MainViewModelFactory.AssistedFactory viewModelFactory) {
    // The stored factory takes a MainView and an IdentityProvider on each create call and returns
    // a MainViewModelFactory.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigationManagerFactory(MainActivity instance,
      NavigationManagerFactory navigationManagerFactory) {
    instance.navigationManagerFactory = navigationManagerFactory;
  }

  /**
   * Sets eventPriorityManager2, not the eventPriorityManager field written by the
   * AbstractMainActivity injector.
   */
  public static void injectEventPriorityManager(MainActivity instance,
      EventPriorityManager eventPriorityManager) {
    instance.eventPriorityManager2 = eventPriorityManager;
  }

  public static void injectWebPagesQueryParamUtils(MainActivity instance,
      WebPagesQueryParamUtils webPagesQueryParamUtils) {
    // Plain field write, the same as every other setter here.
    instance.webPagesQueryParamUtils = webPagesQueryParamUtils;
  }
}
