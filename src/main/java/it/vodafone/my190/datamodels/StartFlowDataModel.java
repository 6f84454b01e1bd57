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
   * Returns the configured URL for a known key. Returns null for an unknown key, for an empty URL,
   * or when reading the config throws. Any exception, including one from a null entry or URL, is
   * logged and swallowed.
   */
  private String resolveActionValue(final String key) {

    // Valore di default
    String value = null;
    try {
      // Actions are rebuilt from remote config on every call; nothing is cached here.
      final Actions actions = ActionsKt.toActions(RemoteConfigKt.getActions());
      switch (key) {
        case "action_register":
          // An empty URL keeps the null default, so callers get null rather than "".
          if (!actions
              .getActionRegister()
              .getUrl()
              .equals(""))
            value = actions.getActionRegister().getUrl();
          break;
        case "virtualAssistant":
          if (!actions
              .getVirtualAssistant()
              .getUrl()
              .equals(""))
            value = actions.getVirtualAssistant().getUrl();
          break;
        case "action_recover_account":
          if (!actions
              .getActionRecoverAccount()
              .getUrl()
              .equals(""))
            value = actions
                .getActionRecoverAccount()
                .getUrl();
          break;
        case "action_unlock_account":
          if (!actions
              .getActionUnlockAccount()
              .getUrl()
              .equals(""))
            value = actions
                .getActionUnlockAccount()
                .getUrl();
          break;
        case "action_diagnostica":
          if (!actions
              .getActionDiagnostica()
              .getUrl()
              .equals(""))
            value = actions
                .getActionDiagnostica()
                .getUrl();
          break;
        case "last_invoice_action":
          if (!actions
              .getLastInvoiceAction()
              .getUrl()
              .equals(""))
            value = actions
                .getLastInvoiceAction()
                .getUrl();
          break;
        case "store_myvf_business":
          if (!actions
              .getActionBusiness()
              .getUrl()
              .equals(""))
            value = actions
                .getActionBusiness()
                .getUrl();
          break;
        case "onboarding":
          if (!actions
              .getOnboarding()
              .getUrl()
              .equals(""))
            value = actions
                .getOnboarding()
                .getUrl();
          break;
        case "onboarding_user_no_items":
          if (!actions
              .getOnboardingUserNoItems()
              .getUrl()
              .equals(""))
            value = actions
                .getOnboardingUserNoItems()
                .getUrl();
          break;
      } // switch
    } catch (final Throwable ex) {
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

  /**
   * There is no state to reset; this stays a no-op so clearAllModels can call it.
   */
  public void clearFlow() {
    // do nothing
  }

  /**
   * Returns null when no URL resolves or parsing throws. Uri.parse does not validate, so any
   * non-empty string still yields a Uri.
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
