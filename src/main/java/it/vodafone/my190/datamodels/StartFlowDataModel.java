/*
 * Looks up start-flow action URLs in the remote configuration and turns them into Uri values.
 * resolveActionUri asks resolveActionValue for the string mapped to a key, then parses it. Every
 * exception along the way is logged and yields null, so callers get either a Uri or null. The
 * instance keeps no state, and clearFlow does nothing.
 */
package it.vodafone.my190.datamodels;

import android.net.Uri;
import android.text.TextUtils;

import it.vodafone.common.MyVFLog;
import it.vodafone.my190.mobileservices.remoteconfig.RemoteConfigKt;
import it.vodafone.my190.model.net.configuration.Actions;
import it.vodafone.my190.model.net.configuration.ActionsKt;

/**
 * Handler delle variabili ritornate dalla configurazione per l'handling dello StartFlow
 */
public class StartFlowDataModel implements DataModel {

  private static final String logTag = StartFlowDataModel.class.getSimpleName();

  private static StartFlowDataModel instance;

  private StartFlowDataModel() {}

  /**
   * Reads and converts the whole remote action set on every call, then picks one entry by key.
   * Nine keys are recognised; any other key leaves the default null, and so does an empty URL. A
   * null key makes the String switch throw a NullPointerException, and a null entry or null URL
   * throws inside its case. Both are caught below and give null.
   */
  private String resolveActionValue(final String key) {

    // Valore di default
    String value = null;
    try {
      final Actions actions = ActionsKt.toActions(RemoteConfigKt.getActions());
      switch (key) {
        case "action_register":
          if (!actions
              .getActionRegister()
              .getActionUrl()
              .equals(""))
            value = actions.getActionRegister().getActionUrl();
          break;
        case "virtualAssistant":
          if (!actions
              .getVirtualAssistant()
              .getActionUrl()
              .equals(""))
            value = actions.getVirtualAssistant().getActionUrl();
          break;
        case "action_recover_account":
          if (!actions
              .getActionRecoverAccount()
              .getActionUrl()
              .equals(""))
            value = actions
                .getActionRecoverAccount()
                .getActionUrl();
          break;
        case "action_unlock_account":
          if (!actions
              .getActionUnlockAccount()
              .getActionUrl()
              .equals(""))
            value = actions
                .getActionUnlockAccount()
                .getActionUrl();
          break;
        case "action_diagnostica":
          if (!actions
              .getActionDiagnostica()
              .getActionUrl()
              .equals(""))
            value = actions
                .getActionDiagnostica()
                .getActionUrl();
          break;
        case "last_invoice_action":
          if (!actions
              .getLastInvoiceAction()
              .getActionUrl()
              .equals(""))
            value = actions
                .getLastInvoiceAction()
                .getActionUrl();
          break;
        case "store_myvf_business":
          if (!actions
              .getActionBusiness()
              .getActionUrl()
              .equals(""))
            value = actions
                .getActionBusiness()
                .getActionUrl();
          break;
        case "onboarding":
          if (!actions
              .getOnboarding()
              .getActionUrl()
              .equals(""))
            value = actions
                .getOnboarding()
                .getActionUrl();
          break;
        case "onboarding_user_no_items":
          if (!actions
              .getOnboardingUserNoItems()
              .getActionUrl()
              .equals(""))
            value = actions
                .getOnboardingUserNoItems()
                .getActionUrl();
          break;
      } // switch
    } catch (final Throwable ex) {
      // Catching Throwable means a config that cannot be read or converted behaves like an unknown
      // key: a warning is logged and null is returned.
      MyVFLog.w(logTag, ex.getMessage(), ex);
    }
    return value;
  }

  public static StartFlowDataModel getInstance() {
    if (instance == null) {
      instance = new StartFlowDataModel();
    }
    return instance;
  }

  public void clearFlow() {
    // do nothing
  }

  /**
   * Example: "action_register" mapped to a non-empty URL returns Uri.parse of that URL. An unknown
   * key makes resolveActionValue return null; TextUtils.isEmpty(null) is true, so null is returned
   * without parsing.
   */
  public Uri resolveActionUri(final String key) {

    final String action = resolveActionValue(key);
    Uri uri = null;

    try {
      if (!TextUtils.isEmpty(action)) {
        uri = Uri.parse(action);
      }
    } catch (final Throwable ex) {
      MyVFLog.w(logTag, ex.getMessage(), ex);
    }
    return uri;
  }
}
