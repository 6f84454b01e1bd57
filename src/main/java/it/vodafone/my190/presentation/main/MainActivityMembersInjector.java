/*
 * Static setters that each write one dependency straight into a matching MainActivity field.
 * MainActivityComponent.injectActivity calls them one after another. They do no checks of their
 * own, so any null check must happen before the call; whatever is passed, null included, is stored
 * as is.
 */
package it.vodafone.my190.presentation.main;

import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.interceptor.DeviceHeaderInterceptor;
import it.vodafone.my190.presentation.notifications.NotificationsRepository;
import it.vodafone.my190.widget.config.WidgetConfig;

public final class MainActivityMembersInjector  {

  public static void injectStartupManager(MainActivity instance, SessionManager startupManager) {
    instance.startupManager = startupManager;
  }

  public static void injectNotificationHandler(
      MainActivity instance, NotificationsRepository notificationsHelper) {
    instance.notificationsHelper = notificationsHelper;
  }

  public static void injectStartupFlowHandler(MainActivity instance, AppViewModel startupFlowHandler) {
    instance.startupFlowHandler = startupFlowHandler;
  }

  public static void injectViewModelFactory(
      MainActivity instance, MainViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNetworkManager(MainActivity instance, DeviceHeaderInterceptor networkSyncManager) {
    instance.networkSyncManager = networkSyncManager;
  }

  public static void injectWidgetUpdater(MainActivity instance, WidgetConfig widgetUpdater) {
    instance.widgetUpdater = widgetUpdater;
  }
}
