/*
 * Decides whether a home tool may be shown, using the app view model's current visibility value
 * and allowing every tool while that value is null.
 */
package it.vodafone.my190.presentation.main.home;

import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.config.model.HomeVisibility;

public class HomeGate {
  public static boolean isAllowed(String tool) {
    HomeVisibility homeVisibility = AppViewModel.getInstance().getErrorInfo().getValue();
    return homeVisibility == null || homeVisibility.isHomeEnabled(tool);
  }
}
